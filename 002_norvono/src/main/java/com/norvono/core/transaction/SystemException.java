/*
 * Checked exception for a failed transaction service.
 */
package com.norvono.core.transaction;

/**
 * The transaction service failed; wraps javax.transaction.SystemException.
 */
public class SystemException extends Exception {

    public SystemException(Throwable cause) {
        super(cause);
    }

    /**
     * Protected so only subclasses, such as NotSupportedException, add a message of their own.
     */
    protected SystemException(String message, Throwable cause) {
        super(message, cause);
    }
}
