package com.norvono.app.console.rolecode;

/**
 * Signals role code data that fails validation. It adds no state, and every constructor forwards
 * to RoleCodeException, where it can be caught.
 */
public class RoleCodeValidityException extends RoleCodeException 
{
	/**
	 * Default constructor for the RoleCodeValidityException class.
	 */
	public RoleCodeValidityException()
	{
		super();
	}
	
	/**
	 * Constructor for the RoleCodeValidityException class.
	 * @param message the exception message
	 */
	public RoleCodeValidityException(String message)
	{
		super(message);
	}

    /**
     * Constructor for the RoleCodeValidityException class.
     * @param message the exception message
     * @param cause the exception that caused this exception to be raised.
     */
    public RoleCodeValidityException(String message, Throwable cause)
    {
        super(message, cause);
    }
    
    /**
     * Constructor for the RoleCodeValidityException class.
     * @param cause the exception that caused this exception to be raised.
     */
    public RoleCodeValidityException(Throwable cause)
    {
        super(cause);
    }
}
