/*
 * Drives the conflict-rule console actions through the request simulation inherited from
 * ActionTest. Each test sets a request path and parameters, performs the action, and checks the
 * forward and the reported errors. The tests share database state instead of building fixtures:
 * the save test stores a rule described "Test Descript", and the load, clone and delete tests find
 * it again through the remote conflict-rule manager in configuration revision 1. getNextID and
 * getTestRecId reach that manager through JNDI with the test user's credentials, and they close
 * their naming context on every path.
 */
package com.norvono.app.console.conflictrule.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.conflictrule.ConflictRuleData;
import com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManager;
import com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.test.ActionTest;
import com.norvono.app.console.test.Utilities;
import com.norvono.app.console.web.ConsoleForm;

import java.util.Collection;
import java.util.Iterator;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ConflictRuleActionTest extends ActionTest {
    public ConflictRuleActionTest(String testname) {
        super(testname);
    }

    public static void main(String[] args) {
        TestRunner.run(suite());
    }

    /**
     * Tests run in the order they are added, and that order is required. Load and clone look up
     * the rule that testSuccessfulSave stored, and delete removes it, so delete comes after them.
     * Run alone, load or clone would find no rule, and getTestRecId would return "0".
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();

        suite.addTest(new ConflictRuleActionTest("testSuccessfulSave"));
        suite.addTest(new ConflictRuleActionTest("testSuccessfulLoad"));
        suite.addTest(new ConflictRuleActionTest("testSuccessfulClone"));
        suite.addTest(new ConflictRuleActionTest("testSuccessfulDelete"));
        suite.addTest(new ConflictRuleActionTest("testFailedSave1"));
        suite.addTest(new ConflictRuleActionTest("testFailedSave2"));

        return suite;
    }

    public void testSuccessfulSave() {
        // Each form field is sent as three parameters: its old value (empty for a new rule), its
        // new value, and a null flag of "false". The ID comes from getNextID, so it is above every
        // ID now in revision 1.
        setRequestPathInfo("/ConflictRuleSave");
        addRequestParameter("value(old:conflictRuleID)", "");
        addRequestParameter("value(new:conflictRuleID)", getNextID());
        addRequestParameter("value(null:conflictRuleID)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "Test Descript");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:severity)", "");
        addRequestParameter("value(new:severity)", "N");
        addRequestParameter("value(null:severity)", "false");
        addRequestParameter("value(old:roleCodeID1)", "");
        addRequestParameter("value(new:roleCodeID1)", "1");
        addRequestParameter("value(null:roleCodeID1)", "false");
        addRequestParameter("value(old:roleCodeID2)", "");
        addRequestParameter("value(new:roleCodeID2)", "1");
        addRequestParameter("value(null:roleCodeID2)", "false");

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
    }

    public void testSuccessfulLoad() {
        String recId = getTestRecId();
        setRequestPathInfo("/ConflictRuleLoad");
        addRequestParameter("targetRecordID", recId);
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();

        ConsoleForm consoleForm = (ConsoleForm) getActionForm();
        // These expected values must match what testSuccessfulSave sends; changing one side
        // without the other breaks this test.
        assertEquals(recId, (String) consoleForm.getValue("new:conflictRuleID"));
        assertEquals("Test Descript", (String) consoleForm.getValue("new:description"));
        assertEquals("N", (String) consoleForm.getValue("new:severity"));
        assertEquals("1", (String) consoleForm.getValue("new:roleCodeID1"));
        assertEquals("1", (String) consoleForm.getValue("new:roleCodeID2"));
    }

    public void testSuccessfulClone() {
        setRequestPathInfo("/ConflictRuleClone");
        addRequestParameter("targetRecordIDs", getTestRecId());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();

        ConsoleForm consoleForm = (ConsoleForm) getActionForm();

        // getNextID is called after the clone, so the clone form is expected to offer the next
        // free ID, e.g. "42" when the saved rule is 41 and the highest. The description is
        // expected blank, while severity and both role codes are expected to match the source
        // rule.
        assertEquals(getNextID(), (String) consoleForm.getValue("new:conflictRuleID"));
        assertEquals("", (String) consoleForm.getValue("new:description"));
        assertEquals("N", (String) consoleForm.getValue("new:severity"));
        assertEquals("1", (String) consoleForm.getValue("new:roleCodeID1"));
        assertEquals("1", (String) consoleForm.getValue("new:roleCodeID2"));

    }

    public void testSuccessfulDelete() {
        // Removes the rule the save test stored, so a later run of the suite does not find an
        // older "Test Descript" rule alongside the new one.
        setRequestPathInfo("/ConflictRuleDelete");
        addRequestParameter("targetRecordIDs", getTestRecId());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
    }

    public void testFailedSave1() {
        setRequestPathInfo("/ConflictRuleSaves");
        addRequestParameter("targetAction", "save");
        // Every new value is empty, so each of the five fields is expected to fail its required
        // check.
        addRequestParameter("value(old:conflictRuleID)", "");
        addRequestParameter("value(new:conflictRuleID)", "");
        addRequestParameter("value(null:conflictRuleID)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:severity)", "");
        addRequestParameter("value(new:severity)", "");
        addRequestParameter("value(null:severity)", "false");
        addRequestParameter("value(old:roleCodeID1)", "");
        addRequestParameter("value(new:roleCodeID1)", "");
        addRequestParameter("value(null:roleCodeID1)", "false");
        addRequestParameter("value(old:roleCodeID2)", "");
        addRequestParameter("value(new:roleCodeID2)", "");
        addRequestParameter("value(null:roleCodeID2)", "false");

        actionPerform();
        // Expected error keys follow field order: ID, description, severity, then the two role
        // codes.
        verifyActionErrors(new String[]{
                        "${error.field.required}",   // new:conflictRuleID
                        "${error.field.required}",    // new:description
                        "${error.field.required}",   // new:severity
                        "${error.field.required}",    // new:roleCodeID1
                        "${error.field.required}"     // new:roleCodeID2
                }
        );
    }

    public void testFailedSave2() {
        setRequestPathInfo("/ConflictRuleSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:conflictRuleID)", "");
        // Each value breaks a different rule. "-1" is outside the ID's integer range, and the
        // description is 65 characters long. Severity has two characters, where the passing save
        // sends the one-character "N". The role codes stay empty to trigger the required check.
        addRequestParameter("value(new:conflictRuleID)", "-1");
        addRequestParameter("value(null:conflictRuleID)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "01234567890123456789012345678901234567890123456789012345678901234");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:severity)", "");
        addRequestParameter("value(new:severity)", "01");
        addRequestParameter("value(null:severity)", "false");
        addRequestParameter("value(old:roleCodeID1)", "");
        addRequestParameter("value(new:roleCodeID1)", "");
        addRequestParameter("value(null:roleCodeID1)", "false");
        addRequestParameter("value(old:roleCodeID2)", "");
        addRequestParameter("value(new:roleCodeID2)", "");
        addRequestParameter("value(null:roleCodeID2)", "false");

        actionPerform();
        verifyActionErrors(new String[]{
                        "${error.field.integer-range}",   // conflictRuleID
                        "${error.field.text-max-length}",  // description
                        "${error.field.text-exact-length}",  // severity
                        "${error.field.required}",    // roleCodeID1
                        "${error.field.required}"     // roleCodeID2
                }
        );
    }

    /**
     * Caches the Class of the remote home interface. The first lookup fills it, and getNextID and
     * getTestRecId share it after that. Two first calls at once would each resolve and store the
     * same Class.
     */
    static Class conflictRuleManagerHomeClass;

    /**
     * Returns the highest conflict-rule ID in configuration revision 1 plus one, e.g. "42" when
     * the highest is 41. If the remote call fails, the exception is printed and rethrown.
     */
    protected String getNextID() {
        String mx = null;
        InitialContext ctx = null;

        try {
            ctx = new InitialContext();
            UserCredentials credentials = Utilities.getUserCredentials(ctx);
            RemoteConflictRuleManagerHome home = (RemoteConflictRuleManagerHome)
                    PortableRemoteObject.narrow(ctx.lookup("com/norvono/ejb/app/console/conflictrule/ConflictRuleManager"),
                            conflictRuleManagerHomeClass == null ? (conflictRuleManagerHomeClass = classForName("com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome")) : conflictRuleManagerHomeClass);
            // A fresh remote manager is created on each call; none is kept between calls.
            RemoteConflictRuleManager remote = home.create();

            ConfigRevisionKey configRevision = new ConfigRevisionKey(1);
            // Revision 1 is also the revision getTestRecId searches, so the next ID and the saved
            // rule refer to the same revision.
            mx = String.valueOf(remote.getMaximumConflictRuleID(credentials, configRevision) + 1);
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapping the exception in RuntimeException lets test methods call this without a
            // throws clause, and a failed lookup becomes an error of the calling test.
            throw new RuntimeException(e);
        } finally {
            // Runs whether the remote call succeeded or threw, so no context is left open.
            closeContext(ctx);
        }

        return mx;
    }

    /**
     * Returns, as text, the ID of the rule described "Test Descript" in revision 1. If several
     * match, the last one iterated wins. Returns "0" when none is found; a failed lookup is rethrown.
     */
    protected String getTestRecId() {
        int recId = 0;
        InitialContext ctx = null;

        try {
            ctx = new InitialContext();
            UserCredentials credentials = Utilities.getUserCredentials(ctx);
            RemoteConflictRuleManagerHome home = (RemoteConflictRuleManagerHome)
                    PortableRemoteObject.narrow(ctx.lookup("com/norvono/ejb/app/console/conflictrule/ConflictRuleManager"),
                            conflictRuleManagerHomeClass == null ? (conflictRuleManagerHomeClass = classForName("com.norvono.app.console.conflictrule.ejb.RemoteConflictRuleManagerHome")) : conflictRuleManagerHomeClass);
            RemoteConflictRuleManager remote = home.create();

            ConfigRevisionKey configRevision = new ConfigRevisionKey(1);
            // Only the values of the returned map are scanned; its keys are ignored.
            Collection conflictRulesCol = remote.getConflictRules(credentials, configRevision, null).values();
            for (Iterator iterator = conflictRulesCol.iterator(); iterator.hasNext();) {
                ConflictRuleData cro = (ConflictRuleData) iterator.next();
                // A rule with a null description would throw NullPointerException here, which the
                // catch below rethrows wrapped. When nothing matches, recId stays 0.
                if (cro.getDescription().equals("Test Descript")) {
                    recId = cro.getConflictRuleID();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            closeContext(ctx);
        }

        return String.valueOf(recId);
    }

    /**
     * A failure on close is only printed, so it never replaces the caller's result or the
     * exception from the caller's try block.
     */
    private static void closeContext(InitialContext ctx) {
        if (ctx != null) {
            try {
                ctx.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
     * as its cause. This lets the call sit inside the conditional expression for the cached Class
     * without a try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
