/*
 * Defines two kinds of constraint, a numeric range and a set of allowed strings, and checks a
 * value against a constraint string of that kind. As with DataType, the provider is built after
 * the constants and serves lookup and find. validateValue lets null or empty values pass and
 * reports a missing or unparsable constraint as IllegalArgumentException, since that is a setup
 * error rather than a bad value. A value outside the constraint raises ValidationException with
 * message arguments that describe what was allowed.
 */
package com.norvono.app.console.systemparam;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.math.BigDecimalRange;
import com.norvono.core.text.TextUtilities;
import com.norvono.core.util.BoundType;

import java.math.BigDecimal;

public final class ValidationType extends EnumeratedConstant {

    /**
     * Range message flags: ZERO marks an exclusive bound and ONE marks an inclusive bound.
     */
    private static final Integer ZERO = new Integer(0);
    private static final Integer ONE = new Integer(1);

    public static final ValidationType VALUE_RANGE = new ValidationType("VALUE_RANGE", 0);
    public static final String VALUE_RANGE_KEY = "VALUE_RANGE";
    public static final int VALUE_RANGE_ID = 0;

    public static final ValidationType VALUE_SET = new ValidationType("VALUE_SET", 1);
    public static final String VALUE_SET_KEY = "VALUE_SET";
    public static final int VALUE_SET_ID = 1;

    /**
     * This line must stay below the constants so they exist when the provider is built.
     */
    private static final EnumerationProvider PROVIDER = sealEnumeration(ValidationType.class);

    private ValidationType(String objName, int objID) {
        super(objName, objID);
    }

    /**
     * Return the shared <code>EnumerationProvider</code> instance used
     * by this class.
     *
     * @return  a <code>ValidationType</code> provider instance
     */
    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    public static ValidationType lookup(String theName) {
        return (ValidationType) PROVIDER.lookup(theName);
    }

    public static ValidationType lookup(int theID) {
        return (ValidationType) PROVIDER.lookup(theID);
    }

    public static ValidationType find(String theName) throws NullPointerException, IllegalArgumentException {
        return (ValidationType) PROVIDER.find(theName);
    }

    public static ValidationType find(int theID) throws IllegalArgumentException {
        return (ValidationType) PROVIDER.find(theID);
    }

    public void validateValue(String theValue, String theConstraint)
            throws ValidationException, IllegalArgumentException {

        // Null values are considered OK
        if (theValue == null || theValue.equals("")) return;

        // The key, such as "VALUE_RANGE", is used as the prefix in every message below.
        String validationTypeKey = this.getKey();

        // A missing constraint is treated as a configuration error
        if (theConstraint == null || theConstraint.equals("")) {
            // This check runs only after the empty-value return, so an empty value passes even
            // when no constraint is given.
            throw new IllegalArgumentException("Invalid constraints for " + validationTypeKey + ": " + theConstraint);
        }

        switch (this.getNumericID()) {
            case VALUE_RANGE_ID:
                BigDecimalRange range = null;
                try {
                    range = BigDecimalRange.parse(theConstraint);
                } catch (Exception e) {
                    // Any failure from parse, whatever its type, is reported as a constraint
                    // error, not as a bad value.
                    throw new IllegalArgumentException("Invalid constraints for " + validationTypeKey + ": " + theConstraint + ", cause=" + e);
                }
                try {
                    // The catch below takes both a NumberFormatException for non-numeric text and
                    // the ValidationException thrown for an out-of-range number, so both cases
                    // produce the same message and arguments.
                    BigDecimal decimalValue = new BigDecimal(theValue);
                    // Check the value for inclusion in the range
                    if (!range.contains(decimalValue)) {
                        throw new ValidationException();
                    }
                } catch (Exception e) {
                    // The arguments are lower value, lower flag, upper value and upper flag; an
                    // exclusive lower bound of 0 and an inclusive upper bound of 10 give {0, 0,
                    // 10, 1}.
                    Object[] messageArgs = new Object[4];
                    messageArgs[0] = range.getLowerBound().getValue();
                    messageArgs[1] = (range.getLowerBound().getType() == BoundType.EXCLUSIVE) ? ZERO : ONE;
                    messageArgs[2] = range.getUpperBound().getValue();
                    messageArgs[3] = (range.getUpperBound().getType() == BoundType.EXCLUSIVE) ? ZERO : ONE;

                    throw new ValidationException("Invalid value for " + validationTypeKey + "/" + theConstraint + ": " + theValue, messageArgs);
                }
                break;

            case VALUE_SET_ID:
                String[] validValues = null;
                boolean validationSuccessful = false;

                try {
                    validValues = TextUtilities.parseTokens(theConstraint);
                } catch (Exception e) {
                    throw new IllegalArgumentException("Invalid constraints for " + validationTypeKey + ": " + theConstraint + ", cause=" + e);
                }

                // Look for the value in the set
                for (int i = 0; i < validValues.length; i++) {
                    // String.equals matches exactly and is case-sensitive, so "yes" does not match
                    // a token "YES".
                    if (theValue.equals(validValues[i])) {
                        validationSuccessful = true;
                        break;
                    }
                }

                if (!validationSuccessful) {
                    String separator = "";
                    // The capacity is only a starting size; the buffer grows if the joined list is
                    // longer.
                    StringBuffer validSet = new StringBuffer(theConstraint.length() * 2);
                    // The tokens are joined with ", " however the constraint separated them;
                    // tokens A, B and C give "A, B, C".
                    for (int i = 0; i < validValues.length; i++) {
                        validSet.append(separator);
                        validSet.append(validValues[i]);
                        separator = ", ";
                    }
                    // The two arguments are the token count and the joined list, which is 3 and
                    // "A, B, C" in the example above.
                    Object[] messageArgs = new Object[2];
                    messageArgs[0] = new Integer(validValues.length);
                    messageArgs[1] = validSet.toString();

                    throw new ValidationException("Invalid value for " + validationTypeKey + "/" + theConstraint + ": " + theValue, messageArgs);
                }
                break;
        }
    }
}
