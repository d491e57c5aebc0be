/*
 * Persistence contract for configuration revisions, spread over three tables: revisions, their
 * editors and activations. Every query and update method takes a Connection supplied by the
 * caller. Revisions are addressed by ConfigRevisionKey, by the owning ConfigKey, by a Filter or by
 * a user ID. Lifecycle methods cover creating, finalizing, activating, editing, closing and
 * deleting revisions, and several of them declare IllegalStateException or
 * IllegalArgumentException in addition to SQLException.
 */
package com.norvono.app.console.config.sql;

import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;
import com.norvono.core.time.TemporalRange;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ConfigRevisionDataAccess extends DataAccess
{
	public abstract SQLTable getRevisionTable();
	
	public abstract SQLTable getEditorTable();
	
	public abstract SQLTable getActivationTable();
	
	public abstract void lockConfigRevision(Connection conn, ConfigRevisionKey key)
		throws SQLException;
	
	/**
	 * Receives sourceKey alongside the new revision's data, and returns the key of the created
	 * revision.
	 */
	public abstract ConfigRevisionKey createConfigRevision(Connection conn, ConfigRevisionData data, ConfigRevisionKey sourceKey)
		throws SQLException;
	
	/**
	 * Works across two connections, conn and oldConn, and declares IllegalStateException in
	 * addition to SQLException.
	 */
	public abstract ConfigRevisionKey importConfigRevision(Connection conn, Connection oldConn, ConfigRevisionData data)
		throws IllegalStateException, SQLException;
	
	public abstract void updateConfigRevision(Connection conn, ConfigRevisionData data)
		throws SQLException;
	
	/**
	 * Finalizing and activating both declare IllegalArgumentException and IllegalStateException;
	 * activation also receives a second connection, oldConn.
	 */
	public abstract void finalizeConfigRevision(Connection conn, ConfigRevisionKey key)
		throws IllegalArgumentException, IllegalStateException, SQLException;
	
	public abstract void activateConfigRevision(Connection conn, Connection oldConn, ConfigRevisionKey key)
		throws IllegalArgumentException, IllegalStateException, SQLException;
	
	/**
	 * Editing and closing are keyed by revision and user ID; only editing declares
	 * IllegalStateException.
	 */
	public abstract void editConfigRevision(Connection conn, ConfigRevisionKey key, String userID)
		throws IllegalStateException, SQLException;
	
	public abstract void closeConfigRevision(Connection conn, ConfigRevisionKey key, String userID)
		throws SQLException;
	
	public abstract void deleteConfigRevision(Connection conn, ConfigRevisionKey key)
		throws IllegalStateException, SQLException;
	
	public abstract boolean checkConfigRevision(Connection conn, ConfigRevisionKey key)
		throws SQLException;
	
	public abstract ConfigRevisionData loadConfigRevision(Connection conn, ConfigRevisionKey key)
		throws SQLException;
	
	/**
	 * Overloads that take a ConfigKey address revisions through their owning configuration instead
	 * of a single revision ID.
	 */
	public abstract ConfigRevisionData loadConfigRevision(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract Map loadConfigRevisions(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract Map loadConfigRevisions(Connection conn, Filter filter)
		throws SQLException;
	
	/**
	 * The user-ID overloads here and in findConfigRevisions select revisions by user; the load
	 * forms return a Map and the find forms a Set.
	 */
	public abstract Map loadConfigRevisions(Connection conn, String userID)
		throws SQLException;
	
	public abstract ConfigRevisionKey findConfigRevision(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract Set findConfigRevisions(Connection conn, ConfigKey key)
		throws SQLException;
	
	public abstract Set findConfigRevisions(Connection conn, Filter filter)
		throws SQLException;
	
	public abstract Set findConfigRevisions(Connection conn, String userID)
		throws SQLException;
	
	public abstract Map loadConfigRevisionEditors(Connection conn, ConfigRevisionKey key)
		throws SQLException;
	
	public abstract List loadActivationHistory(Connection conn, TemporalRange range)
		throws SQLException;
	
	public abstract List loadActivationHistory(Connection conn, Filter filter)
		throws SQLException;
}
