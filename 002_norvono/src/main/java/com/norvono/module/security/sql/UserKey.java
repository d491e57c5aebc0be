/*
 * Wraps a user name as a key whose equality, hash and ordering all come from that name, so keys
 * behave the same in hash-based and sorted collections.
 */
package com.norvono.module.security.sql;

import java.io.Serializable;

public final class UserKey implements Serializable, Comparable {

	private String userName;

	/**
	 * Null is rejected here, and the class has no setter, so the name is never null afterwards.
	 */
	public UserKey( final String userName ) throws NullPointerException {
		if( userName == null ) {
			throw new NullPointerException( "The specified user name cannot be null." );
		}
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Compares names lexicographically, so "alice" sorts before "bob"; a null argument throws
	 * NullPointerException and any other type throws ClassCastException from the cast.
	 */
	public int compareTo( final Object obj ) throws NullPointerException, ClassCastException {
		final UserKey other = (UserKey)obj;
		return getUserName().compareTo( other.getUserName() );
	}

	public boolean equals( final Object obj ) {
		if( obj == null ) {
			return false;
		}
		if( this == obj ) {
			return true;
		}
		if( getClass() != obj.getClass() ) {
			return false;
		}
		final UserKey other = (UserKey)obj;
		final String tmp = getUserName();
		final String other_tmp = other.getUserName();
		return tmp == null ? other_tmp == null : tmp.equals( other_tmp );
	}

	/**
	 * XOR onto 0 leaves the name's own hash, so keys with equal names hash alike, matching equals.
	 */
	public int hashCode() {
		int hash = 0;
		String tmp = getUserName();
		if( tmp != null ) {
			hash ^= tmp.hashCode();
		}
		return hash;
	}

	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append( "class=[ " );
		buf.append( getClass().getName() );
		buf.append( " ], userName=[ " );
		buf.append( getUserName() );
		buf.append( " ]" );
		return buf.toString();
	}

}

// End of public final class UserKey
