/*
 * Declares the same ten operations as the local view for callers in another JVM. Each method adds
 * RemoteException, which an EJB remote view requires and which reports communication failures.
 * Arguments and results are passed by value, so the UserCredentials, field maps and returned Sets,
 * Maps and DynamicTriggerResult must be serializable. Callers get it from the remote home's
 * create().
 */
package com.norvono.app.console.layout.ejb;

import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the LayoutUtilities component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteLayoutUtilities extends EJBObject {

    Set checkDynamicListProviderScript(String providerScript, String keyField, String textField)
        throws IllegalArgumentException, RemoteException;

    Set checkDynamicTriggerScript(String providerScript)
        throws IllegalArgumentException, RemoteException;

    /**
     * The fields map is copied on the way in, so changes the caller makes to it afterwards are not
     * seen by the server, and changes the server makes are not seen by the caller.
     */
    Map getDynamicListOptions(UserCredentials user, String listName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException, RemoteException;

    Map getDynamicListOptions(UserCredentials user, String listName, String databaseName, Map fields, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException, RemoteException;

    Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException, RemoteException;

    Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName)
        throws IllegalArgumentException, RemoteException;

    Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
        throws IllegalArgumentException, RemoteException;

    Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue, String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter)
        throws IllegalArgumentException, RemoteException;

    /**
     * The DynamicTriggerResult arrives as a copy; changing it on the client does not reach the
     * server.
     */
    DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, Map fields)
        throws IllegalArgumentException, RemoteException;

    DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, String databaseName, Map fields)
        throws IllegalArgumentException, RemoteException;
}
