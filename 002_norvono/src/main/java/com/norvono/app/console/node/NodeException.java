package com.norvono.app.console.node;

/**
 * The base exception for node operations.
 */
public class NodeException extends com.norvono.app.console.common.ConsoleException {
	/**
	 * Constructs the exception.
	 */
	public NodeException() {}

	/**
	 * Constructs the exception using the specified message.
	 * 
	 * @param message
	 *            the message
	 */
	public NodeException(java.lang.String message) {
		// Each constructor only forwards to the matching ConsoleException constructor. The
		// no-argument one relies on its implicit no-argument super call.
		super(message);
	}

	/**
	 * Constructs the exception using the specified message and cause.
	 * 
	 * @param message
	 *            the message
	 * @param cause
	 *            the cause
	 */
	public NodeException(java.lang.String message, java.lang.Throwable cause) {
		super(message, cause);
	}

	/**
	 * Constructs the exception using the specified cause.
	 * 
	 * @param cause
	 *            the cause
	 */
	public NodeException(java.lang.Throwable cause) {
		super(cause);
	}

}
