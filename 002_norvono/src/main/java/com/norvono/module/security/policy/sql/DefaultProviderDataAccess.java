/*
 * Reads active groups and their privileges with two queries on the caller's connection and returns
 * a map from principal name to an ordered set of permission names. The first query fills an
 * in-memory group-ID-to-name map, and the second query's rows are resolved against it. Group ID -1
 * becomes the empty name, and a null group ID keys its privileges under null.
 */
package com.norvono.module.security.policy.sql;

import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DefaultProviderDataAccess extends AbstractDataAccess implements ProviderDataAccess {
    public static final String SEC_GROUP_TABLE_NAME = SQLUtilities.mapDatabaseName("sec_group");

    public static final String SEC_PRIVILEGE_TABLE_NAME = SQLUtilities.mapDatabaseName("sec_privilege");

    public DefaultProviderDataAccess() {
        super();
    }

    public DefaultProviderDataAccess(SQLTranslator sqlTranslator) throws NullPointerException {
        super(sqlTranslator);
    }

    /**
     * The connection is only read from and never closed here. Map order follows group_id, then
     * perm_name, because of the ORDER BY clauses and the LinkedHashMap and LinkedHashSet. A
     * permission listed twice for one group is kept once.
     */
    public Map loadPrincipalPrivileges(Connection con) throws NullPointerException, SQLException {
        if (con == null) {
            throw new NullPointerException("The connection cannot be null.");
        }
        PreparedStatement p = null;
        ResultSet r = null;
        try {
            String sql = new StringBuffer().append("SELECT group_id, group_name FROM ").append(SEC_GROUP_TABLE_NAME)
                .append(" ").append("WHERE sys_delete_dt IS NULL ").append("ORDER BY group_id").toString();
            // Load the groups into memory.
            p = con.prepareStatement(sql);
            r = p.executeQuery();
            Map groupMap = new LinkedHashMap();
            while (r.next()) {
                long id = r.getLong(1);
                String name = r.getString(2);
                groupMap.put(new Long(id), name);
            }
            // The group statement is closed before p and r are reused for the privilege query.
            r.close();
            r = null;
            p.close();
            p = null;

            // Load the privileges.
            sql = new StringBuffer().append("SELECT group_id, perm_name FROM ").append(SEC_PRIVILEGE_TABLE_NAME)
                .append(" ").append("WHERE sys_delete_dt IS NULL ").append("ORDER BY group_id, perm_name").toString();
            p = con.prepareStatement(sql);
            r = p.executeQuery();
            Map map = new LinkedHashMap();
            while (r.next()) {
                // The code allows this to be null, so a row with no group ID skips the name lookup
                // below.
                Long groupID = SQLUtilities.getLong(1, r);
                String perm = r.getString(2);
                // Determine the principal name.  Group ID -1 maps to the empty
                // name, which stands for privileges granted to all principals.
                String principalName = null;
                if (groupID != null) {
                    if (groupID.longValue() == -1L) {
                        principalName = "";
                    } else {
                        principalName = (String)groupMap.get(groupID);
                    }
                    // For example, a privilege row for group 7 with no active sec_group row throws
                    // here and fails the whole load, since the exception escapes the loop.
                    if (principalName == null) {
                        throw new IllegalStateException(new StringBuffer().append("Found a group ID with assigned privileges for which no group exists.  groupID=[ ").append(groupID).append(" ]").toString());
                    }
                }
                // A null principalName is a valid LinkedHashMap key, so all rows without a group
                // ID share one set.
                Set perms = (Set)map.get(principalName);
                if (perms == null) {
                    perms = new LinkedHashSet();
                    map.put(principalName, perms);
                }
                perms.add(perm);
            }
            r.close();
            r = null;
            p.close();
            p = null;
            return map;
        } finally {
            SQLUtilities.close(r);
            SQLUtilities.close(p);
        }
    }
}
