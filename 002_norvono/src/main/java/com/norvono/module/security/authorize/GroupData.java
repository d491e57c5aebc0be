/*
 * Describes a security group as a dynamic, serializable bean, with proxies supplied by the shared
 * FACTORY built for this interface. The creation, modification and deletion audit fields can only
 * be read through this interface. Only the audit ID, group ID, group name and description have
 * setters. GroupKey wraps the group ID so groups can be held in keyed maps.
 */
package com.norvono.module.security.authorize;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

public interface GroupData extends DynamicBean, Serializable {

    public static final BeanProxyFactory FACTORY =
        new SimpleBeanProxyFactory(GroupData.class);

    public abstract String getCreatedBy();

    public abstract Date getCreatedOn();

    public abstract String getDeletedBy();

    public abstract Date getDeletedOn();

    public abstract String getDescription();

    public abstract long getGroupID();

    public abstract String getGroupName();

    public abstract String getModifiedBy();

    public abstract Date getModifiedOn();

    public abstract long getAuditID();

    public abstract void setAuditID(long auditID);

    public abstract void setGroupID(long groupID);

    public abstract void setGroupName(String name);

    public abstract void setDescription(String desc);
}
