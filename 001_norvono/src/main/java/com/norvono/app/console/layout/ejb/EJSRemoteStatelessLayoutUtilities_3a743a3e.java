/*
 * Routes each remote call on the layout utilities interface to a pooled LayoutUtilitiesBean
 * instance supplied by the EJB container, following one fixed sequence per method. The sequence is
 * to borrow an EJSDeployedSupport from the container, pack the arguments only when the container's
 * authorization check asks for them, call preInvoke with the method's index to get the bean,
 * delegate, and record any exception on the support object. It then calls postInvoke with the same
 * index and returns the support object in an inner finally. Indices 0 to 9 follow the declaration
 * order of the overloads, and each method must pass the same index to preInvoke and postInvoke.
 */
package com.norvono.app.console.layout.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

/**
 * Declares no fields of its own; the container field used by every method is inherited from
 * EJSWrapper.
 */
public class EJSRemoteStatelessLayoutUtilities_3a743a3e extends EJSWrapper implements com.norvono.app.console.layout.ejb.RemoteLayoutUtilities
{

   //---------------------------------------------------------------------
   //   Methods for EJSDeployedSupport support.
   //---------------------------------------------------------------------

   public EJSRemoteStatelessLayoutUtilities_3a743a3e() throws java.rmi.RemoteException
   {
      // Declares RemoteException because a remote wrapper's construction may fail with one from
      // the superclass.
      super();
   }

/**
 * Asks the container for a per-call support object bound to this wrapper; each caller hands it
 * back through putDeployedSupport once the call has finished.
 */
public com.ibm.ejs.container.EJSDeployedSupport getDeployedSupport()
   {
      return container.getEJSDeployedSupport (this);
   }

public void putDeployedSupport(com.ibm.ejs.container.EJSDeployedSupport s)
   {
      // Called last in every business method, after postInvoke, so the support object is returned
      // even when the call failed.
      container.putEJSDeployedSupport (s);
   }

   //----------------------------------------------------------------------
   //   Implementation of com.norvono.app.console.layout.ejb.RemoteLayoutUtilities
   //----------------------------------------------------------------------
   @Override
public com.norvono.app.console.layout.DynamicTriggerResult executeDynamicTrigger(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.lang.String arg2, java.util.Map arg3) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      // Taken before the try block, so if the container cannot supply one, no preInvoke,
      // postInvoke or putDeployedSupport happens for this call.
      EJSDeployedSupport s = getDeployedSupport();
      // Left null unless the authorization check needs the arguments, which saves allocating an
      // array on every call.
      Object[] params = (Object[]) null;
      com.norvono.app.console.layout.DynamicTriggerResult result = null;

      try{
         // When JACC (the Java Authorization Contract for Containers) needs the arguments to
         // decide access, they are copied in parameter order, so params[0] is always the
         // credentials here.
         if(container.doesJaccNeedsEJBArguments(this)){
            params = new Object[4];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
            params[3] = arg3;
         }
         // Index 0 names this four-argument overload to the container; preInvoke performs its
         // checks and returns the bean instance to call, cast to the bean class.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 0, s, params);
         result = ejb.executeDynamicTrigger(arg0, arg1, arg2, arg3);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         // Recorded on the support object so that postInvoke sees this call as failed.
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         // Anything outside the declared exceptions, runtime errors included, is recorded first
         // and then wrapped, with the cause kept, in a RemoteException, a type remote callers
         // declare.
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         // The nested finally guarantees putDeployedSupport runs even if postInvoke itself throws.
         try
         {
            container.postInvoke(this, 0, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public com.norvono.app.console.layout.DynamicTriggerResult executeDynamicTrigger(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.util.Map arg2) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      com.norvono.app.console.layout.DynamicTriggerResult result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            params = new Object[3];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
         }
         // Index 1 distinguishes this three-argument overload from the four-argument one at index
         // 0, even though both call the same bean method name.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 1, s, params);
         result = ejb.executeDynamicTrigger(arg0, arg1, arg2);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            // Must match the index given to preInvoke above, so the container closes the same
            // method context it opened.
            container.postInvoke(this, 1, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Map getDynamicListOptions(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.lang.String arg2, java.util.Map arg3, java.lang.String arg4, java.lang.String arg5) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Map result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            // Six slots, one per parameter in order, for the six-argument overload at index 2.
            params = new Object[6];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
            params[3] = arg3;
            params[4] = arg4;
            params[5] = arg5;
         }
         // Index 2: the six-argument list-options lookup.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 2, s, params);
         result = ejb.getDynamicListOptions(arg0, arg1, arg2, arg3, arg4, arg5);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 2, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Map getDynamicListOptions(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.util.Map arg2, java.lang.String arg3, java.lang.String arg4) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Map result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            // Five slots for the overload whose Map sits third rather than fourth.
            params = new Object[5];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
            params[3] = arg3;
            params[4] = arg4;
         }
         // Index 3: the five-argument list-options overload, kept apart from index 2 by its own
         // number.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 3, s, params);
         result = ejb.getDynamicListOptions(arg0, arg1, arg2, arg3, arg4);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 3, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Map getSeniorKeyListOptions(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Map result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            // Four slots: credentials followed by three strings.
            params = new Object[4];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
            params[3] = arg3;
         }
         // Index 4: the four-argument senior key lookup.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 4, s, params);
         result = ejb.getSeniorKeyListOptions(arg0, arg1, arg2, arg3);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 4, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Map getSeniorKeyListOptions(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Map result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            params = new Object[5];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
            params[3] = arg3;
            params[4] = arg4;
         }
         // Index 5: the five-argument senior key lookup; its extra trailing string is the only
         // difference from index 4.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 5, s, params);
         result = ejb.getSeniorKeyListOptions(arg0, arg1, arg2, arg3, arg4);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 5, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Map getSubSeniorKeyListOptions(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.lang.Object arg2, java.lang.String arg3, java.lang.String arg4) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Map result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            params = new Object[5];
            params[0] = arg0;
            params[1] = arg1;
            // arg2 is an untyped Object, placed in the array as given, so the authorization check
            // sees whatever type the caller sent.
            params[2] = arg2;
            params[3] = arg3;
            params[4] = arg4;
         }
         // Index 6: the five-argument sub senior key lookup.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 6, s, params);
         result = ejb.getSubSeniorKeyListOptions(arg0, arg1, arg2, arg3, arg4);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 6, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Map getSubSeniorKeyListOptions(com.norvono.app.console.security.UserCredentials arg0, java.lang.String arg1, java.lang.Object arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Map result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            params = new Object[6];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
            params[3] = arg3;
            params[4] = arg4;
            params[5] = arg5;
         }
         // Index 7: the six-argument sub senior key overload.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 7, s, params);
         result = ejb.getSubSeniorKeyListOptions(arg0, arg1, arg2, arg3, arg4, arg5);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 7, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Set checkDynamicListProviderScript(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Set result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            // Unlike the indices before it, this method takes no UserCredentials, so params[0]
            // here is a plain string.
            params = new Object[3];
            params[0] = arg0;
            params[1] = arg1;
            params[2] = arg2;
         }
         // Index 8: the script check for dynamic list providers, which returns a Set instead of a
         // Map.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 8, s, params);
         result = ejb.checkDynamicListProviderScript(arg0, arg1, arg2);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 8, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      return result;
   }

   @Override
public java.util.Set checkDynamicTriggerScript(java.lang.String arg0) throws java.lang.IllegalArgumentException, java.rmi.RemoteException
   {
      EJSDeployedSupport s = getDeployedSupport();
      Object[] params = (Object[]) null;
      java.util.Set result = null;

      try{
         if(container.doesJaccNeedsEJBArguments(this)){
            // A single slot for the one script argument.
            params = new Object[1];
            params[0] = arg0;
         }
         // Index 9, the last and highest index used here: the dynamic trigger script check.
         LayoutUtilitiesBean ejb = (LayoutUtilitiesBean)container.preInvoke(this, 9, s, params);
         result = ejb.checkDynamicTriggerScript(arg0);
      }
      catch(java.lang.IllegalArgumentException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.rmi.RemoteException e)
      {
         s.setUncheckedException(e);
      }
      catch(java.lang.Throwable e)
      {
         s.setUncheckedException(e);
         throw new java.rmi.RemoteException("bean method raised unchecked exception", e);
      }
      finally
      {
         try
         {
            container.postInvoke(this, 9, s);
         }
         finally
         {
            putDeployedSupport(s);
         }
      }
      // Stays null when a declared exception was recorded instead of a result being produced.
      return result;
   }

}
