package com.norvono.module.security.authorize.sql;

import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.security.UserContext;
import com.norvono.core.sql.SQLBinaryCondition;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTableFactory;
import com.norvono.core.sql.SQLUnaryCondition;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.MaxValueSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.statement.SQLDelete;
import com.norvono.core.sql.statement.SQLDeleter;
import com.norvono.core.sql.statement.SQLInsert;
import com.norvono.core.sql.statement.SQLInserter;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.SQLUpdate;
import com.norvono.core.sql.statement.SQLUpdater;
import com.norvono.core.sql.statement.clause.SQLColumns;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;
import com.norvono.module.security.authorize.PrivilegeData;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Logger;

/**
 * Default implementation of <code>AuthorizerDataAccess</code>.
 * 
 */
public class DefaultAuthorizerDataAccess extends AbstractDataAccess implements AuthorizerDataAccess {

    /**
     * SQLSequencer for sec_group table.
     */
    protected static final SQLSequencer DEFAULT_SEC_GROUP_ID_SEQUENCER;

    /**
     * Table for sec_group_member table
     */
    protected static final SQLTable DEFAULT_SEC_GROUP_MEMBER_TABLE;

    /**
     * Table for sec_group table
     */
    protected static final SQLTable DEFAULT_SEC_GROUP_TABLE;

    /**
     * SQLSequencer for sec_privilege table.
     */
    protected static final SQLSequencer DEFAULT_SEC_PRIVILEGE_ID_SEQUENCER;

    /**
     * Table for sec_privilege table
     */
    protected static final SQLTable DEFAULT_SEC_PRIVILEGE_TABLE;

    /**
     * Maximum batch size.
     */
    protected static final int MAX_BATCH_SIZE = 1000;

    /**
     * Name for sec_group_member table
     */
    protected static final String SEC_GROUP_MEMBER_TABLE_NAME = "com.norvono.module.security.authenticate.sec_group_member";

    /**
     * Name for sec_group table
     */
    protected static final String SEC_GROUP_TABLE_NAME = "com.norvono.module.security.authorize.sec_group";

    /**
     * Name for sec_privilege table
     */
    protected static final String SEC_PRIVILEGE_TABLE_NAME = "com.norvono.module.security.authorize.sec_privilege";

    /**
     * Logger
     */
    private static Logger logger = Logger.getLogger("com.norvono.module.security.authorize.sql");

    /*
     * Static Initializer.
     */
    static {
        // The compiler requires each table to be assigned before the sequencer built on it reads
        // it, so each sequencer line has to stay below its table line.
        DEFAULT_SEC_GROUP_TABLE = SQLTableFactory.getTable(SEC_GROUP_TABLE_NAME);
        DEFAULT_SEC_GROUP_ID_SEQUENCER = new MaxValueSequencer(DEFAULT_SEC_GROUP_TABLE, "groupID", 1, 1);
        DEFAULT_SEC_PRIVILEGE_TABLE = SQLTableFactory.getTable(SEC_PRIVILEGE_TABLE_NAME);
        DEFAULT_SEC_PRIVILEGE_ID_SEQUENCER = new MaxValueSequencer(DEFAULT_SEC_PRIVILEGE_TABLE, "privilegeID", 1, 1);
        // This table name uses the authenticate prefix, while the group and privilege tables use
        // authorize.
        DEFAULT_SEC_GROUP_MEMBER_TABLE = SQLTableFactory.getTable(SEC_GROUP_MEMBER_TABLE_NAME);
    }

    /**
     * Constructor.
     * 
     * @param translator <code>SQLTranslator</code>.
     * @throws NullPointerException When SQLTranslator is null.
     */
    protected DefaultAuthorizerDataAccess(SQLTranslator translator) throws NullPointerException {
        super(translator);
    }

    /**
     * {@inheritDoc}
     */

    public boolean checkGroup(Connection connection, UserContext userContext, GroupKey actualValue) throws SQLException {
        // Initialize result count.
        Integer resultCount = new Integer(0);

        // Initialize SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        // These are declared before the try block so finally can reach them. They are still null
        // if an earlier step threw.
        SQLSelectResult result = null;

        // This counts every row with this groupID, deleted ones included, so a retired group still
        // checks true.
        try {

            // Create SQL Selector.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns("count", SQLFunctors.COUNT.of("*"), SQLReaders.INTEGER_READER),
                    new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere("groupID", SQLBinaryCondition.EQUALS));

            // Prepare Selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind property values.
            selector.criteria(0, actualValue.getGroupID());

            // Execute selector.
            result = selector.execute();

            // If next row exists.
            if (result.next()) {
                // If no row comes back, the count stays 0 and the method returns false.
                resultCount = (Integer) result.read("count");
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }

        // Return.
        return resultCount.intValue() > 0;
    }

    /**
     * {@inheritDoc}
     */

    public GroupKey createGroup(Connection connection, UserContext userContext, GroupData subject) throws SQLException {
        // Initialize search ID.
        Long searchID = null;

        // Initialize result.
        Long result = null;

        // Initialize SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLInserter.
        SQLInserter inserter = null;

        // There are two ID paths. If the sequencer supports next IDs, the ID is fetched before the
        // insert and written explicitly; the last SQLInsert flag is searchID != null. Otherwise
        // the insert leaves the ID out, and getLastLongID reads it back after execute on the same
        // connection.
        try {
            // Retrieve group ID sequencer.
            SQLSequencer secGroupSequencer = getGroupIDSequencer();

            // Check for group sequencer.
            if (secGroupSequencer.isNextSupported()) {
                // Retrieve next ID.
                searchID = secGroupSequencer.getNextLongID(connection, translator);
            }

            // Create SQL Inserter.
            SQLInsert sqlInsert = new SQLInsert(DEFAULT_SEC_GROUP_TABLE, new SQLColumns(subject), true, searchID != null);

            // Prepare inserter.
            inserter = sqlInsert.prepare(connection, translator);

            // Bind business data.
            inserter.values(subject);

            // Bind security token.
            inserter.values(userContext);

            // Bind group ID if explicitly set.
            inserter.values("groupID", searchID);

            // Execute inserter.
            inserter.execute();

            // If search ID not set.
            if (searchID == null) {
                // Retrieve last ID.
                searchID = secGroupSequencer.getLastLongID(connection, translator);
            }

            // Set result to searchID.
            result = searchID;
        }
        finally {
            // Clean up.
            SQLUtilities.close(inserter);
        }

        // Return.
        return new GroupKey(result);
    }

    /**
     * {@inheritDoc}
     */

    public boolean deleteGroup(Connection connection, UserContext userContext, GroupKey actualValue) throws SQLException {
        // Initialize result.
        int result = 0;

        // Initialize SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLDeleter.
        SQLDeleter deleter = null;

        // This is a hard delete, unlike retireGroup. The group row, then its member rows, then its
        // privilege rows are removed. Each deleter is closed before the variable is reused, so
        // finally only has the last one left to close. The method returns true whatever the row
        // counts are.
        try {
            // Create SQLDelete.
            SQLDelete sqlDelete = new SQLDelete(DEFAULT_SEC_GROUP_TABLE, new SQLWhere("groupID", SQLBinaryCondition.EQUALS));

            // Prepare deleter.
            deleter = sqlDelete.prepare(connection, translator);

            // Bind search ID.
            deleter.criteria(0, actualValue.getGroupID());

            // Execute deleter.
            deleter.execute();

            // Close deleter.
            SQLUtilities.close(deleter);

            // Create SQLDelete.
            sqlDelete = new SQLDelete(DEFAULT_SEC_GROUP_MEMBER_TABLE, new SQLWhere("groupID", SQLBinaryCondition.EQUALS));

            // Prepare deleter.
            deleter = sqlDelete.prepare(connection, translator);

            // Bind search ID.
            deleter.criteria(0, actualValue.getGroupID());

            // Execute deleter.
            deleter.execute();

            // Close deleter.
            SQLUtilities.close(deleter);

            // Create SQLDelete.
            sqlDelete = new SQLDelete(DEFAULT_SEC_PRIVILEGE_TABLE, new SQLWhere("groupID", SQLBinaryCondition.EQUALS));

            // Prepare deleter.
            deleter = sqlDelete.prepare(connection, translator);

            // Bind search ID.
            deleter.criteria(0, actualValue.getGroupID());

            // Execute deleter.
            deleter.execute();
        }
        finally {
            // Clean up.
            SQLUtilities.close(deleter);
        }

        // Return.
        return true;
    }

    /**
     * {@inheritDoc}
     */

    public boolean denyAllPrivilege(Connection connection, UserContext userContext, GroupKey actualValue) throws SQLException {

        // Initialize result.
        int result = 0;

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLUpdater.
        SQLUpdater updater = null;

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // The updater is prepared before the selector runs. This lets the active rows be read and
        // soft-deleted one by one on the same connection while the result is still open.
        try {

            // Create update columns.
            Set updateColumns = new HashSet();
            // Privileges are soft-deleted: the rows stay, and only these columns, along with the
            // values bound from userContext, are rewritten.
            updateColumns.add("auditID");
            updateColumns.add("deletedOn");

            // Create SQLUpdate.
            SQLUpdate sqlUpdate = new SQLUpdate(DEFAULT_SEC_PRIVILEGE_TABLE, new SQLColumns(updateColumns), false,
                    new SQLWhere("privilegeID", SQLBinaryCondition.EQUALS));

            // Prepare updater.
            updater = sqlUpdate.prepare(connection, translator);

            // Create select columns.
            Set selectColumns = new HashSet();
            // privilegeID keys the per-row update, and auditID is read so it can be raised by one.
            selectColumns.add("privilegeID");
            selectColumns.add("auditID");

            // Create SQL Selector.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(selectColumns), new SQLFrom(DEFAULT_SEC_PRIVILEGE_TABLE), new SQLWhere(
                    "groupID", SQLBinaryCondition.EQUALS).and("deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare Selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind property values.
            selector.criteria(0, actualValue.getGroupID());

            // Execute selector.
            selectResult = selector.execute();
            // Each selected row keeps its own audit trail. The update writes that row's stored
            // auditID plus one, so a row read with 4 is written with 5. auditID is unboxed for the
            // addition, so every active row must carry a non-null auditID.
            int batchSize = 0;

            // If next row exists.
            while (selectResult.next()) {
                // If execute before batch end.
                if (batchSize >= MAX_BATCH_SIZE) {
                    // Execute batch.
                    updater.executeBatch();
                    batchSize = 0;
                }

                // Retrieve search ID.
                Long searchID = (Long) selectResult.read("privilegeID");

                // Retrieve Audit ID.
                Long auditID = (Long) selectResult.read("auditID");

                // Bind AuditID
                updater.values("auditID", auditID + 1);

                // Bind deleted on.
                updater.values("deletedOn", new Date());

                // Bind security token.
                updater.values(userContext);

                // Bind search ID.
                updater.criteria(0, searchID);

                // Add to batch.
                updater.batch();
                batchSize++;
            }

            // Execute final batch.
            if (updater.getBatchCount() > 0) updater.executeBatch();
        }
        finally {
            // Clean up.
            SQLUtilities.close(updater);
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        // This always returns true, even when the group had no active privileges.
        return true;
    }

    /**
     * {@inheritDoc}
     */

    public boolean denyPrivilege(Connection connection, UserContext userContext, GroupKey groupKey, String permissionName) throws SQLException {
        // Initialize result.
        boolean result = false;

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLUpdater.
        SQLUpdater updater = null;

        // This update has no deletedOn filter. Every row for this group and permission name,
        // already denied or not, gets the same new auditID and a fresh deletedOn. That audit ID
        // comes from a separate query that runs before the update.
        try {
            // Create update columns.
            Set updateColumns = new HashSet();
            updateColumns.add("auditID");
            updateColumns.add("deletedOn");

            // Create SQLUpdate.
            SQLUpdate sqlUpdate = new SQLUpdate(DEFAULT_SEC_PRIVILEGE_TABLE, new SQLColumns(updateColumns), false,
                    new SQLWhere("groupID", SQLBinaryCondition.EQUALS).and("permName", SQLBinaryCondition.EQUALS));

            // Prepare updater.
            updater = sqlUpdate.prepare(connection, translator);

            // Retrieve Audit ID.
            Long auditID = getPrivilegeAuditID(connection, userContext, groupKey, permissionName);

            // Bind AuditID
            updater.values("auditID", auditID);

            // Bind deleted on.
            updater.values("deletedOn", new Date());

            // Bind security token.
            updater.values(userContext);

            // Bind group key.
            updater.criteria(0, groupKey.getGroupID());

            // Bind permission name.
            updater.criteria(1, permissionName);

            // Execute update.
            if (updater.execute() > 0) {
                // The result is true when at least one row matched. An unknown group or permission
                // name gives false.
                result = true;
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(updater);
        }

        // Return.
        return result;
    }

    /**
     * {@inheritDoc}
     */

    public boolean denyPrivileges(Connection connection, UserContext userContext, GroupKey groupKey, Set permissionNames) throws SQLException {
        // Initialize result.
        boolean result = false;

        // If permission names is not empty.
        if (!permissionNames.isEmpty()) {
            // Retrieve SQLTranslator.
            SQLTranslator translator = getTranslator();

            // Initialize SQLUpdater.
            SQLUpdater updater = null;

            // Initialize batch size.
            int batchSize = 0;

            // This is only reached for a non-empty set. An empty set returns false without
            // touching the database.
            try {
                // Create update columns.
                Set updateColumns = new HashSet();
                updateColumns.add("auditID");
                updateColumns.add("deletedOn");

                // Create SQLUpdate.
                SQLUpdate sqlUpdate = new SQLUpdate(DEFAULT_SEC_PRIVILEGE_TABLE, new SQLColumns(updateColumns), false,
                        new SQLWhere("groupID", SQLBinaryCondition.EQUALS).and("permName", SQLBinaryCondition.EQUALS));

                // Prepare updater.
                updater = sqlUpdate.prepare(connection, translator);

                // Foreach permission name.
                for (Iterator iter = permissionNames.iterator(); iter.hasNext();) {
                    // Reset batch size when exceeding max value.
                    if (batchSize >= MAX_BATCH_SIZE) {
                        // The flush check runs before a row is queued. With MAX_BATCH_SIZE at
                        // 1000, a batch is sent when 1000 rows are pending, at the start of the
                        // 1001st name.
                        updater.executeBatch();
                        batchSize = 0;
                    }

                    // Retrieve permission name.
                    String permissionName = (String) iter.next();

                    // Retrieve Audit ID.
                    Long auditID = getPrivilegeAuditID(connection, userContext, groupKey, permissionName);

                    // Bind AuditID
                    updater.values("auditID", auditID);

                    // Bind deleted on.
                    updater.values("deletedOn", new Date());

                    // Bind security token.
                    updater.values(userContext);

                    // Bind group key.
                    updater.criteria(0, groupKey.getGroupID());

                    // Bind permission name.
                    updater.criteria(1, permissionName);

                    // Add to batch.
                    updater.batch();
                    batchSize++;
                }
                // Execute final batch.
                updater.executeBatch();
                // The result is true once all names are sent, whether or not any row matched.
                result = true;
            }
            finally {
                // Clean up.
                SQLUtilities.close(updater);
            }
        }
        // Return.
        return result;
    }

    /**
     * {@inheritDoc}
     */

    public GroupKey findActiveGroup(Connection connection, UserContext userContext, String groupName) throws SQLException {
        // Initialize result.
        GroupKey result = null;

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // Only active groups (deletedOn null) match. If several share the name, only the first row
        // returned is used. If nothing matches, the result stays null.
        try {
            // Create select columns.
            Set selectColumns = new HashSet();
            selectColumns.add("groupID");

            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(selectColumns), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "groupName", SQLBinaryCondition.EQUALS).and("deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind group name.
            selector.criteria(0, groupName);

            // Execute.
            selectResult = selector.execute();

            // If group found.
            if (selectResult.next()) {
                // Retrieve group id.
                Long groupID = (Long) selectResult.read("groupID");

                // Build group key.
                result = new GroupKey(groupID);
            }
        }
        finally {
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
        // Return.
        return result;
    }

    /**
     * {@inheritDoc}
     */

    public Set findActiveGroups(Connection connection, UserContext userContext) throws SQLException {
        // Initialize result.
        Set result = new TreeSet();

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // The result is a TreeSet, so GroupKey must be Comparable. Keys that compare equal
        // collapse into one entry, and iteration follows key order, not query order.
        try {
            // Create select columns.
            Set selectColumns = new HashSet();
            selectColumns.add("groupID");

            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(selectColumns), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Execute.
            selectResult = selector.execute();

            // While more results.
            while (selectResult.next()) {
                // Retrieve group id.
                Long groupID = (Long) selectResult.read("groupID");

                // Build group key.
                GroupKey groupKey = new GroupKey(groupID);

                // Add to result.
                result.add(groupKey);
            }
        }
        finally {
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
        // Return.
        return result;
    }

    /**
     * {@inheritDoc}
     */

    public Set findGroupsByName(Connection connection, UserContext userContext, String groupName) throws SQLException {
        // Initialize result.
        Set result = new TreeSet();

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // There is no deletedOn filter, so retired groups with this name are returned too.
        try {
            // Create select columns.
            Set selectColumns = new HashSet();
            selectColumns.add("groupID");

            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(selectColumns), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "groupName", SQLBinaryCondition.EQUALS));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind name.
            selector.criteria(0, groupName);

            // Execute.
            selectResult = selector.execute();

            // While more results.
            while (selectResult.next()) {
                // Retrieve group id.
                Long groupID = (Long) selectResult.read("groupID");

                // Build group key.
                GroupKey groupKey = new GroupKey(groupID);

                // Add to result.
                result.add(groupKey);
            }
        }
        finally {
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
        // Return.
        return result;
    }

    /**
     * {@inheritDoc}
     */

    public Set findGroupsByName(Connection connection, UserContext userContext, String groupName, TemporalRange auditTimeRange) throws SQLException {
        // Initialize result.
        Set result = new TreeSet();

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // Both createdOn bounds are exclusive, so a group created exactly at either bound is left
        // out. Criteria indexes 0 to 2 follow the order of the conditions in the WHERE. Both
        // bounds must be present, because reading the date of a null bound throws
        // NullPointerException.
        try {
            // Create select columns.
            Set selectColumns = new HashSet();
            selectColumns.add("groupID");

            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(selectColumns), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "groupName", SQLBinaryCondition.EQUALS).and("createdOn", SQLBinaryCondition.GREATER_THAN).and(
                    "createdOn", SQLBinaryCondition.LESS_THAN));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind name.
            selector.criteria(0, groupName);

            // Bind lower bound.
            selector.criteria(1, auditTimeRange.getLowerBound().getDateValue());

            // Bind upper bound.
            selector.criteria(2, auditTimeRange.getUpperBound().getDateValue());

            // Execute.
            selectResult = selector.execute();

            // While more results.
            while (selectResult.next()) {
                // Retrieve group id.
                Long groupID = (Long) selectResult.read("groupID");

                // Build group key.
                GroupKey groupKey = new GroupKey(groupID);

                // Add to result.
                result.add(groupKey);
            }
        }
        finally {
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
        // Return.
        return result;
    }

    /**
     * {@inheritDoc}
     */

    public boolean grantPrivilege(Connection connection, UserContext userContext, GroupKey groupKey, String permissionName) throws SQLException {
        // Initialize result.
        boolean result = false;

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLInserter.
        SQLInserter inserter = null;

        // The bean gets a fresh SecurityToken, and the caller's userContext is bound to the insert
        // separately. No check is made for an existing grant, so granting twice adds a second row.
        try {
            // Create privilege data
            PrivilegeData privilegeData = createPrivilegeData(new SecurityToken());

            // Set group ID.
            privilegeData.setGroupID(groupKey.getGroupID());

            // Set permission name.
            privilegeData.setPermName(permissionName);

            // Initialize search ID.
            Long searchID = null;
            // When the sequencer supports next IDs, the ID is drawn first and inserted explicitly.
            // Otherwise searchID stays null and the insert is built without an explicit ID.
            SQLSequencer securityPrivilegeSequence = getPrivilegeIDSequencer();

            // When next ID is supported.
            if (securityPrivilegeSequence.isNextSupported()) {
                searchID = securityPrivilegeSequence.getNextLongID(connection, translator);
            }

            // Create SQLInsert.
            SQLInsert sqlInsert = new SQLInsert(DEFAULT_SEC_PRIVILEGE_TABLE, new SQLColumns(privilegeData), true, searchID != null);

            // Prepare inserter.
            inserter = sqlInsert.prepare(connection, translator);

            // Bind business data.
            inserter.values(privilegeData);

            // Bind security token.
            inserter.values(userContext);

            // Bind privilege ID if explicitly set.
            inserter.values("privilegeID", searchID);

            // Execute
            if (inserter.execute() > 0) {
                // The result is true when the insert reports at least one row.
                result = true;
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(inserter);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */

    public boolean grantPrivileges(Connection connection, UserContext actualValue, GroupKey groupKey, Set permissionNames) throws SQLException {
        // Initialize result.
        boolean result = false;

        // If permission names are not empty.
        if (!permissionNames.isEmpty()) {

            // Retrieve SQLTranslator.
            SQLTranslator translator = getTranslator();

            // Initialize SQLInserter.
            SQLInserter inserter = null;

            // Initialize batch size.
            int batchSize = 0;

            // One token is shared by every privilege bean built in this call.
            SecurityToken securityToken = new SecurityToken();
            // This first bean only shapes the insert's column list. The loop builds a new bean for
            // each permission name, all sharing securityToken.
            PrivilegeData privilegeData = createPrivilegeData(securityToken);

            // Initialize search ID.
            Long searchID = null;

            try {
                // Create SQLInsert.
                SQLInsert sqlInsert = new SQLInsert(DEFAULT_SEC_PRIVILEGE_TABLE, new SQLColumns(privilegeData), true, getPrivilegeIDSequencer().isNextSupported());

                // Prepare inserter.
                inserter = sqlInsert.prepare(connection, translator);

                // Retrieve privilege sequencer.
                SQLSequencer securityPrivilegeSequence = getPrivilegeIDSequencer();

                // For each permission name.
                for (Iterator iter = permissionNames.iterator(); iter.hasNext();) {
                    // A fresh bean per name means each row's group ID and permission name are
                    // never set on the object used for the previous row.
                    privilegeData = createPrivilegeData(securityToken);

                    // Set group ID.
                    privilegeData.setGroupID(groupKey.getGroupID());

                    // Set permission name.
                    privilegeData.setPermName((String) iter.next());

                    // If execute before batch end.
                    if (batchSize >= MAX_BATCH_SIZE) {
                        // Execute batch.
                        inserter.executeBatch();
                        // This is the same threshold as in denyPrivileges. The check precedes
                        // queuing, so 1000 rows are pending when a batch is sent.
                        batchSize = 0;
                    }

                    // When next ID is supported.
                    if (securityPrivilegeSequence.isNextSupported()) {
                        // Each name draws its own ID when the sequencer supports it. Otherwise
                        // searchID stays null for every row.
                        searchID = securityPrivilegeSequence.getNextLongID(connection, translator);
                    }

                    // Bind business data.
                    inserter.values(privilegeData);

                    // Bind security token.
                    inserter.values(actualValue);

                    // Bind search ID.
                    inserter.values("privilegeID", searchID);

                    // Add to batch.
                    inserter.batch();
                    batchSize++;
                }
                // Add final batch.
                inserter.executeBatch();
                result = true;
            }
            finally {
                // Clean up.
                SQLUtilities.close(inserter);
            }
        }

        // Return.
        return result;
    }

    /**
     * {@inheritDoc}
     */

    public GroupData loadActiveGroup(Connection connection, UserContext userContext, String groupName) throws SQLException {
        // Create security token and group data.
        SecurityToken securityToken = new SecurityToken();
        // A bean is always returned, never null. When no active group has the name, its properties
        // stay as the proxy created them. Only the first matching row is read.
        GroupData result = createGroupData(securityToken);

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        try {
            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(result, false), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "groupName", SQLBinaryCondition.EQUALS).and("deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind group name.
            selector.criteria(0, groupName);

            // Execute.
            selectResult = selector.execute();

            // If group found.
            if (selectResult.next()) {
                // Populate data.
                selectResult.read(result, securityToken, false);
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */

    public Map loadActiveGroups(Connection connection, UserContext userContext) throws SQLException {
        // Create result.
        Map result = new TreeMap();

        // Create security token and group data.
        SecurityToken securityToken = new SecurityToken();
        // This first bean only defines the selected columns. Each row gets its own bean below.
        GroupData groupData = createGroupData(securityToken);

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        try {
            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(groupData, false), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Execute.
            selectResult = selector.execute();

            // While more results.
            while (selectResult.next()) {
                // A new bean per row makes every map value a distinct object. Keys are GroupKey in
                // a TreeMap, so a later row with an equal key replaces the earlier entry.
                groupData = createGroupData(securityToken);

                // Populate data.
                selectResult.read(groupData, securityToken, false);

                // Create group key.
                GroupKey groupKey = new GroupKey(groupData.getGroupID());

                // Add to result.
                result.put(groupKey, groupData);
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */

    public GroupData loadGroup(Connection connection, UserContext userContext, GroupKey groupKey) throws SQLException {
        // Create security token and group data.
        SecurityToken securityToken = new SecurityToken();
        // A bean is returned even when no row has this groupID. Deleted groups are loaded too,
        // since there is no deletedOn filter.
        GroupData result = createGroupData(securityToken);

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        try {
            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(result, false), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "groupID", SQLBinaryCondition.EQUALS));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind group id.
            selector.criteria(0, groupKey.getGroupID());

            // Execute.
            selectResult = selector.execute();

            // If group found.
            if (selectResult.next()) {
                // Populate data.
                selectResult.read(result, securityToken, false);
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */

    public Map loadGroupsByName(Connection connection, UserContext userContext, String groupName) throws SQLException {
        // Create result.
        Map result = new TreeMap();

        // Create security token and group data.
        SecurityToken securityToken = new SecurityToken();
        // Retired groups with this name are included. The map is keyed and ordered by GroupKey.
        GroupData groupData = createGroupData(securityToken);

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        try {
            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(groupData, false), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "groupName", SQLBinaryCondition.EQUALS));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind name.
            selector.criteria(0, groupName);

            // Execute.
            selectResult = selector.execute();

            // While more results.
            while (selectResult.next()) {
                // A new bean per row keeps the map values distinct objects.
                groupData = createGroupData(securityToken);

                // Populate data.
                selectResult.read(groupData, securityToken, false);

                // Create group key.
                GroupKey groupKey = new GroupKey(groupData.getGroupID());

                // Add to result.
                result.put(groupKey, groupData);
            }

            // If group found.
            if (selectResult.next()) {
                // Populate data.
                selectResult.read(groupData, securityToken, false);
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */

    public Map loadGroupsByName(Connection connection, UserContext userContext, String groupName, TemporalRange auditTimeRange) throws SQLException {
        // Create result.
        Map result = new TreeMap();

        // Create security token and group data.
        SecurityToken securityToken = new SecurityToken();
        // This uses the same exclusive createdOn bounds as the ranged findGroupsByName, and both
        // bounds must be non-null.
        GroupData groupData = createGroupData(securityToken);

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        try {
            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(groupData, false), new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere(
                    "groupName", SQLBinaryCondition.EQUALS).and("createdOn", SQLBinaryCondition.GREATER_THAN).and(
                    "createdOn", SQLBinaryCondition.LESS_THAN));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind name.
            selector.criteria(0, groupName);

            // Bind lower bound.
            selector.criteria(1, auditTimeRange.getLowerBound().getDateValue());

            // Bind upper bound.
            selector.criteria(2, auditTimeRange.getUpperBound().getDateValue());

            // Execute.
            selectResult = selector.execute();

            // While more results.
            while (selectResult.next()) {
                groupData = createGroupData(securityToken);

                // Populate data.
                selectResult.read(groupData, securityToken, false);

                // Create group key.
                GroupKey groupKey = new GroupKey(groupData.getGroupID());

                // Add to result.
                result.put(groupKey, groupData);
            }

            // If group found.
            if (selectResult.next()) {
                // Populate data.
                selectResult.read(groupData, securityToken, false);
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */

    public Map loadPrivileges(Connection connection, UserContext userContext, GroupKey groupKey) throws SQLException {
        // Create result.
        Map result = new TreeMap();

        // Retrieve security token and privilege data.
        SecurityToken securityToken = new SecurityToken();
        // Only active privileges (deletedOn null) for the group are loaded. The map is keyed by
        // permission name in String order, so if two active rows share a name, only the later one
        // remains.
        PrivilegeData privilegeData = createPrivilegeData(securityToken);

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        try {
            // Create SQL select.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(privilegeData, false), new SQLFrom(DEFAULT_SEC_PRIVILEGE_TABLE), new SQLWhere(
                    "groupID", SQLBinaryCondition.EQUALS).and("deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind group key.
            selector.criteria(0, groupKey.getGroupID());

            // Execute.
            selectResult = selector.execute();

            // While more results.
            while (selectResult.next()) {

                // Create privilege data.
                privilegeData = createPrivilegeData(securityToken);

                // Populate data.
                selectResult.read(privilegeData, securityToken, false);

                // Add to result.
                result.put(privilegeData.getPermissionName(), privilegeData);
            }

            // If group found.
            if (selectResult.next()) {
                // Populate data.
                selectResult.read(privilegeData, securityToken, false);
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */

    public boolean retireGroup(Connection connection, UserContext userContext, GroupKey actualValue) throws SQLException {
        // Initialize result.
        int result = 0;

        // Initialize SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize objects.
        SQLUpdater updater = null;
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // Declare search IDs and batch size.
        Long searchID = null;
        int batchSize = 0;

        // Declare columns.
        Set updateColumns = new HashSet();

        // Retirement runs in this order: the group row, then each active member row, then each
        // active privilege row. All are soft-deleted with a new auditID and deletedOn; no row is
        // removed.
        try {
            // Create SQLUpdate.
            updateColumns.add("auditID");
            updateColumns.add("deletedOn");
            // The group row takes getGroupAuditID, the highest audit ID stored for the group plus
            // one, and each member row the same over its user and group pair. The privilege rows
            // below each take their own stored value plus one.
            SQLUpdate sqlUpdate = new SQLUpdate(DEFAULT_SEC_GROUP_TABLE, new SQLColumns(updateColumns), false,
                    new SQLWhere("groupID", SQLBinaryCondition.EQUALS));

            // Prepare updater.
            updater = sqlUpdate.prepare(connection, translator);

            // Bind audit ID and deleted on.
            updater.values("auditID", getGroupAuditID(connection, userContext, actualValue));
            // new Date() is evaluated at each bind, so the group row and every member and
            // privilege row get their own timestamp.
            updater.values("deletedOn", new Date());
            updater.values(userContext);

            // Bind search ID.
            updater.criteria(0, actualValue.getGroupID());

            // Execute update.
            updater.execute();
            // The updater is closed here before the variable is reassigned, because the finally
            // block only closes the last statement.
            SQLUtilities.close(updater);

            // Create member update.
            sqlUpdate = new SQLUpdate(DEFAULT_SEC_GROUP_MEMBER_TABLE, new SQLColumns(updateColumns), false,
                    new SQLWhere("memberID", SQLBinaryCondition.EQUALS));

            // Prepare updater.
            updater = sqlUpdate.prepare(connection, translator);

            // Create SQL Selector.
            updateColumns.clear();
            updateColumns.add("memberID");
            updateColumns.add("userID");
            // Member rows are selected by groupID but updated by memberID, with one batched update
            // per active member.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns(updateColumns), new SQLFrom(DEFAULT_SEC_GROUP_MEMBER_TABLE), new SQLWhere(
                    "groupID", SQLBinaryCondition.EQUALS).and("deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare Selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind property values.
            selector.criteria(0, actualValue.getGroupID());

            // Execute selector.
            selectResult = selector.execute();
            batchSize = 0;

            // If next row exists.
            while (selectResult.next()) {
                // If execute before batch end.
                if (batchSize >= MAX_BATCH_SIZE) {
                    // Execute batch.
                    updater.executeBatch();
                    batchSize = 0;
                }

                // Retrieve search ID.
                searchID = (Long) selectResult.read("memberID");

                // Bind AuditID
                updater.values("auditID", getGroupMemberAuditID(connection, (Long) selectResult.read("userID"), actualValue));

                // Bind deleted on.
                updater.values("deletedOn", new Date());

                // Bind security token.
                updater.values(userContext);

                // Bind search ID.
                updater.criteria(0, searchID);

                // Add to batch.
                updater.batch();
                batchSize++;
            }

            // Execute final batch.
            if (updater.getBatchCount() > 0) updater.executeBatch();
            SQLUtilities.close(updater);
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);

            // Create privilege update.
            updateColumns.clear();
            updateColumns.add("auditID");
            updateColumns.add("deletedOn");
            sqlUpdate = new SQLUpdate(DEFAULT_SEC_PRIVILEGE_TABLE, new SQLColumns(updateColumns), false,
                    new SQLWhere("privilegeID", SQLBinaryCondition.EQUALS));

            // Prepare updater.
            updater = sqlUpdate.prepare(connection, translator);

            // Create privilege selector.
            updateColumns.clear();
            updateColumns.add("privilegeID");
            updateColumns.add("auditID");
            // The same per-row pattern applies to the group's active privileges, keyed by
            // privilegeID.
            sqlSelect = new SQLSelect(new SQLSelectColumns(updateColumns), new SQLFrom(DEFAULT_SEC_PRIVILEGE_TABLE), new SQLWhere("groupID",
                    SQLBinaryCondition.EQUALS).and("deletedOn", SQLUnaryCondition.IS_NULL));

            // Prepare Selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind property values.
            selector.criteria(0, actualValue.getGroupID());

            // Execute selector.
            selectResult = selector.execute();
            batchSize = 0;

            // If next row exists.
            while (selectResult.next()) {
                // If execute before batch end.
                if (batchSize >= MAX_BATCH_SIZE) {
                    // Execute batch.
                    updater.executeBatch();
                    batchSize = 0;
                }

                // Retrieve search ID.
                searchID = (Long) selectResult.read("privilegeID");

                // Retrieve Audit ID.
                Long auditID = (Long) selectResult.read("auditID");

                // Bind AuditID
                updater.values("auditID", auditID + 1);

                // Bind deleted on.
                updater.values("deletedOn", new Date());

                // Bind security token.
                updater.values(userContext);

                // Bind search ID.
                updater.criteria(0, searchID);

                // Add to batch.
                updater.batch();
                batchSize++;
            }

            // Execute final batch.
            if (updater.getBatchCount() > 0) updater.executeBatch();
        }
        finally {
            // Clean up.
            SQLUtilities.close(updater);
            // This returns true whatever was found, so a group with no members or privileges is
            // still retired.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }

        // Return.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    public boolean updateGroup(Connection connection, UserContext userContext, GroupData subject) throws SQLException {
        // Initialize result.
        boolean result = false;

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLUpdater.
        SQLUpdater updater = null;

        // This writes every column SQLColumns derives from subject, matched by its groupID.
        // auditID is not computed here, so it is whatever subject carries.
        try {
            // Create SQLUpdate.
            SQLUpdate sqlUpdate = new SQLUpdate(DEFAULT_SEC_GROUP_TABLE, new SQLColumns(subject),
                    new SQLWhere("groupID", SQLBinaryCondition.EQUALS));

            // Prepare updater.
            updater = sqlUpdate.prepare(connection, translator);

            // Bind business object.
            updater.values(subject);

            // Bind security token.
            updater.values(userContext);

            // Bind sequence ID.
            updater.criteria(0, subject.getGroupID());

            // Execute update.
            if (updater.execute() > 0) {
                // The result is true when at least one row changed. An unknown groupID gives
                // false.
                result = true;
            }
        }
        finally {
            // Clean up.
            SQLUtilities.close(updater);
        }

        // Return.
        return result;
    }

    /**
     * Creates a new group data instance.
     * 
     * @param securityToken <code>SecurityToken</code>.
     * @return <code>GroupData</code>.
     */
    protected GroupData createGroupData(SecurityToken securityToken) {

        // Create bean proxy.
        Object returnObject = BeanUtilities.newBeanProxy(GroupData.class, null, securityToken);

        // Default return.
        return (GroupData) returnObject;
    }

    /**
     * Creates a new privilege data instance.
     * 
     * @param securityToken <code>SecurityToken</code>.
     * @return <code>PrivilegeData</code>.
     */
    protected PrivilegeData createPrivilegeData(SecurityToken securityToken) {

        // Create bean proxy.
        Object returnObject = BeanUtilities.newBeanProxy(PrivilegeData.class, null, securityToken);

        // Default return.
        return (PrivilegeData) returnObject;
    }

    /**
     * Returns the group audit ID for a change.
     * 
     * @param connection <code>Connection</code>.
     * @param userContext <code>UserContext</code>.
     * @param groupKey <code>GroupKey</code>.
     * @return next audit ID.
     * @throws SQLException When database exceptions occur.
     */
    protected long getGroupAuditID(Connection connection, UserContext userContext, GroupKey groupKey) throws SQLException {
        // Initialize result.
        long result = 0L;

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // Audit IDs are counted per group: MAX(auditID) over every row with this groupID, deleted
        // or not, plus one. A stored maximum of 4 gives 5. When no row matches (MAX is NULL), the
        // result stays 0 and 1 is returned.
        try {
            // Create SQL Selector.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns("maxAuditID", SQLFunctors.MAX.of("auditID"), SQLReaders.LONG_READER),
                    new SQLFrom(DEFAULT_SEC_GROUP_TABLE), new SQLWhere("groupID", SQLBinaryCondition.EQUALS));

            // Prepare Selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind property values.
            selector.criteria(0, groupKey.getGroupID());

            // Execute selector.
            selectResult = selector.execute();

            // If next row exists.
            if (selectResult.next() && selectResult.read("maxAuditID") != null) {
                // Retrieve max audit ID.
                result = (Long) selectResult.read("maxAuditID");
            }
        }
        finally {
            // Clean up SQLSelector and SQLSelectResult.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
        // Return.
        return result + 1;
    }

    /**
     * Returns one more than the largest audit ID of any membership row for this user and group,
     * live or retired, as the authenticator's expelUser uses.
     */
    protected long getGroupMemberAuditID(Connection connection, Long userID, GroupKey groupKey) throws SQLException {
        long result = 0L;
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;
        try {
            selector = new SQLSelect(new SQLSelectColumns("maxAuditID", SQLFunctors.MAX.of("auditID"), SQLReaders.LONG_READER),
                    new SQLFrom(DEFAULT_SEC_GROUP_MEMBER_TABLE), new SQLWhere("userID", SQLBinaryCondition.EQUALS).and(
                            "groupID", SQLBinaryCondition.EQUALS)).prepare(connection, getTranslator());
            selector.criteria(0, userID);
            selector.criteria(1, groupKey.getGroupID());
            selectResult = selector.execute();
            if (selectResult.next() && selectResult.read("maxAuditID") != null) {
                result = (Long) selectResult.read("maxAuditID");
            }
        }
        finally {
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
        return result + 1;
    }

    /**
     * Returns the group sequencer.
     * 
     * @return <code>SQLSequencer</code>.
     * @throws SQLException on database errors.
     */
    protected SQLSequencer getGroupIDSequencer() throws SQLException {
        // Return.
        return DEFAULT_SEC_GROUP_ID_SEQUENCER;
    }

    /**
     * Returns the privilege audit ID for a change.
     * 
     * @param connection <code>Connection</code>.
     * @param userContext <code>UserContext</code>.
     * @param groupKey <code>GroupKey</code>.
     * @param permissionName <code>String</code>.
     * @return next audit ID.
     * @throws SQLException When database exceptions occur.
     */
    protected long getPrivilegeAuditID(Connection connection, UserContext userContext, GroupKey groupKey, String permissionName) throws SQLException {
        // Initialize result.
        long result = 0;

        // Retrieve SQLTranslator.
        SQLTranslator translator = getTranslator();

        // Initialize SQLSelector.
        SQLSelector selector = null;
        SQLSelectResult selectResult = null;

        // Audit IDs are counted per group and permission name, over deleted and active rows alike.
        // Rows holding audit IDs 2 and 3 give 4, and a pair with no row gives 1.
        try {
            // Create SQL Selector.
            SQLSelect sqlSelect = new SQLSelect(new SQLSelectColumns("maxAuditID", SQLFunctors.MAX.of("auditID"), SQLReaders.LONG_READER),
                    new SQLFrom(DEFAULT_SEC_PRIVILEGE_TABLE), new SQLWhere("groupID", SQLBinaryCondition.EQUALS).and(
                            "permName", SQLBinaryCondition.EQUALS));

            // Prepare Selector.
            selector = sqlSelect.prepare(connection, translator);

            // Bind property values.
            selector.criteria(0, groupKey.getGroupID());

            // Bind property values.
            selector.criteria(1, permissionName);

            // Execute selector.
            selectResult = selector.execute();

            // If next row exists.
            if (selectResult.next() && selectResult.read("maxAuditID") != null) {
                // Retrieve max audit ID.
                result = (Long) selectResult.read("maxAuditID");
            }
        }
        finally {
            // Clean up SQLSelector and SQLSelectResult.
            SQLUtilities.close(selectResult);
            SQLUtilities.close(selector);
        }
        // Return.
        return result + 1;
    }

    /**
     * Returns the privilege sequencer.
     * 
     * @return <code>SQLSequencer</code>.
     * @throws SQLException on database errors.
     */
    protected SQLSequencer getPrivilegeIDSequencer() throws SQLException {
        // Return.
        return DEFAULT_SEC_PRIVILEGE_ID_SEQUENCER;
    }

}
