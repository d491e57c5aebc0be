/*
 * Exception that carries the CodeKey it concerns, exposed through getKey. Both constructors store
 * the given key as passed, even when it is null.
 */
package com.norvono.app.console.codes;

import com.norvono.app.console.common.ConsoleException;

public class CodeKeyInUseException extends ConsoleException
{
	private CodeKey key;
	
	public CodeKeyInUseException(CodeKey key)
	{
		super();
		this.key = key;
	}
	
	public CodeKeyInUseException(String msg, CodeKey key)
	{
		super(msg);
		this.key = key;
	}
	
	public CodeKey getKey(){ return this.key; }
}
