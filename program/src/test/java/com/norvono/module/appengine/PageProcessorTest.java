/*
 * Seeds the default database with factory type registrations, factory objects of implementation
 * "pt", one user and one deleted group, then asks ObjectFactory for a page processor or flow graph
 * by type and key and checks what it builds. store runs once before all tests, and every lookup
 * reads the rows it wrote. Each test builds a Context from two inputs: a Subject whose single
 * principal is named after a permission, and an optional request-scoped userID. The model, the
 * action authorizations and the flow node lists all depend on those two values.
 */
package com.norvono.module.appengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norvono.app.Main;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.security.SimplePrincipal;
import com.norvono.core.sql.connect.ConnectionFactory;
import com.norvono.module.appengine.control.ControlDescriptor;
import com.norvono.module.appengine.flow.FlowBlock;
import com.norvono.module.appengine.flow.FlowGraph;
import com.norvono.module.appengine.flow.FlowNode;
import com.norvono.module.appengine.flow.FlowTraversalMethod;
import com.norvono.module.appengine.model.DynamicModelBean;
import com.norvono.module.appengine.page.PageDescriptor;
import com.norvono.module.appengine.page.PageProcessor;
import com.norvono.module.appengine.view.www.WebViewDescriptor;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A page processed from the factory-object rows of the default database, for a caller's
 * ProcessContext; and the authorization rules the page and its flow graph rest on.
 */
public class PageProcessorTest {

    /**
     * Package prefix shared by the base interfaces and implementation classes registered in store;
     * only the user model processor's implementation lies outside it.
     */
    private static final String P = "com.norvono.module.appengine.";
    /**
     * Parameters shared by both model specs. The string opens with the row separator and ends with
     * the MODEL_NAME parameter still open, so the appended name completes it: "MODEL_SPEC
     * pt-group" + GROUP_SPEC + "Group" splits into the key row plus five parameters, the last
     * being MODEL_NAME S MERGE Group.
     */
    private static final String GROUP_SPEC = " | MULTI_VALUED java.lang.Boolean MERGE false | DYNAMIC_BEAN_TYPE_NAME S MERGE default.sec_group "
            + "| RECORD_KEY_ATTR_SCOPE S MERGE request | RECORD_KEY_ATTR_NAME S MERGE userID | MODEL_NAME S MERGE ";

    @BeforeClass
    public static void store() throws Exception {
        Main.start();
        // Every seed row goes through this one connection, which the finally block closes even
        // when an insert throws.
        Connection c = ConnectionFactory.getConnection("default");
        try {
            // Each call maps a factory type name to its base interface and registers
            // implementation "pt" for it. BEAN_MODEL_PROCESSOR shares the ModelProcessor base with
            // MODEL_PROCESSOR but has another implementation, so pt-groups can select the
            // dynamic-bean processor by type name alone.
            type(c, "PAGE_PROCESSOR", P + "page.PageProcessor", P + "page.FactoryPageProcessor");
            type(c, "MODEL_PROCESSOR", P + "model.ModelProcessor", "com.norvono.module.security.authenticate.UserModelProcessor");
            type(c, "CONTROL_PROCESSOR", P + "control.ControlProcessor", P + "control.FactoryControlProcessor");
            type(c, "CONTROL_DESCRIPTOR", P + "control.ControlDescriptor", P + "control.FactoryControlDescriptor");
            type(c, "ACTION_DESCRIPTOR", P + "control.ActionDescriptor", P + "control.www.FactoryURLActionDescriptor");
            type(c, "VIEW_PROCESSOR", P + "view.ViewProcessor", P + "view.FactoryViewProcessor");
            type(c, "VIEW_DESCRIPTOR", P + "view.ViewDescriptor", P + "view.www.FactoryWebViewDescriptor");
            type(c, "FLOW_GRAPH", P + "flow.FlowGraph", P + "flow.FactoryFlowGraph");
            type(c, "FLOW_NODE", P + "flow.FlowNode", P + "flow.FactoryFlowNode");
            type(c, "FLOW_BLOCK", P + "flow.FlowBlock", P + "flow.FactoryFlowBlock");
            type(c, "BEAN_MODEL_PROCESSOR", P + "model.ModelProcessor", P + "model.FactoryDynamicBeanModelProcessor");
            type(c, "MODEL_SPEC", P + "model.ModelSpec", P + "model.FactoryModelSpec");
            // type key | param value-parser scheme values... | ...  (S = java.lang.String)
            String[] objects = {
                "PAGE_PROCESSOR pt-users | MODEL_PROCESSOR MODEL_PROCESSOR MERGE pt-users | CONTROL_PROCESSOR CONTROL_PROCESSOR "
                    + "MERGE pt-users | VIEW_PROCESSOR VIEW_PROCESSOR MERGE pt-users",
                "MODEL_PROCESSOR pt-users | USER_MODEL_NAME S MERGE User | USER_ID_SCOPE_NAME S MERGE request "
                    + "| USER_ID_ATTRIBUTE_NAME S MERGE userID",
                "CONTROL_PROCESSOR pt-users | CONTROL_DESCRIPTOR_NAME S MERGE pt-users",
                "CONTROL_DESCRIPTOR pt-users | ACTION_SET_NAMES S SET user | ACTION_SET_user ACTION_DESCRIPTOR LIST pt-edit pt-show",
                "ACTION_DESCRIPTOR pt-edit | ACTION_NAME S MERGE edit | ACTION_URL S MERGE edit.do | REQUIRED_PERMISSIONS S SET user.admin",
                "ACTION_DESCRIPTOR pt-show | ACTION_NAME S MERGE show | ACTION_URL S MERGE show.do | DELEGATE_ACTION_NAME S MERGE edit",
                "VIEW_PROCESSOR pt-users | VIEW_DESCRIPTOR VIEW_DESCRIPTOR MERGE pt-users",
                "VIEW_DESCRIPTOR pt-users | DEFAULT_BUNDLE_NAME S MERGE users | PAGE_RENDERER_URL S MERGE users.xsl",
                // graph pt: home with children a (needs user.admin) and b; block blk holds home's children
                "FLOW_GRAPH pt | APPLICATION_NAME S MERGE pt | SECURITY_POLICY_NAME S MERGE pt-policy | FLOW_NODES FLOW_NODE LIST "
                    + "pt-home pt-a pt-b | ROOT_NODE FLOW_NODE MERGE pt-home | FLOW_BLOCKS FLOW_BLOCK LIST pt-blk",
                "FLOW_NODE pt-home | NODE_NAME S MERGE home | FLOW_GRAPH FLOW_GRAPH MERGE pt | FIRST_CHILD_NODE_NAME S MERGE a",
                "FLOW_NODE pt-a | NODE_NAME S MERGE a | FLOW_GRAPH FLOW_GRAPH MERGE pt | PARENT_NODE_NAME S MERGE home | NEXT_SIBLING_NODE_NAME "
                    + "S MERGE b | REQUIRED_PERMISSIONS S SET user.admin | PAGE_PROCESSOR PAGE_PROCESSOR MERGE pt-users",
                "FLOW_NODE pt-b | NODE_NAME S MERGE b | FLOW_GRAPH FLOW_GRAPH MERGE pt | PARENT_NODE_NAME S MERGE home "
                    + "| PAGE_PROCESSOR PAGE_PROCESSOR MERGE pt-users",
                "FLOW_BLOCK pt-blk | BLOCK_NAME S MERGE blk | FLOW_GRAPH FLOW_GRAPH MERGE pt | CONTAINING_NODE_NAME S MERGE home",
                // group models keyed by the request's userID: Group by default, AllGroup with EXCLUDE_HISTORICAL false
                "PAGE_PROCESSOR pt-groups | MODEL_PROCESSOR BEAN_MODEL_PROCESSOR MERGE pt-groups | CONTROL_PROCESSOR "
                    + "CONTROL_PROCESSOR MERGE pt-users | VIEW_PROCESSOR VIEW_PROCESSOR MERGE pt-users",
                "BEAN_MODEL_PROCESSOR pt-groups | MODEL_SPECIFIERS MODEL_SPEC LIST pt-group pt-all",
                "MODEL_SPEC pt-group" + GROUP_SPEC + "Group",
                "MODEL_SPEC pt-all" + GROUP_SPEC + "AllGroup | EXCLUDE_HISTORICAL java.lang.Boolean MERGE false"};
            // Each entry splits on " | " into the "TYPE key" row and one "name parser scheme
            // values..." row per parameter. A parameter whose parser is a seeded type points at
            // that type's key; for example, pt-users' MODEL_PROCESSOR parameter refers to
            // MODEL_PROCESSOR pt-users.
            for (int i = 0; i < objects.length; i++) object(c, objects[i].split(" \\| "));
            // User 9101 is the row the User model finds through the request's userID, which the
            // Context holds as the string "9101".
            PreparedStatement ps = c.prepareStatement("INSERT INTO sec_user (user_id, user_name, audit_id, sys_create_dt, "
                    + "sys_create_us) VALUES (?, ?, 0, CURRENT_TIMESTAMP, 'test')");
            ps.setLong(1, 9101);
            ps.setString(2, "pt-ann");
            ps.executeUpdate();
            ps.close();
            // group_id 9101 matches the user ID the groups page is processed with; sys_delete_dt
            // is set, so the row counts as deleted.
            update(c, "INSERT INTO sec_group (group_id, group_name, sys_delete_dt) VALUES (?, ?, CURRENT_TIMESTAMP)",
                    new Object[] {Integer.valueOf(9101), "pt-old"});
        } finally {
            c.close();
        }
    }

    /** The page: the requested user as model, the actions authorized for the subject, the stored view. */
    @Test
    public void pageIsProcessedFromStoredFactoryObjects() throws Exception {
        // The processor is assembled from the pt-users rows: its model, control and view
        // processors are the objects its three parameters name.
        PageProcessor processor = (PageProcessor) ObjectFactory.getFactoryObject("PAGE_PROCESSOR", "pt-users", PageProcessor.class);
        // The subject holds only user.view, and "9101" goes into the request scope.
        PageDescriptor page = processor.process(new Context(subject("user.view"), "9101"));

        // The model is found under the USER_MODEL_NAME value "User"; the user_name value pt-ann
        // comes back as the bean property userName.
        DynamicModelBean user = (DynamicModelBean) page.getModelDescriptor().getModel("User").getModelData();
        assertEquals("pt-ann", user.getPropertyValue("userName"));
        ControlDescriptor control = page.getControlDescriptor();
        // edit requires user.admin, and no principal of this subject has that name, so edit is
        // refused; show requires nothing and is allowed.
        assertFalse(control.isAuthorized("user", "edit"));
        assertTrue(control.isAuthorized("user", "show"));
        // show delegates to edit, and edit is refused for this subject, so show is not delegated.
        assertFalse(control.isDelegated("user", "show"));
        assertEquals("users.xsl", ((WebViewDescriptor) page.getViewDescriptor()).getPageRendererURL());

        // the deleted group 9101: left out by default, shown with EXCLUDE_HISTORICAL false
        processor = (PageProcessor) ObjectFactory.getFactoryObject("PAGE_PROCESSOR", "pt-groups", PageProcessor.class);
        page = processor.process(new Context(subject("user.view"), "9101"));
        // The Group model itself exists; only its data is null, because the one matching group row
        // is deleted.
        assertNull(page.getModelDescriptor().getModel("Group").getModelData());
        assertEquals("pt-old", ((DynamicModelBean) page.getModelDescriptor().getModel("AllGroup").getModelData()).getPropertyValue("groupName"));
    }

    /** Actions: required permissions against the subject's principal names; delegation follows the delegate. */
    @Test
    public void actionsAreAuthorizedAndDelegatedByTheSubjectsPermissions() throws Exception {
        PageProcessor processor = (PageProcessor) ObjectFactory.getFactoryObject("PAGE_PROCESSOR", "pt-users", PageProcessor.class);
        // The user ID is null here; these checks read only the subject.
        ControlDescriptor control = processor.process(new Context(subject("user.admin"), null)).getControlDescriptor();
        assertTrue(control.isAuthorized("user", "edit"));
        // With user.admin, the delegate edit is authorized, so show now counts as delegated.
        assertTrue(control.isDelegated("user", "show"));
        // without a subject every action is authorized
        assertTrue(processor.process(new Context(null, null)).getControlDescriptor().isAuthorized("user", "edit"));
    }

    /** Flow graph from rows: block nodes and traversal filtered by the node's required permissions. */
    @Test
    public void flowNodesAreFilteredByTheSubjectsPermissions() throws Exception {
        FlowGraph graph = (FlowGraph) ObjectFactory.getFactoryObject("FLOW_GRAPH", "pt", FlowGraph.class);
        assertEquals("pt-policy", graph.getSecurityPolicyName());
        // The help key is derived from the node name: node a gives node.help.brief.a.
        assertEquals("node.help.brief.a", graph.getBriefNodeHelpResourceKey("a"));
        FlowBlock block = graph.findFlowBlock("blk");
        FlowNode a = graph.findFlowNode("a"), b = graph.findFlowNode("b");
        // Block blk holds home's children in sibling order, a then b. Node a requires user.admin,
        // so a user.view subject gets only b, while an admin subject gets both.
        assertEquals(Arrays.asList(new Object[] {b}), block.getAuthorizedNodeList(new Context(subject("user.view"), null)));
        assertEquals(Arrays.asList(new Object[] {a, b}), block.getAuthorizedNodeList(new Context(subject("user.admin"), null)));
        // A null subject filters nothing out, just as with actions.
        assertEquals(Arrays.asList(new Object[] {a, b}), block.getAuthorizedNodeList(new Context(null, null)));
        // FORWARD from home yields b rather than home's first child a, which this subject lacks
        // the permission for.
        assertSame(b, FlowTraversalMethod.FORWARD.findTraverseNode(graph.findFlowNode("home"), null, new Context(subject("user.view"), null)));
    }

    private static Subject subject(String permission) {
        // The principal's name is the permission string itself, since required permissions are
        // matched against principal names. The subject is not read-only, and both credential sets
        // are empty.
        return new Subject(false, Collections.singleton(new SimplePrincipal(permission)), Collections.EMPTY_SET, Collections.EMPTY_SET);
    }

    /** The caller's context: a request scope holding the user ID. */
    private static final class Context extends AbstractProcessContext {
        /**
         * Backs the only scope, request; its only possible entry is userID.
         */
        private final Map request = new HashMap();

        Context(Subject subject, String userID) {
            // "request" becomes the default scope, which the one-argument getAttribute and
            // getAttributeNames reach through defaultScope.
            super("request", subject);
            // A null ID is left out rather than stored, so getAttribute("userID") returns null, as
            // for any missing key.
            if (userID != null) request.put("userID", userID);
        }

        public Object getAttribute(String attrName) { return getAttribute(defaultScope, attrName); }
        /**
         * Any scope other than request answers null, or an empty set below, so a spec that looks
         * in another scope finds nothing.
         */
        public Object getAttribute(String scopeName, String attrName) { return "request".equals(scopeName) ? request.get(attrName) : null; }
        public Set getAttributeNames() { return getAttributeNames(defaultScope); }
        public Set getAttributeNames(String scopeName) { return "request".equals(scopeName) ? request.keySet() : Collections.EMPTY_SET; }
        public Set getScopes() { return Collections.singleton("request"); }
        public Locale getLocale() { return Locale.ENGLISH; }
    }

    private static void type(Connection c, String type, String base, String impl) throws Exception {
        // MERGE ... KEY updates the row when object_type already exists and inserts it otherwise;
        // the implementation row is matched on object_type and impl_name the same way.
        update(c, "MERGE INTO factory_obj_type KEY (object_type) VALUES (?, ?)", new Object[] {type, base});
        update(c, "MERGE INTO factory_obj_impl KEY (object_type, impl_name) VALUES (?, 'pt', ?, 'N')", new Object[] {type, impl});
    }

    /** One object of implementation "pt": "type key", then "name parser scheme values..." per parameter. */
    private static void object(Connection c, String[] rows) throws Exception {
        // k[0] is the type and k[1] the key; the same two-element array binds both placeholders of
        // the object insert.
        String[] k = rows[0].split(" ");
        update(c, "INSERT INTO factory_object (object_type, object_key, impl_name) VALUES (?, ?, 'pt')", k);
        for (int i = 1; i < rows.length; i++) {
            String[] p = rows[i].split(" ");
            // S is shorthand for java.lang.String; any other parser, such as java.lang.Boolean or
            // a factory type name, is stored as written. p[2] is the scheme, such as MERGE, SET or
            // LIST.
            update(c, "INSERT INTO factory_obj_param (object_type, object_key, param_name, value_parser, param_scheme) "
                    + "VALUES (?, ?, ?, ?, ?)", new Object[] {k[0], k[1], p[0], p[1].equals("S") ? "java.lang.String" : p[1], p[2]});
            // A value's rank is its position in the row, starting at 3. In "ACTION_SET_user
            // ACTION_DESCRIPTOR LIST pt-edit pt-show", pt-edit gets rank 3 and pt-show rank 4, so
            // rank follows the written order.
            for (int v = 3; v < p.length; v++) {
                update(c, "INSERT INTO factory_obj_param_val (object_type, object_key, param_name, param_rank, large_value, "
                        + "param_value) VALUES (?, ?, ?, ?, 'N', ?)", new Object[] {k[0], k[1], p[0], Integer.valueOf(v), p[v]});
            }
        }
    }

    private static void update(Connection c, String sql, Object[] values) throws Exception {
        PreparedStatement ps = c.prepareStatement(sql);
        // JDBC placeholders are 1-based, so values[i] binds placeholder i + 1; the statement is
        // closed after its single update.
        for (int i = 0; i < values.length; i++) ps.setObject(i + 1, values[i]);
        ps.executeUpdate();
        ps.close();
    }
}
