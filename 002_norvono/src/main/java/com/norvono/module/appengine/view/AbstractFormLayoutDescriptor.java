package com.norvono.module.appengine.view;

import com.norvono.core.util.Freezable;
import com.norvono.core.util.ViewFreezable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Base implementation of the {@link FormLayoutDescriptor} interface.
 *
 * @see AbstractLayoutDescriptor
 */
public abstract class AbstractFormLayoutDescriptor
                          extends AbstractLayoutDescriptor
                          implements FormLayoutDescriptor
{

  ////////////////////////////////////////////////////////////////////////////
  // CLASS SPECIFIC LOGGING FACILITY
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Class specific logging facility.
   */
  private static final Logger LOGGER
                            = Logger.getLogger(
                                    AbstractFormLayoutDescriptor.class.getName());


  ////////////////////////////////////////////////////////////////////////////
  // PRIVATE INSTANCE FIELDS
  ////////////////////////////////////////////////////////////////////////////


  private String actionSetName;
  private String titleFormatKey;
  private List titleFormatPropKeys;
  private FormDescriptor formDesc;
  private FormTable formTable;
  /**
   * Holds Set elements. It is a mutable LinkedList until objectFrozen() replaces it with an
   * unmodifiable view.
   */
  private List readOnlyTagSets;


  ////////////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE CONSTRUCTORS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Initializes this instance.
   */
  protected AbstractFormLayoutDescriptor()
  {
    super();

    this.formDesc = formDesc;
    this.formTable = formTable;
    this.actionSetName = null;
    this.titleFormatKey = null;
    // Starts as an empty list rather than null, so assertValid() can call size() without a check.
    this.titleFormatPropKeys = Collections.EMPTY_LIST;
    // The list must be mutable before freezing, because addReadOnlyTagSet() and
    // clearReadOnlyTagSet() change it in place.
    this.readOnlyTagSets = new LinkedList();
  }


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC QUERY METHODS
  ////////////////////////////////////////////////////////////////////////////


  public FormDescriptor getFormDescriptor()
  {
    return this.formDesc;
  }


  /**
   * Sets the form descriptor for this layout.
   *
   * @param formDescriptor the form descriptor for this layout.
   *
   * @throws IllegalStateException if this object is frozen against mutation of
   *                               its internal state.
   */
  protected void setFormDescriptor(final FormDescriptor formDescriptor)
                                   throws IllegalStateException
  {
    // Like every setter here, this throws IllegalStateException once the descriptor is frozen.
    assertNotFrozen();

    this.formDesc = formDescriptor;
  }


  public FormTable getFormTable()
  {
    return this.formTable;
  }


  /**
   * Sets the form table for this layout.
   *
   * @param formTable the form table for this layout.
   *
   * @throws IllegalStateException if this object is frozen against mutation of
   *                               its internal state.
   */
  protected void setFormTable(final FormTable formTable)
                              throws IllegalStateException
  {
    assertNotFrozen();

    this.formTable = formTable;
  }


  public String getActionSetName()
  {
    return this.actionSetName;
  }


  protected void setActionSetName(final String setName)
                                     throws IllegalStateException
  {
    assertNotFrozen();

    this.actionSetName = setName;
  }


  public String getTitleFormatKey()
  {
    return this.titleFormatKey;
  }


  protected void setTitleFormatKey(final String key)
                                               throws IllegalStateException
  {
    assertNotFrozen();

    this.titleFormatKey = key;
  }


  public List getTitleFormatPropertyKeys()
  {
    return this.titleFormatPropKeys;
  }


  protected void setTitleFormatPropertyKeys(  final Collection keys)
                                        throws IllegalStateException
  {
    assertNotFrozen();

    // Null and empty input both store the shared immutable empty list.
    if (keys == null || keys.size() == 0)
    {
      this.titleFormatPropKeys = Collections.EMPTY_LIST;
      return;
    }

    // optimize for single item collection set/lists.

    if (keys.size() == 1)
    {
      // A null single element is rejected, just as in the multi-element branch.
      String singleKey = (String) keys.iterator().next();

      if (singleKey == null)
      {
        throw new NullPointerException(  "The contained property keys cannot"
                                       + " be null.  keys=[ " + keys + " ]");
      }

      // A single key is stored as an immutable singleton, with no copy needed.
      this.titleFormatPropKeys = Collections.singletonList(singleKey);
    }
    else
    {
      // copy into a list to avoid unwanted modifications later.

      this.titleFormatPropKeys = new ArrayList(keys.size());

      // Keys are copied in the caller's iteration order, so later changes to the caller's
      // collection are not seen here.
      for (Iterator itr = keys.iterator(); itr.hasNext(); )
      {
        String propKey = (String) itr.next();

        if (propKey == null)
        {
          throw new NullPointerException(  "The contained property keys"
                                         + " cannot be null.  keys=[ " + keys
                                         + " ]");
        }

        this.titleFormatPropKeys.add(propKey);
      }

      // The copy is wrapped, so the getter can return the field directly.
      this.titleFormatPropKeys
                 = Collections.unmodifiableList(this.titleFormatPropKeys);
    }
  }


  /**
   * Read-only if the request contains every tag of at least one configured set. With sets
   * {"a","b"} and {"v"}, a request {"a","b","c"} gives true and {"a"} gives false. If sets are
   * configured, a null tagNames throws NullPointerException at containsAll.
   */
  public boolean isReadOnlyForTags(final Set tagNames)
  {
    // The guard avoids building the message string when FINEST logging is off.
    if (LOGGER.isLoggable(Level.FINEST))
    {
      LOGGER.finest("CHECKING IF READ ONLY FOR: " + tagNames);
    }

    // With no configured sets, a layout is never read-only.
    if (this.getReadOnlyTagSets().size() == 0)
    {
      LOGGER.finest("NOT READ ONLY -- NO TAGS CONFIGURED");
      return false;
    }

    for (Iterator itr = getReadOnlyTagSets().iterator();  itr.hasNext();  )
    {
      Set testTags = (Set) itr.next();

      // An empty configured set is contained in every request, so it makes the layout read-only
      // always.
      if (tagNames.containsAll(testTags))
      {
        LOGGER.finest("READ ONLY");
        return true;
      }
    }

    LOGGER.finest("NOT READ ONLY");
    return false;
  }


  ////////////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Gets the collection of read-only tag sets.
   *
   * @return the read only tag sets collection.
   */
  protected List getReadOnlyTagSets()
  {
    // after freezing, the internal list is already unmodifiable and can be
    // handed out directly.

    if (isFrozen())
    {
      // objectFrozen() has already made this list unmodifiable.
      return this.readOnlyTagSets;
    }

    if (this.readOnlyTagSets == null)
    {
      return Collections.EMPTY_LIST;
    }

    // Before freezing, callers get a read-only view of the live list, so later additions show
    // through.
    return Collections.unmodifiableList(this.readOnlyTagSets);
  }


  /**
   * Clears all of the sets of read-only tag names.
   *
   * @throws IllegalStateException if this descriptor has been frozen.
   */
  public void clearReadOnlyTagSet() throws IllegalStateException
  {
    assertNotFrozen();

    // This clears the mutable list in place. assertNotFrozen() guarantees it has not been replaced
    // by the unmodifiable one yet.
    this.readOnlyTagSets.clear();
  }


  /**
   * Adds a set of tag names that, when all are specified during a request for
   * this layout, will result in the layout being a read-only version intended
   * for display only.  In the case of forms, this would mean that the form
   * is rendered, or switched for another type of layout, such that the
   * end-user can see, but not modify, its contents.
   *
   * @param tagNames a 'set' of tag names that specify when this layout is
   *                 to be used as a read-only layout.
   *
   * @throws IllegalStateException if this descriptor has been frozen.
   * @throws NullPointerException if <code>tagNames</code> contains a null
   *                              element.
   * @throws IllegalArgumentException if <code>tagNames</code> contains an
   *                                  empty-string element.
   */
  public void addReadOnlyTagSet(final Collection tagNames)
                                 throws NullPointerException,
                                        IllegalStateException
  {
    assertNotFrozen();

    // first, create the new set.

    Set tagSet;

    // A null or empty argument adds EMPTY_SET, which matches every request in isReadOnlyForTags().
    if (tagNames == null || tagNames.size() == 0)
    {
      tagSet = Collections.EMPTY_SET;

      this.readOnlyTagSets.add(tagSet);
      return;
    }

    // LinkedHashSet keeps first-occurrence order and drops duplicates, e.g. ["x","y","x"] becomes
    // {"x","y"}.
    Set nameSet = new LinkedHashSet();

    // the order of the keys is preserved.

    for (Iterator itr = tagNames.iterator();  itr.hasNext();  )
    {
      String tagAction = (String) itr.next();

      if (tagAction == null)
      {
        throw new NullPointerException(  "The specified set cannot contain a"
                                       + " null element.  tagNames=[ "
                                       + tagNames + " ]");
      }

      // Only the zero-length string is rejected. Whitespace-only tags are kept.
      if (tagAction.length() == 0)
      {
        throw new IllegalArgumentException(  "The specifeid set cannot contain"
                                           + " empty-string elements."
                                           + "  tagNames=[ " + tagNames
                                           + " ]");
      }
      nameSet.add(tagAction);
    }

    // Wrapping makes the stored set unchangeable. No other reference to nameSet exists.
    tagSet = Collections.unmodifiableSet(nameSet);

    // and then add the set to the registered collection.

    this.readOnlyTagSets.add(tagSet);
  }


  /**
   * Parent checks run first, then the form-specific requirements for freezing.
   */
  protected void assertValid() throws IllegalStateException
  {
    super.assertValid();

    FormDescriptor formDesc = getFormDescriptor();
    FormTable table = getFormTable();

    if (formDesc == null || table == null)
    {
      throw new IllegalStateException(  "Must have a non-null FormDescriptor"
                                      + " and FormTable before freezing."
                                      + "  formDescriptor=[ "
                                      + ((formDesc == null) ? "null"
                                                            : "not-null")
                                      + " ], formTableriptor=[ "
                                      + ((table == null) ? "null"
                                                         : "not-null")
                                      + " ]");
    }

    // Property keys are only meaningful with a title format key to format them into.
    if (this.titleFormatKey == null && this.titleFormatPropKeys.size() > 0)
    {
      throw new IllegalStateException(  "Must have a title format key if title"
                                      + " format property keys have been"
                                      + " specified.  titleFormatPropertyKeys=[ "
                                      + this.titleFormatPropKeys + " ]");
    }
  }


  /**
   * Freezes the nested descriptor and table and, where a view is offered, swaps the field to that
   * view.
   */
  protected void objectFrozen()
  {
    // freeze the form descriptor; this cleans up the actual instance used.

    if (this.formDesc != null && this.formDesc instanceof Freezable)
    {
      Freezable freezable = (Freezable) this.formDesc;

      // Freeze is called only if the object is not already frozen.
      if (!freezable.isFrozen())
      {
        freezable.freeze();
      }

      if (freezable instanceof ViewFreezable)
      {
        FormDescriptor descView;

        descView = (FormDescriptor)
                       ((ViewFreezable) freezable).
                           getView(FormDescriptor.class);

        // A null view keeps the original frozen instance.
        if (descView != null)
        {
          this.formDesc = descView;
        }
      }
    }

    // freeze the form table; this cleans up the actual instance used.

    if (this.formTable != null && this.formTable instanceof Freezable)
    {
      Freezable freezable = (Freezable) this.formTable;

      if (!freezable.isFrozen())
      {
        freezable.freeze();
      }

      if (freezable instanceof ViewFreezable)
      {
        FormTable tableView;

        tableView = (FormTable)
                        ((ViewFreezable) freezable).
                            getView(FormTable.class);

        if (tableView != null)
        {
          this.formTable = tableView;
        }
      }
    }

    if (this.readOnlyTagSets == null)
    {
      this.readOnlyTagSets = Collections.EMPTY_LIST;
    }
    else
    {
      // After this, getReadOnlyTagSets() returns the field without wrapping it again.
      this.readOnlyTagSets = Collections.unmodifiableList(this.readOnlyTagSets);
    }
  }

}  // end of class
