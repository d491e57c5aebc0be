/*
 * Contract for reading stored query text by name and platform, and for listing a name's platforms,
 * over a Connection the caller supplies.
 */
package com.norvono.module.sql.query.database;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Set;

public interface ProviderDataAccess extends DataAccess {

	public String getQuery(
		final Connection conn, final String queryName, final String dbPlatform
	) throws NullPointerException, SQLException;

	public Set getPlatforms(
		final Connection conn, final String queryName
	) throws NullPointerException, SQLException;

}
