package com.norvono.app.console.sql;

import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.sql.writer.SQLStringWriter;
import com.norvono.core.text.TextTransform;

/**
 * An SQL string writer that writes integers as strings.
 */
public class SQLIntegerAsStringWriter
        extends SQLStringWriter {

    //############################################################################
    //# Class Constants
    //############################################################################

    /**
     * The default/recommended instance of the writer.
     */
    public static final SQLIntegerAsStringWriter DEFAULT_INSTANCE =
            new SQLIntegerAsStringWriter();

    //############################################################################
    //# Additional Internal Methods
    //############################################################################

	/**
	 * Gets a string representation of a value.
	 * <p>
	 * If the enclosed value is null, then <code>null</code> will be returned.
	 * </p>
	 * <p>
	 * If the enclosed value is not null, it is interpreted as an integer and
	 * converted to a string, which will then be passed into the
	 * <code>TextTransform</code> instance, if set, to perform the final conversion.
	 * </p>
	 * 
	 * @param value The value to convert to a string.  This value must not be null.
	 * 
	 * @return The string representation of the enclosed value, or <code>null</code>
	 *         if the enclosed value is null.
     *         
	 * @throws NullPointerException if the supplied value was <code>null</code>.
	 * @throws NumberFormatException if the enclosed value could not be
	 *         interpreted as a number.
	 */
	public String obtainValue(final ReadableHandle value)
            	throws NullPointerException, NumberFormatException {

        //If the value is currently null, return null.
        if (value.isNull()) {
            // A null handle gives SQL null, and the transform is skipped. A null reference instead
            // of a handle throws NullPointerException from isNull.
            return null;
        }

        //Pull the integer value.
        int intValue = 0;
        // Integer handles are read directly, with no parsing.
        if (value instanceof IntegerHandle) {
            intValue = ((IntegerHandle)value).getIntegerValue();
        }
        else {
            // Any other handle type has its raw value interpreted as an int, so the output is
            // always canonical decimal text.
            intValue = IntegerHandle.interpretValue(value.getValue());
        }

        //Convert the integer to a string.
        String stringValue = String.valueOf(intValue);

        //Perform the transformation.
        TextTransform transform = this.getTextTransform();
        if (transform != null) {
            // The transform receives plain decimal text such as "-12" for -12, and its result is
            // returned as is. Without a transform, the digits are returned unchanged.
            stringValue = transform.transformText(stringValue);
        }

        //Return the result.
        return stringValue;
    }

    //############################################################################
    //# Constants Subinterface
    //############################################################################

    /**
     * Constants that are used to resolve static values.
     */
    public static interface Constants {
        /**
         * The default instance of the SQL string writer.
         */
        public static final SQLIntegerAsStringWriter INTEGER_AS_STRING_WRITER =
                SQLIntegerAsStringWriter.DEFAULT_INSTANCE;
    }

}
