/*
 * Describes the sec_group table to the SQL layer. createTable maps each group property to its
 * column for reading, writing and query criteria. It then names groupID the identity and lists
 * which properties an insert or update supplies implicitly or must leave alone. It holds no state,
 * so each call builds a new table and returns its view.
 */
package com.norvono.module.security.authorize.sql;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.SimpleSQLWriteColumn;
import com.norvono.core.sql.function.SQLifNull;
import com.norvono.core.sql.function.SQLifThenElse;
import com.norvono.core.sql.spi.AbstractSQLTableBuilder;

/**
 * Builder of security group table
 */
public class GroupTableBuilder extends AbstractSQLTableBuilder {
    public SQLTable createTable() throws ProviderImplementationException {
        SimpleSQLTable result = new SimpleSQLTable("sec_group");

        // read mappings
        result.addReadMapping("groupID", "group_id", LONG_READER);
        result.addReadMapping("groupName", "group_name", STRING_READER);
        result.addReadMapping("auditID", "audit_id", LONG_READER);
        result.addReadMapping("description", "description", STRING_READER);
        result.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
        result.addReadMapping("createdBy", "sys_create_us", STRING_READER);
        result.addReadMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_READER);
        result.addReadMapping("modifiedBy", "sys_lstupd_us", STRING_READER);
        result.addReadMapping("deletedOn", "sys_delete_dt", TIMESTAMP_READER);
        result.addReadMapping("deletedBy", "sys_delete_us", STRING_READER);

        // write mappings
        result.addWriteMapping("groupID", "group_id", LONG_WRITER);
        result.addWriteMapping("groupName", "group_name", STRING_WRITER);
        result.addWriteMapping("auditID", "audit_id", LONG_WRITER);
        result.addWriteMapping("description", "description", STRING_WRITER);
        // Unlike deletedOn, which uses TIMESTAMP_WRITER, the creation and modification stamps pair
        // an SQL_NOW column expression with DUMMY_WRITER.
        result.addWriteMapping("createdOn", new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW,
                "sys_create_dt"), DUMMY_WRITER);
        // The three user columns, createdBy, modifiedBy and deletedBy, are the only write mappings
        // passed the extra true flag.
        result.addWriteMapping("createdBy", "sys_create_us", STRING_WRITER, true);
        result.addWriteMapping("modifiedOn", new SimpleSQLWriteColumn("sys_lstupd_dt", SQL_NOW),
                DUMMY_WRITER);
        result.addWriteMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER, true);
        // When SQL_IS_NULL holds, the column gets SQL_NULL; otherwise SQLifNull over the current
        // sys_delete_dt and SQL_NOW keeps a stamp already present instead of replacing it.
        result.addWriteMapping("deletedOn", new SimpleSQLWriteColumn("sys_delete_dt",
                new SQLifThenElse(SQL_IS_NULL, SQL_NULL, new SQLifNull("sys_delete_dt", SQL_NOW))),
                TIMESTAMP_WRITER);
        result.addWriteMapping("deletedBy", "sys_delete_us", STRING_WRITER, true);

        // criteria mappings
        result.addCriteriaMapping("groupID", "group_id", LONG_WRITER);
        // The data access finds groups by name.
        result.addCriteriaMapping("groupName", "group_name", STRING_WRITER);
        // auditID and description have no criteria mapping, so neither is offered for filtering
        // groups.
        result.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);
        result.addCriteriaMapping("createdBy", "sys_create_us", STRING_WRITER);
        result.addCriteriaMapping("modifiedOn", "sys_lstupd_dt", TIMESTAMP_WRITER);
        result.addCriteriaMapping("modifiedBy", "sys_lstupd_us", STRING_WRITER);
        result.addCriteriaMapping("deletedOn", "sys_delete_dt", TIMESTAMP_WRITER);
        result.addCriteriaMapping("deletedBy", "sys_delete_us", STRING_WRITER);

        // configuration
        result.setIdentityProperty("groupID");
        // description and the deletion pair are left out of the implied insert list.
        result.addImpliedInsertProperty("groupID");
        result.addImpliedInsertProperty("groupName");
        result.addImpliedInsertProperty("auditID");
        result.addImpliedInsertProperty("createdOn");
        result.addImpliedInsertProperty("createdBy");
        result.addImpliedInsertProperty("modifiedOn");
        result.addImpliedInsertProperty("modifiedBy");
        // Only modifiedOn and modifiedBy are implied on update, so each update touches the
        // modification stamps while the creation stamps stay as inserted.
        result.addImpliedUpdateProperty(1, "modifiedOn");
        result.addImpliedUpdateProperty(1, "modifiedBy");
        // groupID and every stamp column are restricted on update, leaving groupName, auditID and
        // description as the properties an update can change.
        result.addRestrictedUpdateProperty("groupID");
        result.addRestrictedUpdateProperty("createdOn");
        result.addRestrictedUpdateProperty("createdBy");
        result.addRestrictedUpdateProperty("modifiedOn");
        result.addRestrictedUpdateProperty("modifiedBy");
        result.addRestrictedUpdateProperty("deletedOn");
        result.addRestrictedUpdateProperty("deletedBy");

        // done
        return result.getView();
    }
}
