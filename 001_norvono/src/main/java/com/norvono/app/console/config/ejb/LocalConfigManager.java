/*
 * Declares the local client view of the configuration manager: the same twenty operations, with
 * the same declared unchecked exceptions, that the remote wrapper forwards, but without
 * RemoteException. Each call takes the caller's UserCredentials first. Results come back as
 * ConfigData, ConfigRevisionData, or raw Map and List collections whose element types the
 * signatures do not fix.
 */
package com.norvono.app.console.config.ejb;

import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.time.TemporalRange;

import java.util.List;
import java.util.Map;

import javax.ejb.EJBLocalObject;

/**
 * Extends EJBLocalObject, so callers get it from the home's create_Local and call it without
 * remote exceptions.
 */
public interface LocalConfigManager extends EJBLocalObject
{

    /**
     * Among the getConfig forms, only these two declare NullPointerException. One looks up by
     * ConfigKey and the other by name.
     */
    public abstract ConfigData getConfig(UserCredentials userCredentials, ConfigKey configurationKey)
        throws NullPointerException;

    public abstract ConfigData getConfig(UserCredentials userCredentials, String configName)
        throws NullPointerException;

    public abstract Map getConfigs(UserCredentials userCredentials, Filter keyFilter);

    public abstract ConfigRevisionData createConfig(UserCredentials userCredentials, ConfigData configurationData, ConfigRevisionKey configRevisionKey);

    /**
     * importInitialConfig and getActiveRevision are the only methods that take credentials alone.
     */
    public abstract ConfigRevisionData importInitialConfig(UserCredentials userCredentials);

    public abstract ConfigRevisionData importConfig(UserCredentials userCredentials, ConfigData configurationData);

    /**
     * finalizeConfigRevision and activateRevision are the only methods that declare
     * IllegalArgumentException and IllegalStateException; the remote wrapper gives these their own
     * catches instead of wrapping them in RemoteException.
     */
    public abstract ConfigRevisionData finalizeConfigRevision(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey)
        throws IllegalArgumentException, IllegalStateException;

    public abstract ConfigRevisionData reviseConfig(UserCredentials userCredentials, ConfigKey configKey);

    /**
     * closeConfigRevision, activateRevision and deleteRevision return nothing, so callers learn of
     * a failure only through an exception.
     */
    public abstract void closeConfigRevision(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey);

    public abstract ConfigRevisionData getRevision(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey);

    public abstract ConfigRevisionData getActiveRevision(UserCredentials userCredentials);

    public abstract ConfigRevisionData getLatestRevision(UserCredentials userCredentials, ConfigKey configKey);

    /**
     * getRevisions has three lookups: by ConfigKey, by Filter, or by the name of a user editing them.
     */
    public abstract Map getRevisions(UserCredentials userCredentials, ConfigKey configKey);

    public abstract Map getRevisions(UserCredentials userCredentials, Filter revisionKeyFilter);

    public abstract Map getRevisions(UserCredentials userCredentials, String userName);

    public abstract Map getEditors(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey);

    public abstract void activateRevision(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey)
        throws IllegalArgumentException, IllegalStateException;

    public abstract void deleteRevision(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey);

    /**
     * Two history lookups, by time range or by revision-key filter, both returning a raw List.
     */
    public abstract List getActivationHistory(UserCredentials userCredentials, TemporalRange temporalRange);

    public abstract List getActivationHistory(UserCredentials userCredentials, Filter revisionKeyFilter);
}
