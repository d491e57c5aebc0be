package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**

FactoryObject implementation for a flow block layout descriptor instances.

@see FlowBlockLayoutDescriptor

@see FactoryFlowGraphLayoutDescriptor

@see FactoryObject


*/
public class FactoryFlowBlockLayoutDescriptor extends FactoryFlowGraphLayoutDescriptor implements FlowBlockLayoutDescriptor, FactoryObject, Serializable {
    // Fields.

    /**
    The property key for the name of the FlowBlock whose FlowGraph represents the layout of the web page.
    */
    public static final String FLOW_BLOCK_NAME_KEY = "FLOW_BLOCK_NAME";
    /**
    The property key for the navigation action set name which is the source of navigation actions that are executed when an entity view is used to display error messages resulting in processing a view.
    */
    public static final String NAV_ACTION_SET_NAME_KEY = "NAV_ACTION_SET_NAME";
    /**
    The property key for the navigation action name which is the source of the navigation action that is executed when an entity view is used to display error messages resulting in processing a view.
    */
    public static final String NAV_ACTION_NAME_KEY = "NAV_ACTION_NAME";

    // The properties.

    /**
    FlowBlock Name property.
    */
    private String flowBlockName = null;
    /**
    Navigation Action Set Name property.
    */
    private String navActionSetName;
    /**
    Navigation Action Name property.
    */
    private String navActionName;


    /**

    Gets the name of the flowblock where the flowgraph for modifying and displaying the results of processing the action -- and possible navigation actions that can be taken.

    @return the flowblock name or null if not set.

    */
    public String getFlowBlockName(){
        return flowBlockName;
    }

    /**

    Sets the FlowBlock name for this descriptor.

    @param flowBlockName the new FlowBlock name.

    @throws NullPointerException if the block name is null.

    @throws IllegalArgumentException if the block name is an empty string

    @throws IllegalStateException if the descriptor has been frozen

    */
    protected void setFlowBlockName(String flowBlockName) throws NullPointerException, IllegalArgumentException, IllegalStateException{
        // A null name raises NullPointerException and an empty name raises
        // IllegalArgumentException. factoryPrepare relies on these two types to report the failing
        // parameter.
        assertNotFrozen();
        if(flowBlockName == null){
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        if(flowBlockName.length() == 0){
            throw new IllegalArgumentException("The specified parameter cannot be empty-string.");
        }
        this.flowBlockName = flowBlockName;
    }

    // javadoc in super.
    public String getNavigationActionSetName(){
        return navActionSetName;
    }

    /**

    Sets the action set name for the action that is used to fetch the actions that are used to build a list of the navigation actions that can be taken when the view is being used to display error messages, and will move on to the next view when a navigation action is selected.

    @param navigationActionSetName name of the action set that holds the actions that can be used to for error message navigation.

    @throws IllegalArgumentException if the action set name is an empty string.

    @throws IllegalStateException if the descriptor is frozen.

    */
    protected void setNavigationActionSetName(String navigationActionSetName) throws IllegalArgumentException, IllegalStateException{
        assertNotFrozen();
        // Null is allowed and clears the value. Pairing with the action name is checked later, in
        // factoryPrepare and assertValid.
        if(navigationActionSetName != null){
            if(navigationActionSetName.length() == 0){
                throw new IllegalArgumentException("The specified parameter cannot be empty-string.");
            }
        }
        this.navActionSetName = navigationActionSetName;
    }

    // javadoc in super.
    public String getNavigationActionName(){
        return navActionName;
    }

    /**

    Sets the action name for the action that is used to fetch the actions that are used to build a list of the navigation actions that can be taken when the view is being used to display error messages that signal processing is complete and the next view should be displayed.

    @param navigationActionName name of action that holds the actions that can be used for error message navigation.

    @throws IllegalArgumentException if the action name is empty string.

    @throws IllegalStateException if the descriptor is frozen.

    */
    protected void setNavigationActionName(String navigationActionName) throws IllegalArgumentException, IllegalStateException{
        assertNotFrozen();
        if(navigationActionName != null){
            if(navigationActionName.length() == 0){
                throw new IllegalArgumentException("The specified parameter cannot be empty-string.");
            }
        }
        this.navActionName = navigationActionName;
    }


    /**

    Method implemented for the {@link FactoryObject} interface.

    Required parameters:
    <ul>
        <li>FLOW_BLOCK_NAME</li>
    </ul>

    Optional parameters (notes):
    <ul>
        <li>NAV_ACTION_SET_NAME - must be provided if an action name is provided.</li>
        <li>NAV_ACTION_NAME - must be provided if an action set name is provided.</li>
    </ul>

    Fetches the required data through the FactoryObjectUtility class for the implemented interface methods of this class and then sets the properties for this object instance and terminates.

    */
    public List factoryPrepare(Map parameters) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException{
        // Holds the key of the parameter being read, so the catch blocks can name the one that
        // failed.
        String key = null;
        Object obj = null;
        try{
            // Setup parameters.
            key = FLOW_BLOCK_NAME_KEY;
            setFlowBlockName((String)FactoryObjectUtilities.getValue(parameters, key, true, String.class));
            // key must be updated before each read. Otherwise a failure would be reported under
            // the previous parameter's name.
            key = NAV_ACTION_SET_NAME_KEY;
            // An IllegalStateException from a frozen descriptor is not caught here and propagates
            // unchanged.
            setNavigationActionSetName((String)FactoryObjectUtilities.getValue(parameters, key, false, String.class));
            key = NAV_ACTION_NAME_KEY;
            setNavigationActionName((String)FactoryObjectUtilities.getValue(parameters, key, false, String.class));
        }catch(NullPointerException ex){
            // This will happen if the required parameter is not found.
            throw new IllegalSettingsException("The " + key + " parameter cannot be null.");
        }catch(IllegalArgumentException ex){
            // This will happen if its empty-string.
            throw new IllegalSettingsException("The " + key + " parameter cannot be empty " + "string.");
        }
        // Pairing can only be checked once both values have been read.
        String navigationActionSetName = getNavigationActionSetName();
        String navigationActionName = getNavigationActionName();
        // Throws only when exactly one name is null. Two nulls compare equal by reference, and two
        // non-nulls fail the first clause. For example, set "A" with a null action name is
        // rejected.
        if((navigationActionSetName == null || navigationActionName == null) && navigationActionSetName != navigationActionName){
            throw new IllegalSettingsException("If either the NAV_ACTION_SET_NAME parameter or " +
                "NAV_ACTION_NAME parameter" + "is provided, then both must be provided.  " +
                NAV_ACTION_SET_NAME_KEY + "=[ " + navigationActionSetName + " ], " +
                NAV_ACTION_NAME_KEY + "=[ " + navigationActionName + " ]");
            
        }
        // The superclass parameters are processed only after this class's settings pass.
        return super.factoryPrepare(parameters);
    }


    /**

    Asserts that the configuration of this object is valid.

    @throw IllegalStateException if this object is not completely or properly configured.

    */
    protected void assertValid() throws IllegalStateException{
        // The superclass checks run first, so their failures take precedence.
        super.assertValid();
        // A flow block name is required, and factoryPrepare is the usual place it gets set.
        if(getFlowBlockName() == null){
            throw new IllegalStateException("The FlowBlock name cannot be null.");
        }
        String navigationActionSetName = getNavigationActionSetName();
        String navigationActionName = getNavigationActionName();
        // The same pairing rule as factoryPrepare: throws when exactly one of the two names is
        // set.
        if(((navigationActionSetName != null && navigationActionName == null) || (navigationActionSetName == null && navigationActionName != null)) && navigationActionSetName != navigationActionName){
            throw new IllegalStateException("If either the navigationActionSetName property or " + "navigationActionName property is provided, then both must be " + "provided.  navActionSetName=[ " + navigationActionSetName + " ], navActionName=[ " + navigationActionName + " ]");
            
        }
    }

}
