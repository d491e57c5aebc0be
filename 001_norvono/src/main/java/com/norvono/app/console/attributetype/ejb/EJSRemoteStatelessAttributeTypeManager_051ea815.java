/*
 * Remote object wrapper for the attribute type manager's seven business methods. Each method gets
 * a per-call EJSDeployedSupport through the helper below and builds a three-element argument array
 * only when the container needs arguments for JACC authorization. It then calls preInvoke with
 * that method's index to obtain the AttributeTypeManagerBean instance and forwards the call with
 * the arguments unchanged. Finally it runs postInvoke with the same index and releases the support
 * object in a nested finally. The exceptions that createAttributeType declares are recorded as
 * checked and rethrown unchanged; any other Throwable is recorded as unchecked and wrapped in a
 * RemoteException.
 */
package com.norvono.app.console.attributetype.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.AttributeTypeKey;
import com.norvono.app.console.attributetype.AttributeTypeKeyInUseException;
import com.norvono.app.console.attributetype.AttributeTypeNameInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * Implements RemoteAttributeTypeManager. Its method indexes follow the order of this file (check
 * 0, get 1, create 2, list 3, delete 4, delete-many 5, update 6), not the order of the interface.
 */
public class EJSRemoteStatelessAttributeTypeManager_051ea815 extends EJSWrapper implements RemoteAttributeTypeManager
{
    

    /** Public constructor, required by the framework*/
    public EJSRemoteStatelessAttributeTypeManager_051ea815()
        throws RemoteException
    {
        super();
    }

    // Helper methods used only by internal container classes.

    /** Helper method, used by container classes only.  Do not use on client.*/
    public EJSDeployedSupport getDeployedSupport()
    {
        // Each business method starts here; the returned object must be passed to
        // putDeployedSupport in that method's finally block.
        return container.getEJSDeployedSupport(this);
    }

    /** Helper method, used by container classes only.  Do not use on client.*/
    public void putDeployedSupport(EJSDeployedSupport context)
    {
        // Called from the innermost finally of every business method, so it runs even when
        // postInvoke fails.
        container.putEJSDeployedSupport(context);
    }

    // Remote interface methods.

    
    public boolean checkAttributeTypeName(UserCredentials arg0, ConfigRevisionKey arg1, String arg2)
        throws NullPointerException, RemoteException
    {
        // The support object is taken before the try, so the finally block can always hand the
        // same instance back.
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        boolean result = false;
        try
        {
            // The arguments are placed in the array in declaration order (credentials, revision
            // key, name), so the authorization check sees them in the bean method's order.
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
            }
            // Index 0 selects checkAttributeTypeName, and the postInvoke call in the finally block
            // repeats it. The bean instance comes from the container, not from a field of this
            // wrapper.
            com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean beanRef = (com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean)
                container.preInvoke(this, 0, s, args);
            result = beanRef.checkAttributeTypeName(arg0, arg1, arg2);
        }
        catch (NullPointerException ex)
        {
           // NullPointerException is a member of the RuntimeException
           // family of exceptions.  Those type of exceptions are always
           // allowed to be thrown from any method.
           s.setUncheckedException(ex);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            // Unchecked bean failures reach the client as a RemoteException carrying the original
            // as its cause.
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The nested try means a failure inside postInvoke cannot skip putDeployedSupport.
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

    
    public AttributeTypeData getAttributeType(UserCredentials arg0, ConfigRevisionKey arg1, AttributeTypeKey arg2)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        AttributeTypeData result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
            }
            // Index 1 selects getAttributeType, matching the postInvoke call below.
            com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean beanRef = (com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean)
                container.preInvoke(this, 1, s, args);
            // The bean's AttributeTypeData is returned to the caller as the bean gives it.
            result = beanRef.getAttributeType(arg0, arg1, arg2);
        }
        catch (NullPointerException ex)
        {
           // NullPointerException is a member of the RuntimeException
           // family of exceptions.  Those type of exceptions are always
           // allowed to be thrown from any method.
           s.setUncheckedException(ex);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 1, s);
            }
            finally
            {
                putDeployedSupport(s);
            }

        }

        return result;
    }

    
    public AttributeTypeKey createAttributeType(UserCredentials arg0, ConfigRevisionKey arg1, AttributeTypeData arg2)
        throws AttributeTypeKeyInUseException, AttributeTypeNameInUseException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        AttributeTypeKey result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
            }
            // Index 2 selects createAttributeType, matching the postInvoke call below.
            com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean beanRef = (com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean)
                container.preInvoke(this, 2, s, args);
            // The key that createAttributeType returns is passed back to the client as the bean
            // gives it.
            result = beanRef.createAttributeType(arg0, arg1, arg2);
        }
        catch (AttributeTypeKeyInUseException ex)
        {
            // An application exception
            s.setCheckedException(ex);
            // The two declared application exceptions are caught before Throwable, so neither is
            // wrapped; the key-in-use case is rethrown unchanged.
            throw ex;
        }
        catch (AttributeTypeNameInUseException ex)
        {
            // An application exception
            s.setCheckedException(ex);
            // The name-in-use case is handled the same way, as a checked exception thrown back to
            // the client.
            throw ex;
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    
    public Map getAttributeTypes(UserCredentials arg0, ConfigRevisionKey arg1, Filter arg2)
        throws NullPointerException, RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        Map result = null;

        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
            }
            // Index 3 selects getAttributeTypes, matching the postInvoke call below.
            com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean beanRef = (com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean)
                container.preInvoke(this, 3, s, args);
            // The raw Map is passed through as the bean gives it; its key and value types are not
            // checked here.
            result = beanRef.getAttributeTypes(arg0, arg1, arg2);
        }
        catch (NullPointerException ex)
        {
           // NullPointerException is a member of the RuntimeException
           // family of exceptions.  Those type of exceptions are always
           // allowed to be thrown from any method.
           s.setUncheckedException(ex);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    
    public void deleteAttributeType(UserCredentials arg0, ConfigRevisionKey arg1, AttributeTypeKey arg2)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
            }
            // Index 4 selects deleteAttributeType. The method returns nothing, so there is no
            // result variable.
            com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean beanRef = (com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean)
                container.preInvoke(this, 4, s, args);
            // Single-key delete; the bean decides what happens for a key that does not exist.
            beanRef.deleteAttributeType(arg0, arg1, arg2);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    }

    
    public void deleteAttributeTypes(UserCredentials arg0, ConfigRevisionKey arg1, Set arg2)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
            }
            // Index 5 selects deleteAttributeTypes, matching the postInvoke call below.
            com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean beanRef = (com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean)
                container.preInvoke(this, 5, s, args);
            // The whole Set of keys goes to the bean in one call rather than through one delete
            // per key.
            beanRef.deleteAttributeTypes(arg0, arg1, arg2);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    }

    
    public void updateAttributeType(UserCredentials arg0, ConfigRevisionKey arg1, AttributeTypeData arg2)
        throws RemoteException
    {
        EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        
        try
        {
            if (container.doesJaccNeedsEJBArguments(this)) {
                args = new Object[3];
                args[0] = arg0;
                args[1] = arg1;
                args[2] = arg2;
            }
            // Index 6 selects updateAttributeType, even though the interface declares it before
            // the two delete methods.
            com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean beanRef = (com.norvono.app.console.attributetype.ejb.AttributeTypeManagerBean)
                container.preInvoke(this, 6, s, args);
            beanRef.updateAttributeType(arg0, arg1, arg2);
        }
        catch (RemoteException ex)
        {
            // A system exception
            s.setUncheckedException(ex);
        }
        catch (Throwable ex)
        {
            // Any other failure is reported to the client as a RemoteException.
            s.setUncheckedException(ex);
            throw new RemoteException ("bean method raised unchecked exception", ex);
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

    }
}
