package com.norvono.module.appengine.control.www;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.module.appengine.control.AbstractFactoryActionDescriptor;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * This is an immutable factory object to build URLActionDescriptor objects.
 * These describe actions that use WWW links.  For example, they can load
 * a page from another server.
 * </p><p>
 * The settings must be prepared before this object is used.
 * </p><p>
 * Besides the settings required by AbstractFactoryActionDescriptor, other
 * extra settings are required.  They are as follows.
 * </p><pre>
 *     ACTION_URL   = String: the URL of the new page,
 *     TARGET_WINDOW= String: any desired target window to start
 *                    the link to load into.
 *</pre>
 **/
public class FactoryURLActionDescriptor
  extends AbstractFactoryActionDescriptor
  implements URLActionDescriptor
{
  /** The settings map key for the ACTION_URL value.  **/
  public static final String ACTION_URL_KEY =
    "ACTION_URL";

  /** The settings map key for the TARGET_WINDOW value.  **/
  public static final String TARGET_WINDOW_KEY =
    "TARGET_WINDOW";

  /** The URL of the new page.  **/
  protected String actionURL;

  /** Any desired target window to start the link to load into.  **/
  protected String targetWindow;

  /** Whether or not the settings have been bound to this object.  **/
  private boolean initialized = false;

  /**
   * Initializes the properties of this object for later use in constructing
   * URLActionDescriptor objects.  This method should always be
   * called just after object creation and before calling factoryInitialize.
   *
   * @param settings the Map of property settings required by the
   * FactoryObject in order to decide whether it is initialized.
   *
   * @return the list of FactoryObjectLink objects that this FactoryObject's
   * initialization requires to be initialized first, or else null or an empty
   * list to indicate that it has no such requirement.
   *
   * @throws NullPointerException when the settings parameter is null.
   *
   * @throws AlreadyPreparedException when this factory has already been
   * prepared.
   *
   * @throws AlreadyInitializedException when the given factory object property
   * settings match that of an object that is already in the process of
   * initialization by the factory.
   *
   * @throws IllegalSettingsException when there are invalid or missing
   * initialization property values.
   **/
  public List factoryPrepare(Map settings)
    throws NullPointerException,
           AlreadyPreparedException,
           AlreadyInitializedException,
           IllegalSettingsException
  {
    List list;

    // Holds each setting before its cast so a ClassCastException can be reported with the value
    // and its class.
    Object obj = null;

    // Set up the settings from the base class.

    list = super.factoryPrepare(settings);

    // Runs after the base class, so base-class preparation errors are reported ahead of this one.
    if (initialized)
    {
      throw new AlreadyPreparedException
        ("The settings have already been bound.");
    }

    try
    {
      // Determine the location of the new page.

      obj = settings.get(ACTION_URL_KEY);

      // Assigned before the check; the field can hold a rejected value, but initialized then stays
      // false.
      actionURL = (String) obj;

      // Only null or "" are refused; the URL text itself is not parsed or checked for form.
      if ((obj == null) ||
          (obj.equals("")))
      {
        throw new IllegalSettingsException
          ("An action URL must be specified.");
      }

      // Determine the target window.

      obj = settings.get(TARGET_WINDOW_KEY);

      // The target window is optional: null and empty strings are both stored as given.
      targetWindow = (String) obj;
    }
    catch (ClassCastException e)
    {
      throw new IllegalSettingsException
        ("An initialization setting is of the wrong type: " + obj + ", class=" + obj.getClass().getName(), e);
    }

    // Subclasses run this method through super.factoryPrepare, so their own settings are read only
    // after the URL and window are accepted.
    initialized = true;

    return list;
  }

  /**
   * Initializes this object per the current property settings, which will set
   * it up for later use.  This method should always be called after
   * factoryPrepare.
   *
   * @return the number of invalid or conflicting settings which caused the
   * initialization to fail.  A value of zero indicates success.
   *
   * @throws NeverPreparedException when this method is called before the
   * preparation step was complete.
   *
   * @throws AlreadyInitializedException when this object is already
   * initialized.
   *
   * @throws IllegalSettingsException when there are invalid or missing
   * initialization property values.
   **/
  public int factoryInitialize()
    throws NeverPreparedException,
           AlreadyInitializedException,
           IllegalSettingsException
  {
    int problemCount;

    // Allow the super class to continue the initialization.

    problemCount = super.factoryInitialize();

    // A nonzero base-class count is passed up unchanged and the unbound check is skipped.
    if (problemCount > 0) return problemCount;

    // Make sure the object has been bound to property settings.

    if (!initialized)
    {
      throw new NeverPreparedException
        ("The factory object settings have not yet been bound.");
    }

    // Neither the URL nor the window depends on other factory objects, so success needs nothing
    // more.
    return 0;
  }

  /**
   * Returns the URL of the web page to load when this action executes.
   *
   * @return the action's URL.
   **/
  public String getActionURL()
  {
    return this.actionURL;
  }

  /**
   * Returns the any desired target window to which to direct the page
   * when this action loads it.
   *
   * @return the desired target window.
   **/
  public String getTargetWindow()
  {
    return this.targetWindow;
  }
}
