/*
 * Defines six confirmation and denial types. Each has a string key, an integer ID, a readable
 * description and a confirm value of 1 for a confirmation or -1 for a denial. The constants are
 * created first. PROVIDER is then obtained by sealing the enumeration, and the lookup and find
 * methods delegate to it, accepting either the string key or the integer ID.
 */
package com.norvono.app.console.resolution.confirmations;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * <b>ConfirmDenyType</b> represents an enumerated confirmation or denial
 * type.
 * <P>
 */
public final class ConfirmDenyType extends EnumeratedConstant
{
    /** The confirmation of the date of birth. */
    public static final ConfirmDenyType DOB_CONFIRM
            = new ConfirmDenyType("CONF_DOB", 1, "DOB" +
                    " Confirmation", 1);
    /**
     * These are compile-time copies of the constant's key and ID, usable where a constant
     * expression is needed, such as a switch case. Each pair must stay equal to the arguments
     * passed to the constructor above.
     */
    public static final String DOB_CONFIRM_KEY = "CONF_DOB";
    public static final int DOB_CONFIRM_ID = 1;

    /** The confirmation of miscellaneous unique numbers. */
    public static final ConfirmDenyType UNIQUE_NUM_CONFIRM
            = new ConfirmDenyType("CONF_UNUM", 2,
                    "Unique Number Confirmation", 1);
    public static final String UNIQUE_NUM_CONFIRM_KEY = "CONF_UNUM";
    public static final int UNIQUE_NUM_CONFIRM_ID = 2;

    /** The confirmation of the generation. */
    public static final ConfirmDenyType GENERATION_CONFIRM
            = new ConfirmDenyType("CONF_GEN", 3,
                    "Generation Confirmation", 1);
    public static final String GENERATION_CONFIRM_KEY = "CONF_GEN";
    public static final int GENERATION_CONFIRM_ID = 3;

    /** The denial of the date of birth. */
    public static final ConfirmDenyType DOB_DENY
            = new ConfirmDenyType("DENY_DOB", 4, "DOB" +
                    " Denial", -1);
    public static final String DOB_DENY_KEY = "DENY_DOB";
    public static final int DOB_DENY_ID = 4;

    /** The denial of miscellaneous unique numbers. */
    public static final ConfirmDenyType UNIQUE_NUM_DENY
            = new ConfirmDenyType("DENY_UNUM", 5,
                    "Unique Number Denial", -1);
    public static final String UNIQUE_NUM_DENY_KEY = "DENY_UNUM";
    public static final int UNIQUE_NUM_DENY_ID = 5;

    /** The denial of the generation. */
    public static final ConfirmDenyType GENERATION_DENY
            = new ConfirmDenyType("DENY_GEN", 6,
                    "Generation Denial", -1);
    public static final String GENERATION_DENY_KEY = "DENY_GEN";
    public static final int GENERATION_DENY_ID = 6;

    /**
     * Declared after all six constants because static fields initialize in textual order. Placed
     * above them, sealEnumeration would run before any constant exists.
     */
    private static final EnumerationProvider PROVIDER
            = EnumeratedConstant.sealEnumeration(ConfirmDenyType.class);

    private final String description;

    /**
     * Among the six constants this is 1 for the three confirmations and -1 for the three denials.
     */
    private final int confirmValue;

    /**
     * Private, so the six constants above are the only instances that can exist.
     */
    private ConfirmDenyType(String key, int keyID,
            String description, int confirmValue)
    {
        super(key, keyID);

        this.description = description;

        this.confirmValue = confirmValue;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Indicates whether this type confirms or denies the candidate.
     * @return <code>1</code> if this entity confirms the candidate,
     * <code>-1</code> if it denies.
     */
    public int getConfirmValue () {
        return confirmValue;
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Takes a string key such as "CONF_DOB". The int overload below takes an ID, for example 4 for
     * DOB_DENY. Both cast the provider's result to this type.
     */
    public static ConfirmDenyType lookup(String key) {
        return (ConfirmDenyType) PROVIDER.lookup(key);
    }

    public static ConfirmDenyType lookup(int key) {
        return (ConfirmDenyType) PROVIDER.lookup(key);
    }

    /**
     * Unlike lookup, find declares IllegalArgumentException, and this String form also declares
     * NullPointerException.
     */
    public static ConfirmDenyType find(String key) throws
            NullPointerException, IllegalArgumentException
    {
        return (ConfirmDenyType) PROVIDER.find(key);
    }

    public static ConfirmDenyType find(int key) throws
            IllegalArgumentException
    {
        return (ConfirmDenyType) PROVIDER.find(key);
    }
}
