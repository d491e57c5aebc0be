/*
 * Declares the remote calls on the memory table component, the same operations as the local view
 * with RemoteException added to each, so every caller must handle transport failure from RMI.
 */
package com.norvono.app.console.dqmmemorytable.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableData;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKeyInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBObject;

/**
 * Remote view of the DQMMemoryTableManager component: the operations its wrapper calls through RemoteBody.
 */
public interface RemoteDQMMemoryTableManager extends EJBObject {

    /**
     * Arguments and results cross RMI, so DQMMemoryTableKey and the other parameter types must be
     * serialisable for these calls to work.
     */
    boolean checkDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey)
        throws NullPointerException, RemoteException;

    /**
     * The string overload is chosen by the static type of the third argument.
     */
    boolean checkDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, String key)
        throws NullPointerException, RemoteException;

    DQMMemoryTableKey createDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableData tableData)
        throws DQMMemoryTableKeyInUseException, RemoteException;

    void deleteDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey)
        throws RemoteException;

    void deleteDQMMemoryTables(UserCredentials uc, ConfigRevisionKey revKey, Set tableKeys)
        throws RemoteException;

    DQMMemoryTableData getDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey)
        throws NullPointerException, RemoteException;

    Map getDQMMemoryTables(UserCredentials uc, ConfigRevisionKey revKey, Filter filter)
        throws NullPointerException, RemoteException;

    /**
     * Like createDQMMemoryTable, update takes the whole data object, which is copied on the remote
     * call, so later changes by the caller do not reach the server.
     */
    void updateDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableData tableData)
        throws RemoteException;
}
