package com.norvono.app.console.dataquality.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the DQMRuleManager component, bound under "local/DQMRuleManager".
 */
public interface LocalDQMRuleManagerHome extends EJBLocalHome {

    LocalDQMRuleManager create()
        throws CreateException;
}
