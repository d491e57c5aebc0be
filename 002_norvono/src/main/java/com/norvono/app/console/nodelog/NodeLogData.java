/*
 * Declares a serializable dynamic-bean contract for one node log entry, with a getter and setter
 * for each of its six properties.
 */
package com.norvono.app.console.nodelog;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * Represents an entry from the node log
 */
public interface NodeLogData extends DynamicBean, Serializable {
    /**
     * Resolves this interface's Class by name through the helper, caching it in the helper's
     * static field on first use; the factory is built once when the interface initialises.
     */
    BeanProxyFactory FACTORY = new SimpleBeanProxyFactory((NodeLogDataClassHelper.nodeLogDataClass == null ? (NodeLogDataClassHelper.nodeLogDataClass = NodeLogDataClassHelper.loadClass("com.norvono.app.console.nodelog.NodeLogData")) : NodeLogDataClassHelper.nodeLogDataClass)); 

    public Date getDate();

    public String getErrorLevel();

    public long getID();

    public String getMsgCode();

    public String getMsgText();

    public String getNodeID();

    public void setDate(Date date);

    public void setErrorLevel(String errorLevel);

    public void setID(long id);

    public void setMsgCode(String msgCode);

    public void setMsgText(String msgText);

    public void setNodeID(String nodeID);
}
