/*
 * Adds the set of property keys to group by to an aggregate descriptor.
 */
package com.norvono.module.appengine.view;

import java.util.Set;

public interface ItemListGroupingDescriptor
       extends ItemListAggregateDescriptor {

    Set getGroupByPropertyKeys();

}
