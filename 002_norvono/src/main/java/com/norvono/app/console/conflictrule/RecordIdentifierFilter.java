package com.norvono.app.console.conflictrule;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * The Record Identifier Filter enumeration filters what type of record identifiers
 * trigger a term alert.
 *
 */
public final class RecordIdentifierFilter extends EnumeratedConstant
{
    /**
     * OFF, NEW_DSRC_ACCT and NEW_DSRC_CODE each pair with a _KEY equal to the name and an _ID
     * equal to the ordinal passed to the constructor. The key and ID fields are compile-time
     * constants, unlike the objects, so switch statements can use them.
     */
    public static final RecordIdentifierFilter OFF = new RecordIdentifierFilter("OFF", 0);
    public static final String OFF_KEY = "OFF";
    public static final int OFF_ID = 0;
    public static final RecordIdentifierFilter NEW_DSRC_ACCT = new RecordIdentifierFilter("NEW_DSRC_ACCT", 1);
    public static final String NEW_DSRC_ACCT_KEY = "NEW_DSRC_ACCT";
    public static final int NEW_DSRC_ACCT_ID = 1;
    public static final RecordIdentifierFilter NEW_DSRC_CODE = new RecordIdentifierFilter("NEW_DSRC_CODE", 2);
    public static final String NEW_DSRC_CODE_KEY = "NEW_DSRC_CODE";
    public static final int NEW_DSRC_CODE_ID = 2;

    /**
     * Returns an enumeration provider for RecordIdentifierFilter obects. This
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

    public static RecordIdentifierFilter lookup(String key)
    {
        return (RecordIdentifierFilter)PROVIDER.lookup(key);
    }

    public static RecordIdentifierFilter lookup(int id)
    {
        return (RecordIdentifierFilter)PROVIDER.lookup(id);
    }

    /**
     * Unlike lookup, find declares IllegalArgumentException, and the String form
     * NullPointerException as well.
     */
    public static RecordIdentifierFilter find(String key) throws NullPointerException, IllegalArgumentException
    {
        return (RecordIdentifierFilter)PROVIDER.find(key);
    }

    public static RecordIdentifierFilter find(int id) throws IllegalArgumentException
    {
        return (RecordIdentifierFilter)PROVIDER.find(id);
    }

    /**
     * The constructor is private, so no instances beyond these constants can be created.
     */
    private RecordIdentifierFilter(String name, int ordinal)
    {
        super(name, ordinal);
    }

    /**
     * This field must stay below the constants. Static initializers run top to bottom, and sealing
     * any earlier would happen before the constants are built.
     */
    private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(RecordIdentifierFilter.class);
}
