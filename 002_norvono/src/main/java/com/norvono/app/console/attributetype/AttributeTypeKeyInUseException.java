package com.norvono.app.console.attributetype;

import com.norvono.app.console.common.ConsoleException;

/**
 * Exception that signals that an attribute type primary key
 * is already in use.
 */
public class AttributeTypeKeyInUseException extends ConsoleException{
	private AttributeTypeKey key;

	/**
	 * The key is stored unchecked and getKey returns it as given.
	 */
	public AttributeTypeKeyInUseException(AttributeTypeKey key){
		this.key = key;
	}

	public AttributeTypeKeyInUseException(String message, AttributeTypeKey key){
		super(message);
		this.key = key;
	}

	public AttributeTypeKey getKey(){
		return key;
	}

}
