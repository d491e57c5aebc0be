package com.norvono.module.appengine.view;

import com.norvono.core.util.Freezable;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**

This abstract class is used to support common functionality across navigation layout descriptor implementations.

@see com.norvono.module.appengine.view.NavigationLayoutDescriptor

@see com.norvono.module.appengine.view.AbstractLayoutDescriptor

@see com.norvono.module.appengine.view.LayoutDescriptor
*/

public abstract class AbstractNavigationLayoutDescriptor extends AbstractLayoutDescriptor implements NavigationLayoutDescriptor, Freezable {
    /**
    Navigation Action Set Name property.
    */
    private String navActionSetName = null;
    /**
    Navigation Action Name property.
    */
    private String navActionName = null;
    /**
    Identifier Property Keys property.
    */
    private Set identifierPropertyKeys = new HashSet();
    /**
    Action Parameter Names property.
    */
    private Map parameterNames = null;


    // javadoc in super.
    public String getNavigationActionSetName() {
        return navActionSetName;
    }

    // javadoc in super.
    public String getNavigationActionName() {
        return navActionName;
    }

    /**

    Sets the navigation information for this layout descriptor.

    @param navActionSetName name of action set and action that a ActionContainerView descriptor refers to.

    @param navActionName name of action set action that a ActionContainerView descriptor refers to.

    @throws com.norvono.core.util.FrozenObjectException if this object has been frozen

    @throws IllegalArgumentException if the actionSetName is null and the actionName is not null

    */
    protected void setNavigationAction(String navActionSetName, String navActionName) throws IllegalStateException, IllegalArgumentException {
        // The frozen check comes before the argument checks, so a frozen descriptor always reports
        // the frozen state, even when the arguments are also invalid.
        assertNotFrozen();
        // A set name with a null action name is accepted, and so are two nulls, which clear
        // navigation. Only an action name without a set name is rejected.
        if (navActionSetName == null && navActionName != null) {
            throw new IllegalArgumentException("Cannot specify an action name when no" + " action set has been specified.  actionSetName=[ " + navActionSetName + " ], actionName=[ " + navActionName + " ]");
        }
        this.navActionSetName = navActionSetName;
        this.navActionName = navActionName;
    }


    // javadoc in super.
    public Set getIdentifierPropertyKeys() {
        // Once frozen, objectFrozen has already wrapped the set, so the field is returned as is.
        // Before freezing, the set is wrapped on every call so callers cannot change it.
        if (isFrozen()) {
            return identifierPropertyKeys;
        } else {
            return Collections.unmodifiableSet(identifierPropertyKeys);
        }
    }

    /**

    Adds an identifier property key for this view descriptor.  Identified properties are export properties whose values uniquely identify the properties needed to select action sets and actions for an editor view or a flow view that is associated with a specified business object.

    @param propertyKey the property key to be added as an identified property key.

    @throws IllegalArgumentException if the specified property key is null or an empty string.

    @throws IllegalStateException if method is called after the object has been frozen.

    */
    protected void addIdentifierPropertyKey(String propertyKey) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if (propertyKey == null || propertyKey.equals("")) {
            throw new IllegalArgumentException("The property key must not be empty/null: " + propertyKey);
        }
        // Adding a key that is already present has no effect, because the keys are held in a set.
        identifierPropertyKeys.add(propertyKey);
    }

    /**

    Sets a set of identifier property keys as the new set for this view descriptor.  Identified properties are export properties whose values uniquely identify the properties needed to select action sets and actions for an editor view or flow view when associated with a specified business object.

    @param identifierPropertyKeys a set of strings that represent the keys of the property keys that identifies the export property keys that are needed to select action sets and actions for this view.

    @throws IllegalArgumentException if the specified property keys set is null or contains a null or empty string.

    @throws IllegalStateException if method is called after the object has been frozen.

    */
    protected void setIdentifierPropertyKeys(Set identifierPropertyKeys) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if (identifierPropertyKeys == null) {
            throw new IllegalArgumentException("The property keys set must not be null.");
        }
        if (identifierPropertyKeys.contains(null) || identifierPropertyKeys.contains("")) {
            throw new IllegalArgumentException("The property keys set must not contain empty string or null: " + identifierPropertyKeys);
        }
        // The given set is stored by reference, not copied. Later calls to
        // addIdentifierPropertyKey add to it, so it must accept additions until the descriptor is
        // frozen.
        this.identifierPropertyKeys = identifierPropertyKeys;
    }


    // javadoc in super.
    public String getActionParameterName(String propertyKey) {
        // When no mapping exists, the property key itself is the parameter name. For example, with
        // no entry for "id", this returns "id".
        if (parameterNames == null) {
            return propertyKey;
        }
        String parameterName = (String)parameterNames.get(propertyKey);
        if (parameterName == null) {
            return propertyKey;
        } else {
            return parameterName;
        }
    }

    /**

    Sets the parameter name for a named property.

    @param propertyKey name of the export/import property for which a parameter name is being set.

    @param parameterName name of the application context/http request parameter that identifies an property which will be populated with polymorphic properties.

    @throws IllegalArgumentException if propertyKey is null or an empty string.

    @throws IllegalArgumentException if parameterName is null or an empty string.

    @throws IllegalStateException if method is called after the object has been frozen.

    */
    protected void setActionParameterName(String propertyKey, String parameterName) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if (propertyKey == null || propertyKey.equals("")) {
            throw new IllegalArgumentException("The property key must not be empty/null: " + propertyKey);
        }
        if (parameterName == null || parameterName.equals("")) {
            throw new IllegalArgumentException("The parameter name must not be empty/null: " + parameterName + ", propertyKey=" + propertyKey);
        }
        // The map is created only on first use. Descriptors without any mappings keep it null and
        // fall back to the property key.
        if (parameterNames == null) {
            parameterNames = new HashMap();
        }
        parameterNames.put(propertyKey, parameterName);
    }

    /**

    Replaces the action parameter names map for this view descriptor.

    @param parameterNames the new action parameter names map.

    @throws IllegalArgumentException if the specified action parameter names map is null or contains a null or empty string property keys or property names.

    @throws IllegalStateException if method is called after the object has been frozen.

    */
    protected void setActionParameterNames(Map parameterNames) throws IllegalStateException, IllegalArgumentException {
        assertNotFrozen();
        if (parameterNames == null) {
            throw new IllegalArgumentException("The action parameter names map must not be null.");
        }
        if (parameterNames.containsKey(null) || parameterNames.containsKey("") || parameterNames.containsValue(null) || parameterNames.containsValue("")) {
            throw new IllegalArgumentException("The action parameter names map must not contain empty string or null: " + parameterNames);
        }
        // The map is stored by reference. Later setActionParameterName calls put into it, so it
        // must accept additions.
        this.parameterNames = parameterNames;
    }


    /**

    Asserts that the configuration of this object is valid.

    @throw IllegalStateException if this object is not completely or properly configured.

    */
    protected void assertValid() throws IllegalStateException {
        super.assertValid();
    }

    /**

    Invoked after the this object has been frozen.

    This implementation sets all "set" properties to their unmodifiable counterpart.

    */
    protected void objectFrozen() {
        // After this, the frozen branch of getIdentifierPropertyKeys hands out this wrapped set
        // directly.
        this.identifierPropertyKeys = Collections.unmodifiableSet(identifierPropertyKeys);
        super.objectFrozen();
    }
}
