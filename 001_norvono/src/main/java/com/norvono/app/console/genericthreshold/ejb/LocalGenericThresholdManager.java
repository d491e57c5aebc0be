/*
 * Declares the generic threshold operations that a caller in the same application can invoke: two
 * existence checks, a read by key, a filtered listing, create, update, and single and bulk delete.
 * Each takes the caller's credentials and the configuration revision, and, as a local view, none
 * declares RemoteException.
 */
package com.norvono.app.console.genericthreshold.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.genericthreshold.GenericThresholdData;
import com.norvono.app.console.genericthreshold.GenericThresholdKey;
import com.norvono.app.console.genericthreshold.GenericThresholdKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the GenericThresholdManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalGenericThresholdManager extends EJBLocalObject {

    boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey)
        throws NullPointerException;

    /**
     * Checks by a single name, where the overload above takes the key of element name and element
     * code.
     */
    boolean checkGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, String name)
        throws NullPointerException;

    /**
     * Refused with GenericThresholdKeyInUseException when the key built from the data's element
     * name and code already exists in the revision.
     */
    GenericThresholdKey createGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData newThresholdData)
        throws GenericThresholdKeyInUseException;

    void deleteGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey genericThresholdKey);

    void deleteGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Set genericThresholdKeys);

    GenericThresholdData getGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdKey thresholdKey)
        throws NullPointerException;

    Map getGenericThresholds(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, Filter filter)
        throws NullPointerException;

    void updateGenericThreshold(UserCredentials userCredentials, ConfigRevisionKey configRevisionKey, GenericThresholdData data);
}
