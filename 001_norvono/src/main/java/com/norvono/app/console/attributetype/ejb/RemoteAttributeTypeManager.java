/*
 * Remote business interface with the same seven attribute type operations as the local one. Every
 * method also declares RemoteException, and the remote wrapper forwards each call to the bean
 * through the container.
 */
package com.norvono.app.console.attributetype.ejb;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
import com.norvono.app.console.attributetype.AttributeTypeKeyInUseException;
import com.norvono.app.console.attributetype.AttributeTypeNameInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Extends EJBObject, so clients get it from RemoteAttributeTypeManagerHome.create.
 */
public interface RemoteAttributeTypeManager extends EJBObject
{
	AttributeTypeData getAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeKey attributeTypeKey )
		throws NullPointerException,
			RemoteException;

	/**
	 * The wrapper forwards this with the credentials, revision key and name unchanged and returns
	 * the bean's boolean as is.
	 */
	boolean checkAttributeTypeName ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, String attributeTypeName )
		throws NullPointerException,
			RemoteException;

	Map getAttributeTypes ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, Filter filter )
		throws NullPointerException,
			RemoteException;

	/**
	 * The remote wrapper rethrows both in-use exceptions unchanged, so remote clients can catch
	 * them as they would locally.
	 */
	AttributeTypeKey createAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeData attributeTypeData )
		throws AttributeTypeKeyInUseException,
			AttributeTypeNameInUseException,
			RemoteException;

	void updateAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeData attributeTypeData )
		throws RemoteException;

	void deleteAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeKey attributeTypeKey )
		throws RemoteException;

	/**
	 * The raw Set of keys travels to the bean as a single argument.
	 */
	void deleteAttributeTypes ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, Set attributeTypeKeySet )
		throws RemoteException;
}
