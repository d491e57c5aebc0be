package com.norvono.app.console.layout;

import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

/**
 * Defines a source for dynamic list data, such as drop down lists.
 */
public interface DynamicListProvider {

    /**
     * Provides the options for the dynamic list.
     *
     * @param credentials The user credentials for the client
     * @param selections a Map of user-selected properties, associated with the selected options.
     *
     * @return A Map of dynamic-list options.
     */
    Map getOptions(UserCredentials credentials, Map selections) throws Exception;

    /**
     * Defines the input names for the required parameters of this provider.
     */
    Set getParameterNames();

}
