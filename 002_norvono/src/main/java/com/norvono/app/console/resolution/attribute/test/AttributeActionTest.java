/*
 * Drives the attribute console actions through their request paths and checks forwards, action
 * errors and form contents. To find the record under test it looks up a remote attribute manager
 * once. suite() fixes the run order: testSuccessfulSave submits an attribute with priority 999,
 * and load, clone and delete then find their record through getTestRecID, which searches config
 * revision 1 for that priority. Each request sends a field as three parameters, old, new and null.
 * The form exposes the submitted values under keys such as new:ID. The two failing saves check
 * only the action errors they provoke.
 */
package com.norvono.app.console.resolution.attribute.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.ejb.RemoteAttributeManager;
import com.norvono.app.console.resolution.attribute.ejb.RemoteAttributeManagerHome;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.test.ActionTest;
import com.norvono.app.console.test.Utilities;
import com.norvono.app.console.web.ConsoleForm;

import java.util.Iterator;
import java.util.Map;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * suite() builds one instance per test method, naming the method through the constructor argument.
 */
public class AttributeActionTest extends ActionTest {

    public AttributeActionTest(String name) {
        super(name);
    }

    public static void main(String[] args) {
        // Runs the ordered suite with the text runner, so the save happens before the tests that
        // look up its record.
        TestRunner.run(suite());
    }

    public static Test suite() {
        TestSuite suite = new TestSuite();
        // Order matters here: the save comes first because load, clone and delete locate their
        // record by the priority 999 it submits, and delete is placed after load and clone, which
        // still need that record.
        suite.addTest(new AttributeActionTest("testSuccessfulSave"));
        suite.addTest(new AttributeActionTest("testSuccessfulLoad"));
        suite.addTest(new AttributeActionTest("testSuccessfulClone"));
        suite.addTest(new AttributeActionTest("testSuccessfulDelete"));
        suite.addTest(new AttributeActionTest("testFailedSave1"));
        suite.addTest(new AttributeActionTest("testFailedSave2"));
        return suite;
    }

    /**
     * Five fields get empty new values, while matchMergeConfigID and description are not sent at
     * all. The expected list therefore holds five identical required-field errors, one per empty
     * field.
     */
    public void testFailedSave1() {
        setRequestPathInfo("/MergeAttributeSaves");
        addRequestParameter("value(old:ID)", "");
        addRequestParameter("value(new:ID)", "");
        addRequestParameter("value(null:ID)", "false");
        addRequestParameter("value(old:priorityID)", "");
        addRequestParameter("value(new:priorityID)", "");
        addRequestParameter("value(null:priorityID)", "false");
        addRequestParameter("value(old:typeID)", "");
        addRequestParameter("value(new:typeID)", "");
        addRequestParameter("value(null:typeID)", "false");
        addRequestParameter("value(old:confirmWeight)", "");
        addRequestParameter("value(new:confirmWeight)", "");
        addRequestParameter("value(null:confirmWeight)", "false");
        addRequestParameter("value(old:denialWeight)", "");
        addRequestParameter("value(new:denialWeight)", "");
        addRequestParameter("value(null:denialWeight)", "false");

        actionPerform();
        //  The following fields are required, so they must have a length > 0.
        verifyActionErrors(new String[]{"${error.field.required}",
                                        "${error.field.required}",
                                        "${error.field.required}",
                                        "${error.field.required}",
                                        "${error.field.required}"});
    }

    /**
     * Each value breaks one rule. ID and typeID 9999990 and priorityID 9990 fail the integer
     * range, the description of 26 characters fails the maximum length, and "a" is not a double
     * for either weight. The expected errors follow the same field order: range, range, length,
     * range, double, double.
     */
    public void testFailedSave2() {
        setRequestPathInfo("/MergeAttributeSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:ID)", "");
        addRequestParameter("value(new:ID)", "9999990");
        addRequestParameter("value(null:ID)", "false");
        addRequestParameter("value(old:priorityID)", "");
        addRequestParameter("value(new:priorityID)", "9990");
        addRequestParameter("value(null:priorityID)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "01234567890123456789012345");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:typeID)", "");
        addRequestParameter("value(new:typeID)", "9999990");
        addRequestParameter("value(null:typeID)", "false");
        addRequestParameter("value(old:confirmWeight)", "");
        addRequestParameter("value(new:confirmWeight)", "a");
        addRequestParameter("value(null:confirmWeight)", "false");
        addRequestParameter("value(old:denialWeight)", "");
        addRequestParameter("value(new:denialWeight)", "a");
        addRequestParameter("value(null:denialWeight)", "false");

        actionPerform();
        verifyActionErrors(new String[]{"${error.field.integer-range}",
                                        "${error.field.integer-range}",
                                        "${error.field.text-max-length}",
                                        "${error.field.integer-range}",
                                        "${error.field.double}",
                                        "${error.field.double}"});
    }

    /**
     * Clones the record found by getTestRecID. The form must then show ID 0, the same value the
     * save request sends for ID. The other fields must keep the values testSuccessfulSave stored.
     */
    public void testSuccessfulClone() {
        setRequestPathInfo("/MergeAttributeClone");
        addRequestParameter("targetRecordIDs", getTestRecID());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
        //  Check that the form bean contains what we expect.
        //  Mostly sanity checks to make sure some of the data are not null.
        ConsoleForm form = (ConsoleForm)getActionForm();
        assertEquals("0", (String)form.getValue("new:ID"));
        assertEquals("1", (String)form.getValue("new:matchMergeConfigID"));
        assertEquals("999", (String)form.getValue("new:priorityID"));
        assertEquals("2", (String)form.getValue("new:typeID"));
        assertEquals("5.0", (String)form.getValue("new:confirmWeight"));
        assertEquals("-5.0", (String)form.getValue("new:denialWeight"));
    }

    /**
     * If no attribute with priority 999 exists, getTestRecID returns null and that null is what
     * gets sent as targetRecordID.
     */
    public void testSuccessfulDelete() {
        setRequestPathInfo("/MergeAttributeDelete");
        addRequestParameter("targetRecordID", getTestRecID());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
    }

    /**
     * Loads the saved record with seniorKey 1 and compares the form against what
     * testSuccessfulSave submitted. The weights come back as the strings 5.0 and -5.0. ID is not
     * checked.
     */
    public void testSuccessfulLoad() {
        setRequestPathInfo("/MergeAttributeLoad");
        addRequestParameter("seniorKey", "1");
        addRequestParameter("targetRecordID", getTestRecID());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
        //  Check that the form bean contains what we expect.
        //  Mostly sanity checks to make sure some of the data are not null.
        ConsoleForm form = (ConsoleForm)getActionForm();
        assertEquals("1", (String)form.getValue("new:matchMergeConfigID"));
        assertEquals("999", (String)form.getValue("new:priorityID"));
        assertEquals("2", (String)form.getValue("new:typeID"));
        assertEquals("5.0", (String)form.getValue("new:confirmWeight"));
        assertEquals("-5.0", (String)form.getValue("new:denialWeight"));
    }

    /**
     * Submits a new attribute: ID 0, config 1, priority 999, type 2, confirm weight 5.0 and denial
     * weight -5.0. Priority 999 is the marker that getTestRecID later searches for.
     */
    public void testSuccessfulSave() {
        setRequestPathInfo("/MergeAttributeSave");
        addRequestParameter("value(old:ID)", "");
        addRequestParameter("value(new:ID)", "0");
        addRequestParameter("value(null:ID)", "false");
        addRequestParameter("value(old:matchMergeConfigID)", "");
        addRequestParameter("value(new:matchMergeConfigID)", "1");
        addRequestParameter("value(null:matchMergeConfigID)", "false");
        addRequestParameter("value(old:priorityID)", "");
        addRequestParameter("value(new:priorityID)", "999");
        addRequestParameter("value(null:priorityID)", "false");
        addRequestParameter("value(old:typeID)", "");
        addRequestParameter("value(new:typeID)", "2");
        addRequestParameter("value(null:typeID)", "false");
        addRequestParameter("value(old:confirmWeight)", "");
        addRequestParameter("value(new:confirmWeight)", "5.0");
        addRequestParameter("value(null:confirmWeight)", "false");
        addRequestParameter("value(old:denialWeight)", "");
        addRequestParameter("value(new:denialWeight)", "-5.0");
        addRequestParameter("value(null:denialWeight)", "false");

        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
    }

    /**
     * Returns the ID of an attribute with priority 999 in config revision 1, as a string. With
     * several matches, whichever the map iterates first wins. Returns null when none matches; a
     * failed lookup or remote call fails the calling test.
     */
    protected String getTestRecID() {
        // These are declared outside the try so that the finally block can release whatever was
        // acquired before a failure.
        String testRecID = null;
        InitialContext ctx = null;
        RemoteAttributeManager attributeManager = null;
        try {
            //  Get an initial context so that we may lookup JNDI names.
            ctx = new InitialContext();
            UserCredentials userCredentials = Utilities.getUserCredentials(ctx);
            // A remote home found through JNDI must be narrowed with PortableRemoteObject rather
            // than cast directly.
            Object attributeManagerObject = ctx.lookup("com/norvono/ejb/app/console/resolution/attribute/AttributeManager");
            //  Convert the object and narrow it down to the correct class.
            RemoteAttributeManagerHome home = (RemoteAttributeManagerHome)
                    PortableRemoteObject.narrow(attributeManagerObject,
                            RemoteAttributeManagerHome.class);
            // The bean created here is removed in the finally block, whether the search succeeds
            // or throws.
            attributeManager = home.create();
            // Fetches every attribute of config revision 1 as a map. Only its values are scanned,
            // so the keys play no part in the search.
            Map recs = attributeManager.getAttributes(userCredentials, new ConfigRevisionKey(1), null);
            Iterator attributeIter = recs.values().iterator();
            while (attributeIter.hasNext()) {
                AttributeData attribute = (AttributeData)attributeIter.next();
                if (999 == attribute.getPriorityID()) {
                    testRecID = String.valueOf(attribute.getID());
                    break;
                }
            }
        }
        catch (Exception ex) {
            // Failures are printed and rethrown, so a failed lookup fails the calling test.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        finally {
            // The bean is removed before the context is closed. Errors during this cleanup are
            // printed and swallowed, so they neither replace the RuntimeException from the catch
            // nor fail a test whose record was found.
            try {
                if (attributeManager != null) {
                    attributeManager.remove();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (ctx != null) {
                    ctx.close();
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return testRecID;
    }
}
