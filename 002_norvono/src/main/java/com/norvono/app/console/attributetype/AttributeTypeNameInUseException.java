package com.norvono.app.console.attributetype;

import com.norvono.app.console.common.ConsoleException;

/**
 * Exception that signals that an attribute type by the same name
 * already exists.
 */
public class AttributeTypeNameInUseException extends ConsoleException{
	private String name;

	/**
	 * Without a name argument the name stays null, and getAttributeType returns null.
	 */
	public AttributeTypeNameInUseException(){
	}

	public AttributeTypeNameInUseException(String message){
		super(message);
	}

	public AttributeTypeNameInUseException(String message, String name){
		super(message);
		this.name = name;
	}

	public String getAttributeType(){
		return name;
	}

}
