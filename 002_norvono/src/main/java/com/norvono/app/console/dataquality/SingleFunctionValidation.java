/*
 * Defines seven validation kinds, each checking one data-quality function call against a rule. All
 * seven are built in the static initializer and handed to EnumeratedConstant.sealEnumeration,
 * whose provider serves lookups by key or numeric id. A caller passes validate the rule, the
 * function call and a map of function meta-data keyed by DQMFunctionKey. validate checks that the
 * rule names this validation, resolves the function's meta-data, fetches the targeted parameter
 * value or values through getParameter, and switches on the numeric id to test each value. Every
 * failing value becomes a SingleFunctionViolation with a message key and arguments.
 */
package com.norvono.app.console.dataquality;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.math.BigDecimalRange;
import com.norvono.core.math.IntegerRange;
import com.norvono.core.text.StringMessageArgument;
import com.norvono.core.text.TextUtilities;
import com.norvono.core.util.BoundType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SingleFunctionValidation extends EnumeratedConstant {

	public static final SingleFunctionValidation REQUIRED;
	public static final String REQUIRED_KEY = "REQUIRED";
	public static final int REQUIRED_ID = 0;

	public static final SingleFunctionValidation TYPE_RESTRICTED;
	public static final String TYPE_RESTRICTED_KEY = "TYPE_RESTRICTED";
	public static final int TYPE_RESTRICTED_ID = 1;

	public static final SingleFunctionValidation VALUE_RANGE;
	public static final String VALUE_RANGE_KEY = "VALUE_RANGE";
	public static final int VALUE_RANGE_ID = 2;

	public static final SingleFunctionValidation LENGTH_RANGE;
	public static final String LENGTH_RANGE_KEY = "LENGTH_RANGE";
	public static final int LENGTH_RANGE_ID = 3;

	public static final SingleFunctionValidation SCOPE_RESTRICTED;
	public static final String SCOPE_RESTRICTED_KEY = "SCOPE_RESTRICTED";
	public static final int SCOPE_RESTRICTED_ID = 4;

	public static final SingleFunctionValidation SCOPE_EXCLUSIVE;
	public static final String SCOPE_EXCLUSIVE_KEY = "SCOPE_EXCLUSIVE";
	public static final int SCOPE_EXCLUSIVE_ID = 5;

	public static final SingleFunctionValidation VALUE_SET;
	public static final String VALUE_SET_KEY = "VALUE_SET";
	public static final int VALUE_SET_ID = 6;

	private static final EnumerationProvider PROVIDER;

	/**
	 * Passed as message arguments to flag a range bound as inclusive (ONE) or exclusive (ZERO), or
	 * a scope part as present (ONE) or absent (ZERO).
	 */
	private static final Integer ZERO = new Integer(0);
	private static final Integer ONE = new Integer(1);


    /**
     * Repeats six of the constants so implementing classes can name them unqualified; the ids here
     * must match the class's own ids, because validate switches on them.
     */
    public interface Constants {

        public static final SingleFunctionValidation REQUIRED = SingleFunctionValidation.REQUIRED;
    	public static final String REQUIRED_KEY = "REQUIRED";
    	public static final int REQUIRED_ID = 0;

    	public static final SingleFunctionValidation TYPE_RESTRICTED = SingleFunctionValidation.TYPE_RESTRICTED;
    	public static final String TYPE_RESTRICTED_KEY = "TYPE_RESTRICTED";
    	public static final int TYPE_RESTRICTED_ID = 1;

    	public static final SingleFunctionValidation VALUE_RANGE = SingleFunctionValidation.VALUE_RANGE;
    	public static final String VALUE_RANGE_KEY = "VALUE_RANGE";
    	public static final int VALUE_RANGE_ID = 2;

    	public static final SingleFunctionValidation LENGTH_RANGE = SingleFunctionValidation.LENGTH_RANGE;
    	public static final String LENGTH_RANGE_KEY = "LENGTH_RANGE";
    	public static final int LENGTH_RANGE_ID = 3;

    	public static final SingleFunctionValidation SCOPE_RESTRICTED = SingleFunctionValidation.SCOPE_RESTRICTED;
    	public static final String SCOPE_RESTRICTED_KEY = "SCOPE_RESTRICTED";
    	public static final int SCOPE_RESTRICTED_ID = 4;

    	public static final SingleFunctionValidation SCOPE_EXCLUSIVE = SingleFunctionValidation.SCOPE_EXCLUSIVE;
    	public static final String SCOPE_EXCLUSIVE_KEY = "SCOPE_EXCLUSIVE";
    	public static final int SCOPE_EXCLUSIVE_ID = 5;

    }


    static {
    	// Every constant must be constructed before sealEnumeration runs so the provider sees it;
    	// any failure prints the trace and becomes an ExceptionInInitializerError, leaving the
    	// class unusable.
    	try {
            REQUIRED            = new SingleFunctionValidation(REQUIRED_KEY,            REQUIRED_ID,            true);
            TYPE_RESTRICTED     = new SingleFunctionValidation(TYPE_RESTRICTED_KEY,     TYPE_RESTRICTED_ID,     true);
            VALUE_RANGE         = new SingleFunctionValidation(VALUE_RANGE_KEY,         VALUE_RANGE_ID,         true);
            LENGTH_RANGE        = new SingleFunctionValidation(LENGTH_RANGE_KEY,        LENGTH_RANGE_ID,        true);
            // The two scope validations are not parameter specific: they test where the function
            // call sits, not a parameter value, so their rules may carry a negative parameter
            // number.
            SCOPE_RESTRICTED    = new SingleFunctionValidation(SCOPE_RESTRICTED_KEY,    SCOPE_RESTRICTED_ID,    false);
            SCOPE_EXCLUSIVE     = new SingleFunctionValidation(SCOPE_EXCLUSIVE_KEY,     SCOPE_EXCLUSIVE_ID,     false);
            VALUE_SET           = new SingleFunctionValidation(VALUE_SET_KEY,           VALUE_SET_ID,           true);
            PROVIDER            = EnumeratedConstant.sealEnumeration(SingleFunctionValidation.class);
    	}
    	catch (Exception ex) {
    		ex.printStackTrace();
    		throw new ExceptionInInitializerError(ex);
    	}
    }


    /**
     * When true, validate rejects a rule whose parameter number is negative.
     */
    private boolean parameterSpecific;

    private SingleFunctionValidation(String key, int numID, boolean parameterSpecific) {
        super(key, numID);

        this.parameterSpecific = parameterSpecific;
    }


    public boolean isParameterSpecific() { return this.parameterSpecific; }


    /**
     * Returns the violations for one rule applied to one function call, never null. Besides the
     * declared IllegalStateException, it throws IllegalArgumentException for a mismatched rule, a
     * missing parameter number or unknown function meta-data.
     */
    public List validate(SingleFunctionRuleData rule, DQMRuleData refness, Map functions)
    throws IllegalStateException {
        // Identity comparison works because each validation kind exists as a single constant.
        if (this != rule.getValidation())
            throw new IllegalArgumentException("The specified validation rule does not match this validation.  validation=[ " + this + " ], rule=[ " + rule + " ]");

        int parNum = rule.getParameterNumber();

        if (isParameterSpecific() && parNum < 0)
            throw new IllegalArgumentException("The validation requires that a parameter be specified.  Please correct the rules engine meta-data.  validationRule=[ " + getKey() + " ]");

        // The map must be keyed by DQMFunctionKey built from the function number; a missing entry
        // aborts the whole check rather than returning violations.
        DQMFunctionData func = (DQMFunctionData)functions.get(new DQMFunctionKey(refness.getFunctionNumber()));
        if (func == null)
            throw new IllegalArgumentException("The function number specified in the passed-in DQM rule  has no meta-data available.  dqmRule=[ " + refness + " ]");

        // Message property key for the parameter, numbered from one; parameter number 0 on
        // function 12 gives "name.parameter-1.12".
        String propKey = "name.parameter-" + (parNum + 1) + "." + refness.getFunctionNumber();

        String ruleValue = rule.getRuleValue();

        List violations = null;
        String[] values = null;


        // A parameter can yield a String[] when it is the open-ended last parameter of a function;
        // otherwise it is wrapped as one value. With no parameter number, a single null value
        // makes the loop run exactly once for the scope checks.
        if (parNum >= 0) {
        	Object value = getParameter(parNum, refness, func);
        	if (value instanceof String[])
        		values = (String[])value;

        	else
        		values = new String[] {(String)value};

        }
        else
        	values = new String[] {null};

        // In each case, continue means the value passes; break falls through to recording a
        // violation for it.
        for (int indx = 0; indx < values.length; ++indx) {
        	String value = values[indx];
            String key = null;
            Object[] msgArgs = null;


            switch(getNumericID()) {

            	// Only a null or empty value violates REQUIRED.
            	case REQUIRED_ID:
            		if (value != null && value.length() > 0)
            			continue;

                	// violation
                	key = "dqmParamValue" + (parNum + indx + 1);
                	// The key above numbers the failing value from one, offset by its position
                	// among the values: parameter number 1 and index 2 give "dqmParamValue4".
                	msgArgs = new Object[] { new StringMessageArgument(propKey, false) };
                	break;

                case TYPE_RESTRICTED_ID:
                    // Empty values are skipped here and in the range, length and set checks, so
                    // only REQUIRED reports them.
                    if (value == null || value.length() == 0)
                        continue;

                    // The rule value names the parameter type; an unknown name throws and ends
                    // validation for the whole call.
                    DQMFunctionParameterType type = DQMFunctionParameterType.lookup(ruleValue);

                    if (type == null)
                        throw new IllegalStateException("Unrecognized parameter type in rule value.  rule=[ " + rule + " ]");

                    if (type.isValid( value ))
                        continue;

                    // violation
                	key = "dqmParamValue" + (parNum + indx + 1);
                	msgArgs = new Object[] { new StringMessageArgument(propKey, false), new StringMessageArgument( type.getKey(), false ) };
                	break;

                case VALUE_RANGE_ID:
                    if (value == null || value.length() == 0)
                        continue;

                    // The rule value is parsed again for each value checked.
                    BigDecimalRange range = BigDecimalRange.parse(ruleValue);
                    BigDecimal bigDec = null;



                    // A value that is not numeric is not reported by the range check; only
                    // TYPE_RESTRICTED would catch it.
                    try { bigDec = new BigDecimal(value); }
                    catch (NumberFormatException ex) {
                        continue;
                    }


                    if (range.contains(bigDec))
                        continue;

                    // violation
                	key = "dqmParamValue" + (parNum + indx + 1);
                	// Arguments are the property key, lower bound, its inclusive flag, upper bound
                	// and its inclusive flag; an inclusive lower of 0 and an exclusive upper of
                	// 100 give 0, ONE, 100, ZERO.
                	msgArgs = new Object[] { new StringMessageArgument(propKey, false), range.getLowerBound().getValue(), range.getLowerBound().getType() == BoundType.EXCLUSIVE ? ZERO : ONE, range.getUpperBound().getValue(), range.getUpperBound().getType() == BoundType.EXCLUSIVE ? ZERO : ONE };
                	break;

                case LENGTH_RANGE_ID:
                    if (value == null || value.length() == 0)
                        continue;

                    IntegerRange lenRange = IntegerRange.parse(ruleValue);

                    // Length is the String length, counted in UTF-16 chars.
                    if (lenRange.contains(value.length()))
                        continue;

                    // violation
                	key = "dqmParamValue" + (parNum + indx + 1);
                	msgArgs = new Object[] { new StringMessageArgument(propKey, false), lenRange.getLowerNumericBound().getNumericValue(), lenRange.getLowerBound().getType() == BoundType.EXCLUSIVE ? ZERO : ONE, lenRange.getUpperNumericBound().getNumericValue(), lenRange.getUpperBound().getType() == BoundType.EXCLUSIVE ? ZERO : ONE };
                	break;

                case SCOPE_RESTRICTED_ID:
                    // The scope comes from the rule value, for example "SEG>EL", and is matched
                    // against the call's segment and element name; contains throws
                    // NullPointerException if either is null.
                    ValidationScope restrictedScope = ValidationScope.parse(ruleValue);

                    if (restrictedScope.contains(refness.getSegment(), refness.getElementName()))
                        continue;

                    // violation
                    key = "functionNumber";
                	// Arguments are the function number, then the scope's segment and element,
                	// each followed by ONE if present or ZERO if absent.
                	msgArgs = new Object[] { new Integer(refness.getFunctionNumber()), restrictedScope.getSegment(), (restrictedScope.getSegment() == null ? ZERO : ONE), restrictedScope.getElement(), (restrictedScope.getElement() == null ? ZERO : ONE) };
                	break;

                case SCOPE_EXCLUSIVE_ID:
                    ValidationScope exclusiveScope = ValidationScope.parse(ruleValue);

                    // The inverse of SCOPE_RESTRICTED: a call that falls inside the scope is the
                    // violation.
                    if (!exclusiveScope.contains(refness.getSegment(), refness.getElementName()))
                        continue;

                    // violation
                    key = "functionNumber";
                	msgArgs = new Object[] { new Integer(refness.getFunctionNumber()), exclusiveScope.getSegment(), (exclusiveScope.getSegment() == null ? ZERO : ONE), exclusiveScope.getElement(), (exclusiveScope.getElement() == null ? ZERO : ONE) };
                	break;

                case VALUE_SET_ID:
                	if (value == null || value.length() == 0)
                		continue;

                	// Values must equal a token exactly, with case significant.
                	String[] tokens = TextUtilities.parseTokens(ruleValue);
                    boolean valid = false;

                    for (int tp = 0; tp < tokens.length; ++tp) {
                    	if (tokens[tp].equals(value)) {
                    		valid = true;
                    		break;
                    	}
                    }

            		if (valid)
            			continue;

            		// Joins the allowed tokens for the message: tokens A, B, C give "A, B, C",
            		// passed with the count 3.
            		String delim = "";
            		StringBuffer buf = new StringBuffer(ruleValue.length() * 2);

            		for (int tp = 0; tp < tokens.length; ++tp) {
            			buf.append(delim);
            			buf.append(tokens[tp]);
            			delim = ", ";
            		}

                    // violation
                	key = "dqmParamValue" + (parNum + indx + 1);
                	msgArgs = new Object[] { new StringMessageArgument(propKey, false), buf.toString(), new Integer(tokens.length) };
                	break;


                default:
                    // Reached only if a kind is added without a matching case.
                    throw new IllegalStateException("Unrecognized validation type.  this=[ " + this + " ]");

            }


            SingleFunctionViolation viol = new SingleFunctionViolation(this, key, msgArgs, rule.getViolationSeverity());
            // The list is created only on the first violation; when none occur, the shared
            // immutable empty list is returned, so callers must not add to it.
            if (violations == null)
            	violations = new ArrayList();
            violations.add(viol);

        }

        if (violations == null)
        	violations = Collections.EMPTY_LIST;
        return violations;
    }

    /**
     * Returns one parameter value, or a String[] when the index names the open-ended last
     * parameter of a function that allows unlimited parameters and the call supplied extra
     * arguments. The array runs from that index to the end: a declared count of 3, 5 supplied
     * arguments and index 2 give an array of 3 holding arguments 2 to 4. An index outside the
     * declared count throws IllegalArgumentException.
     */
    private static Object getParameter(int parameterIndex, DQMRuleData dqmRule, DQMFunctionData dqmFunc) {
        try {
            List pars = dqmRule.getParameters();

            int parCount = dqmFunc.getParameterCount();
            boolean unlimited = dqmFunc.isUnlimitedParamAllowed();


            if (parameterIndex < 0 || parameterIndex >= parCount)
                throw new IllegalArgumentException("Non-existent zero-based parameter index.  parameterIndex=[ " + parameterIndex + " ], dqmRule=[" + dqmRule + "], dqmFunc=[" + dqmFunc + "]");

            // Fixed-count functions, and every index before the last on unlimited ones, map
            // directly to one argument.
            if (!unlimited || parameterIndex < (parCount - 1))
                return pars.get(parameterIndex);

            // With exactly the declared number of arguments, the last parameter is a single value,
            // not an array.
            if (pars.size() == parCount)
                return pars.get(parameterIndex);


            // More than the one parameter...
            String[] varargs = new String[pars.size() - parCount + 1];
            for (int indx = 0; indx < varargs.length; ++indx)
                varargs[indx] = (String)pars.get(indx + parameterIndex);

            return varargs;

        }
        catch (IndexOutOfBoundsException ex) {
            // Too few supplied arguments surface here, reported as IllegalArgumentException like a
            // bad index.
            throw new IllegalArgumentException("Non-existent zero-based parameter index.  parameterIndex=[ " + parameterIndex + " ], dqmRule=[" + dqmRule + "], dqmFunc=[" + dqmFunc + "]: " + ex);
        }
    }

	/**
	 * lookup and find both delegate to the sealed provider and cast the result; only find declares
	 * IllegalArgumentException, and find(String) also NullPointerException.
	 */
	public static EnumerationProvider getProvider() { return PROVIDER; }
	public static SingleFunctionValidation lookup(String key) { return (SingleFunctionValidation)getProvider().lookup(key); }
	public static SingleFunctionValidation lookup(int numID) { return (SingleFunctionValidation)getProvider().lookup(numID); }
	public static SingleFunctionValidation find(String key)
		throws NullPointerException, IllegalArgumentException {
		return (SingleFunctionValidation)getProvider().find(key);
	}
	public static SingleFunctionValidation find(int numID)
		throws IllegalArgumentException {
		return (SingleFunctionValidation)getProvider().find(numID);
	}

}
