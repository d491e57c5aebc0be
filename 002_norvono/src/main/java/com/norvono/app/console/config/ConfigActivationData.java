/*
 * Read-only bean for one activation record: the revision ID, and the dates it was activated and
 * deactivated.
 */
package com.norvono.app.console.config;

import com.norvono.core.beans.DynamicBean;

import java.io.Serializable;
import java.util.Date;

public interface ConfigActivationData extends DynamicBean, Serializable
{
	public abstract int getRevisionID();
	public abstract Date getActivatedOn();
	public abstract Date getDeactivatedOn();
}
