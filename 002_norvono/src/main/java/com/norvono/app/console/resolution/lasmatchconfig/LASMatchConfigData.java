/*
 * Declares the properties of one LAS match configuration record as a serializable dynamic bean:
 * culture, a long ID, three enumerated flags (LASMatch, MeetBothThresholds, SRDMatch), a minimum
 * SRD name precision threshold and a short swap value. FACTORY gets its Class argument from the
 * cache field in LASMatchConfigDataLoader, so Class.forName runs only while that field is null.
 * The ID is the value LASMatchConfigKey wraps.
 */
package com.norvono.app.console.resolution.lasmatchconfig;

import com.norvono.app.console.resolution.rules.NamePrecisionThreshold;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface LASMatchConfigData extends DynamicBean, Serializable {
	/**
	 * <code>FACTORY</code> creates bean proxies of this type.
	 */
	public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(LASMatchConfigDataLoader.lasMatchConfigDataClass == null ? (LASMatchConfigDataLoader.lasMatchConfigDataClass = LASMatchConfigDataLoader.loadClass("com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData")) : LASMatchConfigDataLoader.lasMatchConfigDataClass);

	public String getCulture();

	/**
	 * A LASMatchConfigKey can only be built from this value when it is above zero.
	 */
	public long getID();

	public LASMatch getLASMatch();

	public MeetBothThresholds getMeetBothThresholds();

	public NamePrecisionThreshold getMinSRDThreshold();

	public SRDMatch getSRDMatch();

	public short getSwapGivenSurname();

	public void setCulture(String value);

	/**
	 * Setting 0 or a negative value makes the record unusable for new LASMatchConfigKey(id), which
	 * throws.
	 */
	public void setID(long value);

	public void setLASMatch(LASMatch value);

	public void setMeetBothThresholds(MeetBothThresholds value);

	public void setMinSRDThreshold(NamePrecisionThreshold value);

	public void setSRDMatch(SRDMatch value);

	public void setSwapGivenSurname(short value);
}
