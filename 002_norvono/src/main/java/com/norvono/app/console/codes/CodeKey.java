/*
 * Immutable key made of a code type and a code that identifies one CodeData entry. Its equality,
 * hash and ordering all use both parts. It also maps to and from a single string with "^|^"
 * between the parts.
 */
package com.norvono.app.console.codes;

import java.io.Serializable;

public final class CodeKey implements Serializable, java.lang.Comparable
{
	private String codeType;
	private String code;
	
	public CodeKey(String codeType, String code)
	{
		super();
		// Neither part may be null or empty, so the other methods can dereference both fields
		// without checks.
		if(codeType==null || code==null || codeType.equals("") || code.equals("") )
		{
			throw new IllegalArgumentException("Key can't be constructed with empty/null values: codeType="+ codeType +", code="+ code);		
		}
		this.codeType = codeType;
		this.code= code;
	}
	
	public String getCodeType(){ return codeType; }
	
	public String getCode(){ return code; }
	
	public boolean equals(Object obj)
	{
		if(obj == null)
		{
			return false;
		}
		else if(this == obj)
		{
			return true;
		}
		else if(getClass() != obj.getClass())
		{
			return false;
		}
		else
		{   
			CodeKey that  = (CodeKey)obj;
			return this.codeType.equals(that.codeType) && this.code.equals(that.code); 
		}
	}
	
	public int hashCode()
	{
		// Multiplying codeType's hash by 19 means swapping the two values usually gives a
		// different hash.
		return (codeType.hashCode() * 19) ^ code.hashCode();
	}
	
	public int compareTo(Object obj)
	{
		if(obj == null)
		{
			throw new NullPointerException("Can't compare key to null: this="+ this);
		}
		else if(!(obj instanceof CodeKey) )
		{
			throw new ClassCastException("The object being compared must be an instance of this class: this="+ 
																 this +", obj="+ obj +", objClass="+ obj.getClass());
		}
		CodeKey that = (CodeKey)obj;
		// Keys sort by codeType first, and by code only when the types are equal.
		int mine = this.codeType.compareTo(that.codeType);
		return (mine == 0)? this.code.compareTo(that.code) : mine;
	}
	
	public String toString()
	{
		return super.toString() +"[ codeType=["+ codeType +"], code=["+ code +"] ]";
	}
	
	public String getKeyString()
	{
		return CodeKey.getKeyString(this.codeType, this.code);		
	}
	
	public static String getKeyString(CodeData data)
	{
		return CodeKey.getKeyString(data.getCodeType(), data.getCode());		
	}
	
	/**
	 * Both parts are appended unchanged, so "ACCT" and "X1" give "ACCT^|^X1".
	 */
	public static String getKeyString(String codeType, String code)
	{
		StringBuffer b = new StringBuffer();
		b.append(codeType);
		b.append("^|^");
		b.append(code);
		return b.toString();
	}
	
	public static CodeKey parseKeyString(String keyString)
	{
		if(keyString == null)
		{
			throw new IllegalArgumentException("The passed in key string was null.");
		}
		else
		{
			// Splits at the first separator, so a code may contain "^|^" but a code type may not.
			// "ACCT^|^" yields an empty code, which the constructor rejects.
			int index = keyString.indexOf("^|^");
			if(index == -1)
			{
				throw new IllegalArgumentException("Invalid key string for this class: keyString="+ keyString);
			}
			else if( (index + 3)  > keyString.length() )
			{
				throw new IllegalArgumentException("Invalid key string for this class: keyString="+ keyString);
			}
			else
			{
				String codeType = keyString.substring(0, index);
				String code = keyString.substring(index+3);
				
				return new CodeKey(codeType, code);
			}
		}
	}
}
