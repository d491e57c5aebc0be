package com.norvono.core.transaction;

/**
 * Some resources of the transaction were committed and some rolled back; wraps javax.transaction.HeuristicMixedException.
 */
public class HeuristicMixedException extends Exception {

    public HeuristicMixedException(Throwable cause) {
        super(cause);
    }
}
