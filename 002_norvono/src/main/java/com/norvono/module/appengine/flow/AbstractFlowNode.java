package com.norvono.module.appengine.flow;

import com.norvono.module.appengine.page.PageProcessor;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The abstract base class for all FlowNode implementations.
 **/
public abstract class AbstractFlowNode
  implements FlowNode, Serializable
{
  /** The node's name.  **/
  protected String nodeName;

  /** The flow graph to which this node belongs.  **/
  protected FlowGraph flowGraph;

  /** The page processor for letting this node process a page's code.  **/
  protected PageProcessor pageProcessor;

  /** The node's parent.  **/
  protected FlowNode parentNode;

  /** The next sibling node.  **/
  protected FlowNode nextSiblingNode;

  /** The previous sibling node.  **/
  protected FlowNode previousSiblingNode;

  /** The next node in the flow ahead of this node.  **/
  protected FlowNode nextNode;

  /** The previous node in the flow before this node.  **/
  protected FlowNode previousNode;

  /** List of FlowNode child nodes.  **/
  protected List childNodes;

  /** The next node that is displayable from this node.  **/
  protected FlowNode displayableNode;

  /** The unmodifiable Map of branch targets, mapped by branch name.  **/
  protected Map branchTargets;

  /**
   * The unmodifiable Map of Maps.  Each submap holds branch targets
   * for groups based on their algorithm names.
   **/
  protected Map branchGroups;

  /**
   * The Set of all permission names for which the user must have
   * permission to use this node.
   **/
  protected Set requiredPermissions;

  /** The flow diverter, which redirect the user when they fail an access check.  **/
  protected FlowDiverter flowDiverter;

  /** The Set of security credentials required within the applications for the user to visit this node.  **/
  protected Set requiredCredentials;

  /**
   * Returns the name of the node.
   *
   * @return the node's name.
   **/
  public String getNodeName()
  {
    return this.nodeName;
  }

  /**
   * Returns the flow graph to which this node belongs.
   *
   * @return the flow graph.
   **/
  public FlowGraph getFlowGraph()
  {
    return this.flowGraph;
  }

  /**
   * Returns the node's page processor.
   *
   * @return the page processor.
   **/
  public PageProcessor getPageProcessor()
  {
    return this.pageProcessor;
  }

  /**
   * Returns the parent of the node.
   *
   * @return the parent node.
   **/
  public FlowNode getParentNode()
  {
    return this.parentNode;
  }

  /**
   * Returns the next sibling node.
   *
   * @return the next sibling node or null if there is none.
   **/
  public FlowNode getNextSiblingNode()
  {
    return this.nextSiblingNode;
  }

  /**
   * Returns the previous sibling node.
   *
   * @return the previous sibling node or null if there is none.
   **/
  public FlowNode getPreviousSiblingNode()
  {
    return this.previousSiblingNode;
  }

  /**
   * Returns the first child node of this current node.
   *
   * @return the first child node or null if there is none.
   **/
  public FlowNode getFirstChildNode()
  {
    // A node with no child list, or an empty one, has no first child.
    if ((childNodes != null) &&
        (!childNodes.isEmpty()))
    {
      return (FlowNode) childNodes.get(0);
    }

    return null;
  }

  /**
   * Returns the last child node of this current node.
   *
   * @return the last child node or null if there is none.
   **/
  public FlowNode getLastChildNode()
  {
    if ((childNodes != null) &&
        (!childNodes.isEmpty()))
    {
      // The last element is at size - 1; the check above keeps this from running on an empty list.
      return (FlowNode) childNodes.get(childNodes.size() - 1);
    }

    return null;
  }

  /**
   * Returns the list of child nodes of this node.
   *
   * @return the list of children.
   **/
  public List getChildNodes() {
    if ( childNodes == null ) {
      // Callers get an empty list instead of null, so they can iterate without a check.
      return Collections.EMPTY_LIST;
    } else {
      return childNodes;
    }
  }

  /**
   * Returns the next node in the flow after all children of this node and
   * sibling nodes are complete.
   *
   * @return the next node for the flow after this node's subtree or null if
   * there is none.
   **/
  public FlowNode getNextNonChildNode()
  {
    FlowNode       flowNode;

    // Walks up through ancestors until one has a next sibling. For example, if C is the last child
    // of B and B's next sibling is D, C returns D.
    flowNode = this.getNextSiblingNode();

    if (flowNode != null) return flowNode;

    flowNode = this.getParentNode();

    // The root has no parent, which ends the climb with null when no ancestor has a next sibling.
    if (flowNode == null) return null;

    return flowNode.getNextNonChildNode();
  }

  /**
   * Returns the next node in the drill-down path between nodes.
   *
   * @return the next node in the drill-down path or null if there is none.
   **/
  public FlowNode getNextNode()
  {
    return this.nextNode;
  }

  /**
   * Returns the previous node in the drill-down path.
   *
   * @return the previous node in the drill-down path or null if there is none.
   **/
  public FlowNode getPreviousNode()
  {
    return this.previousNode;
  }

  /**
   * Returns the next node in the tree that is displayable at or traversing
   * tree order after this node.
   *
   * @return the next node in the flow that can be displayed or null if there
   * is none.
   **/
  public FlowNode getDisplayableNode()
  {
    return this.displayableNode;
  }

  /**
   * Indicates whether or not this node can display a page of code.
   *
   * @return TRUE if this node can display a page or FALSE if it must
   * not do this.
   **/
  public boolean isDisplayable()
  {
    // A node displays only when it has a page processor. This goes through the getter, so a
    // subclass override of it is honored.
    return (this.getPageProcessor() != null);
  }

  /**
   * Gets the branch target for the given name.
   *
   * @param branchName the name of the desired branch.
   *
   * @return the node at the end of the requested branch.
   **/
  public FlowNode getBranchTarget(String branchName)
  {
    // Returns null for an unknown branch name.
    return (FlowNode) branchTargets.get(branchName);
  }

  /**
   * Gets the branch targets for this node.
   *
   * @return the unmodifiable map of branch targets.
   **/
  public Map getBranchTargets()
  {
    return this.branchTargets;
  }

  /**
   * Gets the group of branch targets for the given algorithm name.
   *
   * @param algorithmName the name of the algorithm for choosing
   * branches from it.
   *
   * @return a Map of target keys and branch targets in this algorithm
   * grouping.
   **/
  public Map getBranchGroup(String algorithmName)
  {
    Map group;

    group = (Map) this.branchGroups.get(algorithmName);

    if (group == null)
    {
      // An algorithm with no group gets an empty map rather than null.
      return Collections.EMPTY_MAP;
    }

    return group;
  }

  /**
   * Gets the branch groups for this node.
   *
   * @return the unmodifiable map of branch groups whose keys are the
   * algorithm names and value is a map of target keys and branch targets.
   **/
  public Map getBranchGroups()
  {
    return this.branchGroups;
  }

  /**
   * Gets the set of permission names for which the user must have permission
   * to use this node.
   *
   * @return the set of permission names for which to test the user.
   **/
  public Set getRequiredPermissions()
  {
    return this.requiredPermissions;
  }

  /**
   * Gets the flow diverter for this node to divert the user when they misuse
   * the node.
   *
   * @return the flow diverter, which may be null, to be used instead of the
   * default one for the flow graph.
   **/
  public FlowDiverter getFlowDiverter()
  {
    return this.flowDiverter;
  }

  /**
   * Returns the Set of security credential names which must be determined valid
   * for the user in order for the user to be allowed to work on this node.
   *
   * @return the Set of credential names or null to indicate that there are not
   * any, such as when there are none.
   **/
  public Set getRequiredCredentials()
  {
    return this.requiredCredentials;
  }

  /**
   * Returns the hash code for the object.
   *
   * @return the hash code, which is the hash code of the node name.
   **/
  public int hashCode()
  {
    // Needs a non-null node name. It agrees with equals, which compares the same field.
    return this.nodeName.hashCode();
  }

  /**
   * Indicates whether or not this object and the given object should be
   * considered equal.
   *
   * <p>This method assumes that another flow node's name is unique within
   * the containing flow graph.</p>
   *
   * @param obj the object to compare to this object.
   * 
   * @return TRUE if the two objects refer to the same flow node and FALSE
   * if not.
   **/
  public boolean equals(Object obj)
  {
    if (obj == null) return false;
    // Exact class match: nodes of different subclasses with the same name are not equal.
    if (this.getClass() != obj.getClass()) return false;

    AbstractFlowNode abstractFlowNode = (AbstractFlowNode) obj;

    return this.nodeName.equals(abstractFlowNode.nodeName);
  }
}
