package com.norvono.app.console.node.test;

import com.norvono.app.console.test.ActionTest;
import com.norvono.app.console.web.ConsoleForm;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Test cases for the NodeActions
 * 
 * @see com.norvono.app.console.test.ActionTest
 */
public class NodeActionTest extends ActionTest {
    /**
     * Constructs the test case
     * 
     * @param testName
     *            - name of the test case
     */
    public NodeActionTest(String testName) {
        super(testName);
    }

    /**
     * Used to run this test case from the command line
     * 
     * @param args
     *            - not used
     */
    public static void main(String[] args) {
        // Runs the hand-built suite so the tests execute in the order that suite() lists them.
        TestRunner.run(suite());
    } // end main

    /**
     * Constructs a suite of test cases to run
     * 
     * @return suite of test cases
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        
        // Order matters: the save stores record Test01, which load and clone then read and delete
        // removes. Run alone, load, clone or delete need that record to exist already.
        suite.addTest(new NodeActionTest("testSuccessfulSave"));
        suite.addTest(new NodeActionTest("testSuccessfulLoad"));
        suite.addTest(new NodeActionTest("testSuccessfulClone"));
        suite.addTest(new NodeActionTest("testSuccessfulDelete"));
        suite.addTest(new NodeActionTest("testFailedSave1"));
        suite.addTest(new NodeActionTest("testFailedSave2"));

        return suite;
    } // end suite

    /**
     * Returns the record ID 
     * 
     * @return record ID
     */
    protected String getTestRecId() {
        // Must match the nodeID posted by testSuccessfulSave, or load, clone and delete address a
        // different record.
        return "Test01";
    } // end getTestRecId

    /*
     * Test to check that a save request with empty required fields
     * produces the expected errors.
     */ 
    public void testFailedSave1() {
        // Failed saves post to /NodeSaves with targetAction set to save, while the successful save
        // posts to /NodeSave.
        setRequestPathInfo("/NodeSaves");
        addRequestParameter("targetAction", "save");
        // Each form field is posted as an old, new and null value; here every new value is empty.
        addRequestParameter("value(old:nodeID)", "");
        addRequestParameter("value(new:nodeID)", "");
        addRequestParameter("value(null:nodeID)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:monitored)", "");
        addRequestParameter("value(new:monitored)", "");
        addRequestParameter("value(null:monitored)", "false");
        addRequestParameter("value(old:hostName)", "");
        addRequestParameter("value(new:hostName)", "");
        addRequestParameter("value(null:hostName)", "false");

        actionPerform();

        // One array entry per expected error, so five required-field errors must be reported.
        verifyActionErrors(new String[] {"${error.field.required}", "${error.field.required}", "${error.field.required}", "${error.field.required}", "${error.field.required}"});
    } // end testFailedSave1
    
    /*
     * Test to check that a save request with too long field values
     * produces the expected errors.
     */ 
    public void testFailedSave2() {
        setRequestPathInfo("/NodeSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:nodeID)", "");
        // The new values are 16, 51 and 31 characters long; monitored is left empty.
        addRequestParameter("value(new:nodeID)", "0123456789012345");
        addRequestParameter("value(null:nodeID)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "012345678901234567890123456789012345678901234567890");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:monitored)", "");
        addRequestParameter("value(new:monitored)", "");
        addRequestParameter("value(null:monitored)", "false");
        addRequestParameter("value(old:hostName)", "");
        addRequestParameter("value(new:hostName)", "0123456789012345678901234567890");
        addRequestParameter("value(null:hostName)", "false");
        
        actionPerform();

        verifyActionErrors(new String[] {"${error.field.text-max-length}", "${error.field.text-max-length}", "${error.field.text-max-length}", "${error.field.required}"});
    } // end testFailedSave2

    /*
     * Test to check if a successful clone request causes the request to be forwarded to
     * the success url.
     */ 
    public void testSuccessfulClone() {
        String testRecId = getTestRecId();
        
        setRequestPathInfo("/NodeClone");
        addRequestParameter("targetRecordID", testRecId);

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
        
        ConsoleForm form = (ConsoleForm)getActionForm();

        // The clone copies every field from Test01 except nodeID, which comes back empty.
        assertEquals("", (String)form.getValue("new:nodeID"));
        assertEquals("Test Descript", (String)form.getValue("new:description"));
        assertEquals("true", (String)form.getValue("new:monitored"));
        assertEquals("SERVER1", (String)form.getValue("new:hostName"));
    } // end testSuccessfulClone
    
    /*
     * Test to check if a successful delete request causes the request to be forwarded to
     * the success url.
     */ 
    public void testSuccessfulDelete() {
        setRequestPathInfo("/NodeDelete");
        // Removes the record the load and clone tests read, so it must run after them.
        addRequestParameter("targetRecordID", getTestRecId());
        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
    } // end testSuccessfulDelete

    /*
     * Test to check if a successful load request causes the request to be forwarded to
     * the success url.
     */ 
    public void testSuccessfulLoad() {
        String testRecId = getTestRecId();
        
        setRequestPathInfo("/NodeLoad");
        addRequestParameter("targetRecordID", testRecId);

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
        
        ConsoleForm form = (ConsoleForm)getActionForm();

        // Loaded values must equal what testSuccessfulSave posted for Test01.
        assertEquals(testRecId, (String)form.getValue("new:nodeID"));
        assertEquals("Test Descript", (String)form.getValue("new:description"));
        assertEquals("true", (String)form.getValue("new:monitored"));
        assertEquals("SERVER1", (String)form.getValue("new:hostName"));
    } // end testSuccessfulLoad

    /*
     * Test to check if a successful save request causes the request to be forwarded to
     * the success url.
     */ 
    public void testSuccessfulSave() {
        setRequestPathInfo("/NodeSave");
        addRequestParameter("value(old:nodeID)", "");
        addRequestParameter("value(new:nodeID)", "Test01");
        addRequestParameter("value(null:nodeID)", "false");
        addRequestParameter("value(old:description)", "");
        addRequestParameter("value(new:description)", "Test Descript");
        addRequestParameter("value(null:description)", "false");
        addRequestParameter("value(old:monitored)", "");
        addRequestParameter("value(new:monitored)", "true");
        addRequestParameter("value(null:monitored)", "false");
        addRequestParameter("value(old:hostName)", "");
        addRequestParameter("value(new:hostName)", "SERVER1");
        addRequestParameter("value(null:hostName)", "false");

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
    } // end testSuccessfulSave
} // end NodeActionTest
