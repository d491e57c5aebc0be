/*
 * Declares the in-process operations of the separation configuration component, each taking the
 * user's credentials and a configuration revision key; SeparationConfigManagerBean implements them
 * with the same signatures. Only create declares a checked exception, raised when the data names a
 * positive ID that already exists in the revision.
 */
package com.norvono.app.console.separationconfig.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.separationconfig.SeparationConfigData;
import com.norvono.app.console.separationconfig.SeparationConfigKey;
import com.norvono.app.console.separationconfig.SeparationConfigKeyInUseException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the SeparationConfigManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalSeparationConfigManager extends EJBLocalObject {

    boolean checkSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key)
        throws NullPointerException;

    /**
     * An ID of 0 or less in the data is not checked for use; only a positive ID is looked up
     * before the insert.
     */
    SeparationConfigKey createSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigData data)
        throws SeparationConfigKeyInUseException;

    void deleteSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key);

    /**
     * Takes a raw Set of keys and removes them in one call on one connection.
     */
    void deleteSeparationConfigs(UserCredentials user, ConfigRevisionKey revisionKey, Set keys);

    SeparationConfigData getSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigKey key)
        throws NullPointerException;

    Map getSeparationConfigs(UserCredentials user, ConfigRevisionKey revisionKey, Filter filter)
        throws NullPointerException;

    void updateSeparationConfig(UserCredentials user, ConfigRevisionKey revisionKey, SeparationConfigData data);
}
