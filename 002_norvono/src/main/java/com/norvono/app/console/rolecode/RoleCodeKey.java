package com.norvono.app.console.rolecode;

import java.io.Serializable;

/**
 * Identity, hash and order all rest on roleCodeID alone. The data access class keeps these keys in
 * a TreeMap and a TreeSet, so compareTo must keep agreeing with equals.
 */
public class RoleCodeKey implements Serializable, Comparable
{
	/**
	 * This is the id of the role code record.
	 */
	private int roleCodeID;
	
	/**
	 * Construct a new key with the given role code id.
	 * @param roleCodeID The id
	 */
	public RoleCodeKey(int roleCodeID)
	{
		super();
		this.roleCodeID = roleCodeID;
	}
    
	/**
	 * Returns the role code id.
	 * @return int
	 */
	public int getRoleCodeID() 
	{
		return roleCodeID;
	}
	
	/**
	 * Return true if the objects are logically equal.
	 */
	public boolean equals(Object obj)
	{
		if (obj == null) 
		{
			return false;
		}
		if (this == obj)
		{
			return true;
		}
		// Exact class match, so an instance of a subclass never equals a plain RoleCodeKey.
		if (getClass() != obj.getClass()) 
		{
			return false;
		}
		final RoleCodeKey other = (RoleCodeKey) obj;
		if (roleCodeID != other.roleCodeID)
		{
			return false;
		}
		return true;
	}
    
	/**
	 * Returns the hash code for this instance.
	 * @return int
	 */
	public int hashCode()
	{
		return roleCodeID;
	}
    
	/**
	 * Compares this with the given object to determine their order.
	 * @param obj The object to compare it to
	 * @throws NullPointerException if obj is null
	 * @throws ClassCastException if <code>obj</code> is not an instance of this class
	 */
	public int compareTo(Object obj)
	{
		if (obj == null)
		{
			throw new NullPointerException("Can't compare key to null: this=" + this);
		}
		if (!(obj instanceof RoleCodeKey))
		{
			throw new ClassCastException("The object being compared must be an instance" +
										 " of this class: this=" + this + ", obj=" +
										 obj + ", objClass=" + obj.getClass());
		}
		
		final RoleCodeKey other = (RoleCodeKey)obj;
		
		// The sign of the difference gives the order; 5 against 9 yields -4. This holds only while
		// the two ids differ by less than the int range.
		return roleCodeID - other.roleCodeID;
	}
    
	/**
	 * Returns the key string for the object.
	 * @return String
	 */
	public String getKeyString()
	{
		return getKeyString(roleCodeID);
	}
    
	/**
	 * Returns the key string for the object.
	 * @return String
	 * @param record The record whose key string is to be returned
	 * @throws NullPointerException if <code>record</code> is <code>null</code>
	 */
	static public String getKeyString(RoleCodeData record)
	{
		return getKeyString(record.getRoleCodeID());
	}
    
	/**
	 * Returns the key string for the object given part of its key.
	 * @return String
	 * @param roleCodeID The id of the role code
	 */
	static public String getKeyString(int roleCodeID)
	{
		// The key string is the id in decimal, so 42 gives "42". parseKeyString reverses it.
		return Integer.toString(roleCodeID);
	}
    
	/**
	 * Parses the given key string to produce a RoleCodeKey.
	 * @return RoleCodeKey
	 * @param keyString The string to parse
	 * @throws IllegalArgumentException if <code>keyString</code> is <code>null</code> 
	 * or if it's in invalid format
	 */
	static public RoleCodeKey parseKeyString(String keyString)
	{
		if (keyString == null)
		{
			throw new IllegalArgumentException("The passed in key string was null.");
		}
		
		int roleCodeID;
		
		try
		{
			// Accepts an optional leading sign, so "-7" parses. An empty string or surrounding
			// spaces are rejected.
			roleCodeID = Integer.parseInt(keyString);
		}
		catch (NumberFormatException e)
		{
			// The NumberFormatException is not kept as the cause, so callers see only
			// IllegalArgumentException.
			throw new IllegalArgumentException("Invalid key string for this class: keyString=" +
											   keyString);
		}
		
		return new RoleCodeKey(roleCodeID);
	}
}
