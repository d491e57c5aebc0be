package com.norvono.module.appengine.control.www;

import com.norvono.module.appengine.flow.FlowTraversalMethod;

/**
 * An extension of the URL action descriptor which will traverse the
 * nodes in a flow graph or records in a block.
 **/
public interface FlowTraversalActionDescriptor
  extends URLActionDescriptor
{
  /**
   * Returns the traversal method used to control this action when it
   * traverses nodes.
   *
   * @return the traversal method.
   **/
  public abstract
    FlowTraversalMethod getFlowTraversalMethod();

  /**
   * Returns a boolean indicating whether or not this action traverses
   * through a block's records controlled by models.
   *
   * @return TRUE if this action traverses through a block's records and
   * FALSE if not.
   **/
  public abstract
    boolean isTraversingRecords();

  /**
   * Returns the name of the model which is traversed through records on
   * the page.
   *
   * @return the model's name or null if there is no such model.
   **/
  public String getPageTraversalModelName();

  /**
   * Returns a boolean indicating whether or not this action traverses
   * through nodes.
   *
   * @return TRUE if this action traverses through nodes and FALSE if not.
   **/
  public abstract
    boolean isTraversingNodes();

  /**
   * Returns the traversal target node name.
   *
   * @return the target node name or null when the node is to be
   * automatically found by the traversal.
   **/
  public abstract String getTargetNodeName();
}
