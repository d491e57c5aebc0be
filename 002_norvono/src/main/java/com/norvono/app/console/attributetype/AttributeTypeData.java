/*
 * Declares the properties of an attribute type as a serializable dynamic bean, with a proxy
 * factory, FACTORY, built for this interface rather than a concrete class. Most properties come in
 * getter and setter pairs. The creation and modification audit values have getters only, so code
 * that holds only this interface cannot set them.
 */
package com.norvono.app.console.attributetype;

import com.norvono.app.console.common.DisplayLevel;
import com.norvono.app.console.common.DynamicStatus;
import com.norvono.app.console.common.ResolutionUsage;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * Dynamic bean interface for attribute type business facts.
 * This interface declares the getters and setters for an attribute type.
 */
public interface AttributeTypeData extends DynamicBean, Serializable{
	/**
	 * A convenient reference to access the
	 * {@link AttributeTypeData} factory.
	 */
	BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(AttributeTypeData.class);
	
	/**
	 * This is the same int that AttributeTypeKey wraps as the primary key.
	 */
	int getAttributeTypeID();
	void setAttributeTypeID(int attributeTypeID);

	String getAttributeType();
	void setAttributeType(String attributeType);

	String getDescription();
	void setDescription(String Description);

	String getAttributeTypeClass();
	void setAttributeTypeClass(String attributeTypeClass);

	ResolutionUsage getResolutionUsage();
	void setResolutionUsage(ResolutionUsage resolutionUsage);

	DisplayLevel getDisplayLevel();
	void setDisplayLevel(DisplayLevel displayLevel);
	
	String getDataType();
	void setDataType(String dataType);

	DynamicStatus getStatus();
	void setStatus(DynamicStatus status);

	/**
	 * The boolean property uses an is-prefixed getter, the bean convention for boolean properties.
	 */
	boolean isKeepingHistory();
	void setKeepingHistory(boolean keepingHistory);
	
	Date getCreatedOn();
	
	Date getModifiedOn();

	String getModifiedBy();

}
