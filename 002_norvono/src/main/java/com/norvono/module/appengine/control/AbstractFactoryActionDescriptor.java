package com.norvono.module.appengine.control;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.math.IntegerRange;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
* <p>A <code>FactoryObject</code> implementation of the ActionDescriptor interface.
**/
public class AbstractFactoryActionDescriptor extends AbstractActionDescriptor
       implements ActionDescriptor, FactoryObject, Serializable
{
   // -- Constants
   
   /**
   * Setting map key for the action name.
   **/
   
   public static final String  ACTION_NAME_KEY = "ACTION_NAME";
   
   /**
   * Setting map key for the action's required permissions.
   **/
   
   public static final String  REQUIRED_PERMISSIONS_KEY = "REQUIRED_PERMISSIONS";
   
   /**
   * Setting map key for the action's required selection multiplicity.
   **/
   
   public static final String  REQUIRED_SELECTION_MULTIPLICITY_KEY = "REQUIRED_SELECTION_MULTIPLICITY";
   
   /**
   * Setting map key for the required change flag.
   **/
   
   public static final String  CHANGE_REQUIRED_KEY = "CHANGE_REQUIRED";
   
   /**
   * Setting map key for the persistent record required flag.
   **/
   
   public static final String  PERSISTENT_RECORD_REQUIRED_KEY = "PERSISTENT_RECORD_REQUIRED";
   
   /**
   * Setting map key for the delegated action name.
   **/
   
   public static final String  DELEGATE_ACTION_NAME_KEY = "DELEGATE_ACTION_NAME";
   
   /**
   * Setting map key for the primary model name.
   **/
   
   public static final String  PRIMARY_MODEL_NAME_KEY = "PRIMARY_MODEL_NAME";
   
   /**
   * Setting map key for the action parameter map.
   **/
   
   public static final String  PARAMETERS_KEY = "PARAMETERS";
   
   /**
   * Setting map key for the flag indicating that this action is a 'save' action.
   **/
   
   public static final String SAVE_ACTION_KEY = "SAVE_ACTION";
   
   /**
   * Setting map key for the flag indicating that this action is safe to use when changes have been made.
   **/
   
   public static final String CHANGE_SAFE_KEY = "CHANGE_SAFE";
   
   /**
   * Setting map key for the flag indicating that this action is a 'delete' action.
   **/
   
   public static final String DELETE_ACTION_KEY = "DELETE_ACTION";
   
   /**
   * Setting map key base for the sets of model tags for which this
   * action should be disabled.
   **/
   
   public static final String DISABLE_MODEL_TAGS_KEY_BASE = "DISABLE_MODEL_TAGS_";
   
   /** The class logger instance. **/
   private static final Logger LOGGER = Logger.getLogger(AbstractFactoryActionDescriptor.class.getName());
   
   
   // -- Structural state
   
   /** Flag indicating whether the settings have been bound to this factory object, or not. **/
   protected boolean prepared;
   
   /** Flag indicating whether this factory object has been initialized, or not. **/
   protected boolean initialized;
   
   
   // -- Serializable state
   
   /** The range of valid action selection multiplicities. **/
   protected IntegerRange reqSelectionMultiplicity;
   
   /** Flag indicating whether this action changes data, or not. **/
   protected boolean changeRequired;
   
   /** Flag indicating whether a persistent record is required. **/
   protected boolean persistentRecordRequired;
   
   // -- Transient state
   
   /** Volatile map of settings. **/
   protected transient Map settings;
   
   // -- Action flags
   
   /** Flag indicating that this action may save the data of the affected model(s). **/
   protected boolean saveAction = false;
   
   /** Flag indicating that this action is safe to use when changes have been made. **/
   protected boolean changeSafe = false;
   
   /** Flag indicating that this action removes data. **/
   protected boolean deleteAction = false;
   
   
   /**
   * <p>Create an instance that is neither prepared nor initialized.
   **/
   
   public AbstractFactoryActionDescriptor() {
      prepared = false;
      initialized = false;
   }
   
   
   /**
   * <p>Save the specified initialization parameters, validating them along the way. The
   * following schema is assumed:
   * <ul>
   * <li>Key      : <code>ACTION_NAME</code>
   *     Value    : a String  
   *     Required :
   *     Comments : the action's name
   * <li>Key      : <code>REQUIRED_PERMISSIONS</code>
   *     Value    : a Set      
   *     Required :
   *     Comments : the action's required permissions (Strings)
   * <li>Key      : <code>REQUIRED_SELECTION_MULTIPLICITY</code>
   *     Value    : a IntegerRange   
   *     Required :
   *     Comments : the action's required selection multiplicity
   * <li>Key      : <code>CHANGE_REQUIRED</code>
   *     Value    : a Boolean
   *     Required :
   *     Comments : the flag indicating whether valid model state must change
   * <li>Key      : <code>PERSISTENT_RECORD_REQUIRED</code>
   *     Value    : a Boolean
   *     Required :
   *     Comments : the flag indicating whether a persistent model is required
   *                to perform this action
   * <li>Key      : <code>DELEGATE_ACTION_NAME</code>
   *     Value    : a String
   *     Required :
   *     Comments : the name of the delegate action
   * <li>Key      : <code>PRIMARY_MODEL_NAME</code>
   *     Value    : a String
   *     Required :
   *     Comments : the name of the primary model to affect
   * <li>Key      : <code>PARAMETERS</code>
   *     Value    : a Map
   *     Required :
   *     Comments : an optional set of pass-through parameters
   * <li>Key      : <code>SAVE_ACTION</code>
   *     Value    : a Boolean
   *     Required :
   *     Comments : flag indicating that the affected model(s) data
   *                is to be saved
   * <li>Key      : <code>CHANGE_SAFE</code>
   *     Value    : a Boolean
   *     Required :
   *     Comments : flag indicating that this action is safe to use
   *                when changes have been made to the data but
   *                not to the world
   * <li>Key      : <code>DELETE_ACTION</code>
   *     Value    : a Boolean
   *     Required :
   *     Comments : flag indicating that this action deletes data
   * <li>Key      : <code>DISABLE_MODEL_TAGS_[i]</code>
   *     Value    : a Collection
   *     Required :
   *     Comments : a collection of model tags for which this action
   *                must be disabled, where the [i] index element must
   *                be a contiguous set of integers beginning with 1
   *                and the set of tags are represented as Strings.
   *                If a null tag collection is assigned at a specific
   *                index of the key set, iteration will stop, and any
   *                further sets will be ignored.
   * </ul>
   *
   * <p>The result of this method is the list of linked factory objects discovered in
   * the parameter map. If an error occurs during preparation, an exception will be thrown,
   * preventing factory initialization. A state flag is set as the last step in this method,
   * preventing attempts to prepare this factory object more than once.
   *
   * @param settings the initialization parameter map
   *
   * @return the list of linked factory objects
   *
   * @throws NullPointerException              Thrown if the settings map is null.
   * @throws AlreadyPreparedException          Thrown if this object is already prepared.
   * @throws AlreadyInitializedException       Never thrown.
   * @throws IllegalSettingsException          Thrown if a set of invalid settings is detected.
   **/

   public List factoryPrepare(Map settings)
      throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException
   {
      Object value = null;
      Iterator iter;
      
      // Protect against repeated preparation.
      if (prepared) {
         throw new AlreadyPreparedException("The settings have already been bound.");
      }
      
      // The resultant list of linked factory objects.
      List linkedFactoryObjects = new LinkedList();
      
      // Check all the parameters.
      try {
         value = settings.get(ACTION_NAME_KEY);
         name = (String) value;
         if ((name == null) || (name.equals(""))) {
            throw new IllegalSettingsException("An action name must be specified: " + name);
         }
         
         // Process the required permissions.
         value = settings.get(REQUIRED_PERMISSIONS_KEY);
         if (value != null) {
            requiredPerms = (Set) value;
            immutableRequiredPerms = Collections.unmodifiableSet(requiredPerms);
            
            iter = requiredPerms.iterator();
            Object perm;
            while (iter.hasNext()) {
               perm = iter.next();
               if ((perm == null) || (! (perm instanceof String))) {
                  throw new IllegalSettingsException("All permissions must be non-null, non-empty strings: " + perm);
               }
            }
         }
         
         // Process the required multiplicity.
         value = settings.get(REQUIRED_SELECTION_MULTIPLICITY_KEY);
         if (value != null) {
            reqSelectionMultiplicity = (IntegerRange) value;
         }
         
         // Process the required change flag.
         changeRequired = false;
         value = settings.get(CHANGE_REQUIRED_KEY);
         if (value != null) {
            changeRequired = (Boolean) value;
         }
         
         // Process the persistent record flag.
         persistentRecordRequired = false;
         value = settings.get(PERSISTENT_RECORD_REQUIRED_KEY);
         if (value != null) {
            persistentRecordRequired = (Boolean) value;
         }
         
         // Process the primary model name.
         value = settings.get(PRIMARY_MODEL_NAME_KEY);
         if (value != null) {
            primaryModelName = (String) value;
         }
         
         // Process the delegate action name.
         value = settings.get(DELEGATE_ACTION_NAME_KEY);
         delegateActionName = (String) value;
         if ((delegateActionName != null) && (delegateActionName.equals(""))) {
            throw new IllegalSettingsException("The delegate action name may be null, but not empty.");
         }
         
         // Process the parameter map.
         value = settings.get(PARAMETERS_KEY);
         FactoryObjectUtilities.discoverLinks(linkedFactoryObjects,
                  PARAMETERS_KEY, (Map) value,
                  true, false, true, String.class, null);
         
         // Process the save action flag.
         value = settings.get(SAVE_ACTION_KEY);
         if (value != null) {
            saveAction = ((Boolean) value).booleanValue();
            changeSafe = saveAction;
         }
         
         // Process the change safe flag.
         value = settings.get(CHANGE_SAFE_KEY);
         if (value != null) {
            changeSafe = ((Boolean) value).booleanValue();
         }
         
         // Check for save without change-safe.
         if ((saveAction) && (! changeSafe)) {
            throw new IllegalSettingsException("A save action must always be \"change-safe\".  " +
                     "saveAction=[ " + saveAction + " ], changeSafe=[ " + changeSafe + " ]");
         }
         
         // Process the delete action flag.
         value = settings.get(DELETE_ACTION_KEY);
         if (value != null) {
            deleteAction = ((Boolean) value).booleanValue();
         }
         
         // Process the sets of model tags for which this action should be disabled.
         for (int index=1; ; index++) {
            String keyName = DISABLE_MODEL_TAGS_KEY_BASE + index;
            // The entry is not required; a missing or null entry ends the iteration.
            value = FactoryObjectUtilities.getValue(settings, keyName, false, Collection.class);
            if (value != null) {
               Set tagSet = FactoryObjectUtilities.resolveSet((Collection) value, keyName, false, String.class);
               if (disableTagSets == null) {
                  disableTagSets = new LinkedList();
               }
               tagSet = Collections.unmodifiableSet(tagSet);
               if (LOGGER.isLoggable(Level.FINEST)) {
                  LOGGER.finest("DISABLE TAG SET: " + tagSet);
               }
               disableTagSets.add(tagSet);
            } else {
               if (LOGGER.isLoggable(Level.FINE)) {
                  LOGGER.fine("NO SETTING FOUND FOR: " + keyName);
               }
               break;
            }
         }
         
      }
      catch (ClassCastException cce) {
         throw new IllegalSettingsException("An initialization setting is of the wrong type: " + value +
                  ", class=" + value.getClass().getName(), cce);
      }
         
      // Save the settings and set the state flag.
      this.settings = settings;
      prepared = true;
      
      // Return the list of linked factory objects.
      return linkedFactoryObjects;
      
   }
   
   
   /**
   * <p>Resolve the transient state of the factory object.
   *
   * @return the number of errors resulting from this initialization operation
   *         (which is always 0)
   *
   * @throws NeverPreparedException            Thrown if the settings have not been bound.
   * @throws AlreadyInitializedException       Never thrown.
   * @throws IllegalSettingsException          Thrown if any resolved transient state is invalid.
   **/
   
   public int factoryInitialize()
      throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException
   {
      
      // Initialization requires prior preparation.
      if (! prepared) {
         throw new NeverPreparedException("The factory object settings have not yet been bound.");
      }
      
      if (initialized) {
         return 0;
      }
      
      // Resolve the parameters.
      parameters =
            FactoryObjectUtilities.resolveMap((Map) settings.get("PARAMETERS"), "PARAMETERS", String.class, null);
      if (parameters == null) {
         parameters = Collections.EMPTY_MAP;
      } else {
         parameters = Collections.unmodifiableMap(parameters);
      }
      
      // No longer needed.
      settings = null;
      initialized = true;
      return 0;
      
   }
   
   
   /**
   * <p>Get the range of required selection multiplicities for this action.
   **/
   
   public IntegerRange getRequiredSelectionMultiplicity() { return reqSelectionMultiplicity; }
   
   
   /**
   * <p>Does this action require or cause data updates?
   **/

   public boolean isChangeRequired() { return changeRequired; }
   
   
   /**
   * <p>Does this action require a persistent model instance?
   **/

   public boolean isPersistentRecordRequired() { return persistentRecordRequired; }
   
   
   /**
   * <p>Is this action a 'save' action?
   **/

   public boolean isSaveAction() { return saveAction; }
   
   /**
   * <p>Is this action safe to use when changes have been made?
   **/
   
   public boolean isChangeSafe() { return changeSafe; }

   
   /**
   * <p>Is this action a 'delete' action?
   **/
   
   public boolean isDeleteAction() { return deleteAction; }

}
