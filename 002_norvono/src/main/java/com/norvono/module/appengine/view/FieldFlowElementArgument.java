package com.norvono.module.appengine.view;

import java.io.Serializable;

/**
 * A simple instances of this class store a field name together with a
 * desired tab index.  This class is used to simplify the parse and
 * formatting operations for flow element arguments.<P>
 *
 * NOTE: This class is immutable.  Once initialized, all of the values
 *       associated with the object are not allowed to change.<P>
 *
 * NOTE: The definition of the equals(Object) method must be consistent
 *       with the {@link #hashCode()} method.
 *
 * @see #equals(Object)
 * @see #hashCode()
 */
public class FieldFlowElementArgument
	implements Serializable
{

	/*================================================================================
	 * Fields
	 *--------------------------------------------------------------------------------
	 * @Immutable Instance Fields
	 *================================================================================*/

	//
	//  Constructor-initialized Values
	//
    /**
     * @Immutable Stores the field name for this object.  This field name
     * is required when the object is initialized and it must never change
     * after this time.
     *
     * @see #getFieldName
     */
    private String fieldName;

    /**
     * @Immutable Stores the tab index that is desired for the field
     * name.
     *
     * @see #getFieldName
     * @see #getTabIndex
     */
    private int tabIndex = -1;

    /*================================================================================
     * Constructors
     *================================================================================*/

    /**
     * Immutably constructs a new instance of this class from
     * the specified field name.  This is a shortcut to using the
     * two-parameter constructor version with a tab index of -1.
     *
     * @param fieldName The field name for from which this object
     *                  is to be constructed.
     */
    public FieldFlowElementArgument( final String fieldName )
	                                throws NullPointerException
    {
	    // -1 is the "no tab index" marker that getTabIndex and toString test for.
	    this( fieldName, -1 );
    }  //  end CONSTRUCTOR: FieldFlowElementArgument(String)

    /**
     * Immutably constructs a new instance of this class from
     * the specified field name and optional tab index.
     *
     * @param fieldName The field name for from which this object
     *                  is to be constructed.
     * @param idx The tab index that should be used to position this
     *            field relative to others on the parent flow
     *            component.  If this parameter is less than zero,
     *            then no tab index will be used for this field.
     */
    public FieldFlowElementArgument( final String fieldName, final int idx )
	                                throws NullPointerException
    {

    	//  Store the identifier values in local fields.
        //
        this.fieldName = fieldName;
        // Every negative index is stored as -1. So (name, -5) equals (name, -1), and toString then
        // prints the field name alone. fieldName is stored as given, null included.
        this.tabIndex = ( idx < 0 ? -1 : idx );

    }  //  end CONSTRUCTOR: FieldFlowElementArgument(String,int)

    /*================================================================================
     * Accessor Methods
     *================================================================================*/

    /**
     * Simple accessor method for returning the field name for
     * this object.
     *
     * @return This object's field name.
     *
     * @see #getTabIndex
     */
    public String getFieldName()
    {
		return this.fieldName;
	}  //  end METHOD: getFieldName()

    /**
     * Simple accessor method for returning the tab index for
     * this object.
     *
     * @return This object's tab index, or minus one if a request
     *         was made to suppress the tab index on the field in
     *         question.
     *
     * @see #getFieldName
     */
    public int getTabIndex()
    {
		return this.tabIndex;
	}  //  end METHOD: getTabIndex()

    /*================================================================================
     * Core Methods
     *================================================================================*/

    /**
     * Returns whether or not the specified object has the same field name
     * and tab index.<P>
     *
     * @param obj The object to which the current instance is being
     *            compared.
     * @return If the specified object has the same field name
     *         and tab index as the current object, then <CODE>true</CODE>
     *         is returned.  If the specified object is <CODE>null</CODE> or
     *         if it is not an instance of this particular class, then <CODE>false</CODE>
     *         is returned.  If the specified object has a different field name
     *         or tab index from the current object, then <CODE>false</CODE> is returned.
     */
    public boolean equals( final Object obj )
    {

    	//  Return whether or not the specified object is equivalent to
        //  the current object.  The specified object must be a non-<CODE>null</CODE>
        //  instance of this class.
    	//
        if ( obj == null )
        {
            // Null never equals an instance. This check must come before obj.getClass() is called.
            return false;
        }  //  end IF ( OBJ == NULL )
        else if ( this == obj )
        {
            return true;
        }  //  end ELSE IF ( THIS == OBJ )
        else if ( this.getClass() != obj.getClass() )
        {
            // Exact class comparison keeps equals symmetric: a subclass instance never equals a
            // base instance.
            return false;
        }  //  end ELSE IF ( THIS.GETCLASS() != OBJ.GETCLASS() )

        //  Cast the object to the other type and return whether or not all
        //  of the fields match.
    	//
        final FieldFlowElementArgument other =
            (FieldFlowElementArgument) obj;
        // The null-safe name comparison matches the null handling in hashCode, keeping the two
        // consistent.
        return ( ( this.getTabIndex() == other.getTabIndex() )
                 &&
                 ( this.getFieldName() == null
                   ? ( other.getFieldName() == null )
                   : this.getFieldName().equals( other.getFieldName() ) ) );
    }  //  end METHOD: equals(Object)

    /**
     * Returns a hash code for this object that will be equivalent for
     * two distinct objects that contain the same identifier information.
     * The hash code computed by this method is the tab index, exclusive-ORed
     * with the hash code of the field name if there is one.
     *
     * @return The tab index exclusive-ORed with the hash code of the field
     *         name stored in the current object.
     *
     * @see #getFieldName
     * @see #getTabIndex
     */
    public int hashCode()
    {

    	//  Combine the tab index with the hash code of the field name
        //  for the returned result.
    	//
        int hash = this.getTabIndex();
		if ( this.getFieldName() != null )
		{
		    // For name "a" (hashCode 97) and tab index 2, the hash is 97 ^ 2 = 99. With no tab
		    // index it is -1 ^ 97 = -98.
		    hash ^= this.getFieldName().hashCode();
		}  //  end IF ( THIS.GETFIELDNAME() != NULL )

		return hash;
	}  //  end METHOD: hashCode()

    /**
     * Returns a string representation of this object.  This is simply
     * the field name of this object in the typical case.  If a tab
     * index was requested, then the tab index will be appended to the
     * field name following a colon (e.g., '&lt;NAME&gt;:&lt;COUNTER&gt;'
     * where &lt;NAME&gt; is the field name value and &lt;COUNTER&gt;
     * is the tab index value).
     *
     * @return A string representation of this object.
     */
    public String toString()
    {

    	//  If the tab index does not need to be appended, then we just
        //  return the field name.  Otherwise, we use a string buffer to
        //  create a concatenation.
    	//
        return ( this.getTabIndex() < 0
                 ? this.getFieldName()
                 : new StringBuffer().append( this.getFieldName() )
                      .append( ':' )
                      .append( this.getTabIndex() )
                      .toString() );

	}  //  end METHOD: toString()

    /*================================================================================
     * Factory Methods
     *================================================================================*/

    /**
     * Creates and returns a new immutable identifier based on the
     * contents of the specified raw string identifier.  The contents
     * include the field name together with a possible tab index, in which
     * case the arguments are separated by a colon (e.g.,
     * '&lt;NAME&gt;:&lt;COUNTER&gt;'.  If a tab index is specified,
     * then it must be greater than or equal to zero.
     *
     * @param identifier The string from which the identifier is to be
     *                   created.
     * @return A new immutable identifier extracted from the specified
     *         non-<CODE>null</CODE> string.  The field name is taken from
     *         everything before the first colon (':') character, and the
     *         tab index from everything after it, if present.
     * @exception NullPointerException if the specified string is
     *            <CODE>null</CODE>.
     * @exception IllegalArgumentException if the field name or tab index
     *            values cannot be determined from the specified string, or
     *            if the tab index is specified but is not a non-negative
     *            integer.
     */
    public static FieldFlowElementArgument parse( final String identifier )
    	throws NullPointerException, IllegalArgumentException
    {

    	//  Strip off any surrounding whitespace on the input string.
        //
    	if ( identifier == null )
		{
			// The null check must come before trim, which would otherwise throw without this
			// message.
			throw new NullPointerException(
			                "The specified text cannot be null." );
		}  //  end IF ( IDENTIFIER == NULL )
		// Only the outer whitespace is removed. " name : 3 " gives field name "name " and tab text
		// " 3", which Integer.parseInt rejects.
		final String trimmed = identifier.trim();

        //  Find the colon separator that delimits the field
    	//  name and optional tab index.
        //
    	int colonIdx = trimmed.indexOf( ':' );
		// Without a colon, the whole trimmed text becomes the field name and the tab index stays
		// -1.
		if ( colonIdx < 0 )
		{
		    //  There is no tab index, so we just return an object that
			//  contains the trimmed string as the first component.
			//
		    return new FieldFlowElementArgument( trimmed );
		}  //  end IF ( COLONIDX < 0 )
		else if ( colonIdx == ( trimmed.length() - 1 ) )
		{
		    //  The colon was located at the end of the string, which indicates
			//  that the tab index is missing.  This is considered to be an
			//  error case.
			//
		    throw new IllegalArgumentException(
		                    "The tab index was not specified.  "
			                + "text=[ " + trimmed + " ]" );
		}  //  end IF ( COLONIDX == ( TRIMMED.LENGTH() - 1 ) )

        //  Extract the field name and tab index values.
    	//
		final String      name     = trimmed.substring( 0, colonIdx );
		// Only the first colon splits the text. "a:b:3" gives tab text "b:3", which fails to
		// parse. ":3" is accepted with an empty field name.
		final String      tabIdxS  = trimmed.substring( colonIdx + 1 );
		final int         tabIdx;
		try
		{
		    // Non-numeric text and values outside the int range both throw NumberFormatException
		    // here.
		    tabIdx = Integer.parseInt( tabIdxS );
		}  //  end TRY-CATCH
		catch ( final Exception e )
		{
		    // Any parse failure is turned into IllegalArgumentException that quotes both the tab
		    // text and the full text.
		    throw new IllegalArgumentException(
		                "The tab index was not properly formatted "
			            + "as a non-negative integer.  tabText=[ " + tabIdxS
			            + " ], text=[ " + trimmed + " ]" );
		}  //  end TRY-CATCH

        //  Make sure the tab index is specified as a non-negative
    	//  integer.
        //
    	if ( tabIdx < 0 )
		{
		    // Unlike the constructor, which maps negatives to -1, parse rejects them. "name:-2"
		    // fails, while "name:-0" parses as 0.
		    throw new IllegalArgumentException(
		                    "If the tab index is specified, then it must "
			                + "be a non-negative integer.  tabText=[ "
			                + tabIdxS + " ], text=[ " + trimmed
			                + " ]" );
		}  //  end IF ( TABIDX < 0 )

		//  Return the newly-created object as the result of this method.
		//
		return new FieldFlowElementArgument( name, tabIdx );

	}  //  end METHOD: parse(String)

}  //  end class FieldFlowElementArgument
