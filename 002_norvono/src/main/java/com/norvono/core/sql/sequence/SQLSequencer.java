package com.norvono.core.sql.sequence;

import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Hands out the identities of new rows. Callers ask for the next identity before
 * an insert when {@link #isNextSupported()} holds; otherwise the database assigns
 * it and they read it back after the insert with the last-id methods.
 */
public interface SQLSequencer {

    /**
     * @return <code>true</code> if the next identity can be obtained before the
     *         insert.
     */
    public boolean isNextSupported();

    public Integer getNextID(Connection connection, SQLTranslator translator) throws SQLException;

    public Long getNextLongID(Connection connection, SQLTranslator translator) throws SQLException;

    /**
     * @return the identity most recently given out (or assigned by the database)
     *         as seen from this connection.
     */
    public Integer getLastID(Connection connection, SQLTranslator translator) throws SQLException;

    public Long getLastLongID(Connection connection, SQLTranslator translator) throws SQLException;
}
