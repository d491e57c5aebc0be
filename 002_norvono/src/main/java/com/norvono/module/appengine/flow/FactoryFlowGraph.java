package com.norvono.module.appengine.flow;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectLink;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Thorough implementation of a FactoryObject for use with a
 * FactoryObjectContext to build and initialize a FlowGraph.
 *
 * <p><b><u>Mandatory Settings</u></b></p>
 * <ul>
 *   <li><b>APPLICATION_NAME</b> (<u>String</u>) The name of the
 *       Java application/WEB application for which this factory
 *       object  models the flow.</li>
 *   <li><b>FLOW_NODES</b> (<u>List of FactoryObjectLink
 *       instances</u>) The list of factory objects which
 *       will be used to initialize the nodes for this graph.</li>
 *   <li><b>ROOT_NODE</b> (<u>FactoryObjectLink</u>) The initial node
 *       for this graph.  This factory object link must yield a
 *       FlowNode implemented by this package.</li>
 * </ul>
 *
 * <p><b><u>Optional Settings</u></b></p>
 * <ul>
 *   <li><b>SECURITY_POLICY_NAME</b> (<u>String</u>) Identifies the
 *       security policy under which this FlowGraph enforces
 *       security.</li>
 *   <li><b>FLOW_BLOCKS</b> (<u>List of FactoryObjectLink
 *       instances</u>) The list of factory objects which will be
 *       used to initialize the blocks for this graph.</li>
 * </ul>
 *
 * <p>Each factory object referred to via the above FACTORY_LINK
 * settings is initialized to yield an instance of either a FlowNode
 * or a FlowBlock interface.</p>
 **/
public class FactoryFlowGraph
    extends AbstractFlowGraph
    implements FactoryObject
{
    //----------------------------------
    // Public constants: Factory keys
    //----------------------------------
    
    /** The name of the application under which the FlowGraph's nodes
        will be executed. **/
    static public final String APPLICATION_NAME_KEY =
        "APPLICATION_NAME";

    /** The name of the security policy managing access to the
        FlowGraph's nodes. **/
    static public final String SECURITY_POLICY_NAME_KEY =
        "SECURITY_POLICY_NAME";
    
    /** A link to a FactoryObject implementation used to initialize
        the root node of the flow graph. **/
    static public final String ROOT_NODE_KEY =
        "ROOT_NODE";

    /** A java.util.List consisting of all the possible nodes in the
        FlowGraph. **/
    static public final String FLOW_NODES_KEY =
        "FLOW_NODES";

    /** A java.util.List consisting of all the flow blocks in the
        FlowGraph. **/
    static public final String FLOW_BLOCKS_KEY =
        "FLOW_BLOCKS";


    //----------------------------------
    // Internal state fields
    //----------------------------------

    /** Flag indicating whether {link #factoryPrepare} has been called
        successfully on this object. **/
    private boolean prepared = false;

    /** Internal indicator of what to initialize next. **/
    private int initPhase = 1;

    /** The initialization settings.  Will become null after final
        initialization completes. **/
    transient private Map settings;


    //----------------------------------
    // FactoryObject interface methods
    //----------------------------------

    /**
     * Called by the implementing FactoryObject's context object, at
     * most once, to introduce the implementing class with any
     * initial settings.
     *
     * @see     com.norvono.core.factory.FactoryObject#factoryPrepare
     *
     * @param   settings   collection of availabe settings names
     *          available to this FactoryObject instance.
     *
     * @return  initialization requests.  If no initialization
     *          requests are returned then the factory object will be
     *          immediately finalized.
     *
     * @throws  AlreadyPreparedException if this factory object has
     *          already had its settings bound.
     * @throws  AlreadyInitializedException if this factory object has
     *          already been fully initialized.
     * @throws  IllegalSettingsException if one or more of the
     *          settings are invalid.
     **/
    public List factoryPrepare(Map settings)
        throws NullPointerException,
               AlreadyPreparedException,
               AlreadyInitializedException,
               IllegalSettingsException
    {
        FactoryObjectLink nodeLink;
        List nodeLinkList = null;
        Object object = null;
        List requestList = null;
        
        // prepared is set only after every setting has been read, so a call that threw
        // IllegalSettingsException may be made again.
        if (this.prepared)
        {
            throw (new AlreadyPreparedException
                   ("The settings have already been bound."));
        }
        
        // Requests are added in this order: all FLOW_NODES links, then the ROOT_NODE link, then
        // any FLOW_BLOCKS links.
        requestList = new LinkedList();
        
        try
        {
            // Fetch the mandatory application name.
            object = settings.get(FactoryFlowGraph.APPLICATION_NAME_KEY);
            // A missing name is rejected here. A value that is not a String fails the cast and is
            // reported by the ClassCastException handler.
            if (object == null)
            {
                throw (new IllegalSettingsException
                       ("The application name must be specified."));
            }
            else
            {
                this.applicationName = (String)object;
            }
            
            // Fetch the security policy, which is optional.
            object = settings.get(FactoryFlowGraph.SECURITY_POLICY_NAME_KEY);
            // Casting null succeeds, so when this setting is missing the policy name is simply
            // left null.
            this.securityPolicyName = (String)object;
            
            // Compute and return factory links for the flow nodes.
            object = settings.get(FactoryFlowGraph.FLOW_NODES_KEY);
            if (object == null)
            {
                throw (new IllegalSettingsException
                       ("The flow graph's nodes must be specified."));
            }
            else
            {
                // The list is not copied here; factoryInitialize iterates it again through the
                // stored settings.
                nodeLinkList = (List)object;

                // Initialize the node map; it is filled in during
                // initialization.
                this.flowNodes = Collections.EMPTY_MAP;

                // Each element must be a FactoryObjectLink. Duplicate node names are not checked
                // until factoryInitialize.
                for (Iterator i=nodeLinkList.iterator(); i.hasNext(); )
                {
                    nodeLink = (FactoryObjectLink)i.next();
                
                    requestList.add(nodeLink);
                }
            }
    
            // Compute and return the factory link for the root node.
            object = settings.get(FactoryFlowGraph.ROOT_NODE_KEY);
            if (object == null)
            {
                throw (new IllegalSettingsException
                       ("The root flow node must be specified."));
            }
            else
            {
                // The root link is requested on its own, even if the same link also appears in
                // FLOW_NODES.
                requestList.add((FactoryObjectLink)object);
            }

            // Compute and return factory links for the flow blocks.
            object = settings.get(FactoryFlowGraph.FLOW_BLOCKS_KEY);
            // This is set before the null check, so a graph with no blocks keeps an empty,
            // non-null map.
            this.flowBlocks = Collections.EMPTY_MAP;
            
            if (object != null)
            {
                nodeLinkList = (List)object;

                for (Iterator i=nodeLinkList.iterator(); i.hasNext(); )
                {
                    nodeLink = (FactoryObjectLink)i.next();
                
                    requestList.add(nodeLink);
                }
            }

            // The settings are kept only when every setting was read without error.
            // factoryInitialize needs them, and they are not serialized because the field is
            // transient.
            this.settings = settings;
        }
        catch (ClassCastException ex)
        {
            // object still holds the value whose cast failed, so the message names it.
            throw (new IllegalSettingsException
                   ("At least one of the initialization settings is "
                    + "of the wrong type: "
                    + object + ", class=" + object.getClass()));
        }
        
        this.prepared = true;
        
        return(requestList);
    }


    /**
     * Called by the implementing factory object's context object to
     * engage the implementing FactoryObject to initialize.  The
     * implementing class informs the context of the number of
     * remaining initialization requests from which it still expects
     * to receive FactoryObjectRef objects from the context.
     *
     * <p><span style="font-weight: bold; text-decoration: underline;">
     * Notice</span>: The context object may only call this method a
     * number of times equal to the number of initialization requests
     * returned by the implementing class in its call (the one and
     * only call) to {link #factoryPrepare}.  If the implementing
     * class requires the bound factory object to engage in further
     * initialization, then that class may only request such
     * initialization in the same simple manner as described for
     * {link #factoryPrepare}.</p>
     *
     * <p>If you do not require any two-part initialization, then the
     * body of the {link #factoryInitialize} method can simply assign
     * {link #initPhase} to 0</p>
     *
     * @see     com.norvono.core.factory.FactoryObject#factoryInitialize
     *
     * @return  the number of phases left, 0 meaning that this object
     *          is now fully initialized.  Returns 0 immediately if
     *          this object has already been fully initialized.
     *
     * @throws  NeverPreparedException if this factory object was
     *          never initially prepared with its configuration by its
     *          client.
     * @throws  AlreadyInitializedException declared by the
     *          FactoryObject interface.
     * @throws  IllegalSettingsException if no values for one or more
     *          required settings were discovered.  This exception
     *          might only be prepared to be thrown during phases of
     *          initialization.
     **/
    public int factoryInitialize()
        throws NeverPreparedException,
               AlreadyInitializedException,
               IllegalSettingsException
    {
        FactoryObjectLink nodeLink;
        Object state = null;
        String nodeName;
        FlowNode flowNode;
        FactoryFlowBlock flowBlock;
        
        // factoryPrepare must have succeeded before any initialization work is done.
        if (!this.prepared)
        {
            throw (new NeverPreparedException
                   ("The factory object settings have not yet been bound."));
        }
        else if (this.initPhase == 0)
        {
            // Once initialization is complete, further calls do nothing and keep returning 0.
            return(0);
        }
        else
        {
            try
            {
                // initPhase starts at 1 and phase 1 is the only one, so a single successful call
                // finishes initialization.
                switch(this.initPhase)
                {
                    case 1:
                        // Process the flow nodes, initializing the
                        // flow node map.
                        
                        state = this.settings.get(FactoryFlowGraph.FLOW_NODES_KEY);
                        if (state == null)
                        {
                            throw (new IllegalArgumentException
                                   ("The flow graph's nodes must be specified."));
                        }
                        else
                        {
                            // This replaces the empty map placed by factoryPrepare.
                            this.flowNodes = new HashMap();
                            
                            for (Iterator i=((List)state).iterator(); i.hasNext(); )
                            {
                                state = i.next();
                                nodeLink = (FactoryObjectLink)state;

                                // If the linked object is not a FlowNode, the resulting
                                // ClassCastException is reported as IllegalSettingsException by
                                // the handler below.
                                state =
                                    FactoryObjectUtilities.getFactoryObject
                                    (nodeLink);
                                flowNode = (FlowNode)state;
                                
                                nodeName = flowNode.getNodeName();

                                // put returns the previous value for the name, so a non-null
                                // result means a node name was repeated.
                                if (this.flowNodes.put(nodeName, flowNode)
                                    != null)
                                {
                                    throw (new IllegalSettingsException
                                           ("Repeated node name in flow "
                                            + "node list for graph.  "
                                            + "node=[ " + nodeName + " ], "
                                            + "link=[ " + nodeLink + " ], "
                                            + "graph=[ " + this.applicationName
                                            + " ]"));
                                }
                            }
                            
                            // Make the node map immutable.
                            this.flowNodes =
                                Collections.unmodifiableMap(this.flowNodes);
                        }

                        // Initialize the root node.
                        
                        state = FactoryObjectUtilities.getFactoryObject
                            ((FactoryObjectLink)this.settings.get
                             (FactoryFlowGraph.ROOT_NODE_KEY));
                        // The root comes from its own link and is never added to flowNodes.
                        // findFlowNode finds it only if it is also listed in FLOW_NODES.
                        this.rootNode = (FlowNode)state;

                        // Initialize the flow block map, if any.
                        
                        state = this.settings.get(FactoryFlowGraph.FLOW_BLOCKS_KEY);
                        // Without FLOW_BLOCKS, flowBlocks stays the empty map set in
                        // factoryPrepare.
                        if (state != null)
                        {
                            this.flowBlocks = new HashMap();
                            
                            for (Iterator i=((List)state).iterator(); i.hasNext(); )
                            {
                                state = i.next();
                                nodeLink = (FactoryObjectLink)state;

                                // Blocks must be FactoryFlowBlock instances; any other FlowBlock
                                // fails the cast.
                                state =
                                    FactoryObjectUtilities.getFactoryObject
                                    (nodeLink);
                                flowBlock = (FactoryFlowBlock)state;

                                nodeName = flowBlock.getBlockName();

                                // As with nodes, a non-null previous value means a block name was
                                // repeated.
                                if (this.flowBlocks.put(nodeName, flowBlock)
                                    != null)
                                {
                                    throw (new IllegalSettingsException
                                           ("Repeated block name in flow "
                                            + "block list for graph.  "
                                            + "node=[ " + nodeName + " ], "
                                            + "link=[ " + nodeLink + " ], "
                                            + "graph=[ " + this.applicationName
                                            + " ]"));
                                }
                            }

                            // Make the block map immutable.
                            this.flowBlocks =
                                Collections.unmodifiableMap(this.flowBlocks);
                        }
                        
                        break;
                        
                    default:
                        // This is reached only if initPhase holds a value other than 0 or 1.
                        throw (new IllegalStateException
                               ("Unrecognized initialization phase.  phase="
                                + "[ " + this.initPhase + " ]"));
                }
            }
            catch (ClassCastException ex)
            {
                // Type errors found during initialization are reported as
                // IllegalSettingsException.
                throw (new IllegalSettingsException
                       ("At least one of the initialization settings is "
                        + "of the wrong type: "
                        + state + ", class=" + state.getClass()));
            }
            
            // Reached only after the phase completes; if it throws, initPhase and settings are
            // left unchanged.
            this.initPhase--;

            if (this.initPhase == 0)
            {
                // The settings are released once no phases remain.
                this.settings = null;
            }

            // The number of phases left; 0 means the graph is fully built.
            return(this.initPhase);
        }
    }
}
