package com.norvono.app.console.resolution.confirmations;

/**
 * <b>ConfirmDenyKeyInUseException</b> represents an exception condition that
 * the Confirm and Deny capability may encounter if a proposed key is already
 * in use. The key that is in use is specified if known.
 * <P>
 */
public class ConfirmDenyKeyInUseException extends ConfirmDenyException
{
    /**
     * The key stays null unless one of the two constructors taking a key is used, so callers of
     * getKey must handle null.
     */
    private ConfirmDenyKey key = null;

    public ConfirmDenyKeyInUseException() {
        super();
    }

    public ConfirmDenyKeyInUseException(String msg) {
        super(msg);
    }

    public ConfirmDenyKeyInUseException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ConfirmDenyKeyInUseException(Throwable cause) {
        super(cause);
    }

    /**
     * The message and key are stored independently, and the key is not added to the message text.
     */
    public ConfirmDenyKeyInUseException(String msg, ConfirmDenyKey key) {
        super(msg);
        this.key = key;
    }

    public ConfirmDenyKeyInUseException(String msg, Throwable cause,
            ConfirmDenyKey key)
    {
        super(msg, cause);

        this.key = key;
    }

    public ConfirmDenyKey getKey() {
        return key;
    }
}
