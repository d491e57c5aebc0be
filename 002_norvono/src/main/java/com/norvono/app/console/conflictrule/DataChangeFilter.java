package com.norvono.app.console.conflictrule;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * The Data Change Filter enumeration indicates if case candidates in the alert
 * queue should be term'd if the Rule changes.
 *
 */
public final class DataChangeFilter extends EnumeratedConstant
{
    /**
     * Each constant has a matching _KEY string and _ID int equal to its name and ordinal. Those
     * are compile-time constants, so they can be used in switch cases where the object cannot.
     * Keep all three in step when adding a value.
     */
    public static final DataChangeFilter OFF = new DataChangeFilter("OFF", 0);
    public static final String OFF_KEY = "OFF";
    public static final int OFF_ID = 0;
    public static final DataChangeFilter NEW_ER_DATA = new DataChangeFilter("NEW_ER_DATA", 1);
    public static final String NEW_ER_DATA_KEY = "NEW_ER_DATA";
    public static final int NEW_ER_DATA_ID = 1;
    public static final DataChangeFilter SCORE_CHANGE = new DataChangeFilter("SCORE_CHANGE", 2);
    public static final String SCORE_CHANGE_KEY = "SCORE_CHANGE";
    public static final int SCORE_CHANGE_ID = 2;

    /**
     * Returns an enumeration provider for DataChangeFilter obects. This
     * method doesn't really need to be called as the enumeration
     * constants are public and the only way to pass them is as static
     * variables making it impossible to pass an invalid instance.
     * However, it is left public if a method somehow needs to verify
     * if an Enumerated Constant belongs to a particular enumeration class.
     *
     * @return enumeration provider
     */
    public static EnumerationProvider getProvider()
    {
        return PROVIDER;
    }

    /**
     * The find methods declare IllegalArgumentException, and find(String) also
     * NullPointerException; the lookup methods declare neither.
     */
    public static DataChangeFilter lookup(String key)
    {
        return (DataChangeFilter)PROVIDER.lookup(key);
    }

    public static DataChangeFilter lookup(int id)
    {
        return (DataChangeFilter)PROVIDER.lookup(id);
    }

    public static DataChangeFilter find(String key) throws NullPointerException, IllegalArgumentException
    {
        return (DataChangeFilter)PROVIDER.find(key);
    }

    public static DataChangeFilter find(int id) throws IllegalArgumentException
    {
        return (DataChangeFilter)PROVIDER.find(id);
    }

    /**
     * Private, so the three constants above are the only instances.
     */
    private DataChangeFilter(String name, int ordinal)
    {
        super(name, ordinal);
    }

    /**
     * Static fields initialize in textual order, so this seal runs after OFF, NEW_ER_DATA and
     * SCORE_CHANGE exist. Moving it above them would seal the enumeration before its constants are
     * constructed.
     */
    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(DataChangeFilter.class);
}
