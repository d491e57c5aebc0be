/*
 * Adds a required set of group-by property keys to the aggregate descriptor settings. The setter
 * rejects null or empty sets and any key that is null, empty or not a String. assertValid requires
 * the set, and on freezing the set is wrapped as unmodifiable before the parent freezes its format
 * descriptor.
 */
package com.norvono.module.appengine.view;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractItemListGroupingDescriptor extends AbstractItemListAggregateDescriptor implements ItemListGroupingDescriptor {

  private Set groupByPropKeys = null;

  
  public Set getGroupByPropertyKeys() {
    return this.groupByPropKeys;
  }
  
  public void setGroupByPropertyKeys(final Set groupByPropKeys) {
    this.assertNotFrozen();
    
    if (groupByPropKeys == null || groupByPropKeys.size() == 0) {
      throw new IllegalArgumentException("The property keys set must not be null or empty.");
    }
    
    // Null and empty keys are rejected here first, so the type check below never calls getClass on
    // a null key.
    if (groupByPropKeys.contains(null) || groupByPropKeys.contains("")) {
      throw new IllegalArgumentException("The property keys set must not contain empty string or null: "+groupByPropKeys);
    }
    
    for (Iterator keyIter = groupByPropKeys.iterator(); keyIter.hasNext(); ) {
      final Object key = keyIter.next();
      
      if (!(key instanceof String)) {
        throw new IllegalArgumentException("The specified property key set must only contain instances of " +
           "java.lang.String.  elemClass=[ "+key.getClass().getName()+" ]");
      }
    } // endfor
    
    // The caller's set is stored directly rather than copied.
    this.groupByPropKeys = groupByPropKeys;
  }
  
  
  protected void assertValid() throws IllegalStateException {
    if (this.groupByPropKeys == null || this.groupByPropKeys.size() == 0) {
      throw new IllegalStateException("The group-by property key set must be provided.");
    }
    
    super.assertValid();
  }


  protected void objectFrozen() {
    // Once frozen, the getter returns a read-only view, so callers can no longer change the keys
    // through it.
    this.groupByPropKeys = Collections.unmodifiableSet(this.groupByPropKeys);
    super.objectFrozen();
  }

}
