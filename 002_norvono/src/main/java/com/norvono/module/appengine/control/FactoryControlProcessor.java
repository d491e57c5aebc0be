package com.norvono.module.appengine.control;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.util.Freezable;
import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.page.ProcessingException;

import java.security.Principal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

/**
* <p>An instance of <code>ControlProcessor</code> that gets its <code>ControlDescriptor</code>
* instance from the {@link ObjectFactory} using a lookup type of <code>CONTROL_DESCRIPTOR</code>
* and an instance name obtained from the setting map using the key <code>CONTROL_DESCRIPTOR_NAME</code>.
**/

public class FactoryControlProcessor extends AbstractControlProcessor implements FactoryObject {
  
   // -- Lookup type
   
   /**
   * <p>The control descriptor lookup type used by this implementation.
   **/
   
   public static final String  CONTROL_DESCRIPTOR_TYPE = "CONTROL_DESCRIPTOR";
   
   
   // -- Settings map key
   
   /**
   * <p>The key in the input map used to store the control descriptor instance name.
   *
   * <p>This setting is required.
   **/
   
   public static final String  CONTROL_DESCRIPTOR_NAME_KEY = "CONTROL_DESCRIPTOR_NAME";
   
   
   // -- State
   
   /** Flag indicating whether this factory object has been initialized, or not. **/
   
   private boolean initialized;
   
   
   /** The name of the control descriptor belonging to this processor. **/
   
   private String  descriptorName;
   
   
   /**
   * <p>Create a default instance, which will be logically invalid until
   * initialization completes.
   **/
   
   public FactoryControlProcessor() {
      initialized = false;
   }
   
   
   /**
   * <p>Grab out the control descriptor name.
   *
   * @param settings only the <code>CONTROL_DESCRIPTOR_NAME</code>
   *                       property should be defined
   *
   * @return an empty list
   *
   * @throws NullPointerException        unlikely
   * @throws AlreadyPreparedException    Thrown if the settings are already bound.
   * @throws AlreadyInitializedException Never thrown.
   * @throws IllegalSettingsException    The specified collection of settings
   *                                     does not match the preparation schema.
   **/
   
   public List factoryPrepare(Map settings)
       throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException
   {
      
      Object value = null;
      
      if (initialized) {
         throw new AlreadyPreparedException("The settings have already been bound.");
      }
      
      try {
         value = settings.get(CONTROL_DESCRIPTOR_NAME_KEY);
         if (value == null) {
            throw new IllegalSettingsException("The control descriptor name must be specified.");
         }
         descriptorName = (String) value;
      } catch (ClassCastException cce) {
         throw new IllegalSettingsException("The specified control descriptor name is of the wrong type: " + value +
                  ", class=" + value.getClass(), cce);
      }
      
      initialized = true;
      return Collections.EMPTY_LIST;
      
   }
   
   
   /**
   * <p>Do nothing.
   *
   * @throws NeverPreparedException            Thrown if the settings have not been bound.
   * @throws AlreadyInitializedException       Never thrown.
   * @throws IllegalSettingsException          Thrown never
   **/
   
   public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
      
      if (! initialized) {
         throw new NeverPreparedException("The factory object settings have not yet been bound.");
      }
      
      return 0;
      
   }
   
   
   // -- ControlProcessor implementation
   
   /**
   * <p>Obtain the current control state from the application environment.
   **/
   
   public ControlDescriptor process(ProcessContext context, ModelDescriptor modelDescriptor)
         throws ProcessingException
   {
      
      try {
         
         // Get the control descriptor instance with the appropriate name.
         AbstractControlDescriptor controlDescriptor = (AbstractControlDescriptor)
               ObjectFactory.getFactoryObject(CONTROL_DESCRIPTOR_TYPE, descriptorName, AbstractControlDescriptor.class);
         
         // Set the authorization and delegation state of each action of each action set.
         doActionAuthorizations(context.getSubject(), controlDescriptor);
         
         // Freeze the descriptor if it supports freezing.
         if (controlDescriptor instanceof Freezable) {
            controlDescriptor.freeze();
         }
         
         return controlDescriptor;
         
      }
      catch (Exception exc) {
         throw new ProcessingException("An error occurred during control processing: " + exc, exc);
      }
      
   }
   
   
   /**
   * <p>Determine the authorization and delegation state of each Action based on the
   * specified subject.
   **/
   
   protected void doActionAuthorizations(Subject subject, AbstractControlDescriptor controlDescriptor) {
      
      // Create a view of the subject as a set of principal names. A null subject
      // marks all authorizations positive.
      Set namedPrincipals = new HashSet();
      if (subject != null) {
         Set principals = subject.getPrincipals();
         Iterator iter = principals.iterator();
         while (iter.hasNext()) {
            namedPrincipals.add(((Principal) iter.next()).getName());
         }
      }
      
      // Determine the authorization state of each ActionDescriptor.
      Set actionSetNames = controlDescriptor.getActionSetNames();
      Iterator iterator = actionSetNames.iterator();
      while (iterator.hasNext()) {
         String actionSetName = (String) iterator.next();
         Map actionSet = controlDescriptor.getActionSet(actionSetName);
         Set entrySet = actionSet.entrySet();
         Iterator iter = entrySet.iterator();
         while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String actionName = (String) entry.getKey();
            ActionDescriptor descriptor = (ActionDescriptor) entry.getValue();
            controlDescriptor.setAuthorized(actionSetName, actionName,
                  ((subject == null) || (namedPrincipals.containsAll(descriptor.getRequiredPermissions()))));
         }
      }
      
      // Determine the delegation state of each ActionDescriptor.
      iterator = actionSetNames.iterator();
      while (iterator.hasNext()) {
         String actionSetName = (String) iterator.next();
         Map actionSet = controlDescriptor.getActionSet(actionSetName);
         Set entrySet = actionSet.entrySet();
         Iterator iter = entrySet.iterator();
         while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String actionName = (String) entry.getKey();
            ActionDescriptor descriptor = (ActionDescriptor) entry.getValue();
            controlDescriptor.setDelegated(actionSetName, actionName,
                  checkDelegated(actionSetName, descriptor, controlDescriptor));
         }
      }
   }
   
   
   /**
   * <p>Check an ActionDescriptor instance for delegation. The delegate action must exist
   * within the specified action set and must be authorized.
   **/
   
   private boolean checkDelegated(String actionSetName, ActionDescriptor descriptor, ControlDescriptor controlDescriptor) {
      
      String delegateActionName = descriptor.getDelegateActionName();
      if (delegateActionName != null) {
         Map actionSet = controlDescriptor.getActionSet(actionSetName);
         ActionDescriptor delegateAction = (ActionDescriptor) actionSet.get(delegateActionName);
         if (delegateAction == null) {
            return false;
         }
         return controlDescriptor.isAuthorized(actionSetName, delegateAction.getName());
      } else {
         return false;
      }
   }

}
