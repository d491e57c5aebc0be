/*
 * Freezable base for control descriptors that maps action-set names to maps of action names to
 * ActionDescriptors, and records for each action whether it is authorized and whether it is
 * delegated. setActionSets must be called before setAuthorized or setDelegated, because both
 * reject set or action names that are not already in it, and each setter first calls
 * assertNotFrozen. Validation checks the nested structure and freezes Freezable descriptors.
 * Freezing replaces each inner map with a read-only view, so lookups can then return those maps
 * directly.
 */
package com.norvono.module.appengine.control;

import com.norvono.core.util.AbstractFreezable;
import com.norvono.core.util.Freezable;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public abstract class AbstractControlDescriptor
extends AbstractFreezable
implements ControlDescriptor, Serializable
{
  public AbstractControlDescriptor()
  {
    super(false);
  }

  /**
   * Returns an empty map for an unknown name or when no action sets were given. After freezing,
   * the stored inner map is already the read-only view made by objectFrozen, so it is returned as
   * is; before freezing, each call wraps it.
   */
  public Map getActionSet(String actionSetName)
  {
    if( actionSets == null )
    {
      return Collections.EMPTY_MAP;
    }
    else if( ! actionSets.containsKey(actionSetName) )
    {
      return Collections.EMPTY_MAP;
    }
    else
    {
      //-- immutable since freezable:
      if( isFrozen() )
      {
        return (Map)actionSets.get(actionSetName);
      }
      else
      {
        return Collections.unmodifiableMap(
            (Map)actionSets.get(actionSetName));
      }
    }
  }

  public boolean containsActionSet(String actionSetName)
  {
    if( actionSets == null )
    {
      return false;
    }
    else
    {
      return actionSets.containsKey(actionSetName);
    }
  }

  public Set getActionSetNames()
  {
    if( actionSets == null )
    {
      return Collections.EMPTY_SET;
    }
    else
    {
      if( isFrozen() )
      {
        return Collections.unmodifiableSet(actionSets.keySet());
      }
      else
      {
        return Collections.unmodifiableSet(actionSets.keySet());
      }
    }
  }

  /**
   * The map is kept as given, not copied, so later changes by the caller are visible here. Null
   * keys, empty-string keys and null values are rejected up front, and the full type checks are
   * left to assertValid.
   */
  protected void setActionSets(Map actionSets)
    throws IllegalStateException, IllegalArgumentException
  {
    assertNotFrozen();
    
    if( actionSets == null )
    {
      throw new IllegalArgumentException(
          "The action set map must not be null.");
    }
    else if( actionSets.containsKey(null) || actionSets.containsKey("") || 
        actionSets.containsValue(null) )
    {
      throw new IllegalArgumentException(
          "The action set map must not contain empty string or null: " + 
              actionSets);
    }
    
    this.actionSets = actionSets;
  }

  /**
   * Looks up authorizations as set name, then action name, then Boolean. A set with no recorded
   * entries gives false silently, and an action missing from a recorded set gives false with a
   * warning. For example, after setAuthorized("edit", "save", true), isAuthorized("edit", "save")
   * is true and isAuthorized("edit", "undo") is false and logs a warning.
   */
  public boolean isAuthorized(String actionSetName, String actionName)
  {
    if( authorizations == null )
    {
      return false;
    }
    else
    {
      Map authorizedActions = (Map)authorizations.get(actionSetName);
      if( authorizedActions == null )
      {
        return false;
      }
      else
      {
        Boolean result = (Boolean)authorizedActions.get(actionName);
        if( result == null )
        {
          LOGGER.warning("Unrecognized action for authrorize.  " + 
              "actionSetName=[ " + actionSetName + " ], " + 
              "actionName=[ " + actionName + " ]");
          return false;
        }
        else
        {
          return result.booleanValue();
        }
      }
    }
  }
  
  /**
   * Performs the same two-level lookup over delegations, but any missing entry yields false
   * without logging.
   */
  public boolean isDelegated(String actionSetName, String actionName)
  {
    if( delegations == null )
    {
      return false;
    }
    else
    {
      Map delegateActions = (Map)delegations.get(actionSetName);
      if( delegateActions == null )
      {
        return false;
      }
      else
      {
        Boolean result = (Boolean)delegateActions.get(actionName);
        if( result == null )
        {
          return false;
        }
        else if( result == null )
        {
          LOGGER.warning("Unrecognized action for delegate.  " + 
              "actionSetName=[ " + actionSetName + " ], " + 
              "actionName=[ " + actionName + " ]");
          return false;
        }
        else
        {
          return result.booleanValue();
        }
      }
    }
  }
  
  /**
   * Both names must already appear in the action sets, which is why setActionSets has to come
   * first. The outer and inner maps are created lazily on first use, and a repeated call for the
   * same pair overwrites the earlier flag.
   */
  protected void setAuthorized(
      String actionSetName, String actionName, boolean authorized)
    throws IllegalStateException, IllegalArgumentException
  {
    assertNotFrozen();
    
    if( (actionSets == null) || (! actionSets.containsKey(actionSetName)) )
    {
      throw new IllegalArgumentException(
          "The action set name is unrecognized: action set=" + actionSetName + 
              ", action=" + actionName);
    }
    else if( ! ((Map)actionSets.get(actionSetName)).containsKey(actionName) )
    {
      throw new IllegalArgumentException(
          "The action name is unrecognized: action set=" + actionSetName + 
              ", action=" + actionName);      
    }
    
    if( authorizations == null )
    {
      authorizations = new HashMap();
    }
    
    Map authorizedActions = (Map)authorizations.get(actionSetName);
    if( authorizedActions == null )
    {
      authorizedActions = new HashMap();
      authorizations.put(actionSetName, authorizedActions);
    }
    
    // The boolean is autoboxed into the Boolean that isAuthorized later unboxes.
    authorizedActions.put(actionName, authorized);
  }

  /**
   * Mirrors setAuthorized for the delegation flags, with the same name checks and the same lazy
   * map creation.
   */
  protected void setDelegated(
      String actionSetName, String actionName, boolean delegated)
    throws IllegalStateException, IllegalArgumentException
  {
    assertNotFrozen();
    
    if( (actionSets == null) || (! actionSets.containsKey(actionSetName)) )
    {
      throw new IllegalArgumentException(
          "The action set name is unrecognized: action set=" + actionSetName + 
              ", action=" + actionName);
    }
    else if( ! ((Map)actionSets.get(actionSetName)).containsKey(actionName) )
    {
      throw new IllegalArgumentException(
          "The action name is unrecognized: action set=" + actionSetName + 
              ", action=" + actionName);      
    }
    
    if( delegations == null )
    {
      delegations = new HashMap();
    }
    
    Map delegateActions = (Map)delegations.get(actionSetName);
    if( delegateActions == null )
    {
      delegateActions = new HashMap();
      delegations.put(actionSetName, delegateActions);
    }
    
    delegateActions.put(actionName, delegated);
  }

  /**
   * Requires every outer key to be a non-empty String mapped to a Map, and every inner key to be a
   * non-empty String mapped to an ActionDescriptor. Otherwise an IllegalStateException names the
   * offending key or value and its class. Freezable descriptors are frozen as they pass the check,
   * so a failure part way through can leave earlier ones frozen.
   */
  @Override
  protected void assertValid()
    throws IllegalStateException
  {
    if( actionSets != null )
    {
      for( Iterator iterator = actionSets.entrySet().iterator(); 
          iterator.hasNext(); )
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        Object key = entry.getKey();
        if( (key != null) && (key instanceof String) && 
            (! ((String)key).equals("")) )
        {
          Object value = entry.getValue();
          if( (value != null) && (value instanceof Map) )
          {
            Map map = (Map)value;
            for( Iterator nestedIterator = map.entrySet().iterator(); 
                nestedIterator.hasNext(); )
            {
              entry = (Map.Entry)nestedIterator.next();
              key = entry.getKey();
              if( (key != null) && (key instanceof String) && 
                  (! ((String)key).equals("")) )
              {
                value = entry.getValue();
                if( (value != null) && (value instanceof ActionDescriptor) )
                {
                  // freeze children, if available:
                  if( value instanceof Freezable )
                  {
                    ((Freezable)value).freeze();
                  }
                }
                else
                {
                  throw new IllegalStateException(
                      "Illegal value for action: " + 
                        value + ", class=" + (value == null ? null : value.getClass()));
                }
              }
              else
              {
                throw new IllegalStateException(
                    "Illegal value for action name: " + 
                      key + ", class=" + (key == null ? null : key.getClass()));
              }
            }
          }
          else
          {
            throw new IllegalStateException(
                "Illegal value for action set: " + 
                  value + ", class=" + value.getClass());
          }
        }
        else
        {
          throw new IllegalStateException(
              "Illegal value for action set name: " + 
                key + ", class=" + key.getClass());
        }
      }
    }

    // The superclass check runs only after the whole nested structure has passed.
    super.assertValid();
  }
  
  /**
   * Wraps each inner action map in a read-only view in place, which lets getActionSet return
   * frozen maps without wrapping them again. The outer map must therefore support Entry.setValue.
   */
  @Override
  protected void objectFrozen()
  {
    if( actionSets != null )
    {
      for( Iterator iterator = actionSets.entrySet().iterator(); 
          iterator.hasNext(); )
      {
        Map.Entry entry = (Map.Entry)iterator.next();
        entry.setValue(Collections.unmodifiableMap((Map)entry.getValue()));
      }
    }
    
    super.objectFrozen();
  }
  
  private static final Logger LOGGER = Logger.getLogger(
      AbstractControlDescriptor.class.getName());
  
  /**
   * Maps action-set name to a map of action name to ActionDescriptor; it stays null until
   * setActionSets is called.
   */
  private Map actionSets;
  /**
   * Maps action-set name to a map of action name to Boolean authorization flags; it is created
   * lazily by setAuthorized.
   */
  private Map authorizations;
  /**
   * Holds the delegation flags in the same shape, created lazily by setDelegated.
   */
  private Map delegations;
}
