package com.norvono.core.sql.statement;

import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.security.UserContext;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Binds and runs the prepared INSERT of an SQLInsert, directly or as a batch. Values are kept by
 * property name (names outside the insert's property set are ignored) and persist across runs.
 * Without a statement (empty property set), every call does nothing and execute returns 0.
 */
public final class SQLInserter {

    private static final Logger LOGGER = Logger.getLogger(SQLInserter.class.getName());

    private SQLInsert insert;
    private PreparedStatement statement;
    private SortedMap valueMap;
    private boolean closed;
    private int batchCount;

    SQLInserter(SQLInsert insert) throws NullPointerException {
        if (insert == null) {
            throw new NullPointerException("The specified parameter may not be null.");
        }
        this.insert = insert;
        this.statement = null;
        this.valueMap = null;
        this.closed = false;
    }

    SQLInserter(SQLInsert insert, PreparedStatement statement) throws NullPointerException {
        if (insert == null || statement == null) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  insert=[ " + insert
                    + " ], statement=[ " + statement + " ]");
        }
        this.insert = insert;
        this.statement = statement;
        // Sorted by property name, the order of the columns in the SQL text. Each property starts
        // as NULL, so one given no value (e.g. an implied one) still fills its parameter.
        this.valueMap = new TreeMap();
        for (Iterator i = insert.getPropertySet().iterator(); i.hasNext();) {
            valueMap.put(i.next(), new ObjectHandle(null));
        }
        this.closed = false;
    }

    public int getBatchCount() {
        return batchCount;
    }

    public boolean isClosed() {
        return closed;
    }

    protected void assertNotClosed() throws IllegalStateException {
        if (isClosed()) {
            throw new IllegalStateException("This instance has already been closed.");
        }
    }

    /**
     * Takes the bean's readable handles for the insert's properties.
     */
    public SQLInserter values(DynamicBean bean) throws NullPointerException, IllegalStateException {
        assertNotClosed();
        if (bean == null) {
            throw new NullPointerException("The specified parameter may not be null.");
        }
        if (statement != null) {
            Map handles = BeanUtilities.getReadablePropertyHandles(bean, insert.getPropertySet());
            for (Iterator i = handles.entrySet().iterator(); i.hasNext();) {
                Map.Entry entry = (Map.Entry) i.next();
                putValue((String) entry.getKey(), (ReadableHandle) entry.getValue());
            }
        }
        return this;
    }

    /**
     * Writes the context's primary user name into every user-audit property of the table; a null
     * context is ignored.
     */
    public SQLInserter values(UserContext context) throws IllegalStateException {
        assertNotClosed();
        if (context == null) {
            return this;
        }
        if (statement != null) {
            String userName = context.getPrimaryUserName();
            for (Iterator i = insert.getSQLTable().getUserAuditProperties().iterator(); i.hasNext();) {
                values((String) i.next(), userName);
            }
        }
        return this;
    }

    /**
     * A null value is allowed and binds SQL NULL.
     */
    public SQLInserter values(String name, Object value)
    throws NullPointerException, IllegalStateException {
        assertNotClosed();
        if (name == null) {
            throw new NullPointerException("The specified property name may not be null.");
        }
        if (statement != null && insert.getPropertySet().contains(name)) {
            putValue(name, new ObjectHandle(value));
        }
        return this;
    }

    private void putValue(String name, ReadableHandle handle) {
        if (name == null || handle == null) {
            throw new NullPointerException(
                "Neither the key nor the handle may be null.  key=[ " + name + " ], handle=[ "
                    + handle + " ]");
        }
        valueMap.put(name, handle);
        if (LOGGER.isLoggable(Level.FINE)) {
            LOGGER.fine("BINDING VALUE: " + name + " / " + handle.getValue());
        }
    }

    /**
     * Binds the current values and queues them; they remain for the next row.
     */
    public SQLInserter batch() throws SQLException, IllegalStateException {
        assertNotClosed();
        if (statement != null) {
            insert.getSQLTable().getSQLQueryEngine().bindColumns(statement, 1, valueMap);
            statement.addBatch();
        }
        batchCount++;
        return this;
    }

    public int execute() throws SQLException, IllegalStateException {
        assertNotClosed();
        if (batchCount > 0) {
            throw new IllegalStateException(
                "Cannot bind and execute directly since there are pending batched statements.  batchCount=[ "
                    + batchCount + " ]");
        }
        if (statement != null) {
            insert.getSQLTable().getSQLQueryEngine().bindColumns(statement, 1, valueMap);
            return statement.executeUpdate();
        }
        return 0;
    }

    public int[] executeBatch() throws SQLException, IllegalStateException {
        assertNotClosed();
        if (batchCount == 0) {
            throw new IllegalStateException(
                "Cannot execute the batch since there are no pending batched statements.  batchCount=[ 0 ]");
        }
        batchCount = 0;
        if (statement != null) {
            return statement.executeBatch();
        }
        return null;
    }

    public void close() throws SQLException {
        if (isClosed() || statement == null) {
            return;
        }
        statement.close();
        closed = true;
        batchCount = 0;
    }
}
