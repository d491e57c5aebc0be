package com.norvono.app.console.dqmmemorytable.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the DQMMemoryTableManager component, bound under "local/DQMMemoryTableManager".
 */
public interface LocalDQMMemoryTableManagerHome extends EJBLocalHome {

    LocalDQMMemoryTableManager create()
        throws CreateException;
}
