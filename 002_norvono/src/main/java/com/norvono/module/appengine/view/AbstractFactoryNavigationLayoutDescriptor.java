package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.factory.ObjectFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Factory-initialized implementation of the {@link NavigationLayoutDescriptor}
 * interface.
 * <p>
 * The following settings can be defined for the initialization of this object
 * by a factory:
 * <table border="border" cellspacing="2" cellpadding="2">
 *   <thead>
 *     <tr><th>Key</th><th>Value Type</th><th>Default</th></tr>
 *   </thead>
 *   <tbody>
 *     <tr>
 *       <td>{@link #DEFAULT_BUNDLE_NAME_KEY}</td>
 *       <td>{@link String}</td>
 *       <td>null</td>
 *     </tr>
 *     <tr>
 *       <td>{@link #PRIMARY_MODEL_NAME_KEY}</td>
 *       <td>{@link String}</td>
 *       <td>null</td>
 *     </tr>
 *     <tr>
 *       <td>{@link #MODEL_NAMES_KEY}</td>
 *       <td>{@link Set}&lt;{@link String}&gt;</td>
 *       <td>empty</td>
 *     </tr>
 *     <tr>
 *       <td>{@link #NAV_ACTION_SET_NAME_KEY}</td>
 *       <td>{@link String}</td>
 *       <td>null</td>
 *     </tr>
 *     <tr>
 *       <td>{@link #NAV_ACTION_NAME_KEY}</td>
 *       <td>{@link String}</td>
 *       <td>null</td>
 *     </tr>
 *     <tr>
 *       <td>{@link #IDENTIFIER_PROPERTIES_KEY}</td>
 *       <td>{@link Set}&lt;{@link String}&gt;</td>
 *       <td>null</td>
 *     </tr>
 *     <tr>
 *       <td>{@link #ACTION_PARAMETER_NAMES_KEY}</td>
 *       <td>{@link Map}&lt;{@link String}, {@link String}&gt;</td>
 *       <td>null</td>
 *     </tr>
 *   </tbody>
 * </table>
 * </p>
 */
public abstract class AbstractFactoryNavigationLayoutDescriptor
                          extends AbstractNavigationLayoutDescriptor
                          implements FactoryObject
{

  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC CLASS CONSTANTS
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Setting key for the default resource bundle name property.
   * <p>
   * Value type:  {@link String}.<br>
   * Absent default:  null.
   * </p>
   */
  public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";

  /**
   * Setting key for the primary model name property.
   * <p>
   * Value type:  {@link String}.<br>
   * Absent default:  null.
   * </p>
   */
  public static final String PRIMARY_MODEL_NAME_KEY = "PRIMARY_MODEL_NAME";

  /**
   * Setting key for the supporting model names set property.
   * <p>
   * Value type:  {@link Set}&lt;{@link String}&gt;.<br />
   * Absent default:  empty set.
   * </p>
   */
  public static final String MODEL_NAMES_KEY = "MODEL_NAMES";

  /**
   * Setting key the navigation action set name property.
   * <p>
   * Value type:  {@link String}.<br />
   * Absent default:  null.
   * </p>
   */
  public static final String NAV_ACTION_SET_NAME_KEY = "NAV_ACTION_SET_NAME";

  /**
   * Setting key the navigation action name property.
   * <p>
   * Value type:  {@link String}.<br />
   * Absent default:  null.
   * </p>
   */
  public static final String NAV_ACTION_NAME_KEY = "NAV_ACTION_NAME";

  /**
   * Setting key for the identifier properties set property.
   * <p>
   * Value type:  {@link Set}&lt;{@link String}&gt;.<br />
   * Absent default:  null.
   * </p>
   */
  public static final String IDENTIFIER_PROPERTIES_KEY
                                                  = "IDENTIFIER_PROPERTIES";

  /**
   * Setting key for the action-parameter renaming map property.
   * <p>
   * Value type:  {@link Map}&lt;{@link String}, {@link String}&gt;.
   * <br />Absent default:  null.
   * </p>
   */
  public static final String ACTION_PARAMETER_NAMES_KEY
                                                  = "ACTION_PARAMETER_NAMES";


  ////////////////////////////////////////////////////////////////////////////
  // PRIVATE INSTANCE FIELDS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Indicates if the one-time binding of initialization settings has occurred
   * or not.
   */
  private boolean initialized = false;


  ////////////////////////////////////////////////////////////////////////////
  // FACTORY METHODS
  ////////////////////////////////////////////////////////////////////////////


  public List factoryPrepare(final Map settings)
                     throws NullPointerException, AlreadyPreparedException,
                            AlreadyInitializedException, IllegalSettingsException
  {
    Object value = null;

    // Settings are bound once. A second call fails before any setter runs.
    if (this.initialized)
    {
      throw new AlreadyPreparedException(  "The settings have already been"
                                         + " bound.");
    }

    // extract the basic settings, if specified.  dependencies are handled
    // in the final validation check.

    try
    {
      // A null settings map throws NullPointerException here.
      value = settings.get(DEFAULT_BUNDLE_NAME_KEY);

      if (value != null)
      {
        // The layout setter turns "" into null, so an empty name falls back to the owner's bundle
        // name.
        setDefaultBundleName((String) value);
      }

      value = settings.get(PRIMARY_MODEL_NAME_KEY);

      if (value != null)
      {
        // Membership in the model names set is not checked here. The model names are only set
        // below, so the check waits for assertValid() at freeze time.
        setPrimaryModelName((String) value);
      }

      value = settings.get(MODEL_NAMES_KEY);

      if (value != null)
      {
        setModelNames((Set) value);
      }
      else
      {
        // An absent entry becomes the shared EMPTY_SET, because setModelNames() rejects null. That
        // exact instance is also skipped when model names are wrapped at freeze.
        setModelNames(Collections.EMPTY_SET);
      }

      // perform validation on navigation action settings

      value = settings.get(NAV_ACTION_SET_NAME_KEY);

      // A non-String value fails this cast and is reported as IllegalSettingsException below.
      String actionSetName = (String) value;

      // Whitespace-only names count as absent, e.g. "  " is treated like no setting.
      if (actionSetName != null &&
          actionSetName.trim().length() == 0)
      {
        actionSetName = null;
      }

      value = settings.get(NAV_ACTION_NAME_KEY);

      String actionName = (String) value;

      if (actionName != null &&
          actionName.trim().length() == 0)
      {
        actionName = null;
      }

      // The set name and the action name must be given together or not at all.
      if (actionSetName != null && actionName == null)
      {
        throw new IllegalSettingsException(  "A navigation action name must be"
                                           + " specified if a navigation"
                                           + " action set is specified."
                                           + "  actionSetName=[ "
                                           + actionSetName + " ]");
      }

      if (actionSetName == null && actionName != null)
      {
        throw new IllegalSettingsException(  "The navigation action name"
                                           + " cannot be specified without a"
                                           + " navigation action set name."
                                           + "  actionName=[ " + actionName
                                           + " ]");
      }

      if (actionName != null)
      {
        // Here both names are non-null and non-blank.
        setNavigationAction(actionSetName, actionName);
      }

      value = settings.get(IDENTIFIER_PROPERTIES_KEY);

      if (value != null)
      {
        setIdentifierPropertyKeys((Set) value);
      }

      // extract the action parameter names mapping, if present.

      value = settings.get(ACTION_PARAMETER_NAMES_KEY);

      if (value != null)
      {
        setActionParameterNames((Map) value);
      }

      // attach to the parent, if it is expecting the parent to know about
      // it.

      FactoryObject parent = ObjectFactory.getParent();

      if (parent != null && parent instanceof LayoutDescriptorOwner)
      {
        // Only a parent that implements LayoutDescriptorOwner becomes the owner, which then
        // supplies the fallback default bundle name.
        setOwner((LayoutDescriptorOwner) parent);
      }
    }
    catch (ClassCastException e)
    {
      // Type errors from any cast above are rethrown as IllegalSettingsException, with the
      // original cause attached.
      throw new IllegalSettingsException(  "At least one initialization"
                                         + " setting is of the wrong type: "
                                         + value + ", class="
                                         + value.getClass(), e);
    }

    // The flag is set only after every setting has been applied. If an exception is thrown, it
    // stays false, even though setters that already ran keep their values.
    this.initialized = true;

    // can't handle any of those listed in settings yet.

    return Collections.EMPTY_LIST;
  }


  /**
   * Requires a prior successful factoryPrepare(). Validation is deferred to freeze().
   */
  public int factoryInitialize() throws NeverPreparedException,
                                        AlreadyInitializedException,
                                        IllegalSettingsException
  {
    if (!this.initialized)
    {
      throw new NeverPreparedException(  "The factory object settings have"
                                       + " not yet been bound.");
    }

    // nothing to do, yet.  the freeze() call will perform some validation.

    return 0;
  }

}  // end of class
