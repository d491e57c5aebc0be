/*
 * Local view of the conflict-rule session bean. Each business call takes the caller's
 * UserCredentials and a ConfigRevisionKey, followed by the item being read, checked or changed.
 * Because the interface extends EJBLocalObject, no method declares RemoteException. Apart from
 * that, the operations and their declared exceptions match RemoteConflictRuleManager.
 */
package com.norvono.app.console.conflictrule.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.conflictrule.ConflictRuleData;
import com.norvono.app.console.conflictrule.ConflictRuleKey;
import com.norvono.app.console.conflictrule.ConflictRuleKeyInUseException;
import com.norvono.app.console.conflictrule.ConflictRuleValidityException;
import com.norvono.app.console.conflictrule.DescriptionInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

import javax.ejb.EJBLocalObject;

/**
 * <Strong>Purpose:</Strong> This interface defines the local EJB client API for non peer-EJB business tasks 
 *  as part of conflict rule maintenance.
 */
public interface LocalConflictRuleManager extends EJBLocalObject
{
  /**
   * Returns a raw Map chosen by the Filter; this signature fixes neither its key type nor its
   * value type.
   */
  public Map getConflictRules( UserCredentials aUserCredentials,
                               ConfigRevisionKey aConfigRevisionKey, 
                               Filter aFilter )
    throws NullPointerException;
    
  public ConflictRuleData getConflictRule( UserCredentials aUserCredentials ,
                                           ConfigRevisionKey aConfigRevisionKey,
                                           ConflictRuleKey aConflictRuleKey )
    throws NullPointerException;
    
  /**
   * NullPointerException is unchecked, so listing it here and on the neighbouring methods changes
   * nothing for the compiler and only signals it to callers.
   */
  public boolean checkConflictRule( UserCredentials aUserCredentials ,
                                    ConfigRevisionKey aConfigRevisionKey,
                                    ConflictRuleKey aConflictRuleKey )
    throws NullPointerException;
  
  public boolean checkDescription( UserCredentials aUserCredentials ,
                                   ConfigRevisionKey aConfigRevisionKey, 
                                   String aDescription )
    throws NullPointerException;

  /**
   * Takes a primitive role ID, which cannot be null, but answers with a boxed Integer, which can
   * be.
   */
  public Integer checkRoleCode( UserCredentials aUserCredentials ,
                                ConfigRevisionKey aConfigRevisionKey,
                                int aRoleID )
    throws NullPointerException;
    
  /**
   * One of the members whose throws clause leaves out NullPointerException.
   */
  public int getMaximumConflictRuleID( UserCredentials aUserCredentials ,
                                       ConfigRevisionKey aConfigRevisionKey );
    
  /**
   * Returns a ConflictRuleKey for the created rule and declares three checked exceptions that
   * callers must handle.
   */
  public ConflictRuleKey createConflictRule( UserCredentials aUserCredentials, 
                                             ConfigRevisionKey aConfigRevisionKey,
                                             ConflictRuleData aConflictRuleData )
    throws ConflictRuleKeyInUseException, ConflictRuleValidityException,
           DescriptionInUseException;
  
  /**
   * Takes the full ConflictRuleData rather than a separate key. It declares two of the three
   * exceptions that createConflictRule declares, leaving out ConflictRuleKeyInUseException.
   */
  public void updateConflictRule( UserCredentials aUserCredentials, 
                                  ConfigRevisionKey aConfigRevisionKey, 
                                  ConflictRuleData aConflictRuleData )
    throws DescriptionInUseException, ConflictRuleValidityException;
  
  public void deleteConflictRule( UserCredentials aUserCredentials, 
                                  ConfigRevisionKey aConfigRevisionKey, 
                                  ConflictRuleKey aConflictRuleKey );
  
  /**
   * Takes a raw Set, so the type of its elements is not checked at compile time.
   */
  public void deleteConflictRules( UserCredentials aUserCredentials, 
                                   ConfigRevisionKey aConfigRevisionKey, 
                                   Set aConflictRuleKeys );
}
