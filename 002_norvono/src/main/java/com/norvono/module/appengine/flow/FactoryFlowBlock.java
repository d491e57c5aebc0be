package com.norvono.module.appengine.flow;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectLink;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * This is an immutable factory object for building FlowBlock objects.
 * These objects hold information about a block within a flow graph,
 * such as the block name, flow graph, and a collection of the
 * block's child nodes in the order of the containing node's children.
 * </p><p>
 * The property settings must be prepared before this object can be
 * used.
 * </p><p>
 * The following are the property settings used by this factory object.</p>
 * <pre>
 *     BLOCK_NAME        = String: the block's name.
 *     FLOW_GRAPH        = FactoryObjectLink: the link to the flow graph
 *                         to which this block belongs.
 *     CONTAINING_NODE_NAME =
 *                         String: the name of the node whose
 *                         children are all made to be part of the
 *                         block, less any specifically-excluded
 *                         children (see below).
 *     EXCLUDED_NODE_NAMES
 *                         Set: String names of the children of
 *                         CONTAINING_NODE_NAME that are to be
 *                         excluded from the block.  An empty set
 *                         or null indicates that there will not
 *                         be any such exclusions.
 * </pre><p>
 * The factoryInitialize call will return one of the following
 * values.
 * </p><ul>
 *
 * <li> 0 for success.</li>
 * <li> +1 for each excluded node that doesn't exist in the graph.</li>
 * <li> +2 when the containing node name doesn't exist in the graph.</li>
 * <li> +1 when the containing node isn't yet initialized.</li>
 * <li> +2 plus the number of excluded nodes when the flow graph isn't
 * available.</li>
 *
 * </ul>
 **/
public class FactoryFlowBlock
  extends AbstractFlowBlock
  implements FactoryObject
{
  /** Property key for the name of the flow block.  **/
  public static final String BLOCK_NAME_KEY          = "BLOCK_NAME";

  /** Property key for the flow graph to which the flow block belongs.  **/
  public static final String FLOW_GRAPH_KEY          = "FLOW_GRAPH";

  /** Property key for the name of the flow graph node to which the block belongs.  **/
  public static final String CONTAINING_NODE_NAME_KEY= "CONTAINING_NODE_NAME";

  /** Property key for the nodes excluded from the block.  **/
  public static final String EXCLUDED_NODE_NAMES_KEY= "EXCLUDED_NODE_NAMES";

  /** Whether or not the settings have been bound to this object.  **/
  private boolean prepared = false;

  /** Whether or not this object has been initialized.  **/
  private boolean initialized = false;

  /** The settings to use to initialize the flow block.  **/
  private transient Map settings;

  /** The containing node name for the block.  **/
  private transient String containingName;

  /** The excluded nodes from the block.  **/
  private transient Set excludedNodes;

  /**
   * Initializes the properties of this object for later use in constructing
   * FlowBlock objects.  This method should always be called just after object
   * creation and before calling factoryInitialize.
   *
   * The flow graph is not looked up here; factoryInitialize makes that
   * lookup using the flow graph link returned by this method.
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
    // Each setting is read into obj before its cast, so the catch block reports the value that
    // failed.
    Object obj = null;
    Object obj2= null;
    List   list;

    // Unlike the action descriptors, this class has no base-class preparation to run first.
    if (this.prepared)
    {
      throw new AlreadyPreparedException
        ("The settings have already been bound.");
    }

    // Allocate a list to return with the required factory object links.

    list = new LinkedList();

    // Determine all the settings.

    try
    {
      // Determine the block name.

      obj = settings.get(BLOCK_NAME_KEY);

      this.blockName = (String) obj;

      if ((this.blockName == null) ||
          (this.blockName.equals("")))
      {
        throw new IllegalArgumentException
          ("The flow block name must be specified: " + this.blockName);
      }

      // Determine the flow graph link.

      obj = settings.get(FLOW_GRAPH_KEY);

      if (obj == null)
      {
        throw new IllegalSettingsException
          ("No FlowGraph specified for node.");
      }

      // The flow graph link is returned so the factory can initialize the graph before this block.
      // The graph object itself is fetched in factoryInitialize.
      list.add((FactoryObjectLink) obj);

      // Determine the name of the parent containing node.

      obj = settings.get(CONTAINING_NODE_NAME_KEY);

      this.containingName = (String) obj;

      if ((this.containingName == null) ||
          (this.containingName.equals("")))
      {
        throw new IllegalArgumentException
          ("The containing node name must be specified: " + this.containingName);
      }

      // Determine the nodes that are specifically excluded from the block.

      obj = settings.get(EXCLUDED_NODE_NAMES_KEY);

      if (obj == null)
      {
        // A missing set means no exclusions. The shared empty set keeps later iteration and
        // contains calls free of null checks.
        this.excludedNodes = Collections.EMPTY_SET;
      }
      else
      {
        // The caller's set is kept as given, not copied.
        this.excludedNodes = (Set) obj;

        Iterator      iter = this.excludedNodes.iterator();
        String        excludedName;

        while (iter.hasNext())
        {
          // A non-String element throws ClassCastException; obj then holds the whole set, which
          // the catch reports.
          excludedName = (String) iter.next();

          // Names are only checked for emptiness here; whether they exist in the graph is checked
          // in factoryInitialize.
          if ((excludedName == null) ||
              (excludedName.equals("")))
          {
            throw new IllegalArgumentException
              ("The excluded node name set contains invalid values: " + this.excludedNodes);
          }
        }
      }

      // Save the settings for potential later use in the factoryInitialize.

      this.settings = settings;
    }
    catch (ClassCastException e)
    {
      throw new IllegalSettingsException
        ("At least one of the initialization settings is of the wrong type: " + obj + ", class=" + obj.getClass());
    }

    // Update the prepared flag.

    this.prepared = true;

    // The list holds exactly one link, the flow graph.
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
    Object        obj = null;
    int           problems = 0;

    if (!prepared)
    {
      throw new NeverPreparedException
        ("The factory object settings have not yet been bound.");
    }

    // A repeat call after success returns 0 instead of throwing.
    if (this.initialized)
    {
      return 0;
    }

    try
    {
      // Determine the flow graph and validate the node names used
      // by the block.

      if (this.flowGraph == null)
      {
        // Looked up only while no graph is held, so a graph found on an earlier failed call is
        // kept for the retry.
        obj = FactoryObjectUtilities.getFactoryObject((FactoryObjectLink) this.settings.get(FLOW_GRAPH_KEY));

        this.flowGraph = (FlowGraph) obj;
      }

      // A null graph is not an exception here; it is counted as problems so the factory can call
      // again later.
      if (this.flowGraph != null)
      {
        Set  nodeNameSet = this.flowGraph.getNodeNames();
        Iterator iter;
        FlowNode flowNode;
        String   nodeName;

        // Validate the containing node name.

        if (!nodeNameSet.contains(this.containingName))
        {
          // Invalid containing node.

          problems += 2;
        }
        else
        {
          // Containing node exists.  Let's insure that it is initialized
          // prior to using it.

          FactoryFlowNode  containingNode;

          // The name was found in the graph's node names just above.
          flowNode       = this.flowGraph.findFlowNode(this.containingName);

          // The cast needs the containing node to be a FactoryFlowNode; otherwise the
          // ClassCastException is rethrown below.
          containingNode = (FactoryFlowNode) flowNode;

          // The block reads the containing node's children, so it waits until that node reports
          // its graph links are set up.
          if (!containingNode.isGraphInitialized())
          {
            // Containing node isn't initialized.

            problems += 1;
          }
        }

        // Validate the excluded node names.

        iter = this.excludedNodes.iterator();

        while (iter.hasNext())
        {
          nodeName = (String) iter.next();

          // Each unknown excluded name adds one problem.
          if (!nodeNameSet.contains(nodeName))
          {
            // Invalid excluded node name.

            problems += 1;
          }
        }
      }
      else
      {
        // Without a flow graph, the containing node and all the excluded
        // nodes can't be validated and are counted as problems.

        problems += 1 + 1 + this.excludedNodes.size();
      }
    }
    catch (ClassCastException e)
    {
      throw new IllegalSettingsException
        ("At least one of the initialization settings is of the wrong type: " + obj + ", class=" + (obj == null ? null : obj.getClass()));
    }

    // Build the block's node list from the containing node's children,
    // less the excluded ones.

    if (problems == 0)
    {
      FlowNode      containingNode;

      // A problem count of zero means the containing name was found above, so this lookup has a
      // node to return.
      containingNode = flowGraph.findFlowNode(this.containingName);

      List      allChildren = containingNode.getChildNodes();
      List      blockChildren = new ArrayList(allChildren.size());
      // Children keep the containing node's order; excluded names that are not its children have
      // no effect.
      Iterator  iter = allChildren.iterator();
      FlowNode  childNode;

      while (iter.hasNext())
      {
        childNode = (FlowNode) iter.next();

        if (!this.excludedNodes.contains(childNode.getNodeName()))
        {
          // The node isn't excluded so it must be in the block.

          blockChildren.add(childNode);
        }
      }

      // Wrapped so that users of the block cannot change its node list.
      this.nodeList = Collections.unmodifiableList(blockChildren);

      // Erase the references to the temporary objects.

      this.settings        = null;
      // Cleared only on success; a failed call keeps them so a later retry can run again.
      this.containingName  = null;
      this.excludedNodes   = null;
    }

    // Update the initialized flag.

    this.initialized = (problems == 0);

    // Zero means success; otherwise the count is the sum described in the class comment. For
    // example, a missing containing node plus one unknown excluded name gives 2 + 1 = 3.
    return problems;
  }
}
