package com.norvono.app.console.rolecode;

/**
 * Raised when a role code key is already taken. Only the two constructors that accept a
 * RoleCodeKey store one. Every other constructor leaves it null, so callers of getKey() must
 * handle null.
 */
public class RoleCodeKeyInUseException extends RoleCodeException 
{
	/**
	 * The key that is in use.
	 */
	private RoleCodeKey key;

	/**
	 * Creates a new instance of the RoleCodeKeyInUseException.
	 */
	public RoleCodeKeyInUseException()
	{
		super();
		key = null;
	}

	/**
	 * Creates a new instance of the RoleCodeKeyInUseException.
	 * @param message the message to attach to the exception
	 */
	public RoleCodeKeyInUseException(String message)
	{
		super(message);
		key = null;
	}

	/**
	 * Creates a new instance of the RoleCodeKeyInUseException.
	 * @param message the message to attach to the exception
	 * @param cause the exception that caused this exception
	 */
	public RoleCodeKeyInUseException(String message, Throwable cause)
	{
		super(message, cause);
		key = null;
	}

	/**
	 * Creates a new instance of the RoleCodeKeyInUseException.
	 * @param cause the exception that caused this exception
	 */
	public RoleCodeKeyInUseException(Throwable cause)
	{
		super(cause);
		key = null;
	}
    
	/**
	 * Creates a new instance of the RoleCodeKeyInUseException.
	 * @param message the message to attach to the exception
	 * @param key The key of the role code that is in use
	 */
	public RoleCodeKeyInUseException(String message, RoleCodeKey key)
	{
		super(message);
		this.key = key;
	}
    
	/**
	 * Creates a new instance of the RoleCodeKeyInUseException.
	 * @param message the message to attach to the exception
	 * @param cause the exception that caused this exception
	 * @param key The key of the role code that is in use
	 */
	public RoleCodeKeyInUseException(String message, Throwable cause, RoleCodeKey key)
	{
		super(message, cause);
		this.key = key;
	}
    
	/**
	 * Returns the key of the data record that is in use.
	 * @return RoleCodeKey
	 */
	public RoleCodeKey getKey() 
	{
		// Null unless one of the constructors that take a key was used.
		return key;
	}
}
