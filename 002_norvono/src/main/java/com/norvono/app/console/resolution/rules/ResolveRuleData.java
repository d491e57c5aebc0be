/*
 * Declares the settings of a resolution rule as bean accessors and builds FACTORY, a
 * SimpleBeanProxyFactory for this interface, from two maps prepared by the nested Initializer.
 * Evaluating FACTORY reads Initializer's maps, which runs Initializer's static block first. That
 * block builds value ranges, wraps each handle class constructor and its arguments in a
 * ConstructorCall, and maps property names both to those calls and to initial values. The Class
 * objects needed along the way are cached in ResolveRuleDataClassLookup's static fields, which all
 * expressions here share.
 */
package com.norvono.app.console.resolution.rules;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;
import com.norvono.core.math.DoubleBound;
import com.norvono.core.math.DoubleRange;
import com.norvono.core.math.IntegerBound;
import com.norvono.core.math.IntegerRange;
import com.norvono.core.reflect.ConstructorCall;
import com.norvono.core.util.BoundType;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public interface ResolveRuleData extends DynamicBean, Serializable {
    /**
     * Interface fields are implicitly public static final, so one factory serves every use of this
     * interface. Its arguments are the interface's own Class, fetched once and cached, then the
     * initial value map, then the handle constructor map.
     */
    static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(
            ResolveRuleDataClassLookup.resolveRuleDataClass ==
                    null ?
                    ResolveRuleDataClassLookup.resolveRuleDataClass =
                    ResolveRuleDataClassLookup.classForName("com.norvono.app.console.resolution.rules.ResolveRuleData") :
                    ResolveRuleDataClassLookup.resolveRuleDataClass,
            Initializer.INITIAL_VALUE_MAP,
            Initializer.HANDLE_CTOR_MAP);

    /**
     * Each get/set pair declares one property, and the keys in Initializer's maps, such as ruleID
     * or LASScoreThreshold, match these accessor names without their prefix.
     */
    public int getRuleID();
    public void setRuleID(final int ruleID);

    public int getResolutionConfigID();
    public void setResolutionConfigID(final int resolutionConfigID);

    public int getPriority();
    public void setPriority(final int priority);

    public String getDescription();
    public void setDescription(final String description);

    public int getResolutionConfidence();
    public void setResolutionConfidence(final int resolutionConfidence);

    public int getRelationConfidence();
    public void setRelationConfidence(final int relationConfidence);

    public boolean isCausingResolve();
    public void setCausingResolve(final boolean causingResolve);

    public boolean isDenialEnabled();
    public void setDenialEnabled(final boolean denialEnabled);

    public boolean isAttributeDenialEnabled();
    public void setAttributeDenialEnabled(final boolean attributeDenialEnabled);

    public NamePrecisionThreshold getNamePrecisionThreshold();
    public void setNamePrecisionThreshold(
            final NamePrecisionThreshold namePrecisionThreshold);

    /**
     * The given-name, surname and full-name thresholds each get an IntegerHandle built with -1 and
     * the range -1 to 100 inclusive, and the string "0" as initial value in Initializer.
     */
    public int getGivenNameConfidenceThreshold();
    public void setSurnameConfidenceThreshold(
            final int surnameConfidenceThreshold)
            throws IllegalArgumentException;

    public int getSurnameConfidenceThreshold();
    public void setGivenNameConfidenceThreshold(
            final int givenNameConfidenceThreshold)
            throws IllegalArgumentException;

    public int getFullNameConfidenceThreshold();
    public void setFullNameConfidenceThreshold(
            final int fullNameConfidenceThreshold)
            throws IllegalArgumentException;

    public MatchCountThreshold getUniqueNumberThreshold();
    public void setUniqueNumberThreshold(
            final MatchCountThreshold uniqueNumberThreshold);

    public MatchCountThreshold getOtherNumberThreshold();
    public void setOtherNumberThreshold(
            final MatchCountThreshold otherNumberThreshold);

    public MatchCountThreshold getCloseNumberThreshold();
    public void setCloseNumberThreshold(
            final MatchCountThreshold closeNumberThreshold);

    public MatchCountThreshold getAttributeThreshold();
    public void setAttributeThreshold(
            final MatchCountThreshold attributeThreshold);

    public AddressPrecisionThreshold getAddressPrecisionThreshold();
    public void setAddressPrecisionThreshold(
            final AddressPrecisionThreshold addressPrecisionThreshold);

    public MatchCountThreshold getApproximateAddressThreshold();
    public void setApproximateAddressThreshold(
            final MatchCountThreshold approximateAddressThreshold);


    public MatchCountThreshold getProximityThreshold();
    public void setProximityThreshold(
            final MatchCountThreshold proximityThreshold);

    public MatchCountThreshold getEmailAddressThreshold();
    public void setEmailAddressThreshold(
            final MatchCountThreshold emailAddressThreshold);


    /**
     * Its handle comes from gte0IntegerHandleCtor, the same call used for the id, priority and
     * confidence properties.
     */
    public int getDateOfBirthThreshold();
    public void setDateOfBirthThreshold(
            final DateOfBirthThreshold dateOfBirthThreshold);





    /**
     * Backed by a DoubleHandle that starts at 0 and is given the range 0 to 1, with both ends
     * inclusive.
     */
    public double getLASScoreThreshold();
    public void setLASScoreThreshold( final double lASScoreThreshold );

    public SummaryCountThreshold getSummaryDataThreshold();
    public void setSummaryDataThreshold(
            final SummaryCountThreshold summaryDataThreshold);

    public SummaryCountThreshold getSummaryThreshold();
    public void setSummaryThreshold(final SummaryCountThreshold summaryThreshold);

    /**
     * Member classes of an interface are implicitly public and static; this one only holds the two
     * maps FACTORY needs, built once when the class is initialized.
     */
    static class Initializer {
        /**
         * Property name to the ConstructorCall for the handle that backs that property; properties
         * not listed, such as namePrecisionThreshold or the MatchCountThreshold ones, have no
         * entry.
         */
        private final static Map HANDLE_CTOR_MAP;
        /**
         * Property name to initial value: null for the ids, priority, confidences and flags, and
         * the string "0" for the three name confidence thresholds.
         */
        private final static Map INITIAL_VALUE_MAP;

        static {
            // Filled through these local HashMaps, which are published only wrapped as
            // unmodifiable in the finally block, so the maps FACTORY receives cannot be changed
            // through the references it gets.
            final HashMap handleCtorMap = new HashMap();
            final HashMap initialValueMap = new HashMap();

            try {

// Ranges

                final DoubleRange score0asDayto1asDay =
                        new DoubleRange(
                                new DoubleBound(
                                        0D, BoundType.INCLUSIVE),
                                new DoubleBound(
                                        1D, BoundType.INCLUSIVE));
                // Lower bound 0 inclusive, with null passed as the upper bound.
                final IntegerRange gte0 =
                        new IntegerRange(
                                new IntegerBound(
                                        0, BoundType.INCLUSIVE),
                                null);
                // Spans -1 to 100 inclusive, so the starting value -1 passed by
                // conf0asDayto100asDayFlagIntegerHandleCtorByRange falls inside it.
                final IntegerRange conf0asDayto100asDay =
                        new IntegerRange(
                                new IntegerBound(
                                        -1, BoundType.INCLUSIVE),
                                new IntegerBound(
                                        100, BoundType.INCLUSIVE));

// Constructor calls

                final ConstructorCall gte0IntegerHandleCtor =
                        new ConstructorCall(
                                ResolveRuleDataClassLookup.integerHandleClass ==
                                        null ?
                                        ResolveRuleDataClassLookup.integerHandleClass =
                                        ResolveRuleDataClassLookup.classForName("com.norvono.core.handle.IntegerHandle") :
                                        ResolveRuleDataClassLookup.integerHandleClass,
                                new Class[] { int.class, boolean.class },
                                new Object[] { new Integer(0), Boolean.TRUE });

                final ConstructorCall gte0IntegerHandleCtorByRange =
                        new ConstructorCall(
                                ResolveRuleDataClassLookup.integerHandleClass ==
                                        null ?
                                        ResolveRuleDataClassLookup.integerHandleClass =
                                        ResolveRuleDataClassLookup.classForName("com.norvono.core.handle.IntegerHandle") :
                                        ResolveRuleDataClassLookup.integerHandleClass,
                                new Class[] { int.class,
                                        ResolveRuleDataClassLookup.integerRangeClass ==
                                                null ?
                                                ResolveRuleDataClassLookup.integerRangeClass =
                                                ResolveRuleDataClassLookup.classForName("com.norvono.core.math.IntegerRange") :
                                                ResolveRuleDataClassLookup.integerRangeClass },
                                new Object[] { new Integer(0), gte0 });

                // Each ConstructorCall names a handle class, the parameter types of the
                // constructor to use and the arguments; here that is DoubleHandle(double,
                // DoubleRange) with 0.0 and the range from 0 to 1.
                final ConstructorCall score0asDayto1asDayDoubleHandleCtorByRange =
                        new ConstructorCall(
                                ResolveRuleDataClassLookup.doubleHandleClass ==
                                        null ?
                                        ResolveRuleDataClassLookup.doubleHandleClass =
                                        ResolveRuleDataClassLookup.classForName("com.norvono.core.handle.DoubleHandle") :
                                        ResolveRuleDataClassLookup.doubleHandleClass,
                                new Class[] { double.class,
                                        ResolveRuleDataClassLookup.doubleRangeClass ==
                                                null ?
                                                ResolveRuleDataClassLookup.doubleRangeClass =
                                                ResolveRuleDataClassLookup.classForName("com.norvono.core.math.DoubleRange") :
                                                ResolveRuleDataClassLookup.doubleRangeClass },
                                new Object[] { new Double(0), score0asDayto1asDay });

                // BooleanHandle built with two booleans, false then true; the same call object
                // backs all three flag properties.
                final ConstructorCall booleanHandleCtor =
                        new ConstructorCall(
                                ResolveRuleDataClassLookup.booleanHandleClass ==
                                        null ?
                                        ResolveRuleDataClassLookup.booleanHandleClass =
                                        ResolveRuleDataClassLookup.classForName("com.norvono.core.handle.BooleanHandle") :
                                        ResolveRuleDataClassLookup.booleanHandleClass,
                                new Class[] { boolean.class, boolean.class },
                                new Object[] { Boolean.FALSE, Boolean.TRUE });

                // Reuses integerHandleClass and integerRangeClass, which the earlier calls have
                // already cached, and passes int -1 together with the range from -1 to 100.
                final ConstructorCall conf0asDayto100asDayFlagIntegerHandleCtorByRange =
                        new ConstructorCall(
                                ResolveRuleDataClassLookup.integerHandleClass ==
                                        null ?
                                        ResolveRuleDataClassLookup.integerHandleClass =
                                        ResolveRuleDataClassLookup.classForName("com.norvono.core.handle.IntegerHandle") :
                                        ResolveRuleDataClassLookup.integerHandleClass,
                                new Class[] { int.class,
                                        ResolveRuleDataClassLookup.integerRangeClass ==
                                                null ?
                                                ResolveRuleDataClassLookup.integerRangeClass =
                                                ResolveRuleDataClassLookup.classForName("com.norvono.core.math.IntegerRange") :
                                                ResolveRuleDataClassLookup.integerRangeClass },
                                new Object[] { new Integer(-1), conf0asDayto100asDay });

// "Handle" constructor map

                handleCtorMap.put("resolutionConfigID", gte0IntegerHandleCtor);
                // The five int properties resolutionConfigID, ruleID, priority and both
                // confidences share gte0IntegerHandleCtor, which passes int 0 and boolean true
                // instead of a range.
                handleCtorMap.put("ruleID", gte0IntegerHandleCtor);
                handleCtorMap.put("priority", gte0IntegerHandleCtor);
                handleCtorMap.put("resolutionConfidence",
                        gte0IntegerHandleCtor);
                handleCtorMap.put("relationConfidence", gte0IntegerHandleCtor);
                handleCtorMap.put("causingResolve", booleanHandleCtor);
                handleCtorMap.put("denialEnabled", booleanHandleCtor);
                handleCtorMap.put("attributeDenialEnabled", booleanHandleCtor);
                // The key keeps the leading capitals from getLASScoreThreshold.
                handleCtorMap.put("LASScoreThreshold",
                        score0asDayto1asDayDoubleHandleCtorByRange);
                handleCtorMap.put("dateOfBirthThreshold",
                        gte0IntegerHandleCtor);
                handleCtorMap.put("givenNameConfidenceThreshold",
                        conf0asDayto100asDayFlagIntegerHandleCtorByRange);
                handleCtorMap.put("surnameConfidenceThreshold",
                        conf0asDayto100asDayFlagIntegerHandleCtorByRange);
                handleCtorMap.put("fullNameConfidenceThreshold",
                        conf0asDayto100asDayFlagIntegerHandleCtorByRange);

// Initial Values map

                initialValueMap.put("resolutionConfigID", null);
                initialValueMap.put("ruleID", null);
                initialValueMap.put("priority", null);
                initialValueMap.put("resolutionConfidence", null);
                initialValueMap.put("relationConfidence", null);
                initialValueMap.put("causingResolve", null);
                initialValueMap.put("denialEnabled", null);
                initialValueMap.put("attributeDenialEnabled", null);
                // HashMap accepts null values, so the null entries above are still present as
                // keys; only these three name thresholds get a non-null value, the string "0".
                initialValueMap.put("givenNameConfidenceThreshold", "0");
                initialValueMap.put("surnameConfidenceThreshold", "0");
                initialValueMap.put("fullNameConfidenceThreshold", "0");

            } catch(Exception e) {
                // Prints the trace, then wraps the exception in ExceptionInInitializerError; after
                // that the language makes any later use of Initializer fail with
                // NoClassDefFoundError.
                e.printStackTrace();

                throw(new ExceptionInInitializerError(e));
            } finally {
                // Runs whether the block succeeded or threw, so each blank final static field is
                // assigned exactly once on either path, as the compiler requires.
                HANDLE_CTOR_MAP = Collections.unmodifiableMap(handleCtorMap);
                INITIAL_VALUE_MAP = Collections.unmodifiableMap(initialValueMap);
            }
        }

        /**
         * Private and empty, since the class is used only for its static maps.
         */
        private Initializer() {
            // do nothing.
        }

    }
}
