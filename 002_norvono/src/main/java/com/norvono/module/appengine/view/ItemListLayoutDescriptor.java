/*
 * Describes a navigable item-list layout with a per-item format descriptor and a map of bundle
 * names.
 */
package com.norvono.module.appengine.view;

import java.util.Map;

public interface ItemListLayoutDescriptor extends NavigationLayoutDescriptor, FormatDescriptorOwner {

    public ListItemFormatDescriptor getFormatDescriptor();

    public Map getBundleNames();

}
