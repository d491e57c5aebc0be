package com.norvono.core.transaction;

/**
 * A transaction could not be begun because nested transactions are not supported; wraps javax.transaction.NotSupportedException.
 */
public class NotSupportedException extends SystemException {

    public NotSupportedException(String message, Throwable cause) {
        super(message, cause);
    }
}
