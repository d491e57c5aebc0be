package com.norvono.app.console.dataquality;

/**
 * <p>A key class that identifies a single-function data quality rule.</p>
 */
public class SingleFunctionRuleKey
    implements java.io.Serializable, java.lang.Comparable
{
    //=======================================================================
    //--Compliant data members
    //=======================================================================
    
    /** 
     * <p>Contains the uniquely identifying rule ID field for this DQM rule.</p>
     */
    private int ruleID;
    
    
    //=======================================================================
    //--Initialization
    //=======================================================================

    public SingleFunctionRuleKey( int ruleID )
    {
        // ruleID alone identifies the key and is never changed after construction.
        this.ruleID = ruleID;
    }

   
   
    //=======================================================================
    //--DQM rule identifier public accessors
    //=======================================================================
    
    /**
     * <p>Returns the rule identifier associated with this data quality rule
     * data.</p>
     */
    public int getRuleID()
    {
        return( this.ruleID );
    }
    
    
    //=======================================================================
    //--Comparison logic
    //=======================================================================
    
    /**
     * <p>Compares this object, for equivalence, to the specified object.  This
     * method returns true if the specified object is of the same class and has
     * the same rule identifier as this key.</p>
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
        
        SingleFunctionRuleKey value = (SingleFunctionRuleKey) other;
        
        
        //--Determine if the rule identifiers are equal
        
        if ( this.getRuleID() != value.getRuleID() )
        {
            return( false );
        }
        
        
        //--It is equal
        
        return( true );
    }
    
    
    
    /**
     * The hash is the rule ID itself, so equal keys hash equally.
     */
    public int hashCode()
    {
        return( this.getRuleID() );
    }

    
    
    
    /**
     * A null argument throws NullPointerException and any other type throws ClassCastException;
     * keys are ordered by rule ID.
     */
    public int compareTo( java.lang.Object o ) 
    {
        if ( o == null )
        {
            throw( new java.lang.NullPointerException(
                new StringBuffer()
                    .append( "Can't compare key to null: " )
                    .append( "this=" ).append( this ).toString() ) );
        }
        
        if ( !( o instanceof SingleFunctionRuleKey ) )
        {
            throw(new java.lang.ClassCastException(
                new StringBuffer()
                    .append( "The object being compared must be an instance " )
                    .append( "of this class: " )
                    .append( "this=" ).append( this )
                    .append( ", obj=" ).append( o )
                    .append( ", objClass=" ).append( o.getClass() )
                    .toString() ) );
        }
        
        SingleFunctionRuleKey c2 = (SingleFunctionRuleKey) o;
        // For example, rule 3 against rule 7 gives -4.
        return( this.getRuleID() - c2.getRuleID() );
    }
    

    
    public java.lang.String toString()
    {
        java.lang.StringBuffer buf = new java.lang.StringBuffer();
        
        buf.append( "class=[ " ).append( this.getClass().getName() );
        buf.append( ", ruleID=[" ).append( this.getRuleID() ).append( "]" );
        
        return( buf.toString() );
    }
}
