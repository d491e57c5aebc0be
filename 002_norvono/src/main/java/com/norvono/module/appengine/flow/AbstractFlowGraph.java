package com.norvono.module.appengine.flow;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

/**
 * The abstract base class for all FlowGraph implementations.
 **/
public abstract class AbstractFlowGraph
  implements FlowGraph, Serializable
{
  /** The property key prefix for node title strings.   **/
  public static final String NODE_TITLE_PREFIX = "node.title.";

  /** The property key prefix for node help strings.   **/
  public static final String NODE_HELP_PREFIX  = "node.help.";

  /** The property key prefix for brief node help strings.   **/
  public static final String NODE_BRIEF_HELP_PREFIX  = "node.help.brief.";

  /** The name of the application to which this flow graph applies.  **/
  protected String applicationName;

  /** The name of the security policy linked to the user.  **/
  protected String securityPolicyName;

  /** The root node for the navigation flow graph.  **/
  protected FlowNode rootNode;

  /** The Map of all the flow nodes makes up the navigation flow graph.  **/
  protected Map flowNodes;

  /** The Map of all the blocks making up the navigation flow graph.  **/
  protected Map flowBlocks;

  /**
   * Returns the name of this application.
   *
   * @return the application's name.
   **/
  public String getApplicationName()
  {
    return this.applicationName;
  }

  /**
   * Returns the name of the security policy linked to the user.
   *
   * @return the policy name, or null if none is set.
   **/
  public String getSecurityPolicyName()
  {
    return this.securityPolicyName;
  }

  /**
   * Returns the flow's root node.
   *
   * @return the root node.
   **/
  public FlowNode getRootNode()
  {
    return this.rootNode;
  }

  /**
   * Finds the flow node with the given name
   *
   * @param nodeName the node's name.
   * 
   * @throws IllegalArgumentException when the node name is null or empty
   * or when there is no node with the given name in the graph.
   *
   * @return the node with the corresponding node name.
   **/
  public FlowNode findFlowNode(String nodeName)
    throws IllegalArgumentException
  {
    // Null and empty names are refused before the map lookup, and they get the same exception type
    // as an unknown name.
    if ((nodeName == null) ||
        (nodeName.equals("")))
    {
      // Invalid node name.

      throw new IllegalArgumentException
        ("The node name can't be null or empty: " + nodeName);
    }

    FlowNode flowNode = (FlowNode) this.flowNodes.get(nodeName);

    // An unknown name throws rather than returning null, so a returned node is never null.
    if (flowNode == null)
    {
      // Invalid node name.

      throw new IllegalArgumentException
        ("No node found with the specified name: " + nodeName);
    }

    return flowNode;
  }

  /**
   * Finds the flow block with the given name.
   *
   * @param blockName the block's name.
   * 
   * @throws IllegalArgumentException when the block name is null or empty
   * or when there is no block with the given name in the graph.
   *
   * @return the block with the corresponding block name.
   **/
  public FlowBlock findFlowBlock(String blockName)
    throws IllegalArgumentException
  {
    if ((blockName == null) ||
        (blockName.equals("")))
    {
      // Invalid block name.

      throw new IllegalArgumentException
        ("The flow block name can't be null or empty: " + blockName);
    }

    FlowBlock flowBlock = (FlowBlock) this.flowBlocks.get(blockName);

    // As with nodes, an unknown block name throws instead of returning null.
    if (flowBlock == null)
    {
      // Invalid block name.

      throw new IllegalArgumentException
        ("No flow block found with the specified name: " + blockName);
    }

    return flowBlock;
  }

  /**
   * Returns the set of flow node names which are available
   * to be looked up in the FlowGraph.
   *
   * @return the set of names.
   **/
  public Set getNodeNames()
  {
    // Map.keySet gives a view backed by flowNodes, not a copy, so it reflects later changes to the
    // map.
    return this.flowNodes.keySet();
  }

  /**
   * Returns the set of flow block names which are available to be looked
   * up in the FlowGraph.
   *
   * @return the set of names.
   **/
  public Set getBlockNames()
  {
    return this.flowBlocks.keySet();
  }

  /**
   * Returns the resource key to use in finding the node's title in an
   * application's resource bundle.
   *
   * @param nodeName the name of the node to get the label of.
   *
   * @return the resource key for the node's title.
   **/
  public String getNodeTitleResourceKey(String nodeName)
  {
    // For example, node "home" gives "node.title.home", and a null name gives "node.title.null".
    return NODE_TITLE_PREFIX + nodeName;
  }

  /**
   * Returns the resource key to use in finding the node's help text in an
   * application's resource bundle.
   *
   * @param nodeName the name of the node to get the label of.
   *
   * @return the resource key for the node's help text.
   **/
  public String getNodeHelpResourceKey(String nodeName)
  {
    return NODE_HELP_PREFIX + nodeName;
  }

  /**
   * Returns the resource key to use in finding the node's brief help text in
   * an application's resource bundle.
   *
   * @param nodeName the name of the node to get the label of.
   *
   * @return the resource key for the node's brief help text.
   **/
  public String getBriefNodeHelpResourceKey(String nodeName)
  {
    return NODE_BRIEF_HELP_PREFIX + nodeName;
  }

  /**
   * Returns the hash code for the object.
   *
   * @return the hash code, which is the hash code of the application name.
   **/
  public int hashCode()
  {
    // Needs a non-null application name. It agrees with equals, which compares the same field.
    return this.applicationName.hashCode();
  }

  /**
   * Indicates whether or not this object and the given object should be
   * considered equal.
   *
   * <p>This method assumes that another object's application name will be
   * unique within the runtime container.</p>
   *
   * @param obj the object to compare to this object.
   * 
   * @return TRUE if the two objects refer to the same flow graph and FALSE
   * if not.
   **/
  public boolean equals(Object obj)
  {
    if (obj == null) return false;
    // Exact class match, so graphs of two different subclasses are never equal even with the same
    // application name.
    if (this.getClass() != obj.getClass()) return false;

    AbstractFlowGraph abstractFlowGraph = (AbstractFlowGraph) obj;

    return this.applicationName.equals(abstractFlowGraph.applicationName);
  }
}
