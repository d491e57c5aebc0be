package com.norvono.module.security.authenticate;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * Defines the required properties for membership entries.
 *
 */
public interface GroupMemberData extends DynamicBean, Serializable
{
    /**
     * Proxy factory for GroupMemberData objects.
     */
    public static final BeanProxyFactory  FACTORY = new SimpleBeanProxyFactory( GroupMemberData.class );
    
    /**
     * Retrieves the group ID.
     * 
     * @return the group ID
     */
    public long  getGroupID();
    
    /**
     * Sets the group ID.
     * 
     * @param groupID the new group ID value
     */
    public void  setGroupID( long groupID );

    /**
     * Retrieves the member ID.
     * 
     * @return the member ID
     */
    public long  getMemberID();
    
    /**
     * Sets the member ID.
     * 
     * @param memberID the new member ID value
     */
    public void  setMemberID( long memberID );

    /**
     * Retrieves the user ID.
     * 
     * @return the user ID
     */
    public long  getUserID();
    
    /**
     * Sets the user ID.
     * 
     * @param userID the new user ID value
     */
    public void  setUserID( long userID );

    /**
     * Returns the creation datetime as a java date object.
     *
     * @return the datetime value
     */
    public Date  getCreatedOn();

    /**
     * Returns the identifier of the user who created the record.
     *
     * @return the identifier
     */
    public String  getCreatedBy();

    /**
     * Returns the deletion datetime as a java date object.
     *
     * @return the datetime value
     */
    public Date  getDeletedOn();

    /**
     * Returns the identifier of the user who deleted the record.
     *
     * @return the identifier
     */
    public String  getDeletedBy();
}
