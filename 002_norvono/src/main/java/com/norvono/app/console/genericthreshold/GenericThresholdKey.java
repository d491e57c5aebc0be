package com.norvono.app.console.genericthreshold;

import java.io.Serializable;

/**
 * A <code>GenericThresholdKey</code> object represents and uniquely identifies a generic
 * threshold by its element name and element code.
 * <p>
 * Only getXXX() methods are provided. This class is constructed once, then never changed.
 * </p>
 */
public final class GenericThresholdKey
		implements Serializable,
		           Comparable
{
		/**
		 * Never null or empty once constructed; equals, hashCode and compareTo rely on that.
		 */
		private java.lang.String elementName;
		private java.lang.String elementCode;

		/**
		 * Constructor
		 */
		public GenericThresholdKey( java.lang.String elementNameIn, java.lang.String elementCodeIn )
		{
				if ((elementNameIn == null) || (elementNameIn.equals("")))
						throw new IllegalArgumentException("Key can't be constructed with a null/empty element name.");
				if ((elementCodeIn == null) || (elementCodeIn.equals("")))
						throw new IllegalArgumentException("Key can't be constructed with a null/empty element code.");
				elementName = elementNameIn;
				elementCode = elementCodeIn;
		}

		/**
		 * Returns a string representation of a <code>GenericThresholdKey</code> constructed from
		 * the input <code>GenericThresholdData</code> parameter.
		 *
		 * @see    getKeyString( java.lang.String, java.lang.String )
		 */
		public static java.lang.String getKeyString( GenericThresholdData thresholdDataIn )
		{
				// Takes the two properties from the data object as they are, with no validation.
				return getKeyString( thresholdDataIn.getElementName(), thresholdDataIn.getElementCode() );
		}

		/**
		 * Returns a string representation of a <code>GenericThresholdKey</code> constructed from
		 * the input parameters.
		 *
		 * @see    getKeyString( com.norvono.app.console.genericthreshold.GenericThresholdData )
		 */
		public static java.lang.String getKeyString( java.lang.String elementNameIn, java.lang.String elementCodeIn )
		{
				// Produces name:code, e.g. ("NAME_HASH", "US") gives "NAME_HASH:US"; a null part
				// is appended as "null".
				return new StringBuffer().append(elementNameIn).append(":").append(elementCodeIn).toString();
		}

		/**
		 * Creates a <code>GenericThresholdKey</code> from a key string of the style returned from
		 * getKeyString().
		 *
		 * @see             getKeyString
		 */
		public static GenericThresholdKey parseKeyString( java.lang.String keyStringIn )
		{
				// Splits at the first colon: "NUM_VALUE:A:B" gives name "NUM_VALUE" and code
				// "A:B", so a name with a colon does not round-trip. With no colon, substring(0,
				// -1) throws StringIndexOutOfBoundsException.
				int colonPos = keyStringIn.indexOf(':');
				String elementName = keyStringIn.substring( 0, colonPos );
				String elementCode = keyStringIn.substring( colonPos + 1 );
				// A leading or trailing colon leaves an empty part, which the constructor rejects
				// with IllegalArgumentException.
				return new GenericThresholdKey( elementName, elementCode );
		}

		/**
		 * Get the element code property.
		 */
		public java.lang.String getElementCode() { return elementCode; }

		/**
		 * Get the elementName property.
		 */
		public java.lang.String getElementName() { return elementName; }

		/**
		 * Get the key as a string.
		 *
		 * @see             getKeyString()
		 */
		public java.lang.String getKeyString()
		{
				return new StringBuffer().append(elementName).append(":").append(elementCode).toString();
		}

		/**
		 * Compares an object to this <code>GenericThresholdKey</code>.
		 * <p>
		 * The parameter must be an non-null instance of <code>GenericThresholdKey</code>. If the input
		 * object is &lt;less than&gt;, &lt;equal to&gt;, or &lt;greater than&gt;, then this method
		 * returns an integer value that is &lt;less than 0&gt;, equal to 0, or &lt;greater than
		 * 0&gt; respectively. The ordering is determined by case-sensitive ordering performed
		 * successively on the element name and element code member variables.
		 * </p>
		 *
		 * @see     equals( java.lang.Object obj )
		 * @exception ClassCastException    if the argument is not instance of this class.
		 */
		public int compareTo( java.lang.Object inObj ) {
				// Null is rejected up front, as Comparable requires, instead of failing later on a
				// field access.
				if (inObj == null)
						throw new NullPointerException("Can't compare key to null: this = " + this);
				if (! (inObj instanceof GenericThresholdKey))
						throw new ClassCastException("The object being compared must be an instance of this class: this = "
						                             + this + ", inObj = " + inObj + ", inObjClass = " + inObj.getClass());
				GenericThresholdKey inKey = (GenericThresholdKey) inObj;
	
				// Case-sensitive String ordering, name first, code only to break ties; "B" sorts
				// before "a".
				int result = elementName.compareTo( inKey.elementName );
				if (result == 0) {
						result = elementCode.compareTo( inKey.elementCode );
				}
	
				return result;
		}

		/**
		 * Compares an object to this <code>GenericThresholdKey</code>.
		 * <p>
		 * If the object is a instance of this class, then a comparison is perfored on the element
		 * name and element code properties.
		 * </p>
		 *
		 * @see     compareTo( java.lang.Object obj )
		 */
		public boolean equals( java.lang.Object obj )
		{
				if (obj == null) {
						return false;
				}
				// Exact class match; the class is final, so this equals an instanceof test.
				if (GenericThresholdKey.this.getClass() != obj.getClass()) {
						return false;
				}
				if (GenericThresholdKey.this == obj) {
						return true;
				}
				GenericThresholdKey compareKey = (GenericThresholdKey)obj;
				return (elementName.equals(compareKey.elementName) && elementCode.equals(compareKey.elementCode));
		}

		/**
		 * Returns a hashcode for this <code>GenericThresholdKey</code>, suitable for use in a
		 * hashtable.
		 *
		 * @see    java.lang.Object#hashCode()
		 */
		public int hashCode()
		{
				// Hashes the same name:code string that getKeyString builds, so equal keys hash
				// alike; "A:B"+"C" and "A"+"B:C" also collide but stay unequal.
				java.lang.String hashString = new StringBuffer().append(elementName).append(":").append(elementCode).toString();
				return hashString.hashCode();
		}

		/**
		 * Returns a string representation of this <code>GenericThresholdKey</code>, suitable for
		 * use during debugging.
		 *
		 * @see    java.lang.Object#toString()
		 */
		public java.lang.String toString()
		{
				// Starts with Object's class@hash text, so two equal keys print differently.
				return new StringBuffer().append(super.toString()).append("[ elementName = [").append(elementName)
				 .append("] elementCode = [").append(elementCode)
				 .append("] ]").toString();
		}
}
