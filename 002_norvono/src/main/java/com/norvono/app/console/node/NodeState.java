package com.norvono.app.console.node;

/**
 * The state of a node.
 *
 */
public final class NodeState
    extends com.norvono.core.enumeration.EnumeratedConstant {
    /**
     * The running state.
     */
    public static final NodeState RUNNING = new NodeState("RUNNING", 1);

    /**
     * The key that is associated with the {@code RUNNING} instance.
     */
    public static final java.lang.String RUNNING_KEY = "RUNNING";

    /**
     * The data value that is associated with the {@code RUNNING} instance.
     */
    public static final int RUNNING_ID = 1;

    /**
     * The down state.
     */
    public static final NodeState DOWN = new NodeState("DOWN", 0);

    /**
     * The key that is associated with the {@code DOWN} instance.
     */
    public static final java.lang.String DOWN_KEY = "DOWN";

    /**
     * The data value that is associated with the {@code DOWN} instance.
     */
    public static final int DOWN_ID = 0;

    /**
     * The {@code EnumerationProvider} instance that is used by this enumeration.
     */
    private static final com.norvono.core.enumeration.EnumerationProvider PROVIDER = com.norvono.core.enumeration.EnumeratedConstant.sealEnumeration( 
    		NodeState.nodeStateClass == null? 
    				NodeState.nodeStateClass = classForName("com.norvono.app.console.node.NodeState"):
    				NodeState.nodeStateClass);

    /**
     * Constructs the constant instance using the supplied internal key and data value.
     * 
     * @param name the name that identifies this constant
     * @param ordinal the value that is associated with this constant
     */
    private NodeState(java.lang.String name, int ordinal) {
        // Data values do not follow declaration order: RUNNING, declared first, has 1 and DOWN has
        // 0. Constants must stay above PROVIDER so they exist before sealEnumeration runs.
        super(name, ordinal);
    }

    /**
     * Returns the enumeration provider for this enumeration.
     * 
     * @return the enumeration provider for this enumeration
     */
    public static com.norvono.core.enumeration.EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Looks up the instance of {@code NodeState} that is associated with the supplied <i>key</i>.
     * 
     * @param key the key that identifies the required instance
     * 
     * @return the instance that is associated with the supplied <i>key</i>, or
     * <code>null</code> if no matching instance could be found. 
     */
    public static NodeState lookup(final java.lang.String key) {
        // This reads PROVIDER directly, which is the same field getProvider returns. It yields
        // null for an unknown key.
        return (NodeState) PROVIDER.lookup(key);
    }

    /**
     * Looks up the instance of {@code NodeState} that is associated with the supplied data <i>value</i>.
     * 
     * @param value the data value that is associated with the required instance
     * 
     * @return the instance that is associated with the supplied <i>value</i>, or
     * <code>null</code> if no matching instance could be found. 
     */
    public static NodeState lookup(final int value) {
        // Only 0 and 1 map to a state. So lookup(0) gives DOWN and lookup(2) matches no constant.
        return (NodeState) PROVIDER.lookup(value);
    }

    /**
     * Finds the instance of {@code NodeState} that is associated with the supplied <i>key</i>.
     * 
     * @param key the key that identifies the required instance
     * 
     * @return the instance that is associated with the supplied name
     * 
     * @exception NullPointerException if name is {@code null}
     * @exception IllegalArgumentException if there is no instance that corresponds to the supplied name
     */
    public static NodeState find(final java.lang.String key)
        throws java.lang.NullPointerException, 
            java.lang.IllegalArgumentException {
        return (NodeState) PROVIDER.find(key);
    }

    /**
     * Finds the instance of {@code NodeState} that is associated with the supplied data <i>value</i>.
     * 
     * @param value the data value that is associated with the required instance
     * 
     * @return the instance that is associated with the supplied data <i>value</i>
     * 
     * @exception IllegalArgumentException if there is no instance that corresponds to the supplied value
     */
    public static NodeState find(final int value)
        throws java.lang.IllegalArgumentException {
        // Use find where an unknown value is an error rather than an expected null.
        return (NodeState) PROVIDER.find(value);
    }
    
    /**
     * Loads a class by name. PROVIDER calls it only while nodeStateClass is null and caches the
     * result there.
     */
    static Class classForName(String className) {
    	try
    	{
    		return Class.forName(className);
    	}
    	catch(ClassNotFoundException e)
    	{
    		// The failure is rethrown as an Error that keeps its cause, because a static field
    		// initializer cannot throw the checked ClassNotFoundException.
    		throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
    	}
    }

	/** Cached class reference used when sealing the enumeration. */
	static Class nodeStateClass;
}
