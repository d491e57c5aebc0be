/*
 * Reads stored SQL from the sql_query table over a connection the caller owns. getQuery fetches
 * query_text for one query name and db_type, and getPlatforms lists every db_type that holds a
 * given name. Neither method closes the connection.
 */
package com.norvono.module.sql.query.database;

import com.norvono.core.handle.StringHandle;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Set;
import java.util.TreeSet;

public class DefaultProviderDataAccess extends AbstractDataAccess implements ProviderDataAccess, SQLReaders {

	/**
	 * Each thread gets its own StringHandle, so concurrent getQuery calls on one instance never
	 * share the buffer the reader fills.
	 */
	private ThreadLocal stringHandle = new ThreadLocal() {
		protected Object initialValue() {
			return new StringHandle();
		}
	};

	public DefaultProviderDataAccess() {
	}

	public DefaultProviderDataAccess(
		final SQLTranslator trans
	) throws NullPointerException {
		super( trans );
	}

	public String getQuery(
		final Connection conn, final String queryName, final String dbPlatform
	) throws NullPointerException, SQLException {
		if( (conn == null) || (queryName == null) || (dbPlatform == null) ) {
			throw new NullPointerException(
				"None of the specified parameters may be null."
					+ "  conn=[ " + conn + " ]"
					+ ", queryName=[ " + queryName + " ]"
					+ ", platform=[ " + dbPlatform + " ]"
			);
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(
				"SELECT query_text FROM sql_query "
					+ "WHERE query_name = ? AND db_type = ?"
			);
			stmt.setString( 1, queryName );
			stmt.setString( 2, dbPlatform );
			rs = stmt.executeQuery();
			// A missing row returns null; when several rows match, only the first is read.
			if( ! rs.next() ) {
				return null;
			}
			final StringHandle tmp = (StringHandle)stringHandle.get();
			// Cleared first so the handle starts empty rather than holding text from this thread's
			// previous call.
			tmp.setValue( "" );
			NULL_LARGE_STRING_READER.sqlRead( tmp, 1, rs );
			// Closed and set to null on success, so the finally block only handles what an early
			// exception left open.
			rs.close();
			rs = null;
			stmt.close();
			stmt = null;
			return tmp.getStringValue();
		} finally {
			SQLUtilities.close( rs );
			SQLUtilities.close( stmt );
		}
	}

	public Set getPlatforms(
		final Connection conn, final String queryName
	) throws NullPointerException, SQLException {
		if( (conn == null) || (queryName == null) ) {
			throw new NullPointerException(
				"None of the specified parameters may be null."
					+ "  conn=[ " + conn + " ]"
					+ ", queryName=[ " + queryName + " ]"
			);
		}
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			stmt = conn.prepareStatement(
				"SELECT db_type FROM sql_query WHERE query_name = ?"
			);
			stmt.setString( 1, queryName );
			rs = stmt.executeQuery();
			// A TreeSet returns the platform names sorted with duplicates dropped: rows "x", "a",
			// "x" give [a, x]. When no rows match, the set is empty.
			final Set rtnval = new TreeSet();
			while( rs.next() ) {
				rtnval.add( rs.getString( 1 ) );
			}
			rs.close();
			rs = null;
			stmt.close();
			stmt = null;
			return rtnval;
		} finally {
			SQLUtilities.close( rs );
			SQLUtilities.close( stmt );
		}
	}

}
