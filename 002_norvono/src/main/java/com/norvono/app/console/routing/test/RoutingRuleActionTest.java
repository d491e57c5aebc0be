/*
 * Drives the routing-rule console actions end to end: each test sets a request path and form
 * parameters, performs the action, then checks the forward, the action errors and the resulting
 * form values. The suite fixes the run order, because the rule saved by testSuccessfulSave
 * (SIPIPELINE01, sequence 990) is the one that load, clone and delete find through getTestRecId.
 * That method queries the rule manager bean over JNDI. The two failing saves run last and check
 * only validation messages.
 */
package com.norvono.app.console.routing.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.routing.RoutingRuleData;
import com.norvono.app.console.routing.ejb.RemoteRoutingRuleManagerHome;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.test.ActionTest;
import com.norvono.app.console.test.Utilities;
import com.norvono.app.console.web.ConsoleForm;

import java.util.Iterator;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class RoutingRuleActionTest extends ActionTest {
    /**
     * Home interface class used to narrow the JNDI reference. It stays null until getTestRecId
     * first loads it through loadClass, and is reused after that.
     */
    static Class remoteRoutingRuleManagerHomeClass;


    public RoutingRuleActionTest(String s) {
        super(s);
    }

    /**
     * Runs the ordered suite in the text runner.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Order matters: load, clone and delete all need the rule from the save, and delete removes
     * it, so it must come after load and clone. Run alone, these tests get 0 from getTestRecId.
     */
    public static Test suite() {

        TestSuite ts = new TestSuite();
        ts.addTest(new RoutingRuleActionTest("testSuccessfulSave"));
        ts.addTest(new RoutingRuleActionTest("testSuccessfulLoad"));
        ts.addTest(new RoutingRuleActionTest("testSuccessfulClone"));
        ts.addTest(new RoutingRuleActionTest("testSuccessfulDelete"));
        ts.addTest(new RoutingRuleActionTest("testFailedSave1"));
        ts.addTest(new RoutingRuleActionTest("testFailedSave2"));

        return ts;
    }

    /**
     * Sends every field as an empty new value and expects one required-field error for each of the
     * five fields. routeFilter is not sent here, and no error is expected for it.
     */
    public void testFailedSave1() {
        setRequestPathInfo("/RoutingRuleSaves");
        // Each field goes as an old/new/null triple of form values; here every old value is empty
        // and no field is flagged null.
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:fromNode)", "");
        addRequestParameter("value(new:fromNode)", "");
        addRequestParameter("value(null:fromNode)", "false");
        addRequestParameter("value(old:sequence)", "");
        addRequestParameter("value(new:sequence)", "");
        addRequestParameter("value(null:sequence)", "false");
        addRequestParameter("value(old:documentType)", "");
        addRequestParameter("value(new:documentType)", "");
        addRequestParameter("value(null:documentType)", "false");
        addRequestParameter("value(old:destinationNode)", "");
        addRequestParameter("value(new:destinationNode)", "");
        addRequestParameter("value(null:destinationNode)", "false");
        addRequestParameter("value(old:enabled)", "");
        addRequestParameter("value(new:enabled)", "");
        addRequestParameter("value(null:enabled)", "false");
        actionPerform();
        verifyActionErrors(new String[] {
            "${error.field.required}", "${error.field.required}",
            "${error.field.required}", "${error.field.required}",
            "${error.field.required}"
        });
    }

    /**
     * Sends one bad value per field and expects one error each, in the order the fields are sent.
     * The 16-character node names, the 26-character document type and the long route filter are
     * too long, sequence -1 is out of range, and an empty enabled is required.
     */
    public void testFailedSave2() {
        setRequestPathInfo("/RoutingRuleSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:fromNode)", "");
        addRequestParameter("value(new:fromNode)", "0123456789012345");
        addRequestParameter("value(null:fromNode)", "false");
        addRequestParameter("value(old:sequence)", "");
        addRequestParameter("value(new:sequence)", "-1");
        addRequestParameter("value(null:sequence)", "false");
        addRequestParameter("value(old:documentType)", "");
        addRequestParameter("value(new:documentType)",
                            "01234567890123456789012345");
        addRequestParameter("value(null:documentType)", "false");
        addRequestParameter("value(old:routeFilter)", "");
        addRequestParameter("value(new:routeFilter)",
                            "01234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890");
        addRequestParameter("value(null:routeFilter)", "false");
        addRequestParameter("value(old:destinationNode)", "");
        addRequestParameter("value(new:destinationNode)", "0123456789012345");
        addRequestParameter("value(null:destinationNode)", "false");
        addRequestParameter("value(old:enabled)", "");
        addRequestParameter("value(new:enabled)", "");
        addRequestParameter("value(null:enabled)", "false");
        actionPerform();
        verifyActionErrors(new String[] {
            "${error.field.text-max-length}", "${error.field.integer-range}",
            "${error.field.text-max-length}", "${error.field.text-max-length}",
            "${error.field.text-max-length}", "${error.field.required}"
        });
    }

    /**
     * Cloning the saved rule must yield route ID 0 and sequence 995 rather than the stored 990,
     * with the other fields copied unchanged.
     */
    public void testSuccessfulClone() {
        setRequestPathInfo("/RoutingRuleClone");
        addRequestParameter("targetRecordID", getTestRecId());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();

        ConsoleForm form = (ConsoleForm) getActionForm();
        assertEquals("0", (String) form.getValue("new:routeID"));
        assertEquals("SIPIPELINE01", (String) form.getValue("new:fromNode"));
        assertEquals("995", (String) form.getValue("new:sequence"));
        assertEquals("*", (String) form.getValue("new:documentType"));
        assertEquals("REPLICATOR01",
                     (String) form.getValue("new:destinationNode"));
        assertEquals("false", (String) form.getValue("new:enabled"));
    }

    /**
     * Deletes the saved rule. If it ran before load or clone, their lookup would find no match and
     * send ID 0.
     */
    public void testSuccessfulDelete() {
        setRequestPathInfo("/RoutingRuleDelete");
        addRequestParameter("targetRecordID", getTestRecId());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
    }

    /**
     * Loads the rule found by getTestRecId and expects the form to show its stored ID and the
     * exact values testSuccessfulSave sent.
     */
    public void testSuccessfulLoad() {
        String recId = getTestRecId();
        setRequestPathInfo("/RoutingRuleLoad");
        addRequestParameter("targetRecordID", recId);
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();

        ConsoleForm form = (ConsoleForm) getActionForm();
        assertEquals(recId, (String) form.getValue("new:routeID"));
        assertEquals("SIPIPELINE01", (String) form.getValue("new:fromNode"));
        assertEquals("990", (String) form.getValue("new:sequence"));
        assertEquals("*", (String) form.getValue("new:documentType"));
        assertEquals("REPLICATOR01",
                     (String) form.getValue("new:destinationNode"));
        assertEquals("false", (String) form.getValue("new:enabled"));
    }

    /**
     * Creates the rule the later tests look up. Its fromNode and sequence must stay in step with
     * the match in getTestRecId.
     */
    public void testSuccessfulSave() {
        setRequestPathInfo("/RoutingRuleSave");
        addRequestParameter("value(old:routeID)", "");
        addRequestParameter("value(new:routeID)", "0");
        addRequestParameter("value(null:routeID)", "false");
        addRequestParameter("value(old:fromNode)", "");
        addRequestParameter("value(new:fromNode)", "SIPIPELINE01");
        addRequestParameter("value(null:fromNode)", "false");
        addRequestParameter("value(old:sequence)", "");
        addRequestParameter("value(new:sequence)", "990");
        addRequestParameter("value(null:sequence)", "false");
        addRequestParameter("value(old:documentType)", "");
        addRequestParameter("value(new:documentType)", "*");
        addRequestParameter("value(null:documentType)", "false");
        addRequestParameter("value(old:destinationNode)", "");
        addRequestParameter("value(new:destinationNode)", "REPLICATOR01");
        addRequestParameter("value(null:destinationNode)", "false");
        addRequestParameter("value(old:enabled)", "");
        addRequestParameter("value(new:enabled)", "false");
        addRequestParameter("value(null:enabled)", "false");
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
    }

    /**
     * Finds the route ID of the SIPIPELINE01 rule with sequence 990,
     * or "0" if none is found.
     */
    protected String getTestRecId() {

        // Stays 0 when no rule matches, and the calling test then sends
        // targetRecordID 0.
        int id = 0;

        try {
            InitialContext ctx = new InitialContext();
            UserCredentials cred = Utilities.getUserCredentials(ctx);
            // Looks up the rule manager home by its JNDI name and narrows the remote reference to
            // the home interface, loading that class on first use.
            Object ref = ctx.lookup("com/norvono/ejb/app/console/routing/RoutingRuleManager");
            RemoteRoutingRuleManagerHome home =
                (RemoteRoutingRuleManagerHome) PortableRemoteObject.narrow(ref,
                    (remoteRoutingRuleManagerHomeClass == null) ? (remoteRoutingRuleManagerHomeClass = RoutingRuleActionTest
                                                                                                     .loadClass("com.norvono.app.console.routing.ejb.RemoteRoutingRuleManagerHome"))
                                                                                                     : remoteRoutingRuleManagerHomeClass);

            // Reads every rule for config revision 1 with the test user's credentials. If several
            // rules match, the last one iterated wins.
            for (
                Iterator iter =
                    home.create().getRoutingRules(cred,
                                        new ConfigRevisionKey(1),
                                        null).values().iterator();
                    iter.hasNext();) {
                RoutingRuleData data = (RoutingRuleData) iter.next();
                // Matches on both source node and sequence, the pair that testSuccessfulSave
                // stores.
                if (("SIPIPELINE01".equals(data.getFromNode())) &&
                        data.getSequence() == 990) {
                    id = data.getRouteID();
                }
            }

        } catch (Exception e) {
            // Failures are printed and rethrown, so the calling test errors.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return String.valueOf(id);
    }


    /**
     * Turns a missing class into NoClassDefFoundError and keeps the ClassNotFoundException as its
     * cause, so the lookup can sit inside an expression with no checked exception. The cast is
     * needed because initCause returns Throwable.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
