package com.norvono.module.appengine.view;

import com.norvono.core.util.AbstractFreezable;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Basic implementation of the {@link ListItemFormatDescriptor} interface.
 */
public abstract class AbstractListItemFormatDescriptor
                          extends AbstractFreezable
                          implements ListItemFormatDescriptor
{

  ////////////////////////////////////////////////////////////////////////////
  // PRIVATE INSTANCE FIELDS
  ////////////////////////////////////////////////////////////////////////////


  private String defaultBundleName;
  private Map bundleNames;
  private String listHeadingKey;
  private String itemFormatKey;
  /**
   * Defaults to one pass. The setter keeps the value at 1 or more.
   */
  private int itemFormatPassCount = 1;
  private List itemFormatPropertyKeys;
  private FormatDescriptorOwner owner;


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC INSTANCE CONSTRUCTORS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Initializes this instance.
   */
  public AbstractListItemFormatDescriptor()
  {
    super(false);
  }


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC QUERY METHODS
  ////////////////////////////////////////////////////////////////////////////


  public String getDefaultBundleName()
  {
    // determine which bundle name to use.  a local default bundle name has
    // priority over the one at the level of the object owner.

    if (   this.owner != null &&
           (   this.defaultBundleName == null
            || this.defaultBundleName.equals("")))
    {
      // A local null or "" defers to the owner's current default on each call.
      return this.owner.getDefaultBundleName();
    }

    return this.defaultBundleName;
  }


  /**
   * Sets the name of the resource bundle to use by default when retrieving
   * the names layout elements.
   *
   * @param name the name of the resource bundle to use as the default.  can't
   *             be empty string or null.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   */
  protected void setDefaultBundleName(final String name)
                                        throws IllegalStateException,
                                               IllegalArgumentException
  {
    assertNotFrozen();

    // Unlike the layout descriptor, "" is rejected here rather than turned into null.
    if (name == null || name.equals(""))
    {
      throw new IllegalArgumentException(  "The default bundle name must not"
                                         + " be empty/null: " + name);
    }

    this.defaultBundleName = name;
  }


  public String getBundleName(final String key)
  {
    // Lookup order is local map, then the owner's map, then the default bundle name. The owner's
    // map is skipped when there is no owner.
    if (   (this.bundleNames != null && bundleNames.containsKey(key))
        || this.owner == null)
    {
      // a local bundle name has priority, if present.

      if (this.bundleNames != null && this.bundleNames.containsKey(key))
      {
        return (String) this.bundleNames.get(key);
      }

      // With no owner and no local entry, this returns the local default, which may be null.
      return getDefaultBundleName();
    }

    // The owner's map is used without a null check, so a null map throws NullPointerException at
    // containsKey.
    Map ownerNames = this.owner.getBundleNames();

    if (ownerNames.containsKey(key))
    {
      return (String) ownerNames.get(key);
    }

    // If neither map has the key, the result can still come from the owner's default when no local
    // default is set.
    return getDefaultBundleName();
  }


  /**
   * Sets the map of bundle names to use for specific resource bundle keys,
   * bypassing the default bundle name if needed.
   *
   * @param names the map of names for various resource bundle keys; can't be
   *              null, nor contain any <code>null</code> keys/values or empty
   *              string keys/values.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   */
  protected void setBundleNames(final Map names)
  {
    assertNotFrozen();

    if (names == null)
    {
      throw new IllegalArgumentException(  "The resource bundle overrides map"
                                         + " must not be null.");
    }

    // Null and "" are rejected as both keys and values, so a hit in getBundleName() is never null
    // or empty.
    if (   names.containsKey(null) || names.containsKey("")
        || names.containsValue(null) || names.containsValue(""))
    {
      throw new IllegalArgumentException(  "The resource bundle overrides map"
                                         + " must not contain empty string or"
                                         + " null: " + names);
    }

    // The map is stored as given. Unlike the property keys, it is not wrapped at freeze.
    this.bundleNames = names;
  }


  public String getListHeadingKey()
  {
    return this.listHeadingKey;
  }


  /**
   * Sets the resource key for the strings used in headings for all lists.
   *
   * @param key the resource key of the headings; can be null when no heading
   *            is to be generated for any of the lists.  can't be empty
   *            string.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   */
  protected void setListHeadingKey(final String key)
                                     throws IllegalStateException,
                                            IllegalArgumentException
  {
    assertNotFrozen();

    // Null means no heading. Only "" is rejected.
    if (key != null && key.equals(""))
    {
      throw new IllegalArgumentException(  "The list heading resource key must"
                                         + " not be empty string.");
    }

    this.listHeadingKey = key;
  }


  public String getItemFormatKey()
  {
    return this.itemFormatKey;
  }


  /**
   * Sets the resource key used to format the individual item in the lists.
   *
   * @param key the resource key for the item format string for a single list
   *            item.  can't be empty string or null.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   */
  protected void setItemFormatKey(final String key)
                                     throws IllegalStateException,
                                            IllegalArgumentException
  {
    assertNotFrozen();

    if (key == null || key.equals(""))
    {
      throw new IllegalArgumentException(  "The item format resource key must"
                                         + " not be empty/null: " + key);
    }

    this.itemFormatKey = key;
  }


  public int getItemFormatPassCount()
  {
    return this.itemFormatPassCount;
  }


  public void setItemFormatPassCount(final int passCount)
  {
    assertNotFrozen();

    // Zero and negative counts are rejected, e.g. 0 throws and 1 is the minimum.
    if (passCount <= 0)
    {
      throw new IllegalArgumentException(  "The specified pass count cannot be"
                                         + " less-than or equal-to zero (0)."
                                         + "  passCount=[ " + passCount
                                         + " ]");
    }

    this.itemFormatPassCount = passCount;
  }


  public List getItemFormatPropertyKeys()
  {
    if (this.itemFormatPropertyKeys == null)
    {
      // Null until the setter is called, and reported as an empty list.
      return Collections.EMPTY_LIST;
    }

    // produce a non-modifiable version only when it hasn't already been
    // done, namely after this object is frozen.

    if (isFrozen())
    {
      // After freezing, the field is already unmodifiable, so it is returned without a new
      // wrapper.
      return this.itemFormatPropertyKeys;
    }

    return Collections.unmodifiableList(this.itemFormatPropertyKeys);
  }


  /**
   * Sets the list of line item format properties to insert into the
   * message format of each line item.
   *
   * @param keys the list of model object update's property keys to include as
   *             arguments when formatting each list item.
   *
   * @throws IllegalStateException if this instance is frozen against mutation.
   * @throws IllegalArgumentException if <code>keys</code> is null or contains
   *                                  any null or empty strings.
   */
  protected void setItemFormatPropertyKeys(final List keys)
                                throws IllegalStateException,
                                       IllegalArgumentException
  {
    assertNotFrozen();

    if (keys == null)
    {
      throw new IllegalArgumentException(  "The item property keys list must not"
                                         + " be null.");
    }

    if (keys.contains(null) || keys.contains(""))
    {
      throw new IllegalArgumentException(  "The item property keys list must not"
                                         + " contain empty string or null: "
                                         + keys);
    }

    // The list is stored without copying. It is wrapped as unmodifiable only at freeze.
    this.itemFormatPropertyKeys = keys;
  }


  ////////////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Sets the object that owns this layout descriptor; this layout descriptor
   * gets information from the descriptor owner for properties not explicitly
   * set on this instance.
   *
   * @param owner the owner of this layout descriptor instance.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   */
  protected void setOwner(final FormatDescriptorOwner owner)
  {
    assertNotFrozen();

    this.owner = owner;
  }


  /**
   * Checks if this object is in a valid state.
   *
   * @throws IllegalStateException if this object is invalid as it currently
   *                               stands.
   */
  protected void assertValid() throws IllegalStateException
  {
    // These checks run before the parent's assertValid(), in the opposite order from the layout
    // descriptors.
    if (   (   this.defaultBundleName == null
            || this.defaultBundleName.equals("")) &&
        this.owner == null)
    {
      throw new IllegalStateException(  "The default bundle name or owner must"
                                      + " be set before freezing.");
    }

    // The item format key is the only mandatory format setting.
    if (this.itemFormatKey == null || this.itemFormatKey.equals(""))
    {
      throw new IllegalStateException(  "The item format key must be set before"
                                      + " freezing.");
    }

    super.assertValid();
  }


  protected void objectFrozen()
  {
    // Null stays null, and the getter maps it to an empty list.
    if (this.itemFormatPropertyKeys != null)
    {
      this.itemFormatPropertyKeys
                 = Collections.unmodifiableList(this.itemFormatPropertyKeys);
    }

    // The parent runs after the keys are wrapped.
    super.objectFrozen();
  }

}  // end of class
