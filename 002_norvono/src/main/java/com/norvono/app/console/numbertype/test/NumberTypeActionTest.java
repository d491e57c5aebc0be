/*
 * Drives the number type console actions end to end: each test sets a request path and form
 * parameters, performs the action through the ActionTest base, then checks the forward, the action
 * errors or the form values loaded back. The fixed suite order matters, because load, clone and
 * delete look up the record named TEST that the successful save creates. The two failed saves run
 * last and check validation errors only. getTestRecID finds the TEST record's ID through the
 * remote number type manager, which it reaches by a JNDI lookup.
 */
package com.norvono.app.console.numbertype.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.numbertype.NumberTypeData;
import com.norvono.app.console.numbertype.ejb.RemoteNumberTypeManagerHome;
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

/**
 * Tests for the number type console actions.
 */
public class NumberTypeActionTest extends ActionTest {
    /**
     * JUnit 3 runs the test method whose name is passed here, which is how suite() picks each
     * case.
     */
    public NumberTypeActionTest(String name) {
        super(name);
    }
    
    /**
     * Runs suite() in the JUnit text runner, so the fixed test order below is kept.
     */
    public static void main(String[] args) {
        TestRunner.run(suite());
    }
    
    public static Test suite() {
        TestSuite suite = new TestSuite();
        // Save must come first, because load and clone expect the TEST record with the values
        // saved there, and delete runs after both so they still find it.
        suite.addTest(new NumberTypeActionTest("testSuccessfulSave"));
        suite.addTest(new NumberTypeActionTest("testSuccessfulLoad"));
        suite.addTest(new NumberTypeActionTest("testSuccessfulClone"));
        suite.addTest(new NumberTypeActionTest("testSuccessfulDelete"));
        suite.addTest(new NumberTypeActionTest("testFailedSave1"));
        suite.addTest(new NumberTypeActionTest("testFailedSave2"));
        return suite;
    }
    
    /**
     * Sends every field blank except numberTypeID, which is "0". Each of the eight other fields is
     * therefore expected to give one required error.
     */
    public void testFailedSave1() {
        setRequestPathInfo("/NumberTypeSaves");
        this.addRequestParameter("targetAction", "save");
        // Each field goes as three parameters: its old value, its new value and a null flag. Here
        // the old value is always empty and the flag is false.
        this.addRequestParameter("value(old:numberTypeID)", "");
        this.addRequestParameter("value(new:numberTypeID)", "0");
        this.addRequestParameter("value(null:numberTypeID)", "false");
        this.addRequestParameter("value(old:numberType)", "");
        this.addRequestParameter("value(new:numberType)", "");
        this.addRequestParameter("value(null:numberType)", "false");
        this.addRequestParameter("value(old:minimumLength)", "");
        this.addRequestParameter("value(new:minimumLength)", "");
        this.addRequestParameter("value(null:minimumLength)", "false");
        this.addRequestParameter("value(old:maximumLength)", "");
        this.addRequestParameter("value(new:maximumLength)", "");
        this.addRequestParameter("value(null:maximumLength)", "false");
        this.addRequestParameter("value(old:unique)", "");
        this.addRequestParameter("value(new:unique)", "");
        this.addRequestParameter("value(null:unique)", "false");
        this.addRequestParameter("value(old:resolutionUsage)", "");
        this.addRequestParameter("value(new:resolutionUsage)", "");
        this.addRequestParameter("value(null:resolutionUsage)", "false");
        this.addRequestParameter("value(old:status)", "");
        this.addRequestParameter("value(new:status)", "");
        this.addRequestParameter("value(null:status)", "false");
        this.addRequestParameter("value(old:hashLength)", "");
        this.addRequestParameter("value(new:hashLength)", "");
        this.addRequestParameter("value(null:hashLength)", "false");
        this.addRequestParameter("value(old:keepingHistory)", "");
        this.addRequestParameter("value(new:keepingHistory)", "");
        this.addRequestParameter("value(null:keepingHistory)", "false");
        this.actionPerform();
        // There are eight entries, one for each blank field; numberTypeID, set to "0", adds none.
        this.verifyActionErrors(new String[] {
            "${error.field.required}",
            "${error.field.required}",
            "${error.field.required}",
            "${error.field.required}",
            "${error.field.required}",
            "${error.field.required}",
            "${error.field.required}",
            "${error.field.required}",
        });
    }
    
    /**
     * Sends one bad value per field to reach each kind of validator. numberType, numberTypeClass
     * and validationMask get 26 characters, description gets 51 and fillCharacter gets 2.
     * minimumLength and maximumLength get 999990, hashLength gets 9999999990, which does not fit
     * in a Java int, and status gets "01". unique, resolutionUsage and keepingHistory stay blank.
     */
    public void testFailedSave2() {
        setRequestPathInfo("/NumberTypeSaves");
        this.addRequestParameter("targetAction", "save");
        this.addRequestParameter("value(old:numberTypeID)", "");
        this.addRequestParameter("value(new:numberTypeID)", "0");
        this.addRequestParameter("value(null:numberTypeID)", "false");
        this.addRequestParameter("value(old:numberType)", "");
        this.addRequestParameter("value(new:numberType)", "01234567890123456789012345");
        this.addRequestParameter("value(null:numberType)", "false");
        this.addRequestParameter("value(old:description)", "");
        this.addRequestParameter("value(new:description)", "012345678901234567890123456789012345678901234567890");
        this.addRequestParameter("value(null:description)", "false");
        this.addRequestParameter("value(old:numberTypeClass)", "");
        this.addRequestParameter("value(new:numberTypeClass)", "01234567890123456789012345");
        this.addRequestParameter("value(null:numberTypeClass)", "false");
        this.addRequestParameter("value(old:minimumLength)", "");
        this.addRequestParameter("value(new:minimumLength)", "999990");
        this.addRequestParameter("value(null:minimumLength)", "false");
        this.addRequestParameter("value(old:maximumLength)", "");
        this.addRequestParameter("value(new:maximumLength)", "999990");
        this.addRequestParameter("value(null:maximumLength)", "false");
        this.addRequestParameter("value(old:unique)", "");
        this.addRequestParameter("value(new:unique)", "");
        this.addRequestParameter("value(null:unique)", "false");
        this.addRequestParameter("value(old:validationMask)", "");
        this.addRequestParameter("value(new:validationMask)", "01234567890123456789012345");
        this.addRequestParameter("value(null:validationMask)", "false");
        this.addRequestParameter("value(old:fillCharacter)", "");
        this.addRequestParameter("value(new:fillCharacter)", "01");
        this.addRequestParameter("value(null:fillCharacter)", "false");
        this.addRequestParameter("value(old:resolutionUsage)", "");
        this.addRequestParameter("value(new:resolutionUsage)", "");
        this.addRequestParameter("value(null:resolutionUsage)", "false");
        this.addRequestParameter("value(old:status)", "");
        this.addRequestParameter("value(new:status)", "01");
        this.addRequestParameter("value(null:status)", "false");
        this.addRequestParameter("value(old:hashLength)", "");
        this.addRequestParameter("value(new:hashLength)", "9999999990");
        this.addRequestParameter("value(null:hashLength)", "false");
        this.addRequestParameter("value(old:keepingHistory)", "");
        this.addRequestParameter("value(new:keepingHistory)", "");
        this.addRequestParameter("value(null:keepingHistory)", "false");
        this.actionPerform();
        // Twelve errors are expected, one per field in the order the parameters were added. They
        // are three max-length errors, two range errors, required for unique, two more max-length
        // errors, required for resolutionUsage, the status error, the hashLength range error and
        // required for keepingHistory.
        this.verifyActionErrors(new String[] {
            "${error.field.text-max-length}",
            "${error.field.text-max-length}",
            "${error.field.text-max-length}",
            "${error.field.integer-range}",
            "${error.field.integer-range}",
            "${error.field.required}",
            "${error.field.text-max-length}",
            "${error.field.text-max-length}",
            "${error.field.required}",
            "${error.status.system-created}",
            "${error.field.integer-range}",
            "${error.field.required}",
        });
    }
    
    /**
     * Cloning the TEST record should fill the form with its saved values, except numberType, which
     * comes back empty.
     */
    public void testSuccessfulClone() {
        setRequestPathInfo("/NumberTypeClone");
        // Clone reads the list parameter targetRecordIDs, while load and delete read the single
        // targetRecordID. A null from getTestRecID means save did not create TEST.
        this.addRequestParameter("targetRecordIDs", getTestRecID());
        this.actionPerform();
        this.verifyForward("success");
        this.verifyNoActionErrors();
        ConsoleForm form = (ConsoleForm) this.getActionForm();
        // Each expected value is the string form of what testSuccessfulSave sent, for example
        // maximumLength 25 and keepingHistory true.
        assertEquals("", (String) form.getValue("new:numberType"));
        assertEquals("1", (String) form.getValue("new:minimumLength"));
        assertEquals("25", (String) form.getValue("new:maximumLength"));
        assertEquals("false", (String) form.getValue("new:unique"));
        assertEquals("I", (String) form.getValue("new:status"));
        assertEquals("0", (String) form.getValue("new:hashLength"));
        assertEquals("true", (String) form.getValue("new:keepingHistory"));
    }
    
    /**
     * This runs after load and clone in the suite, so both of them still find the TEST record
     * before it is deleted here.
     */
    public void testSuccessfulDelete() {
        setRequestPathInfo("/NumberTypeDelete");
        this.addRequestParameter("targetRecordID", getTestRecID());
        this.actionPerform();
        this.verifyForward("success");
        this.verifyNoActionErrors();
    }
    
    /**
     * Loading the saved TEST record should return every value that testSuccessfulSave sent, read
     * back as strings from the form's new: entries.
     */
    public void testSuccessfulLoad() {
        setRequestPathInfo("/NumberTypeLoad");
        this.addRequestParameter("targetRecordID", getTestRecID());
        this.actionPerform();
        this.verifyForward("success");
        this.verifyNoActionErrors();
        ConsoleForm form = (ConsoleForm) this.getActionForm();
        assertEquals("TEST", (String) form.getValue("new:numberType"));
        assertEquals("1", (String) form.getValue("new:minimumLength"));
        assertEquals("25", (String) form.getValue("new:maximumLength"));
        assertEquals("false", (String) form.getValue("new:unique"));
        assertEquals("I", (String) form.getValue("new:status"));
        assertEquals("0", (String) form.getValue("new:hashLength"));
        assertEquals("true", (String) form.getValue("new:keepingHistory"));
    }
    
    /**
     * Creates the TEST record that load, clone and delete look up later. The values sent here are
     * the ones that load and clone assert.
     */
    public void testSuccessfulSave() {
        setRequestPathInfo("/NumberTypeSave");
        this.addRequestParameter("value(old:numberTypeID)", "");
        this.addRequestParameter("value(new:numberTypeID)", "0");
        this.addRequestParameter("value(null:numberTypeID)", "false");
        this.addRequestParameter("value(old:numberType)", "");
        this.addRequestParameter("value(new:numberType)", "TEST");
        this.addRequestParameter("value(null:numberType)", "false");
        this.addRequestParameter("value(old:minimumLength)", "");
        this.addRequestParameter("value(new:minimumLength)", "1");
        this.addRequestParameter("value(null:minimumLength)", "false");
        this.addRequestParameter("value(old:maximumLength)", "");
        this.addRequestParameter("value(new:maximumLength)", "25");
        this.addRequestParameter("value(null:maximumLength)", "false");
        this.addRequestParameter("value(old:unique)", "");
        this.addRequestParameter("value(new:unique)", "false");
        this.addRequestParameter("value(null:unique)", "false");
        this.addRequestParameter("value(old:resolutionUsage)", "");
        this.addRequestParameter("value(new:resolutionUsage)", "NONE");
        this.addRequestParameter("value(null:resolutionUsage)", "false");
        this.addRequestParameter("value(old:status)", "");
        this.addRequestParameter("value(new:status)", "I");
        this.addRequestParameter("value(null:status)", "false");
        this.addRequestParameter("value(old:hashLength)", "");
        this.addRequestParameter("value(new:hashLength)", "0");
        this.addRequestParameter("value(null:hashLength)", "false");
        this.addRequestParameter("value(old:keepingHistory)", "");
        this.addRequestParameter("value(new:keepingHistory)", "true");
        this.addRequestParameter("value(null:keepingHistory)", "false");
        this.actionPerform();
        this.verifyForward("success");
        this.verifyNoActionErrors();
    }
    
    /**
     * Finds the ID of the record named TEST in config revision 1. Returns null if no such record
     * exists. If any lookup step throws, the exception is printed and rethrown, so the calling
     * test fails.
     */
    protected String getTestRecID() {
        String testRecID = null;
        try {
            InitialContext context = new InitialContext();
            UserCredentials userCredentials = Utilities.getUserCredentials(context);
            // The remote home comes from JNDI and is passed through PortableRemoteObject.narrow
            // rather than a plain cast, as RMI-IIOP requires for remote references.
            Object home = context.lookup("com/norvono/ejb/app/console/numbertype/remote/NumberTypeManager");
            RemoteNumberTypeManagerHome managerHome =
                (RemoteNumberTypeManagerHome) PortableRemoteObject.narrow(
                    home, RemoteNumberTypeManagerHome.class);
            // Asks a newly created manager for the number types of config revision 1, with null as
            // the third argument, and scans the returned values. If several records are named
            // TEST, the first one the iterator yields is used.
            for (Iterator it = managerHome.create().getNumberTypes(
                    userCredentials, new ConfigRevisionKey(1), null
                    ).values().iterator(); it.hasNext();) {
                NumberTypeData data = (NumberTypeData) it.next();
                // Calling equals on the literal keeps a null number type name from throwing.
                if ("TEST".equals(data.getNumberType())) {
                    // The ID is turned into a string because request parameters are strings.
                    testRecID = String.valueOf(data.getNumberTypeID());
                    break;
                }
            }
        }
        catch (Exception ex) {
            // Wrapping the exception in RuntimeException lets checked naming and remote exceptions
            // escape a method that declares none.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
        return testRecID;
    }
}
