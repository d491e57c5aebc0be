package com.norvono.core.transaction;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * The outcome of TransactionGuard.end().
 */
public final class TransactionResult extends EnumeratedConstant {

    /**
     * The constants, for classes that use them unqualified.
     */
    public interface Constants {
        public static final TransactionResult NO_TRANSACTION = TransactionResult.NO_TRANSACTION;
        public static final TransactionResult DEFERRED = TransactionResult.DEFERRED;
        public static final TransactionResult ROLLED_BACK = TransactionResult.ROLLED_BACK;
        public static final TransactionResult COMMITTED = TransactionResult.COMMITTED;
    }

    /** There was no transaction. */
    public static final TransactionResult NO_TRANSACTION = new TransactionResult("NO_TRANSACTION", 0);
    /** The transaction was left to the one that began it. */
    public static final TransactionResult DEFERRED = new TransactionResult("DEFERRED", 1);
    public static final TransactionResult ROLLED_BACK = new TransactionResult("ROLLED_BACK", 2);
    public static final TransactionResult COMMITTED = new TransactionResult("COMMITTED", 3);

    private static final EnumerationProvider PROVIDER = sealEnumeration(TransactionResult.class);

    private TransactionResult(String key, int id) {
        super(key, id);
    }
}
