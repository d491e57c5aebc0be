/*
 * Declares persistence operations for conflict rules: create, update and delete by key, existence
 * checks by key or by description, a maximum-ID query, and loads of one rule, of all rules or of
 * just their keys. Every method runs on a Connection and ConfigRevisionKey supplied by the caller,
 * and getConflictRuleTable exposes the table description that the statements are built from.
 */
package com.norvono.app.console.conflictrule.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.conflictrule.ConflictRuleData;
import com.norvono.app.console.conflictrule.ConflictRuleKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface ConflictRuleDataAccess extends DataAccess {

	SQLTable getConflictRuleTable();

	ConflictRuleKey createConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleData val)
			throws SQLException;

	void updateConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleData val) throws SQLException;

	void deleteConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleKey key) throws SQLException;

	/**
	 * keys is a raw Set; the default implementation casts each element to ConflictRuleKey.
	 */
	void deleteConflictRules(Connection conn, ConfigRevisionKey revisionID, Set keys) throws SQLException;

	int getMaximumConflictRuleID(Connection conn, ConfigRevisionKey revisionID) throws SQLException;

	boolean checkConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleKey key) throws SQLException;

	boolean checkDescription(Connection conn, ConfigRevisionKey revisionID, String description) throws SQLException;

	ConflictRuleData loadConflictRule(Connection conn, ConfigRevisionKey revisionID, ConflictRuleKey key)
			throws SQLException;

	/**
	 * Returns a raw Map; the default implementation keys it by ConflictRuleKey with
	 * ConflictRuleData values.
	 */
	Map loadConflictRules(Connection conn, ConfigRevisionKey revisionID, Filter filter) throws SQLException;

	Set findConflictRules(Connection conn, ConfigRevisionKey revisionID, Filter filter) throws SQLException;

}
