/*
 * Builds resource bundle key strings for function names and descriptions, and for the name and
 * description of each function parameter. Every key is made of a fixed prefix and the function
 * number. Parameter keys also carry a one-based parameter number, and any number below one is
 * rejected. The class has only static methods and a private constructor, so it is never
 * instantiated.
 */
package com.norvono.app.console.dataquality;

/**
 * Provides resource key generation methods for DQM functions
 * and their parameters.
 * 
 */

public final class DQMUtilities {

    /**
     * Prevents instantiation.
     */

    private DQMUtilities() {
    }

    /**
     * Example: function 12 yields "name.function.12", and a negative number keeps its sign, so -3
     * gives "name.function.-3".
     */
    public static final String
    getFunctionNameKey(int funcNum)
    {
        return
            new StringBuffer(20)
                .append("name.function.")
                .append(funcNum)
                .toString();
    }

    public static final String
    getFunctionDescriptionKey(int funcNum)
    {
        return
            new StringBuffer(20)
                .append("desc.function.")
                .append(funcNum)
                .toString();
    }

    public static final String
    getParameterNameKey(int funcNum, int paramSeqNum)
    {
        // Parameter numbers are one-based, so zero or a negative value throws before any key is
        // built.
        if (paramSeqNum < 1) {
            throw new IllegalArgumentException(
                new StringBuffer()
                    .append("The specified parameter number must")
                    .append(" not be less than one (1).")
                    .append(" parameterNumber=[ ")
                    .append(paramSeqNum)
                    .append(" ]")
                    .toString());
        }
        
        // The parameter number comes before the function number, so parameter 2 of function 12
        // yields "name.parameter-2.12".
        StringBuffer sb = new StringBuffer(30);
        sb.append("name.parameter-");
        sb.append(paramSeqNum);
        sb.append(".");
        sb.append(funcNum);
        
        return sb.toString();
    }

    public static final String
    getParameterDescriptionKey(int funcNum, int paramSeqNum)
    {
        if (paramSeqNum < 1) {
            throw new IllegalArgumentException(
                new StringBuffer()
                    .append("The specified parameter number must")
                    .append(" not be less than one (1).")
                    .append(" parameterNumber=[ ")
                    .append(paramSeqNum)
                    .append(" ]")
                    .toString());
        }
        
        // Same layout as the name key with a "desc." prefix, so parameter 2 of function 12 gives
        // "desc.parameter-2.12".
        StringBuffer sb = new StringBuffer(30);
        sb.append("desc.parameter-");
        sb.append(paramSeqNum);
        sb.append(".");
        sb.append(funcNum);
        
        return sb.toString();
    }
}
