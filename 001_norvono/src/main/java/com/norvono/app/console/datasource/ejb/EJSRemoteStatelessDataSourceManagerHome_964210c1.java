/*
 * Forwards remote home calls to an EJSStatelessDataSourceManagerHomeBean_964210c1 obtained from
 * the container. These calls create a manager, fetch the metadata and home handle, and remove by
 * key or by handle. Each method borrows an EJSDeployedSupport and passes a method index from 0 to
 * 4 to preInvoke. It then calls the bean and runs postInvoke with the same index, returning the
 * support object in nested finally blocks. Declared CreateException and RemoveException are
 * recorded as checked and rethrown. Any other Throwable is recorded and wrapped in a
 * RemoteException.
 */
package com.norvono.app.console.datasource.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public class EJSRemoteStatelessDataSourceManagerHome_964210c1 extends EJSWrapper implements RemoteDataSourceManagerHome {

public EJSRemoteStatelessDataSourceManagerHome_964210c1() throws java.rmi.RemoteException
 {
   super();
 }

  /**
   * This exposes the container's borrow step to callers of this wrapper; a borrowed object should
   * go back through putDeployedSupport, as every method below does with s.
   */
  public EJSDeployedSupport getDeployedSupport() {
     return container.getEJSDeployedSupport(this);
  }
  public void putDeployedSupport(EJSDeployedSupport d) {
     container.putEJSDeployedSupport(d);
  }

public RemoteDataSourceManager create()   throws CreateException, java.rmi.RemoteException
 {

   EJSDeployedSupport s = container.getEJSDeployedSupport(this);

   Object[] parameters = null;

   // Stays null when a RemoteException is recorded below, because that catch does not rethrow
   // unless setUncheckedException itself throws.
   RemoteDataSourceManager result = null;
   try {
      // create takes no arguments, so JACC receives an empty array here rather than null.
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {} ;
      result = ((EJSStatelessDataSourceManagerHomeBean_964210c1)container.preInvoke(this, 0, s, parameters)).create();
   } catch (CreateException ex){
      s.setCheckedException(ex);
      throw ex;
   } catch (java.rmi.RemoteException ex){
      s.setUncheckedException(ex);
   } catch (java.lang.Throwable ex){
      s.setUncheckedException(ex);
      // Unchecked failures are wrapped so remote callers always see a RemoteException, with the
      // original throwable kept as its cause.
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
   } finally {
      try {
         // A failure from postInvoke is not caught here; it propagates after the inner finally has
         // returned s to the container.
         container.postInvoke(this, 0, s);
      } finally {
         container.putEJSDeployedSupport(s);
      }
   }
   return result;
}

public EJBMetaData getEJBMetaData()   throws java.rmi.RemoteException
 {

   EJSDeployedSupport s = container.getEJSDeployedSupport(this);

   Object[] parameters = null;

   EJBMetaData result = null;
   try {
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {} ;
      // Index 1 for the metadata call, matched by postInvoke below.
      result = ((EJSStatelessDataSourceManagerHomeBean_964210c1)container.preInvoke(this, 1, s, parameters)).getEJBMetaData();
   } catch (java.rmi.RemoteException ex){
      s.setUncheckedException(ex);
   } catch (java.lang.Throwable ex){
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
   } finally {
      try {
         container.postInvoke(this, 1, s);
      } finally {
         container.putEJSDeployedSupport(s);
      }
   }
   return result;
}

public HomeHandle getHomeHandle()   throws java.rmi.RemoteException
 {

   EJSDeployedSupport s = container.getEJSDeployedSupport(this);

   Object[] parameters = null;

   HomeHandle result = null;
   try {
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {} ;
      result = ((EJSStatelessDataSourceManagerHomeBean_964210c1)container.preInvoke(this, 2, s, parameters)).getHomeHandle();
   } catch (java.rmi.RemoteException ex){
      s.setUncheckedException(ex);
   } catch (java.lang.Throwable ex){
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
   } finally {
      try {
         container.postInvoke(this, 2, s);
      } finally {
         container.putEJSDeployedSupport(s);
      }
   }
   return result;
}

public void remove(Object primaryKey)   throws java.rmi.RemoteException, RemoveException
 {

   EJSDeployedSupport s = container.getEJSDeployedSupport(this);

   Object[] parameters = null;

   try {
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {primaryKey} ;
      ((EJSStatelessDataSourceManagerHomeBean_964210c1)container.preInvoke(this, 3, s, parameters)).remove(primaryKey);
   } catch (java.rmi.RemoteException ex){
      s.setUncheckedException(ex);
   } catch (RemoveException ex){
      s.setCheckedException(ex);
      throw ex;
   } catch (java.lang.Throwable ex){
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
   } finally {
      try {
         container.postInvoke(this, 3, s);
      } finally {
         container.putEJSDeployedSupport(s);
      }
   }
}

/**
 * Same flow as remove(Object) but under index 4, passing an EJB Handle to the bean instead of a
 * primary key.
 */
public void remove(Handle h)   throws java.rmi.RemoteException, RemoveException
 {

   EJSDeployedSupport s = container.getEJSDeployedSupport(this);

   Object[] parameters = null;

   try {
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {h} ;
      ((EJSStatelessDataSourceManagerHomeBean_964210c1)container.preInvoke(this, 4, s, parameters)).remove(h);
   } catch (java.rmi.RemoteException ex){
      s.setUncheckedException(ex);
   } catch (RemoveException ex){
      s.setCheckedException(ex);
      throw ex;
   } catch (java.lang.Throwable ex){
      s.setUncheckedException(ex);
      throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
   } finally {
      try {
         container.postInvoke(this, 4, s);
      } finally {
         container.putEJSDeployedSupport(s);
      }
   }
}


}
