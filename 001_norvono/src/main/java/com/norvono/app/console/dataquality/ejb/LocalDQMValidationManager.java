package com.norvono.app.console.dataquality.ejb;

import com.norvono.app.console.dataquality.DQMRuleValidator;
import java.util.Map;
import javax.ejb.EJBLocalObject;

/**
 * Local view of the DQMValidationManager component: the operations its wrapper calls through LocalBody.
 */
public interface LocalDQMValidationManager extends EJBLocalObject {

    Map getSingleFunctionRules();

    Map getMultiFunctionRules();

    DQMRuleValidator getValidator();
}
