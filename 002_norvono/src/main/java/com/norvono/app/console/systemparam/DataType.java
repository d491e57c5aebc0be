/*
 * Defines a fixed set of four value kinds for system parameters, each with a string key and a
 * numeric id, and checks whether a text value fits a kind. The constants are created first and the
 * provider after them; every lookup and find call goes through that provider. validateValue
 * switches on the numeric id and throws ValidationException when the text does not parse as its
 * kind requires. Null or empty text passes for every kind.
 */
package com.norvono.app.console.systemparam;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * An enumerated-constant-like type-safe enumeration class with ID specifies
 * the allowable set of values for the {@link SystemParam} class.
 */
public final class DataType extends EnumeratedConstant {

    public static final DataType STRING = new DataType("STRING", 0);
    public static final String STRING_KEY = "STRING";
    public static final int STRING_ID = 0;

    public static final DataType INTEGER = new DataType("INTEGER", 1);
    public static final String INTEGER_KEY = "INTEGER";
    public static final int INTEGER_ID = 1;

    public static final DataType DECIMAL = new DataType("DECIMAL", 2);
    public static final String DECIMAL_KEY = "DECIMAL";
    public static final int DECIMAL_ID = 2;

    public static final DataType BOOLEAN = new DataType("BOOLEAN", 3);
    public static final String BOOLEAN_KEY = "BOOLEAN";
    public static final int BOOLEAN_ID = 3;

    /**
     * Static fields initialize in text order, so this line must stay below the four constants for
     * them to exist when the provider is built.
     */
    private static final EnumerationProvider PROVIDER = sealEnumeration(DataType.class);

    /**
     * The private constructor keeps the set limited to the constants declared here.
     */
    private DataType(String objName, int objID) {
        super(objName, objID);
    }

    /**
     * Return the shared <code>EnumerationProvider</code> instance used
     * by this class.
     *
     * @return  a <code>DataType</code> provider instance
     */
    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    public static DataType lookup(String theName) {
        return (DataType) PROVIDER.lookup(theName);
    }

    public static DataType lookup(int theID) {
        return (DataType) PROVIDER.lookup(theID);
    }

    /**
     * Unlike lookup, find declares IllegalArgumentException for a name that does not match.
     */
    public static DataType find(String theName) throws NullPointerException, IllegalArgumentException {
        return (DataType) PROVIDER.find(theName);
    }

    public static DataType find(int theID) throws IllegalArgumentException {
        return (DataType) PROVIDER.find(theID);
    }

    public void validateValue(String theValue) throws ValidationException {

        // Null values are considered OK
        if (theValue == null || theValue.equals("")) return;

        // Each case compares against an *_ID constant, so those ids must stay equal to the numbers
        // passed to the constructors above.
        switch (getNumericID()) {
            case STRING_ID:
                // Nothing to be checked for this data type
                break;

            case INTEGER_ID:
                // Check for a valid integer value
                try {
                    // BigInteger has no size limit, so a thirty-digit value passes even though it
                    // overflows long, while "1.5" fails.
                    new BigInteger(theValue);
                } catch (NumberFormatException e) {
                    throw new ValidationException("Not a valid INTEGER value: " + theValue);
                }
                break;

            case DECIMAL_ID:
                // Check for a valid decimal value
                try {
                    // BigDecimal also accepts exponent notation, so "1E3" passes as well as
                    // "12.50".
                    new BigDecimal(theValue);
                } catch (NumberFormatException e) {
                    throw new ValidationException("Not a valid DECIMAL value: " + theValue);
                }
                break;

            case BOOLEAN_ID:
                // Check For One Or Zero
                try {
                    // parseInt accepts a sign, so "+1" and "-0" pass as 1 and 0, while "true"
                    // fails with NumberFormatException.
                    int valueChooser = Integer.parseInt(theValue);
                    switch (valueChooser) {
                        case 0: break;
                        case 1: break;
                        // This is not a NumberFormatException, so it passes through the catch
                        // below unchanged.
                        default: throw new ValidationException("Not a valid BOOLEAN value (must be 0 or 1): " + theValue);
                    }
                } catch (NumberFormatException e) {
                    throw new ValidationException("Not a valid BOOLEAN value (must be 0 or 1): " + theValue);
                }
                break;
        }
    }
}
