package com.norvono.app.console.sourcesystem.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.sourcesystem.SourceSystemCodeInUseException;
import com.norvono.app.console.sourcesystem.SourceSystemData;
import com.norvono.app.console.sourcesystem.SourceSystemKey;

import java.util.Map;
import java.util.Set;

import javax.ejb.EJBLocalObject;

/**
 * Interface for managing source systems
 */
public interface LocalSourceSystemManager extends EJBLocalObject {

    /**
     * Retrieve a source system given its key
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemKey Key of the source system
     * @return Source system data or null if not found
     * @throws NullPointerException userCredentials, configKey or sourceSystemKey is null
     */
    SourceSystemData getSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemKey sourceSystemKey)
            throws NullPointerException;

    /**
     * Check if the source system key exists
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemKey Key of the source system
     * @return true if a source system with the given key exists
     * @throws NullPointerException userCredentials, configKey or sourceSystemKey is null
     */
    boolean checkSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemKey sourceSystemKey)
            throws NullPointerException;

    /**
     * Check if a source system code exists
     *
     * @param userCredentials  WebSphere user credentials
     * @param configKey        Console configuration revision key
     * @param sourceSystemCode Code of the source system
     * @return true if a source system with the given code exists
     * @throws NullPointerException userCredentials, configKey or sourceSystemCode is null
     */
    boolean checkSourceSystemCode(UserCredentials userCredentials, ConfigRevisionKey configKey, String sourceSystemCode)
            throws NullPointerException;

    /**
     * Retrieve the source systems in the given console configuration revision matching the provided filter
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param filters         Filter to apply
     * @return Map of (SourceSystemKey -> SourceSystemData) matching the filter
     * @throws NullPointerException userCredentials or configKey is null
     */
    Map getSourceSystems(UserCredentials userCredentials, ConfigRevisionKey configKey, Filter filters)
            throws NullPointerException;

    /**
     * Add a source system in the given console configuration revision
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemData Source system to add
     * @return Source system key
     * @throws SourceSystemCodeInUseException Source system code specified in the source system data is already used
     * @throws NullPointerException           userCredentials, configKey or sourceSystemData is null
     */
    SourceSystemKey createSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemData sourceSystemData)
            throws SourceSystemCodeInUseException;

    /**
     * Update a source system in the given console configuration revision
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemData Source system to update
     * @throws SourceSystemCodeInUseException Source system code specified in the source system data is already used
     * @throws NullPointerException           userCredentials, configKey or sourceSystemData is null
     */
    void updateSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemData sourceSystemData)
            throws SourceSystemCodeInUseException;

    /**
     * Delete a source system in the given console configuration revision
     *
     * @param userCredentials WebSphere user credentials
     * @param configKey       Console configuration revision key
     * @param sourceSystemKey Key of the source system to delete
     * @throws NullPointerException userCredentials, configKey or sourceSystemKey is null
     */
    void deleteSourceSystem(UserCredentials userCredentials, ConfigRevisionKey configKey, SourceSystemKey sourceSystemKey);

    /**
     * Delete several source systems in the given console configuration revision
     *
     * @param userCredentials  WebSphere user credentials
     * @param configKey        Console configuration revision key
     * @param sourceSystemKeys Collection of SourceSystemKey of the source systems to delete
     * @throws NullPointerException userCredentials, configKey or sourceSystemKeys or one element in sourceSystemKeys is null
     */
    void deleteSourceSystems(UserCredentials userCredentials, ConfigRevisionKey configKey, Set sourceSystemKeys);
}
