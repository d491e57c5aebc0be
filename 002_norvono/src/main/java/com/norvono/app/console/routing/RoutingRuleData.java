package com.norvono.app.console.routing;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

/**
 * Serializable bean contract for one routing rule: route ID, from node, sequence, document type,
 * route filter, destination node and an enabled flag, each with a getter and setter.
 */
public interface RoutingRuleData extends DynamicBean, Serializable
{
    /**
     * One shared factory, built from this interface's class object, that all users of
     * RoutingRuleData reach through the constant.
     */
    public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(RoutingRuleData.class);

    public int getRouteID();

    public void setRouteID(int routeID);

    public String getFromNode();

    public void setFromNode(String fromNode);

    public int getSequence();

    public void setSequence(int sequence);

    public String getDocumentType();

    public void setDocumentType(String docuementType);

    public String getRouteFilter();

    public void setRouteFilter(String partnerID);

    public String getDestinationNode();

    public void setDestinationNode(String destinationNode);

    public boolean isEnabled();

    public void setEnabled(boolean enabled);

}
