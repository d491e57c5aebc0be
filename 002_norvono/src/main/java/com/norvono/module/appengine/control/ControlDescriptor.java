package com.norvono.module.appengine.control;

import java.util.Map;
import java.util.Set;

/**
* <p>The contract implemented by all control descriptors.
**/

public interface ControlDescriptor {
  
   /**
   * <p>Get the named set of action descriptors.
   *
   * @return the set, or null if the set does not exist
   **/
   
   public Map getActionSet(String actionSetName);
   
   
   /**
   * <p>Does this descriptor contain an action set with the specified name, or not?
   **/
   
   public boolean containsActionSet(String actionSetName);
   
   
   /**
   * <p>Get the set of action set names for this control descriptor.
   *
   * @return the set of action set names
   **/
   
   public Set getActionSetNames();
   
   
   /**
   * <p>Check an action for authorization to perform the action.
   **/
   
   public boolean isAuthorized(String actionSetName, String actionName);
   
   
   /**
   * <p>Check an action name using delegation logic.
   **/
   
   public boolean isDelegated(String actionSetName, String actionName);

}
