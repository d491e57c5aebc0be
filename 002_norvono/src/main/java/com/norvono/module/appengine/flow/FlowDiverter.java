package com.norvono.module.appengine.flow;

import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.common.AppEngineException;

/**
 * A <tt>FlowDiverter</tt> is attached to a {@link FlowNode} to divert the user
 * past that node while a {@link FlowTraversalMethod} walks the flow graph.
 */
public interface FlowDiverter {

	/**
	 * Asked only about displayable nodes that passed the security check.
	 *
	 * @param node the node the traversal has reached.
	 * @param method the traversal method the caller asked for.
	 * @param context the context of the request being processed.
	 * @return true to pass over the node, false to stop on it.
	 * @throws AppEngineException if the decision cannot be made.
	 */
	public boolean skipNode(FlowNode node, FlowTraversalMethod method, ProcessContext context) throws AppEngineException;
}
