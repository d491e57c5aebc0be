package com.norvono.core.sql.script;

import java.sql.SQLException;
import java.util.Map;

/**
 * The outcome of a script run: a cursor over the rows of its last statement,
 * read by result name, and the count of rows its statements changed.
 */
public interface SQLScriptResult {

    /**
     * Moves to the next row.
     *
     * @return <code>false</code> when there are no more rows (always, if the last
     *         statement returned none).
     */
    public boolean next() throws SQLException;

    public Object getObject(String resultName) throws SQLException;

    public String getString(String resultName) throws SQLException;

    /**
     * @return every result of the current row, by name.
     */
    public Map getAllObjects() throws SQLException;

    /**
     * @return the number of rows the statements inserted, updated or deleted.
     */
    public int getUpdateRowCount();

    public void close() throws SQLException;
}
