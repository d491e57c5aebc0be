/*
 * Binds a ConfirmDenyType into four consecutive PreparedStatement parameters (numeric ID,
 * description, key, confirm value) and serves as CONFIRM_DENY_TYPE_WRITER for the four-column
 * write mapping in DefaultConfirmDenyDataAccess.
 */
package com.norvono.app.console.resolution.confirmations.sql;

import com.norvono.app.console.resolution.confirmations.ConfirmDenyType;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.sql.writer.AbstractSQLWriter;
import com.norvono.core.sql.writer.SQLWriter;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public class SQLConfirmDenyTypeWriter extends AbstractSQLWriter implements SQLWriter {

    public static final SQLConfirmDenyTypeWriter DEFAULT_INSTANCE = new SQLConfirmDenyTypeWriter();

    protected SQLConfirmDenyTypeWriter() {
        super();
    }


    public int getColumnCount() {
        return 4;
    }

    /**
     * Indexes 0 to 3 give the JDBC type of each column in write order; any other index throws
     * IllegalArgumentException.
     */
    protected int doGetSQLTypeForColumn(int i) {
        switch (i) {
            case 0: return Types.INTEGER;
            case 1: return Types.VARCHAR;
            case 2: return Types.VARCHAR;
            case 3: return Types.INTEGER;
            default:
                throw new IllegalArgumentException(
                    "Invalid column index.  columnIndex=[ " + i + " ]"
                );
        }
    }


    /**
     * Writes starting at parameter index i and returns the next free index, so i = 3 fills 3, 4, 5
     * and 6 and returns 7.
     */
    public int sqlWrite(
        ReadableHandle handle, int i, PreparedStatement ps
    ) throws SQLException, NullPointerException, IllegalArgumentException {

        // A null value still uses all four parameters, each set to NULL with its column's SQL
        // type, so later parameters keep their positions.
        if (handle.isNull()) {
            ps.setNull(i++, getSQLTypeForColumn(0));
            ps.setNull(i++, getSQLTypeForColumn(1));
            ps.setNull(i++, getSQLTypeForColumn(2));
            ps.setNull(i++, getSQLTypeForColumn(3));
        } else {

            ConfirmDenyType value = (ConfirmDenyType)handle.getValue();

            ps.setInt(i++, value.getNumericID());
            ps.setString(i++, value.getDescription());
            ps.setString(i++, value.getKey());
            ps.setInt(i++, value.getConfirmValue());

        }

        return i;

    }


    /**
     * Lets implementing classes refer to CONFIRM_DENY_TYPE_WRITER unqualified.
     */
    public static interface Constants {

        public static final SQLConfirmDenyTypeWriter CONFIRM_DENY_TYPE_WRITER =
            SQLConfirmDenyTypeWriter.DEFAULT_INSTANCE;

    }


}
