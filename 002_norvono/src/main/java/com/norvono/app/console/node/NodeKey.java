package com.norvono.app.console.node;

/**
 * The key that uniquely defines a {@code Node} object or an object that
 * is entirely dependent on a {@code Node} object.
 * 
 * <p>Note: The implementation of the {@code compareTo()} method in this
 * class limits itself to comparison of only the attributes defined
 * in this class - in this case, only the {@code nodeID} attribute is 
 * comparable.</p>
 * 
 */
public class NodeKey implements java.io.Serializable, java.lang.Comparable {

	/**
	 * The name that uniquely identifies this node.
	 */
	private java.lang.String nodeID;

	/**
	 * Constructor for NodeKey.
	 */
	public NodeKey(String nodeID) {
		super();
		// Null and "" are rejected, so nodeID is never null, and equals, hashCode and compareTo
		// use it unchecked. Whitespace-only IDs are still accepted.
		if (nodeID == null || nodeID.equals(""))
			throw new IllegalArgumentException(
				"Key can't be constructed with empty/null values: nodeID="
					+ nodeID);
		this.nodeID = nodeID;
	}
	/**
	 * Gets the nodeID associated with this key.
	 * @return the nodeID associated with this key.
	 */
	public String getNodeID() {
		return nodeID;
	}
	
	/**
	 * Indicates whether or not the supplied object is "equal to" this key 
	 * object.
	 * 
	 * @param obj the object to be compared for equality with this key 
	 * 	object
	 * @return <code>true</code> if the supplied object is "equal to" this
	 * 	key; <code>false</code> otherwise.
	 */
	public boolean equals(java.lang.Object obj) {
		//Object cannot be null
		if (obj == null)
			return false;
			
		//If same reference, then equal
		if (this == obj)
			return true;
			
		//Classes must be the same (if not a subclass was passed).
		if (getClass() != obj.getClass())
			return false;
		
		//Compare the only attribute (s).
		NodeKey that = (NodeKey) obj;
		return (this.nodeID.equals(that.nodeID));
	}

	/**
	 * Returns a hash code value for this key.
	 * 
	 * @return a hash code value for this key.
	 */
	public int hashCode() {
		// The hash is built only from nodeID, matching equals, so equal keys share a hash code.
		return nodeID.hashCode();
	}

	/**
	 * Compares this key with the specified object for order.  Returns a 
	 * negative integer, zero, or a positive integer as this object is less 
	 * than, equal to, or greater than the specified object.
	 * 
	 * <p>The implementation in this class limits itself to comparison of only the 
	 * attributes defined by this class - in this case, only the {@code nodeID} 
	 * attribute is comparable.</p>
	 * 
	 * @param obj the Object to be compared.
	 * @return a negative integer, zero, or a positive integer as this object 
	 * 	is less than, equal to, or greaterthan the specified object.
	 */
	public int compareTo(java.lang.Object obj) {
		if (obj == null)
			throw new NullPointerException(
				"Can't compare key to null: this=" + this);
		// This instanceof check accepts subclasses, while equals requires the exact class. So
		// compareTo can return 0 for keys that are not equal.
		if (!(obj instanceof NodeKey))
			throw new ClassCastException(
				"The object being compared must be an instance of this class: this="
					+ this
					+ ", obj="
					+ obj
					+ ", objClass="
					+ obj.getClass());

		NodeKey that = (NodeKey) obj;
		// String ordering is case-sensitive by UTF-16 code unit, so "Node" sorts before "node" and
		// "B" sorts before "a".
		return this.nodeID.compareTo(that.nodeID);
	}

}
