package com.norvono.module.appengine.view;

import com.norvono.core.util.AbstractViewFreezable;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Basic implementation of the {@link LayoutDescriptor} interface.
 */
public abstract class AbstractLayoutDescriptor
                          extends AbstractViewFreezable
                          implements LayoutDescriptor
{

  ////////////////////////////////////////////////////////////////////////////
  // PRIVATE INSTANCE FIELDS
  ////////////////////////////////////////////////////////////////////////////


  private String defaultBundleName;
  private String primaryModelName;
  private Set modelNames;
  private LayoutDescriptorOwner owner;


  ////////////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE CONSTRUCTORS
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Initializes this instance with a <code>null</code> default resource bundle
   * name.
   */
  protected AbstractLayoutDescriptor()
  {
    // With no bundle name, an owner must be set before freezing, or assertValid() fails.
    this(null);
  }


  /**
   * Initializes this instance with the default resource bundle name.
   */
  protected AbstractLayoutDescriptor(final String defaultBundleName)
  {
    super(false);
    this.defaultBundleName = defaultBundleName;
  }


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC QUERY METHODS
  ////////////////////////////////////////////////////////////////////////////


  public String getDefaultBundleName()
  {
    // determine which bundle name to use.  a local bundle name has priority
    // over the one at the level of the object owner.

    if (   this.owner != null
        && (this.defaultBundleName == null ||
            this.defaultBundleName.equals("")))
    {
      // The owner is asked on every call, so its current value is used. A local null or "" defers
      // to it.
      return this.owner.getDefaultBundleName();
    }

    return this.defaultBundleName;
  }


  /**
   * Sets the name of the resource bundle to use by default when retrieving
   * the names layout elements.
   *
   * @param name the name of the resource bundle to use.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   */
  protected void setDefaultBundleName(String name)
                                throws IllegalStateException
  {
    assertNotFrozen();

    this.defaultBundleName = name;

    // an empty string is a null name.

    if (this.defaultBundleName != null &&
        this.defaultBundleName.length() == 0)
    {
      // Storing "" as null lets getDefaultBundleName() fall back to the owner.
      this.defaultBundleName = null;
    }
  }


  public String getPrimaryModelName()
  {
    return this.primaryModelName;
  }


  /**
   * Sets the primary model name property.  Can be null if there is no primary
   * model.  If non-null, the name must be in the model names set.
   *
   * @param name the name of this descriptor's primary model; can be null.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   * @throws IllegalArgumentException if <code>name</code> is an empty string.
   */
  protected void setPrimaryModelName(final String name)
                                     throws IllegalStateException,
                                            IllegalArgumentException
  {
    assertNotFrozen();

    // Membership in the model names set is checked only in assertValid(), because model names may
    // be set later.
    if (name != null && name.equals(""))
    {
      throw new IllegalArgumentException(  "The primary model name must not be"
                                         + " an empty string.");
    }

    this.primaryModelName = name;
  }


  public Set getModelNames()
  {
    return this.modelNames;
  }


  /**
   * Sets the names of the models used by the layout described by this
   * descriptor.  Must not be null.
   *
   * @param names the names of all of the models that this descriptor's layout
   *              takes directly for layout rendering.
   *
   * @throws IllegalStateException if this descriptor is frozen.
   * @throws IllegalArgumentException if <code>names</code> is null.
   */
  protected void setModelNames(final Set names)
                               throws IllegalStateException,
                                      IllegalArgumentException
  {
    assertNotFrozen();

    // Callers with no models pass an empty set, as factoryPrepare() does with EMPTY_SET.
    if (names == null)
    {
      throw new IllegalArgumentException(  "The model names set must not be"
                                         + " null.");
    }

    // The set is stored as given, not copied, until objectFrozen() wraps it.
    this.modelNames = names;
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
  protected void setOwner(final LayoutDescriptorOwner owner)
  {
    assertNotFrozen();

    this.owner = owner;
  }


  protected void assertValid() throws IllegalStateException
  {
    super.assertValid();

    // A usable bundle name needs either a non-empty local name or an owner to ask.
    if (   (   (defaultBundleName == null)
            || (defaultBundleName.equals("")) )
        && owner == null)
    {
      throw new IllegalStateException(  "The default bundle name or owner must"
                                      + " be set before freezing.");
    }

    if (this.primaryModelName != null &&
        this.primaryModelName.equals(""))
    {
      throw new IllegalStateException(  "The primary model name can't be an"
                                      + " empty string.");
    }

    if (this.modelNames == null)
    {
      throw new IllegalStateException(  "The model names set can't be null.");
    }

    for (Iterator i = this.modelNames.iterator(); i.hasNext();  )
    {
      String name = (String) i.next();

      // Any null or "" entry blocks freezing.
      if (name == null || name.equals(""))
      {
        throw new IllegalStateException(  "None of the model names may be null"
                                        + " or empty.");
      }
    }

    // A non-null primary model must be one of the model names.
    if (this.primaryModelName != null &&
        !this.modelNames.contains(this.primaryModelName))
    {
      throw new IllegalStateException(  "The primary model name must be in the"
                                      + " model names set.");
    }
  }


  protected void objectFrozen()
  {
    // The shared EMPTY_SET is already immutable, so only other sets, including other empty ones,
    // are wrapped.
    if (this.modelNames != Collections.EMPTY_SET)
    {
      this.modelNames = Collections.unmodifiableSet(this.modelNames);
    }

    // The parent runs after the field is replaced, so its freeze logic sees the wrapped set.
    super.objectFrozen();
  }

}  // end of class
