package com.norvono.app.console.resolution.confirmations;

/**
 * <b>ConfirmDenyValidityException</b> represents an exception condition that
 * the Confirm and Deny capability may encounter while the validation occurs
 * that interrogates the coherency of the data represented therein.
 * <P>
 */
public class ConfirmDenyValidityException extends ConfirmDenyException
{
    /**
     * These constructors wrap ConfirmDenyException, letting callers catch validity failures
     * separately from other confirm and deny errors.
     */
    public ConfirmDenyValidityException() {
        super();
    }

    public ConfirmDenyValidityException(String msg) {
        super(msg);
    }

    public ConfirmDenyValidityException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ConfirmDenyValidityException(Throwable cause) {
        super(cause);
    }
}
