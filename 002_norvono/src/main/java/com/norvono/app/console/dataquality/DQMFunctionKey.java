package com.norvono.app.console.dataquality;

import java.io.Serializable;

/**
 * <p> The primary data key for a DQM function. </p>
 * 
 * <p> It represents the unique number for the function. </p>
 * 
 * @see DQMFunctionData
 */

public class DQMFunctionKey implements Serializable, Comparable
{

	/**
	 * The unique number of the function.
	 * 
	 * @serial
	 */
	private int functionNumber;

	//=======================================================================
	/**
	 * <p> Constructor. </p>
	 * 
	 */

	public DQMFunctionKey(final int functionNumber)
	{
		this.functionNumber = functionNumber;
	}

	public int getFunctionNumber()
	{
		return (functionNumber);
	}

	/**
	 * The getClass comparison means a subclass key never equals a base key, even with the same
	 * number.
	 */
	public boolean equals(final Object obj)
	{
		if (obj == null)
			return (false);

		else if (this == obj)
			return (true);

		else if (getClass() != obj.getClass())
			return (false);

		final DQMFunctionKey other = (DQMFunctionKey) (obj);

		return (functionNumber == other.functionNumber);
	}

	public int hashCode()
	{
		// The function number itself is the hash, so equal keys always hash equally.
		return (functionNumber);
	}

	public int compareTo(final Object obj)
	{
		if (obj == null)
		{
			throw (new NullPointerException("Can't compare key to null: this=" + this));
		}

		else if (!(obj instanceof DQMFunctionKey))
		{
			throw (new ClassCastException("The object being compared must be an instance of this class: this=" + this +
										  ", obj=" + obj + ", objClass=" + obj.getClass
										  ()));
		}

		else
		{
			final DQMFunctionKey other = (DQMFunctionKey) (obj);

			// Only the sign matters to callers; comparing 3 with 7 returns -4.
			return (functionNumber - other.functionNumber);
		}
	}

	public String toString()
	{
		return ((super.toString()) + "[ functionNumber=[" + functionNumber + "] ]");
	}

}
