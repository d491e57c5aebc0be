package com.norvono.app.console.umfoutputformat.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatData;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKey;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatKeyInUseException;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

import javax.ejb.EJBObject;

/**
 * <p>The <code>UMFOutputFormatManager</code> remote interface provides methods for UMFOutputFormat data within a Console deployment.
 * </p>
 *
 */
public interface RemoteUMFOutputFormatManager extends EJBObject 
{
    /**
     * <p>Does this UMFOutputFormat exist?</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param outputFormatKey Key for UMFOutputFormat data.
     * @return Whether this UMFOutputFormat exists already.
     */
    boolean checkUMFOutputFormat(UserCredentials userCredentials,
                                 ConfigRevisionKey configRevisionKey,
                                 UMFOutputFormatKey outputFormatKey)
        throws NullPointerException, RemoteException;

    /**
     * <p>Does this UMFOutputFormat exist?</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param name  name for UMFOutputFormat data.
     * @return Whether this UMFOutputFormat exists already.
     */
    boolean checkUMFOutputFormat(UserCredentials userCredentials,
                                 ConfigRevisionKey configRevisionKey,
                                 String name)
        throws NullPointerException, RemoteException;

    /**
     * <p>Get the specified UMFOutputFormat data.</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param outputFormatKey Key for UMFOutputFormat data.
     * @return The specified UMFOutputFormat as a <code>UMFOutputFormatData</code> instance.
     */
    UMFOutputFormatData getUMFOutputFormat(UserCredentials userCredentials,
                                           ConfigRevisionKey configRevisionKey,
                                           UMFOutputFormatKey outputFormatKey)
        throws NullPointerException, RemoteException;

    /**
     * Create a new UMFOutputFormat instance in the Console.
     * A UMFOutputFormatKey is returned that can be used
     * by this service interface or any other service interface.
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param  data reference to the UMFOutputFormatData
     * @return Key for UMFOutputFormat data.
     */
    UMFOutputFormatKey createUMFOutputFormat(UserCredentials userCredentials,
                                             ConfigRevisionKey configRevisionKey,
                                             UMFOutputFormatData data)
        throws UMFOutputFormatKeyInUseException,RemoteException;

    /**
     * <p>Get the maximum UMFOutputFormat ID in use within the specified ConfigRevisionKey return as an int.</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     */
    int getMaximumUMFOutputFormatID(UserCredentials userCredentials,
                                    ConfigRevisionKey configRevisionKey)
        throws RemoteException;

    /**
     * <p>Get a map of the UMFOutputFormatData based upon filter.</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param filter to filter data by
     * @return The Map of UMFOutputFormatKey objects with UMFOutputFormatData values.
     */
    Map getUMFOutputFormats(UserCredentials userCredentials,
                            ConfigRevisionKey configRevisionKey,
                            Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * <p>Update the specified UMFOutputFormat data.</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param data to be used to update the UMFOutputFormat 
     */
    void updateUMFOutputFormat(UserCredentials userCredentials,
                               ConfigRevisionKey configRevisionKey,
                               UMFOutputFormatData data)
        throws RemoteException;

    /**
     * <p>Delete the specified UMFOutputFormat data.</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param outputFormatKey  key for the UMFOutputFormat to be removed
     */
    void deleteUMFOutputFormat(UserCredentials userCredentials,
                               ConfigRevisionKey configRevisionKey,
                               UMFOutputFormatKey outputFormatKey)
        throws RemoteException;

    /**
     * <p>Delete a set of UMFOutputFormat based upon keyset.</p>
     * @param userCredentials The user's credentials.
     * @param configRevisionKey The config revision to access.
     * @param keySet keys of the UMFOutputFormats to be removed.
     */
    void deleteUMFOutputFormats(UserCredentials userCredentials,
                                ConfigRevisionKey configRevisionKey,
                                Set keySet)
        throws RemoteException;
}
