/*
 * Holds the settings shared by list aggregate descriptors: an owning layout, a default bundle
 * name, a format descriptor and a model name. Each setter first calls assertNotFrozen, so values
 * can only change before the object is frozen. assertValid requires either a non-empty default
 * bundle name or an owner. objectFrozen also freezes the format descriptor when it is freezable.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.util.AbstractFreezable;
import com.norvono.core.util.Freezable;

import java.util.Collections;
import java.util.Map;

public abstract class AbstractItemListAggregateDescriptor extends AbstractFreezable implements ItemListAggregateDescriptor {

  private ItemListLayoutDescriptor owner;

  private String defaultBundleName;
  
  private ListItemFormatDescriptor formatDescriptor;
  
  private String modelName;
  
  public AbstractItemListAggregateDescriptor() {
    super(false);
  }
  
  protected void setOwner(final ItemListLayoutDescriptor owner) throws IllegalStateException {
    this.assertNotFrozen();
    this.owner = owner;
  }

  public String getDefaultBundleName() {
    // A null or empty own name defers to the owner. For example, a name of "" with an owner set
    // returns the owner's name, while a null owner returns the stored value as is.
    if (this.owner != null && (this.defaultBundleName == null || this.defaultBundleName.equals("") == true)) {
      return this.owner.getDefaultBundleName();
    }
    else {
      return this.defaultBundleName;
    }
  }
  
  protected void setDefaultBundleName(final String defaultBundleName) throws IllegalStateException, IllegalArgumentException {
    this.assertNotFrozen();
    this.defaultBundleName = defaultBundleName;
  }

  
  public Map getBundleNames() {
    // Always returns an empty map here; subclasses may override it.
    return Collections.EMPTY_MAP;
  }

  
  public ListItemFormatDescriptor getFormatDescriptor() {
    return this.formatDescriptor;
  }
  
  protected void setFormatDescriptor(final ListItemFormatDescriptor formatDescriptor) throws IllegalStateException, IllegalArgumentException {
    this.assertNotFrozen();
    
    // The format descriptor can never be set to null, but it stays null until this is called.
    if (formatDescriptor == null) {
      throw new IllegalArgumentException("The specified format descriptor cannnot be null.");
    }
    
    this.formatDescriptor = formatDescriptor;
  }

  
  public String getModelName() {
    return this.modelName;
  }
  
  protected void setModelName(final String modelName) throws IllegalStateException, IllegalArgumentException {
    this.assertNotFrozen();
    // Null is accepted and means no model name; only the empty string is rejected.
    if (modelName != null && modelName.equals("") == true) {
      throw new IllegalArgumentException("The model name must not be an empty string.");
    }
    
    this.modelName = modelName;
  }


  protected void assertValid() throws IllegalStateException {
    // An owner alone is enough, because getDefaultBundleName can fall back to it.
    if ((this.defaultBundleName == null || this.defaultBundleName.equals("") == true) && this.owner == null) {
      throw new IllegalStateException("The default bundle name or owner must be set before freezing.");
    }
    
    if (this.modelName != null && this.modelName.equals("") == true) {
      throw new IllegalStateException("The model name can't be null or an empty string.");
    }
    
    super.assertValid();
  }


  protected void objectFrozen() {
    // Freezing the nested format descriptor locks it along with this object; a descriptor that is
    // not Freezable is left as it is.
    if (this.formatDescriptor != null && this.formatDescriptor instanceof Freezable) {
      ((Freezable)this.formatDescriptor).freeze();
    }
    super.objectFrozen();
  }

}
