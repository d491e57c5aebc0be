package com.norvono.module.appengine.view;

/**
 * Defines a contract for an object that describes the layout of a flow block.
 */
public interface FlowBlockLayoutDescriptor extends FlowGraphLayoutDescriptor,
        LayoutDescriptor {
    /**
     * Returns the name of the navigation action set for the flow.
     */
    public String getNavigationActionSetName();

    /**
     * Returns the name of the navigation action.
     */
    public String getNavigationActionName();

    /**
     * Returns the identifier of the flow block that is described by
     * this instance.
     */
    public String getFlowBlockName();
}
