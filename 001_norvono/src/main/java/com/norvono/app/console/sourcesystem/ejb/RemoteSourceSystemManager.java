package com.norvono.app.console.sourcesystem.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.sourcesystem.SourceSystemCodeInUseException;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * Interface for managing source systems
 */
public interface RemoteSourceSystemManager extends EJBObject {

    /**
     * Retrieve a source system given its key
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemKey Key of the source system
     * @return Source system data or null if not found
     * @throws NullPointerException userCredentials, configKey or sourceSystemKey is null
     * @throws RemoteException      Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    SourceSystemData getSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemKey sourceSystemKey)
            throws NullPointerException, RemoteException;

    /**
     * Check if the source system key exists
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemKey Key of the source system
     * @return true if a source system with the given key exists
     * @throws NullPointerException userCredentials, configKey or sourceSystemKey is null
     * @throws RemoteException      Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    boolean checkSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemKey sourceSystemKey)
            throws NullPointerException, RemoteException;

    /**
     * Check if a source system code exists
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemCode Code of the source system
     * @return true if a source system with the given code exists
     * @throws NullPointerException userCredentials, configKey or sourceSystemCode is null
     * @throws RemoteException      Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    boolean checkSourceSystemCode(UserCredentials userCredentials, ConfigRevisionKey configKey, String sourceSystemCode)
            throws NullPointerException, RemoteException;

    /**
     * Retrieve the source systems in the given console configuration revision matching the provided filter
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param filters         Filter to apply
     * @return Map of (SourceSystemKey -> SourceSystemData) matching the filter
     * @throws NullPointerException userCredentials or configKey is null
     * @throws RemoteException      Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    Map getSourceSystems(UserCredentials userCredentials, ConfigRevisionKey configKey, Filter filters)
            throws NullPointerException, RemoteException;

    /**
     * Add a source system in the given console configuration revision
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemData Source system to add
     * @return Source system key
     * @throws SourceSystemCodeInUseException Source system code specified in the source system data is already used
     * @throws NullPointerException           userCredentials, configKey or sourceSystemData is null
     * @throws RemoteException                Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    SourceSystemKey createSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemData sourceSystemData)
            throws SourceSystemCodeInUseException, RemoteException;

    /**
     * Update a source system in the given console configuration revision
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemData Source system to update
     * @throws SourceSystemCodeInUseException Source system code specified in the source system data is already used
     * @throws NullPointerException           userCredentials, configKey or sourceSystemData is null
     * @throws RemoteException                Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    void updateSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemData sourceSystemData)
            throws SourceSystemCodeInUseException, RemoteException;

    /**
     * Delete a source system in the given console configuration revision
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemKey Key of the source system to delete
     * @throws NullPointerException userCredentials, configKey or sourceSystemKey is null
     * @throws RemoteException      Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    void deleteSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemKey sourceSystemKey)
            throws RemoteException;

    /**
     * Delete several source systems in the given console configuration revision
     *
     * @param userCredentials  WebSphere user credentials
     * @param configKey        Console configuration revision key
     * @param sourceSystemKeys Collection of SourceSystemKey of the source systems to delete
     * @throws NullPointerException userCredentials, configKey or sourceSystemKeys or one element in sourceSystemKeys is null
     * @throws RemoteException      Any other error that occurred remotely or while trying to communicate with the remote systems
     */
    void deleteSourceSystems(UserCredentials userCredentials, ConfigRevisionKey configKey, Set sourceSystemKeys)
            throws RemoteException;
}
