/*
 * Local home interface: it holds the JNDI names used to look up the local manager and declares
 * create, which yields a LocalAttributeTypeManager.
 */
package com.norvono.app.console.attributetype.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

public interface LocalAttributeTypeManagerHome extends EJBLocalHome
{
	/**
	 * Must equal "java:comp/env/ejb/" followed by JNDI_COMPONENT_NAME, so change both together.
	 */
	public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/local/AttributeTypeManager";
	public static final String JNDI_COMPONENT_NAME = "local/AttributeTypeManager";


	/**
	 * A separate global lookup name, different from the remote home's only by the extra local
	 * segment.
	 */
	public static final String JNDI_NAME = 
		"com/norvono/ejb/app/console/attributetype/local/AttributeTypeManager";


	LocalAttributeTypeManager create()
		throws CreateException;
}
