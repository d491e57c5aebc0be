/*
 * Remote home interface: it holds the JNDI names used to look up the remote manager and declares
 * create, which yields a RemoteAttributeTypeManager.
 */
package com.norvono.app.console.attributetype.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface RemoteAttributeTypeManagerHome extends EJBHome
{
	/**
	 * Equals "java:comp/env/ejb/" plus JNDI_COMPONENT_NAME; keep the two in step.
	 */
	public static final String JNDI_COMPONENT_PATH = "java:comp/env/ejb/remote/AttributeTypeManager";
	public static final String JNDI_COMPONENT_NAME = "remote/AttributeTypeManager";


	/**
	 * The global lookup name for the remote home; the local home's name adds a local segment
	 * before the last part.
	 */
	public static final String JNDI_NAME = 
		"com/norvono/ejb/app/console/attributetype/AttributeTypeManager";


	RemoteAttributeTypeManager create()
		throws CreateException,
			RemoteException;
}
