package com.norvono.app.console.node;

/**
 * The exception that is thrown when a request is made to insert
 * or update a {@code Node} object and the key representation contained
 * in that object is in use.
 * 
 * 
 */
public class NodeKeyInUseException extends NodeException {
    /**
     * The {@code NodeKey} instance that is in use.
     */
    private com.norvono.app.console.node.NodeKey key;

    /**
     * Constructs the exception.
     */
    public NodeKeyInUseException() {
        super();
        // The key stays null unless one of the constructors taking a NodeKey is used.
        this.key = null;
    }

    /**
     * Constructs the exception using the specified message.
     * 
     * @param msg the detailed message
     */
    public NodeKeyInUseException(final java.lang.String msg) {
        super(msg);
        this.key = null;
    }

    /**
     * Constructs the exception using the specified message and cause.
     * 
     * @param msg the detailed message
     * @param t the cause
     */
    public NodeKeyInUseException(final java.lang.String msg,
        final java.lang.Throwable t) {
        super(msg, t);
        this.key = null;
    }

    /**
     * Constructs the exception using the specified cause.
     * 
     * @param t the cause
     */
    public NodeKeyInUseException(final java.lang.Throwable t) {
        super(t);
        this.key = null;
    }

    /**
     * Constructs the exception using the specified message and {@code key}.
     * 
     * @param msg the detailed message
     * @param key the {@code NodeKey} instance that is associated with
     * the exception
     */
    public NodeKeyInUseException(final java.lang.String msg,
        final com.norvono.app.console.node.NodeKey key) {
        super(msg);
        // The key is stored as given and is not checked, so it may still be null.
        this.key = key;
    }

    /**
     * Constructs the exception using the specified message, cause and
     * {@code key}.
     * 
     * @param msg the detailed message
     * @param t the cause
     * @param key the {@code NodeKey} instance that is associated with
     * the exception
     */
    public NodeKeyInUseException(final java.lang.String msg,
        final java.lang.Throwable t,
        final com.norvono.app.console.node.NodeKey key) {
        super(msg, t);
        // The cause goes to NodeException while the key is kept only in this class, so getKey is
        // the one way to read the key back.
        this.key = key;
    }

    /**
     * Gets the duplicate key instance.
     * 
     * @return the key.
     */
    public com.norvono.app.console.node.NodeKey getKey() {
        // Returns null for the four constructors that take no key, so callers must check before
        // using the result.
        return this.key;
    }
}
