/*
 * Drives the UMF output format console actions through simulated requests and checks the forward,
 * the action errors and the values left in the form. Each test sets its request path and
 * parameters first, then calls actionPerform, then verifies the outcome. The load, clone and
 * delete tests find their target through getTestRecId, and the clone test compares against
 * getNextID; both ask the remote output format manager about config revision key 1. The suite
 * fixes the run order, so delete comes only after load and clone have read the TEST record.
 */
package com.norvono.app.console.umfoutputformat.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.test.ActionTest;
import com.norvono.app.console.test.Utilities;
import com.norvono.app.console.umfoutputformat.UMFOutputFormatData;
import com.norvono.app.console.umfoutputformat.ejb.RemoteUMFOutputFormatManager;
import com.norvono.app.console.umfoutputformat.ejb.RemoteUMFOutputFormatManagerHome;
import com.norvono.app.console.web.ConsoleForm;

import java.util.Iterator;
import java.util.Map;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * JUnit test case for the <code>UMFOutputFormatAction</code> class.
 *
 */
public class UMFOutputFormatActionTest
    extends ActionTest
{

    public UMFOutputFormatActionTest(String name)
    {
        super(name);
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    /**
     * Tests are added by hand, so they run in exactly this order: save, load, clone, delete, then
     * the two failing saves.
     */
    public static Test suite()
    {
        TestSuite suite = new TestSuite();
        suite.addTest(new UMFOutputFormatActionTest("testSuccessfulSave"));
        suite.addTest(new UMFOutputFormatActionTest("testSuccessfulLoad"));
        suite.addTest(new UMFOutputFormatActionTest("testSuccessfulClone"));
        suite.addTest(new UMFOutputFormatActionTest("testSuccessfulDelete"));
        suite.addTest(new UMFOutputFormatActionTest("testFailedSave1"));
        suite.addTest(new UMFOutputFormatActionTest("testFailedSave2"));
        return suite;
    }

    /**
     * Sends all five fields empty with their null flags set to "false", so each field should be
     * rejected as required.
     */
    public void testFailedSave1()
    {

        // Simulate an "Add" action.
        setRequestPathInfo("/UMFOutputFormatSaves");
        addRequestParameter("targetAction", "save");

        // formatID.
        addRequestParameter("value(old:formatID)", "");
        // Each field goes out as three parameters, an old value, a new value and a null flag; the
        // form later exposes the new value under keys such as "new:formatID".
        addRequestParameter("value(new:formatID)", "");
        addRequestParameter("value(null:formatID)", "false");

        // formatCode.
        addRequestParameter("value(old:formatCode)", "");
        addRequestParameter("value(new:formatCode)", "");
        addRequestParameter("value(null:formatCode)", "false");

        // routeDirection.
        addRequestParameter("value(old:routeDirection)", "");
        addRequestParameter("value(new:routeDirection)", "");
        addRequestParameter("value(null:routeDirection)", "false");

        // Enabled.
        addRequestParameter("value(old:enabled)", "");
        addRequestParameter("value(new:enabled)", "");
        addRequestParameter("value(null:enabled)", "false");

        // systemRequired.
        addRequestParameter("value(old:systemRequired)", "");
        addRequestParameter("value(new:systemRequired)", "");
        addRequestParameter("value(null:systemRequired)", "false");

        actionPerform();
        // The five expected errors follow the field order: formatID, formatCode, routeDirection,
        // enabled, systemRequired.
        verifyActionErrors(new String[]{"${error.field.required}",
            "${error.field.required}", "${error.field.required}"
            , "${error.field.required}", "${error.field.required}"});
    }

    /**
     * Each field breaks a different rule, giving one expected error per field: -1 is outside
     * formatID's integer range, the formatCode is over its maximum length, "01" is not
     * routeDirection's exact length (while "1" passes in testSuccessfulSave), and enabled and
     * systemRequired are empty.
     */
    public void testFailedSave2()
    {
        // Simulate an invalid "Add" action.
        setRequestPathInfo("/UMFOutputFormatSaves");
        addRequestParameter("targetAction", "save");

        // formatID.
        addRequestParameter("value(old:formatID)", "");
        addRequestParameter("value(new:formatID)", "-1");
        addRequestParameter("value(null:formatID)", "false");

        // FormatCode.
        addRequestParameter("value(old:formatCode)", "");
        // Five repeats of "0123456789", so 50 characters.
        addRequestParameter("value(new:formatCode)", "01234567890123456789012345678901234567890123456789");
        addRequestParameter("value(null:formatCode)", "false");

        addRequestParameter("value(old:routeDirection)", "");
        addRequestParameter("value(new:routeDirection)", "01");
        addRequestParameter("value(null:routeDirection)", "false");

        // Enabled.
        addRequestParameter("value(old:enabled)", "");
        addRequestParameter("value(new:enabled)", "");
        addRequestParameter("value(null:enabled)", "false");

        // systemRequired.
        addRequestParameter("value(old:systemRequired)", "");
        addRequestParameter("value(new:systemRequired)", "");
        addRequestParameter("value(null:systemRequired)", "false");

        actionPerform();
        verifyActionErrors(new String[]{"${error.field.integer-range}",
            "${error.field.text-max-length}","${error.field.text-exact-length}"
            ,"${error.field.required}","${error.field.required}"});
    }

    public void testSuccessfulClone()
    {
        // Only the UMFOutputFormatID field should change.
        String formatID = getTestRecId();

        // Simulate a valid "Clone" action.
        setRequestPathInfo("/UMFOutputFormatClone");
        // If no TEST record exists, getTestRecId yields "0" and that is the ID sent.
        addRequestParameter("targetRecordIDs", formatID);
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();

        // Retrieve the form bean so that we can validate each field.
        ConsoleForm form = (ConsoleForm) getActionForm();
        // getNextID is evaluated after the clone ran, so this equality holds only while the clone
        // has not stored a record of its own; one stored at 42 would make getNextID return 43.
        assertEquals(getNextID(), (String) form.getValue("new:formatID"));
        assertEquals("TEST", (String) form.getValue("new:formatCode"));
        assertEquals("3", (String) form.getValue("new:routeDirection"));
        assertEquals("Y", (String) form.getValue("new:enabled"));
        assertEquals("N", (String) form.getValue("new:systemRequired"));
    }

    /**
     * Runs after load and clone in the suite, so those tests still find the TEST record before it
     * is removed.
     */
    public void testSuccessfulDelete()
    {
        // Delete the test record.
        String formatID = getTestRecId();

        setRequestPathInfo("/UMFOutputFormatDelete");
        addRequestParameter("targetRecordIDs", formatID);
        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
    }

    /**
     * Loads the TEST record by its ID and expects the form to echo that same ID together with the
     * record's stored values.
     */
    public void testSuccessfulLoad()
    {
        String formatID = getTestRecId();

        // Simulate a "Load" action.
        setRequestPathInfo("/UMFOutputFormatLoad");
        addRequestParameter("targetRecordID", formatID);
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();

        // Retrieve the form bean so that we can validate each field.
        ConsoleForm form = (ConsoleForm) getActionForm();
        // The loaded ID must match the one sent, unlike the clone test, which expects a fresh ID.
        assertEquals(formatID, (String) form.getValue("new:formatID"));
        assertEquals("TEST", (String) form.getValue("new:formatCode"));
        assertEquals("3", (String) form.getValue("new:routeDirection"));
        assertEquals("Y", (String) form.getValue("new:enabled"));
        assertEquals("N", (String) form.getValue("new:systemRequired"));
    }

    public void testSuccessfulSave()
    {

        String formatID;

        // Simulate an "Add" action.
        setRequestPathInfo("/UMFOutputFormatSave");

        // formatID.
        addRequestParameter("value(old:formatID)", "");
        // Taken from the stored maximum plus one, so the new record gets an ID that no stored
        // format uses yet.
        formatID = getNextID();
        addRequestParameter("value(new:formatID)", formatID);
        addRequestParameter("value(null:formatID)", "false");

        // formatCode.
        addRequestParameter("value(old:formatCode)", "");
        // "TEST RECORD" is not equal to "TEST", so getTestRecId never selects the record this test
        // adds.
        addRequestParameter("value(new:formatCode)", "TEST RECORD");
        addRequestParameter("value(null:formatCode)", "false");

        // routeDirection
        addRequestParameter("value(old:routeDirection)", "");
        addRequestParameter("value(new:routeDirection)", "1");
        addRequestParameter("value(null:routeDirection)", "false");

        // Enabled.
        addRequestParameter("value(old:enabled)", "");
        addRequestParameter("value(new:enabled)", "Y");
        addRequestParameter("value(null:enabled)", "false");

        // systemRequired.
        addRequestParameter("value(old:systemRequired)", "");
        addRequestParameter("value(new:systemRequired)", "Y");
        addRequestParameter("value(null:systemRequired)", "false");

        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
    }

    /**
     * Returns one more than the highest format ID under config revision key 1; for example, a
     * maximum of 41 gives "42". If the lookup or remote call fails, the exception is printed and
     * rethrown.
     */
    protected String getNextID()
    {
        String nextID = null;

        try
        {
            // Each call opens a new InitialContext and creates a new manager bean; nothing is kept
            // between calls.
            InitialContext ctx = new InitialContext();
            UserCredentials userCredentials = Utilities.getUserCredentials(ctx);

            // Find out what the next available format ID is.
            Object ref = ctx.lookup("com/norvono/ejb/app/console/umfoutputformat/UMFOutputFormatManager");
            RemoteUMFOutputFormatManagerHome home =
                (RemoteUMFOutputFormatManagerHome) PortableRemoteObject.narrow(ref,
                RemoteUMFOutputFormatManagerHome.class);
            RemoteUMFOutputFormatManager manager = home.create();
            // ConfigRevisionKey(1) is the same revision getTestRecId searches, so both helpers see
            // the same set of formats.
            nextID = String.valueOf(1 + manager.getMaximumUMFOutputFormatID(
                userCredentials, new ConfigRevisionKey(1)));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Wrapping the checked exception in a RuntimeException lets it leave a method with no
            // throws clause and fails the calling test.
            throw new RuntimeException(e);
        }

        return nextID;
    }

    /**
     * Get the formatID of the record whose format code is "TEST",
     * or "0" if there is none.
     */
    protected String getTestRecId()
    {

        // A failed lookup or remote call is rethrown, so it fails the calling test.
        String moduleKey = "0";

        try
        {
            InitialContext ctx = new InitialContext();
            UserCredentials userCredentials = Utilities.getUserCredentials(ctx);

            // Look up the output format manager.
            Object ref = ctx.lookup("com/norvono/ejb/app/console/umfoutputformat/UMFOutputFormatManager");
            RemoteUMFOutputFormatManagerHome home =
                (RemoteUMFOutputFormatManagerHome) PortableRemoteObject.narrow(ref,
                RemoteUMFOutputFormatManagerHome.class);
            RemoteUMFOutputFormatManager manager = home.create();

            // Only the map's values are read below; its keys are never used.
            Map<?, UMFOutputFormatData> ref1 = manager.getUMFOutputFormats(userCredentials,
                new ConfigRevisionKey(1), null);
            Iterator<UMFOutputFormatData> it = ref1.values().iterator();

            // The loop does not stop at a match, so if several records have the code TEST, the ID
            // of the last one the map yields is returned.
            while (it.hasNext())
            {

                UMFOutputFormatData UMFOutputFormatData = (UMFOutputFormatData) it.next();
                // A record whose format code is null throws here, and that failure is rethrown in
                // the same way as a failed lookup.
                if (UMFOutputFormatData.getFormatCode().equals("TEST"))
                    moduleKey = String.valueOf(UMFOutputFormatData.getFormatID());
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        return moduleKey;
    }
}
