/*
 * Holds the arguments for a message field and resolves them against a ResourceContext on request.
 * The constructor copies the given array. getMessageArguments builds a fresh array on every call,
 * replacing each StringMessageArgument with either its value or an object fetched from the
 * context, and passing other objects through unchanged.
 */
package com.norvono.app.console.layout.setting;

import java.util.Arrays;

import com.norvono.core.resource.ResourceContext;
import com.norvono.core.text.StringMessageArgument;

public class MessageFieldSettings extends AbstractFieldTypeSettings
{
	public static final MessageFieldSettings DEFAULT_INSTANCE 
	= new MessageFieldSettings();
	
	private Object[] messageArgs = null;
	
	public MessageFieldSettings()
	{
		this((String)null);
	}
	
	public MessageFieldSettings(String bundleName)
	{
		this(bundleName, null);
	}
	
	public MessageFieldSettings(String bundleName, Object[] arguments)
	{
		super(bundleName);
		
		// A null or empty array leaves messageArgs null, so getMessageArguments returns null in
		// both cases.
		if(arguments != null && arguments.length > 0)
		{
			messageArgs = new Object[arguments.length];
			
			for(int index = 0 ; index < arguments.length ; index++)
			{
				messageArgs[index] = arguments[index];
			}
		}		
	}
	
	public Object[] getMessageArguments(ResourceContext context)
	{
		if(messageArgs == null)
		{
			return null;
		}
		
		Object[] args = new Object[messageArgs.length];
		
		for(int index = 0 ; index < args.length ; index++)
		{
			Object arg = messageArgs[index];
			
			if(arg instanceof StringMessageArgument)
			{
				StringMessageArgument argument = (StringMessageArgument)arg;
				String value = argument.getValue();
				
				// Non-literal values go to context.getObject with the value passed as both
				// arguments; literal ones contribute their raw string.
				if(argument.isLiteral() == false)
				{
					arg = context.getObject(value, value);
				}
				else
				{
					arg = value;
				}
			}
			
			args[index] = arg;
		}
		
		return args;
	}
	
	public String toString()
	{
		return new StringBuffer()
		.append(super.toString())
		.append(", arguments=")
		.append(Arrays.toString(messageArgs))
		.toString();
	}
}
