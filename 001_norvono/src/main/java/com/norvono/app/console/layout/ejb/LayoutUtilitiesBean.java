package com.norvono.app.console.layout.ejb;

import com.norvono.app.console.ejb.AbstractStatelessSessionBean;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.SimpleDynamicTriggerResult;
import com.norvono.app.console.layout.trigger.SQLScriptTrigger;
import com.norvono.app.console.node.sql.NodeUtil;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.script.SQLScript;
import com.norvono.core.sql.script.SQLScriptFactory;
import com.norvono.core.sql.script.SQLScriptResult;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.logging.Logger;

import javax.ejb.CreateException;

/**
 * Session bean of the LayoutUtilities component: the options of the console's dynamic lists and
 * the values of its dynamic triggers, each computed by a named SQL script (SQLScriptFactory) run
 * on one of the program's databases ("pipeline" unless another is named). A list script has the
 * results named by the caller for an option's key and text; a trigger script is of the type
 * {@link SQLScriptTrigger#DYNAMIC_TRIGGER_SCRIPT_TYPE}. A senior key list is a list script run
 * with the script parameters "seniorKeyValue" and "extraMethodParameter".
 */
public class LayoutUtilitiesBean extends AbstractStatelessSessionBean
        implements EJBConstants {

    private static final Logger LOGGER = Logger.getLogger(LayoutUtilitiesBean.class.getName());

    /** Script parameter that receives the senior key value of a sub-senior key list. */
    public static final String SENIOR_KEY_VALUE_PARAMETER = "seniorKeyValue";

    /** Script parameter that receives the extra parameter of a senior key list. */
    public static final String EXTRA_METHOD_PARAMETER = "extraMethodParameter";

    public void ejbCreate() throws CreateException {
        // Nothing to do
    }

    /**
     * @return the names of the script's parameters.
     * @throws IllegalArgumentException if there is no such script or it lacks either result.
     */
    public Set checkDynamicListProviderScript(String providerScript, String keyField, String textField) {
        return new TreeSet(getListScript(providerScript, keyField, textField).getParameterMap().keySet());
    }

    /**
     * @return the names of the script's parameters.
     * @throws IllegalArgumentException if there is no such dynamic trigger script.
     */
    public Set checkDynamicTriggerScript(String providerScript) {
        return new TreeSet(getScript(providerScript, SQLScriptTrigger.DYNAMIC_TRIGGER_SCRIPT_TYPE)
                .getParameterMap().keySet());
    }

    public Map getDynamicListOptions(UserCredentials user, String listName, Map fields, String optionsKeyFieldName,
            String optionsDescriptorFieldName) {
        return getDynamicListOptions(user, listName, PIPELINE_DATABASE_NAME, fields, optionsKeyFieldName,
                optionsDescriptorFieldName);
    }

    /**
     * Runs the list script on the database with the fields as its parameters.
     *
     * @return option key to option text, in the script's row order.
     */
    public Map getDynamicListOptions(UserCredentials user, String listName, String databaseName, Map fields,
            String optionsKeyFieldName, String optionsDescriptorFieldName) {
        SQLScript script = getListScript(listName, optionsKeyFieldName, optionsDescriptorFieldName);
        Connection conn = null;
        SQLScriptResult result = null;
        try {
            conn = getConnection(databaseName, user);
            result = script.execute(conn, fields);
            Map options = new LinkedHashMap();
            while (result.next()) {
                options.put(result.getString(optionsKeyFieldName), result.getString(optionsDescriptorFieldName));
            }
            return options;
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(conn);
        }
    }

    public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName,
            String optionsDescriptorFieldName) {
        return getSubSeniorKeyListOptions(user, listName, null, optionsKeyFieldName, optionsDescriptorFieldName, null);
    }

    public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue,
            String optionsKeyFieldName, String optionsDescriptorFieldName) {
        return getSubSeniorKeyListOptions(user, listName, seniorKeyValue, optionsKeyFieldName,
                optionsDescriptorFieldName, null);
    }

    public Map getSeniorKeyListOptions(UserCredentials user, String listName, String optionsKeyFieldName,
            String optionsDescriptorFieldName, String extraMethodParameter) {
        return getSubSeniorKeyListOptions(user, listName, null, optionsKeyFieldName, optionsDescriptorFieldName,
                extraMethodParameter);
    }

    public Map getSubSeniorKeyListOptions(UserCredentials user, String listName, Object seniorKeyValue,
            String optionsKeyFieldName, String optionsDescriptorFieldName, String extraMethodParameter) {
        Map fields = new HashMap();
        fields.put(SENIOR_KEY_VALUE_PARAMETER, seniorKeyValue);
        fields.put(EXTRA_METHOD_PARAMETER, extraMethodParameter);
        return getDynamicListOptions(user, listName, fields, optionsKeyFieldName, optionsDescriptorFieldName);
    }

    public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, Map fields) {
        return executeDynamicTrigger(user, triggerName, PIPELINE_DATABASE_NAME, fields);
    }

    /**
     * Runs the trigger script on the database with the fields as its parameters.
     *
     * @return the fields as parameters and one record of the script's results per row.
     */
    public DynamicTriggerResult executeDynamicTrigger(UserCredentials user, String triggerName, String databaseName,
            Map fields) {
        SQLScript script = getScript(triggerName, SQLScriptTrigger.DYNAMIC_TRIGGER_SCRIPT_TYPE);
        Connection conn = null;
        SQLScriptResult result = null;
        try {
            conn = getConnection(databaseName, user);
            result = script.execute(conn, fields);
            SimpleDynamicTriggerResult triggerResult = new SimpleDynamicTriggerResult(script.getResultMap().keySet());
            if (fields != null) {
                triggerResult.addParameters(fields);
            }
            while (result.next()) {
                triggerResult.addRecord();
                triggerResult.setResultValues(result.getAllObjects());
            }
            triggerResult.freeze();
            return triggerResult.getView();
        } catch (SQLException ex) {
            throw failure(LOGGER, ex);
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(conn);
        }
    }

    /**
     * @throws IllegalArgumentException if there is no such script or it lacks either result.
     */
    private static SQLScript getListScript(String scriptName, String keyField, String textField) {
        SQLScript script = getScript(scriptName, null);
        Map results = script.getResultMap();
        if (!results.containsKey(keyField) || !results.containsKey(textField)) {
            throw new IllegalArgumentException("The script does not have the option key and text results.  "
                    + "scriptName=[ " + scriptName + " ], keyField=[ " + keyField + " ], textField=[ "
                    + textField + " ], results=[ " + results.keySet() + " ]");
        }
        return script;
    }

    /**
     * @param type the script type, or null for a script of any type.
     * @throws IllegalArgumentException if there is no such script.
     */
    private static SQLScript getScript(String scriptName, String type) {
        if (scriptName == null) {
            throw new IllegalArgumentException("The script name cannot be null.");
        }
        SQLScript script = (type == null ? SQLScriptFactory.getScript(scriptName)
                : SQLScriptFactory.getScript(scriptName, type));
        if (script == null) {
            throw new IllegalArgumentException("Script not found.  scriptName=[ " + scriptName + " ], type=[ "
                    + type + " ]");
        }
        return script;
    }

    /**
     * @throws IllegalArgumentException if the database name is not one of DATABASE_NAMES.
     */
    private static Connection getConnection(String databaseName, UserCredentials user) throws SQLException {
        if (!DATABASE_NAMES.contains(databaseName)) {
            throw new IllegalArgumentException("Invalid database name. Name must be contained in the "
                    + "EJBConstants.DATABASE_NAMES set: DB Name=" + databaseName);
        }
        return NodeUtil.getDBConn(databaseName, user);
    }

}
