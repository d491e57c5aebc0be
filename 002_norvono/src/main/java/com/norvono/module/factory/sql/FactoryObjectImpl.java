package com.norvono.module.factory.sql;

import java.io.Serializable;

/**
 * This class is used as a container for the data that defines an object
 * implementation: its name, its java class name and whether it is an
 * entity.
 **/
public class FactoryObjectImpl implements Serializable {
	private String  implName;
	private String  className;
	private boolean entity;

	/**
	 * Sole class constructor.
	 * 
	 * @param implName the name for the factory object
	 * @param className the implementation's java class name
	 * @param entity this is <code>true</code> if the factory object
	 * is implemented as an entity; <code>false</code> otherwise
	 * @exception NullPointerException either or both of the name
	 * arguments are <code>null</code>
	 **/
	public FactoryObjectImpl(String implName, String className, boolean entity)
	throws NullPointerException {
		// The fields are private and set only here, so equals, hashCode and the getters never see
		// a null name.
		if ((implName == null) || (className == null)) {
			throw new NullPointerException(
				"The specified implementation name and class name " +
				"cannot be null." +
				"  implName=[ " + implName + " ]" +
				", className=[ " + className + " ]"
				);
		}

		this.implName  = implName;
		this.className = className;
		this.entity    = entity;
	}

	/**
	 * This method returns the name of this factory object
	 * implementation.
	 **/
	public String getName() {
		return implName;
	}

	/**
	 * This method returns the java class name associated with this
	 * factory object implementation.
	 **/
	public String getClassName() {
		return className;
	}

	/**
	 * This method returns <code>true</code> if the factory object
	 * is implemented as an entity; <code>false</code> is returned
	 * otherwise.
	 **/
	public boolean isEntity() {
		return entity;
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

		// Requires an exact class match, so an instance of a subclass is never equal to an
		// instance of this class. This keeps equals symmetric.
		if (cl1 != cl2) {
			return false;
		}

		FactoryObjectImpl fo = (FactoryObjectImpl) obj;
		String n1 = this.getName();
		String n2 = fo.getName();

		if ((n1 == null) ? (n2 != null) : (!n1.equals(n2))) {
			return false;
		}

		n1 = this.getClassName();
		n2 = fo.getClassName();

		if ((n1 == null) ? (n2 != null) : (!n1.equals(n2))) {
			return false;
		}

		if (this.isEntity() != fo.isEntity()) {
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
		String n1 = this.getName();
		String n2 = this.getClassName();
		int    i1 = (n1 == null) ? 0 : n1.hashCode();
		int    i2 = (n2 == null) ? 0 : n2.hashCode();

		// Every field hashed here is also compared in equals, so equal objects always share a hash
		// code. XOR cancels equal names: "a" and "a" give 97 ^ 97 = 0, and a non-entity then
		// yields 0 ^ 1 = 1.
		return ((i1 ^ i2) ^  (this.isEntity() ? 0 : 1));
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

		.append(", name=")
		.append(lbrack)
		.append(this.getName())
		.append(rbrack)

		.append(", className=")
		.append(lbrack)
		.append(this.getClassName())
		.append(rbrack)

		.append(", entity=")
		.append(lbrack)
		.append(this.isEntity())
		.append(rbrack);

		return sb.toString();
	}
}
