package com.norvono.module.security.sql;

import com.norvono.core.beans.DynamicBean;

import java.io.Serializable;
import java.util.Date;

public interface RoleData
extends DynamicBean, Serializable
{
    /**
     * Retrieves the name of this role.
     */
    public String getRoleName();


    /**
     * Assigns the name of this role.
     */
    public void setRoleName( String roleName );


    /**
     * Retrieves this role's description.
     */
    public String getDescription();


    /**
     * Assigns this role's description.
     */
    public void setDescription( String description );


    /**
     * Retrieves the date and time created.
     */
    public Date getCreatedOn();


    /**
     * Retrieves the date and time modified.
     */
    public Date getModifiedOn();

} // public interface RoleData
  //        extends DynamicBean, Serializable
