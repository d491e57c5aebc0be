/*
 * Gives SQL Server its identity column lookup for the shared schema data access, using the native
 * SQL Server translator and the syscolumns and sysobjects system tables.
 */
package com.norvono.core.sql.metadata.mssql;

import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.metadata.DefaultSQLSchemaDataAccess;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Microsoft SQL Server has built-in support for automatically
 * providing columns with identity values using Transact-SQL.
 *
 */
public class SQLSchemaDataAccess extends DefaultSQLSchemaDataAccess {
	
	public SQLSchemaDataAccess() {
		super(NativeSQLServerTranslator.INSTANCE);
	}
	
	/**
	 * Lets a subclass supply a different translator while keeping the same identity lookup.
	 */
	protected SQLSchemaDataAccess(SQLTranslator translator) {
		super(translator);
	}

	protected String getIdentityColumnName(Connection con, String catName, String schName, String tableName) throws SQLException, NullPointerException {
	    PreparedStatement ps = null;
	    ResultSet rs = null;

	    try {
	    	// Joins columns to their owning object by id, then filters on the object name and a
	    	// status threshold. Only the table name is bound, so the schema plays no part in the
	    	// match.
	    	ps = con.prepareStatement("SELECT t1.name FROM syscolumns t1, sysobjects t2 WHERE t1.id = t2.id AND t2.name = ? AND t1.status >= 128");
	    	ps.setString(1, tableName);
	    	rs = ps.executeQuery();
	    	// The first matching column name wins, and null is returned when no row matches.
	    	if (rs.next()) return rs.getString(1);
			return null;
	    } finally {
	        // Closed in reverse order of opening, on both the success and the exception paths.
	        SQLUtilities.close(rs);
	        SQLUtilities.close(ps);
	    }
	}
}
