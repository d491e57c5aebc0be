/*
 * Stores user accounts and group memberships in SQL tables and reads them back. Each public method
 * builds a statement object, prepares it on the caller's connection with the translator from the
 * superclass, binds values and positional criteria, runs it, and closes its statements and results
 * in a finally block. Retiring a user or expelling a member keeps the row: it sets deletedOn, the
 * creator's values and a new auditID, and active rows are those whose deletedOn is null. The
 * current membership row carries auditID 0, and each retirement gets one more than the largest
 * auditID in its set of rows. None of the methods here commits or closes the connection.
 */
package com.norvono.module.security.authenticate.sql;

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
import com.norvono.module.security.authenticate.GroupMemberData;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;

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
 * Every public method takes the caller's connection and the acting user context, and all of them
 * share the static tables and sequencers declared below.
 */
public class DefaultAuthenticatorDataAccess extends AbstractDataAccess implements AuthenticatorDataAccess {
    /**
     * Draws membership row IDs, but enrolment code reaches it only through
     * getGroupMemberIDSequencer, so an override of that getter changes which sequencer is used.
     */
    protected static final SQLSequencer DEFAULT_SEC_GROUP_MEMBER_ID_SEQUENCER; 
    protected static final SQLTable DEFAULT_SEC_GROUP_MEMBER_TABLE; 
    /**
     * The group table is never written here; loadGroups only reads it in a join with the
     * membership table.
     */
    protected static final SQLTable DEFAULT_SEC_GROUP_TABLE;  
    /**
     * Draws user IDs for createUser, which reaches it through getUserIDSequencer.
     */
    protected static final SQLSequencer DEFAULT_SEC_USER_ID_SEQUENCER;
    protected static final SQLTable DEFAULT_SEC_USER_TABLE;
    /**
     * Batch loops send the queued rows once this many are pending. Any partial batch
     * left at the end is sent after the loop.
     */
    protected static final int MAX_BATCH_SIZE = 1000; 
    /**
     * Logical names that SQLTableFactory resolves into table handles in the static block.
     */
    protected static final String SEC_GROUP_MEMBER_TABLE_NAME = 
        "com.norvono.module.security.authenticate.sec_group_member";
    protected static final String SEC_GROUP_TABLE_NAME = 
        "com.norvono.module.security.authorize.sec_group"; 
    protected static final String SEC_USER_TABLE_NAME = 
        "com.norvono.module.security.authenticate.sec_user";

    static {
        // Each table is fetched before the sequencer built over it, and each sequencer names the
        // ID column it numbers.
        DEFAULT_SEC_USER_TABLE = 
            SQLTableFactory.getTable(SEC_USER_TABLE_NAME);
        DEFAULT_SEC_USER_ID_SEQUENCER = 
            new MaxValueSequencer(DEFAULT_SEC_USER_TABLE, "userID", 1, 1);
        DEFAULT_SEC_GROUP_MEMBER_TABLE = 
            SQLTableFactory.getTable(SEC_GROUP_MEMBER_TABLE_NAME); 
        DEFAULT_SEC_GROUP_MEMBER_ID_SEQUENCER = 
            new MaxValueSequencer(DEFAULT_SEC_GROUP_MEMBER_TABLE, "memberID", 1, 1); 
        DEFAULT_SEC_GROUP_TABLE = 
            SQLTableFactory.getTable(SEC_GROUP_TABLE_NAME);  
    }

    /**
     * The translator is passed to the superclass, and every statement in this class is prepared
     * with the value getTranslator returns.
     */
    protected DefaultAuthenticatorDataAccess(SQLTranslator translator) throws NullPointerException {
        super(translator); 
    } 

    /**
     * Counts the rows with this userID and returns true when the count is above zero. Retired rows
     * count too, because the where clause does not test deletedOn.
     */
    public boolean checkUser(Connection connection, UserContext creator, UserKey userKey) throws SQLException {
        // This stays zero when the result has no row, so the method then returns false.
        Integer count = new Integer(0); 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns("count", SQLFunctors.COUNT.of("*"), SQLReaders.INTEGER_READER), 
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS))
                .prepare(connection, translator); 
            // Index 0 binds the single placeholder in the where clause.
            selector.criteria(0, userKey.getUserID()); 
            selectResult = selector.execute(); 
            if(selectResult.next())
                count = (Integer)selectResult.read("count"); 
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return count > 0;         
    }  
    /**
     * Uses one of two ID paths. If the sequencer can hand out the next ID, that ID is drawn first
     * and inserted with the row. Otherwise the insert runs without an ID, and getLastLongID reads
     * it back afterwards on the same connection. The last SQLInsert argument is true exactly when
     * the ID is known before the insert.
     */
    public UserKey createUser(Connection connection, UserContext creator, UserData user) throws SQLException { 
        UserKey userKey = null; 
        SQLTranslator translator = getTranslator(); 
        SQLInserter inserter = null; 
        try { 
            Long id = null; 
            SQLSequencer sequencer = getUserIDSequencer(); 
            if(sequencer.isNextSupported())
                id = sequencer.getNextLongID(connection, translator); 
            inserter = new SQLInsert(
                DEFAULT_SEC_USER_TABLE, 
                new SQLColumns(user), 
                true, 
                id != null). 
                prepare(connection, translator); 
            // The bean's values, the creator's values and the userID are all bound on the same
            // statement before it runs. On the read-back path the userID value is null.
            inserter.values(user).values(creator).values("userID", id); 
            inserter.execute(); 
            // The read-back has to follow execute, because the row does not exist until then.
            if(id == null)
                id = sequencer.getLastLongID(connection, translator);                 
            userKey = new UserKey(id); 
        } finally { 
            SQLUtilities.close(inserter); 
        } 
        return userKey; 
    } 
    /**
     * Hard-deletes the user row and then every membership row for that userID, unlike retireUser,
     * which only marks rows. It returns true once both statements have run, even when they matched
     * no row, and a failure throws instead of returning false.
     */
    public boolean deleteUser(Connection connection, UserContext creator, UserKey userKey) throws SQLException { 
        boolean userDeleted = false; 
        SQLTranslator translator = getTranslator(); 
        SQLDeleter deleter = null; 
        try { 
            deleter = new SQLDelete(
                DEFAULT_SEC_USER_TABLE, 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            deleter.criteria(0, userKey.getUserID()); 
            deleter.execute(); 
            // The first deleter is closed here because the variable is reused. The finally block
            // only closes whatever deleter holds at the end.
            SQLUtilities.close(deleter); 
            deleter = new SQLDelete(
                DEFAULT_SEC_GROUP_MEMBER_TABLE, 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            deleter.criteria(0, userKey.getUserID());  
            deleter.execute(); 
            userDeleted = true;
        } finally { 
            SQLUtilities.close(deleter); 
        } 
        return userDeleted;  
    }  
    /**
     * Builds a membership bean that carries the user and group IDs and inserts it as the current
     * row, with auditID 0. The memberID comes from the sequencer when it can supply one in
     * advance. Otherwise memberID stays null and nothing is read back. Returns true when the
     * insert reports at least one row.
     */
    public boolean enrollUser(Connection connection, UserContext creator, GroupKey groupKey, UserKey userKey) 
    throws SQLException { 
        boolean userEnrolled = false; 
        SQLTranslator translator = getTranslator(); 
        SQLInserter inserter = null; 
        try { 
            // A new SecurityToken is passed to the proxy factory along with the bean class.
            GroupMemberData groupMember = createGroupMemberData(new SecurityToken()); 
            groupMember.setUserID(userKey.getUserID()); 
            groupMember.setGroupID(groupKey.getGroupID());             
            Long memberID = null; 
            SQLSequencer groupMemberSequencer = getGroupMemberIDSequencer(); 
            if(groupMemberSequencer.isNextSupported())
                memberID = groupMemberSequencer.getNextLongID(connection, translator);             
            inserter = new SQLInsert(
                DEFAULT_SEC_GROUP_MEMBER_TABLE, 
                new SQLColumns(groupMember), 
                true, 
                memberID != null). 
                prepare(connection, translator); 
            inserter.values(groupMember).values("memberID", memberID); 
            inserter.values(creator); 
            inserter.values("auditID", 0); // new groups for user ID pairs start at 0; increment from there 
            // A count of zero leaves the result false without an exception.
            int recordCount = inserter.execute(); 
            if(recordCount > 0)
                userEnrolled = true;
        } finally { 
            SQLUtilities.close(inserter); 
        } 
        return userEnrolled;         
    }  
    /**
     * Batch version of enrollUser that reuses one prepared insert. An empty set returns false
     * without preparing anything. Each element is cast to UserKey, so any other type throws
     * ClassCastException. With 2500 keys, batches are sent on the 1001st and 2001st passes, and
     * the last 500 rows are sent after the loop. Returns true once every batch has run, without
     * checking row counts.
     */
    public boolean enrollUsers(Connection connection, UserContext creator, GroupKey groupKey, Set userKeys) 
    throws SQLException { 
        boolean usersEnrolled = false; 
        if(!userKeys.isEmpty()) { 
            SQLTranslator translator = getTranslator(); 
            SQLInserter inserter = null; 
            int batchCount = 0; 
    
            SecurityToken token = new SecurityToken(); 
            // This first bean only gives the column list for the prepared insert. Each pass of the
            // loop builds a fresh bean for its row.
            GroupMemberData groupMember = createGroupMemberData(token); 

            Long memberID = null; 
            try { 
                inserter = new SQLInsert(
                    DEFAULT_SEC_GROUP_MEMBER_TABLE, 
                    new SQLColumns(groupMember), 
                    true, 
                    getGroupMemberIDSequencer().isNextSupported()). 
                    prepare(connection, translator); 
                SQLSequencer groupMemberSequencer = getGroupMemberIDSequencer(); 
                for(Iterator iterator = userKeys.iterator(); iterator.hasNext();) { 

                    groupMember = createGroupMemberData(token); 

                    groupMember.setUserID(((UserKey)iterator.next()).getUserID()); 
                    groupMember.setGroupID(groupKey.getGroupID()); 
                    // Sends the queue before adding a row to it, so the statement queued in this
                    // pass starts the next batch.
                    if(batchCount >= MAX_BATCH_SIZE) { 
                        inserter.executeBatch(); 
                        batchCount = 0; 
                    } 
                    // When the sequencer cannot draw ahead, memberID is null for every row.
                    if(groupMemberSequencer.isNextSupported())
                        memberID = groupMemberSequencer.getNextLongID(connection, translator);                     
                    inserter.values(groupMember).values("memberID", memberID); 
                    inserter.values(creator); 
                    inserter.values("auditID", 0); // new groups for user ID pairs start at 0; increment from there 
                    inserter.batch(); 
                    batchCount++; 
                } 
                // With a non-empty set this sends the remaining 1 to 1000 queued rows.
                if(batchCount > 0)
                    inserter.executeBatch(); 
                usersEnrolled = true;
            } finally { 
                SQLUtilities.close(inserter); 
            } 
        } 
        return usersEnrolled; 
    } 
    /**
     * Soft-deletes one membership. It finds the next audit number for the user and group pair,
     * then updates the row of that pair whose auditID is 0. That row gets the new number, the
     * current time in deletedOn and the creator's values. For example, if the pair has rows with
     * auditIDs 0, 1 and 2, the maximum is 2 and the current row becomes 3. Returns true when at
     * least one row changed.
     */
    public boolean expelUser(Connection connection, UserContext creator, GroupKey groupKey, UserKey userKey) 
    throws SQLException { 
        boolean userExpelled = false;         
        SQLTranslator translator = getTranslator(); 
        SQLUpdater updater = null; 
        try { 
            // The number is taken before the update, so the maximum covers the earlier retired
            // rows of the pair as well as the current one.
            long groupAuditID = getGroupMemberAuditID(connection, creator, userKey, groupKey); 
            
            updater = new SQLUpdate(
                DEFAULT_SEC_GROUP_MEMBER_TABLE, 
                new SQLColumns("auditID").add("deletedOn").add("deletedBy"), 
                false, 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS). 
                    and("groupID", SQLBinaryCondition.EQUALS). 
                    and("auditID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
                updater.values("auditID", groupAuditID);  
                updater.values("deletedOn", new Date()); 
                updater.values(creator); 
                updater.criteria(0, userKey.getUserID()); 
                updater.criteria(1, groupKey.getGroupID()); 
                // 
                // the current membership record has audit ID 0 
                // 
                updater.criteria(2, 0); 
                // After a successful expel the pair has no row at auditID 0. A second call
                // therefore updates nothing and returns false.
                int recordCount = updater.execute(); 
                if(recordCount > 0)
                    userExpelled = true;
        } finally { 
            SQLUtilities.close(updater); 
        } 
        return userExpelled; 
    }  
    /**
     * Batch version of expelUser for one group and a set of users. An empty set returns false
     * without preparing anything. Each key runs its own select for the audit number while the
     * batch is still pending, and that select reads only the rows of its own pair. Returns true
     * once every batch has run, however many rows matched.
     */
    public boolean expelUsers(Connection connection, UserContext creator, GroupKey groupKey, Set userKeys) 
    throws SQLException { 
        boolean usersExpelled = false; 
        if(!userKeys.isEmpty()) { 
            SQLTranslator translator = getTranslator(); 
            SQLUpdater updater = null; 
            int batchCount = 0; 
            try { 
                // The three columns set on each matched row: the new audit number, the deletion
                // time and the creator's values.
                Set updatedColumns = new HashSet(); 
                updatedColumns.add("auditID"); 
                updatedColumns.add("deletedOn"); 
                updatedColumns.add("deletedBy"); 
                updater = new SQLUpdate(
                    DEFAULT_SEC_GROUP_MEMBER_TABLE, 
                    new SQLColumns(updatedColumns), false, 
                    new SQLWhere("userID", SQLBinaryCondition.EQUALS). 
                        and("groupID", SQLBinaryCondition.EQUALS). 
                        and("auditID", SQLBinaryCondition.EQUALS)). 
                    prepare(connection, translator); 
                for(Iterator iterator = userKeys.iterator(); iterator.hasNext();) { 
                    UserKey userKey = (UserKey)iterator.next(); 
                    // Sends the queue before adding a row to it, which keeps each batch at
                    // MAX_BATCH_SIZE rows or fewer.
                    if(batchCount >= MAX_BATCH_SIZE) { 
                        updater.executeBatch(); 
                        batchCount = 0; 
                    } 
                    //
                    // get the audit ID for this user and group pair
                    //         
                    long groupAuditID = getGroupMemberAuditID(connection, creator, userKey, groupKey); 
                    // Values and criteria are bound again on each pass, and batch() queues the
                    // statement with these bindings.
                    updater.values("auditID", groupAuditID);  
                    updater.values(creator); 
                    updater.values("deletedOn", new Date()); 
                    updater.criteria(0, userKey.getUserID()); 
                    updater.criteria(1, groupKey.getGroupID()); 
                    // 
                    // the current membership record has audit ID 0 
                    // 
                    updater.criteria(2, 0); 
                    updater.batch(); 
                    batchCount++; 
                }    
                // With a non-empty set this sends the remaining 1 to 1000 queued updates.
                if(batchCount > 0)
                    updater.executeBatch(); 
                usersExpelled = true;
            } finally { 
                SQLUtilities.close(updater); 
            } 
        } 
        return usersExpelled; 
    } 
    /**
     * Returns the key of an active user with this name, or null when none matches. Only the first
     * row read is used, and the statement sets no ordering, so if several active rows share the
     * name, which one is returned is up to the database.
     */
    public UserKey findActiveUser(Connection connection, UserContext creator, String userName) 
    throws SQLException { 
        UserKey userKey = null; 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            Set fields = new HashSet(); 
            fields.add("userID"); 
            selector = new SQLSelect(
                new SQLSelectColumns(fields),
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userName", SQLBinaryCondition.EQUALS). 
                and("deletedOn", SQLUnaryCondition.IS_NULL)). 
                prepare(connection, translator); 
            selector.criteria(0, userName); 
            selectResult = selector.execute();  
            if(selectResult.next()) {
                Long id = (Long)selectResult.read("userID"); 
                userKey = new UserKey(id); 
            }    
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return userKey;         
    }    
    /**
     * Collects the IDs of all users whose deletedOn is null. The TreeSet orders the keys by
     * UserKey's natural ordering, and the result is empty, not null, when there are none.
     */
    public Set findActiveUsers(Connection connection, UserContext creator) throws SQLException { 
        Set userKeys = new TreeSet(); 
        SQLTranslator translator = getTranslator();         
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            Set userFields = new HashSet(); 
            userFields.add("userID"); 
            selector = new SQLSelect(
                new SQLSelectColumns(userFields), 
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("deletedOn", SQLUnaryCondition.IS_NULL)). 
                prepare(connection, translator); 
            selectResult = selector.execute(); 
            while(selectResult.next()) { 
                Long id = (Long)selectResult.read("userID"); 
                userKeys.add(new UserKey(id)); 
            }    
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return userKeys;         
    }          
    /**
     * Returns every userID with this name, retired rows included. Since retiring keeps the row,
     * one name can map to several keys.
     */
    public Set findUsersByName(Connection connection, UserContext creator, String userName) throws SQLException { 
        Set users = new TreeSet(); 
        SQLTranslator translator = getTranslator();         
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            Set userFields = new HashSet(); 
            userFields.add("userID"); 
            selector = new SQLSelect(
                new SQLSelectColumns(userFields), 
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userName", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            selector.criteria(0, userName); 
            selectResult = selector.execute(); 
            while(selectResult.next()) { 
                Long id = (Long)selectResult.read("userID"); 
                users.add(new UserKey(id)); 
            }    
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return users;         
    }  
    /**
     * Same lookup, limited to rows whose createdOn lies strictly between the range bounds. A row
     * created exactly at either bound is left out.
     */
    public Set findUsersByName(Connection connection, UserContext creator, String userName, TemporalRange creationRange) 
    throws SQLException { 
        Set userKeys = new TreeSet(); 
        SQLTranslator translator = getTranslator();         
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            Set userFields = new HashSet(); 
            userFields.add("userID"); 
            selector = new SQLSelect(
                new SQLSelectColumns(userFields), 
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userName", SQLBinaryCondition.EQUALS). 
                and("createdOn", SQLBinaryCondition.GREATER_THAN). 
                and("createdOn", SQLBinaryCondition.LESS_THAN)). 
                prepare(connection, translator); 
            selector.criteria(0, userName); 
            // Indexes 1 and 2 bind the two createdOn conditions in the order they were chained
            // onto the where clause: the lower bound, then the upper bound.
            selector.criteria(1, creationRange.getLowerBound().getDateValue()); 
            selector.criteria(2, creationRange.getUpperBound().getDateValue()); 
            selectResult = selector.execute();
            
            while(selectResult.next()) { 
                Long id = (Long)selectResult.read("userID"); 
                userKeys.add(new UserKey(id)); 
            }    
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return userKeys;         
    } 
    /**
     * Unlike findActiveUser, this never returns null. When no active user has the name, it returns
     * the fresh bean with nothing read into it, so callers must look at the bean to tell that
     * apart from a match.
     */
    public UserData loadActiveUser(Connection connection, UserContext creator, String userName) 
    throws SQLException { 
        // The same token is used to create the bean and to fill it from the result.
        SecurityToken token = new SecurityToken(); 
        UserData user = createUserData(token); 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns(user, false),
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userName", SQLBinaryCondition.EQUALS). 
                and("deletedOn", SQLUnaryCondition.IS_NULL)). 
                prepare(connection, translator); 
            selector.criteria(0, userName); 
            selectResult = selector.execute();  
            if(selectResult.next())
                selectResult.read(user, token, false);  
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return user; 
    }  
    /**
     * Maps each active user's key to a bean filled from its row. The first bean only shapes the
     * column list, and a TreeMap keeps the entries in key order.
     */
    public Map loadActiveUsers(Connection connection, UserContext creator) throws SQLException {
        Map users = new TreeMap();
        SecurityToken token = new SecurityToken();
        UserData user = createUserData(token);
        SQLTranslator translator = getTranslator();    
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns(user, false), 
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("deletedOn", SQLUnaryCondition.IS_NULL)). 
                prepare(connection, translator); 
            selectResult = selector.execute(); 
            while(selectResult.next()) { 
                // A fresh bean for each row is needed. Reusing one would leave every map entry
                // pointing at the same object, holding the last row's data.
                user = createUserData(token); 
                selectResult.read(user, token, false);
                users.put(new UserKey(user.getUserID()), user);  
            }    
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return users;
    }
    /**
     * Joins the membership and group tables on groupID, and keeps the rows for this user whose
     * deletedOn is null. Each row fills a group bean keyed by GroupKey. Rows sharing a groupID
     * collapse into one entry, and the last one read wins.
     */
    public Map loadGroups(Connection connection, UserContext creator, UserKey userKey) throws SQLException {
        Map groups = new TreeMap();
        SecurityToken token = new SecurityToken();
        GroupData group = createGroupData(token);
        SQLTranslator translator = getTranslator();    
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns(1, group, false), 
                new SQLFrom(DEFAULT_SEC_GROUP_MEMBER_TABLE).add(DEFAULT_SEC_GROUP_TABLE), 
                new SQLWhere(0, "groupID", SQLBinaryCondition.EQUALS, 1, "groupID").
                    and("userID", SQLBinaryCondition.EQUALS). 
                    and("deletedOn", SQLUnaryCondition.IS_NULL)). 
                prepare(connection, translator); 
            // Index 0 binds the userID placeholder. The join condition compares two columns, and
            // the IS_NULL test takes no value.
            selector.criteria(0, userKey.getUserID());
            selectResult = selector.execute(); 
            while(selectResult.next()) { 
                group = createGroupData(token); 
                selectResult.read(group, token, false);
                groups.put(new GroupKey(group.getGroupID()), group);  
            }    
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return groups;
    }
    /**
     * Loads a user by ID whether or not the user is retired. If no row matches, it returns the
     * empty bean instead of null. getUserAuditID relies on this method to find the name.
     */
    public UserData loadUser(Connection connection, UserContext creator, UserKey userKey) throws SQLException { 
        SecurityToken token = new SecurityToken(); 
        UserData user = createUserData(token); 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns(user, false),
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            selector.criteria(0, userKey.getUserID()); 
            selectResult = selector.execute();  
            if(selectResult.next())
                selectResult.read(user, token, false);  
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return user; 
    }  
    /**
     * Maps every row with this name, retired ones included, from key to a filled bean, using a
     * fresh bean for each row.
     */
    public Map loadUsersByName(Connection connection, UserContext creator, String userName) throws SQLException {
        Map userKeys = new TreeMap(); 
        SecurityToken token = new SecurityToken(); 
        UserData user = createUserData(token); 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns(user, false),
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userName", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            selector.criteria(0, userName); 
            selectResult = selector.execute();  
            while(selectResult.next()) { 
                user = createUserData(token); 
                selectResult.read(user, token, false);  
                userKeys.put(new UserKey(user.getUserID()), user); 
            }    
            if(selectResult.next()) 
                selectResult.read(user, token, false); 
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return userKeys;
    } 
    /**
     * Range version of loadUsersByName with strict bounds on createdOn. If the lower bound is not
     * before the upper bound, no row can pass both conditions, and the map comes back empty.
     */
    public Map loadUsersByName(
        Connection connection, UserContext creator, 
        String userName, TemporalRange creationRange) 
    throws SQLException {
        Map users = new TreeMap(); 
        SecurityToken token = new SecurityToken(); 
        UserData user = createUserData(token); 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns(user, false),
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userName", SQLBinaryCondition.EQUALS). 
                    and("createdOn", SQLBinaryCondition.GREATER_THAN). 
                    and("createdOn", SQLBinaryCondition.LESS_THAN)). 
                prepare(connection, translator); 
            selector.criteria(0, userName); 
            selector.criteria(1, creationRange.getLowerBound().getDateValue()); 
            selector.criteria(2, creationRange.getUpperBound().getDateValue()); 
            selectResult = selector.execute();  
            while(selectResult.next()) { 
                user = createUserData(token); 
                selectResult.read(user, token, false);  
                users.put(new UserKey(user.getUserID()), user); 
            } 
            if(selectResult.next()) 
                selectResult.read(user, token, false); 
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return users;
    }     
    /**
     * Retires a user in two phases. First the user row at auditID 0 gets the next user audit
     * number, the deletion time and the creator's values. Then each active membership of the user
     * is marked by memberID in batches, each with its own pair's audit number. For example, if
     * rows named "ann" already hold auditIDs 0 and 1, the current row becomes 2. Returns true once
     * both phases have run, whatever they matched.
     */
    public boolean retireUser(Connection connection, UserContext creator, UserKey userKey) throws SQLException { 
        boolean userRetired = false; 
        SQLTranslator translator = getTranslator(); 
        SQLUpdater updater = null; 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            updater = new SQLUpdate(
                DEFAULT_SEC_USER_TABLE, 
                new SQLColumns("auditID").add("deletedOn").add("deletedBy"), 
                false, 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS). 
                    and("auditID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
                // getUserAuditID runs its own selects on this connection while the update is
                // prepared but not yet run, so the number reflects the rows as they stand before
                // this retirement.
                updater.values("auditID", getUserAuditID(connection, creator, userKey));   
                updater.values("deletedOn", new Date()); 
                updater.values(creator); 
                updater.criteria(0, userKey.getUserID()); 
                // Index 1 matches only the current row, the one with auditID 0.
                updater.criteria(1, 0); 
                updater.execute();    
            // Closed before the variable is reused, because the finally block only closes the last
            // updater assigned.
            SQLUtilities.close(updater); 
            // retire each related group membership
            updater = new SQLUpdate(
                DEFAULT_SEC_GROUP_MEMBER_TABLE, 
                new SQLColumns("auditID").add("deletedOn").add("deletedBy"), 
                false, 
                new SQLWhere("memberID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            selector = new SQLSelect(
                new SQLSelectColumns("memberID").add("groupID"), 
                new SQLFrom(DEFAULT_SEC_GROUP_MEMBER_TABLE), 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS). 
                    and("deletedOn", SQLUnaryCondition.IS_NULL)). 
                prepare(connection, translator); 
            selector.criteria(0, userKey.getUserID()); 
            selectResult = selector.execute(); 
            int batchCount = 0; 
            // The membership result stays open while updates are queued and further audit selects
            // run on the same connection.
            while(selectResult.next()) {
                if(batchCount >= MAX_BATCH_SIZE) { 
                    updater.executeBatch(); 
                    batchCount = 0; 
                } 
                Long memberID = (Long)selectResult.read("memberID"); 
                GroupKey groupKey = new GroupKey((Long)selectResult.read("groupID")); 
                // Each membership moves to one more than the largest auditID over the user and
                // group pair, the same number that expelUser uses.
                updater.values("auditID", getGroupMemberAuditID(connection, creator, userKey, groupKey));   
                updater.values("deletedOn", new Date()); 
                updater.values(creator); 
                // Matching on memberID alone makes each queued update hit exactly the row just
                // read, whatever its auditID.
                updater.criteria(0, memberID); 
                updater.batch(); 
                batchCount++; 
            } 
            if(batchCount > 0)
                updater.executeBatch(); 
            userRetired = true;
        } finally { 
            SQLUtilities.close(updater); 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return userRetired; 
    }  
    /**
     * Writes every column in the bean's column list, plus the creator's values, to the row with
     * the bean's userID. Retired rows can be updated too. Returns true when at least one row
     * changed.
     */
    public boolean updateUser(Connection connection, UserContext creator, UserData user) throws SQLException { 
        boolean userModified = false; 
        SQLTranslator translator = getTranslator(); 
        SQLUpdater updater = null; 
        try { 
            updater = new SQLUpdate(
                DEFAULT_SEC_USER_TABLE, 
                new SQLColumns(user), new SQLWhere("userID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            updater.values(user).values(creator); 
            updater.criteria(0, user.getUserID()); 
            int modificationCount = updater.execute(); 
            if(modificationCount > 0)
                userModified = true;
        } finally { 
            SQLUtilities.close(updater); 
        } 
        return userModified;         
    } 

    /**
     * Looks up the GroupData class by name on the first call and caches it in a static field, then
     * asks BeanUtilities for a proxy bound to the token. Later calls skip the lookup.
     */
    protected GroupData createGroupData(SecurityToken token) { 
        return (GroupData)BeanUtilities.newBeanProxy(
            groupDataClass == null? 
                groupDataClass = loadClass("com.norvono.module.security.authorize.GroupData"):
                groupDataClass, 
            null, 
        token);         
    } 
    /**
     * Same lazy lookup and proxy creation, for the membership bean.
     */
    protected GroupMemberData createGroupMemberData(SecurityToken token) { 
        return (GroupMemberData)BeanUtilities.newBeanProxy(
            groupMemberDataClass == null? 
                groupMemberDataClass = loadClass("com.norvono.module.security.authenticate.GroupMemberData"):
                groupMemberDataClass, 
            null, 
        token); 
    }  
    /**
     * Same lazy lookup and proxy creation, for the user bean.
     */
    protected UserData createUserData(SecurityToken token) { 
        return (UserData)BeanUtilities.newBeanProxy(
            userDataClass == null? 
                userDataClass = loadClass("com.norvono.module.security.authenticate.UserData"):
                userDataClass, 
            null, 
        token); 
    } 
    /**
     * Returns one more than the largest auditID among all rows of the user and group pair. If the
     * pair has rows at 0 and 3, the result is 4. If only the current row at 0 exists, the result
     * is 1.
     */
    protected long getGroupMemberAuditID(Connection connection, UserContext creator, UserKey userKey, GroupKey groupKey) 
    throws SQLException { 
        long maxGroupAuditID = 0L; 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            selector = new SQLSelect(
                new SQLSelectColumns(
                    "maxAuditID", 
                    SQLFunctors.MAX.of(0, "auditID"), 
                    SQLReaders.LONG_READER), 
                new SQLFrom(DEFAULT_SEC_GROUP_MEMBER_TABLE), 
                new SQLWhere("userID", SQLBinaryCondition.EQUALS). 
                    and("groupID", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            selector.criteria(0, userKey.getUserID()); 
            selector.criteria(1, groupKey.getGroupID()); 
            selectResult = selector.execute(); 
            // MAX over no matching rows gives a single row holding NULL. The null check keeps the
            // starting 0, so the method returns 1.
            if(selectResult.next() && selectResult.read("maxAuditID") != null)
                maxGroupAuditID = ((Long)selectResult.read("maxAuditID")).longValue(); 
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return maxGroupAuditID + 1;          
    }
    /**
     * Protected and not final, so a subclass can supply another membership sequencer for both
     * enrolment methods.
     */
    protected SQLSequencer getGroupMemberIDSequencer() throws SQLException { 
        return DEFAULT_SEC_GROUP_MEMBER_ID_SEQUENCER; 
    } 
    /**
     * Loads the user by ID to get the name, then returns one more than the largest auditID among
     * all rows with that name. Audit numbers are therefore shared by every account that ever had
     * the name. For example, rows at 0, 1 and 2 give 3.
     */
    protected long getUserAuditID(Connection connection, UserContext creator, UserKey userKey)     
    throws SQLException { 
        long maxUserAuditID = 0L; 
        SQLTranslator translator = getTranslator(); 
        SQLSelector selector = null; 
        SQLSelectResult selectResult = null; 
        try { 
            String userName = loadUser(connection, creator, userKey).
                getUserName(); 
            selector = new SQLSelect(
                new SQLSelectColumns(
                    "maxAuditID", 
                    SQLFunctors.MAX.of(0, "auditID"), 
                    SQLReaders.LONG_READER), 
                new SQLFrom(DEFAULT_SEC_USER_TABLE), 
                new SQLWhere("userName", SQLBinaryCondition.EQUALS)). 
                prepare(connection, translator); 
            selector.criteria(0, userName); 
            selectResult = selector.execute(); 
            // A name with no rows yields NULL from MAX, which leaves the result at 1.
            if(selectResult.next() && selectResult.read("maxAuditID") != null)
                maxUserAuditID = ((Long)selectResult.read("maxAuditID")).longValue(); 
        } finally { 
            SQLUtilities.close(selectResult); 
            SQLUtilities.close(selector); 
        } 
        return maxUserAuditID + 1;          
    } 
    /**
     * Protected and not final, so a subclass can change how createUser gets its IDs.
     */
    protected SQLSequencer getUserIDSequencer() throws SQLException { 
        return DEFAULT_SEC_USER_ID_SEQUENCER; 
    } 
    /**
     * Turns a missing class into NoClassDefFoundError with the original exception as its cause.
     * Because that is an Error, the create methods need no throws clause.
     */
    static Class loadClass(String className){ 
        try { 
            return Class.forName(className); 
        } catch(ClassNotFoundException exception) {
            throw((NoClassDefFoundError)new NoClassDefFoundError().initCause(exception)); 
        } 
    } 
    /**
     * Static caches for the three bean classes. Each stays null until its create method is first
     * called, and is then shared by all instances.
     */
    static Class groupDataClass;
    static Class groupMemberDataClass;
    static Class userDataClass;    

    private static Logger logger = Logger.getLogger("com.norvono.module.security.authenticate.sql"); 
}
