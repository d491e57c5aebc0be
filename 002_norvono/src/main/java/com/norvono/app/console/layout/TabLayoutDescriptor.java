package com.norvono.app.console.layout;

import com.norvono.app.console.common.ProductType;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;

/**
 * Describes the layout of a single tab on the form.  This object serves as a
 * collection of FieldLayoutDescriptors in their defined display order within
 * the tab.
 */
public interface TabLayoutDescriptor {

  /**
   * Returns the tab's name, which is separate from the resource key that getTitleKey returns.
   */
  public String getTabName();

  /**
   * Returns the resource key for the name of the tab to be used as its title.
   */
  public String getTitleKey();

  /** Used so that special fields can be inserted into a tab. */
  public String getCustomFormInsertURL();

  /** Used so that special fields can be inserted into a custom post-field
    * section at the bottom of a tab.
    */
  public String getCustomPostFieldInsertURL();

  /**
   * Returns an unmodifiable List of the FieldLayoutDescriptors represented by
   * this layout descriptor in their defined order.
   *
   * @return List of FieldLayoutDescriptor
   */
  public List getFields();

  /**
   * Returns the main fields keyed by property name, the same as getFieldMap(true).
   */
  public Map getFieldMap();
  /**
   * Returns the main fields when main is true and the other fields otherwise, both keyed by
   * property name.
   */
  public Map getFieldMap(boolean main);

  /**
   * Returns true when the tab is to be hidden for this product type, these attributes and this
   * user.
   */
  public boolean checkHidden(ProductType productType,
                             Properties attributes,
                             Subject user);
}
