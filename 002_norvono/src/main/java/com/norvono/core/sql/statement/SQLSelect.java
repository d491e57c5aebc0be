package com.norvono.core.sql.statement;

import com.norvono.core.sql.SQLQueryEngine;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.reader.SQLReader;
import com.norvono.core.sql.statement.clause.SQLFromClause;
import com.norvono.core.sql.statement.clause.SQLFromClauseable;
import com.norvono.core.sql.statement.clause.SQLOrderByClause;
import com.norvono.core.sql.statement.clause.SQLOrderByClauseable;
import com.norvono.core.sql.statement.clause.SQLSelectColumnsClause;
import com.norvono.core.sql.statement.clause.SQLSelectColumnsClauseable;
import com.norvono.core.sql.statement.clause.SQLWhereClause;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * An <link>SQLStatement</link> designed to retrieve columns from one or more <link>SQLTable</link>s, optionally filtered by a 
 * WHERE clause and ordered by an ORDER BY clause.
 * <p/>
 * The table aliases of this statement are given by the position of each <link>SQLTable</link> in the specified 
 * <link>SQLFromClause</link>.
 *
 */
public final class SQLSelect
	extends AbstractSQLStatement
	implements SQLStatement, Serializable {

	private static final Logger
		LOGGER = Logger.getLogger( SQLSelect.class.getName() )
		;

	private boolean
		distinct
		;
	
	private SortedMap
		propertyMap
		;

	private SQLWhereClause
		whereClause
		;

	private SQLOrderByClause
		orderByClause
		;

	private Map
		keyIndexMap
		;
	
	private Map
		nameKeyMap
		;

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLSelect( false, columns, from, null, null );
 * </pre>
 *
 * @param	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 */
	public SQLSelect( SQLSelectColumnsClauseable columns, SQLFromClauseable from )
		throws NullPointerException {
	this( false, columns, from, ( SQLWhereClauseable ) null, ( SQLOrderByClauseable ) null );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLSelect( <i>distinct</i>, <i>columns</i>, <i>from</i>, null, null );
 * </pre>
 *
 * @param	distinct	Not applied to the generated SQL.
 * @param	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 */
	public SQLSelect( boolean distinct, SQLSelectColumnsClauseable columns, SQLFromClauseable from )
		throws NullPointerException {
	this( distinct, columns, from, ( SQLWhereClauseable ) null, ( SQLOrderByClauseable ) null );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLSelect( false, <i>columns</i>, <i>from</i>, <i>where</i>, null );
 * </pre>
 *
 * @param 	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param 	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @param 	where		Specifies WHERE clause for the select.  Allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 */
	public SQLSelect( SQLSelectColumnsClauseable columns, SQLFromClauseable from, SQLWhereClauseable where )
		throws NullPointerException {
	this( false, columns, from, where, ( SQLOrderByClauseable ) null );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLSelect( <i>distinct</i>, <i>columns</i>, <i>from</i>, <i>where</i>, null );
 * </pre>
 *
 * @param	distinct	Not applied to the generated SQL.
 * @param 	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param 	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @param 	where		Specifies WHERE clause for the select.  Allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 */
	public SQLSelect( boolean distinct, SQLSelectColumnsClauseable columns, SQLFromClauseable from, SQLWhereClauseable where )
		throws NullPointerException {
	this( distinct, columns, from, where, ( SQLOrderByClauseable ) null );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLSelect( false, <i>columns</i>, <i>from</i>, null, <i>order</i> );
 * </pre>
 *
 * @param 	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param 	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @param 	order		Specifies ORDER BY clause for the select.  Allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 */
	public SQLSelect( SQLSelectColumnsClauseable columns, SQLFromClauseable from, SQLOrderByClauseable order )
		throws NullPointerException {
	this( false, columns, from, ( SQLWhereClauseable ) null, order );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLSelect( <i>distinct</i>, <i>columns</i>, <i>from</i>, null, <i>order</i> );
 * </pre>
 *
 * @param	distinct	Not applied to the generated SQL.
 * @param 	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param 	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @param 	order		Specifies ORDER BY clause for the select.  Allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 */
	public SQLSelect( boolean distinct, SQLSelectColumnsClauseable columns, SQLFromClauseable from, SQLOrderByClauseable order )
		throws NullPointerException {
	this( distinct, columns, from, ( SQLWhereClauseable ) null, order );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLSelect( <b>false</b>, <i>columns</i>, <i>from</i>, <i>where</i>, <i>order</i> );
 * </pre>
 *
 * @param 	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param 	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @param 	where		Specifies WHERE clause for the select.  Allowed to be <b>null</b>.
 * @param 	order		Specifies ORDER BY clause for the select.  Allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 */
	public SQLSelect( SQLSelectColumnsClauseable columns, SQLFromClauseable from, SQLWhereClauseable where, SQLOrderByClauseable order )
		throws NullPointerException {
	this( false, columns, from, where, order );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  The following applies:
 * <ul><li>
 * 	Columns of <i>columns</i> which are bound to a table are kept only if the property is a read property of that table.
 * </li>
 * <li>
 * 	<i>from</i> maps its first, second, third, etc. <link>SQLTable</link> to <link>SQLPropertyKey.getTableIndex</link> 
 *	index 0, 1, 2, etc.
 * </li>
 * </ul>
 *
 * @param 	distinct	Not applied to the generated SQL.
 * @param	columns		Defines the columns for the select.  Not allowed to be <b>null</b>.
 * @param	from		Specifies FROM clause for the select.  Not allowed to be <b>null</b>.
 * @param 	where		Specifies WHERE clause for the select.  Allowed to be <b>null</b>.
 * @param 	order		Specifies ORDER BY clause for the select.  Allowed to be <b>null</b>.
 * @throws 	NullPointerException	Raised if <i>columns</i> or <i>from</i> are <b>null</b>.
 * @throws	IndexOutOfBoundsException	Raised if a column refers to a table index not present in <i>from</i>.
 */
	public SQLSelect( boolean distinct, SQLSelectColumnsClauseable columns, SQLFromClauseable from, SQLWhereClauseable where, SQLOrderByClauseable order )
		throws NullPointerException {
	super();

	whereClause = ( where == null ? null : where.clause() );
	orderByClause = ( order == null ? null : order.clause() );

	// Where and order may be null, but from and columns are used without a check, so a null for
	// either raises NullPointerException.
	SQLFromClause
		fromClause = from.clause()
		;

	propertyMap = getPropertiesForTables( fromClause, columns.clause() );	

	// Read-only from here on, since the positions computed below depend on this exact map.
	propertyMap = Collections.unmodifiableSortedMap( propertyMap );

	List
		tables = fromClause.getTableList()
		;

/*
 * Add all tables for this from clause to be included in the table space for this statement.
 */
	addNewTables( tables );
	
	int
		currentIndex = 1
		;
	
	keyIndexMap = new HashMap();
	nameKeyMap = new HashMap();
	
	// Gives each entry its 1-based result set position in propertyMap order; e.g. a one-column
	// reader then a two-column reader get positions 1 and 2, and the next entry starts at 4. These
	// positions match the result set only if prepare emits columns in this same order with the
	// same column count per reader.
	for ( Iterator i = propertyMap.entrySet().iterator(); i.hasNext(); ) {
		Map.Entry
			entry = ( Map.Entry ) i.next()
			;

		Object
			propertyKey = entry.getKey()
			,columnExpression = entry.getValue()
			;

		SQLPropertyKey
			key = null
			;
		
		String
			propertyName = null
			;
		
		SQLReader
			reader = null
			;
	
		Integer
			currentIndexKey = null
			;
	
/*
 * If the specified key represents a column without an associated table, the map key will be a string representing the column
 * name, with the actual column expression represented by an SQLReadColumnExpression.
 */
		if ( propertyKey.getClass() == String.class ) {
			propertyName = ( String ) propertyKey;
			SQLReadColumnExpression
				readColumn = ( SQLReadColumnExpression ) columnExpression
				;
			reader = readColumn.getSQLReader();
			}
			
		else {
			key = ( SQLPropertyKey ) propertyKey;
			propertyName = key.getPropertyName();
			// The index was range-checked in getPropertiesForTables, so this lookup stays within
			// the from clause's tables.
			SQLTable
				table = ( SQLTable ) tables.get( key.getTableIndex() )
				;
			
			reader = table.getSQLReader( propertyName );
			}
		
		currentIndexKey = new Integer( currentIndex );

/*
 * Among several columns with the same property name, the first one in column order is remembered for that name.
 */
		if ( ! nameKeyMap.containsKey( propertyName ) ) {
			// A null key is stored for a column without a table, so getFirstPropertyKey returns
			// null both for an unknown name and for a name first seen on such a column.
			nameKeyMap.put( propertyName, key );
			}

		// This map holds both String and SQLPropertyKey keys, so a lookup by String finds only
		// columns without a table.
		keyIndexMap.put( propertyKey, currentIndexKey );

/*
 * Columns are numbered from 1, and each reader may take up more than one column of the result set.
 */
		currentIndex = currentIndex + reader.getColumnCount();
		}

	keyIndexMap = Collections.unmodifiableMap( keyIndexMap );
	nameKeyMap = Collections.unmodifiableMap( nameKeyMap );
		}

/**
 * Returns the selected columns, keeping columns without a table and columns whose property is readable from their table.
 */
	private static SortedMap
	getPropertiesForTables( SQLFromClause fromClause, SQLSelectColumnsClause columnsClause )
		throws IndexOutOfBoundsException {
	SortedMap
		sourceMap = columnsClause.getPropertyMap()
		;
	
	SQLPropertyComparator
		propertyComparator = SQLPropertyComparator.ASCENDING_STRINGS_FIRST
		;
	
	// This comparator fixes the key order that the column positions and the String-first loop in
	// prepare both depend on.
	SortedMap
		destMap = new TreeMap( propertyComparator )
		;
		
	List
		tables = fromClause.getTableList()
		;

	int
		tableCount = tables.size()
		;
	
	List
		tableProperties = new ArrayList( tableCount )
		;

/*
 * If there is a valid table key, then actually perform the read verification on the associated table if the type of the 
 * property is correct.
 */
	for ( Iterator i = sourceMap.entrySet().iterator(); i.hasNext(); ) {
		Map.Entry
			entry = ( Map.Entry ) i.next()
			;
	
		Object
			propertyKey = entry.getKey()
			,columnExpression = entry.getValue()
			;
	
/*
 * If the specified key represents a column without an associated table, the map key will be a string representing the column
 * name, with the actual column expression represented by an SQLReadColumnExpression.
 */
		if ( propertyKey.getClass() == String.class ) {
			// Columns without a table skip the read check and are always kept.
			destMap.put( propertyKey, columnExpression );
			}
		
		else {
			SQLPropertyKey
				key = ( SQLPropertyKey ) propertyKey
				;
			
			int
				ti = key.getTableIndex()
				;
			
			// Negative indices cannot reach here because SQLPropertyKey rejects them, so only the
			// upper bound is checked.
			if ( ti >= tableCount ) {
				String
					errText = new StringBuffer()
						.append( "The table index for at least one of the specified properties is not valid.  " )
						.append( "tableIndex=[ " )
						.append( ti )
						.append( " ], propertyKey=[ " )
						.append( key )
						.append( " ]" )
						.toString()
						;
				
				throw new IndexOutOfBoundsException( errText );
				}
			
			SQLTable
				table = ( SQLTable ) tables.get( ti )
				;
			
			Set
				readProperties = table.getReadProperties()
				;
		
			// A property the table cannot read is dropped silently and so gets no result set
			// position.
			if ( readProperties.contains( key.getPropertyName() ) ) {
				destMap.put( key, columnExpression );
				}
			}
		}
			
		return destMap;
		}

	public SortedMap
	getPropertyMap() {
	return propertyMap;
		}

	public SQLWhereClause
	getWhereClause() {
	return whereClause;
		}

	public SQLOrderByClause
	getOrderByClause() {
	return orderByClause;
		}

/**
 * Returns the 1-based result set column index of the specified key, or -1 if it is not selected.
 */
	int
	getColumnIndex( SQLPropertyKey key ) {
	Integer
		idx = ( Integer ) keyIndexMap.get( key )
		;
	
	return ( idx == null ? -1 : idx.intValue() );
		}

	/**
	 * Only columns without a table are found by name; a table column with the same property name
	 * yields -1 here.
	 */
	int
	getColumnIndex( String propertyName ) {
	Integer
		idx = ( Integer ) keyIndexMap.get( propertyName )
		;
	
	return ( idx == null ? -1 : idx.intValue() );
		}
	
	/**
	 * Returns null when the name is unknown or when its first column has no table.
	 */
	SQLPropertyKey
	getFirstPropertyKey( String propertyName ) {
	return ( SQLPropertyKey ) nameKeyMap.get( propertyName );
		}
	

	/**
	 * Covers names of columns with and without a table; the set is a read-only view.
	 */
	Set
	getPropertyNames() {
	return nameKeyMap.keySet();
		}
	
/**
 * Returns an <link>SQLSelector</link> to execute an SQL selection.  The backing column set is defined by <link>
 * getPropertyMap</link>, while the backing tables are the tables of this statement.
 * <p/>
 * If the locally-mapped property set is empty, no SQL is generated and the returned <link>SQLSelector</link> has no 
 * <link>PreparedStatement</link>.
 *
 * @param	c	Identifies the <link>Connection</link> which will execute the selection.
 * @param	t	Identifies the <link>SQLTranslator</link> which will perform the SQL translation for the selection.
 * @return	An <link>SQLSelector</link> which will retrieve columns from the configured <link>SQLTable</link>(s), based on 
 *			filtering and ordering conditions.   
 * @throws NullPointerException		Raised if either <i>c</i> or <i>t</i> is <b>null</b>.
 * @throws SQLException				Raised if the statement cannot be prepared on <i>c</i>.
 */
	public SQLSelector
	prepare( Connection c, SQLTranslator t )
		throws NullPointerException, SQLException {
		
	if ( c == null
	|| t == null ) {
		String
			errText = new StringBuffer()
				.append( "Neither of the specified parameters may be null.  conn=[ " )
				.append( c )
				.append( " ], trans=[ " )
				.append( t )
				.append( " ]" )
				.toString()
			;
		
		throw new NullPointerException( errText );
		}

	// One flag governs aliases in the column list, FROM list, WHERE and ORDER BY alike, so alias
	// prefixes and declared aliases agree.
	boolean
		allowsTableAlias = t.isSelectTableAliasAllowed()
		;
		
	SortedMap
		propertyMap = getPropertyMap()
		;
	
	SQLWhereClause
		whereClause = getWhereClause()
		;

	SQLOrderByClause
		orderByClause = getOrderByClause()
		;
		
	int
		propertyMapSize = propertyMap.size()
		;
	
	if ( propertyMapSize == 0 ) {
	
/*
 * Nothing to select: return a selector without a prepared statement.
 */
		return new SQLSelector( this );
		}
		
	int
		tableCount = getTableCount()
		;
	
	PreparedStatement
		preparedStatement = null
		;
		
	// Capacity is only a sizing hint of 2048 plus 75 per entry, e.g. 10 entries give 2798.
	StringBuffer
		buffer = new StringBuffer( 2048 + propertyMapSize * 75 )
		;

/*
 * SELECT <columns> FROM <tables> [WHERE ( <conditionals> )] [ ORDER BY <order> ]
 */
	buffer.append( "SELECT " );
	
	int
		columnCount = 0
		;

	String
		columnSeparator = ""
		;
	
/*
 * Process local columns (i.e. no table)
 */
	for ( Iterator i = propertyMap.entrySet().iterator(); i.hasNext(); ) {
		Map.Entry
			entry = ( Map.Entry ) i.next()
			;
	
		Object
			key = entry.getKey()
			,value = entry.getValue()
			;
		
		// Stops at the first table-bound key, which relies on the comparator placing every String
		// key before any SQLPropertyKey.
		if ( key.getClass() != String.class ) {
			break;
			}
			
		SQLReadColumnExpression
			readColumn = ( SQLReadColumnExpression ) value
			;
	
		SQLExpression
			expression = readColumn.getExpression()
			;
		
		buffer.append( columnSeparator );
		expression.append( buffer, this, t );
		columnSeparator = ", ";
		columnCount = columnCount + 1;
		}

/*
 * Process the columns specified for each table in this SQLSelect
 */
	for ( int i = 0; i < tableCount; i++ ) {
	
/*
 * The keys of table i lie between ( i, "" ) and ( i + 1, "" ).
 */
		SQLPropertyKey
			leftKey = new SQLPropertyKey( i, "" )
			,rightKey = new SQLPropertyKey( i + 1, "" )
			;
			
		// subMap includes leftKey and excludes rightKey, and returns a view of the read-only map.
		SortedMap
			tableMap = propertyMap.subMap( leftKey, rightKey )
			;
		
		Set
			propertySet = tableMap.keySet()
			;
			
		int
			propertySetSize = propertySet.size()
			;

		// A table with no selected columns adds nothing to the column list but is still listed in
		// FROM.
		if ( propertySetSize == 0 ) {
			continue;
			}
		
		SQLTable
			table = getSQLTable( i )
			;

		SQLQueryEngine
			engine = table.getSQLQueryEngine()
			;
		
		String
			tableAlias = null
			;
		
		if ( allowsTableAlias ) {
			tableAlias = getTableAlias( i );
			}
		
/*
 * Once any column has been appended, the columns that follow need a separator.
 */
		buffer.append( columnSeparator );
		
		int
			appendCount = engine.appendReadColumns( buffer, tableAlias, propertySet, t )
			;
		
		columnCount = columnCount + appendCount;
		
		if ( columnCount > 0 ) {
			columnSeparator = ", ";
			}
		}

	String
		fromSegment = " FROM "
		;
		
	buffer.append( fromSegment );
	
/*
 * Process the <tables>
 */
	String
		fromSeparator = ""
		;
	
	// Every table is listed, separated by commas with no join condition, so any join must come
	// from the WHERE clause.
	for ( int i = 0; i < tableCount; i++ ) {
		SQLTable
			table = getSQLTable( i )
			;
			
		String
			tableName = table.getTableName()
			,tableAlias = null
			;
			
		if ( allowsTableAlias ) {
			tableAlias = getTableAlias( i );
			}

		buffer.append( fromSeparator );
		buffer.append( tableName );
		
		if ( tableAlias != null ) {
			buffer.append( " " ).append( tableAlias );
			}

		fromSeparator = ", ";
		}

	// The WHERE text is wrapped in parentheses so its conditions stay grouped as one expression.
	if ( whereClause != null ) {
		buffer.append( " WHERE ( " );
		whereClause.append( buffer, this, t, allowsTableAlias );
		buffer.append( " )" );
		}

	if ( orderByClause != null ) {
		buffer.append( " ORDER BY " );
		orderByClause.append( buffer, this, t, allowsTableAlias );
		} 
		
	if ( buffer != null ) {
		String
			sql = buffer.toString()
			;
			
		// Logged at FINE, so the SQL text appears only when that level is enabled for this logger.
		LOGGER.fine( "PREPARED SELECT: " + sql );
	
		if ( sql != null ) {
			preparedStatement = c.prepareStatement( sql );
			}
		}
			
	return new SQLSelector( this, preparedStatement );
		}

	}
