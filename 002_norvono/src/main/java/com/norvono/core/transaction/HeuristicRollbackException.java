package com.norvono.core.transaction;

/**
 * All the resources of the transaction were rolled back; wraps javax.transaction.HeuristicRollbackException.
 */
public class HeuristicRollbackException extends Exception {

    public HeuristicRollbackException(Throwable cause) {
        super(cause);
    }
}
