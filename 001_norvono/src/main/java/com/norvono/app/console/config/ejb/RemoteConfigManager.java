/*
 * Declares the remote operations of the ConfigManager component. Each takes the caller's
 * UserCredentials first and matches a public method of ConfigManagerBean with the same parameters.
 * Each can also fail with RemoteException, as any remote call can.
 */
package com.norvono.app.console.config.ejb;

import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigKey;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.time.TemporalRange;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import javax.ejb.EJBObject;

/**
 * Remote view of the ConfigManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteConfigManager extends EJBObject {

    /**
     * NullPointerException is declared on both getConfig overloads, though as an unchecked
     * exception it need not be.
     */
    ConfigData getConfig(UserCredentials credentials, ConfigKey configKey)
        throws NullPointerException, RemoteException;

    ConfigData getConfig(UserCredentials credentials, String configName)
        throws NullPointerException, RemoteException;

    Map getConfigs(UserCredentials credentials, Filter filter)
        throws RemoteException;

    ConfigRevisionData createConfig(UserCredentials credentials, ConfigData configData, ConfigRevisionKey sourceKey)
        throws RemoteException;

    ConfigRevisionData importInitialConfig(UserCredentials credentials)
        throws RemoteException;

    ConfigRevisionData importConfig(UserCredentials credentials, ConfigData configData)
        throws RemoteException;

    /**
     * The two unchecked exceptions listed here and on activateRevision are the refusals for an
     * unknown revision or a revision in the wrong state.
     */
    ConfigRevisionData finalizeConfigRevision(UserCredentials credentials, ConfigRevisionKey configRevision)
        throws IllegalArgumentException, IllegalStateException, RemoteException;

    ConfigRevisionData reviseConfig(UserCredentials credentials, ConfigKey configKey)
        throws RemoteException;

    void closeConfigRevision(UserCredentials credentials, ConfigRevisionKey configRevision)
        throws RemoteException;

    ConfigRevisionData getRevision(UserCredentials credentials, ConfigRevisionKey configRevision)
        throws RemoteException;

    /**
     * Returns null when no revision is ACTIVE.
     */
    ConfigRevisionData getActiveRevision(UserCredentials credentials)
        throws RemoteException;

    ConfigRevisionData getLatestRevision(UserCredentials credentials, ConfigKey configKey)
        throws RemoteException;

    Map getRevisions(UserCredentials credentials, ConfigKey configKey)
        throws RemoteException;

    Map getRevisions(UserCredentials credentials, Filter filter)
        throws RemoteException;

    /**
     * Selects the revisions the named user edits, not those of one configuration.
     */
    Map getRevisions(UserCredentials credentials, String userName)
        throws RemoteException;

    Map getEditors(UserCredentials credentials, ConfigRevisionKey configRevision)
        throws RemoteException;

    void activateRevision(UserCredentials credentials, ConfigRevisionKey configRevision)
        throws IllegalArgumentException, IllegalStateException, RemoteException;

    void deleteRevision(UserCredentials credentials, ConfigRevisionKey configRevision)
        throws RemoteException;

    /**
     * Two overloads: activations within a time range, or those a filter selects.
     */
    List getActivationHistory(UserCredentials credentials, TemporalRange activationRange)
        throws RemoteException;

    List getActivationHistory(UserCredentials credentials, Filter filter)
        throws RemoteException;
}
