/*
 * Declares the same attribute operations as the local view for callers in another process, so
 * every method also declares RemoteException. Each takes the caller's credentials and the revision
 * key; attributes can be checked and loaded by key, listed for the revision or for one segment,
 * and created, updated or deleted singly or as a set.
 */
package com.norvono.app.console.resolution.attribute.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.AttributeKey;
import com.norvono.app.console.resolution.attribute.AttributeKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the AttributeManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteAttributeManager extends EJBObject {

    /**
     * True when the revision holds an attribute under this key.
     */
    boolean checkAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey)
        throws NullPointerException, RemoteException;

    /**
     * Throws AttributeKeyInUseException when the data carries a positive ID already used in the
     * revision; otherwise returns the new key.
     */
    AttributeKey createAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeData data)
        throws AttributeKeyInUseException, RemoteException;

    void deleteAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey)
        throws RemoteException;

    /**
     * Deletes the attributes keyed in the set within the given revision.
     */
    void deleteAttributes(UserCredentials credentials, ConfigRevisionKey key, Set attributeKeys)
        throws RemoteException;

    AttributeData getAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey)
        throws NullPointerException, RemoteException;

    Map getAttributes(UserCredentials credentials, ConfigRevisionKey key, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * Lists only the attributes of the given segment, filtered like the revision-wide form.
     */
    Map getAttributes(UserCredentials credentials, ConfigRevisionKey key, int segment, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * Writes the data as given; the bean makes no key check for updates.
     */
    void updateAttribute(UserCredentials credentials, ConfigRevisionKey key, AttributeData data)
        throws RemoteException;
}
