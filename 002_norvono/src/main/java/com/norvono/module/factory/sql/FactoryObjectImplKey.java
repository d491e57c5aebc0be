package com.norvono.module.factory.sql;

import java.io.Serializable;

/**
 * This class identifies the key associated with an
 * implementation of a factory object.  Its two constituents
 * are the factory object type and the implementation name.
 * <p>
 * If any of the constituent fields is <code>null</code>, then
 * a <code>NullPointerException</code> will be thrown.
 **/
public class FactoryObjectImplKey
implements Serializable, Comparable {
	private String objectType;
	private String implName;

	/**
	 * Sole class constructor.
	 * 
	 * @param objectType the factory object type
	 * @param implName the factory object implementation name
	 * @exception NullPointerException either or both of the arguments
	 * are <code>null</code>
	 **/
	public FactoryObjectImplKey(String objectType, String implName)
	throws NullPointerException {
		// Rejecting nulls here is what lets equals and compareTo call methods on both fields
		// without null checks.
		if ((objectType == null) || (implName == null)) {
			throw new NullPointerException(
				"Neither the object type, nor the implementation name" +
				" may be null." +
				"  objectType=[ " + objectType + " ]" +
				", implName=[ " + implName + " ]"
				);
		}

		this.objectType = objectType;
		this.implName   = implName;
	}

	/**
	 * This method returns the factory object type.
	 * 
	 * @return the factory object type
	 **/
	public String getObjectType() {
		return objectType;
	}

	/**
	 * This method returns the factory object implementation
	 * name.
	 * 
	 * @return the implementation name
	 **/
	public String getImplementationName() {
		return implName;
	}

	/**
	 * This method compares the specified object with this one.  The new
	 * object is only equal to this one if it is both non-null and
	 * has all of the identical data within all of its fields.
	 * 
	 * @param obj the object with which this one is to be compared
	 * @return <code>true</code> if the specified object and this
	 * one are equal (as explained above); <code>false</code> is
	 * returned otherwise
	 **/
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (this == obj) {
			return true;
		}

		Class cl1 = this.getClass();
		Class cl2 = obj.getClass();

		// Requires an exact class match, so a subclass instance is never equal to this one and
		// equals stays symmetric.
		if (cl1 != cl2) {
			return false;
		}

		FactoryObjectImplKey ro = (FactoryObjectImplKey) obj;

		if (!this.getObjectType().equals(ro.getObjectType())) {
			return false;
		}
		if (!this.getImplementationName().equals(ro.getImplementationName())) {
			return false;
		}

		return true;
	}

	/**
	 * This method returns a hash code for this object.
	 * 
	 * @return a hash code for this object
	 **/
	public int hashCode() {
		String n1 = this.getObjectType();
		String n2 = this.getImplementationName();
		int    i1 = (n1 == null) ? 0 : n1.hashCode();
		int    i2 = (n2 == null) ? 0 : n2.hashCode();

		// XOR is symmetric, so keys with the two names swapped, such as ("x", "y") and ("y", "x"),
		// always share a hash code although they are not equal.
		return i1 ^ i2;
	}

	/**
	 * This method compares this object against the specified one.  The
	 * comparison is arrived at by performing the following.
	 * <ol>
	 *    <li>Confirm that both instances are of the same class</li>
	 *    <li>Compare the factory object type fields</li>
	 *    <li>Compare the factory object implementation name fields</li>
	 * </ol>
	 * <p>
	 * If the specified object is <code>null</code>, then a
	 * <code>NullPointerException</code> will be thrown.  If the
	 * specified object is not an instance of this class, then a
	 * <code>ClassCastException</code> will be thrown.
	 * 
	 * @param obj the object to be compared against this one
	 * @return a negative integer, zero, or a positive integer as this
	 * object is less than, equal to, or greater than the specified
	 * object
	 * @see Comparable
	 **/
	public int compareTo(Object obj)
	throws NullPointerException, ClassCastException {
		// A null argument throws NullPointerException at getClass(). A subclass instance throws
		// ClassCastException even though the cast itself would succeed.
		Class cl1 = this.getClass();
		Class cl2 = obj.getClass();

		if (cl1 != cl2) {
			throw new ClassCastException(
				"Cannot compare intances of differing classes." +
				"  thisClass=[ " + cl1.getName() + " ]" +
				", paramClass=[ " + cl2.getName() + " ]"
				);
		}

		FactoryObjectImplKey eo = (FactoryObjectImplKey) obj;
		// Orders by object type, then by implementation name, using String's case-sensitive
		// natural order. The result is zero exactly when equals is true, so the ordering is
		// consistent with equals in sorted collections.
		int n = this.getObjectType().compareTo(eo.getObjectType());
		if (n != 0) {
			return n;
		}

		return this.getImplementationName().compareTo(eo.getImplementationName());
	}

	/**
	 * This method returns a string representation of this object.
	 * For debugging purposes, the format of this string should not
	 * be considered to be precisely defined and as such, it should
	 * not be parsed.
	 * 
	 * @return a string representation of this object
	 **/
	public String toString() {
		StringBuffer sb     = new StringBuffer();
		final String lbrack = "[ ";
		final String rbrack = " ]";

		sb
		.append("class=")
		.append(lbrack)
		.append(this.getClass().getName())
		.append(rbrack)

		.append(", objectType=")
		.append(lbrack)
		.append(this.getObjectType())
		.append(rbrack)

		.append(", implName=")
		.append(lbrack)
		.append(this.getImplementationName())
		.append(rbrack);

		return sb.toString();
	}
}
