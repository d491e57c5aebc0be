/*
 * Describes a multi-function rule as a dynamic bean interface and provides one shared factory that
 * builds bean proxies for it. The factory receives the interface's Class object, loaded once
 * through the ClassLiterals cache. It also receives two maps from the nested Initializer: one maps
 * property names to constructor calls for handle objects, the other gives initial values. Reading
 * those maps triggers Initializer's static block, which fills both maps and wraps them as
 * unmodifiable before the factory is built. Getters expose the rule ID, validation, function
 * numbers and their ordering, scope, rule value and violation severity.
 */
package com.norvono.app.console.dataquality;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.SimpleBeanProxyFactory;

/**
 * Interface that describes a rule of the structure found in the
 * DQM processing engine.
 * 
 */

public interface MultiFunctionRuleData
    extends com.norvono.core.beans.DynamicBean,
            java.io.Serializable
{
    /**
     * Factory creating bean proxies for this interface.
     * 
     */

    BeanProxyFactory FACTORY =
        new SimpleBeanProxyFactory(
            (ClassLiterals.multiFunctionRuleDataClass == null ? (ClassLiterals.multiFunctionRuleDataClass = ClassLiterals.loadClass("com.norvono.app.console.dataquality.MultiFunctionRuleData"))
                : ClassLiterals.multiFunctionRuleDataClass),
            Initializer.INITIAL_VALUE_MAP,
            Initializer.HANDLE_CTOR_MAP);

    /**
     * Nested holder whose static maps are initialized the first time the FACTORY initializer reads
     * them.
     */
    static final class Initializer
    {
        /**
         * Keyed by property name; each value is a ConstructorCall that describes how to build the
         * handle for that property.
         */
        private static final java.util.Map HANDLE_CTOR_MAP;
        /**
         * Uses the same property names as the handle map, minus scope, and maps each of them to
         * null.
         */
        private static final java.util.Map INITIAL_VALUE_MAP;

        private Initializer()
        {
        }

        static
        {
            java.util.Map map = new java.util.HashMap();
            java.util.Map map1 = new java.util.HashMap();
            
            try
            {
            // Calls the IntegerHandle constructor with int 0 and boolean true. The same
            // ConstructorCall object is shared by ruleID and functionNumber.
            com.norvono.core.reflect.ConstructorCall
                intHandleCtorCall =
                    new com.norvono.core.reflect.ConstructorCall(
                        (ClassLiterals.integerHandleClass == null ? (ClassLiterals.integerHandleClass = ClassLiterals.loadClass("com.norvono.core.handle.IntegerHandle"))
                            : ClassLiterals.integerHandleClass),
                        new Class[]
                        {
                            Integer.TYPE, Boolean.TYPE
                        },
                        new Object[]
                        {
                            new Integer(0), Boolean.TRUE
                        }
                    );
            
            // Same constructor and argument types, but with -1 as the int argument; only
            // parameterNumber uses it.
            com.norvono.core.reflect.ConstructorCall
                negIntHandleCtorCall =
                    new com.norvono.core.reflect.ConstructorCall(
                        (ClassLiterals.integerHandleClass == null ? (ClassLiterals.integerHandleClass = ClassLiterals.loadClass("com.norvono.core.handle.IntegerHandle"))
                            : ClassLiterals.integerHandleClass),
                        new Class[]
                        {
                            Integer.TYPE, Boolean.TYPE
                        },
                        new Object[]
                        {
                            new Integer(-1), Boolean.TRUE
                        }
                    );
    
            // Given only the class, with no argument types or values, unlike the two IntegerHandle
            // calls.
            com.norvono.core.reflect.ConstructorCall
                scopeHandleCtorCall =
                    new com.norvono.core.reflect.ConstructorCall(
                        (ClassLiterals.validationScopeHandleClass == null ? (ClassLiterals.validationScopeHandleClass = ClassLiterals.loadClass("com.norvono.app.console.dataquality.ValidationScopeHandle"))
                            : ClassLiterals.validationScopeHandleClass)
                    );
    
            map.put("ruleID",               intHandleCtorCall);
            map.put("functionNumber",       intHandleCtorCall);
            map.put("parameterNumber",      negIntHandleCtorCall);
            map.put("scope",                scopeHandleCtorCall);
    
            // Explicit null values keep these three property names present as keys, while scope
            // gets no entry in this map.
            map1.put("ruleID",              null);
            map1.put("functionNumber",      null);
            map1.put("parameterNumber",     null);
            }
            catch(Exception exception)
            {
                // The stack trace is printed and the error rethrown, which makes both Initializer
                // and FACTORY unusable afterward.
                exception.printStackTrace();
                throw new ExceptionInInitializerError(exception);
            }
            finally 
            {
                // Assigned in finally so both final fields are set on every path, including when
                // the try block throws; in that case they hold whatever entries were added before
                // the failure.
                HANDLE_CTOR_MAP =
                    java.util.Collections.unmodifiableMap(map);
    
                INITIAL_VALUE_MAP =
                    java.util.Collections.unmodifiableMap(map1);
            }
        }
    }


    /**
     * Returns the rule ID.
     * 
     */

    public int getRuleID();


    /**
     * Returns the validation performed by this rule.
     * 
     */

    public MultiFunctionValidation getValidation();


    /**
     * Returns the function numbers used by this rule.
     * 
     */

    public java.util.Set getFunctionNumbers();


    /**
     * Returns the function numbers in order.
     * 
     */

    public java.util.SortedMap getOrderedFunctionNumbers();


    /**
     * The function order ranks.
     * 
     */

    public java.util.Map getFunctionOrderRanks();


    /**
     * Returns the validation scope of this rule.
     * 
     */

    public ValidationScope getScope();


    /**
     * Returns the rule value.
     * 
     */

    public String
    getRuleValue();


    /**
     * Returns the severity of violations of this rule.
     * 
     */

    public com.norvono.app.console.dataquality.ViolationSeverity
    getViolationSeverity();
}
