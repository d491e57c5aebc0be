package com.norvono.app.console.layout;

import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

/**
 * Defines a source to be triggered when user-selected parameters change.
 */
public interface DynamicTrigger {

    /**
     * Executes the trigger.
     *
     * @param credentials The user credentials for the client
     * @param parameters a Map of user-selected input properties, associated with their values.
     *
     * @return a DynamicTriggerResult encapsulating the returned results as associated with these parameters.
     *
     * @throws Exception on any failure during execution of the trigger
     */
    DynamicTriggerResult execute(UserCredentials credentials, Map parameters) throws Exception;

    /**
     * Gets the names of the parameters required by the trigger.
     */
    Set getParameterNames();

}
