package com.norvono.core.transaction;

/**
 * The transaction was rolled back instead of committed; wraps javax.transaction.RollbackException.
 */
public class RollbackException extends Exception {

    public RollbackException(Throwable cause) {
        super(cause);
    }
}
