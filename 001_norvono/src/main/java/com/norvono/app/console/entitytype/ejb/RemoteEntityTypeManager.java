/*
 * Declares the entity type operations that a remote client can call on the component: existence
 * checks by key and by string, a filtered listing, creation, update, single and bulk deletion, and
 * the maximum entity type ID. Every method takes the caller's credentials and the configuration
 * revision to act on. Every method also declares RemoteException, as a remote EJB view requires.
 */
package com.norvono.app.console.entitytype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.entitytype.EntityTypeData;
import com.norvono.app.console.entitytype.EntityTypeInUseException;
import com.norvono.app.console.entitytype.EntityTypeKey;
import com.norvono.app.console.entitytype.EntityTypeKeyInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the EntityTypeManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteEntityTypeManager extends EJBObject {

    EntityTypeData getEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeKey entityTypeID)
        throws NullPointerException, RemoteException;

    boolean checkEntityTypeID(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeKey entityTypeID)
        throws NullPointerException, RemoteException;

    boolean checkEntityType(UserCredentials creds, ConfigRevisionKey configRev, String entityType)
        throws NullPointerException, RemoteException;

    Map getEntityTypes(UserCredentials creds, ConfigRevisionKey configRev, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * Declares two distinct refusals, EntityTypeKeyInUseException and EntityTypeInUseException, so
     * a caller can tell which conflict stopped the creation.
     */
    EntityTypeKey createEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeData data)
        throws EntityTypeKeyInUseException, EntityTypeInUseException, RemoteException;

    void updateEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeData data)
        throws RemoteException;

    void deleteEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeKey entityTypeID)
        throws RemoteException;

    /**
     * The raw Set does not fix the element type, while the single-key delete above takes an
     * EntityTypeKey.
     */
    void deleteEntityTypes(UserCredentials creds, ConfigRevisionKey configRev, Set entityTypeIDs)
        throws RemoteException;

    int getMaximumEntityTypeID(UserCredentials creds, ConfigRevisionKey configRev)
        throws RemoteException;
}
