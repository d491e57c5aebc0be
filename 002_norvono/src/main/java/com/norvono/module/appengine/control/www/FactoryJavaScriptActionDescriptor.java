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
 * This is an immutable factory object to build JavaScriptActionDescriptor
 * objects.  This is an implementation of the ActionDescriptor interface
 * which can be used to execute JavaScript code on a web page.
 * </p><p>
 * The settings must be prepared before this object is used.
 * </p><p>
 * Besides the settings required by AbstractFactoryActionDescriptor, other
 * extra settings are required.  Only one object setting is required.
 * </p><pre>
 *     	JAVA_SCRIPT_CODE = java.lang.String: the JavaScript code to
 *                         invoke.
 *</pre>
 **/
public class FactoryJavaScriptActionDescriptor
  extends AbstractFactoryActionDescriptor
  implements JavaScriptActionDescriptor
{
  /** The settings map key for the JAVA_SCRIPT_CODE value.  **/
  public static final String JAVA_SCRIPT_CODE_KEY =
    "JAVA_SCRIPT_CODE";

  /** The JavaScript code to invoke.  **/
  protected String javaScriptCode;

  /** Whether or not the settings have been bound to this object.  **/
  private boolean initialized = false;

  /**
   * Initializes the properties of this object for later use in constructing
   * JavaScriptActionDescriptor objects.  This method should always be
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
   * @throws AlreadyInitializedException when this factory has already been
   * initialized.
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

    // Each setting is held here before its cast so the catch block can name the offending value
    // and its class.
    Object obj = null;

    // Set up the settings from the base class.

    list = super.factoryPrepare(settings);

    // When this check fails, the base class has already processed the settings.
    if (initialized)
    {
      throw new AlreadyPreparedException
        ("The settings have already been bound.");
    }

    try
    {
      // Determine the java script code to invoke to call this action.

      obj = settings.get(JAVA_SCRIPT_CODE_KEY);

      // The field is assigned before validation; if validation fails it keeps the rejected value,
      // but initialized stays false.
      javaScriptCode = (String) obj;

      // Only null and the exact empty string are refused; code made only of blanks is accepted as
      // is.
      if ((obj == null) ||
          (obj.equals("")))
      {
        throw new IllegalSettingsException
          ("The action's JavaScript code must be specified.");
      }
    }
    catch (ClassCastException e)
    {
      throw new IllegalSettingsException
        ("An initialization setting is of the wrong type: " + obj + ", class=" + obj.getClass().getName(), e);
    }

    // Reached only when the code string was accepted.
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

    // Base-class problems are reported first, and the unbound check below is then skipped.
    if (problemCount > 0) return problemCount;

    // Make sure the object has been bound to property settings.

    if (!initialized)
    {
      throw new NeverPreparedException
        ("The factory object settings have not yet been bound.");
    }

    // The JavaScript code needs no other factory object, so there is nothing left to resolve.
    return 0;
  }

  /**
   * Returns the action's JavaScript code to invoke the action.
   *
   * @return the JavaScript code to run.
   **/
  public String getJavaScriptCode()
  {
    return this.javaScriptCode;
  }
}
