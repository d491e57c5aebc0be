/*
 * Declares the remote form of the LAS match configuration operations: the same seven methods as
 * LocalLASMatchConfigManager, each with RemoteException added. Clients in another JVM obtain it
 * from RemoteLASMatchConfigManagerHome.create(). Because calls go over RMI, LASMatchConfigData,
 * Filter, Set and the returned Map are passed by value.
 */
package com.norvono.app.console.resolution.lasmatchconfig.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKey;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the LASMatchConfigManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteLASMatchConfigManager extends EJBObject {

    boolean checkLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigKey refKey)
        throws NullPointerException, RemoteException;

    /**
     * Besides RemoteException, callers must catch LASMatchConfigKeyInUseException, the one rule
     * failure this view reports as a checked exception.
     */
    LASMatchConfigKey createLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigData data)
        throws LASMatchConfigKeyInUseException, RemoteException;

    void deleteLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigKey refKey)
        throws RemoteException;

    /**
     * Takes a raw Set, so the element type of keys is not checked at compile time.
     */
    void deleteLASMatchConfigs(UserCredentials credentials, ConfigRevisionKey key, Set keys)
        throws RemoteException;

    LASMatchConfigData getLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigKey refKey)
        throws NullPointerException, RemoteException;

    Map getLASMatchConfigs(UserCredentials credentials, ConfigRevisionKey key, Filter filter)
        throws NullPointerException, RemoteException;

    void updateLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigData data)
        throws RemoteException;
}
