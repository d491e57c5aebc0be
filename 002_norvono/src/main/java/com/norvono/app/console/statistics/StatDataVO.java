/*
 * Holds one statistic (an int id, a name, a date and a long value) in public mutable fields.
 */
package com.norvono.app.console.statistics;

import java.util.Date;

public class StatDataVO {


	public int id;
	public String name;
	public Date date;
	public long value;

	public StatDataVO() {
		// Starts with zero id and value and null name and date.
		this(0, null, null, 0L);
	}

	public StatDataVO(final int inID, final String inName, final Date inDate,
			final long inValue) {
		id = inID;
		name = inName;
		date = inDate;
		value = inValue;
	}
}
