package com.norvono.app.console.dataquality;

import java.io.Serializable;

/**
 * <p> The primary data key for a DQM rule. </p>
 * 
 * <p> The data represents the function to execute when processing a message in the DQM process.
 * Equality is based on the rule ID; ordering is based on the segment name, order weight and
 * function number. </p>
 * 
 * @see DQMRuleData
 */

public class DQMRuleKey implements Serializable, Comparable
{
	/**
	 * The rule identification.
	 * 
	 * @serial
	 */
	private int ruleID;

	/**
	 * The name of the target data segment to which this rule applies, if applicable.
	 * 
	 * @serial
	 */
	private String segmentName;

	/**
	 * The order weight of the target data segment to which this rule applies.
	 * 
	 * @serial
	 */
	private int orderWeight;

	/**
	 * The number of the function to apply for processing this row.
	 * 
	 * @serial
	 */
	private int functionNumber;

	//=======================================================================
	/**
	 * <p> Constructor. </p>
	 * 
	 */

	public DQMRuleKey(final String segmentName, final int orderWeight, final int functionNumber)
	{
		// -1 stands for no rule ID; every key built this way equals every other such key, because
		// equality uses the ID alone.
		this(-1, segmentName, orderWeight, functionNumber);
	}

	/**
	 * <p> Constructor. </p>
	 * 
	 */

	public DQMRuleKey(final int ruleID, final String segmentName, final int orderWeight, final int
					  functionNumber) throws NullPointerException, IllegalArgumentException
	{
		// Null and empty names are rejected, so getSegment never returns null or "", and compareTo
		// can dereference it.
		if (segmentName == null)
			throw (new NullPointerException("The specified segment name cannot be null."));

		if (segmentName.length() == 0)
			throw (new IllegalArgumentException("The specified segment name cannot have zero length."));

		this.ruleID = ruleID;
		this.segmentName = segmentName;
		this.orderWeight = orderWeight;
		this.functionNumber = functionNumber;
	}

	public int getRuleID()
	{
		return (ruleID);
	}

	public String getSegment()
	{
		return (segmentName);
	}

	public int getOrderWeight()
	{
		return (orderWeight);
	}

	public int getFunctionNumber()
	{
		return (functionNumber);
	}

	public boolean equals(final Object obj)
	{
		if (obj == null)
			return (false);

		else if (this == obj)
			return (true);

		else if (getClass() != obj.getClass())
			return (false);

		final DQMRuleKey other = (DQMRuleKey) (obj);

		// Segment, order weight and function number play no part, so two keys with the same ID are
		// equal even when they sort apart.
		return (getRuleID() == other.getRuleID());
	}

	public int hashCode()
	{
		return (getRuleID());
	}

	public int compareTo(final Object obj)
	{
		if (obj == null)
			throw (new NullPointerException("The specified parameter is null."));

		// An argument that is not a DQMRuleKey fails this cast with ClassCastException.
		final DQMRuleKey other = (DQMRuleKey) (obj);

		// String order is case sensitive, so "ABC" sorts before "abc". The rule ID is never
		// consulted, so keys with different IDs can compare as 0.
		int comp = getSegment().compareTo(other.getSegment());

		if (comp != 0)
			return (comp);

		else
		{
			// Only the sign matters; weights 10 and 20 give -10, which puts the lower weight
			// first.
			comp = getOrderWeight() - other.getOrderWeight();

			if (comp != 0)
				return (comp);

			else
				comp = getFunctionNumber() - other.getFunctionNumber();

			return (comp);
		}
	}

	/**
	 * <p> Converts the specified text into a DQM rule key. </p>
	 * 
	 * <p> The text maps to a rule key as a colon separated set of tokens. The SegmentName is last
	 * and comes after the function number field (format is "ruleid:orderweight:functionno:segnm").
	 * </p>
	 * 
	 * @param text
	 *            String - the text to parse.
	 * 
	 * @return the key that was parsed.
	 * 
	 * @throws IllegalArgumentException
	 *             - if the text is not properly formatted.
	 * @throws NullPointerException
	 *             - if text is null.
	 */

	public static DQMRuleKey parse(final String text) throws NullPointerException, IllegalArgumentException
	{
		if (text == null)
			throw (new NullPointerException("The specified text cannot be null."));

		// For example, "7:10:3:SEG" gives rule ID 7, weight 10, function 3 and segment "SEG".
		final int index1 = text.indexOf(':');

		// This rejects text with no colon (-1) or with an empty rule ID (0).
		if (index1 <= 0)
			throw (new IllegalArgumentException("The specified text is not properly formatted.  " +
												"text=[ " + text + " ]"));

		final String ruleid = text.substring(0, index1);

		if (index1 == (text.length() - 1))
			throw (new IllegalArgumentException("The specified text is not properly formatted.  " +
												"text=[ " + text + " ]"));

		final int index2 = text.indexOf(':', index1 + 1);

		// index2 is either -1 or past index1, so this only catches a missing second colon; an
		// empty field such as "7::3:SEG" passes here and fails in parseInt.
		if (index2 <= 0)
			throw (new IllegalArgumentException("The specified text is not properly formatted.  " +
												"text=[ " + text + " ]"));

		final String weight = text.substring(index1 + 1, index2);

		if (index2 == (text.length() - 1))
			throw (new IllegalArgumentException("The specified text is not properly formatted.  " +
												"text=[ " + text + " ]"));

		final int index3 = text.indexOf(':', index2 + 1);

		if (index3 <= 0)
			throw (new IllegalArgumentException("The specified text is not properly formatted.  " +
												"text=[ " + text + " ]"));

		final String functionNo = text.substring(index2 + 1, index3);

		// A trailing colon would leave an empty segment name, which the constructor rejects as
		// well.
		if (index3 == (text.length() - 1))
			throw (new IllegalArgumentException("The specified text is not properly formatted.  " +
												"text=[ " + text + " ]"));

		// Everything after the third colon is the segment, so a name may contain colons:
		// "7:10:3:A:B" gives segment "A:B".
		final String segmentName = text.substring(index3 + 1);

		int segid = 0;
		int orderWeight = 0;
		int functionNumber = 0;

		try
		{
			segid = Integer.parseInt(ruleid);
			orderWeight = Integer.parseInt(weight);
			functionNumber = Integer.parseInt(functionNo);
		}
		catch (NumberFormatException nfe)
		{
			// Any non-numeric or out-of-int-range field is reported as a format error, and the
			// NumberFormatException is not chained.
			throw (new IllegalArgumentException("The specified text is not properly formatted.  " +
												"text=[ " + text + " ]"));
		}

		return (new DQMRuleKey(segid, segmentName, orderWeight, functionNumber));
	}

	/**
	 * <p> Creates a properly formatted text description of the specified rule key data. </p>
	 * 
	 * <p> The format applied maps to a rule key as a colon separated set of tokens. The
	 * SegmentName is last after the function number field (format is "ruleid:orderwt:functionno:segnm").
	 * </p>
	 * 
	 * @param ruleID
	 *            int - the rule identification.
	 * @param segment
	 *            String - the name of the segment.
	 * @param orderWeight
	 *            int - the order weight.
	 * @param functionNumber
	 *            int - the function number.
	 * 
	 * @return String - the text of the specified rule key data.
	 * 
	 * @throws NullPointerException
	 *             - if the segment is null.
	 */

	public static String format(final int ruleID, final String segment,
								final int orderWeight, final int functionNumber)
		throws NullPointerException
	{
		if (segment == null)
			throw (new NullPointerException("The specified segment name cannot be null."));

		// The output has the shape that parse reads back, but an empty segment yields text ending
		// in a colon, which parse rejects.
		return (String.valueOf(ruleID) + ":" + String.valueOf(orderWeight) + ":" + String.valueOf
				(functionNumber) + ":" + segment);
	}

	public String toString()
	{
		return (format(getRuleID(), getSegment(), getOrderWeight
					   (), getFunctionNumber()));
	}

}
