/*
 * Immutable key that identifies a configuration revision by its integer revision ID. Equality,
 * hashing and ordering all depend on that ID alone.
 */
package com.norvono.app.console.config;

import java.io.Serializable;

public final class ConfigRevisionKey implements Serializable, Comparable
{
	private int revisionID;
	
	public ConfigRevisionKey(int revisionID)
	{
		this.revisionID = revisionID;
	}
	
	public int getRevisionID()
	{
		return this.revisionID;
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
		
		// Compares exact classes; because the class is final, only objects that are not revision
		// keys fail here.
		if(this.getClass() != other.getClass())
		{
			return false;
		}
		
		ConfigRevisionKey keyOther = (ConfigRevisionKey)other;
		
		return this.getRevisionID() == keyOther.getRevisionID();
	}
	
	public int hashCode()
	{
		// Returns the revision ID directly, which keeps hashCode consistent with equals.
		return this.getRevisionID();
	}
	
	/**
	 * Returns the difference of the IDs, so revision 4 against revision 9 gives -5. A null
	 * argument throws NullPointerException, and a different class throws ClassCastException with a
	 * message naming both classes.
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
		
		ConfigRevisionKey keyOther = (ConfigRevisionKey)other;
		
		return this.getRevisionID() - keyOther.getRevisionID();
	}
	
	public String toString()
	{
		return new StringBuffer().
			append("class=[ ").append(this.getClass().getName()).append(" ], ").
			append("revisionID=[ ").append(this.getRevisionID()).append(" ]").toString();
	}
}
