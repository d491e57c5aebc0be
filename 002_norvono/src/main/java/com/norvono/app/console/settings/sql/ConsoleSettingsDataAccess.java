/*
 * Declares the data access contract that builds console settings from a resource connection, a
 * system connection and user credentials, and reports database failures as SQLException.
 */
package com.norvono.app.console.settings.sql;

import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.settings.ConsoleSettings;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;

public interface ConsoleSettingsDataAccess extends DataAccess {

  public ConsoleSettings loadConsoleSettings(
    Connection resourceConnection, Connection systemConnection, UserCredentials userCredentials)
    throws SQLException;

}
