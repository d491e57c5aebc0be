/*
 * Declares the remote view of the code manager with the same eight operations as LocalCodeManager.
 * Each one also declares RemoteException, because calls go through the EJB remote interface.
 */
package com.norvono.app.console.codes.ejb;

import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.codes.CodeKeyInUseException;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * EJSRemoteStatelessCodeManager_99fcc986 implements this type. Its container indices 0 to 7 follow
 * that class's own method order, not the order of the declarations here.
 */
public interface RemoteCodeManager extends javax.ejb.EJBObject {

    /**
     * Returns one code's data for a key within a configuration revision, using the caller's
     * credentials.
     */
    CodeData getCode(UserCredentials userCredentials,
                     ConfigRevisionKey confRevKey , CodeKey codeKey) throws
        NullPointerException, RemoteException;


    boolean checkCode(UserCredentials userCredentials,
                     ConfigRevisionKey confRevKey , CodeKey codeKey)
        throws NullPointerException, RemoteException;

    //gets all codes
    Map getCodes(UserCredentials userCredentials,
                 ConfigRevisionKey configRevKey, Filter codeFilter)
    throws NullPointerException, RemoteException;


    //gets category codes
    Map getCodes(UserCredentials userCredentials,
                 ConfigRevisionKey configRevKey,
                 String codeCategory, Filter codeFilter)
    throws NullPointerException, RemoteException;

    /**
     * Apart from RemoteException, the only declared failure a caller must handle is
     * CodeKeyInUseException.
     */
    CodeKey createCode(UserCredentials userCredentials,
                       ConfigRevisionKey confRevKey,
                       CodeData codeData)
    throws CodeKeyInUseException, RemoteException;


    void updateCode(UserCredentials userCredentials,
                    ConfigRevisionKey confRevKey,
                    CodeData codeData)
    throws RemoteException;


    void deleteCode(UserCredentials userCredentials,
                       ConfigRevisionKey confRevKey,
                       CodeKey codeKey)
    throws RemoteException;

    /**
     * Passes a whole raw Set of keys in one remote call instead of one deleteCode call per key.
     */
    void deleteCodes(UserCredentials userCredentials,
                       ConfigRevisionKey confRevKey,
                       Set codeKeySet)
    throws RemoteException;

}
