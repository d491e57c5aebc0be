package com.norvono.app.console.rolecode;

/**
 * Carries the role code name that caused the conflict. It is held in the field name but exposed as
 * getRoleCode(). Only the constructors taking a roleCode argument set it; otherwise getRoleCode()
 * returns null.
 */
public class RoleCodeNameInUseException extends RoleCodeException 
{
	/**
	 * The name that is in use.
	 */
	private String name;

	/**
	 * Creates a new instance of the RoleCodeNameInUseException.
	 */
	public RoleCodeNameInUseException()
	{
		super();
		name = null;
	}

	/**
	 * Creates a new instance of the RoleCodeNameInUseException.
	 * @param message the message to attach to the exception
	 */
	public RoleCodeNameInUseException(String message)
	{
		super(message);
		name = null;
	}

	/**
	 * Creates a new instance of the RoleCodeNameInUseException.
	 * @param message the message to attach to the exception
	 * @param roleCode the role code that is in use.
	 */
	public RoleCodeNameInUseException(String message, String roleCode)
	{
		super(message);
		name = roleCode;
	}

	/**
	 * Creates a new instance of the RoleCodeNameInUseException.
	 * @param message the message to attach to the exception
	 * @param cause the exception that caused this exception
	 */
	public RoleCodeNameInUseException(String message, Throwable cause)
	{
		super(message, cause);
		name = null;
	}

	/**
	 * Creates a new instance of the RoleCodeNameInUseException.
	 * @param message the message to attach to the exception
	 * @param cause the exception that caused this exception
	 * @param roleCode the role code that is in use.
	 */
	public RoleCodeNameInUseException(String message, Throwable cause, String roleCode)
	{
		super(message, cause);
		this.name = roleCode;
	}
	
	/**
	 * Returns the role code causing the conflict.
	 * @return String
	 */
	public String getRoleCode()
	{
		return name;
	}
}
