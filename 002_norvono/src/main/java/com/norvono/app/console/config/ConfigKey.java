/*
 * Immutable key that identifies a configuration by its integer ID, so it can be used in hash-based
 * and sorted collections.
 */
package com.norvono.app.console.config;

import java.io.Serializable;

public final class ConfigKey implements Serializable, Comparable
{
	private int configID;
	
	public ConfigKey(int id)
	{
		this.configID = id;
	}
	
	public int getConfigID()
	{
		return this.configID;
	}
	
	public boolean equals(Object other)
	{
		if(other == null)
		{
			return false;
		}
		
		if(this == other)
		{
			return true;
		}
		
		// Compares exact classes rather than using instanceof; because the class is final, this
		// only rejects objects of other types.
		if(this.getClass() != other.getClass())
		{
			return false;
		}
		
		ConfigKey keyOther = (ConfigKey)other;
		
		return this.getConfigID() == keyOther.getConfigID();
	}
	
	/**
	 * The ID itself is the hash, so equal keys always hash alike.
	 */
	public int hashCode()
	{
		return this.getConfigID();
	}
	
	/**
	 * Orders by the difference of the IDs, so key 5 against key 3 returns 2. A null argument
	 * throws NullPointerException, and any other class throws ClassCastException with a message
	 * naming both classes.
	 */
	public int compareTo(Object other)
		throws NullPointerException, ClassCastException
	{
		if(other == null)
		{
			throw new NullPointerException("The specified parameter cannot be null.");
		}
		
		if(this.getClass() != other.getClass())
		{
			throw new ClassCastException(new StringBuffer().
				append("The specified parameter must be of the same class.  ").
				append("parameterClass=[ ").append(other.getClass().getName()).append(" ], ").
				append("expectedClass=[ ").append(this.getClass().getName()).append(" ]").toString());
		}
		
		ConfigKey keyOther = (ConfigKey)other;
		
		return this.getConfigID() - keyOther.getConfigID();
	}
	
	public String toString()
	{
		return new StringBuffer().
			append("class=[ ").append(this.getClass().getName()).append(" ], ").
			append("configID=[ ").append(this.getConfigID()).append(" ]").toString();
	}
}
