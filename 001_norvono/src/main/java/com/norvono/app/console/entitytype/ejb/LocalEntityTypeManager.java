/*
 * Declares the in-process calls on the entity type component, each scoped by caller credentials
 * and a configuration revision; local calls cannot throw RemoteException and pass arguments by
 * reference.
 */
package com.norvono.app.console.entitytype.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.entitytype.EntityTypeData;
import com.norvono.app.console.entitytype.EntityTypeInUseException;
import com.norvono.app.console.entitytype.EntityTypeKey;
import com.norvono.app.console.entitytype.EntityTypeKeyInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the EntityTypeManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalEntityTypeManager extends EJBLocalObject {

    EntityTypeData getEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeKey entityTypeID)
        throws NullPointerException;

    /**
     * Takes the ID as an EntityTypeKey while checkEntityType takes the type name as a String; the
     * bean runs both as existence tests before creating.
     */
    boolean checkEntityTypeID(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeKey entityTypeID)
        throws NullPointerException;

    boolean checkEntityType(UserCredentials creds, ConfigRevisionKey configRev, String entityType)
        throws NullPointerException;

    Map getEntityTypes(UserCredentials creds, ConfigRevisionKey configRev, Filter filter)
        throws NullPointerException;

    /**
     * The two checked exceptions separate a taken ID from a taken type name; when both are taken
     * the ID exception is the one thrown.
     */
    EntityTypeKey createEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeData data)
        throws EntityTypeKeyInUseException, EntityTypeInUseException;

    void updateEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeData data);

    void deleteEntityType(UserCredentials creds, ConfigRevisionKey configRev, EntityTypeKey entityTypeID);

    /**
     * Raw Set; the signature does not enforce its element type.
     */
    void deleteEntityTypes(UserCredentials creds, ConfigRevisionKey configRev, Set entityTypeIDs);

    int getMaximumEntityTypeID(UserCredentials creds, ConfigRevisionKey configRev);
}
