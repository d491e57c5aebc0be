package com.norvono.module.appengine.flow;

import com.norvono.module.appengine.ProcessContext;

import java.util.List;

/**
 * A <tt>FlowBlock</tt> is the conceptual middle ground between the
 * level of an individual {@link FlowNode} and an entire {@link FlowGraph}.  Use 
 * this concept in order to enable an aggregation or collaboration of FlowNodes.
*/
public interface FlowBlock {

	/**
	 * @return the name that identifies the flow block as declared in the flow graph.
	 */
	public String getBlockName();
	
	/**
	 * @return the flow graph that supplies the context and environment of all flow
	 * blocks and nodes.
	 */
	public FlowGraph getFlowGraph();
	
	/**
	 * @return a list of all FlowNodes in the block, not authorized-filtered.
	 */
	public List getNodeList();
	
	/**
	 * @return a list of all FlowNodes in the block, authorized-filtered.
	 */
	public List getAuthorizedNodeList(ProcessContext processContext);
}
