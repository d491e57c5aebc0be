/*
 * Declares the local, in-process view of the code manager. It has the same eight operations as
 * RemoteCodeManager on codes within a configuration revision, each taking the caller's credentials
 * first. No method declares RemoteException.
 */
package com.norvono.app.console.codes.ejb;

import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.codes.CodeKeyInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.util.Map;
import java.util.Set;

public interface LocalCodeManager extends javax.ejb.EJBLocalObject {

    /**
     * Looks up one code by key within the given revision. NullPointerException appears in the
     * throws clause, as it does on checkCode and both getCodes.
     */
    CodeData getCode(UserCredentials userCredentials,
                     ConfigRevisionKey confRevKey , CodeKey codeKey) throws
        NullPointerException;

    /**
     * Takes the same three arguments as getCode but answers with a boolean instead of the code's
     * data.
     */
    boolean checkCode(UserCredentials userCredentials,
                     ConfigRevisionKey confRevKey , CodeKey codeKey)
        throws NullPointerException;

    //gets all codes
    Map getCodes(UserCredentials userCredentials,
                 ConfigRevisionKey configRevKey, Filter codeFilter)
        throws NullPointerException;


    //gets category codes
    Map getCodes(UserCredentials userCredentials,
                 ConfigRevisionKey configRevKey,
                 String codeCategory, Filter codeFilter)
        throws NullPointerException;


    /**
     * CodeKeyInUseException is the only checked exception declared in this interface.
     */
    CodeKey createCode(UserCredentials userCredentials,
                       ConfigRevisionKey confRevKey,
                       CodeData codeData) throws CodeKeyInUseException;


    void updateCode(UserCredentials userCredentials,
                    ConfigRevisionKey confRevKey,
                    CodeData codeData);


    /**
     * Deletes a single code. deleteCodes below takes a raw Set of keys instead, so its elements
     * are not type-checked.
     */
    void deleteCode(UserCredentials userCredentials,
                       ConfigRevisionKey confRevKey,
                       CodeKey codeKey);

    void deleteCodes(UserCredentials userCredentials,
                       ConfigRevisionKey confRevKey,
                       Set codeKeySet);

}
