/*
 * Supplies the home factory for the source-system manager, producing either a remote or a local
 * wrapper through the EJSHome superclass. Both create methods follow one pattern: request a
 * wrapper, cast it to the expected interface, and on any failure set a flag so the finally block
 * reports the failure to the superclass before the exception propagates.
 */
package com.norvono.app.console.sourcesystem.ejb;

import com.ibm.ejs.container.BeanO;
import com.ibm.ejs.container.CreateFailureException;
import com.ibm.ejs.container.EJSHome;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

public class EJSStatelessSourceSystemManagerHomeBean_d3b2564c extends EJSHome
{

    public EJSStatelessSourceSystemManagerHomeBean_d3b2564c()
        throws RemoteException
    {
    }

    /**
     * Returns a remote wrapper from createWrapper(null); CreateException and RemoteException pass
     * through unchanged, while any other Throwable becomes a CreateFailureException.
     */
    public RemoteSourceSystemManager create()
        throws CreateException, RemoteException
    {
        // Stays null in this method; it is the value createFailure receives on the failure path.
        BeanO beanO = null;
        RemoteSourceSystemManager remotesourcesystemmanager = null;
        boolean createFailed = false;
        try
        {
            remotesourcesystemmanager = (RemoteSourceSystemManager)super.createWrapper(null);
        }
        catch(CreateException createexception)
        {
            createFailed = true;
            throw createexception;
        }
        catch(RemoteException remoteexception)
        {
            createFailed = true;
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            createFailed = true;
            throw new CreateFailureException(throwable);
        }
        finally
        {
            // Cleanup runs only when a catch set the flag, so a successful create skips
            // createFailure.
            if(createFailed)
            {
                super.createFailure(beanO);
            }
        }
        return remotesourcesystemmanager;
    }

    /**
     * Local counterpart of create, using createWrapper_Local with the same failure handling.
     */
    public LocalSourceSystemManager create_Local()
        throws CreateException, RemoteException
    {
        BeanO beanO = null;
        LocalSourceSystemManager localsourcesystemmanager = null;
        boolean createFailed = false;
        try
        {
            localsourcesystemmanager = (LocalSourceSystemManager)super.createWrapper_Local(null);
        }
        catch(CreateException createexception)
        {
            createFailed = true;
            throw createexception;
        }
        catch(RemoteException remoteexception)
        {
            createFailed = true;
            throw remoteexception;
        }
        catch(Throwable throwable)
        {
            createFailed = true;
            throw new CreateFailureException(throwable);
        }
        finally
        {
            if(createFailed)
            {
                super.createFailure(beanO);
            }
        }
        return localsourcesystemmanager;
    }
}
