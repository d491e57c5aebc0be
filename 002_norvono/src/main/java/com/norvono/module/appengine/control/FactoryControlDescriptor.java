package com.norvono.module.appengine.control;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
* <p>An implementation of the {@link com.norvono.core.factory.FactoryObject} interface
* that looks up all of its {@link ActionDescriptor} children.
**/

public class FactoryControlDescriptor extends AbstractControlDescriptor implements FactoryObject {
   
   // -- Settings map keys
   
   /**
   * <p>The key used to request the set of action-set names. This set controls which keys
   * of the control factory parameter settings map will be used for looking up factory
   * objects.
   **/
   
   public  static final String  ACTION_SET_NAMES_KEY = "ACTION_SET_NAMES";
   
   /**
   * <p>The base key used to request a collection describing an action set in the
   * factory object initialization map.
   **/
   
   public  static final String  ACTION_SET_KEY_BASE  = "ACTION_SET_";
   
   
   // -- State
   
   /** Flag indicating whether this factory object has been initialized, or not. **/
   private boolean initialized;
   
   
   /** Flag indicating whether the initialization settings have been bound to this
   * factory object, or not.
   **/
   
   private boolean prepared;
   
   
   /** Volatile map of settings. **/
   
   private transient Map settings = null;
   
   
   /**
   * <p>Create an instance of this factory control descriptor. Factory initialization lookups are
   * only required for the {@link ActionDescriptor} property. The {@link
   * #factoryPrepare} method performs additional input data processing in the form
   * of {@link FactoryObjectUtilities#discoverLinks} calls.
   **/
   
   public FactoryControlDescriptor() {
      initialized = false;
      prepared = false;
   }
   
   
   /**
   * <p>Save the specified initialization parameters, validating them along the way. The
   * following schema is assumed:
   * <ul>
   * <li>Key      : <code>ACTION_SET_NAMES</code>
   *     Value    : a Set of String names
   *     Comments : the set of action-set names
   * <li>Key      : <code>ACTION_SET_[name]</code>
   *     Value    : a Collection of {@link ActionDescriptor} instances
   *     Comments : where the set name is the value contained by the ACTION_SET_NAMES
   *                set; note that the names are case-sensitive
   * </ul>
   *
   * @param settings use one of the mapping indexes defined within this interface
   *
   * @return a list of 0 or more linked factory objects
   *
   * @throws NullPointerException        unlikely
   * @throws AlreadyPreparedException    Thrown if the settings are already bound.
   * @throws AlreadyInitializedException Never thrown.
   * @throws IllegalSettingsException    The specified settings do not match the preparation schema.
   **/
   
   public List factoryPrepare(Map settings)
       throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException
   {
      
      List linkedFactoryObjects = new LinkedList();
      
      if (prepared) {
         throw new AlreadyPreparedException("The settings have already been bound.");
      }
      
      // Get the set of action-set names; the entry is optional.
      Set viewNames = (Set) FactoryObjectUtilities.getValue(settings, ACTION_SET_NAMES_KEY, false, Set.class);
      
      // Check to see if the property is even there. If not, we're done.
      if (viewNames != null) {
         
         // Process each action-set name, looking up the property map entry for each. A name that
         // is not a String causes a ClassCastException, reported as illegal settings.
         Iterator iter = viewNames.iterator();
         String name;
         Collection actionSetValue;
         while (iter.hasNext()) {
            try {
               name = (String) iter.next();
            } catch (ClassCastException cce) {
               throw new IllegalSettingsException("The " + ACTION_SET_NAMES_KEY + 
                        " parameter must have only String elements.");
            }
            actionSetValue = (Collection) FactoryObjectUtilities.getValue(settings,
                     ACTION_SET_KEY_BASE + name, false, Collection.class);
            FactoryObjectUtilities.discoverLinks(linkedFactoryObjects,
                     ACTION_SET_KEY_BASE + name, actionSetValue,
                     true, false, false);
         }
         
      }
      
      // Save the settings for initialization.
      this.settings = settings;
      prepared = true;
      
      return linkedFactoryObjects;
      
   }
   
   
   /**
   * <p>Resolve the action sets from the bound settings.
   *
   * @throws NeverPreparedException            Thrown if the settings have not been bound.
   * @throws AlreadyInitializedException       Never thrown.
   * @throws IllegalSettingsException          Thrown if any resolved transient state is invalid.
   **/
   
   public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
      
      if (! prepared) {
         throw new NeverPreparedException("The factory object settings have not yet been bound.");
      }
      
      if (initialized) {
         return 0;
      }
      
      // Get the set of action-set names.
      Set actionSetNames = (Set) FactoryObjectUtilities.getValue(settings, ACTION_SET_NAMES_KEY, false, Set.class);
      
      if (actionSetNames != null) {
         
         Map actionSets = new LinkedHashMap();
         Map actions;
         Collection actionsCollection;
         Iterator iter, jter;
         String actionSetName;
         ActionDescriptor actionDescriptor;
         iter = actionSetNames.iterator();
         while (iter.hasNext()) {
            
            actionSetName = (String) iter.next();
            
            // Get the collection of action descriptors for the current set. It may be null,
            // in which case an empty set is used.
            actionsCollection = (Collection) FactoryObjectUtilities.getValue(settings,
                     ACTION_SET_KEY_BASE + actionSetName,
                     false, Collection.class);
            actionsCollection = FactoryObjectUtilities.resolveCollection(actionsCollection,
                     ACTION_SET_KEY_BASE + actionSetName, ActionDescriptor.class);
            if (actionsCollection == null) {
               actionsCollection = Collections.EMPTY_SET;
            }
            
            // Iterate over the actions, adding them to a local map.
            actions = new LinkedHashMap();
            jter = actionsCollection.iterator();
            while (jter.hasNext()) {
               actionDescriptor = (ActionDescriptor) jter.next();
               actions.put(actionDescriptor.getName(), actionDescriptor);
            }
            
            // Add this set of actions into the resultant map.
            actionSets.put(actionSetName, actions);
            
         }
         
         // Set the action sets for the parent ControlDescriptor.
         setActionSets(actionSets);
         
      }
      
      settings = null;
      initialized = true;
      return 0;
      
   }
   
}
