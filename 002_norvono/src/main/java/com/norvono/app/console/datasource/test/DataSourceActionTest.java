/*
 * Exercises the data-source console actions through request helpers inherited from ActionTest.
 * Each test sets a request path, adds request parameters, runs the action, and then checks the
 * forward, the action errors or the values left on the resulting ConsoleForm. In the save tests,
 * every form field is posted as three parameters: value(old:x), value(new:x) and value(null:x).
 * Results are read back through the matching new: keys. The load, clone and delete tests read
 * record 99990, and in this class only testSuccessfulSave creates that record, so these tests
 * depend on the order in which suite() adds them.
 */
package com.norvono.app.console.datasource.test;

import com.norvono.app.console.test.ActionTest;
import com.norvono.app.console.web.ConsoleForm;

import junit.framework.Test;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Each instance runs a single test method, which is chosen by the name given to the constructor.
 */
public class DataSourceActionTest extends ActionTest
{
   /**
    * The name is passed up the chain and must exactly match a public no-argument test method in
    * this class, because suite() builds one instance per name.
    */
   public DataSourceActionTest(String name)
   {
      super(name);
   }

   /**
    * The standard main() method.
    *
    * @param args The arguments to the test program.
    */
   public static void main(String[] args)
   {
      // Passing suite() to the text runner keeps the order set there; JUnit 3 discovery by
      // reflection makes no promise about method order.
      TestRunner.run(suite());
   }

   /**
    * Creates the suite of tests in this test class.
    *
    * @return The suite of tests in this test class.
    */
   public static Test suite()
   {
      // Create the test suite.
      TestSuite suite = new TestSuite();

      // Add the tests to the test suite.
      suite.addTest(new DataSourceActionTest("testSuccessfulSave"));
      // The order matters: load runs after the save that creates record 99990, clone follows, and
      // delete comes after both. Running load, clone or delete on its own needs record 99990 to
      // exist already.
      suite.addTest(new DataSourceActionTest("testSuccessfulLoad"));
      suite.addTest(new DataSourceActionTest("testSuccessfulClone"));
      suite.addTest(new DataSourceActionTest("testSuccessfulDelete"));
      // The two failed-save tests post their own invalid values and read no stored record, so
      // their place at the end does not depend on the earlier tests.
      suite.addTest(new DataSourceActionTest("testFailedSave1"));
      suite.addTest(new DataSourceActionTest("testFailedSave2"));

      return suite;
   }

   /**
    * Posts all eighteen fields blank and expects ten required-field message keys, so eight of the
    * blank fields add no entry to the expected list. The trailing comma inside the array
    * initializer is legal Java and adds no element, which means the array holds exactly ten keys.
    */
   public void testFailedSave1()
   {
      // Set the request path.
      setRequestPathInfo("/DataSourceSaves");
      // The targetAction parameter is posted here and in testFailedSave2, but testSuccessfulSave
      // does not post it.
      addRequestParameter("targetAction", "save");
      // Each field is sent as an empty old value, an empty new value and a null flag of false, so
      // the action sees a blank that is not marked as null.
      addRequestParameter("value(old:dataSourceID)", "");
      addRequestParameter("value(new:dataSourceID)", "");
      addRequestParameter("value(null:dataSourceID)", "false");
      addRequestParameter("value(old:dataSourceCode)", "");
      addRequestParameter("value(new:dataSourceCode)", "");
      addRequestParameter("value(null:dataSourceCode)", "false");
      addRequestParameter("value(old:description)", "");
      addRequestParameter("value(new:description)", "");
      addRequestParameter("value(null:description)", "false");
      addRequestParameter("value(old:status)", "");
      addRequestParameter("value(new:status)", "");
      addRequestParameter("value(null:status)", "false");
      addRequestParameter("value(old:roleCodeID)", "");
      addRequestParameter("value(new:roleCodeID)", "");
      addRequestParameter("value(null:roleCodeID)", "false");
      addRequestParameter("value(old:locationID)", "");
      addRequestParameter("value(new:locationID)", "");
      addRequestParameter("value(null:locationID)", "false");
      addRequestParameter("value(old:sourceSystemID)", "");
      addRequestParameter("value(new:sourceSystemID)", "");
      addRequestParameter("value(null:sourceSystemID)", "false");
      addRequestParameter("value(old:confidenceLevel)", "");
      addRequestParameter("value(new:confidenceLevel)", "");
      addRequestParameter("value(null:confidenceLevel)", "false");
      addRequestParameter("value(old:dataSourceClassID)", "");
      addRequestParameter("value(new:dataSourceClassID)", "");
      addRequestParameter("value(null:dataSourceClassID)", "false");
      addRequestParameter("value(old:separationLevel)", "");
      addRequestParameter("value(new:separationLevel)", "");
      addRequestParameter("value(null:separationLevel)", "false");
      addRequestParameter("value(old:resolutionConfigID)", "");
      addRequestParameter("value(new:resolutionConfigID)", "");
      addRequestParameter("value(null:resolutionConfigID)", "false");
      addRequestParameter("value(old:DSNConfigID)", "");
      addRequestParameter("value(new:DSNConfigID)", "");
      addRequestParameter("value(null:DSNConfigID)", "false");
      addRequestParameter("value(old:LASMatchLevel)", "");
      addRequestParameter("value(new:LASMatchLevel)", "");
      addRequestParameter("value(null:LASMatchLevel)", "false");
      addRequestParameter("value(old:remergeAllowed)", "");
      addRequestParameter("value(new:remergeAllowed)", "");
      addRequestParameter("value(null:remergeAllowed)", "false");
      addRequestParameter("value(old:confirmingAttributes)", "");
      addRequestParameter("value(new:confirmingAttributes)", "");
      addRequestParameter("value(null:confirmingAttributes)", "false");
      addRequestParameter("value(old:trustingAction)", "");
      addRequestParameter("value(new:trustingAction)", "");
      addRequestParameter("value(null:trustingAction)", "false");
      addRequestParameter("value(old:detachEnabled)", "");
      addRequestParameter("value(new:detachEnabled)", "");
      addRequestParameter("value(null:detachEnabled)", "false");
      addRequestParameter("value(old:fastMatchConfigID)", "");
      addRequestParameter("value(new:fastMatchConfigID)", "");
      addRequestParameter("value(null:fastMatchConfigID)", "false");

      // Run the action.
      actionPerform();

      // Verify the results.
      verifyActionErrors(new String[]{"${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",});
   }

   /**
    * Posts fifteen fields that are either out of range, too long or blank, and expects fifteen
    * message keys. The keys line up one to one with the fields in the order the fields are posted:
    * integer-range for seven numbers, text-max-length for the code and the description, and
    * required for six blanks. The fields confidenceLevel, separationLevel and remergeAllowed are
    * not posted here and have no entry in the expected list. As in testFailedSave1, the trailing
    * comma adds no array element.
    */
   public void testFailedSave2()
   {
      // Set the request path.
      setRequestPathInfo("/DataSourceSaves");
      addRequestParameter("targetAction", "save");
      addRequestParameter("value(old:dataSourceID)", "");
      // The value 9999990 has seven digits, compared with the five-digit 99990 that
      // testSuccessfulSave stores, and it draws the first expected key, integer-range.
      addRequestParameter("value(new:dataSourceID)", "9999990");
      addRequestParameter("value(null:dataSourceID)", "false");
      addRequestParameter("value(old:dataSourceCode)", "");
      // This code is 26 characters long and draws the second key, text-max-length.
      addRequestParameter("value(new:dataSourceCode)",
                          "01234567890123456789012345");
      addRequestParameter("value(null:dataSourceCode)", "false");
      addRequestParameter("value(old:description)", "");
      // This description is 51 characters long and draws the third key, text-max-length, whereas
      // the 13-character "Test Descript" posted by testSuccessfulSave passes.
      addRequestParameter("value(new:description)",
                          "012345678901234567890123456789012345678901234567890");
      addRequestParameter("value(null:description)", "false");
      addRequestParameter("value(old:status)", "");
      // The blank status draws the fourth key, required.
      addRequestParameter("value(new:status)", "");
      addRequestParameter("value(null:status)", "false");
      addRequestParameter("value(old:roleCodeID)", "");
      // The value 999990 for the role, location and source system IDs draws the fifth, sixth and
      // seventh keys, all integer-range; testSuccessfulSave posts 1, 0 and 0 for these fields.
      addRequestParameter("value(new:roleCodeID)", "999990");
      addRequestParameter("value(null:roleCodeID)", "false");
      addRequestParameter("value(old:locationID)", "");
      addRequestParameter("value(new:locationID)", "999990");
      addRequestParameter("value(null:locationID)", "false");
      addRequestParameter("value(old:sourceSystemID)", "");
      addRequestParameter("value(new:sourceSystemID)", "999990");
      addRequestParameter("value(null:sourceSystemID)", "false");
      addRequestParameter("value(old:dataSourceClassID)", "");
      // The blank class ID draws the eighth key, required.
      addRequestParameter("value(new:dataSourceClassID)", "");
      addRequestParameter("value(null:dataSourceClassID)", "false");
      addRequestParameter("value(old:resolutionConfigID)", "");
      // The value 9990 for the resolution and DSN config IDs draws the ninth and tenth keys,
      // integer-range; testSuccessfulSave posts 1 and 0 for these fields.
      addRequestParameter("value(new:resolutionConfigID)", "9990");
      addRequestParameter("value(null:resolutionConfigID)", "false");
      addRequestParameter("value(old:DSNConfigID)", "");
      addRequestParameter("value(new:DSNConfigID)", "9990");
      addRequestParameter("value(null:DSNConfigID)", "false");
      addRequestParameter("value(old:LASMatchLevel)", "");
      // The four blanks from LASMatchLevel through detachEnabled draw the eleventh to fourteenth
      // keys, all required.
      addRequestParameter("value(new:LASMatchLevel)", "");
      addRequestParameter("value(null:LASMatchLevel)", "false");
      addRequestParameter("value(old:confirmingAttributes)", "");
      addRequestParameter("value(new:confirmingAttributes)", "");
      addRequestParameter("value(null:confirmingAttributes)", "false");
      addRequestParameter("value(old:trustingAction)", "");
      addRequestParameter("value(new:trustingAction)", "");
      addRequestParameter("value(null:trustingAction)", "false");
      addRequestParameter("value(old:detachEnabled)", "");
      addRequestParameter("value(new:detachEnabled)", "");
      addRequestParameter("value(null:detachEnabled)", "false");
      addRequestParameter("value(old:fastMatchConfigID)", "");
      // The value 999990 draws the fifteenth and last key, integer-range.
      addRequestParameter("value(new:fastMatchConfigID)", "999990");
      addRequestParameter("value(null:fastMatchConfigID)", "false");

      // Run the action.
      actionPerform();

      // Verify the results.
      verifyActionErrors(new String[]{"${error.field.integer-range}",
                                      "${error.field.text-max-length}",
                                      "${error.field.text-max-length}",
                                      "${error.field.required}",
                                      "${error.field.integer-range}",
                                      "${error.field.integer-range}",
                                      "${error.field.integer-range}",
                                      "${error.field.required}",
                                      "${error.field.integer-range}",
                                      "${error.field.integer-range}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.required}",
                                      "${error.field.integer-range}",});
   }

   /**
    * Clones record 99990 by posting only its ID. The test then expects the form to hold a new ID
    * one higher than the source ID and a blank code. Every other field is expected to keep the
    * value that testSuccessfulSave stored.
    */
   public void testSuccessfulClone()
   {
      String testRecId = getTestRecId();

      // Set the request path.
      setRequestPathInfo("/DataSourceClone");
      // The clone and the other record-level actions take the source record only through
      // targetRecordID, with no field values posted.
      addRequestParameter("targetRecordID", testRecId);

      // Run the action.
      actionPerform();

      // Verify the results.
      verifyForward("success");
      verifyNoActionErrors();

      // The form values are cast to String before comparison, so getValue is not declared to
      // return String.
      ConsoleForm actionForm = (ConsoleForm) getActionForm();
      // With the ID "99990", parseInt gives 99990, adding one gives 99991, and String.valueOf
      // turns it back into "99991". A non-numeric ID from getTestRecId would throw
      // NumberFormatException here.
      assertEquals(String.valueOf(Integer.parseInt(testRecId) + 1),
                   (String) actionForm.getValue("new:dataSourceID"));
      // The code is expected to be blank rather than copied, unlike each field checked after it.
      assertEquals("", (String) actionForm.getValue("new:dataSourceCode"));
      assertEquals("Test Descript",
                   (String) actionForm.getValue("new:description"));
      assertEquals("I", (String) actionForm.getValue("new:status"));
      assertEquals("1", (String) actionForm.getValue("new:roleCodeID"));
      assertEquals("0", (String) actionForm.getValue("new:locationID"));
      assertEquals("0", (String) actionForm.getValue("new:sourceSystemID"));
      assertEquals("LEVEL_ONE",
                   (String) actionForm.getValue("new:confidenceLevel"));
      assertEquals("1", (String) actionForm.getValue("new:dataSourceClassID"));
      assertEquals("ALERTS_ONLY",
                   (String) actionForm.getValue("new:separationLevel"));
      assertEquals("1", (String) actionForm.getValue("new:resolutionConfigID"));
      assertEquals("0", (String) actionForm.getValue("new:DSNConfigID"));
      assertEquals("DEFAULT",
                   (String) actionForm.getValue("new:LASMatchLevel"));
      assertEquals("true",
                   (String) actionForm.getValue("new:remergeAllowed"));
      assertEquals("true",
                   (String) actionForm.getValue("new:confirmingAttributes"));
      assertEquals("true",
                   (String) actionForm.getValue("new:trustingAction"));
      assertEquals("false", (String) actionForm.getValue("new:detachEnabled"));
      assertEquals("0", (String) actionForm.getValue("new:fastMatchConfigID"));
   }

   /**
    * Deletes record 99990 and checks only the success forward and the absence of errors; it does
    * not try to read the record back.
    */
   public void testSuccessfulDelete()
   {
      // Set the request path.
      setRequestPathInfo("/DataSourceDelete");
      addRequestParameter("targetRecordID", getTestRecId());

      // Run the action.
      actionPerform();

      // Verify the results.
      verifyForward("success");
      verifyNoActionErrors();
   }

   /**
    * Loads record 99990 and checks that each of the eighteen new: form values equals what
    * testSuccessfulSave posted, including the code 99990 that the clone leaves blank.
    */
   public void testSuccessfulLoad()
   {
      String testRecId = getTestRecId();

      // Set the request path.
      setRequestPathInfo("/DataSourceLoad");
      addRequestParameter("targetRecordID", testRecId);

      // Run the action.
      actionPerform();

      // Verify the results.
      verifyForward("success");
      verifyNoActionErrors();

      ConsoleForm actionForm = (ConsoleForm) getActionForm();
      // Both the ID and the code of the saved record are "99990", so this line and the next
      // compare the same literal.
      assertEquals(testRecId, (String) actionForm.getValue("new:dataSourceID"));
      assertEquals("99990",
                   (String) actionForm.getValue("new:dataSourceCode"));
      assertEquals("Test Descript",
                   (String) actionForm.getValue("new:description"));
      assertEquals("I", (String) actionForm.getValue("new:status"));
      // Numeric IDs come back as their decimal strings, such as "1" and "0", and the flags come
      // back as "true" or "false".
      assertEquals("1", (String) actionForm.getValue("new:roleCodeID"));
      assertEquals("0", (String) actionForm.getValue("new:locationID"));
      assertEquals("0", (String) actionForm.getValue("new:sourceSystemID"));
      assertEquals("LEVEL_ONE",
                   (String) actionForm.getValue("new:confidenceLevel"));
      assertEquals("1", (String) actionForm.getValue("new:dataSourceClassID"));
      assertEquals("ALERTS_ONLY",
                   (String) actionForm.getValue("new:separationLevel"));
      assertEquals("1", (String) actionForm.getValue("new:resolutionConfigID"));
      assertEquals("0", (String) actionForm.getValue("new:DSNConfigID"));
      assertEquals("DEFAULT",
                   (String) actionForm.getValue("new:LASMatchLevel"));
      assertEquals("true",
                   (String) actionForm.getValue("new:remergeAllowed"));
      assertEquals("true",
                   (String) actionForm.getValue("new:confirmingAttributes"));
      assertEquals("true",
                   (String) actionForm.getValue("new:trustingAction"));
      assertEquals("false", (String) actionForm.getValue("new:detachEnabled"));
      assertEquals("0", (String) actionForm.getValue("new:fastMatchConfigID"));
   }

   /**
    * Creates record 99990 with a valid value for all eighteen fields. The load and clone tests
    * later assert these same values, so changing a value here requires the matching assertions
    * there to change as well.
    */
   public void testSuccessfulSave()
   {
      // Set the request path.
      setRequestPathInfo("/DataSourceSave");
      addRequestParameter("value(old:dataSourceID)", "");
      // This literal must stay equal to getTestRecId(), because the load, clone and delete tests
      // use that method to find the record saved here.
      addRequestParameter("value(new:dataSourceID)", "99990");
      addRequestParameter("value(null:dataSourceID)", "false");
      addRequestParameter("value(old:dataSourceCode)", "");
      addRequestParameter("value(new:dataSourceCode)", "99990");
      addRequestParameter("value(null:dataSourceCode)", "false");
      addRequestParameter("value(old:description)", "");
      addRequestParameter("value(new:description)", "Test Descript");
      addRequestParameter("value(null:description)", "false");
      addRequestParameter("value(old:status)", "");
      addRequestParameter("value(new:status)", "I");
      addRequestParameter("value(null:status)", "false");
      addRequestParameter("value(old:roleCodeID)", "");
      addRequestParameter("value(new:roleCodeID)", "1");
      addRequestParameter("value(null:roleCodeID)", "false");
      addRequestParameter("value(old:locationID)", "");
      addRequestParameter("value(new:locationID)", "0");
      addRequestParameter("value(null:locationID)", "false");
      addRequestParameter("value(old:sourceSystemID)", "");
      addRequestParameter("value(new:sourceSystemID)", "0");
      addRequestParameter("value(null:sourceSystemID)", "false");
      addRequestParameter("value(old:confidenceLevel)", "");
      addRequestParameter("value(new:confidenceLevel)", "LEVEL_ONE");
      addRequestParameter("value(null:confidenceLevel)", "false");
      addRequestParameter("value(old:dataSourceClassID)", "");
      addRequestParameter("value(new:dataSourceClassID)", "1");
      addRequestParameter("value(null:dataSourceClassID)", "false");
      addRequestParameter("value(old:separationLevel)", "");
      addRequestParameter("value(new:separationLevel)", "ALERTS_ONLY");
      addRequestParameter("value(null:separationLevel)", "false");
      addRequestParameter("value(old:resolutionConfigID)", "");
      addRequestParameter("value(new:resolutionConfigID)", "1");
      addRequestParameter("value(null:resolutionConfigID)", "false");
      addRequestParameter("value(old:DSNConfigID)", "");
      addRequestParameter("value(new:DSNConfigID)", "0");
      addRequestParameter("value(null:DSNConfigID)", "false");
      addRequestParameter("value(old:LASMatchLevel)", "");
      addRequestParameter("value(new:LASMatchLevel)", "DEFAULT");
      addRequestParameter("value(null:LASMatchLevel)", "false");
      addRequestParameter("value(old:remergeAllowed)", "");
      addRequestParameter("value(new:remergeAllowed)", "true");
      addRequestParameter("value(null:remergeAllowed)", "false");
      addRequestParameter("value(old:confirmingAttributes)", "");
      addRequestParameter("value(new:confirmingAttributes)", "true");
      addRequestParameter("value(null:confirmingAttributes)", "false");
      addRequestParameter("value(old:trustingAction)", "");
      addRequestParameter("value(new:trustingAction)", "true");
      addRequestParameter("value(null:trustingAction)", "false");
      addRequestParameter("value(old:detachEnabled)", "");
      addRequestParameter("value(new:detachEnabled)", "false");
      addRequestParameter("value(null:detachEnabled)", "false");
      addRequestParameter("value(old:fastMatchConfigID)", "");
      addRequestParameter("value(new:fastMatchConfigID)", "0");
      addRequestParameter("value(null:fastMatchConfigID)", "false");

      // Run the action.
      actionPerform();

      // Verify the results.
      verifyForward("success");
      verifyNoActionErrors();
   }

   /*========================================================================*/
   /* Non-public methods.                                                    */
   /*========================================================================*/

   protected String getTestRecId()
   {
      // Returns the ID that testSuccessfulSave writes literally; the clone test derives its
      // expected "99991" from this value.
      return "99990";
   }
}
