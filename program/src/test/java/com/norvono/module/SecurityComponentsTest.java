/*
 * Manages users, groups, memberships and privileges through Authenticator and Authorizer, after
 * one Main.start and a MERGE of the shared read.file permission row. Every call uses the one
 * context CTX. The policy test asks policy for a new SecurityPolicy after each change to the
 * privileges. auditIDs reads the membership table directly to check the audit IDs that retirement
 * writes.
 */
package com.norvono.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvono.app.Main;
import com.norvono.core.security.SimplePrincipal;
import com.norvono.core.security.SimpleUserContext;
import com.norvono.core.security.UserContext;
import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.module.security.authenticate.UserData;
import com.norvono.module.security.authenticate.UserKey;
import com.norvono.module.security.authenticate.ejb.Authenticator;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;
import com.norvono.module.security.authorize.PrivilegeData;
import com.norvono.module.security.authorize.ejb.Authorizer;
import com.norvono.module.security.policy.ejb.ProviderConfiguration;
import com.norvono.module.security.policy.ejb.SecurityPolicyManager;

import java.io.FilePermission;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Users, groups, privileges and the security policy built from them, through the manager wrappers
 * from the program's start.
 */
public class SecurityComponentsTest {

    /**
     * Shared by all tests, so every change here is made under the user name "tester".
     */
    private static final UserContext CTX = new SimpleUserContext("tester");

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
        Connection connection = ConnectionFactory.getConnection("default");
        try {
            Statement statement = connection.createStatement();
            // the permission providers load all rows once per thread, so ModuleComponentsTest shares this row
            statement.executeUpdate("MERGE INTO sec_permission KEY (perm_name) VALUES ('read.file', 'java.io.FilePermission', '/tmp/x', 'read')");
            statement.close();
        } finally {
            connection.close();
        }
    }

    /**
     * A user created, found by name, changed, enrolled in a group, and retired: the row stays but
     * is no longer active.
     */
    @Test
    public void usersCreatedFoundChangedAndRetired() throws Exception {
        Authenticator authenticator = new Authenticator();
        UserData user = (UserData) UserData.FACTORY.create();
        user.setUserName("ann");
        user.setFirstName("Ann");
        user.setLastName("Lee");
        // The key returned by createUser must be the same one that a lookup by user name finds.
        UserKey key = authenticator.createUser(CTX, user);
        assertEquals(key, authenticator.findActiveUser(CTX, "ann"));

        // The change is made on a loaded copy and must be visible through the lookup by name after
        // updateUser.
        UserData loaded = authenticator.loadUser(CTX, key);
        loaded.setLastName("Ng");
        assertTrue(authenticator.updateUser(CTX, loaded));
        assertEquals("Ng", authenticator.loadActiveUser(CTX, "ann").getLastName());

        GroupData group = (GroupData) GroupData.FACTORY.create();
        group.setGroupName("staff");
        GroupKey staff = new Authorizer().createGroup(CTX, group);
        // Enrolment takes a set of user keys; loadGroups returns a map keyed by group key.
        assertTrue(authenticator.enrollUsers(CTX, staff, Collections.singleton(key)));
        assertTrue(authenticator.loadGroups(CTX, key).containsKey(staff));

        // After retirement the user is no longer found as active, but checkUser still finds the
        // row.
        assertTrue(authenticator.retireUser(CTX, key));
        assertNull(authenticator.findActiveUser(CTX, "ann"));
        assertTrue(authenticator.checkUser(CTX, key));
    }

    /**
     * A group created and granted a privilege, which the security policy then grants to the
     * group's principal; denying the privilege and retiring the group take it away again.
     */
    @Test
    public void privilegesMakeTheSecurityPolicy() throws Exception {
        Authorizer authorizer = new Authorizer();
        GroupData group = (GroupData) GroupData.FACTORY.create();
        group.setGroupName("readers");
        group.setDescription("may read the file");
        GroupKey key = authorizer.createGroup(CTX, group);
        assertEquals(key, authorizer.findActiveGroup(CTX, "readers"));

        // The privilege is granted by permission name; it is the read.file row merged in start.
        assertTrue(authorizer.grantPrivilege(CTX, key, "read.file"));
        assertTrue(authorizer.loadPrivileges(CTX, key).containsKey("read.file"));
        // a loaded privilege carries its name under both getters, as written
        PrivilegeData loaded = (PrivilegeData) authorizer.loadPrivileges(CTX, key).get("read.file");
        assertEquals("read.file", loaded.getPermissionName());
        assertEquals("read.file", loaded.getPermName());
        // The principal carries the group's name, and the new policy must imply read access on
        // /tmp/x for it.
        SimplePrincipal readers = new SimplePrincipal("readers");
        FilePermission read = new FilePermission("/tmp/x", "read");
        assertTrue(policy().implies(readers, read));

        // After the deny, the privilege list is empty and a new policy no longer implies the
        // permission.
        assertTrue(authorizer.denyPrivilege(CTX, key, "read.file"));
        assertTrue(authorizer.loadPrivileges(CTX, key).isEmpty());
        assertFalse(policy().implies(readers, read));

        // The privilege is granted again and then the group is retired; the policy must drop the
        // permission even though the grant still exists.
        assertTrue(authorizer.grantPrivileges(CTX, key, Collections.singleton("read.file")));
        assertTrue(authorizer.loadPrivileges(CTX, key).containsKey("read.file"));
        assertTrue(authorizer.retireGroup(CTX, key));
        assertNull(authorizer.findActiveGroup(CTX, "readers"));
        assertFalse(policy().implies(readers, read));
    }

    /**
     * With no row to count audit IDs over, denying a never-granted privilege gives false and
     * retiring an unknown group or user gives true.
     */
    @Test
    public void unknownRowsDeniedAndRetired() throws Exception {
        // ID 999999 is never created by these tests, so no rows exist for it.
        GroupKey noGroup = new GroupKey(999999);
        assertFalse(new Authorizer().denyPrivilege(CTX, noGroup, "read.file"));
        assertTrue(new Authorizer().retireGroup(CTX, noGroup));
        assertTrue(new Authenticator().retireUser(CTX, new UserKey(999999)));
    }

    /**
     * A membership expelled and enrolled again is retired, with its user or with its group, under
     * an audit ID of its own, not the 1 that its expulsion already took.
     */
    @Test
    public void retiredMembershipsKeepDistinctAuditIDs() throws Exception {
        // Each user is enrolled, expelled and enrolled again, so each has one expelled membership
        // and one live one.
        Authenticator authenticator = new Authenticator();
        Authorizer authorizer = new Authorizer();
        GroupData group = (GroupData) GroupData.FACTORY.create();
        group.setGroupName("club");
        GroupKey club = authorizer.createGroup(CTX, group);
        UserKey[] users = new UserKey[2];
        for (int i = 0; i < users.length; i++) {
            UserData user = (UserData) UserData.FACTORY.create();
            user.setUserName("member" + i);
            user.setFirstName("Mel");
            user.setLastName("Ray");
            users[i] = authenticator.createUser(CTX, user);
            assertTrue(authenticator.enrollUser(CTX, club, users[i]));
            assertTrue(authenticator.expelUser(CTX, club, users[i]));
            assertTrue(authenticator.enrollUser(CTX, club, users[i]));
        }
        // User 0's live membership is retired with the user and user 1's with the group; each user
        // must end with audit IDs 1 (from the expulsion) and 2 (from the retirement).
        assertTrue(authenticator.retireUser(CTX, users[0]));
        assertTrue(authorizer.retireGroup(CTX, club));
        assertEquals("[1, 2]", auditIDs(users[0]));
        assertEquals("[1, 2]", auditIDs(users[1]));
    }

    /**
     * Returns the user's membership audit IDs in ascending order as the list's text form, for
     * example "[1, 2]".
     */
    private static String auditIDs(UserKey user) throws Exception {
        Connection connection = ConnectionFactory.getConnection("default");
        try {
            PreparedStatement statement = connection.prepareStatement(
                    "SELECT audit_id FROM sec_group_member WHERE user_id = ? ORDER BY audit_id");
            statement.setLong(1, user.getUserID());
            ResultSet rows = statement.executeQuery();
            List ids = new ArrayList();
            while (rows.next()) {
                ids.add(Long.valueOf(rows.getLong(1)));
            }
            statement.close();
            return ids.toString();
        } finally {
            connection.close();
        }
    }

    /**
     * A new manager on each call, so each policy is built from the privileges as they stand at
     * that moment.
     */
    private static SecurityPolicy policy() throws Exception {
        return new SecurityPolicyManager().getSecurityPolicy(
                new ProviderConfiguration(null, "java:comp/env/ejb/local/SecurityPolicyManager", "default", 0), "policy");
    }
}
