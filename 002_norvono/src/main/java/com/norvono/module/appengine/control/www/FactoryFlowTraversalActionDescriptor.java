package com.norvono.module.appengine.control.www;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.module.appengine.flow.FlowTraversalMethod;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * This is an immutable factory object to build FlowTraversalActionDescriptor
 * objects.  These objects describe actions that traverse the nodes of a
 * flow graph or the record of a traversable model.  This is an extension to
 * the URL action descriptor for when the action will traverse the flow
 * graph's paths.
 * </p><p>
 * The settings must be prepared before this object is used.
 * </p><p>
 * Besides the settings required by FactoryURLActionDescriptor, other
 * extra settings are required.  Only one object setting is required:
 * </p><pre>
 *     FLOW_TRAVERSAL_METHOD = The method used by the action to move back
 *                             and forth between the different nodes and
 *                             blocks of any flow graph application.
 *                             It must not be null.
 *</pre><p>
 * The other settings are optional.
 * </p><pre>
 *     TRAVERSING_RECORDS = boolean: whether or not this action traverses
 *                          through a block's records.  When not used
 *                          FALSE is assumed.
 *     TRAVERSING_NODES   = boolean: whether or not this action traverses
 *                          through the current node's flow graph.  When
 *                          not used, TRUE is assumed.
 *
 *     PAGE_TRAVERSAL_MODEL_NAME = The name of the
 *                          traversable model object to traverse when
 *                          the page has de-composed models.  When null,
 *                          there is no such traversal model.
 *
 *     TARGET_NODE_NAME = The name of the target node where the action's
 *                        control will branch if it succeeds.  Only use
 *                        this when the traversal method isn't one that
 *                        automatically finds it.  When null, the flow
 *                        graph will find the traversal target at the
 *                        time of the traversal.
 *
 *</pre><p>
 * At least one of TRAVERSING_RECORDS, TRAVERSING_NODES, and the
 * PAGE_TRAVERSAL_MODEL_NAME must be something other than null
 * or false.
 * </p>
 **/
public class FactoryFlowTraversalActionDescriptor
  extends FactoryURLActionDescriptor
  implements FlowTraversalActionDescriptor
{
  /** The settings map key for the FLOW_TRAVERSAL_METHOD value.  **/
  public static final String FLOW_TRAVERSAL_METHOD_KEY =
    "FLOW_TRAVERSAL_METHOD";

  /** The settings map key for the TRAVERSING_RECORDS value.  **/
  public static final String TRAVERSING_RECORDS_KEY =
    "TRAVERSING_RECORDS";

  /** The settings map key for the TRAVERSING_NODES value.  **/
  public static final String TRAVERSING_NODES_KEY =
    "TRAVERSING_NODES";

  /** The settings map key for the PAGE_TRAVERSAL_MODEL_NAME value.  **/
  public static final String PAGE_TRAVERSAL_MODEL_NAME_KEY =
    "PAGE_TRAVERSAL_MODEL_NAME";

  /** The settings map key for the TARGET_NODE_NAME value.  **/
  public static final String TARGET_NODE_NAME_KEY =
    "TARGET_NODE_NAME";

  /** The flow traversal method.  **/
  private FlowTraversalMethod flowTraversalMethod;

  /** The target node name.  **/
  private String targetNodeName;

  /** Whether or not this action traverses through a block's records.  **/
  private boolean traversingRecords;

  /** The name of the traversable model object to traverse on the page.  **/
  private String pageTravModelName;

  /** Whether or not this action traverses nodes.  **/
  private boolean traversingNodes;

  /** Whether or not the settings have been bound to this object.  **/
  private boolean initialized = false;

  /**
   * Initializes the properties of this object for later use in constructing
   * FlowTraversalActionDescriptor objects.  This method should always be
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
    // Holds the dependency links from the base class. They are returned unchanged because this
    // class adds none of its own.
    List list;

    // Each setting is read into obj just before its cast, so the catch block reports the value
    // that had the wrong type. It is never null when a cast fails.
    Object obj = null;

    // Set up the settings from the base class.

    list = super.factoryPrepare(settings);

    // The base class is prepared first, so its checks and exceptions come before this class's own
    // already-bound check.
    if (initialized)
    {
      throw new AlreadyPreparedException
        ("The settings have already been bound.");
    }

    try
    {
      // Determine the page traversable model's name.

      obj = settings.get(PAGE_TRAVERSAL_MODEL_NAME_KEY);

      // The page model name is optional; a missing value leaves the field null.
      if (obj != null)
      {
        // Surrounding blanks are dropped and a name of only blanks becomes null, so "  " counts as
        // no page model in the none-traversed check below.
        pageTravModelName = ((String) obj).trim();

        if (pageTravModelName.length() == 0)
        {
          pageTravModelName = null;
        }
      }

      // Determine the flow traversal method.

      obj = settings.get(FLOW_TRAVERSAL_METHOD_KEY);

      // The traversal method is the one required setting here, and the target node check further
      // down calls it, so it must be non-null.
      if (obj == null)
      {
        throw new IllegalSettingsException
          ("The flow traversal method must be specified.");
      }

      flowTraversalMethod = (FlowTraversalMethod) obj;

      // Determine if the action traverses through records.

      obj = settings.get(TRAVERSING_RECORDS_KEY);

      // Records default to FALSE when the key is absent.
      traversingRecords = false;

      if (obj != null)
      {
        traversingRecords = ((Boolean) obj).booleanValue();
      }

      // Determine if the action traverses nodes.

      obj = settings.get(TRAVERSING_NODES_KEY);

      // Nodes default to TRUE, so the none-traversed error below can only arise when
      // TRAVERSING_NODES is given as FALSE explicitly.
      traversingNodes = true;

      if (obj != null)
      {
        traversingNodes = ((Boolean) obj).booleanValue();
      }

      // Now at least one of those settings must be TRUE.

      if ((traversingNodes == false) &&
          (traversingRecords == false) &&
          (pageTravModelName == null))
      {
        // The settings map is put in the message to show which descriptor was configured this way.
        throw new IllegalSettingsException
          ("The action descriptor must traverse records, pages, and/or flow nodes.  " +
           "Cannot specify that it traverses none.  settings=[ " + settings + " ]");
      }
  
      // Determine the target node name.

      obj = settings.get(TARGET_NODE_NAME_KEY);

      // A target name is refused only when the method finds its own target. This test runs before
      // the String cast, so a wrongly typed name with such a method gets this message rather than
      // the type error.
      if ((obj != null) &&
          (flowTraversalMethod.isTraversalNodeImplied()))
      {
        throw new IllegalSettingsException
          ("Cannot specify a target node name for a traversal method " +
           "for which the traversal node is implied.  travMethod=[ " +
           flowTraversalMethod + " ], nodeName=[ " + obj + " ]");
      }

      // A null leaves the target to be found at traversal time. An empty string is stored as
      // given, unlike the page model name.
      targetNodeName = (String) obj;
    }
    catch (ClassCastException e)
    {
      throw new IllegalSettingsException
        ("An initialization setting is of the wrong type: " + obj + ", class=" + obj.getClass().getName(), e);
    }

    // Set only after every check passes; any exception above leaves the flag false, so
    // factoryInitialize still reports the object as unbound.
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

    // A base-class problem count is returned before this class's own check, so a nonzero result
    // can come from either level.
    if (problemCount > 0) return problemCount;

    // Make sure the object has been bound to property settings.

    if (!initialized)
    {
      throw new NeverPreparedException
        ("The factory object settings have not yet been bound.");
    }

    // None of this class's settings depend on other factory objects, so nothing further can fail
    // here.
    return 0;
  }

  /**
   * Returns the flow traversal method used to decide which flow node
   * to traverse.
   *
   * @return the traversal method.
   **/
  public FlowTraversalMethod getFlowTraversalMethod()
  {
    return flowTraversalMethod;
  }

  /**
   * Returns a boolean indicating whether or not this action traverses
   * through a flow graph application's blocks' models and records.
   *
   * @return TRUE if this action traverses a model's records and FALSE if
   * not.
   **/
  public boolean isTraversingRecords()
  {
    return traversingRecords;
  }

  /**
   * Returns the name of the model's whose records can be traversed on
   * this page.
   *
   * @return the page model's name or null if there is no such traversable
   * model.
   **/
  public String getPageTraversalModelName()
  {
    return pageTravModelName;
  }

  /**
   * Returns a boolean indicating whether or not this action traverses
   * through nodes on a flow graph application.
   *
   * @return TRUE if this action traverses nodes and FALSE if not.
   **/
  public boolean isTraversingNodes()
  {
    return traversingNodes;
  }

  /**
   * Returns the traversal target node name.
   *
   * @return the target node name or null when the node is to be
   * automatically found by the traversal.
   **/
  public String getTargetNodeName()
  {
    return targetNodeName;
  }
}
