/*
 * Describes one component placed in a form table cell: its type, an optional field name and an
 * optional tab index, where -1 stands for no tab index. The full constructor checks the name and
 * index against what the type says it requires and then stores all three. The shorter constructors
 * fill in null and -1 and pass through it. There are no setters, and equals, hashCode and toString
 * all work from the three getters.
 */
package com.norvono.module.appengine.view;

import java.io.Serializable;

/*****************************************************************************
 *
 ****************************************************************************/
public class SimpleFormTableCellComponent
	implements FormTableCellComponent, Serializable	{
	
	//========================================================================
	// Class Members
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	private String						fieldName;
	
	/**
	 * Either 0 or more, or -1 when the type does not take a tab index.
	 */
	private int							tabIndex;
	
	/**
	 * Assigned once in the constructor, and only after the null check has passed.
	 */
	private FormTableCellComponentType	compType;

	
	//========================================================================
	// Constructors/Finalizer
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public SimpleFormTableCellComponent(
		FormTableCellComponentType	type
		) throws	NullPointerException	{
		
		// No field name is given, which is valid only for types whose isFieldNameRequired returns
		// false.
		this(type, (String)null);
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public SimpleFormTableCellComponent(
		FormTableCellComponentType	type,
		String						fieldName
		) throws	NullPointerException, IllegalArgumentException	{
		
		// Tab index -1 means none, which is valid only for types that do not require a tab index.
		this(type, fieldName, -1);
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public SimpleFormTableCellComponent(
		FormTableCellComponentType	compType,
		String						fieldName,
		int							tabIndex
		) throws	NullPointerException, IllegalArgumentException	{
		
		// Validate parameter values and set property values.
		if	(compType == null)	{
			// The type is checked first because both checks that follow call methods on it.
			throw	new NullPointerException(
		"The specified FormTableCellComponentType cannot be null.");
			}
		// A field name must be given exactly when the type requires one. A null name with a type
		// that requires one throws, and so does any name with a type that does not. Only null
		// counts as absent, so an empty string counts as given.
		if	((fieldName == null) == compType.isFieldNameRequired())	{
			throw	new IllegalArgumentException(
		"The specified FormTableCellComponentType "
			+	(compType.isFieldNameRequired() ? "requires " : "does not require ")
			+
		"a field name, but "
			+	((fieldName == null) ? "none " : "one ")
			+	"has been specified.  type=[ " + compType
			+	" ], fieldName=[ " + fieldName + " ]");
			}
		// Same rule for the tab index, where any negative number counts as none. For example, a
		// type that requires a tab index rejects -3, and a type that does not require one rejects
		// 0.
		if	((tabIndex < 0) == compType.isTabIndexRequired())	{
			throw	new IllegalArgumentException(
		"The specified FormTableCellComponentType "
			+	(compType.isTabIndexRequired() ? "requires " : "does not require ")
			+
		"a tab index, but "
			+	((tabIndex < 0) ? "none " : "one ")
			+	"has been specified.  type=[ " + compType
			+	" ], tabIndex=[ " + tabIndex + " ]");
			}
		this.compType = compType;
		this.fieldName = fieldName;
		// Every negative value is stored as -1, so -5 becomes -1 and getTabIndex reports only one
		// value for none.
		this.tabIndex = (tabIndex  < 0) ? -1 : tabIndex;
		}

	
	//========================================================================
	// FormTableCellComponent Inteface Methods Implementation
	//========================================================================

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String getFieldName()	{
		return fieldName;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public int getTabIndex()	{
		return tabIndex;
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public FormTableCellComponentType getType()	{
		return compType;
		}
	

	//========================================================================
	// Object Intefce Overrides Implementation
	//========================================================================

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public boolean equals(
		Object	o
		)	{
		
		if	(o == null)	{
			return false;
			}
		if	(this == o)	{
			return true;
			}
		if	(getClass() != o.getClass())	{
			return false;
			}
		
		SimpleFormTableCellComponent	comp;
		String							fieldName1;
		String							fieldName2;
		
		comp = (SimpleFormTableCellComponent)o;
		
		// Types are compared by reference, so only the same type instance matches.
		if	(getType() != comp.getType())	{
			return false;
			}
		
		if	(getTabIndex() != comp.getTabIndex())	{
			return false;
			}
		
		fieldName1 = getFieldName();
		fieldName2 = comp.getFieldName();
		return
			(fieldName1 == null) ? fieldName2 == null :
					fieldName1.equals(fieldName2);
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public int hashCode()	{
		int					hash;
		FormTableCellComponentType	type;
		String				fieldName;
		
		// Starts from the tab index, so a component without one begins at -1. It then XORs in the
		// type and field name hashes, the same fields equals compares.
		hash = getTabIndex();
		
		type = getType();
		hash ^= (type == null) ? 0 : type.hashCode();
		
		fieldName = getFieldName();
		hash ^= (fieldName == null) ? 0 : fieldName.hashCode();
		
		return hash;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		buf.append("class=[ ").append(getClass().getName());
		buf.append(" ], fieldName=[ ").append(getFieldName());
		buf.append(" ], tabIndex=[ ").append(getTabIndex());
		buf.append(" ], componentType=[ ").append(getType());
		buf.append(" ]");
		return buf.toString();
		}
	}
