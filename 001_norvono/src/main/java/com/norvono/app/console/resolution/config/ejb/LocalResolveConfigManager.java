package com.norvono.app.console.resolution.config.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.config.ResolveConfigCodeInUseException;
import com.norvono.app.console.resolution.config.ResolveConfigData;
import com.norvono.app.console.resolution.config.ResolveConfigKey;
import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

import javax.ejb.EJBLocalObject;

/**
 * Local view of the config manager, with the same operations as RemoteResolveConfigManager. No
 * method declares RemoteException. Under EJB local semantics, arguments and results are passed by
 * reference within the same JVM, so caller and bean share the same UserCredentials, key, data,
 * Filter, Map and Set objects. getResolveConfig takes credentials, revisionKey and key in that
 * order, like the check methods. Of the declared exceptions, only create and update declare
 * ResolveConfigCodeInUseException. Keep each signature in step with the remote interface and the
 * bean.
 */
public interface LocalResolveConfigManager extends EJBLocalObject {
    /**
     * Gets the config with the specified key and revision.
     * @return the config data
     * @see #createResolveConfig
     */
    ResolveConfigData getResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigKey key) throws NullPointerException;
    
    /**
     * Checks the existence of a resolve config in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision 
     * @param key the <code>key</code> of the resolve config to check
     * @return true if the config is found, otherwise false
     */
    boolean checkResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigKey key) throws NullPointerException;

    /**
     * Checks the existence of a resolve config with the given code in the specified
     * revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param resolveConfigCode the code of the resolve config to check
     * @return true if the config is found, otherwise false
     */
     boolean checkResolveConfigCode(UserCredentials credentials, ConfigRevisionKey revisionKey, String resolveConfigCode) throws NullPointerException;
    
    /**
     * Gets the configs for the specified revision and filter.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param filter the specified filter
     * @return the map
     */
    Map getResolveConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Filter filter) throws NullPointerException;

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
                                            ResolveConfigData configData, ResolveConfigKey configKey) throws ResolveConfigCodeInUseException;

    /**
     * Updates the config with the given config data in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param configData the configdata
     * @see #getResolveConfig
     */
    void updateResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigData configData) throws ResolveConfigCodeInUseException;


    /**
     * Deletes the config with the given config key in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param key the config key
     * @see #getResolveConfig
     * @see #getResolveConfigs
     */
    void deleteResolveConfig(UserCredentials credentials, ConfigRevisionKey revisionKey, ResolveConfigKey key);

    /**
     * Deletes the configs with the given config keys in the specified revision.
     * @param credentials the user credentials
     * @param revisionKey the specified revision
     * @param keys the config keys
     * @see #getResolveConfig
     * @see #getResolveConfigs
     */
    void deleteResolveConfigs(UserCredentials credentials, ConfigRevisionKey revisionKey, Set keys);
}
