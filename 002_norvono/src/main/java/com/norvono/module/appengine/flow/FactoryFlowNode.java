package com.norvono.module.appengine.flow;

import com.norvono.core.CoreUtilities;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectLink;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.module.appengine.page.PageProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implements the {@link FactoryObject} interface in order to make a concrete 
 * implementation of the flow node.  Compare to {@link AbstractFlowNode} which
 * simplifies the process of creating alternate implementations of the 
 * {@link FlowNode} interface. 
 */
public class FactoryFlowNode extends AbstractFlowNode implements FactoryObject {

	/** This key must be specified in the initialization settings for the name of the node. */
	public static final String NODE_NAME_KEY = "NODE_NAME";
	
	/** 
	 * This key must be specified in the initialization settings for the 
	 * <tt>FactoryObjectLink</tt> that references the {@link FlowGraph} that
	 * will serve as the context or environment for this node.
	 */
	public static final String FLOW_GRAPH_KEY = "FLOW_GRAPH";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String PAGE_PROCESSOR_KEY = "PAGE_PROCESSOR";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String PARENT_NODE_NAME_KEY = "PARENT_NODE_NAME";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String NEXT_SIBLING_NODE_NAME_KEY = "NEXT_SIBLING_NODE_NAME";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String FIRST_CHILD_NODE_NAME_KEY = "FIRST_CHILD_NODE_NAME";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String BRANCH_TARGETS_KEY = "BRANCH_TARGETS";
	
	/** 
	 * This key is optional in the initialization settings for this node.  It
	 * stores a set containing the names of each defined group of branch
	 * targets--see <tt>BRANCH_GROUP_KEY_BASE</tt>.
	 */
	public static final String BRANCH_GROUP_NAMES_KEY = "BRANCH_GROUP_NAMES";
	
	/**
	 * This key is found in the intialization settings of the node if the 
	 * <tt>BRANCH_GROUP_NAMES_KEY</tt> is specified.  If <tt>BRANCH_GROUP_NAMES_KEY</tt>
	 * contains a branch group named "employee" then the value for that group will be 
	 * stored in the initialization settings by this key: "BRANCH_GROUP_" + "employee".
	 */
	public static final String BRANCH_GROUP_KEY_BASE = "BRANCH_GROUP_";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String REQUIRED_PERMISSIONS_KEY = "REQUIRED_PERMISSIONS";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String FLOW_DIVERTER_KEY = "FLOW_DIVERTER";
	
	/** This key is optional in the initialization settings for this node. */
	public static final String REQUIRED_CREDENTIALS_KEY = "REQUIRED_CREDENTIALS";
	
	/** The class-wide <tt>Logger</tt>. */
	private static final Logger LOGGER = CoreUtilities.getLogger(FactoryFlowNode.class);

	/** Indicates whether the node has been prepared or not. */
	private boolean prepared = false;
	/**
	 * Indicates whether the structure has been initialized or not.
	 * @see #prepareGraph(FlowNode)
	 */
	private boolean structureInitialized = false;
	/** This field is used to control the phase of initialization. */
	private int initPhase = 3;
	/** The intialization settings that were given to this object. */
	private transient Map settings;
	
	/**
	 * @see FactoryObject#factoryPrepare(java.util.Map)
	 */
	public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException {
		Object setting = null;
		FactoryObjectLink link = null;
		
		if (prepared) { throw new AlreadyPreparedException("The settings have already been bound."); }
		
		// The flow graph link is always first in this list, followed by the page processor and
		// diverter links when present.
		List links = new LinkedList();
		
		try {
			setting = settings.get(NODE_NAME_KEY);
			this.nodeName = (String)setting;
			if (this.nodeName == null || this.nodeName.equals("")) { throw new IllegalArgumentException("The node name must be specified."); }
			
			setting = settings.get(FLOW_GRAPH_KEY);
			if (setting != null) {
				link = (FactoryObjectLink)setting;
				links.add(link);
			} else {
				throw new IllegalSettingsException("No FlowGraph specified for node.");
			}
			
			setting = settings.get(PAGE_PROCESSOR_KEY);			
			if (setting != null) {
				link = (FactoryObjectLink)setting;
				links.add(link);
			}
			
			setting = settings.get(FLOW_DIVERTER_KEY);			
			if (setting != null) {
				link = (FactoryObjectLink)setting;
				links.add(link);
			}
			
			setting = settings.get(PARENT_NODE_NAME_KEY);
			if (setting != null && ((String)setting).equals("")) { throw new IllegalSettingsException("The parent node name must not be empty."); }
			setting = settings.get(NEXT_SIBLING_NODE_NAME_KEY);
			if (setting != null && ((String)setting).equals("")) { throw new IllegalSettingsException("The next sibling node name must not be empty."); }
			setting = settings.get(FIRST_CHILD_NODE_NAME_KEY);
			if (setting != null && ((String)setting).equals("")) { throw new IllegalSettingsException("The first child node name must not be empty."); }
			
			setting = settings.get(BRANCH_TARGETS_KEY);
			if (setting != null) {
				Set s = ((Map)setting).entrySet();
				for (Iterator i = s.iterator(); i.hasNext();) {
					Map.Entry e = (Map.Entry)i.next();
					String linkName = (String)e.getKey();
					String nodeName = (String)e.getValue();
					if (linkName == null || linkName.equals("") || nodeName == null || nodeName.equals("")) {
						throw new IllegalSettingsException("The branch target map contains invalid entries: " + setting);
					}
					// Underscore names are reserved because buildCaches adds "_next" and
					// "_previous" to the branch targets.
					if (linkName.startsWith("_")) {
						throw new IllegalSettingsException("Branch target names starting with underscore (_) are reserved for " + 
							"system-generated targets: " + setting);
					}
				}
			}
			
			setting = settings.get(BRANCH_GROUP_NAMES_KEY);
			if (setting != null) {
				Set groupNames = (Set)setting;
				String groupName = null;
				for (Iterator i = groupNames.iterator(); i.hasNext();) {
					groupName = (String)i.next();
					
					if (groupName.startsWith("_")) {
						throw new IllegalSettingsException("Branch group names starting with underscore (_) are reserved for " + 
						"system-generated groups: " + groupName);
					}
					
					// For example, a group named "employee" is read from the key
					// "BRANCH_GROUP_employee", and a listed group without such an entry is
					// rejected.
					Map group = (Map)settings.get(BRANCH_GROUP_KEY_BASE + groupName);
					
					if (group == null) {
						throw new IllegalSettingsException("Branch group was specified but not found: " + groupName);
					} else {
						Set s = group.entrySet();
						for (Iterator j = s.iterator(); j.hasNext();) {
							Map.Entry e = (Map.Entry)j.next();
							String linkName = (String)e.getKey();
							String nodeName = (String)e.getValue();
							if (linkName == null || linkName.equals("") || nodeName == null || nodeName.equals("")) {
								throw new IllegalSettingsException("The branch group contains invalid entries: " + groupName + "=" + group);
							}
							if (linkName.startsWith("_")) {
								throw new IllegalSettingsException("Branch target names starting with underscore (_) are reserved for " + 
								"system-generated targets: " + setting);
							}
						}		
					}
				}
			}
			
			setting = settings.get(REQUIRED_PERMISSIONS_KEY);
			if (setting != null) {
				this.requiredPermissions = (Set)setting;
				String permissionName = null;
				for (Iterator i = this.requiredPermissions.iterator(); i.hasNext();) {
					permissionName = (String)i.next();
					if (permissionName == null || permissionName.equals("")) {
						throw new IllegalSettingsException("The permission names must not be empty/null: " + setting);
					}
				}
			}
			
			setting = settings.get(REQUIRED_CREDENTIALS_KEY);
			if (setting != null) {
				this.requiredCredentials = (Set)setting;
				String domainName = null;
				for (Iterator i = this.requiredCredentials.iterator(); i.hasNext();) {
					domainName = (String)i.next();
					if (domainName == null || domainName.equals("")) {
						throw new IllegalSettingsException("The domain names must not be empty/null: " + setting);
					}
				}
			}
			
			this.settings = settings;
		} catch (ClassCastException e) {
			throw new IllegalSettingsException("At least one of the initialization settings is of the wrong type: " + setting + ", class=" + setting.getClass(), e);
		}
		
		// prepared is set only after every check has passed, so rejected settings leave the node
		// unprepared.
		this.prepared = true;
		return links;
	}

	/**
	 * @see com.norvono.core.factory.FactoryObject#factoryInitialize()
	 */
	public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
		Object setting = null;
		FactoryObject factoryObject = null;
		
		if (!prepared) { throw new NeverPreparedException("The factory object settings have not yet been bound."); }
		// Once every phase has run, further calls do nothing and keep returning 0.
		if (this.initPhase == 0) { return 0; }
		
		try {
			// Phases run from 3 down to 1, one per call: 3 resolves the graph, page processor and
			// diverter links, 2 links the node structure, which needs the graph, and 1 builds the
			// caches, which need the structure of neighbouring nodes. Reordering the cases breaks
			// these dependencies.
			switch (this.initPhase) {
				case 1 : {
					buildCaches();
					break;
				}				
				case 2 : {
					this.prepareGraph(null);
					break;
				}
				case 3 : {
					factoryObject = FactoryObjectUtilities.getFactoryObject((FactoryObjectLink)this.settings.get(FLOW_GRAPH_KEY));
					this.flowGraph = (FlowGraph)factoryObject;
					factoryObject = FactoryObjectUtilities.getFactoryObject((FactoryObjectLink)this.settings.get(PAGE_PROCESSOR_KEY));
					this.pageProcessor = (PageProcessor)factoryObject;
					factoryObject = FactoryObjectUtilities.getFactoryObject((FactoryObjectLink)this.settings.get(FLOW_DIVERTER_KEY));
					this.flowDiverter = (FlowDiverter)factoryObject;
					break;
				}
				default : {
					throw new IllegalStateException("Unrecognized initialization phase.  " +
						"phase=[ " + this.initPhase + " ]");
				}
			}
		} catch (ClassCastException e) {
			throw new IllegalSettingsException("At least one of the initialization settings is of the wrong type: " +
				factoryObject + ((factoryObject != null) ? ", class=" + factoryObject.getClass() : "") + ": " + e, e);
		}
		
		// The returned value is the number of phases still to run. When it reaches 0 the settings
		// are dropped, so no later graph preparation can read them.
		this.initPhase--;
		if (this.initPhase == 0) { this.settings = null; }		
		
		return this.initPhase;
	}
	
	/**
	 * @return whether or not the nodes references in the binding declarations
	 * have been looked up properly.
	 */
	public boolean isGraphInitialized() {
		// True only after prepareGraph has completed for this node without an error.
		return structureInitialized;
	}
	
	/**
	 * This is a convenience method for invoking {@link #prepareGraph(FlowNode, Set)}.
	 */
	private void prepareGraph(FlowNode previousSiblingNode) throws IllegalStateException {
		prepareGraph(previousSiblingNode, new HashSet());
	}
	
	/**
	 * This method prepares the graph for use by following all
	 * the binding references until either all linked nodes have been
	 * looked up or a loop has been found.
	 * 
	 * <p>In addition to validating the structure of the graph, this
	 * method also establishes the previous sibling of each child node
	 * from the order in which the children are linked.</p>
	 * 
	 * @param previousSiblingNode the previous sibling node for this node, null for the root node.
	 * @param parents the names of the nodes currently being prepared, used to detect loops.
	 * @throws IllegalStateException
	 */
	private void prepareGraph(FlowNode previousSiblingNode, Set parents) throws IllegalStateException {
		FlowNode previousChild = null;
		Object setting = null;
		Map.Entry entry = null;
		String nodeName = null;
		
		try {
			if (this.flowGraph == null) { throw new IllegalStateException("The node's flow graph must be specified."); }
		
			// The previous sibling is recorded before the loop and initialized checks so that it
			// is set even when the node is reached again through another path.
			if (previousSiblingNode != null) {
				if (this.previousSiblingNode != null && !this.previousSiblingNode.equals(previousSiblingNode)) {
					throw new IllegalStateException("This node (" + this.getNodeName() + ") is referenced as " +
						"the next sibling for two nodes: " + this.previousSiblingNode.getNodeName() + ", " + previousSiblingNode.getNodeName());
				}
				
				// Establish the previous sibling (even if we don't officially specify him).			
				if (this.previousSiblingNode == null) {
					// Do not overwrite a previous sibling that is already known.
					this.previousSiblingNode = previousSiblingNode;
				}
			}
			
			// Avoid trying to look up the same node over and over again.
			if (parents.contains(this.getNodeName())) { return; }			 
			parents.add(this.getNodeName());
			
			// Ensure that a prior initialization does not end up reinitializing the graph.
			if (this.structureInitialized) { return; }	
			
			// Parent node.
			setting = settings.get(PARENT_NODE_NAME_KEY);
			if (setting != null) {
				this.parentNode = this.flowGraph.findFlowNode((String)setting);
			}
			
			// Next sibling node.
			setting = settings.get(NEXT_SIBLING_NODE_NAME_KEY);
			if (setting != null) {
				nodeName = (String)setting;
				this.nextSiblingNode = this.flowGraph.findFlowNode(nodeName);
			}
			
			// Branch targets.
			nodeName = null;
			setting = settings.get(BRANCH_TARGETS_KEY);
			if (setting != null) {
				this.branchTargets = (Map)setting;
				Set s = this.branchTargets.entrySet();
				for (Iterator i = s.iterator(); i.hasNext();) {
					entry = (Map.Entry)i.next();
					nodeName = (String)entry.getValue();
					// Names are replaced in place with the resolved nodes inside the settings map
					// itself, and a name the graph does not know becomes null.
					entry.setValue(this.flowGraph.findFlowNode(nodeName));
				}
			}
			
			// Branch groups.
			nodeName = null;
			setting = settings.get(BRANCH_GROUP_NAMES_KEY);
			
			if (setting != null) {
				// Group maps keep the order of the group names and are wrapped read-only after
				// their names have been replaced by nodes.
				this.branchGroups = new LinkedHashMap();
				Set groupNames = (Set)setting;
				String groupName = null;
				
				for (Iterator i = groupNames.iterator(); i.hasNext();) {
					groupName = (String)i.next();
					
					Map group = (Map)settings.get(BRANCH_GROUP_KEY_BASE + groupName);
					
					if (LOGGER.isLoggable(Level.FINEST)) {
						LOGGER.finest("BRANCH GROUP MAP: " + groupName + "=" + group);
					}
					
					Set s = group.entrySet();
					for (Iterator j = s.iterator(); j.hasNext();) {
						entry = (Map.Entry)j.next();
												
						if (LOGGER.isLoggable(Level.FINEST)) {
							LOGGER.finest("BRANCH GROUP MAP ENTRY: " + entry);
							LOGGER.finest("KEY: " + entry.getKey());
							if (entry.getKey() != null) {
								LOGGER.finest("KEY CLASS: " + entry.getKey().getClass());
							}
							LOGGER.finest("VALUE: " + entry.getValue());
							if (entry.getValue() != null) {
								LOGGER.finest("VALUE CLASS: " + entry.getValue().getClass());
							}
						}
						
						nodeName = (String)entry.getValue();
						entry.setValue(this.flowGraph.findFlowNode(nodeName));
					}
					
					this.branchGroups.put(groupName, Collections.unmodifiableMap(group));
				}
				
				this.branchGroups = Collections.unmodifiableMap(this.branchGroups);
			}
			
			// First child.
			setting = settings.get(FIRST_CHILD_NODE_NAME_KEY);
			if (setting != null) {
				nodeName = (String)setting;
				this.childNodes = new ArrayList();
				Object firstChildNodeName = nodeName;
				
				// The loop advances through getNextSiblingNode() only after the child's
				// prepareGraph has set that field, so the sibling chain is resolved as it is
				// walked.
				for (FlowNode currentNode = this.flowGraph.findFlowNode((String)firstChildNodeName); currentNode != null; currentNode = currentNode.getNextSiblingNode()) {					
					if (this.childNodes.contains(currentNode)) {
						throw new IllegalStateException("The child nodes form a sibling loop: parent=" + 
							this.getNodeName() + ", child=" + currentNode.getNodeName());
					}
					this.childNodes.add(currentNode);
					
					// Prepare its graph for use.
					((FactoryFlowNode)currentNode).prepareGraph(previousChild, parents);
					
					// Make sure it thinks we are the parent.
					if (!this.equals(currentNode.getParentNode())) {
						String parentName = null;
						if (currentNode.getParentNode() != null) {
							parentName = currentNode.getParentNode().getNodeName();
						}
						throw new IllegalStateException("The child node's parent is invalid: child=" + 
							currentNode.getNodeName() + ", parent=" + parentName + ", parent should be=" + this.getNodeName());
					}
					previousChild = currentNode;
				}
				this.childNodes = Collections.unmodifiableList(this.childNodes);
			} else {
				this.childNodes = Collections.EMPTY_LIST;
			}
			
			// displayableNode is this node when it has a page processor, otherwise the nearest
			// descendant along the first-child path that has one. A leaf on that path without a
			// processor is rejected.
			FlowNode currentNode = this;
			// If the node does not have a page processor then traverse down the first-child
			// path until finding a node that does have one.
			while (currentNode.getPageProcessor() == null) {
				FlowNode leafNode = currentNode;
				currentNode = leafNode.getFirstChildNode();
				if (currentNode == null) {
					throw new IllegalStateException("A non-displayable node cannot be a leaf node.  " +
						"nodeName=[ " + leafNode.getNodeName() + " ]");
				}
			}
			this.displayableNode = currentNode;
			
			// Establish that the structure is now initialized.
			this.structureInitialized = true;
		} catch (NullPointerException e) {			
			LOGGER.severe(ExceptionUtilities.getStackTrace(e));
			throw new IllegalStateException("An error prevented the graph from being prepared: " + e);
		} catch (IllegalSettingsException e) {
			LOGGER.severe(ExceptionUtilities.getStackTrace(e));
			throw new IllegalStateException("An error prevented the graph from being prepared: " + e);
		} finally {
			parents.remove(this.getNodeName());
		}
	}
	
	/**
	 * Runs in phase 1. The next node is the first child or, for a leaf, the next non-child node.
	 * Both neighbours are added as the reserved "_next" and "_previous" targets, which is why
	 * factoryPrepare rejects names starting with an underscore.
	 */
	protected void buildCaches() {
		this.nextNode = this.getFirstChildNode();
		if (this.nextNode == null) { this.nextNode = getNextNonChildNode(); }
		
		this.previousNode = findPreviousNode();		
		
		if (this.branchTargets == null) {
			if (this.nextNode != null || this.previousNode != null) {
				this.branchTargets = new LinkedHashMap();
			}			
		}
		
		if (this.nextNode != null) { this.branchTargets.put("_next", this.nextNode); }		
		if (this.previousNode != null) {
			this.branchTargets.put("_previous", this.previousNode);
		}
		
		if (this.branchTargets == null) { 
			this.branchTargets = Collections.EMPTY_MAP;
		} else {
			this.branchTargets = Collections.unmodifiableMap(this.branchTargets);
		}
		
		// Determine the required permissions, a combination of my own permissions and
		// those of my parents.
		FlowNode currentNode = this.getParentNode();		
		while (currentNode != null) {		
			Set currentRequiredPermissions = currentNode.getRequiredPermissions();
			Set currentRequiredCredentials = currentNode.getRequiredCredentials();
			
			if (currentRequiredPermissions != null && !currentRequiredPermissions.isEmpty()) {
				// When no set came from the settings, a fresh set is created. Otherwise the set
				// taken from the settings is extended in place.
				if (this.requiredPermissions == null) { this.requiredPermissions = new HashSet(); } 				
				this.requiredPermissions.addAll(currentRequiredPermissions);
			}
			
			if (currentRequiredCredentials != null && !currentRequiredCredentials.isEmpty()) {
				if (this.requiredCredentials == null) { this.requiredCredentials = new HashSet(); }
				this.requiredCredentials.addAll(currentRequiredCredentials);
			}
			
			currentNode = currentNode.getParentNode();
		}
		
		if (this.requiredPermissions == null) {
			this.requiredPermissions = Collections.EMPTY_SET;
		} else {
			this.requiredPermissions = Collections.unmodifiableSet(this.requiredPermissions);			
		}
		
		if (this.requiredCredentials == null) {
			this.requiredCredentials = Collections.EMPTY_SET;
		} else {
			this.requiredCredentials = Collections.unmodifiableSet(this.requiredCredentials);
		}
	}
	
	/**
	 * Returns the node shown before this one in depth-first order. With a previous sibling it is
	 * that sibling's deepest last descendant: if parent P has children A and B, and A has children
	 * A1 and A2, B gets A2. Without one it is the parent, and a parent that cannot be displayed is
	 * skipped by asking for its own previous node.
	 */
	private FlowNode findPreviousNode() {
		FlowNode res = this.getPreviousSiblingNode();
		if (res != null) {
			while (res.getLastChildNode() != null) {
				res = res.getLastChildNode();
			}
		} else {
			res = this.getParentNode();
			if (res != null && !res.isDisplayable()) {
				res = ((FactoryFlowNode)res).findPreviousNode();
			}
		}	
		
		return res;
	}
}
