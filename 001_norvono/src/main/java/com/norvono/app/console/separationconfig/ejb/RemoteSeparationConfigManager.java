/*
 * Declares the RMI operations of the separation configuration component: the same set as the local
 * view, with RemoteException added to each. The bean implements each call on one connection.
 * Create is the only method with a checked application exception,
 * SeparationConfigKeyInUseException, raised for a positive ID already stored in the revision.
 */
package com.norvono.app.console.separationconfig.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.separationconfig.SeparationConfigData;
import com.norvono.app.console.separationconfig.SeparationConfigKey;
import com.norvono.app.console.separationconfig.SeparationConfigKeyInUseException;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the SeparationConfigManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteSeparationConfigManager extends EJBObject {

    boolean checkSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key)
        throws NullPointerException, RemoteException;

    /**
     * The returned key comes from the data access, which draws a new ID when the data carries none
     * above zero.
     */
    SeparationConfigKey createSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigData data)
        throws SeparationConfigKeyInUseException, RemoteException;

    void deleteSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key)
        throws RemoteException;

    void deleteSeparationConfigs(UserCredentials user, ConfigRevisionKey revisionKey, Set keys)
        throws RemoteException;

    SeparationConfigData getSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key)
        throws NullPointerException, RemoteException;

    Map getSeparationConfigs(UserCredentials user, ConfigRevisionKey revisionKey, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * No existence or ID check is made before the update; the data goes straight to the data
     * access.
     */
    void updateSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigData data)
        throws RemoteException;
}
