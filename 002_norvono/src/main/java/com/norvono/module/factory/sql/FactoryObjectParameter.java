package com.norvono.module.factory.sql;

import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.text.parser.ObjectParser;

import java.io.Serializable;
import java.util.List;

/**
 * This class maintains the information for an object parameter.  This
 * includes the parameter's name, scheme, the optional key parser and
 * the value parser.
 **/
public class FactoryObjectParameter implements Serializable {
	private String          paramName;
	private ParameterScheme paramScheme;
	private ObjectParser    keyParser;
	private ObjectParser    valueParser;

	/**
	 * This is the constructor for parameter schemes that do not need
	 * a key parser; it simply calls the second constructor with
	 * <code>null</code> passed in the key parser's position.
	 * <p>
	 * If any of the arguments is <code>null</code>, then
	 * a <code>NullPointerException</code> will be thrown.
	 * 
	 * @param paramName the name of the parameter
	 * @param paramScheme the scheme for the parameter
	 * @param valueParser the parser that handles the parameter data
	 * @exception NullPointerException one of the arguments is
	 * <code>null</code>
	 **/
	public FactoryObjectParameter(String paramName,
																ParameterScheme paramScheme,
																ObjectParser valueParser)
	throws NullPointerException {
		// With a null key parser, this constructor throws IllegalArgumentException for any scheme
		// that requires a key parser.
		this(paramName, paramScheme, null, valueParser);
	}

	/**
	 * This constructor is for parameter schemes that need a key
	 * parser (or those that wish to specify one).
	 * <p>
	 * If the name, scheme or value parser is <code>null</code>, then
	 * a <code>NullPointerException</code> will be thrown.  An
	 * <code>IllegalArgumentException</code> will be thrown if a
	 * <code>null</code> key parser is specified and the parameter
	 * scheme requires one.
	 * 
	 * @param paramName the name of the parameter
	 * @param paramScheme the scheme for the parameter
	 * @param keyParser the parser that handles any key object data
	 * @param valueParser the parser that handles the parameter data
	 * @exception NullPointerException the name, scheme or value parser
	 * is <code>null</code>
	 **/
	public FactoryObjectParameter(String paramName,
																ParameterScheme paramScheme,
																ObjectParser keyParser,
																ObjectParser valueParser)
	throws NullPointerException {
		// The null checks run before the key parser check. A null scheme therefore yields this
		// NullPointerException before isKeyParserRequired is ever called on it.
		if ((paramName == null) || (paramScheme == null) || (valueParser == null)) {
			throw new NullPointerException(
				"None of the parameters may be null." +
				"  paramName=[ " + paramName + " ]" +
				", paramScheme=[ " + paramScheme + " ]" +
				", valueParser=[ " + valueParser + " ]"
				);
		}
		// The key parser may be omitted only for schemes that do not require one. When a key
		// parser is supplied, it is kept even if the scheme does not need it.
		if ((paramScheme.isKeyParserRequired()) && (keyParser == null)) {
			throw new IllegalArgumentException(
				"The specified ParameterScheme requires a key object parser " +
				"to be specified." +
				"  paramScheme=[ " + paramScheme + " ]" +
				", keyParser=[ " + keyParser + " ]"
				);
		}

		this.paramName   = paramName;
		this.paramScheme = paramScheme;
		this.keyParser   = keyParser;
		this.valueParser = valueParser;
	}

	/**
	 * This method returns the name of the parameter.
	 * 
	 * @return the parameter name
	 **/
	public String getName() {
		return paramName;
	}

	/**
	 * This method returns the scheme associated with this parameter.
	 * 
	 * @return the parameter scheme
	 **/
	public ParameterScheme getScheme() {
		return paramScheme;
	}

	/**
	 * This method returns the object parser that handles the key object
	 * data. If none is needed, then <code>null</code> is returned.
	 * 
	 * @return the key parser
	 **/
	public ObjectParser getKeyParser() {
		return keyParser;
	}

	/**
	 * This method returns the object parser that handles the parameter
	 * data.
	 * 
	 * @return the parameter parser
	 **/
	public ObjectParser getValueParser() {
		return valueParser;
	}

	/**
	 * This method interprets the specified values using this
	 * parameter's scheme and parsers.
	 * 
	 * @param valuesToInterpret the values to be interpreted
	 * @param linker the linker passed on to the scheme
	 * @return the interpreted parameter value
	 **/
	public Object getValue(List valuesToInterpret,
			ObjectFactory.Linker linker)
	{
		// The scheme does the interpretation. This method only passes this parameter's parsers and
		// the linker through unchanged, so the result and any exception come from the scheme.
		return getScheme().interpret(valuesToInterpret,
			getKeyParser(),
			getValueParser(),
			linker);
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

		if (cl1 != cl2) {
			return false;
		}

		FactoryObjectParameter fo = (FactoryObjectParameter) obj;
		String n1 = this.getName();
		String n2 = fo.getName();

		if ((n1 == null) ? (n2 != null) : (!n1.equals(n2))) {
			return false;
		}
		// The scheme is compared by reference, not with equals. Two distinct scheme instances
		// therefore make otherwise identical parameters unequal.
		if (this.getScheme() != fo.getScheme()) {
			return false;
		}

		ObjectParser op1, op2;
		op1 = this.getKeyParser();
		op2 = fo.getKeyParser();

		// Parsers are compared with their own equals. A null key parser equals only another null.
		if ((op1 == null) ? (op2 != null) : (!op1.equals(op2))) {
			return false;
		}

		op1 = this.getValueParser();
		op2 = fo.getValueParser();

		if ((op1 == null) ? (op2 != null) : (!op1.equals(op2))) {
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
		String          n1 = this.getName();
		ParameterScheme n2 = this.getScheme();
		ObjectParser    n3 = this.getKeyParser();
		ObjectParser    n4 = this.getValueParser();

		int i1 = (n1 == null) ? 0 : n1.hashCode();
		int i2 = (n2 == null) ? 0 : n2.hashCode();
		int i3 = (n3 == null) ? 0 : n3.hashCode();
		int i4 = (n4 == null) ? 0 : n4.hashCode();

		// Every field hashed here is also compared in equals, so equal parameters always share a
		// hash code. Of the four fields, only the key parser can be null after construction.
		return (i1 ^ i2) ^ (i3 ^ i4);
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

		.append(", paramName=")
		.append(lbrack)
		.append(this.getName())
		.append(rbrack)

		.append(", paramScheme=")
		.append(lbrack)
		.append(this.getScheme())
		.append(rbrack)

		.append(", keyParser=")
		.append(lbrack)
		.append(this.getKeyParser())
		.append(rbrack)

		.append(", valueParser=")
		.append(lbrack)
		.append(this.getValueParser())
		.append(rbrack);

		return sb.toString();
	}
}
