package com.norvono.module.appengine.flow;

import java.util.Set;

/**
 * This interface declares the operations for a container that stores the linked {@link FlowNode} 
 * objects that defines the flow of interaction between a user and the application.  Whereas the 
 * {@link FlowNode} objects enable an element of navigation and presentation, the
 * <tt>FlowGraph</tt> enables the framework to couple an assortment of nodes with a single 
 * application and security policy.
 * 
 * @see FlowNode
 */
public interface FlowGraph {

	/** @return the name that uniquely identifies your application. */
	public String getApplicationName();

	/** @return the name of the security policy to link to the user. */
	public String getSecurityPolicyName();

	/**
	 * The root node defines a single node that will be used to initially
	 * link into the flow of interactions.  It must be self-sufficient for
	 * determining all of the nodes after it in the sequence of flow.
	 * @return the root node of the flow.
	 */
	public FlowNode getRootNode();
	
	/**
	 * @param nodeName identifies which node to return.
	 * @return the node associated with the given name, returns null if not found.
	 * @throws IllegalArgumentException if nodeName is null or empty.
	 */
	public FlowNode findFlowNode(String nodeName) throws IllegalArgumentException;

	/**
	 * @param blockName identifies which block to return.
	 * @return the block associated with the given name, returns null if not found.
	 * @throws IllegalArgumentException if blockName is null or empty.
	 */
	public FlowBlock findFlowBlock(String blockName) throws IllegalArgumentException;

	/** @return all the names of the nodes in this graph. */
	public Set getNodeNames();

	/** @return all the names of the blocks in this graph. */
	public Set getBlockNames();
	
	/**
	 * @param nodeName identifies which node this request is for.
	 * @return the key that maps a locale-specific resource value for the title of the page.
	 */
	public String getNodeTitleResourceKey(String nodeName);
	
	/**
	 * @param nodeName identifies which node this request is for.
	 * @return the key that maps a locale-specific resource value for the detailed description
	 * of the page.
	 */
	public String getNodeHelpResourceKey(String nodeName);
	
	/**
	 * @param nodeName identifies which node this request is for.
	 * @return the key that maps a locale-specific resource value for the brief description
	 * of the page.
	 */
	public String getBriefNodeHelpResourceKey(String nodeName);
}
