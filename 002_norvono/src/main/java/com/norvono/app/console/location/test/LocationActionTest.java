/*
 * Drives the location console actions through simulated requests and checks each forward, the
 * action errors and the values left on the form. suite() fixes the order: save posts a location
 * with code "Test", then load, clone and delete find that record's ID through getTestRecID, and
 * the two failed saves post invalid fields. Load, clone and delete therefore rely on the save
 * having run earlier in the same suite. getTestRecID reaches the location manager through a JNDI
 * lookup and caches the home interface class in a static field.
 */
package com.norvono.app.console.location.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.location.LocationData;
import com.norvono.app.console.location.ejb.RemoteLocationManagerHome;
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

public class LocationActionTest extends ActionTest {

    /*
     *  Test Suite
     */

    public LocationActionTest(String name) { super(name); }

    public static void main(String[] args) { TestRunner.run(suite()); }
    
    /**
     * The order of the addTest calls is the run order, so the save comes first and the record with
     * code "Test" exists before load, clone and delete look it up.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(new LocationActionTest("testSuccessfulSave"));
        suite.addTest(new LocationActionTest("testSuccessfulLoad"));
        suite.addTest(new LocationActionTest("testSuccessfulClone"));
        suite.addTest(new LocationActionTest("testSuccessfulDelete"));
        suite.addTest(new LocationActionTest("testFailedSave1"));
        suite.addTest(new LocationActionTest("testFailedSave2"));
        return suite;
    }
    
    /*
     *  Test Cases
     */ 
            
    public void testFailedSave1() {
        // Each of the eight fields is sent as an old, new and null triple, and here every value is
        // blank with its null flag set to false.
        setRequestPathInfo("/LocationSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:ID)", "");
        addRequestParameter("value(new:ID)", "");
        addRequestParameter("value(null:ID)", "false");
        addRequestParameter("value(old:code)", "");
        addRequestParameter("value(new:code)", "");
        addRequestParameter("value(null:code)", "false");
        addRequestParameter("value(old:name)", "");
        addRequestParameter("value(new:name)", "");
        addRequestParameter("value(null:name)", "false");
        addRequestParameter("value(old:districtCode)", "");
        addRequestParameter("value(new:districtCode)", "");
        addRequestParameter("value(null:districtCode)", "false");
        addRequestParameter("value(old:company)", "");
        addRequestParameter("value(new:company)", "");
        addRequestParameter("value(null:company)", "false");
        addRequestParameter("value(old:latitude)", "");
        addRequestParameter("value(new:latitude)", "");
        addRequestParameter("value(null:latitude)", "false");
        addRequestParameter("value(old:longitude)", "");
        addRequestParameter("value(new:longitude)", "");
        addRequestParameter("value(null:longitude)", "false");
        addRequestParameter("value(old:status)", "");
        addRequestParameter("value(new:status)", "");
        addRequestParameter("value(null:status)", "false");
        actionPerform();
        // The test expects three required-field keys from these eight blank fields.
        verifyActionErrors(
            new String[] {
                "${error.field.required}",
                "${error.field.required}",
                "${error.field.required}"
            }
        );
    }
    
    /**
     * Sends values that break limits instead of leaving fields blank: code and districtCode are 27
     * characters, name is 51, company is 4, latitude and longitude are 9 each, ID is -1 and status
     * is empty.
     */
    public void testFailedSave2() {
        setRequestPathInfo("/LocationSaves");
        addRequestParameter("targetAction", "save");
        addRequestParameter("value(old:ID)", "");
        addRequestParameter("value(new:ID)", "-1");
        addRequestParameter("value(null:ID)", "false");
        addRequestParameter("value(old:code)", "");
        addRequestParameter("value(new:code)", "012345678901234567890123456");
        addRequestParameter("value(null:code)", "false");
        addRequestParameter("value(old:name)", "");
        addRequestParameter("value(new:name)", "012345678901234567890123456789012345678901234567890");
        addRequestParameter("value(null:name)", "false");
        addRequestParameter("value(old:districtCode)", "");
        addRequestParameter("value(new:districtCode)", "012345678901234567890123456");
        addRequestParameter("value(null:districtCode)", "false");
        addRequestParameter("value(old:company)", "");
        addRequestParameter("value(new:company)", "0123");
        addRequestParameter("value(null:company)", "false");
        addRequestParameter("value(old:latitude)", "");
        addRequestParameter("value(new:latitude)", "012345678");
        addRequestParameter("value(null:latitude)", "false");
        addRequestParameter("value(old:longitude)", "");
        addRequestParameter("value(new:longitude)", "012345678");
        addRequestParameter("value(null:longitude)", "false");
        addRequestParameter("value(old:status)", "");
        addRequestParameter("value(new:status)", "");
        addRequestParameter("value(null:status)", "false");
        actionPerform();
        // The expected list holds six text-max-length keys, one integer-range key and one required
        // key, which matches the six overlong texts, the negative ID and the empty status.
        verifyActionErrors(
            new String[] {
                "${error.field.text-max-length}",
                "${error.field.text-max-length}",           
                "${error.field.text-max-length}",           
                "${error.field.integer-range}",           
                "${error.field.text-max-length}",          
                "${error.field.text-max-length}", 
                "${error.field.text-max-length}", 
                "${error.field.required}"  
            }
        );
    }
    
    /**
     * Clones the saved record by its looked-up ID and checks the copy that the action leaves on
     * the form.
     */
    public void testSuccessfulClone() {
        setRequestPathInfo("/LocationClone");
		addRequestParameter("targetRecordIDs", getTestRecID());
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors();
		ConsoleForm form = (ConsoleForm) getActionForm();
		// The copy gets ID "0" and a blank code. Name, districtCode, company, latitude, longitude
		// and status keep the values that testSuccessfulSave posted.
		assertEquals("0", (String) form.getValue("new:ID"));			
		assertEquals("", (String) form.getValue("new:code"));				  	    
        assertEquals("Test Name", (String) form.getValue("new:name"));
		assertEquals("Test District Code", (String) form.getValue("new:districtCode")); 
		assertEquals("001", (String) form.getValue("new:company")); 
		assertEquals("1", (String) form.getValue("new:latitude")); 
		assertEquals("1", (String) form.getValue("new:longitude")); 
		assertEquals("I", (String) form.getValue("new:status")); 	
    }
	        
    /**
     * Deletes the record found by getTestRecID. It runs after load and clone in the suite, because
     * both of them need that record.
     */
    public void testSuccessfulDelete() {
        setRequestPathInfo("/LocationDelete");
		addRequestParameter("targetRecordIDs", getTestRecID());
        actionPerform();
        verifyForward("success");        
        verifyNoActionErrors();
    }
    
    public void testSuccessfulLoad() {
        // The ID is looked up once and reused, so the posted ID and the expected new:ID are the
        // same string.
        String testRecID = getTestRecID();
        setRequestPathInfo("/LocationLoad");
        addRequestParameter("targetRecordIDs", testRecID);
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors(); 
		ConsoleForm form = (ConsoleForm) getActionForm();
		assertEquals(testRecID, (String) form.getValue("new:ID"));			
		// These expected values are the ones testSuccessfulSave posted; for example, latitude "1"
		// comes back as "1".
		assertEquals("Test", (String) form.getValue("new:code"));				  	    
        assertEquals("Test Name", (String) form.getValue("new:name"));
		assertEquals("Test District Code", (String) form.getValue("new:districtCode")); 
		assertEquals("001", (String) form.getValue("new:company")); 
		assertEquals("1", (String) form.getValue("new:latitude")); 
		assertEquals("1", (String) form.getValue("new:longitude")); 
		assertEquals("I", (String) form.getValue("new:status")); 	                                                                 
	}
		
    /**
     * Creates the location that the other successful tests look up: it is posted with new:ID "0"
     * and code "Test", the value getTestRecID matches on.
     */
    public void testSuccessfulSave() {
		setRequestPathInfo("/LocationSave");
        addRequestParameter("value(old:ID)", "");
        addRequestParameter("value(new:ID)", "0");
        addRequestParameter("value(null:ID)", "false");
        addRequestParameter("value(old:code)", "");
        addRequestParameter("value(new:code)", "Test");
        addRequestParameter("value(null:code)", "false");
        addRequestParameter("value(old:name)", "");
        addRequestParameter("value(new:name)", "Test Name");
        addRequestParameter("value(null:name)", "false");
        addRequestParameter("value(old:districtCode)", "");
        addRequestParameter("value(new:districtCode)", "Test District Code");
        addRequestParameter("value(null:districtCode)", "false");
        addRequestParameter("value(old:company)", "");
        addRequestParameter("value(new:company)", "001");
        addRequestParameter("value(null:company)", "false");
        addRequestParameter("value(old:latitude)", "");
        addRequestParameter("value(new:latitude)", "1");
        addRequestParameter("value(null:latitude)", "false");
        addRequestParameter("value(old:longitude)", "");
        addRequestParameter("value(new:longitude)", "1");
        addRequestParameter("value(null:longitude)", "false");
        addRequestParameter("value(old:status)", "");
        addRequestParameter("value(new:status)", "I");
        addRequestParameter("value(null:status)", "false");
        actionPerform();
        verifyForward("success");
        verifyNoActionErrors(); 
    }
    
    /*
     *  Utility Methods 
     */
     
    protected String getTestRecID() {
    	// Stays 0 when no location has code "Test"; callers then send "0" as the record ID.
    	int ID = 0;
		// Any failure in the lookup, the home cast, home.create() or the remote call lands in the
		// catch below.
		try {
			// Built with no arguments, the context uses the default JNDI environment of the test
			// run.
			InitialContext initialContext = new InitialContext();			
			UserCredentials credentials = Utilities.getUserCredentials(initialContext);	
			Object rawHome = initialContext.lookup("com/norvono/ejb/app/console/location/LocationManager");
            // The home class is resolved once and cached in remoteLocationManagerHomeClass, and
            // later calls reuse it for the narrow.
            RemoteLocationManagerHome home = (RemoteLocationManagerHome) PortableRemoteObject.narrow(rawHome, remoteLocationManagerHomeClass == null ? (remoteLocationManagerHomeClass = classForName("com.norvono.app.console.location.ejb.RemoteLocationManagerHome")) : remoteLocationManagerHomeClass);		
			// Only the map's values are walked, and each is cast to LocationData, so a value of
			// any other type would throw ClassCastException and be rethrown below.
			Iterator locations = home.create().getLocations(credentials, new ConfigRevisionKey(1), null).values().iterator();
			// The loop does not stop at the first match, so if several locations carry code
			// "Test", the last one iterated supplies the ID.
			while(locations.hasNext()) {
				LocationData location = (LocationData) locations.next();
				// A location with a null code does not match.
				if("Test".equals(location.getCode())) { ID = location.getID(); }
			}
		} catch(Exception e) {
			// Failures are printed and rethrown, so a failed lookup fails the calling test.
			e.printStackTrace();
			throw new RuntimeException(e);
		}
        // For example, a match with ID 42 returns "42", and no match returns "0".
        return String.valueOf(ID);
    }

    /**
     * Starts null, is filled on the first getTestRecID call, and is then shared by all instances.
     */
    static Class remoteLocationManagerHomeClass;

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
     * the original as its cause, so callers need no try block.
     */
    static Class classForName(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
