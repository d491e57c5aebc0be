/*
 * Drives the attribute type actions end to end by request path through the ActionTest helpers,
 * then checks forwards, action errors and the resulting ConsoleForm values. The suite fixes the
 * order: the successful save creates a record named "Test", and load, clone and delete find it
 * again through getTestRecId, which asks the remote attribute type manager over JNDI for its id.
 * Those three tests therefore depend on the save having run first, and delete comes after load and
 * clone because both need the record. The two failed saves post empty or bad fields and compare
 * the action errors they raise.
 */
package com.norvono.app.console.attributetype.test;

import com.norvono.app.console.attributetype.AttributeTypeData;
import com.norvono.app.console.attributetype.ejb.RemoteAttributeTypeManagerHome;
import com.norvono.app.console.config.ConfigRevisionKey;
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

public class AttributeTypeActionTest
    extends ActionTest
{
    /**
     * The name is the test method JUnit invokes, as passed in by the suite method.
     */
    public AttributeTypeActionTest(String name)
    {
        super(name);
    }

    /**
     * Runs the ordered suite with the JUnit text runner and prints its results.
     */
    public static void main(String[] args)
    {
        TestRunner.run(suite());
    }

    public static Test suite()
    {
        // Tests are added one by one in a fixed order rather than collected from the class, so
        // they run in this order; moving the save after load, clone or delete may leave
        // getTestRecId with no "Test" record, and it then returns "0".
        TestSuite suite = new TestSuite();

        suite.addTest(new AttributeTypeActionTest("testSuccessfulSave"));
        suite.addTest(new AttributeTypeActionTest("testSuccessfulLoad"));
        suite.addTest(new AttributeTypeActionTest("testSuccessfulClone"));
        suite.addTest(new AttributeTypeActionTest("testSuccessfulDelete"));
        suite.addTest(new AttributeTypeActionTest("testFailedSave1"));
        suite.addTest(new AttributeTypeActionTest("testFailedSave2"));

        return suite;
    }

    public void testSuccessfulSave()
    {
        // Each field is posted as three parameters, its old value, its new value and a null flag;
        // here every old value is empty and every null flag is "false", so only the new values
        // carry data.
        setRequestPathInfo("/AttributeTypeSave");

        addRequestParameter(
                "value(old:attributeTypeID)", "");
        // The id "0" is the same value the clone test expects in its cloned form.
        addRequestParameter(
                "value(new:attributeTypeID)", "0");
        addRequestParameter(
                "value(null:attributeTypeID)", "false");
        addRequestParameter(
                "value(old:attributeType)", "");
        addRequestParameter(
                "value(new:attributeType)", "Test");
        addRequestParameter(
                "value(null:attributeType)", "false");
        addRequestParameter(
                "value(old:description)", "");
        addRequestParameter(
                "value(new:description)", "Test Descript");
        addRequestParameter(
                "value(null:description)", "false");
        addRequestParameter(
                "value(old:attributeTypeClass)", "");
        addRequestParameter(
                "value(new:attributeTypeClass)", "LC");
        addRequestParameter(
                "value(null:attributeTypeClass)", "false");
        addRequestParameter(
                "value(old:resolutionUsage)", "");
        addRequestParameter(
                "value(new:resolutionUsage)", "NONE");
        addRequestParameter(
                "value(null:resolutionUsage)", "false");
        addRequestParameter(
                "value(old:status)", "");
        addRequestParameter(
                "value(new:status)", "I");
        addRequestParameter(
                "value(null:status)", "false");
        addRequestParameter(
                "value(old:keepingHistory)", "");
        addRequestParameter(
                "value(new:keepingHistory)", "true");
        addRequestParameter(
                "value(null:keepingHistory)", "false");
        addRequestParameter(
                "value(old:displayLevel)", "");
        addRequestParameter(
                "value(new:displayLevel)", "NONE");
        addRequestParameter(
                "value(null:displayLevel)", "false");

        actionPerform();

        // The forward name and the absence of action errors are the only checks here; the stored
        // values are read back later by testSuccessfulLoad.
        verifyForward("success");
        verifyNoActionErrors();
    }

    public void testSuccessfulLoad()
    {
        // Looked up before the request, so the id posted as targetRecordIDs belongs to the record
        // saved earlier in the suite, or is "0" if none was found.
        String recID = getTestRecId();

        setRequestPathInfo("/AttributeTypeLoad");
        addRequestParameter("targetRecordIDs", recID);
        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();

        // The loaded form holds string values under the same new: keys the save posted, so each
        // assertion compares against what testSuccessfulSave sent, with the id now the real record
        // id.
        ConsoleForm actionForm = (ConsoleForm) getActionForm();
        
        assertEquals(recID, (String) actionForm.getValue(
                "new:attributeTypeID"));
        assertEquals("Test", (String) actionForm.getValue(
                "new:attributeType"));
        assertEquals("Test Descript", (String) actionForm.getValue(
                "new:description"));
        assertEquals("LC", (String) actionForm.getValue(
                "new:attributeTypeClass"));
        assertEquals("NONE", (String) actionForm.getValue(
                "new:resolutionUsage"));
        assertEquals("I", (String) actionForm.getValue(
                "new:status"));
        assertEquals("true", (String) actionForm.getValue(
                "new:keepingHistory"));
        assertEquals("NONE", (String) actionForm.getValue(
                "new:displayLevel"));
    }

    public void testSuccessfulClone()
    {
        String testRecID = getTestRecId();

        setRequestPathInfo("/AttributeTypeClone");
        addRequestParameter("targetRecordIDs", testRecID);
        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
        
        // The clone is expected to reset the id to "0" and clear the name to an empty string,
        // while description, class, usage, status, history flag and display level are copied from
        // the record unchanged.
        ConsoleForm actionForm = (ConsoleForm) getActionForm();
        
        assertEquals("0", (String) actionForm.getValue(
                "new:attributeTypeID"));
        assertEquals("", (String) actionForm.getValue(
                "new:attributeType"));
        assertEquals("Test Descript", (String) actionForm.getValue(
                "new:description"));
        assertEquals("LC", (String) actionForm.getValue(
                "new:attributeTypeClass"));
        assertEquals("NONE", (String) actionForm.getValue(
                "new:resolutionUsage"));
        assertEquals("I", (String) actionForm.getValue(
                "new:status"));
        assertEquals("true", (String) actionForm.getValue(
                "new:keepingHistory"));
        assertEquals("NONE", (String) actionForm.getValue(
                "new:displayLevel"));
    }

    public void testSuccessfulDelete()
    {
        // Removes the record the save created; it runs after load and clone in the suite because
        // both of them need that record.
        String recID = getTestRecId();

        setRequestPathInfo("/AttributeTypeDelete");

        addRequestParameter("targetRecordIDs", recID);

        actionPerform();

        verifyForward("success");
        verifyNoActionErrors();
    }

    public void testFailedSave1()
    {
        // Every posted field is empty and four errors are expected, all the required-field key;
        // expected1 is listed twice and expected3 and expected4 hold the same key, so the variable
        // names carry no meaning beyond the key.
        String expected1 = "${error.field.required}";
        String expected3 = "${error.field.required}";
        String expected4 = "${error.field.required}";

        // This test and testFailedSave2 post to /AttributeTypeSaves with a targetAction of save,
        // and they check only the errors, not a forward.
        setRequestPathInfo("/AttributeTypeSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter(
                "value(old:attributeTypeID)", "");
        addRequestParameter(
                "value(new:attributeTypeID)", "");
        addRequestParameter(
                "value(null:attributeTypeID)", "false");
        addRequestParameter(
                "value(old:attributeType)", "");
        addRequestParameter(
                "value(new:attributeType)", "");
        addRequestParameter(
                "value(null:attributeType)", "false");
        addRequestParameter(
                "value(old:description)", "");
        addRequestParameter(
                "value(new:description)", "");
        addRequestParameter(
                "value(null:description)", "false");
        addRequestParameter(
                "value(old:attributeTypeClass)", "");
        addRequestParameter(
                "value(new:attributeTypeClass)", "");
        addRequestParameter(
                "value(null:attributeTypeClass)", "false");
        addRequestParameter(
                "value(old:resolutionUsage)", "");
        addRequestParameter(
                "value(new:resolutionUsage)", "");
        addRequestParameter(
                "value(null:resolutionUsage)", "false");
        addRequestParameter(
                "value(old:status)", "");
        addRequestParameter(
                "value(new:status)", "");
        addRequestParameter(
                "value(null:status)", "false");
        addRequestParameter(
                "value(old:keepingHistory)", "");
        addRequestParameter(
                "value(new:keepingHistory)", "");
        addRequestParameter(
                "value(null:keepingHistory)", "false");
        addRequestParameter(
                "value(old:displayLevel)", "");
        addRequestParameter(
                "value(new:displayLevel)", "");
        addRequestParameter(
                "value(null:displayLevel)", "false");

        actionPerform();

        verifyActionErrors(new String[] {
            expected1,
            expected1,
            expected3,
            expected4
           }
        );
    }

    public void testFailedSave2()
    {
        String expected1 = "${error.field.text-max-length}";
        String expected2 = "${error.field.text-max-length}";
        String expected3 = "${error.field.text-max-length}";
        String expected4 = "${error.field.required}";
        String expected5 = "${error.status.system-created}";
        String expected6 = "${error.field.required}";

        setRequestPathInfo("/AttributeTypeSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter(
                "value(old:attributeTypeID)", "");
        addRequestParameter(
                "value(new:attributeTypeID)", "-1");
        addRequestParameter(
                "value(null:attributeTypeID)", "false");
        addRequestParameter(
                "value(old:attributeType)", "");
        // The name and class values are 27 characters and the description is 51, matching the
        // three max-length keys in the expected list.
        addRequestParameter(
                "value(new:attributeType)", "012345678901234567890123456");
        addRequestParameter(
                "value(null:attributeType)", "false");
        addRequestParameter(
                "value(old:description)", "");
        addRequestParameter(
                "value(new:description)", "012345678901234567890123456789012345678901234567890");
        addRequestParameter(
                "value(null:description)", "false");
        addRequestParameter(
                "value(old:attributeTypeClass)", "");
        addRequestParameter(
                "value(new:attributeTypeClass)", "012345678901234567890123456");
        addRequestParameter(
                "value(null:attributeTypeClass)", "false");
        addRequestParameter(
                "value(old:resolutionUsage)", "");
        addRequestParameter(
                "value(new:resolutionUsage)", "");
        addRequestParameter(
                "value(null:resolutionUsage)", "false");
        addRequestParameter(
                "value(old:status)", "");
        // Status is sent as the two-character "01" and the id as "-1", beside three empty fields;
        // the expected list adds two required keys and a system-created status key to the three
        // max-length ones.
        addRequestParameter(
                "value(new:status)", "01");
        addRequestParameter(
                "value(null:status)", "false");
        addRequestParameter(
                "value(old:keepingHistory)", "");
        addRequestParameter(
                "value(new:keepingHistory)", "");
        addRequestParameter(
                "value(null:keepingHistory)", "false");
        addRequestParameter(
                "value(old:displayLevel)", "");
        addRequestParameter(
                "value(new:displayLevel)", "");
        addRequestParameter(
                "value(null:displayLevel)", "false");

        actionPerform();

        verifyActionErrors(new String[] {
            expected1,
            expected2,
            expected3,
            expected4,
            expected5,
            expected6
           }
        );
    }
    
    /**
     * Returns "0" when no record named "Test" exists. If the lookup throws, the exception is
     * printed and rethrown unchecked, so the calling test errors.
     */
    protected String getTestRecId()
    {
        int recID = 0;
        
        try
        {
            // The context comes from the JNDI environment the test runs in, and the same context
            // supplies the user credentials for the manager call.
            InitialContext ic = new InitialContext();
            UserCredentials userCredentials =
                    Utilities.getUserCredentials(ic);
            
            // Narrows the looked-up home to RemoteAttributeTypeManagerHome, creates a manager and
            // asks it for the attribute types of config revision 1 with a null last argument; only
            // the values of the returned map are scanned.
            Collection attributeTypes = 
                    ((RemoteAttributeTypeManagerHome) PortableRemoteObject.narrow(
                    ic.lookup("com/norvono/ejb/app/console/attributetype/AttributeTypeManager"),
                    RemoteAttributeTypeManagerHome.class)).create()
                    .getAttributeTypes(userCredentials, new ConfigRevisionKey(1), null).values();

            Iterator iter = attributeTypes.iterator();
            AttributeTypeData atData;
            
            // the last record named "Test" wins
            while(iter.hasNext())
            {
                atData = (AttributeTypeData) iter.next();
                
                // If a record has a null name this throws. The catch then rethrows it.
                if (atData.getAttributeType().equals("Test"))
                {
                    recID = atData.getAttributeTypeID();
                }
            }            
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            // The unchecked wrapper keeps a throws clause off this helper, so test methods call it
            // without a try block, and the original exception travels as the cause.
            throw new RuntimeException(ex);
        }
        
        // For an id of 42 this returns "42", the string form the tests post as targetRecordIDs.
        return String.valueOf(recID);
    }    
}
