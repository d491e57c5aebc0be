package com.norvono.app.console.systemparam;

import com.norvono.app.console.common.ConsoleException;

/**
 * Thrown when a <code>SystemParam</code> value fails validation
 * for a certain reason. An optional message argument can be passed
 * in for more specific information.
 */
public class ValidationException extends ConsoleException {

    //  A placeholder for message arguments.
    private Object[] messageArgs = null;

    public ValidationException() {
        super();
    }

    public ValidationException(String message) {
        super(message);
    }

    /**
     * messageArgs stays null unless an array constructor is used. The array is stored as given,
     * not copied, so later changes by the caller show through getMessageArguments.
     */
    public ValidationException(Object[] theArgs) {
        super();
        messageArgs = theArgs;
    }

    public ValidationException(String message, Object[] theArgs) {
        super(message);
        messageArgs = theArgs;
    }

    public Object [] getMessageArguments() {
        return messageArgs;
    }
}
