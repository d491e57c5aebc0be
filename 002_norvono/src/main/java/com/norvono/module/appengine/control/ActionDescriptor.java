package com.norvono.module.appengine.control;

import com.norvono.core.math.IntegerRange;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
* <p>The contract implemented by a <i>descriptor</i> of one application operation.
**/
public interface ActionDescriptor {
  
   /**
   * <p>Get this action's name.
   *
   * @return the action name
   **/
   
   public String getName();
   
   
   /**
   * <p>Get this action's set of required permissions. The set is implemented as an immutable set.
   *
   * @return the set of required permissions (Strings)
   **/
   
   public Set getRequiredPermissions();
   
   
   /**
   * <p>Get the range of required selection multiplicities for this
   * action.
   **/
   
   public IntegerRange getRequiredSelectionMultiplicity();
   
   
   /**
   * <p>Does the execution of this action require changes to model runtime
   * state, or not? Runtime state changes may affect the composition of
   * a model's runtime data, or the structure of a model's descriptor in the case of data dependencies.
   *
   * <p>This method is used to detect cases where the control data or page set
   * must be re-evaluated due to an active change, such as the application of
   * a "new" control action.
   **/

   public boolean isChangeRequired();
   
   
   /**
   * <p>Does the execution of this action require a persistent model object, or not?
   **/

   public boolean isPersistentRecordRequired();
   
   /**
   * <p>Get this action's delegated action name. A delegated action is
   * invoked if this action is not authorized and the delegate action is.
   **/
   
   public String getDelegateActionName();
   
   
   /**
   * <p>Get the name of the primary model affected by this action.
   **/
   
   public String getPrimaryModelName();
   
   
   /**
   * <p>Get this action's parameters.
   **/
   
   public Map getParameters();
   
   
   /**
   * <p>Does this action result in the affected model(s) data being saved?
   * </p>
   * 
   * <p>This action will be prohibited when the application data has been
   * in any way changed.  If it did not, the saved data would not match the
   * application state.
   * </p>
   **/
   
   public boolean isSaveAction();
   
   
   /**
   * <p>Is this action safe to use in the event that changes have been made?
   * This action may change the state of the application world, but may not
   * change the state of the in-memory application, unless the appropriate
   * model(s) are used to keep track of the application memory state.
   * 
   * <p>This state is used to allow certain actions under change conditions
   * that would otherwise be prohibited.
   * </p>
   **/
   
   public boolean isChangeSafe();
   
   
   /**
   * <p>Does this action remove data?  It is up to application code to
   * fulfill this contract, but using it in appropriate circumstances
   * allows common deletion-prevention to pre-evaluate <code>Updatable</code>
   * models more efficiently.
   **/
   
   public boolean isDeleteAction();
   
   
   /**
   * <p>Get the list of sets of disabled model tags. If any model has a
   * set of tags that is exactly contained in one of the list sets then
   * this action will be rendered as disabled.
   **/
   
   public List getDisableModelTagSets();
   
   
   /**
   * <p>Check this action to see if it must be disabled for the
   * specified set of model tags.
   **/
   
   public boolean isDisabledForTags(Set tagSet);

}
