package com.norvono.core.sql.script;

import java.sql.SQLException;
import java.util.Map;

/**
 * Runs of one script collected and sent to the database together.
 */
public interface SQLScriptBatch {

    /**
     * Adds a run with the given script parameter values.
     */
    public void addBatch(Map parameters) throws SQLException;

    /**
     * Sends the runs added since the last call.
     */
    public void executeBatch() throws SQLException;

    public void close() throws SQLException;
}
