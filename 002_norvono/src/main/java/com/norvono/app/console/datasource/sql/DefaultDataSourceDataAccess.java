/*
 * Stores and reads data source records in one SQL table through the core statement builders. A
 * static block describes the table once: for each property, the column it maps to and how it is
 * read and written, which properties may appear in WHERE criteria, and which are implied on insert
 * or restricted on update. The frozen view of that description is shared by every method through
 * getDataSourceTable. Each method prepares one statement on the caller's connection with the
 * inherited translator, binds values or criteria, executes, and closes the statement and any
 * result in finally. The connection itself is never closed or committed here.
 */
package com.norvono.app.console.datasource.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.SimpleSQLWriteColumn;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.function.SQLifNull;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLDelete;
import com.norvono.core.sql.statement.SQLDeleter;
import com.norvono.core.sql.statement.SQLInsert;
import com.norvono.core.sql.statement.SQLInserter;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdate;
import com.norvono.core.sql.statement.SQLUpdater;
import com.norvono.core.sql.statement.clause.SQLColumns;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implements the reader, writer, text-fragment, functor and condition-constant interfaces so that
 * constants such as INTEGER_READER, SQL_NOW, MAX, COUNT and EQUALS can be used unqualified.
 */
public class DefaultDataSourceDataAccess
	extends AbstractDataAccess
	implements DataSourceDataAccess,
		SQLReaders,
		SQLWriters,
		SQLTextFragments,
		SQLFunctors,
		SQLConditionConstants {
	protected static final SQLTable DEFAULT_DATA_SOURCE_TABLE;

	static {
		// Starts as null so the finally block can always assign the final field; if any mapping
		// call throws, the exception still escapes and class initialization fails.
		SimpleSQLTable toInitialize = null;
		try {
			toInitialize = new SimpleSQLTable("dsrc_code");

			// Each read mapping ties a property name to a column and the reader that turns the
			// column value into the property's Java value; the reader chosen per column decides
			// whether an integer, string, boolean or timestamp results.
			toInitialize.addReadMapping("dataSourceID", "dsrc_id", INTEGER_READER);
			toInitialize.addReadMapping("dataSourceCode", "dsrc_code", STRING_READER);
			toInitialize.addReadMapping("description", "dsrc_desc", STRING_READER);
			toInitialize.addReadMapping("status", "rec_stat", STRING_READER);
			toInitialize.addReadMapping("roleCodeID", "role_code_id", INTEGER_READER);
			toInitialize.addReadMapping("locationID", "loc_id", INTEGER_READER);
			toInitialize.addReadMapping("sourceSystemID", "srcsys_id", INTEGER_READER);
			toInitialize.addReadMapping("confidenceLevel", "conf_level", INTEGER_READER);
			toInitialize.addReadMapping("dataSourceClassID", "dsrc_class_id", INTEGER_READER);
			toInitialize.addReadMapping("separationLevel", "sep_level", INTEGER_READER);
			toInitialize.addReadMapping("resolutionConfigID", "mm_config_id", INTEGER_READER);
			toInitialize.addReadMapping("DSNConfigID", "dsn_config_id", INTEGER_READER);
			toInitialize.addReadMapping("LASMatchLevel", "las_match_level", INTEGER_READER);
			toInitialize.addReadMapping("remergeAllowed", "allow_remerge", BOOLEAN_INTEGER_READER);
			toInitialize.addReadMapping("unresolveAllowed", "allow_unresolve", BOOLEAN_INTEGER_READER);
			toInitialize.addReadMapping("confirmingAttributes", "attr_confirm", BOOLEAN_INTEGER_READER);
			toInitialize.addReadMapping("trustingAction", "trust_acd_flag", BOOLEAN_STRING_READER);
			toInitialize.addReadMapping("detachEnabled", "detach_process", BOOLEAN_INTEGER_READER);
			toInitialize.addReadMapping("fastMatchConfigID", "fast_config_id", INTEGER_READER);
			toInitialize.addReadMapping("forSearch", "for_search_flag", BOOLEAN_INTEGER_READER);
			toInitialize.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
			toInitialize.addReadMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_READER);
			toInitialize.addReadMapping("modifiedBy", "sys_lstUpd_us", STRING_READER);

			toInitialize.addWriteMapping("dataSourceID", "dsrc_id", INTEGER_WRITER);
			toInitialize.addWriteMapping("dataSourceCode", "dsrc_code", STRING_WRITER);
			toInitialize.addWriteMapping("description", "dsrc_desc", STRING_WRITER);
			toInitialize.addWriteMapping("status", "rec_stat", STRING_WRITER);
			toInitialize.addWriteMapping("roleCodeID", "role_code_id", INTEGER_WRITER);
			// Location, source system, data source class and DSN configuration ids are written
			// through SQLifNull around the placeholder with 0 as the fallback, so a null property
			// is stored as 0 rather than NULL; the other integer columns take the bound value
			// unchanged.
			toInitialize.addWriteMapping("locationID",
				new SimpleSQLWriteColumn("loc_id", new SQLifNull(SQL_PLACE_HOLDER, "0")),
				INTEGER_WRITER);
			toInitialize.addWriteMapping("sourceSystemID",
				new SimpleSQLWriteColumn("srcsys_id", new SQLifNull(SQL_PLACE_HOLDER, "0")),
				INTEGER_WRITER);
			toInitialize.addWriteMapping("confidenceLevel", "conf_level", INTEGER_WRITER);
			toInitialize.addWriteMapping("dataSourceClassID",
				new SimpleSQLWriteColumn("dsrc_class_id", new SQLifNull(SQL_PLACE_HOLDER, "0")),
				INTEGER_WRITER);
			toInitialize.addWriteMapping("separationLevel", "sep_level", INTEGER_WRITER);
			toInitialize.addWriteMapping("resolutionConfigID", "mm_config_id", INTEGER_WRITER);
			toInitialize.addWriteMapping("DSNConfigID",
				new SimpleSQLWriteColumn("dsn_config_id", new SQLifNull(SQL_PLACE_HOLDER, "0")),
				INTEGER_WRITER);
			toInitialize.addWriteMapping("LASMatchLevel", "las_match_level", INTEGER_WRITER);
			toInitialize.addWriteMapping("remergeAllowed", "allow_remerge", BOOLEAN_INTEGER_WRITER);
			toInitialize.addWriteMapping("unresolveAllowed", "allow_unresolve", BOOLEAN_INTEGER_WRITER);
			toInitialize.addWriteMapping("confirmingAttributes", "attr_confirm", BOOLEAN_INTEGER_WRITER);
			toInitialize.addWriteMapping("trustingAction", "trust_acd_flag", BOOLEAN_STRING_WRITER);
			toInitialize.addWriteMapping("detachEnabled", "detach_process", BOOLEAN_INTEGER_WRITER);
			toInitialize.addWriteMapping("fastMatchConfigID", "fast_config_id", INTEGER_WRITER);
			toInitialize.addWriteMapping("forSearch", "for_search_flag", BOOLEAN_INTEGER_WRITER);
			// Both timestamp columns get their value from the SQL_NOW expression paired with
			// DUMMY_WRITER, so the database clock supplies them instead of the object's property.
			toInitialize.addWriteMapping("createdOn",
				new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW, "sys_create_dt"),
				DUMMY_WRITER);
			toInitialize.addWriteMapping("modifiedOn",
				new SimpleSQLWriteColumn("sys_lstupd_dt", SQL_NOW),
				DUMMY_WRITER);
			toInitialize.addWriteMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);

			// Only these two properties can serve as WHERE criteria: dataSourceID backs the
			// update, delete, check and load lookups, and dataSourceCode backs
			// checkDataSourceCode.
			toInitialize.addCriteriaMapping("dataSourceID", "dsrc_id", INTEGER_WRITER);
			toInitialize.addCriteriaMapping("dataSourceCode", "dsrc_code", STRING_WRITER);

			toInitialize.addImpliedInsertProperty("dataSourceID");
			toInitialize.addImpliedInsertProperty("dataSourceCode");
			toInitialize.addImpliedInsertProperty("locationID");
			toInitialize.addImpliedInsertProperty("dataSourceClassID");
			toInitialize.addImpliedInsertProperty("separationLevel");
			toInitialize.addImpliedInsertProperty("resolutionConfigID");
			toInitialize.addImpliedInsertProperty("DSNConfigID");
			toInitialize.addImpliedInsertProperty("LASMatchLevel");
			toInitialize.addImpliedInsertProperty("confirmingAttributes");
			toInitialize.addImpliedInsertProperty("remergeAllowed");
			toInitialize.addImpliedInsertProperty("unresolveAllowed");
			toInitialize.addImpliedInsertProperty("status");
			toInitialize.addImpliedInsertProperty("detachEnabled");
			toInitialize.addImpliedInsertProperty("fastMatchConfigID");
			toInitialize.addImpliedInsertProperty("forSearch");
			toInitialize.addImpliedInsertProperty("createdOn");
			toInitialize.addImpliedInsertProperty("modifiedOn");

			toInitialize.addImpliedUpdateProperty(1, "modifiedOn");

			// Id, code and both timestamps are registered as restricted for update, while
			// modifiedOn is also the one registered implied update property.
			toInitialize.addRestrictedUpdateProperty("dataSourceID");
			toInitialize.addRestrictedUpdateProperty("dataSourceCode");
			toInitialize.addRestrictedUpdateProperty("createdOn");
			toInitialize.addRestrictedUpdateProperty("modifiedOn");

			// Freezing comes after every registration so the description is complete before its
			// view is published.
			toInitialize.freeze();
		} finally {
			DEFAULT_DATA_SOURCE_TABLE = toInitialize == null ? null : toInitialize.getView();
		}
	}

	public DefaultDataSourceDataAccess() {
	}

	/**
	 * Lets a subclass supply its own translator; the declared NullPointerException passes through
	 * from the superclass constructor.
	 */
	protected DefaultDataSourceDataAccess(SQLTranslator translator)
		throws NullPointerException {
		super(translator);
	}

	public SQLTable getDataSourceTable() {
		return DEFAULT_DATA_SOURCE_TABLE;
	}

	/**
	 * Inserts the columns chosen from value and returns a key built from the id already held in
	 * value; no id is generated here, so dataSourceID must be set before the call.
	 */
	public DataSourceKey createDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceData value)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLInserter i = null;
		try {
			// The same object both chooses the column list and then supplies the bound values.
			i = new SQLInsert(t, new SQLColumns(value)).prepare(conn, translator);

			i.values(value);
			i.execute();

			return new DataSourceKey(value.getDataSourceID());
		} finally {
			SQLUtilities.close(i);
		}
	}
	/**
	 * Updates the row whose dataSourceID equals the id in value: value fills the SET columns, and
	 * criteria index 0 binds the single WHERE placeholder. When no row matches, nothing changes
	 * and no error is raised here.
	 */
	public void updateDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceData value)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLUpdater u = null;
		try {
			u = new SQLUpdate(
				t,
				new SQLColumns(value),
				new SQLWhere("dataSourceID", EQUALS))
					.prepare(conn, translator);

			int id = value.getDataSourceID();
			u.values(value);
			u.criteria(0, id);
			u.execute();
		} finally {
			SQLUtilities.close(u);
		}
	}
	/**
	 * Deletes one row by id with a single prepared statement; an unknown id deletes nothing, and
	 * the affected count is not checked.
	 */
	public void deleteDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceKey id)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLDeleter d = null;
		try {
			d = new SQLDelete(t, new SQLWhere("dataSourceID", EQUALS))
				.prepare(conn, translator);

			d.criteria(0, id.getDataSourceID());
			d.execute();
		} finally {
			SQLUtilities.close(d);
		}
	}

	// Limit the number of data sources deleted in one batch
	private static final int MAX_BATCH_SIZE = 1000;

	/**
	 * Deletes every id in the set by reusing one prepared statement in batches. An empty set
	 * returns before anything is prepared. With 2500 keys, full batches of 1000 are sent as the
	 * 1001st and 2001st keys arrive, and the final executeBatch sends the remaining 500. Every
	 * element must be a DataSourceKey or the cast throws ClassCastException.
	 */
	public void deleteDataSources(
		Connection conn,
		ConfigRevisionKey key,
		Set ids)
		throws SQLException {
		if (ids.size() == 0) {
			return;
		}

		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLDeleter d = null;
		int count = 0;
		try {
			d = new SQLDelete(t, new SQLWhere("dataSourceID", EQUALS))
				.prepare(conn, translator);

			for (Iterator it = ids.iterator(); it.hasNext(); ) {
				DataSourceKey id = (DataSourceKey) it.next();
				int descriptorID = id.getDataSourceID();

				// The pending batch is flushed once the count reaches MAX_BATCH_SIZE, and the
				// counter restarts.
				if (count >= MAX_BATCH_SIZE) {
					d.executeBatch();
					count = 0;
				}
				d.criteria(0, descriptorID);
				d.batch();
				count++;
			}

			// Sends the last, partial batch; without this call up to MAX_BATCH_SIZE queued deletes
			// would never be executed.
			d.executeBatch();
		} finally {
			SQLUtilities.close(d);
		}
	}

	/**
	 * Selects MAX over dataSourceID under the alias max. It returns -1 when no row comes back or
	 * the maximum is NULL, which is what SQL gives for an empty table; with ids 3, 7 and 12
	 * stored, the result is 12.
	 */
	public int getMaximumDataSourceID(
			Connection conn,
		ConfigRevisionKey key)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLSelector s = null;
		SQLSelectResult r = null;
		try {
			s = new SQLSelect(
				new SQLSelectColumns("max", MAX.of(0, "dataSourceID"), INTEGER_READER),
				new SQLFrom(t))
				.prepare(conn, translator);

			r = s.execute();

			if (!r.next()) {
				return -1;
			}

			Integer max = (Integer) r.read("max");
			if (max == null) {
				return -1;
			}
			return max.intValue();
		} finally {
			SQLUtilities.close(r);
			SQLUtilities.close(s);
		}
	}

	/**
	 * Counts the rows with the given id and reports whether there are any. The result of next is
	 * not tested because COUNT without GROUP BY yields exactly one row, holding 0 when nothing
	 * matches.
	 */
	public boolean checkDataSource(Connection conn,
		ConfigRevisionKey key,
		DataSourceKey id)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLSelector s = null;
		SQLSelectResult r = null;
		try {
			s = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
				new SQLFrom(t),
				new SQLWhere("dataSourceID", EQUALS))
					.prepare(conn, translator);

			s.criteria(0, id.getDataSourceID());
			r = s.execute();
			r.next();
			return (((Integer) r.read("count")).intValue() > 0);
		} finally {
			SQLUtilities.close(r);
			SQLUtilities.close(s);
		}
	}

	/**
	 * Same count check keyed on the code column; one or several matching rows all give true.
	 */
	public boolean checkDataSourceCode(
		Connection conn,
		ConfigRevisionKey key,
		String code)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLSelector s = null;
		SQLSelectResult r = null;
		try {
			s = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER),
				new SQLFrom(t),
				new SQLWhere("dataSourceCode", EQUALS))
					.prepare(conn, translator);

			s.criteria(0, code);
			r = s.execute();
			r.next();
			return (((Integer) r.read("count")).intValue() > 0);
		} finally {
			SQLUtilities.close(r);
			SQLUtilities.close(s);
		}
	}

	/**
	 * Creates an empty DataSourceData first because the select column list is derived from it,
	 * then fills that same object from the first row. Returns null when no row has the id. One
	 * SecurityToken is passed to both the factory and the read.
	 */
	public DataSourceData loadDataSource(
		Connection conn,
		ConfigRevisionKey key,
		DataSourceKey id)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLSelector s = null;
		SQLSelectResult r = null;
		try {
			SecurityToken st = new SecurityToken();

			DataSourceData value = createDataSourceData(st);
			s = new SQLSelect(new SQLSelectColumns(value, false), new SQLFrom(t),
				new SQLWhere("dataSourceID", EQUALS))
					.prepare(conn, translator);

			s.criteria(0, id.getDataSourceID());

			r = s.execute();
			if (!r.next()) {
				return null;
			}

			r.read(value, st, false);
			return value;
		} finally {
			SQLUtilities.close(r);
			SQLUtilities.close(s);
		}
	}
	/**
	 * Loads every row into a TreeMap keyed by DataSourceKey, so entries come back in the key's
	 * natural order. Any non-null filter throws UnsupportedOperationException before a statement
	 * is prepared, so only null, meaning all rows, is accepted.
	 */
	public Map loadDataSources(
		Connection conn,
		ConfigRevisionKey key,
		Filter filter)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLSelector s = null;
		SQLSelectResult r = null;
		try {
			SecurityToken st = new SecurityToken();

			DataSourceData value = createDataSourceData(st);
			SQLWhereClauseable where = null;

			if (filter != null) {
				throw new UnsupportedOperationException("Do not know how to handle filters yet!!!!  filter=[ " + filter + " ]");
			}

			s = new SQLSelect(new SQLSelectColumns(value, false), new SQLFrom(t),
				where)
					.prepare(conn, translator);

			r = s.execute();
			Map results = new TreeMap();

			while (r.next()) {
				// A fresh object per row is needed because the map keeps references, and reusing
				// one object would leave every entry showing the last row; the object made before
				// the query only supplies the column list.
				value = createDataSourceData(st);
				r.read(value, st, false);

				// A repeated id replaces the earlier entry, so the last row read wins.
				results.put(new DataSourceKey(value.getDataSourceID()), value);
			}

			return results;
		} finally {
			SQLUtilities.close(r);
			SQLUtilities.close(s);
		}
	}
	/**
	 * Reads only the dataSourceID column and returns the ids as a sorted set of DataSourceKey; the
	 * filter rule is the same as in loadDataSources.
	 */
	public Set findDataSources(
		Connection conn,
		ConfigRevisionKey key,
		Filter filter)
		throws SQLException {
		SQLTranslator translator = getTranslator();
		SQLTable t = getDataSourceTable();

		SQLSelector s = null;
		SQLSelectResult r = null;
		try {
			SecurityToken st = new SecurityToken();

			DataSourceData value = createDataSourceData(st);
			SQLWhereClauseable where = null;

			if (filter != null) {
				throw new UnsupportedOperationException("Do not know how to handle filters yet!!!!  filter=[ " + filter + " ]");
			}

			s = new SQLSelect(new SQLSelectColumns("dataSourceID"), new SQLFrom(t),
				where)
					.prepare(conn, translator);

			r = s.execute();
			SortedSet results = new TreeSet();

			while (r.next()) {
				Integer id = (Integer) r.read("dataSourceID");
				results.add(new DataSourceKey(id));
			}

			return results;
		} finally {
			SQLUtilities.close(r);
			SQLUtilities.close(s);
		}
	}
	/**
	 * Factory hook used by every load method; a subclass may override it to supply another
	 * DataSourceData, and the cast throws ClassCastException if the factory returns a different
	 * type.
	 */
	protected DataSourceData createDataSourceData(SecurityToken st) {
		return (DataSourceData) DataSourceData.FACTORY.create(st);
	}
}
