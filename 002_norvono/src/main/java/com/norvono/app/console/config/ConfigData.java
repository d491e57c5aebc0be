/*
 * Bean describing a configuration: its ID, name, description, product type and creation date. Only
 * the ID, name and description have setters.
 */
package com.norvono.app.console.config;

import com.norvono.app.console.common.ProductType;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

public interface ConfigData extends DynamicBean, Serializable
{
	/**
	 * Built once for this interface's class. The class comes from ConfigDataClassHolder's cached
	 * field, or is loaded by name there, where a ClassNotFoundException is rethrown as
	 * NoClassDefFoundError.
	 */
	public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(ConfigDataClassHolder.configDataClass == null? (ConfigDataClassHolder.configDataClass = ConfigDataClassHolder.classForName("com.norvono.app.console.config.ConfigData")) : ConfigDataClassHolder.configDataClass);
	
	public int getConfigID();
	public void setConfigID(int id);
	
	public String getName();
	public void setName(String name);
	
	public ProductType getProductType();
	
	public String getDescription();
	public void setDescription(String description);
	
	public Date getCreatedOn();
}
