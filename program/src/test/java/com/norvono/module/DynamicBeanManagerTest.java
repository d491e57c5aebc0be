/*
 * Drives DynamicBeanManager on the type default.sec_group after a single Main.start for the class.
 * Each test creates its own manager and user context and builds its beans with group. Rows from
 * other tests stay in the table, so the assertions use the IDs each test creates, containsAll,
 * count differences or filters that narrow down to one ID, never absolute totals.
 */
package com.norvono.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norvono.app.Main;
import com.norvono.core.beans.DynamicBeanType;
import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.security.SimpleUserContext;
import com.norvono.core.security.UserContext;
import com.norvono.module.appengine.model.ejb.DynamicBeanManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The dynamic bean manager from the program's start, on the type default.sec_group.
 */
public class DynamicBeanManagerTest {

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
    }

    /**
     * The same new token is used to create the bean and to set its values; the group name doubles
     * as the description, and the audit ID is fixed at 1.
     */
    private static TypedDynamicBean group(DynamicBeanType type, String name) {
        SecurityToken token = new SecurityToken();
        TypedDynamicBean bean = type.newInstance(token);
        bean.setValue(token, "groupName", name);
        bean.setValue(token, "auditID", Long.valueOf(1));
        bean.setValue(token, "description", name);
        return bean;
    }

    /**
     * Dynamic beans created, listed and updated; a soft delete hides a bean from the reads unless
     * includeDeleted asks for it, a hard delete removes it.
     */
    @Test
    public void dynamicBeansSoftAndHardDelete() throws Exception {
        DynamicBeanManager manager = new DynamicBeanManager();
        UserContext ctx = new SimpleUserContext("tester");
        DynamicBeanType type = DynamicBeanType.forName("default.sec_group");
        long first = manager.createBean(ctx, group(type, "first"));
        long second = manager.createBean(ctx, group(type, "second"));
        // containsAll rather than equality, because beans from other tests may also be listed.
        assertTrue(manager.findBeans(ctx, type).containsAll(Arrays.asList(new Long[] {first, second})));

        TypedDynamicBean bean = manager.getBean(ctx, type, first);
        bean.setValue("description", "changed");
        assertTrue(manager.updateBean(ctx, bean));
        assertEquals("changed", manager.getBean(ctx, type, first).getValue("description"));

        // The count is taken just before the delete, so the later check is a difference of one and
        // does not depend on other rows.
        int live = manager.countBeans(ctx, type);
        assertTrue(manager.deleteBean(ctx, type, first));          // soft by default
        // A second soft delete of the same bean returns false because it is already marked.
        assertFalse(manager.softDeleteBean(ctx, type, first));     // already marked
        assertNull(manager.getBean(ctx, type, first));
        assertFalse(manager.checkBean(ctx, type, first));
        assertEquals(live - 1, manager.countBeans(ctx, type));
        // With includeDeleted true, the soft-deleted bean reappears in both the ID set and the map
        // keyed by groupID; without it, it stays hidden.
        Set all = manager.findBeans(ctx, type, true);
        assertTrue(all.contains(first));
        assertTrue(manager.getBeans(ctx, type, "groupID", true).containsKey(first));
        assertFalse(manager.getBeans(ctx, type, "groupID").containsKey(first));

        // After a hard delete, even reads that include deleted beans no longer find the bean.
        assertTrue(manager.hardDeleteBean(ctx, type, first));
        assertFalse(manager.findBeans(ctx, type, true).contains(first));
        // One ID removed gives a count of 1; the filtered count that includes deleted beans is
        // then 0, so with the false flag the row is gone rather than marked.
        assertEquals(1, manager.deleteBeans(ctx, type, Collections.singleton(second), false));
        assertEquals(0, manager.countBeans(ctx, type, "groupID", second, true));
    }

    /** A NOT_IN may open the filter; an IN opening a later filter map is ANDed with the rest of that map. */
    @Test
    public void filterMapsWithInAndNotIn() throws Exception {
        DynamicBeanManager manager = new DynamicBeanManager();
        UserContext ctx = new SimpleUserContext("tester");
        DynamicBeanType type = DynamicBeanType.forName("default.sec_group");
        long a = manager.createBean(ctx, group(type, "in-a"));
        long b = manager.createBean(ctx, group(type, "in-b"));
        // Insertion order is kept, and the "#groupName" entry sets the operator for groupName:
        // name not "in-a" and groupID equal to b matches only b, giving 1.
        Map notIn = new LinkedHashMap();
        notIn.put("groupName", new String[] {"in-a"});
        notIn.put("#groupName", "NOT_IN");
        notIn.put("groupID", Long.valueOf(b));
        assertEquals(1, manager.countBeans(ctx, type, Collections.singletonList(notIn)));
        Map in = new LinkedHashMap();
        in.put("groupName", new String[] {"in-a", "in-b"});
        in.put("#groupName", "IN");
        in.put("groupID", Long.valueOf(a));
        // The first map matches no row; the second asks for a name of "in-a" or "in-b" and groupID
        // equal to a, matching only a. The count of 1 shows that a map matching nothing does not
        // empty the result.
        assertEquals(1, manager.countBeans(ctx, type, Arrays.asList(new Map[] {Collections.singletonMap("groupName", "in-none"), in})));
    }

    /**
     * The case and timestamp flags of the updates do not let them write the restricted columns:
     * a loaded bean updated by another user with either flag false keeps its creator.
     */
    @Test
    public void updateFlagsKeepTheRestrictedColumns() throws Exception {
        // The bean is created by "tester" and updated by "editor", so a write to createdBy would
        // show up as a change of creator.
        DynamicBeanManager manager = new DynamicBeanManager();
        UserContext ctx = new SimpleUserContext("editor");
        DynamicBeanType type = DynamicBeanType.forName("default.sec_group");
        long id = manager.createBean(new SimpleUserContext("tester"), group(type, "flag-a"));
        TypedDynamicBean bean = manager.getBean(ctx, type, id);
        // Each of the four update overloads is called with a false flag, and after each one the
        // creator must still read "tester".
        assertEquals(1, manager.updateBeans(ctx, bean, "groupName", "flag-a", false));
        assertEquals("tester", manager.getBean(ctx, type, id).getValue("createdBy"));
        assertEquals(1, manager.updateBeans(ctx, bean, "groupName", false, "flag-a"));
        assertEquals("tester", manager.getBean(ctx, type, id).getValue("createdBy"));
        assertTrue(manager.updateBean(ctx, bean, false));
        assertEquals("tester", manager.getBean(ctx, type, id).getValue("createdBy"));
        assertEquals(1, manager.updateBeans(ctx, bean, false, Collections.singletonMap("groupName", "flag-a")));
        assertEquals("tester", manager.getBean(ctx, type, id).getValue("createdBy"));
    }

}
