/*
 * Creates client views of the layout utilities bean: create returns the remote interface and
 * create_Local returns the local one, both by asking the EJSHome superclass for a wrapper. When
 * creation fails, each method marks the failure, reports it through createFailure in its finally
 * block, and then lets the exception propagate.
 */
package com.norvono.app.console.layout.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

public class EJSStatelessLayoutUtilitiesHomeBean_3a743a3e extends EJSHome
{
   public EJSStatelessLayoutUtilitiesHomeBean_3a743a3e() throws java.rmi.RemoteException
   {
      super();
   }


   public RemoteLayoutUtilities create() throws javax.ejb.CreateException, java.rmi.RemoteException
   {
      // Never assigned, so createFailure always receives null from this method.
      BeanO beanO = null;
      boolean createFailed = false;
      try
      {
         return (RemoteLayoutUtilities) super.createWrapper(null);
      }
      catch(javax.ejb.CreateException createEx)
      {
         createFailed = true;
         throw createEx;
      }
      catch(java.rmi.RemoteException remoteEx)
      {
         createFailed = true;
         throw remoteEx;
      }
      catch(Throwable t)
      {
         createFailed = true;
         // Throwables outside the declared types are wrapped so callers see a create-related
         // exception.
         throw new CreateFailureException(t);
      }
      finally
      {
         // Runs only on the failure paths; a successful return skips createFailure.
         if (createFailed)
         {
            super.createFailure(beanO);
         }
      }
   }
  

   public LocalLayoutUtilities create_Local() throws javax.ejb.CreateException, java.rmi.RemoteException
   {
      BeanO beanO = null;
      boolean createFailed = false;
      try
      {
         return (LocalLayoutUtilities) super.createWrapper_Local(null);
      }
      catch(javax.ejb.CreateException createEx)
      {
         createFailed = true;
         throw createEx;
      }
      catch(java.rmi.RemoteException remoteEx)
      {
         createFailed = true;
         throw remoteEx;
      }
      catch(Throwable t)
      {
         createFailed = true;
         throw new CreateFailureException(t);
      }
      finally
      {
         if (createFailed)
         {
            super.createFailure(beanO);
         }
      }
   }

}
