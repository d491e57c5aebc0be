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
            PrivilegeData.class);

    /**
     * Audit fields have getters only. Through this interface a caller can set just the group ID
     * and the permission name.
     */
    public abstract String getCreatedBy();

    public abstract Date getCreatedOn();

    public abstract String getDeletedBy();

    public abstract Date getDeletedOn();


    public abstract String getPermissionName();

    /** A new grant stores audit ID 0 (the live row), which denials raise. */
    public abstract long getAuditID();

    public abstract long getGroupID();

    public abstract void setGroupID(long perm_id);

    /** Makes permName readable, so that an insert binds it. */
    public abstract String getPermName();

    public abstract void setPermName(String name);
}
