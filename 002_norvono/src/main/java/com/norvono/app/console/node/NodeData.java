package com.norvono.app.console.node;

/**
 * The data that describes a node.
 */
public interface NodeData extends com.norvono.core.beans.DynamicBean,
		java.io.Serializable {
	/**
	 * The factory instance that is associated with this object.
	 */
	public static final com.norvono.core.beans.BeanProxyFactory FACTORY = new com.norvono.core.beans.SimpleBeanProxyFactory(
			NodeDataClasses.nodeDataClass == null ? NodeDataClasses.nodeDataClass = NodeDataClasses
					.classForName("com.norvono.app.console.node.NodeData")
					: NodeDataClasses.nodeDataClass);

	/**
	 * Return the string value that identifies this node on the network.
	 */
	public java.lang.String getNodeID();

	/**
	 * Set the string value that identifies this node on the network.
	 * 
	 * @param nodeID
	 *            the string value that identifies this node on the network
	 */
	public void setNodeID(java.lang.String nodeID);

	/**
	 * Return the user-supplied description of this node.
	 */
	public java.lang.String getDescription();

	/**
	 * Set the user-supplied description of this node.
	 * 
	 * @param value
	 *            the user-supplied description of this node
	 */
	public void setDescription(final java.lang.String value);

	/**
	 * Return the monitor state of this node.
	 */
	public boolean isMonitored();

	/**
	 * Set the monitor state of this node.
	 * 
	 * @param value
	 *            the monitor state of this node
	 */
	public void setMonitored(final boolean value);

	/**
	 * Return the host name of this node.
	 */
	public java.lang.String getHostName();

	/**
	 * Set the host name of this node.
	 * 
	 * @param value
	 *            the host name of this node
	 */
	public void setHostName(final java.lang.String value);
}
