package com.norvono.core.sql.statement;

import com.norvono.core.sql.SQLQueryEngine;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.statement.clause.SQLColumnsClauseable;
import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * An <link>SQLStatement</link> for inserting a single row in a specified <link>SQLTable</link>.
 * <p/>
 * The construction of an <code>SQLInsert</code> implies the following:
 * <ul><li>
 * The <em>table</em> parameter was not null.
 * </li><li>
 * The <em>columns</em> parameter was not null.
 * </li><li>
 * The inserted properties are limited to the write properties of the table, according to 
 * <link>SQLTable.getWriteProperties()</link>.
 * </li>
 * </ul>
 * SQL is only generated when a <link>PreparedStatement</link> is created using this <code>SQLInsert</code>.
 *
 */
public final class SQLInsert
	extends AbstractSQLStatement
	implements SQLStatement, Serializable {

	private boolean
		excludeRestricted
		;
	
	private boolean
		includeIdentity
		;

	private SortedSet
		propertySet
		;

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLInsert(table, columns, true);
 * </pre>
 * This implies that properties restricted for insertion by the <link>SQLTable</link> will not be inserted, while the identity 
 * property, if any, is kept.
 *
 * @param 	table		The <link>SQLTable</link> backing the insert.
 * @param 	columns	The <link>SQLColumnsClausable</link> which implements the insert columns for the backing table.
 * @throws NullPointerException Raised if <i>table</i> or <i>columns</i> are <b>null</b>.
 */
	public SQLInsert( SQLTable table, SQLColumnsClauseable columns )
		throws NullPointerException {
	this( table, columns, true );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  Specifically, this constructor is equivalent to:
 * <pre>
 * 		new SQLInsert(table, columns.clause(), excludeRestricted, true);
 * </pre>
 * Therefore, the identity property, if any, will be kept in the inserted properties.  See 
 * <code>SQLInsert(SQLTable, SQLColumnsClauseable, boolean, boolean)</code> to override this default.
 *
 * @param 	table		The <link>SQLTable</link> backing the insert.
 * @param 	columns	The <link>SQLColumnsClausable</link> which implements the insert columns for the backing table.
 * @param	excludeRestricted	Specifies whether the inserted properties should exclude the properties the table restricts 
 *								for insertion, regardless of whether columns implement those properties.
 * @throws NullPointerException 	Raised if <i>table</i> or <i>columns</i> are <b>null</b>.
 */
	public SQLInsert( SQLTable table, SQLColumnsClauseable columns, boolean excludeRestricted )
		throws NullPointerException, IllegalArgumentException {
	this( table, columns.clause(), excludeRestricted, true );
		}

/**
 * Constructs a new instance of this class with the specified parameters.  The local property set is built from the 
 * properties of <em>columns</em> as follows:
 * 	<ul><li>
 * 	Only properties returned by <link>SQLTable.getWriteProperties</link> are kept.
 * 	</li><li>
 *	If <i>excludeRestricted</i> is set, properties returned by <link>SQLTable.getRestrictedInsertProperties</link> are removed.
 *	</li><li>
 *	The query engine of the table may add implied insert properties.
 *	</li><li>
 *	If <i>includeIdentity</i> is not set, the identity property of the table, if any, is removed.
 *	</li>
 * </ul>
 *
 * @param 	table		The <link>SQLTable</link> backing the insert.
 * @param 	columns	The <link>SQLColumnsClausable</link> which implements the insert columns for the backing table.
 * @param	excludeRestricted	Specifies whether the inserted properties should exclude the properties the table restricts 
 *								for insertion, regardless of whether columns implement those properties.
 * @param	includeIdentity		Specifies whether or not the identity property of the backing table, if any, will be kept in 
 *								the inserted properties.  If there is no identity property on the specified table, this flag
 *								is ignored.
 * @throws 	NullPointerException 	Raised if <i>table</i> or <i>columns</i> are <b>null</b>.
 */
	public SQLInsert( SQLTable table, SQLColumnsClauseable columns, boolean excludeRestricted, boolean includeIdentity )
		throws NullPointerException, IllegalArgumentException {
	super( table );
	
	if ( table == null
	|| columns == null ) {
		String
			errText = new StringBuffer()
				.append( "Neither the specified table, nor the specified columns can be null.  table=[ " )
				.append( table )
				.append( " ], columns=[ " )
				.append( columns )
				.append( " ]" )
				.toString()
			;
		
		throw new NullPointerException( errText );
		}

	SortedSet
		sourceProps = columns
			.clause()
			.getPropertySet()
		;

	// The columns' set is copied into a new TreeSet so the filtering below never changes the
	// clause's own set; the TreeSet keeps properties in natural order, which is the order toString
	// lists them in.
	propertySet = new TreeSet();
	propertySet.addAll( sourceProps );

	Set
		set = table.getWriteProperties()
		;

	// Only write properties survive; a column whose property the table cannot write is dropped
	// silently rather than raising an error.
	propertySet.retainAll( set );

	if ( excludeRestricted ) {
		set = table.getRestrictedInsertProperties();
		propertySet.removeAll( set );
		}
	
	SQLQueryEngine
		engine = table.getSQLQueryEngine()
		;
		
	// Implied properties are added after the write and restricted filters, so whatever the engine
	// adds is not removed by them; the engine still receives the modifiable TreeSet here.
	engine.populateImpliedInsertProperties( propertySet );

	String
		identityProperty = table.getIdentityProperty()
		;
	
	// Identity removal runs after the engine step, so an identity property the engine added as
	// implied is still removed when includeIdentity is false.
	if ( identityProperty != null
	&& ! includeIdentity ) {
		propertySet.remove( identityProperty );
		}

	// From here the set is read-only, and getPropertySet hands out this view, so callers cannot
	// change what prepare inserts.
	propertySet = Collections.unmodifiableSortedSet( propertySet );
	
	this
		.excludeRestricted = excludeRestricted
		;
	
	this
		.includeIdentity = includeIdentity
		;
		}

	public boolean
	isExcludingRestricted() {
	return excludeRestricted;
		}
	
	public boolean
	isIncludingIdentity() {
	return includeIdentity;
		}

	public SQLTable
	getSQLTable() {
	// An insert has a single table, read back from index 0 of the tables given to the superclass.
	return getSQLTable( 0 );
		}

	public SortedSet
	getPropertySet() {
	return propertySet;
		}

	/**
	 * Lists only the table and columns, without VALUES, so this is a readable summary and not the
	 * SQL prepare sends; with an empty set it ends in "(  )".
	 */
	public String
	toString() {
	SQLTable
		table = getSQLTable()
		;

	SQLQueryEngine
		engine = table.getSQLQueryEngine()
		;
		
	SortedSet
		propertySet = getPropertySet()
		;
	
	int
		propertySetSize = propertySet.size()
		;

	// Capacity is only a sizing hint of 500 characters plus 75 per property, e.g. 4 properties
	// give 800.
	StringBuffer
		buffer = new StringBuffer( 500 + propertySetSize * 75 )
		;

	buffer.append( "INSERT INTO " );
	buffer.append( table.getTableName() );
	buffer.append( " (" );
	buffer.append( " " );
	
	String
		separator = ""
		;
	
	for ( Iterator i = propertySet.iterator(); i.hasNext(); ) {
		buffer.append( separator );
		buffer.append( i.next() );
		separator = ", ";
		}

	buffer.append( " )" );
	
	return buffer.toString();
		}

/**
 * Returns an <link>SQLInserter</link> to execute an insert of a single row in the table defined by <link>getSQLTable</link>.
 * <p/>
 * If the local property set is empty, no SQL is generated and the returned <link>SQLInserter</link> has no 
 * <link>PreparedStatement</link>.
 *
 * @param	c	Identifies the <link>Connection</link> which will execute the insert.
 * @param	t	Identifies the <link>SQLTranslator</link> which will perform the SQL translation for the insert.
 * @return	An <link>SQLInserter</link> which will insert a single row in the backing <link>SQLTable</link>.
 * @throws NullPointerException	Raised if either <i>c</i> or <i>t</i> is <b>null</b>.
 * @throws IllegalArgumentException	Raised if the query engine appends no writable columns for the property set.
 * @throws IllegalStateException	Raised if the query engine appends a different number of columns and inserters.
 * @throws SQLException			Raised if the statement cannot be prepared on <i>c</i>.
 */
	public SQLInserter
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

	boolean
		allowsTableAlias = t.isInsertTableAliasAllowed()
		;

	SQLTable
		table = getSQLTable()
		;
		
	SQLQueryEngine
		engine = table.getSQLQueryEngine()
		;
		
	SortedSet
		propertySet = getPropertySet()
		;
	
	int
		propertySetSize = propertySet.size()
		;
		
	// The empty check comes before any SQL is built, so the engine is never called and the
	// connection is never used.
	if ( propertySetSize == 0 ) {
	
// Nothing to insert: return an inserter without a prepared statement.
		return new SQLInserter( this );
		}
		
	PreparedStatement
		preparedStatement = null
		;
		
	StringBuffer
		buffer = new StringBuffer( 500 + propertySetSize * 75 )
		;

	String
		tableAlias = null
		;
		
	// The alias is used only when the translator allows one in an INSERT; otherwise null goes to
	// the engine and no alias follows the table name.
	if ( allowsTableAlias ) {
		tableAlias = getTableAlias( 0 );
		}
		
/*
 * INSERT INTO table [alias] ( <columns> ) VALUES ( <bindings> )
 */
	buffer.append( "INSERT INTO " );
	buffer.append( table.getTableName() );
	
	if ( tableAlias != null ) {
		buffer.append( " " ).append( tableAlias );
		}

	String
		startSegment = " ( "
		;
	
	buffer.append( startSegment );
	
	int
		appendCount = engine.appendWriteColumns( buffer, tableAlias, propertySet, t )
		;

	// A non-empty set can still yield no columns, since the engine decides which properties it
	// writes; an INSERT with an empty column list is refused here.
	if ( appendCount == 0 ) {
		String
			errText = new StringBuffer()
				.append( "The specified property set does not contain any writable properties for the backing SQLTable.  setSize=[ " )
				.append( propertySetSize )
				.append( " ], set=[ " )
				.append( propertySet )
				.append( " ], writeProperties=[ " )
				.append( table.getWriteProperties() )
				.append( " ]" )
				.toString()
				;
		 
		throw new IllegalArgumentException( errText );
		}
		
	String
		endSegment = " ) VALUES ( "
		;
		
	buffer.append( endSegment );

	int
		insertCount = engine.appendWriteInserters( buffer, tableAlias, propertySet, t )
		;
	
	// Each appended column needs exactly one value binding; a mismatch would give SQL whose column
	// list and VALUES list differ in length, so it is rejected before anything is prepared.
	if ( insertCount != appendCount ) {
		String
			errText = new StringBuffer()
				.append( "Inconsistent return values between appendWriteColumns() and " )
				.append( "appendWriteInserters() for specified property set.  appendWriteColumnCount=[ " )
				.append( appendCount )
				.append( " ], appendWriteInsertersCount=[ " )
				.append( insertCount )
				.append( " ], specifiedProperties=[ " )
				.append( propertySet )
				.append( " ]" )
				.toString()
				;
		
		throw new IllegalStateException( errText );
		}
	
		String
			closeSegment =  " )"
			;

		buffer.append( closeSegment );
		
	String
		sql = buffer.toString()
		;
		
	if ( sql != null ) {
		// An SQLException from preparing propagates, and no inserter is returned in that case.
		preparedStatement = c.prepareStatement(  sql );
		}
		
	return new SQLInserter( this, preparedStatement );
		}

	}
