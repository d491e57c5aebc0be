/*
 * Reads and writes LAS match configuration rows in the las_match_config table through the core SQL
 * statement builders. A static initializer builds one frozen table mapping and a max-value ID
 * sequencer, which every instance reaches through getLASMatchConfigTable and
 * getLASMatchConfigIDSequencer, so a subclass can swap either by overriding those getters. Each
 * operation prepares a statement on the caller's connection with the inherited translator, binds
 * key IDs or bean properties, executes, and closes what it opened in a finally block. Records
 * travel as LASMatchConfigData bean proxies built by createLASMatchConfigData.
 */
package com.norvono.app.console.resolution.lasmatchconfig.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKey;
import com.norvono.app.console.sql.SQLIntegerAsStringWriter;
import com.norvono.app.console.sql.SQLString3DigitWriter;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.MaxValueSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class DefaultLASMatchConfigDataAccess
		extends AbstractDataAccess
		implements LASMatchConfigDataAccess, SQLReaders, SQLWriters,
				SQLTextFragments, SQLFunctors, SQLConditionConstants,
				SQLIntegerAsStringWriter.Constants,
				SQLString3DigitWriter.Constants {
	/**
	 * Frozen view of the mapping built in the static initializer, shared by all instances through
	 * getLASMatchConfigTable.
	 */
	protected static final SQLTable DEFAULT_LAS_MATCH_CONFIG_TABLE;

	/**
	 * Sequencer over the table's ID property; createLASMatchConfig asks it for the next ID before
	 * inserting, or for the last ID afterwards.
	 */
	protected static final SQLSequencer DEFAULT_LAS_MATCH_CONFIG_ID_SEQUENCER;

	/**
	 * Largest number of deletes queued before deleteLASMatchConfigs sends a batch.
	 */
	protected static final int MAX_BATCH_SIZE = 1000;

	/**
	 * Class used for the bean proxy, resolved by name on first use in createLASMatchConfigData and
	 * reused after that.
	 */
	static Class lasMatchConfigDataClass;

	public DefaultLASMatchConfigDataAccess() {
		super();
	}

	protected DefaultLASMatchConfigDataAccess(SQLTranslator translator)
			throws NullPointerException {
		super(translator);
	}

	/**
	 * Counts rows whose las_config_id equals the key's ID, reached through the table's criteria
	 * mapping for ID, and returns true for any count above zero.
	 */
	public boolean checkLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigKey lasMatchConfigKey)
			throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult result = null;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			selector =
					new SQLSelect(
							new SQLSelectColumns(
									"count",
									COUNT.of("*"),
									INTEGER_READER),
							new SQLFrom(lasMatchConfigTable),
							new SQLWhere("ID", EQUALS)).prepare(
									connection,
									translator);

			selector.criteria(0, lasMatchConfigKey.getID());

			result = selector.execute();
			// COUNT(*) yields exactly one row even when nothing matches, so the result is read
			// without checking next.
			result.next();
			return ((Integer) result.read("count")).intValue() > 0;
		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Inserts one row from the bean's properties and returns a key for its ID. When the sequencer
	 * can issue IDs, the ID is taken first and written with the row; otherwise the insert runs
	 * without it and the ID is fetched afterwards. Example: with next IDs supported and 42 issued,
	 * the row is written with ID 42 and key 42 is returned.
	 */
	public LASMatchConfigKey createLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigData lasMatchConfigData)
			throws SQLException {
		SQLInserter inserter = null;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			Integer id = null;
			SQLSequencer sequencer = getLASMatchConfigIDSequencer();

			if (sequencer.isNextSupported()) {
				id = sequencer.getNextID(connection, translator);
			} else {
				// Note: id is not required since insert will do so for us.
			}

			// The last argument passes whether an ID was taken before the insert.
			inserter =
					new SQLInsert(
							lasMatchConfigTable,
							new SQLColumns(lasMatchConfigData),
							true,
							id != null).prepare(
							connection,
							translator);

			// Bean properties are bound first, then ID is bound on its own; it is null when the
			// sequencer cannot issue IDs.
			inserter.values(lasMatchConfigData).values("ID", id);

			inserter.execute();

			// Reached only when no ID was issued in advance; the assigned ID is read back on the
			// same connection and translator.
			if (id == null) {
				id = sequencer.getLastID(connection, translator);
			}

			return new LASMatchConfigKey(id.intValue());
		} finally {
			SQLUtilities.close(inserter);
		}
	}

	/**
	 * Deletes the row whose las_config_id equals the key's ID; this code raises no error when no
	 * row matches.
	 */
	public void deleteLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigKey lasMatchConfigKey)
			throws SQLException {
		SQLDeleter deleter = null;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			deleter =
					new SQLDelete(
							lasMatchConfigTable,
							new SQLWhere("ID", EQUALS)).prepare(
							connection,
							translator);

			deleter.criteria(0, lasMatchConfigKey.getID());

			deleter.execute();
		} finally {
			SQLUtilities.close(deleter);
		}
	}

	/**
	 * Deletes every row whose ID appears in the set of LASMatchConfigKey elements, reusing one
	 * prepared delete and sending it in batches of at most MAX_BATCH_SIZE.
	 */
	public void deleteLASMatchConfigs(
			Connection connection,
			ConfigRevisionKey revisionKey,
			Set lasMatchConfigKeys)
			throws SQLException {
		SQLDeleter deleter = null;

		int batchSize = 0;

		// An empty set returns before any statement is prepared; a null set fails here with
		// NullPointerException.
		if (lasMatchConfigKeys.isEmpty())
			return;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			deleter =
					new SQLDelete(
							lasMatchConfigTable,
							new SQLWhere("ID", EQUALS)).prepare(
							connection,
							translator);

			revisionKey.getRevisionID();

			for (Iterator loop = lasMatchConfigKeys.iterator(); loop.hasNext();) {
				LASMatchConfigKey key = (LASMatchConfigKey) loop.next();
				// A full batch is flushed before the next key is added. Example: 2500 keys send
				// batches of 1000 and 1000 inside the loop, and the last 500 go in the final
				// executeBatch.
				if (batchSize >= MAX_BATCH_SIZE) {
					deleter.executeBatch();
					batchSize = 0;
				}

				deleter.criteria(0, key.getID());
				deleter.batch();
				batchSize++;
			}

			deleter.executeBatch();
		} finally {
			SQLUtilities.close(deleter);
		}
	}

	/**
	 * Returns keys for all rows, reading only the ID column. The result is a TreeSet, so keys need
	 * a natural ordering and keys that compare equal collapse into one.
	 */
	public Set findLASMatchConfigs(
			Connection connection,
			ConfigRevisionKey revisionKey,
			Filter filter)
			throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult result = null;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			createLASMatchConfigData(new SecurityToken());

			SQLWhereClauseable whereClauseable = null;

			// Only a null filter is supported: any other value throws
			// UnsupportedOperationException before a query is built, and the null where clause
			// selects every row.
			if (filter != null)
				throw new UnsupportedOperationException(
						"Do not know how to handle filters yet! filter=[ "
								+ filter
								+ " ]");

			Set ids = new HashSet();
			ids.add("ID");

			selector =
					new SQLSelect(
							new SQLSelectColumns(ids),
							new SQLFrom(lasMatchConfigTable),
							whereClauseable).prepare(connection, translator);

			result = selector.execute();

			Set results = new TreeSet();
			while (result.next()) {
				// Read through Number, so any numeric type the reader returns converts to long.
				long id = ((Number) result.read("ID")).longValue();
				results.add(new LASMatchConfigKey(id));
			}

			return results;
		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	public SQLTable getLASMatchConfigTable() {
		return DEFAULT_LAS_MATCH_CONFIG_TABLE;
	}

	/**
	 * Loads one record by ID, or null when no row matches. The fresh proxy first supplies the
	 * column list for the select, then is filled from the row under the same security token.
	 */
	public LASMatchConfigData loadLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigKey lasMatchConfigKey)
			throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult result = null;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			SecurityToken securityToken = new SecurityToken();
			LASMatchConfigData lasMatchConfigData =
					createLASMatchConfigData(securityToken);

			selector =
					new SQLSelect(
							new SQLSelectColumns(lasMatchConfigData, false),
							new SQLFrom(lasMatchConfigTable),
							new SQLWhere("ID", EQUALS)).prepare(
							connection,
							translator);

			selector.criteria(0, lasMatchConfigKey.getID());

			result = selector.execute();
			if (!result.next())
				return null;

			result.read(lasMatchConfigData, securityToken, false);

			return lasMatchConfigData;
		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Loads all rows into a TreeMap from key to record, under the same null-only filter rule as
	 * findLASMatchConfigs.
	 */
	public Map loadLASMatchConfigs(
			Connection connection,
			ConfigRevisionKey revisionKey,
			Filter filter)
			throws SQLException {
		SQLSelector selector = null;
		SQLSelectResult result = null;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			SecurityToken securityToken = new SecurityToken();
			LASMatchConfigData lasMatchConfigData =
					createLASMatchConfigData(securityToken);

			SQLWhereClauseable whereClauseable = null;

			if (filter != null)
				throw new UnsupportedOperationException(
						"Do not know how to handle filters yet! filter=[ "
								+ filter
								+ " ]");

			selector =
					new SQLSelect(
							new SQLSelectColumns(lasMatchConfigData, false),
							new SQLFrom(lasMatchConfigTable),
							whereClauseable).prepare(connection, translator);

			result = selector.execute();

			Map results = new TreeMap();
			while (result.next()) {
				// A new proxy per row keeps each map value a separate object; the proxy made
				// before the query only drives the column list.
				lasMatchConfigData = this.createLASMatchConfigData(securityToken);
				result.read(lasMatchConfigData, securityToken, false);
				// Keys come from each record's own ID, so rows with equal keys leave only the last
				// one read.
				results.put(new LASMatchConfigKey(lasMatchConfigData.getID()), lasMatchConfigData);
			}

			return results;
		} finally {
			SQLUtilities.close(result);
			SQLUtilities.close(selector);
		}
	}

	/**
	 * Writes the bean's properties to the row whose las_config_id equals the bean's own ID; the
	 * table lists ID as a restricted update property.
	 */
	public void updateLASMatchConfig(
			Connection connection,
			ConfigRevisionKey revisionKey,
			LASMatchConfigData lasMatchConfigData)
			throws SQLException {
		SQLUpdater updater = null;

		SQLTranslator translator = getTranslator();
		SQLTable lasMatchConfigTable = this.getLASMatchConfigTable();

		try {
			updater =
					new SQLUpdate(
							lasMatchConfigTable,
							new SQLColumns(lasMatchConfigData),
							new SQLWhere("ID", EQUALS)).prepare(
							connection,
							translator);

			updater.values(lasMatchConfigData);

			updater.criteria(0, lasMatchConfigData.getID());

			updater.execute();
		} finally {
			SQLUtilities.close(updater);
		}
	}

	/**
	 * Maps bean property names to columns: read and write mappings with their converters, a
	 * criteria mapping so where clauses on ID target las_config_id, ID as identity, all seven
	 * properties as implied insert properties, and ID as restricted on update. SRDMatch, LASMatch
	 * and minSRDThreshold are read as strings but written with the integer-as-string writer.
	 */
	protected static SimpleSQLTable createDefaultLASMatchConfigTable(
			String name) {
		SimpleSQLTable table = new SimpleSQLTable(name);

		table.addReadMapping("ID", "las_config_id", LONG_READER);
		table.addReadMapping("culture", "culture", STRING_READER);
		table.addReadMapping("SRDMatch", "srd_match", STRING_READER);
		table.addReadMapping("LASMatch", "las_match", STRING_READER);
		table.addReadMapping(
				"minSRDThreshold",
				"min_srd_threshold",
				STRING_READER);
		table.addReadMapping(
				"meetBothThresholds",
				"meet_both_thresholds",
				STRING_READER);
		table.addReadMapping(
				"swapGivenSurname",
				"swap_given_surname",
				SHORT_READER);
		table.addWriteMapping("ID", "las_config_id", LONG_WRITER);
		table.addWriteMapping("culture", "culture", STRING_WRITER);
		table.addWriteMapping(
				"SRDMatch",
				"srd_match",
				INTEGER_AS_STRING_WRITER);
		table.addWriteMapping(
				"LASMatch",
				"las_match",
				INTEGER_AS_STRING_WRITER);
		table.addWriteMapping(
				"minSRDThreshold",
				"min_srd_threshold",
				INTEGER_AS_STRING_WRITER);
		table.addWriteMapping(
				"meetBothThresholds",
				"meet_both_thresholds",
				STRING_WRITER);
		table.addWriteMapping(
				"swapGivenSurname",
				"swap_given_surname",
				SHORT_WRITER);
		table.addCriteriaMapping("ID", "las_config_id", LONG_WRITER);
		table.setIdentityProperty("ID");
		table.addImpliedInsertProperty("ID");
		table.addImpliedInsertProperty("culture");
		table.addImpliedInsertProperty("SRDMatch");
		table.addImpliedInsertProperty("LASMatch");
		table.addImpliedInsertProperty("minSRDThreshold");
		table.addImpliedInsertProperty("meetBothThresholds");
		table.addImpliedInsertProperty("swapGivenSurname");
		table.addRestrictedUpdateProperty("ID");

		return table;
	}

	/**
	 * Creates a LASMatchConfigData bean proxy bound to the given token; the interface class is
	 * loaded by name once and cached in lasMatchConfigDataClass.
	 */
	protected LASMatchConfigData createLASMatchConfigData(
			SecurityToken securityToken) {
		return (LASMatchConfigData) BeanUtilities.newBeanProxy(
				lasMatchConfigDataClass != null
						? lasMatchConfigDataClass
						: (lasMatchConfigDataClass =
								classForName("com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData")),
				null,
				securityToken);
	}

	protected SQLSequencer getLASMatchConfigIDSequencer() {
		return DEFAULT_LAS_MATCH_CONFIG_ID_SEQUENCER;
	}

	/**
	 * Loads a class by name. A missing class becomes NoClassDefFoundError with the original
	 * exception as its cause, and rethrow passes any throwable on unchanged.
	 */
	static Class classForName(String className) {
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError().initCause(e);
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * The cast to the type parameter is erased, so any throwable, checked or not, leaves as is
	 * without being declared; the RuntimeException return type only lets callers write throw
	 * rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t)
			throws T {
		throw (T) t;
	}

	static {
		// Builds and freezes the shared table mapping; a failure is printed and rethrown as
		// ExceptionInInitializerError.
		SimpleSQLTable lasMatchConfigTable = null;

		try {
			lasMatchConfigTable =
					createDefaultLASMatchConfigTable("las_match_config");

			lasMatchConfigTable.freeze();
		} catch (Exception x) {
			x.printStackTrace();
			throw new ExceptionInInitializerError(x);
		} finally {
			// Assigned in finally so both static finals get a value on every path; the sequencer
			// is built over the view, so the table field must be set first.
			DEFAULT_LAS_MATCH_CONFIG_TABLE = lasMatchConfigTable == null ? null : lasMatchConfigTable.getView();

			DEFAULT_LAS_MATCH_CONFIG_ID_SEQUENCER =
					lasMatchConfigTable == null ? null : new MaxValueSequencer(
							DefaultLASMatchConfigDataAccess.DEFAULT_LAS_MATCH_CONFIG_TABLE,
							"ID",
							1,
							1);
		}
	}
}
