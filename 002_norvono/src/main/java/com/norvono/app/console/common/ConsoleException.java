package com.norvono.app.console.common;

/**
 * Title: ConsoleException
 *
 * Description: Base Exception for all Console Exceptions.
 */

public class ConsoleException extends Exception {

    /**
     * Common Constructor
     *
     */
    public ConsoleException() {
                super();
    }

    /**
     * Constructor: Nested Exception
     *
     * @param  th
     */
    public ConsoleException(Throwable th) {
                // With only a cause, Throwable sets the message to the cause's toString(), so the
                // message is never lost.
                super(th);
    }

    /**
     * Constructor: Simple Message.
     *
     * @param  message
     */
    public ConsoleException(String message) {
                super(message);
    }

    /**
     * Constructor: Message and Nested Exception
     *
     * @param  message, th
     */
    public ConsoleException(String message, Throwable th) {
                // Keeps both the caller's message and the cause, which then shows in the stack
                // trace.
                super(message, th);
    }
}
