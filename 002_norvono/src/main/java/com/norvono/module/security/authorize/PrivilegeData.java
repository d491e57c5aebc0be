package com.norvono.module.security.authorize;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * Basic data requirements for permission.
 */
public interface PrivilegeData extends DynamicBean, Serializable {
    public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(
            GroupData.class);

    /**
     * Audit fields have getters only. Through this interface a caller can set just the group ID
     * and the permission name.
     */
    public abstract String getCreatedBy();

    public abstract Date getCreatedOn();

    public abstract String getDeletedBy();

    public abstract Date getDeletedOn();


    public abstract String getPermissionName();

    public abstract long getGroupID();

    public abstract void setGroupID(long perm_id);

    public abstract void setPermName(String name);
}
