/*
 * Describes an aggregate over list items through its model name and item format descriptor.
 */
package com.norvono.module.appengine.view;

public interface ItemListAggregateDescriptor
       extends FormatDescriptorOwner {

    String getModelName();

    ListItemFormatDescriptor getFormatDescriptor();
}
