package com.norvono.app.console.dataquality;

/**
 * This is a bean interface; instances come from FACTORY, built from the two maps prepared in
 * Initializer.
 */
public interface SingleFunctionRuleData
    extends com.norvono.core.beans.DynamicBean, java.io.Serializable
{    
    //=======================================================================
    //--Initializer
    //=======================================================================
    
    static class Initializer
    {
        /**
         * <p>A collection of instantiable constructor calls, keyed by the
         * property name.</p>
         */
        private static final java.util.Map HANDLE_CTOR_MAP;
        
        /**
         * <p>A collection of initial values, keyed by the property name.</p>
         */
        private static final java.util.Map INITIAL_VALUE_MAP;
        
        /**
         * This class only holds the two maps and is never instantiated.
         */
        private Initializer()
        {
        }
        
        /**
         * The maps are built in a nested class because an interface cannot have a static block of
         * its own.
         */
        static
        {
            final java.util.Map hcMap = new java.util.HashMap();
            final java.util.Map ivMap = new java.util.HashMap();
            
            try
            {
                // ruleID and functionNumber share this constructor call, built with 0 and true.
                final com.norvono.core.reflect.ConstructorCall ZERO_CTOR =
                    new com.norvono.core.reflect.ConstructorCall(
                        com.norvono.core.handle.IntegerHandle.class,
                        new Class[]{ int.class, boolean.class },
                        new Object[]{ new Integer( 0 ), Boolean.TRUE } );
                
                // parameterNumber alone gets a handle built with -1.
                final com.norvono.core.reflect.ConstructorCall NEG_CTOR =
                    new com.norvono.core.reflect.ConstructorCall(
                        com.norvono.core.handle.IntegerHandle.class,
                        new Class[]{ int.class, boolean.class },
                        new Object[]{ new Integer( -1 ), Boolean.TRUE } );
                
                hcMap.put( "ruleID", ZERO_CTOR );
                hcMap.put( "functionNumber", ZERO_CTOR );
                hcMap.put( "parameterNumber", NEG_CTOR );
                
                // Each property has an entry whose initial value is null.
                ivMap.put( "ruleID", null );
                ivMap.put( "functionNumber", null );
                ivMap.put( "parameterNumber", null );
            }
            catch ( Exception ex )
            {
                ex.printStackTrace();
                throw( new ExceptionInInitializerError( ex ) );
            }
            finally
            {
                // Assigning in finally makes both static finals definitely assigned on every path.
                // On failure, the maps are still set and then the ExceptionInInitializerError
                // propagates.
                HANDLE_CTOR_MAP = java.util.Collections
                    .unmodifiableMap( hcMap );
                INITIAL_VALUE_MAP = java.util.Collections
                    .unmodifiableMap( ivMap );
            }
        }
    }
    
    //=======================================================================
    //--Static factory implementation
    //=======================================================================
    
    public static final com.norvono.core.beans.BeanProxyFactory FACTORY =
        new com.norvono.core.beans.SimpleBeanProxyFactory(
            SingleFunctionRuleData.class,
            Initializer.INITIAL_VALUE_MAP, Initializer.HANDLE_CTOR_MAP );
    
    
    //=======================================================================
    //--Property accessors
    //=======================================================================
    
    /**
     * <p>Returns the rule number for this rule.</p>
     */
    public int getRuleID();
    
    /**
     * <p>Returns the type of data quality rule validation type associated this 
     * validation rule data.</p>
     */
    public SingleFunctionValidation getValidation();
    
    /**
     * <p>Returns the function number associated this validation rule data.</p>
     */
    public int getFunctionNumber();
    
    /**
     * <p>Returns the parameter number associated this validation rule
     * data.</p>
     */
    public int getParameterNumber();
    
    /** 
     * <p>Returns the value to use when validating a single-function data 
     * quality rule.  The actual meaning of this value will depend on the type 
     * of data quality rule type specified in the {@link #getValidation()} 
     * property.</p>
     */
    public java.lang.String getRuleValue();
    
    /**
     * <p>Returns the data quality rule violation severity.</p>
     */
    public ViolationSeverity getViolationSeverity();
    
    
    
    
}
