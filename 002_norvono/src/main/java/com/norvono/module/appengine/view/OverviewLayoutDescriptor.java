/*
 * Describes an overview layout with navigation: bundle names per locale key, a selection mode that
 * can be disabled for given tag sets, an action set, and indexed column format descriptors.
 */
package com.norvono.module.appengine.view;

import java.util.List;
import java.util.Set;

public interface OverviewLayoutDescriptor extends NavigationLayoutDescriptor, FormatDescriptorOwner {

    public String getBundleName(String propertyLocaleKey);

    public SelectionMode getSelectionMode();

    public String getActionSetName();

    public boolean isSelectionDisabledForTags(Set tags);

    public int getColumnCount();

    public ListItemFormatDescriptor getColumnFormatDescriptor(int index);

    public List getColumnFormatDescriptors();

}
