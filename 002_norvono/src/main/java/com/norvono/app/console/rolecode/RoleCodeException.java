package com.norvono.app.console.rolecode;

import com.norvono.app.console.common.ConsoleException;

/**
 * Base type for every role code exception in this package, so catching it also catches the
 * key-in-use, name-in-use and validity cases. Each constructor only forwards to ConsoleException.
 */
public class RoleCodeException extends ConsoleException 
{
	/**
	 * Default constructor for the RoleCodeException class.
	 */
	public RoleCodeException()
	{
		super();
	}
	
	/**
	 * Constructor for the RoleCodeException class.
	 * @param message the exception message
	 */
	public RoleCodeException(String message)
	{
		super(message);
	}

    /**
     * Constructor for the RoleCodeException class.
     * @param message the exception message
     * @param cause the exception that caused this exception to be raised.
     */
    public RoleCodeException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Constructor for the RoleCodeException class.
     * @param cause the exception that caused this exception to be raised.
     */
    public RoleCodeException(Throwable cause)
    {
        super(cause);
    }
}
