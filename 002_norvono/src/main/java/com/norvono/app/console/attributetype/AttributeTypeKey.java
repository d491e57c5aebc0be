package com.norvono.app.console.attributetype;

import java.io.Serializable;

/**
 * Primary key of attribute type entities.
 * This is a value class that contains the value of the primary key field.
 */
public class AttributeTypeKey implements Serializable, Comparable{
	private int attributeTypeID;

	/**
	 * Convenient constructor to build AttributeTypeKey from its unique field.
	 */
	public AttributeTypeKey(int attributeTypeID){
		this.attributeTypeID = attributeTypeID;
	}

	public int getAttributeTypeID(){
		return attributeTypeID;
	}

	public boolean equals(Object o){
		if(o == null)
			return false;
		if(this == o)
			return true;
		// Exact class match, so a subclass instance never equals an AttributeTypeKey, even with
		// the same ID.
		if(this.getClass() != o.getClass())
			return false;
		AttributeTypeKey that = (AttributeTypeKey)o;
		return this.attributeTypeID == that.attributeTypeID;
	}

	public int hashCode(){
		// Equal IDs give equal hashes, consistent with equals; key 42 hashes to 42.
		return attributeTypeID;
	}

	public int compareTo(Object o){
		// Null and other types are rejected with an exception rather than ordered.
		if(o == null)
			throw new NullPointerException("Can't compare key to null: this="+this);
		if(!(o instanceof AttributeTypeKey))
			throw new ClassCastException("The object being compared must be an instance of this class" + ": this=" + this + ", obj=" + o + ", objClass=" + o.getClass());
		AttributeTypeKey that = (AttributeTypeKey)o;
		return this.attributeTypeID - that.attributeTypeID;
	}

	public String toString(){
		return super.toString()+"[ attributeTypeID=["+attributeTypeID+"] ]";
	}

}
