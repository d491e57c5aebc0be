/*
 * Declares the remote operations of the NumberTypeManager component, which read, check, list,
 * create, update and delete number types. Each method takes the caller's UserCredentials and a
 * ConfigRevisionKey naming the configuration revision it acts on. Each one may fail with
 * RemoteException.
 */
package com.norvono.app.console.numbertype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.numbertype.NumberTypeData;
import com.norvono.app.console.numbertype.NumberTypeKey;
import com.norvono.app.console.numbertype.NumberTypeNameInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the NumberTypeManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteNumberTypeManager extends EJBObject {

    /**
     * The unchecked NullPointerException is listed in the throws clause, as it is on the check and
     * list methods, but the interface itself does not enforce it.
     */
    NumberTypeData getNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws NullPointerException, RemoteException;

    boolean checkNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws NullPointerException, RemoteException;

    /**
     * Checks a number type by its name string, where checkNumberType checks by NumberTypeKey.
     */
    boolean checkNumberTypeName(UserCredentials credentials, ConfigRevisionKey configKey, String name)
        throws NullPointerException, RemoteException;

    Map getNumberTypes(UserCredentials credentials, ConfigRevisionKey configKey, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * Returns the key of the created number type and declares NumberTypeNameInUseException
     * alongside RemoteException.
     */
    NumberTypeKey createNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
        throws NumberTypeNameInUseException, RemoteException;

    void updateNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
        throws RemoteException;

    void deleteNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws RemoteException;

    /**
     * Bulk form of deleteNumberType: one remote call for a whole Set of keys.
     */
    void deleteNumberTypes(UserCredentials credentials, ConfigRevisionKey configKey, Set numberTypeKeys)
        throws RemoteException;
}
