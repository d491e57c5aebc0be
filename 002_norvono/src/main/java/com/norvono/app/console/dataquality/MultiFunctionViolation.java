package com.norvono.app.console.dataquality;

/**
 * <p>Provides information about a multi-function data quality rule violation,
 * including:</p>
 * <ul><li>the associated validation type</li>
 *     <li>any arguments for data quality rule violation message</li>
 *     <li>the data quality rule violation message scope</li>
 *     <li>the data quality rule violation message severity</li></ul>
 */
public class MultiFunctionViolation
    implements java.io.Serializable
{
    //=======================================================================
    //--Compliant data members
    //=======================================================================
    
    /** 
     * <p>Contains the validation type of this data quality rule violation.</p>
     */
    private MultiFunctionValidation validation;

    /** 
     * <p>Contains any arguments for the data quality rule violation 
     * message associated with this violation object.</p>
     */
    private java.util.List messageArgs;
    
    /** 
     * <p>Contains the scope for this data quality rule violation message.</p>
     */
    private ViolationScope scope;
    
    /** 
     * <p>Contains the severity for this data quality rule violation
     * message.</p>
     */
    private ViolationSeverity severity;
    
    
    //=======================================================================
    //--Initialization
    //=======================================================================
    
    /**
     * <p>Generates a new multi-function data quality rule violation.</p>
     * 
     * @param validation      the associated validation rule type (cannot be
     *      null).
     * @param messageArgs  arguments for the data quality rule violation
     *     message associated with this violation object (can be null).
     * @param scope the scope for this data quality rule violation message 
     *     (cannot be null).
     * @param severity the severity for this data quality rule violation 
     *     message (cannot be null).
     * @throws NullPointerException if the specified validation, scope, or 
     *     severity parameters are null (null messageArgs parameters are 
     *     converted to empty lists).
     */
    public MultiFunctionViolation( MultiFunctionValidation validation,
        java.lang.Object[] messageArgs, ViolationScope scope,
        ViolationSeverity severity )
        throws java.lang.NullPointerException
    {
        // All three are checked before any field is set, so a failed construction leaves nothing
        // partly built.
        if ( (validation == null) || (severity == null) ||
            (scope == null) )
        {
            throw( new NullPointerException(
                new StringBuffer()
                    .append( "The specified validation, scope, and severity " )
                    .append( "cannot be null.  " )
                    .append( "validation=[ " ).append( validation )
                    .append( " ], " )
                    .append( "scope=[ " ).append( scope ).append( " ], " )
                    .append( "severity=[ " )
                    .append( severity ).append( " ]" )
                    .toString() ) );
        }
        
        this.validation = validation;
        this.severity = severity;
        this.scope = scope;
        // Null arguments share the immutable empty list, so getMessageArguments never returns
        // null.
        if ( messageArgs == null )
        {
            this.messageArgs = java.util.Collections.EMPTY_LIST;
        }
        else
        {
            // The elements are copied, so later changes to the caller's array do not reach this
            // violation.
            java.util.List tempList 
                = new java.util.ArrayList( messageArgs.length );
            for ( int i = 0; i < messageArgs.length; i++ )
            {
                tempList.add( messageArgs[i] );
            }
            
            // The wrapper stops callers of getMessageArguments from changing the arguments.
            this.messageArgs = java.util.Collections.unmodifiableList( 
                tempList );
        }
    }
    
    
    //=======================================================================
    //--Bean Accessors
    //=======================================================================
    
    /**
     * <p>Returns the validation type of this data quality rule violation.</p>
     */
    public MultiFunctionValidation getValidation()
    {
        return( this.validation );
    }
    
    /** 
     * <p>Returns any arguments for the data quality rule violation message 
     * associated with this violation object.  This object may be empty, but is 
     * never null.</p>
     */
    public java.util.List getMessageArguments()
    {
        return( this.messageArgs );
    }
    
    /**
     * <p>Returns the data quality rule violation message scope.</p>
     */
    public ViolationScope getScope()
    {
        return( this.scope );
    }
    
    /**
     * <p>Returns the data quality rule violation message severity.</p>
     */
    public ViolationSeverity getSeverity()
    {
        return( this.severity );
    }
    
    
    //=======================================================================
    //--Comparison logic
    //=======================================================================
    
    /**
     * <p>Compares this object, for equivalence, to the specified object.  This
     * method returns true if the specified object is of the same class and has
     * the same validation, message arguments, scope and severity as this
     * violation.</p>
     *
     * @param other the object to be compared to this object.
     * @return true if this object is the same as the other argument; false 
     *      otherwise.
     */
    public boolean equals( java.lang.Object other )
    {
        if ( other == null )
        {
            return( false );
        }
        
        if ( this == other )
        {
            return( true );
        }
        
        if ( getClass() != other.getClass() )
        {
            return( false );
        }
        
        // Validation and severity are compared by identity, while arguments and scope use equals.
        // Null arguments and an empty array both become empty lists, which compare equal.
        MultiFunctionViolation value = (MultiFunctionViolation) other;
        
        
        //--Determine if the validation types are equal
        
        if ( getValidation() != value.getValidation() )
        {
            return( false );
        }
        
        
        //--Determine if the message arguments are equal
        
        if ( !getMessageArguments().equals( value.getMessageArguments() ) )
        {
            return( false );
        }
        
        
        //--Determine if the scopes are equal
        
        if ( !getScope().equals( value.getScope() ) )
        {
            return( false );
        }
        
        
        //--Determine if the severities are equal
        
        if ( getSeverity() != value.getSeverity() )
        {
            return( false );
        }
        
        
        //--It is equal
        
        return( true );
    }
    
    
    
    public int hashCode()
    {
        // Equal violations share the same validation and severity and have equal lists and scopes,
        // so XOR of the parts keeps hashCode in line with equals.
        return( getValidation().hashCode() ^
            getMessageArguments().hashCode() ^
            getScope().hashCode() ^
            getSeverity().hashCode() );
    }
    
    
    
    public java.lang.String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        
        buf.append( "class=[ " ).append( this.getClass().getName() );
        buf.append( " ], validation=[ " ).append( getValidation() );
        buf.append( " ], messageArgs=[ " ).append( getMessageArguments() );
        buf.append( " ], scope=[ " ).append( getScope() );
        buf.append( " ], severity=[ " ).append( getSeverity() );
        buf.append( " ]" );
        
        return( buf.toString() );
    }
}
