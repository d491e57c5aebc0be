/*
 * Declares the in-process operations on the number types of one configuration revision, each
 * taking the caller's credentials and the revision key. Callers read one type, test whether a key
 * or a name exists, list types through a filter, and create, update or delete them singly or as a
 * set.
 */
package com.norvono.app.console.numbertype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.numbertype.NumberTypeData;
import com.norvono.app.console.numbertype.NumberTypeKey;
import com.norvono.app.console.numbertype.NumberTypeNameInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the NumberTypeManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalNumberTypeManager extends EJBLocalObject {

    /**
     * In NumberTypeManagerBean this loads the type stored under the key in the given revision
     * through the data access.
     */
    NumberTypeData getNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws NullPointerException;

    boolean checkNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey)
        throws NullPointerException;

    /**
     * True when the revision already has a number type with this name; createNumberType runs the
     * same check before it inserts.
     */
    boolean checkNumberTypeName(UserCredentials credentials, ConfigRevisionKey configKey, String name)
        throws NullPointerException;

    Map getNumberTypes(UserCredentials credentials, ConfigRevisionKey configKey, Filter filter)
        throws NullPointerException;

    /**
     * Fails with NumberTypeNameInUseException when the data's name already exists in the revision;
     * otherwise returns the key the new type was given.
     */
    NumberTypeKey createNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data)
        throws NumberTypeNameInUseException;

    void updateNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeData data);

    void deleteNumberType(UserCredentials credentials, ConfigRevisionKey configKey, NumberTypeKey numberTypeKey);

    /**
     * Removes the types keyed in the set from the one revision, on a single connection.
     */
    void deleteNumberTypes(UserCredentials credentials, ConfigRevisionKey configKey, Set numberTypeKeys);
}
