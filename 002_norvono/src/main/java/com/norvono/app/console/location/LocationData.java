/*
 * Declares the properties of a location record as a serializable dynamic bean, with one shared
 * factory object built for this interface.
 */
package com.norvono.app.console.location;

import com.norvono.app.console.common.DynamicStatus;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

public interface LocationData extends DynamicBean, Serializable {
	/**
	 * Built once from this interface's class object and held as a constant, so every caller shares
	 * the same factory.
	 */
	public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(LocationData.class);

	public String getCode();
	public Date getCreatedOn();
	public String getDistrictCode();
	public String getCompany();
	public int getID();
	/**
	 * Latitude and longitude are strings, so this interface enforces no numeric range or format on
	 * them.
	 */
	public String getLatitude();
	public String getLongitude();
	public String getModifiedBy();
	public Date getModifiedOn();
	public String getName();
	public DynamicStatus getStatus();

	/**
	 * Every getter has a matching setter except createdOn, modifiedBy and modifiedOn, which are
	 * exposed only for reading.
	 */
	public void setCode(String code);
	public void setDistrictCode(String districtCode);
	public void setCompany(String company);
	public void setID(int id);
	public void setLatitude(String latitude);
	public void setLongitude(String longitude);
	public void setName(String name);
	public void setStatus(DynamicStatus status);
}
