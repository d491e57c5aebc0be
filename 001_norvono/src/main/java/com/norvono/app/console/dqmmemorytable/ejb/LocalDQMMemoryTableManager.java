/*
 * Declares the in-process calls on the memory table component; unlike the remote view they cannot
 * throw RemoteException, and, as EJB local interfaces do, they pass arguments and results by
 * reference, so a caller that changes tableData after a call shares that object with the bean.
 */
package com.norvono.app.console.dqmmemorytable.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableData;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKey;
import com.norvono.app.console.dqmmemorytable.DQMMemoryTableKeyInUseException;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.security.UserCredentials;
import java.util.Map;
import java.util.Set;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the DQMMemoryTableManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalDQMMemoryTableManager extends EJBLocalObject {

    boolean checkDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey)
        throws NullPointerException;

    boolean checkDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, String key)
        throws NullPointerException;

    /**
     * The only checked exception here; callers must handle a table name and key field pair that is
     * already stored.
     */
    DQMMemoryTableKey createDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableData tableData)
        throws DQMMemoryTableKeyInUseException;

    void deleteDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey);

    void deleteDQMMemoryTables(UserCredentials uc, ConfigRevisionKey revKey, Set tableKeys);

    DQMMemoryTableData getDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableKey tableKey)
        throws NullPointerException;

    /**
     * The declared NullPointerException is unchecked and serves as documentation only.
     */
    Map getDQMMemoryTables(UserCredentials uc, ConfigRevisionKey revKey, Filter filter)
        throws NullPointerException;

    void updateDQMMemoryTable(UserCredentials uc, ConfigRevisionKey revKey, DQMMemoryTableData tableData);
}
