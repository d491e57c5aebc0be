/*
 * Extends a layout with navigation action names, identifier property keys and each key's action
 * parameter name.
 */
package com.norvono.module.appengine.view;

import java.util.Set;

public interface NavigationLayoutDescriptor extends LayoutDescriptor {

    public String getNavigationActionSetName();

    public String getNavigationActionName();

    public Set getIdentifierPropertyKeys();

    public String getActionParameterName(String propertyKey);

}
