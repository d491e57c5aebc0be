package com.norvono.module.appengine.flow;

import com.norvono.module.appengine.ProcessContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The abstract base class for the implementation of the interface FlowBlock.
 **/
public abstract class AbstractFlowBlock
  implements FlowBlock, Serializable
{
  /** The name of the block.  **/
  protected String blockName;

  /** The flow graph to which this block belongs.  **/
  protected FlowGraph flowGraph;

  /** The unmodifiable list of nodes belonging to the block.  **/
  protected List nodeList;

  /**
   * Returns the name of the block.
   *
   * @return the block's name.
   **/
  public String getBlockName()
  {
    return this.blockName;
  }

  /**
   * Returns the flow graph to which this block belongs.
   *
   * @return the flow graph.
   **/
  public FlowGraph getFlowGraph()
  {
    return this.flowGraph;
  }

  /**
   * Returns the unmodifiable list of unblocked child nodes in the block.
   *
   * @return the list of nodes.
   **/
  public List getNodeList()
  {
    // Returned without a copy, so callers share the stored list; it stays null until a subclass
    // sets it.
    return this.nodeList;
  }

  /**
   * Returns the nodes of the block that the context's subject may work on,
   * by the same security check the flow traversal applies.
   *
   * @param processContext the context whose subject is checked.
   *
   * @return the authorized nodes, in block order.
   **/
  public List getAuthorizedNodeList(ProcessContext processContext)
  {
    List authorized = new ArrayList(this.nodeList.size());
    for (Iterator i = this.nodeList.iterator(); i.hasNext(); )
    {
      FlowNode node = (FlowNode) i.next();
      if (FlowTraversalMethod.checkSecurity(processContext.getSubject(), node)) authorized.add(node);
    }
    return authorized;
  }
}
