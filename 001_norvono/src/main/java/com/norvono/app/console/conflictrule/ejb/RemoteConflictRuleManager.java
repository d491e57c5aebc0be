/*
 * Remote view of the conflict-rule session bean, implemented by the remote wrapper, which forwards
 * each call to the bean. Because it extends EJBObject, every method declares RemoteException.
 * Apart from that, the operations and their checked exceptions mirror LocalConflictRuleManager.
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

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * <Strong>Purpose:</Strong> This interface defines the Remote (peer-EJB) client business API for conflict rule 
 *  maintenance.
 */
public interface RemoteConflictRuleManager extends EJBObject
{
  /**
   * The wrapper runs this under method index 5. Because NullPointerException is declared here, the
   * wrapper records one from the bean instead of wrapping it.
   */
  public Map getConflictRules( UserCredentials aUserCredentials,
                               ConfigRevisionKey aConfigRevisionKey, 
                               Filter aFilter )
    throws NullPointerException, RemoteException;
  
  public ConflictRuleData getConflictRule( UserCredentials aUserCredentials ,
                                           ConfigRevisionKey aConfigRevisionKey,
                                           ConflictRuleKey aConflictRuleKey )
    throws NullPointerException, RemoteException;
  
  /**
   * Served under index 0. The declared NullPointerException is handled by the wrapper the same way
   * as for getConflictRules.
   */
  public boolean checkConflictRule( UserCredentials aUserCredentials ,
                                    ConfigRevisionKey aConfigRevisionKey,
                                    ConflictRuleKey aConflictRuleKey )
    throws NullPointerException, RemoteException;
  
  public boolean checkDescription( UserCredentials aUserCredentials ,
                                   ConfigRevisionKey aConfigRevisionKey, 
                                   String aDescription )
    throws NullPointerException, RemoteException;

  /**
   * Before offering arguments to authorization, the wrapper boxes the primitive role ID; the boxed
   * Integer result may be null on the wrapper's unrethrown exception paths.
   */
  public Integer checkRoleCode( UserCredentials aUserCredentials ,
                                ConfigRevisionKey aConfigRevisionKey,
                                int aRoleID )
    throws NullPointerException, RemoteException;
    
  /**
   * NullPointerException is missing from this throws clause, so the wrapper turns one from the
   * bean into a RemoteException.
   */
  public int getMaximumConflictRuleID( UserCredentials aUserCredentials ,
                                       ConfigRevisionKey aConfigRevisionKey )
    throws RemoteException;
    
  /**
   * The wrapper marks these three application exceptions as checked and rethrows them unchanged;
   * other unexpected throwables reach the caller as RemoteException.
   */
  public ConflictRuleKey createConflictRule( UserCredentials aUserCredentials, 
                                             ConfigRevisionKey aConfigRevisionKey,
                                             ConflictRuleData aConflictRuleData )
    throws ConflictRuleKeyInUseException, ConflictRuleValidityException,
           DescriptionInUseException, RemoteException;
  
  public void updateConflictRule( UserCredentials aUserCredentials, 
                                  ConfigRevisionKey aConfigRevisionKey, 
                                  ConflictRuleData aConflictRuleData )
    throws DescriptionInUseException, ConflictRuleValidityException, RemoteException;
  
  /**
   * Like getMaximumConflictRuleID, neither delete method declares NullPointerException, so the
   * wrapper delivers one as a RemoteException.
   */
  public void deleteConflictRule( UserCredentials aUserCredentials, 
                                  ConfigRevisionKey aConfigRevisionKey, 
                                  ConflictRuleKey aConflictRuleKey )
    throws RemoteException;
  
  /**
   * The raw Set is passed through the wrapper as a single argument, with no element type checked
   * at compile time.
   */
  public void deleteConflictRules( UserCredentials aUserCredentials, 
                                   ConfigRevisionKey aConfigRevisionKey, 
                                   Set aConflictRuleKeys )
    throws RemoteException;
}
