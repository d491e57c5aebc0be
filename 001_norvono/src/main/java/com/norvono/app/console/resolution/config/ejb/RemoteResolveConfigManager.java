package com.norvono.app.console.resolution.config.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Remote view of the config manager. Every method declares RemoteException. Arguments and results
 * cross RMI by value, so UserCredentials, the keys, ResolveConfigData, Filter and the Map and Set
 * contents must be serializable. The wrapper turns unexpected bean failures into RemoteException.
 * Only ResolveConfigCodeInUseException, from create and update, reaches callers by its own type.
 * Keep each signature in step with the local interface.
 */
public interface RemoteResolveConfigManager extends EJBObject {
    /**
     * Gets the config with the specified key and revision.
     * @return the config data
     * @see #createResolveConfig
     */
    ResolveConfigData getResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigKey key) throws NullPointerException, RemoteException;
    
    /**
     * Checks the existence of a resolve config in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision 
     * @param key the <code>key</code> of the resolve config to check
     * @return true if the config is found, otherwise false
     */
    boolean checkResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigKey key) throws NullPointerException, RemoteException;

    /**
     * Checks the existence of a resolve config with the given code in the specified
     * revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param resolveConfigCode the code of the resolve config to check
     * @return true if the config is found, otherwise false
     */
     boolean checkResolveConfigCode(UserCredentials credentials, ConfigRevisionKey revisionKey, String resolveConfigCode) throws NullPointerException, RemoteException;
    
    /**
     * Gets the configs for the specified revision and filter.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param filter the specified filter
     * @return the map
     */
    Map getResolveConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Filter filter) throws NullPointerException, RemoteException;

    /**
     * Creates a config based on the given config data in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param configData the configdata
     * @param configKey the config key   
     * @return the key of the created config  
     * @see #getResolveConfig
     */
    ResolveConfigKey createResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, 
                                            ResolveConfigData configData, ResolveConfigKey configKey) throws ResolveConfigCodeInUseException, RemoteException;

    /**
     * Updates the config with the given config data in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param configData the configdata
     * @see #getResolveConfig
     */
    void updateResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigData configData) throws ResolveConfigCodeInUseException, RemoteException;


    /**
     * Deletes the config with the given config key in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param key the config key
     * @see #getResolveConfig
     * @see #getResolveConfigs
     */
    void deleteResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigKey key) throws RemoteException;

    /**
     * Deletes the configs with the given config keys in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param keys the config keys
     * @see #getResolveConfig
     * @see #getResolveConfigs
     */
    void deleteResolveConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set keys) throws RemoteException;
}
