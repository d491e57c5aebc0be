package com.norvono.app.console.common;

/**
 * Title: ConsoleRuntimeException
 *
 * Description: Base Runtime Exception for all Console Runtime Exceptions.
 */

public class ConsoleRuntimeException extends RuntimeException {

    /**
     * Common Constructor
     *
     */
    public ConsoleRuntimeException() {
                // Unchecked counterpart of ConsoleException, so callers need not declare or catch
                // it.
                super();
    }

    /**
     * Constructor: Nested Exception
     *
     * @param  th
     */
    public ConsoleRuntimeException(Throwable th) {
                // With only a cause, Throwable sets the message to the cause's toString().
                super(th);
    }

    /**
     * Constructor: Simple Message.
     *
     * @param  message
     */
    public ConsoleRuntimeException(String message) {
                super(message);
    }

    /**
     * Constructor: Message and Nested Exception
     *
     * @param  message, th
     */
    public ConsoleRuntimeException(String message, Throwable th) {
                super(message, th);
    }
}
