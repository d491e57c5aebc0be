/*
 * Reads UMF exception records by joining two table descriptions, the exception table and the UMF
 * log table, and fills one proxy bean per row from both. A static initializer builds and freezes
 * the two descriptions once, and the class shares them through static fields. Each loader builds a
 * condition that joins the tables on UMFID, appends any filters and binds their values in the same
 * order. It then reads table index 0 (exception) and 1 (log) into the bean. Result and selector
 * are closed in finally blocks, so a failing query still releases them.
 */
package com.norvono.app.console.umfexception.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.umfexception.UMFExceptionData;
import com.norvono.app.console.umfexception.UMFExceptionKey;
import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.statement.clause.SQLWhere;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * The default implementation of the UMFExceptionDataAccess interface.
 *
 */
public class DefaultUMFExceptionDataAccess extends AbstractDataAccess implements UMFExceptionDataAccess, SQLReaders, SQLWriters, SQLTextFragments, SQLFunctors, SQLConditionConstants {
    
    /**
     * View of the exception table description, set in the static block below; it ends up null only
     * when building it failed, and in that case class initialization fails as well.
     */
    protected static final SQLTable DEFAULT_UMFEXCEPTION_TABLE;
    static {
        // Locals start as null so the finally block can assign both blank finals on every path,
        // including the one where building a table throws.
        SimpleSQLTable umfExceptionTable = null;
        SimpleSQLTable umfLogTable = null;
        try {
            umfExceptionTable = createDefaultUMFExceptionTable("umf_except");
            umfExceptionTable.freeze();

            umfLogTable = createDefaultUMFLogTable("umf_log");
            umfLogTable.freeze();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure aborts class loading: the finally block still assigns the fields, then
            // the error propagates and the class cannot be used.
            throw new ExceptionInInitializerError(e);
        } finally {
            DEFAULT_UMFEXCEPTION_TABLE = umfExceptionTable == null ? null : umfExceptionTable.getView();
            DEFAULT_UMFLOG_TABLE = umfLogTable == null ? null : umfLogTable.getView();
        }
    }
    
    
    
    protected static final int MAX_BATCH_SIZE = 1000;
    
    
    
    /** 
     * Create a new DefaultUMFExceptionDataAccess using the default SQLTranslator
     */
    public DefaultUMFExceptionDataAccess() {
    }

    /** 
     * Create a new DefaultUMFExceptionDataAccess using the passed in SQLTranslator
     */
    protected DefaultUMFExceptionDataAccess(SQLTranslator translator) throws NullPointerException  {
        super(translator);
    }
    
    
    
    /**
     * Fetches one exception by its ID, joined to its log row through UMFID. The bean created first
     * serves both as the template for the select list and as the target of both reads. It is
     * replaced by null when no row matches.
     */
    public UMFExceptionData loadUMFException(Connection conn, ConfigRevisionKey configRevKey, UMFExceptionKey key) throws SQLException {
        UMFExceptionData ret = null;
        
        SQLTranslator translator = getTranslator();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken token = new SecurityToken();
            ret = createUMFExceptionData(token);
                    
            // Index 0 is the exception table and 1 the log table, matching the order they are
            // added to FROM below. The UMFID equality compares two columns and takes no parameter,
            // so the only bound value is ID at slot 0.
            SQLWhere where = new SQLWhere(0, "UMFID", EQUALS, 1, "UMFID")
                    .and(0, "ID", EQUALS);
            SQLSelect select = new SQLSelect(new SQLSelectColumns(0, ret, false).add(1, ret, false),
                            new SQLFrom(DEFAULT_UMFEXCEPTION_TABLE).add(DEFAULT_UMFLOG_TABLE),
                            where);

            selector = select.prepare(conn, translator);
                    
            selector.criteria(0, key.getID());

            result = selector.execute();
            // Only the first matching row is read; any further rows are ignored.
            if (result.next()) {
                // Reading both table indexes into the same bean merges exception and log columns;
                // UMFID is mapped in both tables, so it is read twice.
                result.read(0, ret, true);
                result.read(1, ret, true);
            } else {
                ret = null;
            }
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
        return ret;
    }
    
    
    
    /**
     * Returns exceptions in a TreeMap keyed by UMFExceptionKey, so iteration follows that key's
     * ordering. A filter is added only when its input is given: both dates or neither, and
     * fromNode and dataSource only when non-null and non-empty.
     */
    public Map loadUMFExceptions(Connection conn, ConfigRevisionKey configRevKey, Date fromCreateDate, Date toCreateDate, String fromNode, String dataSource, long maxRecords) throws SQLException {
        Map ret = new TreeMap();
        
        SQLTranslator translator = getTranslator();
        SQLSelector selector = null;
        SQLSelectResult result = null;
        try {
            SecurityToken token = new SecurityToken();
            UMFExceptionData umfExceptionData = createUMFExceptionData(token);
            
            // Both dates have to be specified to filter by creation date.
            SQLWhere where = new SQLWhere(0, "UMFID", EQUALS, 1, "UMFID");
            // With only one date given, no date condition is added, and neither date is bound,
            // because the binding code below repeats this test.
            if ((fromCreateDate != null) && (toCreateDate != null)) {
                where.and("createdOn", GREATER_EQUAL_TO).and("createdOn", LESS_EQUAL_TO);
            }
            if ((fromNode != null) && (! "".equals(fromNode))) {
                where.and(1, "fromNode", EQUALS);
            } 
            if ((dataSource != null) && (! "".equals(dataSource))) {
                where.and(1, "dataSourceCode", EQUALS);
            }
            
            SQLSelect select = new SQLSelect(new SQLSelectColumns(0, umfExceptionData, false).add(1, umfExceptionData, false),
                            new SQLFrom(DEFAULT_UMFEXCEPTION_TABLE).add(DEFAULT_UMFLOG_TABLE),
                            where);

            selector = select.prepare(conn, translator);
                    
            // Values are bound by position in the order the conditions were appended, so each test
            // here must mirror the one above exactly. With no dates, fromNode "N1" and dataSource
            // "D", "N1" goes to slot 0 and "D" to slot 1; supplying both dates moves them to slots
            // 2 and 3.
            int curCriteria = 0;
            if ((fromCreateDate != null) && (toCreateDate != null) ) {
                selector.criteria(curCriteria++, fromCreateDate);
                selector.criteria(curCriteria++, toCreateDate);
            }
            if ((fromNode != null) && (! "".equals(fromNode))) {
                selector.criteria(curCriteria++, fromNode);
            } 
            if ((dataSource != null) && (! "".equals(dataSource))) {
                selector.criteria(curCriteria++, dataSource);
            }

            result = selector.execute();
            long matchCount = 0;
            // maxRecords 0 means no limit; with 3 the loop stops after three rows. A negative
            // value never satisfies matchCount < maxRecords, so the map comes back empty. next()
            // runs before the count is checked, so at the limit the cursor has moved past one row
            // that is not read.
            while (result.next() && ((maxRecords == 0) || (matchCount < maxRecords))) {
                UMFExceptionData data = createUMFExceptionData(token);
                result.read(0, data, true);
                result.read(1, data, true);
                // A row whose ID is already in the map replaces the earlier entry but still adds
                // to matchCount, so the map can hold fewer than maxRecords entries.
                ret.put(new UMFExceptionKey(data.getID()), data);
                ++matchCount;
            }
            
        } finally {
            SQLUtilities.close(result);
            SQLUtilities.close(selector);
        }
        
        return ret;
    }
    
    
    
    
    
    
    /**
     * Log table description, assigned in the static block above together with the exception table
     * view.
     */
    protected static final SQLTable DEFAULT_UMFLOG_TABLE;

    /**
     * Each read mapping pairs a bean property with a column name and the reader for its type, so a
     * column rename changes only the second argument. Criteria mappings list the properties that
     * can be bound as query parameters.
     */
    protected static SimpleSQLTable createDefaultUMFExceptionTable(String name) {
        SimpleSQLTable ret = new SimpleSQLTable(name);
        
        // Used read mappings
        ret.addReadMapping("ID", "ex_id", LONG_READER);
        ret.addReadMapping("UMFID", "umf_id", LONG_READER);
        ret.addReadMapping("dataSourceID", "dsrc_id", SHORT_READER);
        ret.addReadMapping("nodeID", "node_id", STRING_READER);
        ret.addReadMapping("date", "proc_date", TIMESTAMP_READER);
        ret.addReadMapping("functionNumber", "func_num", SHORT_READER);
        ret.addReadMapping("functionReturnValue", "func_rtnval", SHORT_READER);
        ret.addReadMapping("functionError", "func_errtext", LARGE_STRING_READER);
        ret.addReadMapping("exceptionCode", "ex_code", STRING_READER);
        ret.addReadMapping("exceptionReference1", "ex_ref1", STRING_READER);
        ret.addReadMapping("exceptionReference2", "ex_ref2", STRING_READER);
        ret.addReadMapping("tableName", "table_name", STRING_READER);
        ret.addReadMapping("tableID", "table_id", LONG_READER);
        ret.addReadMapping("elementName", "elem_name", STRING_READER);
        ret.addReadMapping("elementValue", "elem_value", STRING_READER);
        ret.addReadMapping("displayStat", "disp_stat", STRING_READER);
        ret.addReadMapping("displayMethod", "disp_method", STRING_READER);
        ret.addReadMapping("displayUID", "disp_uid", STRING_READER);
                
        ret.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
        ret.addReadMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_READER);
        ret.addReadMapping("modifiedBy", "sys_lstupd_us", STRING_READER);

        // Used criteria mappings
        ret.addCriteriaMapping("ID", "ex_id", LONG_WRITER);
        ret.addCriteriaMapping("UMFID", "umf_id", LONG_WRITER);
        ret.addCriteriaMapping("nodeID", "node_id", STRING_WRITER);
        
        // Carries the date range filter in loadUMFExceptions, bound as timestamps through this
        // writer.
        ret.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);
        ret.addCriteriaMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_WRITER);
        ret.addCriteriaMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);
        
        return ret;
    }

    /**
     * Describes the log table joined on UMFID; its fromNode and dataSourceCode criteria mappings
     * back the optional string filters in loadUMFExceptions.
     */
    protected static SimpleSQLTable createDefaultUMFLogTable(String name) {
        SimpleSQLTable ret = new SimpleSQLTable(name);
        
        // Used read mappings
        ret.addReadMapping("UMFID", "umf_id", LONG_READER);
        ret.addReadMapping("fromNode", "from_node", STRING_READER);
        ret.addReadMapping("documentType", "doc_type", STRING_READER);
        ret.addReadMapping("documentReference", "doc_ref", STRING_READER);
        ret.addReadMapping("dataSourceCode", "dsrc_code", STRING_READER);
        ret.addReadMapping("dataSourceReference", "dsrc_ref", STRING_READER);
        ret.addReadMapping("dataSourceAction", "dsrc_action", STRING_READER);
        ret.addReadMapping("numberType", "num_type", STRING_READER);
        ret.addReadMapping("numberValue", "num_value", STRING_READER);
        ret.addReadMapping("processStatus", "proc_stat", STRING_READER);
        ret.addReadMapping("retryCount", "retry_count", SHORT_READER);
        ret.addReadMapping("receiveDate", "rcv_dt", TIMESTAMP_READER);
        ret.addReadMapping("addressStandardizationDate", "ast_dt", TIMESTAMP_READER);
        ret.addReadMapping("dataQualityManagementDate", "dqm_dt", TIMESTAMP_READER);
        ret.addReadMapping("loaderDate", "ldr_dt", TIMESTAMP_READER);
        ret.addReadMapping("matchMergeStatus", "mm_stat", SHORT_READER);
        ret.addReadMapping("entityID", "entity_id", LONG_READER);
        ret.addReadMapping("tripID", "trip_id", LONG_READER);
        ret.addReadMapping("transactionID", "tran_id", LONG_READER);
        ret.addReadMapping("matchID", "match_id", LONG_READER);
        
        ret.addReadMapping("organizationUniversalMessageFormatText", "org_umf_text", STRING_READER);

        // Used criteria mappings
        ret.addCriteriaMapping("UMFID", "umf_id", LONG_WRITER);
        ret.addCriteriaMapping("fromNode", "from_node", STRING_WRITER);
        ret.addCriteriaMapping("dataSourceCode", "dsrc_code", STRING_WRITER);
        
        return ret;
    }
    
    
    /**
     * Builds a proxy bean implementing UMFExceptionData and passes the token to BeanUtilities. The
     * interface Class is looked up on the first call and kept in umfExceptionDataClass for later
     * calls.
     */
    protected UMFExceptionData createUMFExceptionData(SecurityToken token) {
        return (UMFExceptionData) BeanUtilities.newBeanProxy(((umfExceptionDataClass == null ? (umfExceptionDataClass = classForName("com.norvono.app.console.umfexception.UMFExceptionData")) : umfExceptionDataClass)), null, token);
    }
    
    static Class umfExceptionDataClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * cause, so callers need no throws clause.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
