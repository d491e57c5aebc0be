/*
 * Remote view of the Utilities bean. Its encrypt method places UtilitiesBean.encrypt between
 * preInvoke and postInvoke at index 0. Any non-remote Throwable is recorded on the support object
 * and then converted into a RemoteException. The support object is obtained and returned through
 * getDeployedSupport and putDeployedSupport, which delegate to the container.
 */
package com.norvono.app.console.test.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;

import java.rmi.RemoteException;

public class EJSRemoteStatelessUtilities_08128f4d extends EJSWrapper implements com.norvono.app.console.test.ejb.RemoteUtilities
{

    public EJSRemoteStatelessUtilities_08128f4d() throws RemoteException
    {
        super();
    }

    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }

    public void putDeployedSupport(EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }


    public java.lang.String encrypt(java.lang.String txt) throws RemoteException
    {
        com.ibm.ejs.container.EJSDeployedSupport s = getDeployedSupport();
        Object[] args = null;
        java.lang.String result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new java.lang.Object[1];
                args[0] = txt;
            }

            // encrypt is the only business method, so it takes index 0, and postInvoke repeats
            // that index.
            com.norvono.app.console.test.ejb.UtilitiesBean beanRef = (com.norvono.app.console.test.ejb.UtilitiesBean)container.preInvoke(this, 0, s, args);

            result = beanRef.encrypt(txt);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedException(ex);
            throw new RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            try
            {
                // A failure here is not caught, but the finally below still returns s.
                container.postInvoke(this, 0, s);
            }

            finally
            {
                putDeployedSupport(s);
            }
        }

        return result;
    }

}
