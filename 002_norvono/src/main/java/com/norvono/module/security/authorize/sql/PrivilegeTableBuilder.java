/*
 * Describes the sec_privilege table, whose rows pair a permission name with a group_id, in the
 * same pattern as the group table. It sets read, write and criteria mappings per property, then
 * identity, insert and update rules, and returns the result as a view. Unlike groups, privileges
 * carry no modification stamps.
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
 * Builder of security privilege table
 */
public class PrivilegeTableBuilder extends AbstractSQLTableBuilder {
    public SQLTable createTable() throws ProviderImplementationException {
        SimpleSQLTable result = new SimpleSQLTable("sec_privilege");

        // read mappings
        result.addReadMapping("privilegeID", "privilege_id", LONG_READER);
        // groupID maps to group_id, the same column name the group table uses for its identity.
        result.addReadMapping("groupID", "group_id", LONG_READER);
        // Read as permissionName, the name PrivilegeData.getPermissionName reads, and as permName,
        // the name written, inserted and looked up, so that a read row writes its name back.
        result.addReadMapping("permissionName", "perm_name", STRING_READER);
        result.addReadMapping("permName", "perm_name", STRING_READER);
        result.addReadMapping("auditID", "audit_id", LONG_READER);
        result.addReadMapping("createdOn", "sys_create_dt", TIMESTAMP_READER);
        result.addReadMapping("createdBy", "sys_create_us", STRING_READER);
        result.addReadMapping("deletedOn", "sys_delete_dt", TIMESTAMP_READER);
        result.addReadMapping("deletedBy", "sys_delete_us", STRING_READER);

        // write mappings
        result.addWriteMapping("privilegeID", "privilege_id", LONG_WRITER);
        result.addWriteMapping("groupID", "group_id", LONG_WRITER);
        result.addWriteMapping("permName", "perm_name", STRING_WRITER);
        result.addWriteMapping("auditID", "audit_id", LONG_WRITER);
        // The creation stamp pairs SQL_NOW with DUMMY_WRITER, whereas the deletion stamp below
        // uses TIMESTAMP_WRITER.
        result.addWriteMapping("createdOn", new SimpleSQLWriteColumn("sys_create_dt", SQL_NOW,
                "sys_create_dt"), DUMMY_WRITER);
        // createdBy and deletedBy are the only write mappings passed the extra true flag.
        result.addWriteMapping("createdBy", "sys_create_us", STRING_WRITER, true);
        // When SQL_IS_NULL holds, the column gets SQL_NULL; otherwise SQLifNull over the current
        // sys_delete_dt and SQL_NOW keeps an existing stamp rather than overwriting it.
        result.addWriteMapping("deletedOn", new SimpleSQLWriteColumn("sys_delete_dt",
                new SQLifThenElse(SQL_IS_NULL, SQL_NULL, new SQLifNull("sys_delete_dt", SQL_NOW))),
                TIMESTAMP_WRITER);
        result.addWriteMapping("deletedBy", "sys_delete_us", STRING_WRITER, true);

        // criteria mappings
        result.addCriteriaMapping("privilegeID", "privilege_id", LONG_WRITER);
        result.addCriteriaMapping("groupID", "group_id", LONG_WRITER);
        result.addCriteriaMapping("permName", "perm_name", STRING_WRITER);
        // auditID has no criteria mapping, so privileges are not offered for filtering by it.
        result.addCriteriaMapping("createdOn", "sys_create_dt", TIMESTAMP_WRITER);
        result.addCriteriaMapping("createdBy", "sys_create_us", STRING_WRITER);
        result.addCriteriaMapping("deletedOn", "sys_delete_dt", TIMESTAMP_WRITER);
        result.addCriteriaMapping("deletedBy", "sys_delete_us", STRING_WRITER);

        // configuration
        result.setIdentityProperty("privilegeID");
        // The insert list takes the group and name along with the identity, audit ID and creation
        // stamps; the deletion pair is left out.
        result.addImpliedInsertProperty("privilegeID");
        result.addImpliedInsertProperty("groupID");
        result.addImpliedInsertProperty("permName");
        result.addImpliedInsertProperty("auditID");
        result.addImpliedInsertProperty("createdOn");
        result.addImpliedInsertProperty("createdBy");
        // No implied update properties are set, and the identity and stamps are restricted. That
        // leaves groupID, permName and auditID as the properties an update may change.
        result.addRestrictedUpdateProperty("privilegeID");
        result.addRestrictedUpdateProperty("createdOn");
        result.addRestrictedUpdateProperty("createdBy");
        result.addRestrictedUpdateProperty("deletedOn");
        result.addRestrictedUpdateProperty("deletedBy");

        // done
        return result.getView();
    }
}
