/*
 * Exercises the data access runtime against the program's databases, with setUp calling Main.start
 * and opening the "pipeline" connection before each test and tearDown closing it afterwards. The
 * lifecycle test gets a location data access class from the factory and runs create, load, update
 * and delete on that shared connection. The sequencer test uses the same connection to advance a
 * named counter row and to look up a missing one. The conversion test opens its own "cme"
 * connection, writes one row through the writer constants and reads it back through the reader
 * constants. Implementing SQLReaders and SQLWriters only brings those constants into scope
 * unqualified.
 */
package com.norvono.core.sql.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.Main;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.LocationKey;
import com.norvono.app.console.location.sql.LocationDataAccess;
import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.GenericSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.writer.SQLWriters;
import com.norvono.module.sql.query.database.DefaultProviderDataAccess;
import com.norvono.module.sql.query.database.ProviderDataAccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The data access runtime on the program's databases (H2 in Oracle mode): the factory's choice of
 * dialect class, a console data access class's create, load, update and delete with its
 * Oracle sequence, the generic counters, and the conversions of the readers and writers.
 */
public class SQLRuntimeTest implements SQLReaders, SQLWriters {

    /**
     * Opened anew in setUp and closed in tearDown, so each test starts with a fresh "pipeline"
     * connection; readersAndWritersConvert uses a separate "cme" connection instead.
     */
    private Connection connection;

    @Before
    public void setUp() throws Exception {
        // Called before every test because this is a @Before method, and always before the
        // connection is requested.
        Main.start();
        connection = ConnectionFactory.getConnection("pipeline");
    }

    @After
    public void tearDown() {
        // Runs whether the test passed or failed, so a failed assertion still releases the
        // connection.
        SQLUtilities.close(connection);
    }

    @Test
    public void locationLifecycleThroughOracleDialect() throws Exception {
        // The factory is asked for the base interface, and the result must be the class of the
        // same simple name in the oracle subpackage.
        LocationDataAccess access = (LocationDataAccess) DataAccessFactory.getDataAccess(LocationDataAccess.class);
        assertTrue(access instanceof com.norvono.app.console.location.sql.oracle.LocationDataAccess);
        // no dialect package: the Default class
        assertTrue(DataAccessFactory.getDataAccess(ProviderDataAccess.class) instanceof DefaultProviderDataAccess);

        // The second argument is null in every call here; the keys only have to grow, so IDs 5 and
        // 6 or 5 and 9 both pass.
        LocationKey first = access.createLocation(connection, null, newLocation("L1", "North"));
        LocationKey second = access.createLocation(connection, null, newLocation("L2", "South"));
        assertTrue(second.getID() > first.getID());

        // Code and name come from what was created, but the creation timestamp is not set by
        // newLocation, so it has to be filled in by the create or load path.
        LocationData loaded = access.loadLocation(connection, null, first);
        assertEquals("L1", loaded.getCode());
        assertEquals("North", loaded.getName());
        assertNotNull(loaded.getCreatedOn());

        // A fresh data object carries the first row's ID, so the update targets that row by ID
        // while the code stays "L1".
        LocationData changed = newLocation("L1", "East");
        changed.setID(first.getID());
        access.updateLocation(connection, null, changed);
        assertEquals("East", access.loadLocation(connection, null, first).getName());

        // A load after the delete returns null rather than throwing, and the second row must be
        // left unchanged.
        access.deleteLocation(connection, null, first);
        assertNull(access.loadLocation(connection, null, first));
        assertEquals("South", access.loadLocation(connection, null, second).getName());
    }

    @Test
    public void genericSequencerCountsUpAndNeedsItsRow() throws Exception {
        // Two calls in a row must differ by exactly one, for example 7 then 8, and getLastID must
        // then report 8.
        GenericSequencer sequencer = new GenericSequencer("NUM_TYPE_ID");
        Integer a = sequencer.getNextID(connection, NativeOracleTranslator.INSTANCE);
        Integer b = sequencer.getNextID(connection, NativeOracleTranslator.INSTANCE);
        assertEquals(a.intValue() + 1, b.intValue());
        assertEquals(b, sequencer.getLastID(connection, NativeOracleTranslator.INSTANCE));
        try {
            // A counter name with no row must raise SQLException rather than hand out a value; the
            // empty catch is the passing path.
            new GenericSequencer("NO_SUCH_ID").getNextID(connection, NativeOracleTranslator.INSTANCE);
            fail("a counter without its row");
        } catch (SQLException expected) {
        }
    }

    @Test
    public void readersAndWritersConvert() throws Exception {
        // Closed in the finally block below, so it is released even when an assertion fails.
        Connection c = ConnectionFactory.getConnection("cme");
        try {
            c.createStatement().execute("CREATE TABLE IF NOT EXISTS conversions (flag CHAR(1), bit SMALLINT, txt VARCHAR(10))");
            PreparedStatement ps = c.prepareStatement("INSERT INTO conversions VALUES (?, ?, ?)");
            // Each writer binds at the index it is given and returns the next one, 1 to 2 to 3 to
            // 4; the string writer's 4 is one past the last placeholder. TRUE is stored as "Y" in
            // the CHAR column.
            int next = BOOLEAN_STRING_WRITER.sqlWrite(new ObjectHandle(Boolean.TRUE), 1, ps);
            next = BOOLEAN_INTEGER_WRITER.sqlWrite(new ObjectHandle(Boolean.TRUE), next, ps);
            assertEquals(4, STRING_WRITER.sqlWrite(new ObjectHandle(""), next, ps));
            ps.executeUpdate();
            ps.close();

            // txt is selected twice so that the two string readers each read their own column, 3
            // and 4, of the same stored value.
            ResultSet rs = c.createStatement().executeQuery("SELECT flag, bit, txt, txt FROM conversions");
            assertTrue(rs.next());
            assertEquals("Y", rs.getString(1));
            // One handle is reused, and each read overwrites its value before the next assertion.
            ObjectHandle h = new ObjectHandle(null);
            // Readers return the next column index the same way the writers do: reading column 1
            // returns 2.
            assertEquals(2, BOOLEAN_STRING_READER.sqlRead(h, 1, rs));
            assertEquals(Boolean.TRUE, h.getValue());
            BOOLEAN_INTEGER_READER.sqlRead(h, 2, rs);
            assertEquals(Boolean.TRUE, h.getValue());
            // Oracle mode stores "" as NULL: the plain reader gives null, the null-converting one ""
            STRING_READER.sqlRead(h, 3, rs);
            assertNull(h.getValue());
            NULL_STRING_READER.sqlRead(h, 4, rs);
            assertEquals("", h.getValue());
            rs.close();
        } finally {
            SQLUtilities.close(c);
        }
    }

    /**
     * Only code and name are set, which leaves the ID for createLocation to assign.
     */
    private static LocationData newLocation(String code, String name) {
        LocationData data = (LocationData) LocationData.FACTORY.create();
        data.setCode(code);
        data.setName(name);
        return data;
    }
}
