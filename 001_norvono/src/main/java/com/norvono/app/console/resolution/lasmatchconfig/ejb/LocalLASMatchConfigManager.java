/*
 * Declares the LAS match configuration operations an in-JVM client calls on the component, each
 * scoped by the caller's credentials and a ConfigRevisionKey. Its seven methods match
 * LASMatchConfigManagerBean's public methods in name and parameters. Here, though, the revision
 * parameter is called key and the configuration key is called refKey.
 */
package com.norvono.app.console.resolution.lasmatchconfig.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigData;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKey;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatchConfigKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the LASMatchConfigManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalLASMatchConfigManager extends EJBLocalObject {

    boolean checkLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigKey refKey)
        throws NullPointerException;

    /**
     * LASMatchConfigKeyInUseException is the only checked exception in this view. It is the one
     * LASMatchConfigManagerBean.createLASMatchConfig throws for a positive ID already in use.
     */
    LASMatchConfigKey createLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigData data)
        throws LASMatchConfigKeyInUseException;

    void deleteLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigKey refKey);

    void deleteLASMatchConfigs(UserCredentials credentials, ConfigRevisionKey key, Set keys);

    LASMatchConfigData getLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigKey refKey)
        throws NullPointerException;

    Map getLASMatchConfigs(UserCredentials credentials, ConfigRevisionKey key, Filter filter)
        throws NullPointerException;

    void updateLASMatchConfig(UserCredentials credentials, ConfigRevisionKey key, LASMatchConfigData data);
}
