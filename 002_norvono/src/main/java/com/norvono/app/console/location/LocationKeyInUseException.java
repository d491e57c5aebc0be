package com.norvono.app.console.location;

import com.norvono.app.console.common.ConsoleException;

/**This exception carries the key of a location that is in use.
  * The getKey() method will return that key.
  */
public class LocationKeyInUseException extends ConsoleException {
	/**
	 * May be null; neither constructor checks it.
	 */
	private LocationKey key;

	/**This constructor is used to construct an exception with the specified key.
	  * @param key the key of the location record in use.
	  */
	public LocationKeyInUseException(LocationKey key) {
		// The message is left to ConsoleException's no-argument constructor.
		this.key = key;
	}

	/**This constructor is used to construct an exception with the specified key and message.
	  * @param key the key of the location record in use.
	  */
	public LocationKeyInUseException(String message, LocationKey key) {
		super(message);
		this.key = key;
	}

	/**This method returns the location key bound into this exception context.
	  */
	public LocationKey getKey() { return key; }
}
