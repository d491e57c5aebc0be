package com.norvono.app.console.resolution.lasmatchconfig;

import com.norvono.app.console.common.ConsoleException;

/**
 * <code>LASMatchConfigKeyInUseException</code> represents a key in use failure.
 */
public class LASMatchConfigKeyInUseException extends ConsoleException {
	/**
	 * <code>key</code> is the key value.
	 */
	private LASMatchConfigKey key;

	/**
	 * <code>LASMatchConfigKeyInUseException</code> creates a new instance from the given key value.
	 *
	 * @param key is the key value.
	 */
	public LASMatchConfigKeyInUseException(LASMatchConfigKey key) {
		// No message is passed, so the superclass no-argument constructor runs. The key is stored
		// as given, null included.
		this.key = key;
	}

	/**
	 * <code>LASMatchConfigKeyInUseException</code> creates a new instance from the given message and the key value.
	 *
	 * @param message is the message.
	 *
	 * @param key is the key value.
	 */
	public LASMatchConfigKeyInUseException(String message, LASMatchConfigKey key) {
		super(message);
		this.key = key;
	}

	/**
	 * <code>getKey</code> gets the key value where this exception occurred.
	 */
	public LASMatchConfigKey getKey() {
		return key;
	}
}
