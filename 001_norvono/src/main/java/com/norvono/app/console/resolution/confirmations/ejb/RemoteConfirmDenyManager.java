/*
 * Declares the remote confirm/deny operations, which another JVM reaches through a
 * RemoteConfirmDenyManager created by RemoteConfirmDenyManagerHome. Its nine methods mirror
 * LocalConfirmDenyManager one for one, with the same parameters and results. Each adds
 * RemoteException, which signals a failed remote call rather than a broken confirm/deny rule.
 * Since calls go through RMI, arguments and results such as ConfirmDenyData, Filter and the
 * returned Map travel by value.
 */
package com.norvono.app.console.resolution.confirmations.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyData;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKey;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyKeyInUseException;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyType;
import com.norvono.app.console.resolution.confirmations.ConfirmDenyValidityException;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the ConfirmDenyManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteConfirmDenyManager extends EJBObject {

    ConfirmDenyData getConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey)
        throws NullPointerException, RemoteException;

    boolean checkConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey)
        throws NullPointerException, RemoteException;

    boolean checkConfirmDenyType(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, ConfirmDenyType confirmDenyType)
        throws NullPointerException, RemoteException;

    Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException, RemoteException;

    Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * Callers handle three checked exceptions here: key in use, validity, and the RemoteException
     * that every method in this view declares.
     */
    ConfirmDenyKey createConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData)
        throws ConfirmDenyKeyInUseException, ConfirmDenyValidityException, RemoteException;

    void updateConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData)
        throws ConfirmDenyValidityException, RemoteException;

    /**
     * Both delete methods return nothing, so a caller learns of a failure only from an exception
     * such as RemoteException.
     */
    void deleteConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey)
        throws RemoteException;

    /**
     * Takes a raw Set of keys, so its element type is not checked at compile time.
     */
    void deleteConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set confirmDenyKeys)
        throws RemoteException;
}
