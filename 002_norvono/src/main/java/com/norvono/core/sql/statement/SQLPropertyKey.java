package com.norvono.core.sql.statement;

import java.io.Serializable;

/** 
 * Identifies an immutable key for a property of the table at a given table index.
 *
 */
public final class SQLPropertyKey
	implements Serializable, Comparable {

	private int
		tableIndex
		;
	
	private String
		propertyName
		;

	private String
		text
		;

/**
 * Constructs a new property key with the specified <em>tableIndex</em> and <em>propertyName</em>.
 *
 * @param	tableIndex	Index of the <link>SQLTable</link> which owns the property.  Negative values are invalid.
 * @param 	propertyName	Name of the property represented by this <code>SQLPropertyKey</code>.
 * @throws NullPointerException 	Raised if <i>propertyName</i> is <b>null</b>.
 * @throws IllegalArgumentException	Raised if <i>tableIndex</i> is negative.
 */
	public SQLPropertyKey( int tableIndex, String propertyName )
		throws NullPointerException, IllegalArgumentException {
	super();
	
	if ( propertyName == null ) {
		String
			errText = "The specified property name cannot be null."
			;

		throw new NullPointerException( errText );
		}

	// Rejecting negative indices keeps the subtraction in compareTo in range and lets callers
	// check only the upper bound of a table index.
	if ( tableIndex < 0 ) {
		String
			errText = new StringBuffer()
				.append( "The specified table index cannot be negative.  tableIndex=[ " )
				.append( tableIndex )
				.append( " ]" )
				.toString()
			;
	
		throw new IllegalArgumentException( errText );
		}
	
	this
		.tableIndex = tableIndex
		;

	this
		.propertyName = propertyName
		;
		}

	public int
	getTableIndex() {
	return tableIndex;
		}
	
	public String
	getPropertyName() {
	return propertyName;
		}

/**
 * Returns <b>true</b> if the specified object is also an <code>SQLPropertyKey</code> and all method results are equal to this 
 * <code>SQLPropertyKey</code> instance.
 */
	public boolean
	equals( Object o ) {
	if ( o == null ) {
		return false;
		}
	
	if ( this == o ) {
		return true;
		}
	
	if ( getClass() != o.getClass() ) {
		return false;
		}
	
	SQLPropertyKey
		spk = ( SQLPropertyKey ) o
		;
	
	if ( getTableIndex() != spk.getTableIndex() ) {
		return false;
		}
	
	String
		propertyName = getPropertyName()
		,spkPropertyName = spk.getPropertyName()
		;
	
	boolean
		retval = false
		;
	
	if ( propertyName == null ) {
		retval = ( spkPropertyName == null );
		}
	
	else {
		retval = propertyName.equals( spkPropertyName );
		}
	
	return retval;
		}
	
	public int
	hashCode() {
	String
		propertyName = getPropertyName()
		;
	
	int
		result = getTableIndex()
		;
	
	// Uses exactly the fields equals compares, so equal keys always hash alike; e.g. index 0
	// leaves the name's hash unchanged.
	result = result ^ ( propertyName == null ? 0 : propertyName.hashCode() );
	return result;
		}

	public int
	compareTo( Object o ) {
	
	if ( o == null ) {
		String
			errText = "The specified object cannot be null."
			;
			
		throw new NullPointerException( errText );
		}
		
	// Only exact SQLPropertyKey instances compare, matching the getClass test in equals.
	if ( getClass() != o.getClass() ) {
		String
			errText = new StringBuffer()
				.append( "The specified object must be of the same class as this instance.  thisClass=[ " )
				.append( getClass().getName() )
				.append( " ], specifiedClass=[ " )
				.append( o.getClass().getName() )
				.append( " ]" )
				.toString()
			;
		throw new ClassCastException( errText );
		}
	
	SQLPropertyKey
		spk = ( SQLPropertyKey ) o
		;
	
	// Both indices are non-negative by the constructor check, so this subtraction cannot overflow;
	// keys sort by table index first, then by property name.
	int
		diff = getTableIndex() - spk.getTableIndex()
		;
	
	if ( diff != 0 ) {
		return diff;
		}

	return getPropertyName().compareTo( spk.getPropertyName() );
		}


	/**
	 * Renders as t, index, dot, name, e.g. index 2 and name "id" give "t2.id".
	 */
	public String
	toString() {
	return new StringBuffer()
		.append( "t" )
		.append( getTableIndex() )
		.append( "." )
		.append( getPropertyName() )
		.toString()
		;
		}
	
	}
