package com.norvono.app.console.node;

/**
 * The exception that is thrown when node data is not valid.
 */
public class NodeValidityException extends com.norvono.app.console.node.NodeException {
	/**
	 * Constructs the exception.
	 */
	public NodeValidityException() {}

	/**
	 * Constructs the exception using the specified message.
	 * @param message the message
	 */
	public NodeValidityException(java.lang.String message) {
		// Each constructor only forwards to NodeException, so a catch for NodeException or
		// ConsoleException also catches this exception.
		super(message);
	}

	/**
	 * Constructs the exception using the specified message and cause.
	 * @param message the message
	 * @param cause the cause
	 */
	public NodeValidityException(java.lang.String message, java.lang.Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs the exception using the specified cause.
	 * @param cause the cause
	 */
	public NodeValidityException(java.lang.Throwable cause) {
		super(cause);
	}

}
