/*
 * Bean describing one revision of a configuration: its own ID, the owning config ID, revision
 * number, state, editor count, notes, and creation and finalization dates. Only the revision ID
 * and the notes have setters.
 */
package com.norvono.app.console.config;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

public interface ConfigRevisionData extends DynamicBean, Serializable
{
	/**
	 * Uses the same lazy class lookup as ConfigData.FACTORY, through the cached field in
	 * ConfigRevisionDataClassHolder.
	 */
	public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(ConfigRevisionDataClassHolder.configRevisionDataClass == null? (ConfigRevisionDataClassHolder.configRevisionDataClass = ConfigRevisionDataClassHolder.classForName("com.norvono.app.console.config.ConfigRevisionData")) : ConfigRevisionDataClassHolder.configRevisionDataClass);
	
	public int getRevisionID();
	public void setRevisionID(int revisionID);
	
	public int getConfigID();
	
	public int getRevisionNumber();
	
	public ConfigState getState();
	
	public int getEditorCount();
	
	public String getNotes();
	public void setNotes(String note);
	
	public Date getCreatedOn();
	
	public Date getFinalizedOn();
}
