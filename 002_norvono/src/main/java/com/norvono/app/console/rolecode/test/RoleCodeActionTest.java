package com.norvono.app.console.rolecode.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.rolecode.RoleCodeData;
import com.norvono.app.console.rolecode.ejb.RemoteRoleCodeManagerHome;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.test.ActionTest;
import com.norvono.app.console.test.Utilities;
import com.norvono.app.console.web.ConsoleForm;

import java.util.Collection;

import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class RoleCodeActionTest extends ActionTest
{
    public RoleCodeActionTest(String testName)
    {
        super(testName);
    }

    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    public static Test suite()
    {
        // The tests depend on each other, so they are added in a fixed order
        TestSuite suite = new TestSuite();
        // testSuccessfulSave creates the "Test" role code that load, clone and delete then find
        // through getTestRecId, so delete must stay after them.
        suite.addTest(new RoleCodeActionTest("testSuccessfulSave"));
        suite.addTest(new RoleCodeActionTest("testSuccessfulLoad"));
        suite.addTest(new RoleCodeActionTest("testSuccessfulClone"));
        suite.addTest(new RoleCodeActionTest("testSuccessfulDelete"));
        suite.addTest(new RoleCodeActionTest("testFailedSave1"));
        suite.addTest(new RoleCodeActionTest("testFailedSave2"));
        return suite;
    }

    /*
     * Verify that the save action causes validation errors for empty fields
     */
    public void testFailedSave1()
    {
        // Simulate a data loaded into the form and save
        setRequestPathInfo("/RoleCodeSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:roleCodeID)", "");
        addRequestParameter("value(new:roleCodeID)", "");
        addRequestParameter("value(null:roleCodeID)", "false");
        addRequestParameter("value(old:roleCode)", "");
        addRequestParameter("value(new:roleCode)", "");
        addRequestParameter("value(null:roleCode)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:roleClass)", "");
        addRequestParameter("value(new:roleClass)", "");
        addRequestParameter("value(null:roleClass)", "false");
        addRequestParameter("value(old:status)", "");
        addRequestParameter("value(new:status)", "");
        addRequestParameter("value(null:status)", "false");

        actionPerform();

        // Five required-field errors, one for each field left empty.
        verifyActionErrors(new String[] { "${error.field.required}",
                                          "${error.field.required}",
                                          "${error.field.required}",
                                          "${error.field.required}",
                                          "${error.field.required}", });
    }

    /*
     * Verify that the save action causes validation errors for invalid data
     */
    public void testFailedSave2()
    {
        // Simulate a data loaded into the form and save
        setRequestPathInfo("/RoleCodeSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:roleCodeID)", "");
        // -1 is outside the allowed ID range.
        addRequestParameter("value(new:roleCodeID)", "-1");
        addRequestParameter("value(null:roleCodeID)", "false");
        addRequestParameter("value(old:roleCode)", "");
        // 26 characters, more than the role code allows.
        addRequestParameter("value(new:roleCode)", "01234567890123456789012345");
        addRequestParameter("value(null:roleCode)", "false");
        addRequestParameter("value(old:description)", "");
        // 51 characters, more than the description allows.
        addRequestParameter("value(new:description)", "012345678901234567890123456789012345678901234567890");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:roleClass)", "");
        // Three characters; roleClass needs an exact length, and the two-character "NT" passes.
        addRequestParameter("value(new:roleClass)", "012");
        addRequestParameter("value(null:roleClass)", "false");
        addRequestParameter("value(old:status)", "");
        // Status alone is left empty, giving the one required-field error.
        addRequestParameter("value(new:status)", "");
        addRequestParameter("value(null:status)", "false");

        actionPerform();

        // Expected errors line up with the fields above: ID, roleCode, description, roleClass,
        // status.
        verifyActionErrors(new String[] { "${error.field.integer-range}",
                                          "${error.field.text-max-length}",
                                          "${error.field.text-max-length}",
                                          "${error.field.text-exact-length}",
                                          "${error.field.required}", });
    }

    /*
     * Verify that the save action succeeds for valid data
     */
    public void testSuccessfulSave()
    {
        // Simulate a data loaded into the form and save
        setRequestPathInfo("/RoleCodeSave");
        addRequestParameter("value(old:roleCodeID)", "");
        // One above the current maximum ID, so the new record does not clash with an existing one.
        addRequestParameter("value(new:roleCodeID)", getNextID());
        addRequestParameter("value(null:roleCodeID)", "false");
        addRequestParameter("value(old:roleCode)", "");
        // "Test" is the code getTestRecId searches for in the later tests.
        addRequestParameter("value(new:roleCode)", "Test");
        addRequestParameter("value(null:roleCode)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "Test Descript");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:roleClass)", "");
        addRequestParameter("value(new:roleClass)", "NT");
        addRequestParameter("value(null:roleClass)", "false");
        addRequestParameter("value(old:status)", "");
        addRequestParameter("value(new:status)", "I");
        addRequestParameter("value(null:status)", "false");

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
    }

    /*
     * Verify that load action succeeds for valid data
     */
    public void testSuccessfulLoad()
    {
        // "0" when no "Test" record was found.
        String roleCodeID = getTestRecId();

        // Load data into the form
        setRequestPathInfo("/RoleCodeLoad");
        addRequestParameter("targetRecordID", roleCodeID);

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();

        // Verify that the data is loaded
        ConsoleForm form = (ConsoleForm) getActionForm();
        assertEquals(roleCodeID, (String) form.getValue("new:roleCodeID"));
        assertEquals("Test", (String) form.getValue("new:roleCode"));
        assertEquals("Test Descript", (String) form.getValue("new:description"));
        assertEquals("NT", (String) form.getValue("new:roleClass"));
        assertEquals("I", (String) form.getValue("new:status"));

    }

    /*
     * Verify that clone action succeeds for valid data
     */
    public void testSuccessfulClone()
    {
        // Simulate a search results table and clone
        setRequestPathInfo("/RoleCodeClone");
        addRequestParameter("targetRecordID", getTestRecId());

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();

        // Verify that the data is loaded
        ConsoleForm form = (ConsoleForm) getActionForm();
        // The clone gets the next free ID, one above the record created by testSuccessfulSave.
        assertEquals(getNextID(), (String) form.getValue("new:roleCodeID"));
        // The role code is cleared while the other fields are copied from the original.
        assertEquals("", (String) form.getValue("new:roleCode"));
        assertEquals("Test Descript", (String) form.getValue("new:description"));
        assertEquals("NT", (String) form.getValue("new:roleClass"));
        assertEquals("I", (String) form.getValue("new:status"));
    }

    /*
     * Verify that delete action succeeds for valid data
     */
    public void testSuccessfulDelete()
    {
        // Simulate a search results table and delete
        setRequestPathInfo("/RoleCodeDelete");
        // Removes the "Test" record the earlier tests relied on.
        addRequestParameter("targetRecordID", getTestRecId());

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
    }

    /**
     * Highest role code ID in configuration revision 1 plus one, as text: a maximum of 41 gives
     * "42". Any failure prints the stack trace and is rethrown.
     */
    protected String getNextID()
    {
        String nextID = null;

        try
        {
            // Create the JNDI connection
            InitialContext ctx = new InitialContext();

            // Create the UserCretentials object
            UserCredentials creds = Utilities.getUserCredentials(ctx);

            // Look up the role code manager home
            RemoteRoleCodeManagerHome remoteHome = (RemoteRoleCodeManagerHome)
                    PortableRemoteObject.narrow(ctx.lookup("com/norvono/ejb/app/console/rolecode/RoleCodeManager"),
                    RemoteRoleCodeManagerHome.class);

            // Configuration revision to query
            ConfigRevisionKey revKey = new ConfigRevisionKey(1);

            nextID = String.valueOf(remoteHome.create().getMaximumRoleCodeID(creds, revKey) + 1);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        return nextID;
    }

    /**
     * ID of the role code named "Test" in configuration revision 1, as text; with several matches
     * the last one found wins. Returns "0" when none matches; a failed lookup fails the test.
     */
    protected String getTestRecId()
    {
        int roleCodeID = 0;

        try
        {
            // Create the JNDI connection
            InitialContext ctx = new InitialContext();

            // Create the UserCretentials object
            UserCredentials creds = Utilities.getUserCredentials(ctx);

            // Look up the role code manager home
            RemoteRoleCodeManagerHome remoteHome = (RemoteRoleCodeManagerHome)
                    PortableRemoteObject.narrow(ctx.lookup("com/norvono/ejb/app/console/rolecode/RoleCodeManager"),
                    RemoteRoleCodeManagerHome.class);

            // Configuration revision to query
            ConfigRevisionKey revKey = new ConfigRevisionKey(1);

            Collection results = remoteHome.create().getRoleCodes(creds, revKey, null).values();
            java.util.Iterator iter = results.iterator();
            RoleCodeData data;

            while (iter.hasNext())
            {
                data = (RoleCodeData) iter.next();

                // Only an exact, case-sensitive match on the role code counts.
                if (data.getRoleCode().equals("Test"))
                {
                    roleCodeID = data.getRoleCodeID();
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }

        return String.valueOf(roleCodeID);
    }
}
