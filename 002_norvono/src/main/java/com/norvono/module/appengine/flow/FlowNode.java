package com.norvono.module.appengine.flow;

import com.norvono.module.appengine.page.PageProcessor;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * FlowNode
 * ================================================================================
 * 
 * Represents a single page of content.  Nodes hold a simple route graph, as well
 * as security credentials.
 */
public interface FlowNode
{
   public static final String NEXT_BRANCH_TARGET     = "_next";
   public static final String PREVIOUS_BRANCH_TARGET = "_previous";


   public String getNodeName();

   public FlowGraph getFlowGraph();

   public PageProcessor getPageProcessor();

   public FlowNode getParentNode();

   public FlowNode getNextSiblingNode();

   public FlowNode getPreviousSiblingNode();

   public FlowNode getFirstChildNode();

   public FlowNode getLastChildNode();

   public List getChildNodes();

   /**
    * Forward traversal uses this to skip this node's whole subtree when the node fails its
    * security check.
    */
   public FlowNode getNextNonChildNode();

   public FlowNode getNextNode();

   public FlowNode getPreviousNode();

   public FlowNode getDisplayableNode();

   public boolean isDisplayable();

   /**
    * NEXT_BRANCH_TARGET and PREVIOUS_BRANCH_TARGET name the reserved targets for moving forward
    * and back.
    */
   public FlowNode getBranchTarget(String targetName);

   public Map getBranchTargets();

   public Map getBranchGroup(String groupName);

   public Map getBranchGroups();

   /**
    Return a set of permission names.  If the set is empty, no permission check is made in node traversal.
    */
   public Set getRequiredPermissions();

   /**
    Return any flow diverter that may skip this node during traversal.
    */
   public FlowDiverter getFlowDiverter();

   /**
    * The traversal security check calls size() on this and on getRequiredPermissions(), so neither
    * may return null.
    */
   public Set getRequiredCredentials();
}
