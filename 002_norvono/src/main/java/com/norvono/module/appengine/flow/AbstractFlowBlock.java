package com.norvono.module.appengine.flow;

import java.io.Serializable;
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
}
