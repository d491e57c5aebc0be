/*
 * Maps number-type records onto one table, named "num_type" by default, and runs the create,
 * update, delete, existence-check, load and find operations against it with prepared statement
 * objects built from a shared table description. A static initializer builds the
 * property-to-column read, write and criteria mappings once, freezes them and stores a view that
 * getNumberTypeTable hands to every operation. Each data operation takes the translator and that
 * table, prepares a statement on the caller's connection, binds values or criteria by position,
 * executes, and closes the prepared statement and any result in a finally block. Loads build
 * NumberTypeData objects through the data class's factory with a fresh SecurityToken.
 */
package com.norvono.app.console.numbertype.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.numbertype.NumberTypeData;
import com.norvono.app.console.numbertype.NumberTypeKey;
import com.norvono.core.handle.ReadableHandle;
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
import com.norvono.core.sql.reader.SQLStringReader;
import com.norvono.core.sql.sequence.GenericSequencer;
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
import com.norvono.core.sql.writer.SQLStringWriter;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implementing the reader, writer, text-fragment, functor and condition-constant interfaces brings
 * names such as INTEGER_READER, DUMMY_WRITER, SQL_NOW, COUNT and EQUALS into scope unqualified.
 */
public class DefaultNumberTypeDataAccess extends AbstractDataAccess implements NumberTypeDataAccess,SQLReaders,SQLWriters,SQLTextFragments,SQLFunctors,SQLConditionConstants{

	/**
	 * Assigned only in the static block below; it holds the frozen view, not the mutable table
	 * that was built.
	 */
	protected static final SQLTable DEFAULT_NUMBER_TYPE_TABLE;
	
	/** 
	 * <p>
	 * current definition of match_criteria matches definition of 
	 * ResolutionUsage:</p>
	 * <pre>
	 * <code>
	 * "Y" means "PRIMARY"
	 * "N" means "NONE"</code></pre>
	 */
	protected static final SQLStringWriter MATCH_CRITERIA_WRITER = new SQLStringWriter() {
		
		// Any text other than the two accepted values, including null, throws
		// IllegalArgumentException, so writing a record whose resolutionUsage is unset or unknown
		// fails with that exception.
		protected String obtainValue(final ReadableHandle handle) {
			final String text;
			text = super.obtainValue(handle);
			
			final String retval;
			if ("PRIMARY".equals(text)) {
				retval = "Y";
			} else if ("NONE".equals(text)) {
				retval = "N";
			} else {
				throw new IllegalArgumentException("Unable to translate value into 'Y' or 'N'.  "
								+"text=[ "+text+" ]");
			}
			return retval;
		}
	};
	
	protected static final SQLStringReader MATCH_CRITERIA_READER = new SQLStringReader() {
		
		// A null or unexpected match_criteria column value throws, so one such row makes
		// loadNumberType or the whole loadNumberTypes call fail.
		protected String interpretValue(final String text)  {
			final String retval;
			if ("Y".equals(text)) {
				retval = "PRIMARY";
			} else if ("N".equals(text)) {
				retval = "NONE";
			} else {
				throw new IllegalArgumentException("Unable to translate value from 'Y' or 'N'.  "
								+"text=[ "+text+" ]");
			}			
			return retval;
		}
	};
	
	static {
		
		// Starts as null so the finally block below can assign the static final in every outcome,
		// which keeps it definitely assigned; if creating the table throws, class initialization
		// still fails with that exception.
		SimpleSQLTable table;
		table = null;
		try {
			// Freezing after all mappings are added means the shared view cannot gain or change
			// mappings later.
			table = createDefaultNumberTypeTable("num_type");
			table.freeze();
		} finally {
			DEFAULT_NUMBER_TYPE_TABLE = table == null ? null : table.getView();
		}
	}
	

	/**
	 * Builds a fresh, unfrozen table under the given name; the static block calls it with
	 * "num_type". Each property gets a read mapping and a write mapping to the same column, but
	 * only numberTypeID and numberType get criteria mappings, and those are the only two
	 * properties the WHERE clauses in this class use.
	 */
	protected static SimpleSQLTable createDefaultNumberTypeTable(final String tableName){
		final SimpleSQLTable table;
		table = new SimpleSQLTable(tableName);
		table.addReadMapping("numberTypeID","num_type_id",INTEGER_READER);
		table.addReadMapping("numberType","num_type",STRING_READER);
		table.addReadMapping("description","num_desc",STRING_READER);
		table.addReadMapping("numberTypeClass","num_class",STRING_READER);
		table.addReadMapping("minimumLength","min_length",INTEGER_READER);
		table.addReadMapping("maximumLength","max_length",INTEGER_READER);
		// unique and keepingHistory go through BOOLEAN_STRING_READER, so those columns hold a
		// boolean stored as text rather than a numeric type.
		table.addReadMapping("unique","unique_flag",BOOLEAN_STRING_READER);
		table.addReadMapping("validationMask","valid_mask",STRING_READER);
		table.addReadMapping("fillDirection","valid_mask_fill",STRING_READER);
		table.addReadMapping("fillCharacter","fill_char",STRING_READER);
		table.addReadMapping("resolutionUsage","match_criteria",MATCH_CRITERIA_READER);
		table.addReadMapping("status","rec_stat",STRING_READER);
		table.addReadMapping("hashLength","hash_len",INTEGER_READER);
		table.addReadMapping("keepingHistory","keep_hist",BOOLEAN_STRING_READER);
		table.addReadMapping("confirmWeight","loc_conf_weight",INTEGER_READER);
		table.addReadMapping("denyWeight","loc_deny_weight",INTEGER_READER);
		table.addReadMapping("createdOn","sys_create_dt",TIMESTAMP_READER);
		table.addReadMapping("modifiedOn","sys_lstupd_dt",TIMESTAMP_READER);
		table.addReadMapping("modifiedBy","sys_lstupd_us",STRING_READER);
		table.addWriteMapping("numberTypeID","num_type_id",INTEGER_WRITER);
		table.addWriteMapping("numberType","num_type",STRING_WRITER);
		table.addWriteMapping("description","num_desc",STRING_WRITER);
		table.addWriteMapping("numberTypeClass","num_class",STRING_WRITER);
		table.addWriteMapping("minimumLength","min_length",INTEGER_WRITER);
		table.addWriteMapping("maximumLength","max_length",INTEGER_WRITER);
		table.addWriteMapping("unique","unique_flag",BOOLEAN_STRING_WRITER);
		table.addWriteMapping("validationMask","valid_mask",STRING_WRITER);
		table.addWriteMapping("fillDirection","valid_mask_fill",STRING_WRITER);
		// fillCharacter is written through an if-null function on the bound placeholder with a
		// one-space literal as fallback, so a null fill character is stored as a blank rather than
		// NULL.
		table.addWriteMapping("fillCharacter",new SimpleSQLWriteColumn("fill_char",new SQLifNull("?","' '")),STRING_WRITER);
		table.addWriteMapping("resolutionUsage","match_criteria",MATCH_CRITERIA_WRITER);
		table.addWriteMapping("status","rec_stat",STRING_WRITER);
		table.addWriteMapping("hashLength","hash_len",INTEGER_WRITER);
		table.addWriteMapping("keepingHistory","keep_hist",BOOLEAN_STRING_WRITER);
		table.addWriteMapping("confirmWeight","loc_conf_weight",INTEGER_WRITER);
		table.addWriteMapping("denyWeight","loc_deny_weight",INTEGER_WRITER);
		// Both timestamps are written with SQL_NOW in the statement and DUMMY_WRITER for the
		// value, so whatever the data object holds for createdOn or modifiedOn is not what gets
		// stored.
		table.addWriteMapping("createdOn",new SimpleSQLWriteColumn("sys_create_dt",SQL_NOW,"sys_create_dt"),DUMMY_WRITER);
		table.addWriteMapping("modifiedOn",new SimpleSQLWriteColumn("sys_lstupd_dt",SQL_NOW),DUMMY_WRITER);
		table.addWriteMapping("modifiedBy","sys_lstupd_us",STRING_WRITER);
		table.addCriteriaMapping("numberTypeID","num_type_id",INTEGER_WRITER);
		table.addCriteriaMapping("numberType","num_type",STRING_WRITER);
		// numberTypeID is the identity property, the same column createNumberType either
		// pre-allocates or reads back from the sequencer.
		table.setIdentityProperty("numberTypeID");
		// Inserts treat these ten properties as implied, createdOn among them so its SQL_NOW
		// column applies on insert.
		table.addImpliedInsertProperty("numberTypeID");
		table.addImpliedInsertProperty("numberType");
		table.addImpliedInsertProperty("numberTypeClass");
		table.addImpliedInsertProperty("fillCharacter");
		table.addImpliedInsertProperty("status");
		table.addImpliedInsertProperty("hashLength"); 
		table.addImpliedInsertProperty("keepingHistory");
		table.addImpliedInsertProperty("confirmWeight");
		table.addImpliedInsertProperty("denyWeight");
		table.addImpliedInsertProperty("createdOn");
		table.addImpliedUpdateProperty(1,"modifiedOn");
		// The ID, the name and both timestamps are marked restricted for updates; updateNumberType
		// locates the row by numberTypeID instead.
		table.addRestrictedUpdateProperty("numberTypeID");
		table.addRestrictedUpdateProperty("numberType");
		table.addRestrictedUpdateProperty("createdOn");
		table.addRestrictedUpdateProperty("modifiedOn");
		
		return table;
	}
		
	public DefaultNumberTypeDataAccess() { }
	
	/**
	 * Passes the translator to the base class, which declares NullPointerException for a null one.
	 */
	protected DefaultNumberTypeDataAccess(final SQLTranslator translator) throws NullPointerException  {
		super(translator);
	}

	/**
	 * Every operation fetches its table through this getter, so an override changes the mappings
	 * for all of them at once.
	 */
	public SQLTable getNumberTypeTable() {
		return DEFAULT_NUMBER_TYPE_TABLE;
	}	
	
	/**
	 * One sequencer named "NUM_TYPE_ID" is shared by all instances and is used by
	 * createNumberType.
	 */
	protected static final SQLSequencer DEFAULT_NUMBER_TYPE_ID_SEQUENCER;
	static {
		DEFAULT_NUMBER_TYPE_ID_SEQUENCER = new GenericSequencer("NUM_TYPE_ID");
	}
	
	protected SQLSequencer getNumberTypeIDSequencer()  { return DEFAULT_NUMBER_TYPE_ID_SEQUENCER; }
	
	/**
	 * Chooses between two ID strategies depending on the sequencer: if isNextSupported() is true,
	 * the ID is fetched first and bound into the insert; otherwise the insert omits it and the ID
	 * is read with getLastID after execution. Either way the returned key wraps the new ID.
	 */
	public NumberTypeKey createNumberType(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final NumberTypeData numberTypeData) throws SQLException {
		
		SQLInserter inserter;
		inserter = null;

		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {		
			
			Integer numberTypeID;
			numberTypeID = null;	

			final SQLSequencer numberTypeIDSequencer;
			numberTypeIDSequencer = getNumberTypeIDSequencer();
			
			if (numberTypeIDSequencer.isNextSupported()) {
				numberTypeID = numberTypeIDSequencer.getNextID(connection,translator);
			}

			
			final SQLInsert insert;
			// Columns come from the data object, and the last flag is true only when an ID was
			// pre-allocated, tying the ID column to the chosen strategy.
			insert = new SQLInsert(numberTypeTable, new SQLColumns(numberTypeData), true, numberTypeID != null);
			
			inserter = insert.prepare(connection, translator);
			
			// Binds the data's properties, then sets numberTypeID to the sequencer value, which is
			// null when the database is to generate it.
			inserter.values(numberTypeData).values("numberTypeID", numberTypeID);
			
			//execute insert
			inserter.execute();
			
			// no pre-allocated ID: read back the one the database generated
			if (numberTypeID == null) {
				numberTypeID = numberTypeIDSequencer.getLastID(connection, translator);
			}
			
			return new NumberTypeKey(numberTypeID);
			
		} finally {
			// inserter is still null here if the failure happened before or during prepare.
			SQLUtilities.close(inserter);
		}
	}
	
	
	/**
	 * Builds "WHERE numberTypeID = ?" and binds criteria index 0 to the ID carried in the data
	 * object, so the data must hold the ID of an existing row. The execute result is not examined.
	 */
	public void updateNumberType(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final NumberTypeData numberTypeData) throws SQLException {
		
		SQLUpdater updater;
		updater = null;
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {			
			
			final SQLUpdate update;
			update = new SQLUpdate(numberTypeTable, new SQLColumns(numberTypeData)
										, new SQLWhere("numberTypeID", EQUALS));
			
			updater = update.prepare(connection,translator);
			
			// Update values are bound before the single criterion at index 0.
			updater.values(numberTypeData);
			
			updater.criteria(0, numberTypeData.getNumberTypeID());
			
			updater.execute();

		} finally {
			SQLUtilities.close(updater);
		}	
	}
	
	
	/**
	 * Deletes the one row whose numberTypeID equals the key's ID through the same WHERE shape as
	 * updateNumberType.
	 */
	public void deleteNumberType(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final NumberTypeKey numberTypeKey) throws SQLException {		
		
		SQLDeleter deleter;
		deleter = null;
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {
			
			final SQLDelete delete;
			delete = new SQLDelete(numberTypeTable, new SQLWhere("numberTypeID",EQUALS));
			deleter = delete.prepare(connection,translator);
			
			deleter.criteria(0, numberTypeKey.getNumberTypeID());
			
			deleter.execute();
			
		} finally {
			SQLUtilities.close(deleter);
		}
	}

	/**
	 * Upper bound on deletes queued before the batch is sent to the database.
	 */
	private static final int MAX_BATCH_SIZE = 1000;
	
	/**
	 * Prepares one delete and reuses it, binding each key's ID and queuing it, so the whole set
	 * costs one prepare. Elements are cast to NumberTypeKey, and a different element type throws
	 * ClassCastException after earlier batches may already have executed.
	 */
	public void deleteNumberTypes(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final Set numberTypeKeys) throws SQLException {		

		SQLDeleter deleter;
		deleter = null;
		
		int batchSize;
		batchSize = 0; 
		
		// An empty set returns before anything is prepared, which also means the final
		// executeBatch never runs with nothing queued.
		if (numberTypeKeys.isEmpty()) {
			return;
		}
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {
			
			final SQLDelete delete;
			delete = new SQLDelete(numberTypeTable, new SQLWhere("numberTypeID",EQUALS));
			deleter = delete.prepare(connection,translator);
			
			// The returned value is discarded, but a null revisionKey throws NullPointerException
			// here before any delete runs.
			revisionKey.getRevisionID();
			
			Iterator iterator;
			iterator = numberTypeKeys.iterator();
			while (iterator.hasNext()) {
				// The flush test runs before a key is added and fires once MAX_BATCH_SIZE are
				// queued, so each batch holds up to 1000 deletes; 2500 keys run as batches of
				// 1000, 1000 and 500.
				if(batchSize >= MAX_BATCH_SIZE) {
					deleter.executeBatch();
					batchSize = 0;
					
				}
				final NumberTypeKey numberTypeKey;
				numberTypeKey = (NumberTypeKey)iterator.next();
				
				
				deleter.criteria(0, numberTypeKey.getNumberTypeID());
				deleter.batch();
				
				batchSize++;
				
			}
			
			// Sends the remaining queued deletes; the non-empty check above ensures at least one
			// is queued.
			deleter.executeBatch();		
		} finally {
			SQLUtilities.close(deleter);
		}
	}
	
	
	/**
	 * Counts the rows whose numberTypeID equals the key's ID and reports true for any count above
	 * zero.
	 */
	public boolean checkNumberType(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final NumberTypeKey numberTypeKey) throws SQLException {		
		
		SQLSelector selector;
		selector = null;
		
		SQLSelectResult selectResult;
		selectResult = null;
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {
			final SQLSelect select;
			select = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER), new SQLFrom(numberTypeTable),new SQLWhere("numberTypeID",EQUALS));
			
			selector = select.prepare(connection,translator);
			
			selector.criteria(0, numberTypeKey.getNumberTypeID());
			
			selectResult = selector.execute();
			// A COUNT(*) with no GROUP BY yields exactly one row even when nothing matches, so the
			// result of next() is not checked.
			selectResult.next();
						
			return ((Integer)selectResult.read("count")).intValue() > 0;
			
		} finally {
			SQLUtilities.close(selectResult);
			SQLUtilities.close(selector);
		}		
	}
		
	/**
	 * Same count query as checkNumberType, but matching the numberType column with EQUALS against
	 * the given name.
	 */
	public boolean checkNumberTypeName(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final String name) throws SQLException {	
		
		SQLSelector selector;
		selector = null;
		
		SQLSelectResult selectResult;
		selectResult = null;
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {			
			final SQLSelect select;
			select = new SQLSelect(new SQLSelectColumns("count", COUNT.of("*"), INTEGER_READER)
								, new SQLFrom(numberTypeTable)
								,new SQLWhere("numberType",EQUALS));
						
			selector = select.prepare(connection,translator);
			
			selector.criteria(0, name);
			
			selectResult = selector.execute();
			selectResult.next();
						
			return ((Integer)selectResult.read("count")).intValue() > 0;
			
		} finally {
			SQLUtilities.close(selectResult);
			SQLUtilities.close(selector);
		}	
		
	}
				
				
	/**
	 * Creates one data object to supply the column list and to receive the row, returning null
	 * when no row has the ID. The same token is passed to the factory and to read.
	 */
	public NumberTypeData loadNumberType(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final NumberTypeKey numberTypeKey) throws SQLException {		
		
		SQLSelector selector;
		selector = null;
		
		SQLSelectResult selectResult;
		selectResult = null;
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {

			final SecurityToken token;
			token = new SecurityToken();
			
			final NumberTypeData numberTypeData;
			numberTypeData = this.createNumberTypeData(token);
						
			final SQLSelect select;
			select = new SQLSelect(new SQLSelectColumns(numberTypeData, false), new SQLFrom(numberTypeTable), new SQLWhere("numberTypeID",EQUALS));
						
			selector = select.prepare(connection,translator);
			
			selector.criteria(0, numberTypeKey.getNumberTypeID());
			
			selectResult = selector.execute();
			
			if (!selectResult.next()) {
				return null;
			}
			
			selectResult.read(numberTypeData,token,false);
			
			return numberTypeData;			
			
		} finally {
			SQLUtilities.close(selectResult);
			SQLUtilities.close(selector);
		}
	}
						
	/**
	 * Reads every row into a TreeMap keyed by NumberTypeKey built from each row's ID, so iteration
	 * follows the key's ordering and a repeated ID keeps the last row read.
	 */
	public Map loadNumberTypes(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final Filter filter) throws SQLException {		
		
		SQLSelector selector;
		selector = null;
		
		SQLSelectResult selectResult;
		selectResult = null;
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {
			final SecurityToken token;
			token = new SecurityToken();
			
			final NumberTypeData numberTypeData;
			// This instance only supplies the column list for the select; each row below is read
			// into its own new object, so map values are never shared.
			numberTypeData = this.createNumberTypeData(token);
			
			final SQLWhereClauseable clauseable; 
			clauseable = null;
			
			// A non-null filter throws UnsupportedOperationException; only null, meaning every
			// row, is handled.
			if (filter != null) {
				
				throw new UnsupportedOperationException("Do not know how to handle filters yet!"
											+" filter=[ "+filter+" ]");
				
			}

			final SQLSelect select;
			select = new SQLSelect(new SQLSelectColumns(numberTypeData, false), new SQLFrom(numberTypeTable), clauseable);
						
			selector = select.prepare(connection,translator);
			
			selectResult = selector.execute();
			
			final Map map;
			map = new TreeMap();
			
			while (selectResult.next()) {
				final NumberTypeData rowNumberTypeData;
				rowNumberTypeData = this.createNumberTypeData(token);

				selectResult.read(rowNumberTypeData, token, false);

				map.put(new NumberTypeKey(rowNumberTypeData.getNumberTypeID()),rowNumberTypeData);
			}
			
			return map;
			
			
		} finally {
			SQLUtilities.close(selectResult);
			SQLUtilities.close(selector);
		}		
	}
	
	/**
	 * Selects only the numberTypeID column and collects one key per row into a TreeSet, so
	 * duplicate IDs collapse into one key. As with loadNumberTypes, a non-null filter throws
	 * UnsupportedOperationException.
	 */
	public Set findNumberTypes(final Connection connection
						, final ConfigRevisionKey revisionKey
						, final Filter filter) throws SQLException {
		
		SQLSelector selector;
		selector = null;
		
		SQLSelectResult selectResult;
		selectResult = null;
		
		
		final SQLTranslator translator;
		translator = this.getTranslator();
		
		final SQLTable numberTypeTable;
		numberTypeTable = this.getNumberTypeTable();
		try {
			final SQLWhereClauseable clauseable; 
			clauseable = null;
			
			if (filter != null) {
				
				throw new UnsupportedOperationException("Do not know how to handle filters yet!"
											+" filter=[ "+filter+" ]");
				
			}

			final SQLSelect select;
			select = new SQLSelect(new SQLSelectColumns("numberTypeID")
										, new SQLFrom(numberTypeTable)
										, clauseable);
			
			selector = select.prepare(connection,translator);
			
			selectResult = selector.execute();

			final Set numberTypeKeys;
			numberTypeKeys = new TreeSet();

			while (selectResult.next()) {
				
				final Integer numberTypeID;
				numberTypeID = (Integer)selectResult.read("numberTypeID");
				
				numberTypeKeys.add(new NumberTypeKey(numberTypeID));
				
			}
			
			return numberTypeKeys;
			
		} finally {
			SQLUtilities.close(selectResult);
			SQLUtilities.close(selector);
		}
		
	}
	
	/**
	 * Builds an empty NumberTypeData through the data class's factory with the caller's token; the
	 * load methods use it for both the column list and each row's object.
	 */
	protected NumberTypeData createNumberTypeData(final SecurityToken token) {
		return (NumberTypeData)NumberTypeData.FACTORY.create(token);
	}
	
}
