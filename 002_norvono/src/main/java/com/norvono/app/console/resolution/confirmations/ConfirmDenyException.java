package com.norvono.app.console.resolution.confirmations;

import com.norvono.app.console.common.ConsoleException;

/**
 * <b>ConfirmDenyException</b> represents an exception condition that the
 * Confirm and Deny capability may encounter during normal runtime processing.
 * <P>
 */
public class ConfirmDenyException extends ConsoleException
{
    /**
     * Each constructor passes straight to ConsoleException, so the message and cause behave
     * exactly as they do there.
     */
    public ConfirmDenyException() {
        super();
    }

    public ConfirmDenyException(String msg) {
        super(msg);
    }

    public ConfirmDenyException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ConfirmDenyException(Throwable cause) {
        super(cause);
    }
}
