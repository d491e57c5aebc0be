/*
 * Local view of the Utilities bean with one business method, encrypt. The method places the call
 * to UtilitiesBean.encrypt between container.preInvoke and postInvoke at method index 0. Any
 * Throwable is recorded on the EJSDeployedSupport with setUncheckedLocalException, and the
 * innermost finally returns the support object to the container.
 */
package com.norvono.app.console.test.ejb;

import com.ibm.ejs.container.EJSLocalWrapper;

import java.rmi.RemoteException;

public class EJSLocalStatelessUtilities_08128f4d extends EJSLocalWrapper implements com.norvono.app.console.test.ejb.LocaUtilities
{


    public java.lang.String encrypt(java.lang.String txt)
    {
        com.ibm.ejs.container.EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        
        java.lang.String result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                args = new java.lang.Object[1];
                args[0] = txt;
            }

            com.norvono.app.console.test.ejb.UtilitiesBean beanRef = (com.norvono.app.console.test.ejb.UtilitiesBean)container.preInvoke(this, 0, s, args);

            // result keeps its null starting value if the bean call does not return normally.
            result = beanRef.encrypt(txt);
        }
        catch (RemoteException ex)
        {
            s.setUncheckedLocalException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            s.setUncheckedLocalException(ex);
        }
        finally
        {
            try
            {
                container.postInvoke(this, 0, s);
            }
            catch (RemoteException ex)
            {
                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }
        return result;
    }

}
