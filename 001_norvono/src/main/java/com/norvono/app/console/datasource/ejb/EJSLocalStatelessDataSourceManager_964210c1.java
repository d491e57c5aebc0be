/*
 * Routes each local data-source call through the EJB container to a DataSourceManagerBean instance
 * and back. Every method follows the same sequence. It borrows an EJSDeployedSupport, then calls
 * preInvoke with a fixed method index to get the bean and invokes the bean method of the same
 * name. In finally it calls postInvoke with that same index and hands the support object back with
 * putEJSDeployedSupport. Checked exceptions declared by the interface are recorded and rethrown.
 * Every other failure is passed to setUncheckedLocalException.
 */
package com.norvono.app.console.datasource.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.datasource.DataSourceData;
import com.norvono.app.console.datasource.DataSourceKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

/**
 * The inherited container field is the only shared state these methods touch. Each call keeps its
 * own EJSDeployedSupport in a local variable, so concurrent calls do not share per-call state
 * here.
 */
public class EJSLocalStatelessDataSourceManager_964210c1 extends EJSLocalWrapper implements LocalDataSourceManager {

public EJSLocalStatelessDataSourceManager_964210c1() { 
}

public boolean checkDataSource(UserCredentials uc, ConfigRevisionKey revisionKey, DataSourceKey key)  throws  java.lang.NullPointerException {
  // This default is what the caller gets if a failure is recorded and control leaves the catch
  // normally, so a failed check reads as false.
  boolean result = false;
  // Borrowed here and handed back in the innermost finally, so it returns to the container whether
  // the bean call fails, postInvoke fails, or neither does.
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      // The argument array is built only when the container reports that JACC authorization needs
      // the EJB arguments; otherwise preInvoke gets null and no array is allocated.
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, key} ;
    // preInvoke with index 0 returns the bean instance to call, and the cast relies on the
    // container serving a DataSourceManagerBean for this wrapper.
    result = ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 0, s, parameters)).checkDataSource(uc, revisionKey, key);
  } catch (java.lang.NullPointerException ex) {
    // NullPointerException gets exactly the same handling as the Throwable catch below.
    s.setUncheckedLocalException(ex);
  }
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      // postInvoke runs on success and on failure with the same index 0 as preInvoke, and s
      // carries any exception recorded above.
      container.postInvoke(this, 0, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      // The nested finally returns the support object even when postInvoke throws, so a failing
      // postInvoke cannot leak it.
      container.putEJSDeployedSupport(s);
    }
  }
  return result;
}

public boolean checkDataSourceCode(UserCredentials uc, ConfigRevisionKey revisionKey, String dataSourceCode)  throws  java.lang.NullPointerException {
  boolean result = false;
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, dataSourceCode} ;
    // Index 1 identifies this method to the container, and postInvoke below must receive the same
    // value.
    result = ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 1, s, parameters)).checkDataSourceCode(uc, revisionKey, dataSourceCode);
  } catch (java.lang.NullPointerException ex) {
    s.setUncheckedLocalException(ex);
  }
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 1, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
  return result;
}

public DataSourceData getDataSource(UserCredentials uc, ConfigRevisionKey revisionKey, DataSourceKey key)  throws  java.lang.NullPointerException {
  // Stays null if the bean call fails and control returns from a catch.
  DataSourceData result = null;
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, key} ;
    // Index 2 is used for both preInvoke and postInvoke in this method.
    result = ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 2, s, parameters)).getDataSource(uc, revisionKey, key);
  } catch (java.lang.NullPointerException ex) {
    s.setUncheckedLocalException(ex);
  }
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 2, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
  return result;
}

public DataSourceKey createDataSource(UserCredentials uc, ConfigRevisionKey revisionKey, DataSourceData data)   throws com.norvono.app.console.datasource.DataSourceKeyInUseException, com.norvono.app.console.datasource.DataSourceCodeInUseException{
  DataSourceKey result = null;
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, data} ;
    result = ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 3, s, parameters)).createDataSource(uc, revisionKey, data);
  } catch (com.norvono.app.console.datasource.DataSourceKeyInUseException ex) {
     // Both declared exceptions are recorded as checked and rethrown unchanged, so callers can
     // catch them as application errors. The finally still runs postInvoke and returns s before
     // they leave the method.
     s.setCheckedException(ex);
     throw ex;
  }
  catch (com.norvono.app.console.datasource.DataSourceCodeInUseException ex) {
     s.setCheckedException(ex);
     throw ex;
  }
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 3, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
  // Null here means either the bean returned null or an undeclared failure was recorded and
  // control came back from the catch.
  return result;
}

public int getMaximumDataSourceID(UserCredentials uc, ConfigRevisionKey revisionKey)  {
  // This method declares no checked exceptions, so 0 is the value seen after a recorded failure
  // that does not throw.
  int result = 0;
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey} ;
    result = ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 4, s, parameters)).getMaximumDataSourceID(uc, revisionKey);
  } 
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 4, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
  return result;
}

/**
 * Index 9. A failed call yields null.
 */
public Integer checkRoleCode(UserCredentials uc, ConfigRevisionKey revisionKey, int roleID)  throws  java.lang.NullPointerException {
  Integer result = null;
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, new Integer(roleID)} ;
    result = ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 9, s, parameters)).checkRoleCode(uc, revisionKey, roleID);
  } 
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 9, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
  return result;
}

public Map getDataSources(UserCredentials uc, ConfigRevisionKey revisionKey, Filter filter)  throws  java.lang.NullPointerException{
  Map result = null;
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, filter} ;
    // Index 5. The Map from the bean is handed to the caller as is, and this wrapper neither
    // copies nor inspects it.
    result = ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 5, s, parameters)).getDataSources(uc, revisionKey, filter);
  } catch (java.lang.NullPointerException ex) {
    s.setUncheckedLocalException(ex);
  }
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 5, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
  return result;
}

/**
 * With no result to default, a failure recorded below reaches the caller only through what
 * setUncheckedLocalException does.
 */
public void deleteDataSource(UserCredentials uc, ConfigRevisionKey revisionKey, DataSourceKey key)  {
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, key} ;
    ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 6, s, parameters)).deleteDataSource(uc, revisionKey, key);
  } 
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 6, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
}

/**
 * The whole Set is forwarded in one bean call under index 7, so every key is handled inside a
 * single preInvoke/postInvoke pair.
 */
public void deleteDataSources(UserCredentials uc, ConfigRevisionKey revisionKey, Set keys)  {
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, keys} ;
    ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 7, s, parameters)).deleteDataSources(uc, revisionKey, keys);
  } 
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 7, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
}

/**
 * Index 8. Each of the ten methods in this class uses a different index from 0 to 9, and each
 * passes the same index to preInvoke and postInvoke.
 */
public void updateDataSource(UserCredentials uc, ConfigRevisionKey revisionKey, DataSourceData data)  {
  EJSDeployedSupport s = container.getEJSDeployedSupport(this);
  try { 

      Object[] parameters = null;
      if (container.doesJaccNeedsEJBArguments(this))
           parameters = new Object[] {uc, revisionKey, data} ;
    ((com.norvono.app.console.datasource.ejb.DataSourceManagerBean)container.preInvoke(this, 8, s, parameters)).updateDataSource(uc, revisionKey, data);
  } 
  catch (java.rmi.RemoteException ex){
    s.setUncheckedLocalException(ex);
  }
  catch (java.lang.Throwable ex){
    s.setUncheckedLocalException(ex);
  }
  finally {
    try {
      container.postInvoke(this, 8, s);
    } catch (java.rmi.RemoteException ex){
     s.setUncheckedLocalException(ex);
    } finally {
      container.putEJSDeployedSupport(s);
    }
  }
}

}
