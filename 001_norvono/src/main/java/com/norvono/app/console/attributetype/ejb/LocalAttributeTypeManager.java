/*
 * Local business interface for managing attribute types. Each operation takes the caller's
 * credentials and a configuration revision key, followed by the target name, key, data, filter or
 * key set. Unlike the remote interface, no method declares RemoteException.
 */
package com.norvono.app.console.attributetype.ejb;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
import com.norvono.app.console.attributetype.AttributeTypeKeyInUseException;
import com.norvono.app.console.attributetype.AttributeTypeNameInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

import javax.ejb.EJBLocalObject;

/**
 * Extends EJBLocalObject, so callers in the same application get it from
 * LocalAttributeTypeManagerHome.create.
 */
public interface LocalAttributeTypeManager extends EJBLocalObject
{
	AttributeTypeData getAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeKey attributeTypeKey )
		throws NullPointerException;

	boolean checkAttributeTypeName ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, String attributeTypeName )
		throws NullPointerException;

	Map getAttributeTypes ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, Filter filter )
		throws NullPointerException;

	/**
	 * Returns the key of the new attribute type. Two distinct checked exceptions let a caller tell
	 * a key clash from a name clash.
	 */
	AttributeTypeKey createAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeData attributeTypeData )
		throws AttributeTypeKeyInUseException, AttributeTypeNameInUseException;

	/**
	 * Takes the full AttributeTypeData and returns nothing; no checked failure is declared.
	 */
	void updateAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeData attributeTypeData );

	void deleteAttributeType ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, AttributeTypeKey attributeTypeKey );

	/**
	 * The Set is raw; the parameter name shows it is meant to hold attribute type keys.
	 */
	void deleteAttributeTypes ( UserCredentials securityContext, ConfigRevisionKey configRevisionKey, Set attributeTypeKeySet );
}
