package com.norvono.app.console.sql;

import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.sql.writer.SQLStringWriter;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * An SQL string writer that handles three-digit elements.
 */
public class SQLString3DigitWriter
        extends SQLStringWriter {


    //############################################################################
    //# Class Constants
    //############################################################################

    /**
     * The default (recommended) instance.
     */
    public static final SQLString3DigitWriter DEFAULT_INSTANCE =
            new SQLString3DigitWriter();

    /**
     * The number formatter to use.
     */
    private static final ThreadLocal LOCAL_NUMBER_FORMAT =
            new ThreadLocal() {
                @Override
                protected Object initialValue() {
                    // DecimalFormat is not thread-safe, so each thread keeps its own instance. The
                    // "000" pattern pads to three digits: 7 gives "007", 42 gives "042", -5 gives
                    // "-005".
                    return new DecimalFormat("000");
                }
            };

    //############################################################################
    //# Additional Internal Methods
    //############################################################################

	/**
	 * Gets a string representation of a three-digit value.
	 * <p>
	 * If the enclosed value is null, then <code>null</code> will be returned.
	 * </p>
	 * <p>
	 * If the enclosed value is not an integer handle, its string form is obtained
	 * from the superclass and parsed as an integer; if that string is
	 * <code>null</code>, then <code>null</code> will be returned.
	 * </p>
	 * <p>
	 * The integer value is formatted with at least three digits, padded with
	 * leading zeros.
	 * </p>
	 * 
	 * @param value The value to convert to a string.
	 * 
	 * @return The three-digit string representation of the enclosed value, or
	 *         <code>null</code> if the value is null.
     *         
	 * @throws NullPointerException if the supplied value was <code>null</code>.
	 * @throws IllegalArgumentException if the value provided was outside of the
     * three-digit range.
	 * @throws NumberFormatException if a string conversion was applied, but the
	 *         string value could not be parsed as a number.
	 */
	public String obtainValue(final ReadableHandle value)
            	throws NullPointerException, NumberFormatException {

        //If the value is currently null, return null.
        if (value.isNull()) {
            // A null handle passes through as SQL null. A null reference throws
            // NullPointerException here.
            return null;
        }

        //Pull the integer value.
        int intValue = 0;
        if (value instanceof IntegerHandle) {
            intValue = ((IntegerHandle)value).getIntegerValue();
        }
        else {
            // Non-integer handles are read through the superclass string form.
            String stringValue = super.obtainValue(value);
            if (stringValue == null) {
                // A null string form is returned as SQL null rather than parsed.
                return null;
            }
            // Integer.parseInt accepts only an optional sign and digits, so text such as "7.0" or
            // " 7" throws NumberFormatException.
            intValue = Integer.parseInt(stringValue);
        }

        //Check the range.
        if ((intValue < -999) || (intValue > 999)) {
            // The range check must come before formatting. "000" sets only a minimum digit count,
            // so 1000 would print as "1000", not three digits.
            throw new IllegalArgumentException(
                    "The specified number is not within the three-digit range.  " +
                    "value=[ " + intValue + " ]");
        }

        //Convert to a string.
        String stringValue =
                ((NumberFormat)LOCAL_NUMBER_FORMAT.get()).format(intValue);

        //Return the result.
        return stringValue;

    }

    //############################################################################
    //# Constants Interface
    //############################################################################

    /**
     * Interface for any writer-related constants.
     */
    public interface Constants {
        /**
         * The default three-digit string writer.
         */
        public static final SQLString3DigitWriter STRING_3_DIGIT_WRITER =
                DEFAULT_INSTANCE;
    }

}
