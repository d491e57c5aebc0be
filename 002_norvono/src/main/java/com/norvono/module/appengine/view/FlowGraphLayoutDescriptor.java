package com.norvono.module.appengine.view;

/**
 * Defines a view model for a hypermedia flow graph or block layout descriptor.
 */
public interface FlowGraphLayoutDescriptor extends LayoutDescriptor {

    /**
     * Gets the title resource key for a flow block method within the flow graph
     * which is controlled by this FlowGraphLayoutDescriptor.
     */
    public String getBlockTitleResourceKey(String methodName);

    /**
     * Gets the title resource key for a flow graph node
     * which is controlled by this FlowGraphLayoutDescriptor.
     */
    public String getNodeTitleResourceKey(String nodeName);

    /**
     * Gets the label text key for a branch target within the flow graph
     * which is controlled by this FlowGraphLayoutDescriptor.
     */
    public String getBranchTargetLabelResourceKey(String branchTargetName);

    /**
     * Gets the title resource key for a branch group of the flow graph
     * which is controlled by this FlowGraphLayoutDescriptor.
     */
    public String getBranchGroupTitleResourceKey(String branchGroupName);

    /**
     * Gets the heading resource key for a node in the flow graph which is
     * controlled by this FlowGraphLayoutDescriptor.
     */
    public String getNodeHeadingResourceKey(String nodeName);

    /**
     * Gets the resource name for a short, informative message to be shown in
     * geographical proximity to the graphical representation of a given node
     * of the flow graph which is controlled by this FlowGraphLayoutDescriptor.
     */
    public String getNodeMessageResourceKey(String nodeName);

    /**
     * Gets the resource name for a short, informative message to be shown in
     * geographical proximity to the graphical representation of a given branch
     * group of the flow graph which is controlled by this
     * FlowGraphLayoutDescriptor.
     */
    public String getBranchGroupMessageResourceKey(String branchGroupName);

}
