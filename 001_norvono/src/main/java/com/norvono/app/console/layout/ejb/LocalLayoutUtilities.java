/*
 * Declares the in-process operations of a component that checks list-provider and trigger scripts,
 * fetches option maps for dynamic and senior-key lists, and runs named triggers against a map of
 * field values. Callers get it from the local home's create() and call it directly. No method
 * declares RemoteException, as an EJB local view requires, and arguments pass by reference rather
 * than being copied.
 */
package com.norvono.app.console.layout.ejb;

import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the LayoutUtilities component: the operations its wrapper calls through LocalBody.
 */
public interface LocalLayoutUtilities extends EJBLocalObject {

    /**
     * The script is checked together with the names of its key and text fields; the result is a
     * raw Set, so the compiler does not check its element type.
     */
    Set checkDynamicListProviderScript(String providerScript, String keyField, String textField)
        throws IllegalArgumentException;

    Set checkDynamicTriggerScript(String providerScript)
        throws IllegalArgumentException;

    /**
     * This overload takes no database name; the next one adds databaseName before the field map
     * and keeps the other parameters in the same order.
     */
    Map getDynamicListOptions(UserCredentials user, String listName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException;

    Map getDynamicListOptions(UserCredentials user, String listName, String databaseName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException;

    Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException;

    Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException;

    /**
     * Same as the four-argument form plus a trailing extraMethodParameter; the six-argument
     * sub-list form adds it after the descriptor field name in the same way.
     */
    Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
        throws IllegalArgumentException;

    Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
        throws IllegalArgumentException;

    /**
     * The overload below takes the same trigger name and field map plus a database name between
     * them.
     */
    DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, Map fields)
        throws IllegalArgumentException;

    DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, String databaseName, Map fields)
        throws IllegalArgumentException;
}
