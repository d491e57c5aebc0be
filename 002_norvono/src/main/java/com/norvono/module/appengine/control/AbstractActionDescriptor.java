/*
 * Base implementation of ActionDescriptor that stores an action's name, required permissions,
 * delegate name, primary model name, parameters and a list of tag sets that disable the action.
 * Subclasses fill the protected fields. The accessors return empty collections where the
 * permission set or tag-set list is null. The selection, change and persistence queries answer
 * null or false unless a subclass overrides them.
 */
package com.norvono.module.appengine.control;

import com.norvono.core.math.IntegerRange;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractActionDescriptor
    implements ActionDescriptor
{
  private static final Logger LOGGER = Logger.getLogger(
      AbstractActionDescriptor.class.getName());
  
  public AbstractActionDescriptor()
  {
    // nothing to do
  }
  
  /**
   * requiredPermissions must be non-null, because the HashSet copy constructor rejects null; the
   * copy keeps later changes by the caller out, and the read-only view over it is what
   * getRequiredPermissions returns.
   */
  public AbstractActionDescriptor(String name, Set requiredPermissions)
  {
    this.name = name;
    this.requiredPerms = new HashSet(requiredPermissions);
    this.immutableRequiredPerms = Collections.unmodifiableSet(requiredPerms);
  }
  
  public String getName()
  {
    return name;
  }
  
  public Set getRequiredPermissions()
  {
    if( immutableRequiredPerms == null )
    {
      return Collections.EMPTY_SET;
    }
    else
    {
      return immutableRequiredPerms;
    }
  }
  
  public IntegerRange getRequiredSelectionMultiplicity()
  {
    return null;
  }
  
  public boolean isChangeRequired()
  {
    return false;
  }
  
  public boolean isChangeSafe()
  {
    return false;
  }
  
  public boolean isPersistentRecordRequired()
  {
    return false;
  }
  
  public String getDelegateActionName()
  {
    return delegateActionName;
  }
    
  public String getPrimaryModelName()
  {
    return primaryModelName;
  }
    
  public Map getParameters()
  {
    return parameters;
  }

  public List getDisableModelTagSets()
  {
    if( disableTagSets == null )
    {
      return Collections.EMPTY_LIST;
    }
    else
    {
      return Collections.unmodifiableList(disableTagSets);
    }
  }
  
  /**
   * Returns true as soon as modelTags contains every tag of one configured set. With sets
   * [{a,b},{c}], tags {a,b,d} are disabled by the first set, while tags {a,d} match neither set
   * and give false. An empty set in the list disables the action for any tags, and modelTags must
   * be non-null once any tag sets are configured.
   */
  public boolean isDisabledForTags(Set modelTags)
  {
    if( LOGGER.isLoggable(Level.FINEST) )
    {
      LOGGER.finest("CHECKING IF DISABLED FOR: " + modelTags);
    }
    
    if( disableTagSets == null )
    {
      LOGGER.finest("NOT DISABLED -- NO TAGS CONFIGURED");
      return false;
    }
    else
    {
      for( Iterator iterator = disableTagSets.iterator(); 
          iterator.hasNext(); )
      {
        Set tagSet = (Set)iterator.next();
        if( modelTags.containsAll(tagSet) )
        {
          LOGGER.finest("DISABLED");
          return true;
        }
      }
      LOGGER.finest("NOT DISABLED");
      return false;
    }
  }
  
  protected String name;
  protected Set requiredPerms;
  protected Set immutableRequiredPerms;
  protected String delegateActionName;
  protected String primaryModelName;
  protected Map parameters;
  protected List disableTagSets;
}
