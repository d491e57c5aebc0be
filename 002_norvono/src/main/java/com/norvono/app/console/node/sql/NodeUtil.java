/*
 * Opens a database connection, using the user's own stored login only for the database named
 * pipeline when the credentials are marked as a database login, and the factory's default
 * connection otherwise.
 */
package com.norvono.app.console.node.sql;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.sql.SQLException;

public class NodeUtil {
	 
	  public static Connection getDBConn(String databaseName,
			  							UserCredentials credentials)
	    throws SQLException {
		String userName = null;
		String password = null;		
		Connection dbConn = null;
		boolean specialDatabase = false;
		
		// With null credentials the default connection is used; with non-null credentials a null
		// databaseName throws NullPointerException from equals.
		if (credentials != null) {
			specialDatabase = ((credentials.isDatabaseLogin()) 
				&& (databaseName.equals("pipeline"))
				);
		}
		if (specialDatabase) {
			userName = credentials.getUserName();
			// The password is decrypted just before the connection is opened.
			password = ConsoleUtilities.decrypt(credentials.getEncryptedPassword());
			dbConn = ConnectionFactory.getConnection(databaseName, userName, password);
		}
		else {
			dbConn = ConnectionFactory.getConnection(databaseName);
		}
		return dbConn;
	}

}
