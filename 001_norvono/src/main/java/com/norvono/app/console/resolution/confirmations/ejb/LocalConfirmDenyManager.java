/*
 * Declares the confirm/deny operations an in-JVM client calls on a LocalConfirmDenyManager
 * obtained from LocalConfirmDenyManagerHome.create(). Every method takes the caller's
 * UserCredentials and a ConfigRevisionKey naming the configuration revision it reads or changes.
 * Because this is an EJBLocalObject view, no method declares RemoteException. The only checked
 * exceptions are the key-in-use and validity ones on create and update.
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
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the ConfirmDenyManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalConfirmDenyManager extends EJBLocalObject {

    ConfirmDenyData getConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey)
        throws NullPointerException;

    boolean checkConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey)
        throws NullPointerException;

    /**
     * Takes a deploy process ID and a ConfirmDenyType instead of a key, so the question is asked
     * of a type within one deploy process.
     */
    boolean checkConfirmDenyType(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, ConfirmDenyType confirmDenyType)
        throws NullPointerException;

    Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException;

    /**
     * Like the filter-only overload, but with a deploy process ID as well; both return a raw Map.
     */
    Map getConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, int deployProcessID, Filter filter)
        throws NullPointerException;

    /**
     * Callers must handle ConfirmDenyKeyInUseException and ConfirmDenyValidityException; on
     * success the call returns a ConfirmDenyKey.
     */
    ConfirmDenyKey createConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData)
        throws ConfirmDenyKeyInUseException, ConfirmDenyValidityException;

    void updateConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyData confirmData)
        throws ConfirmDenyValidityException;

    void deleteConfirmDeny(UserCredentials credentials, ConfigRevisionKey configRevisionKey, ConfirmDenyKey confirmDenyKey);

    void deleteConfirmDenys(UserCredentials credentials, ConfigRevisionKey configRevisionKey, Set confirmDenyKeys);
}
