package com.norvono.module.security.authenticate;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * Defines the required properties for user entries.
 *
 */
public interface UserData extends DynamicBean, Serializable
{
    /**
     * Proxy factory for UserData objects.
     */
    public static final BeanProxyFactory  FACTORY = new SimpleBeanProxyFactory( UserData.class );
    
    /**
     * Returns the long id identifier.
     *
     * @return the user ID
     */
    public long  getUserID();

    /**
     * Sets the long id identifier.
     *
     * @param userID the new user ID value
     */
    public void  setUserID( long userID );

    /**
     * Returns the audit identifier.
     *
     * @return the audit ID
     */
    public long  getAuditID();

    /**
     * Sets the audit identifier.
     *
     * @param auditID the new audit ID value
     */
    public void  setAuditID( long auditID );

    /**
     * Returns the userName identifier.
     * 
     * @return the user name
     */
    public String  getUserName();

    /**
     * Sets the userName identifier.
     * 
     * @param userName the new user name value
     */
    public void  setUserName( String userName );
    
    /**
     * Returns the external identifier.
     *
     * @return the external ID
     */
    public String  getExternalID();

    /**
     * Sets the external identifier.
     *
     * @param externalID the new external ID value
     */
    public void  setExternalID( String externalID );

    /**
     * Retrieves the user's first name.
     * 
     * @return the first name
     */
    public String  getFirstName();
    
    /**
     * Sets the user's first name.
     * 
     * @param firstName the new first name
     */
    public void  setFirstName( String firstName );
    
    /**
     * Retrieves the user's middle name.
     * 
     * @return the middle name
     */
    public String  getMiddleName();
    
    /**
     * Sets the user's middle name.
     * 
     * @param middleName the new middle name
     */
    public void  setMiddleName( String middleName );
    
    /**
     * Retrieves the user's last name.
     * 
     * @return the last name
     */
    public String  getLastName();
    
    /**
     * Sets the user's last name.
     * 
     * @param lastName the new last name
     */
    public void  setLastName( String lastName );
    
    /**
     * Retrieves the user's password digest.
     *
     * @return the password digest
     */
    public String  getPasswordDigest();
    
    /**
     * Sets the user's password digest.
     * 
     * @param passwordDigest the new password digest
     */
    public void  setPasswordDigest( String passwordDigest );
    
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
     * Returns the modification datetime as a java date object.
     *
     * @return the datetime value
     */
    public Date  getModifiedOn();
    
    /**
     * Returns the identifier of the user who modified the record.
     *
     * @return the identifier
     */
    public String  getModifiedBy();
    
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
