/*
 * Drives the resolve rule console actions through ActionTest's request cycle: each test sets an
 * action path and request parameters, calls actionPerform, then checks the forward, the action
 * errors and the form values. Each form field travels as three parameters, value(old:x),
 * value(new:x) and value(null:x). The tests share database state: the save test posts a rule with
 * priority 999 in config revision 1, and the load, clone and delete tests find that rule through
 * getTestRecID. suite() therefore runs save first and delete after load and clone.
 */
package com.norvono.app.console.resolution.rules.test;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.resolution.rules.ResolveRuleData;
import com.norvono.app.console.resolution.rules.ejb.RemoteResolveRuleManagerHome;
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

public class ResolveRuleActionTest
	extends ActionTest
{
	public ResolveRuleActionTest(String testName)
	{
		super(testName);
	}
	
	public static void main(String[] args)
	{
		// Runs the ordered suite in the text runner, so a standalone run keeps the save, load,
		// clone, delete sequence.
		TestRunner.run(suite());
	}
	
	public static Test suite()
	{
		TestSuite suite = new TestSuite();
		// Must stay first: it creates the priority 999 rule that getTestRecID looks for in the
		// next three tests.
		suite.addTest(new ResolveRuleActionTest("testSuccessfulSave"));
		suite.addTest(new ResolveRuleActionTest("testSuccessfulLoad"));
		suite.addTest(new ResolveRuleActionTest("testSuccessfulClone"));
		// Comes after load and clone because it removes the rule those two tests locate.
		suite.addTest(new ResolveRuleActionTest("testSuccessfulDelete"));
		suite.addTest(new ResolveRuleActionTest("testFailedSave1"));
		suite.addTest(new ResolveRuleActionTest("testFailedSave2"));
		return suite;
	}
	
	public void testFailedSave1()
	{
		// Initialize
		
		setRequestPathInfo("/ResolveRuleSaves");
		// Every field is sent blank with its null flag false, so each one should fail as required
		// rather than be treated as a null value.
		addRequestParameter("value(old:priority)", "");
		addRequestParameter("value(new:priority)", "");
		addRequestParameter("value(null:priority)", "false");
		addRequestParameter("value(old:resolutionConfidence)", "");
		addRequestParameter("value(new:resolutionConfidence)", "");
		addRequestParameter("value(null:resolutionConfidence)", "false");
		addRequestParameter("value(old:relationConfidence)", "");
		addRequestParameter("value(new:relationConfidence)", "");
		addRequestParameter("value(null:relationConfidence)", "false");
		addRequestParameter("value(old:causingResolve)", "");
		addRequestParameter("value(new:causingResolve)", "");
		addRequestParameter("value(null:causingResolve)", "false");
		addRequestParameter("value(old:denialEnabled)", "");
		addRequestParameter("value(new:denialEnabled)", "");
		addRequestParameter("value(null:denialEnabled)", "false");
		addRequestParameter("value(old:attributeDenialEnabled)", "");
		addRequestParameter("value(new:attributeDenialEnabled)", "");
		addRequestParameter("value(null:attributeDenialEnabled)", "false");
		addRequestParameter("value(old:LASScoreThreshold)", "");
		addRequestParameter("value(new:LASScoreThreshold)", "");
		addRequestParameter("value(null:LASScoreThreshold)", "false");
		
		actionPerform();
		
		// Verify
		
		verifyActionErrors(new String[] {
			"${error.field.required}",
			"${error.field.required}",
			"${error.field.required}",
			"${error.field.required}",
			"${error.field.required}",
			"${error.field.required}",
			"${error.field.required}"
		});
	}
	
	public void testFailedSave2()
	{
		// Initialize
		
		setRequestPathInfo("/ResolveRuleSaves");
		addRequestParameter("targetAction", "save");
		addRequestParameter("value(old:priority)", "");
		// 9990 is rejected by the integer range check, while the 999 posted by the save test
		// passes.
		addRequestParameter("value(new:priority)", "9990");
		addRequestParameter("value(null:priority)", "false");
		addRequestParameter("value(old:description)", "");
		addRequestParameter("value(new:description)", "01234567890123456789012345678901234567890123456789012345678901234567890123456789012345678901234567890");
		addRequestParameter("value(null:description)", "false");
		addRequestParameter("value(old:resolutionConfidence)", "");
		// 101 is rejected while the save test's 100 passes, so 100 is at or inside the accepted
		// range.
		addRequestParameter("value(new:resolutionConfidence)", "101");
		addRequestParameter("value(null:resolutionConfidence)", "false");
		addRequestParameter("value(old:relationConfidence)", "");
		addRequestParameter("value(new:relationConfidence)", "101");
		addRequestParameter("value(null:relationConfidence)", "false");
		addRequestParameter("value(old:causingResolve)", "");
		addRequestParameter("value(new:causingResolve)", "");
		addRequestParameter("value(null:causingResolve)", "false");
		addRequestParameter("value(old:denialEnabled)", "");
		addRequestParameter("value(new:denialEnabled)", "");
		addRequestParameter("value(null:denialEnabled)", "false");
		addRequestParameter("value(old:attributeDenialEnabled)", "");
		addRequestParameter("value(new:attributeDenialEnabled)", "");
		addRequestParameter("value(null:attributeDenialEnabled)", "false");
		addRequestParameter("value(old:LASScoreThreshold)", "");
		// 1.1 is rejected by the decimal range check, while the save test's .5 passes.
		addRequestParameter("value(new:LASScoreThreshold)", "1.1");
		addRequestParameter("value(null:LASScoreThreshold)", "false");
		
		actionPerform();
		
		// Verify
		
		verifyActionErrors(new String[] {
			"${error.field.integer-range}",
			"${error.field.text-max-length}",
			"${error.field.integer-range}",
			"${error.field.integer-range}",
			"${error.field.required}",
			"${error.field.required}",
			"${error.field.required}",
			"${error.field.decimal-range}"
		});
	}
	
	public void testSuccessfulClone()
	{
		// Initialize
		
		setRequestPathInfo("/ResolveRuleClone");
		// Clones the rule that the save test created, located by its priority of 999.
		addRequestParameter("targetRecordID", getTestRecID());
		
		actionPerform();
		
		// Verify
		
		verifyForward("success");
		verifyNoActionErrors();
		
		ConsoleForm form = (ConsoleForm) getActionForm();
		
		// The clone arrives with an empty rule ID and an empty priority, while the other values
		// are copied from the source rule.
		assertEquals("", (String) form.getValue("new:ruleID"));
		assertEquals("1", (String) form.getValue("new:resolutionConfigID"));
		assertEquals("", (String) form.getValue("new:priority"));
		assertEquals("100", (String) form.getValue("new:resolutionConfidence"));
		assertEquals("100", (String) form.getValue("new:relationConfidence"));
		assertEquals("true", (String) form.getValue("new:causingResolve"));
		assertEquals("false", (String) form.getValue("new:denialEnabled"));
		assertEquals("false", (String) form.getValue("new:attributeDenialEnabled"));
		// The threshold posted as ".5" comes back as "0.5", so the form value is the stored number
		// re-rendered, not the posted text.
		assertEquals("0.5", (String) form.getValue("new:LASScoreThreshold"));
	}
	
	public void testSuccessfulDelete()
	{
		// Initialize
		
		setRequestPathInfo("/ResolveRuleDelete");
		addRequestParameter("targetRecordID", getTestRecID());
		
		actionPerform();
		
		// Verify
		
		verifyForward("success");
		verifyNoActionErrors();
	}
	
	public void testSuccessfulLoad()
	{
		// Initialize
		
		setRequestPathInfo("/ResolveRuleLoad");
		// seniorKey 1 matches the resolutionConfigID the save test posted and the config revision
		// that getTestRecID searches.
		addRequestParameter("seniorKey", "1");
		addRequestParameter("targetRecordID", getTestRecID());
		
		actionPerform();
		
		// Verify
		
		verifyForward("success");
		verifyNoActionErrors();
		
		ConsoleForm form = (ConsoleForm) getActionForm();
		
		assertEquals("1", (String) form.getValue("new:resolutionConfigID"));
		// Priority 999 reads back here; this is the value getTestRecID matches on.
		assertEquals("999", (String) form.getValue("new:priority"));
		assertEquals("100", (String) form.getValue("new:resolutionConfidence"));
		assertEquals("100", (String) form.getValue("new:relationConfidence"));
		assertEquals("true", (String) form.getValue("new:causingResolve"));
		assertEquals("false", (String) form.getValue("new:denialEnabled"));
		assertEquals("false", (String) form.getValue("new:attributeDenialEnabled"));
		assertEquals("0.5", (String) form.getValue("new:LASScoreThreshold"));
	}
	
	public void testSuccessfulSave()
	{
		// Initialize
		
		setRequestPathInfo("/ResolveRuleSave");
		addRequestParameter("seniorKey", "1");
		addRequestParameter("value(old:ruleID)", "");
		// The rule ID is posted as 0 with an empty old value; the database ID is read back later
		// through getTestRecID.
		addRequestParameter("value(new:ruleID)", "0");
		addRequestParameter("value(null:ruleID)", "false");
		addRequestParameter("value(old:resolutionConfigID)", "");
		addRequestParameter("value(new:resolutionConfigID)", "1");
		addRequestParameter("value(null:resolutionConfigID)", "false");
		addRequestParameter("value(old:priority)", "");
		addRequestParameter("value(new:priority)", "999");
		addRequestParameter("value(null:priority)", "false");
		addRequestParameter("value(old:resolutionConfidence)", "");
		addRequestParameter("value(new:resolutionConfidence)", "100");
		addRequestParameter("value(null:resolutionConfidence)", "false");
		addRequestParameter("value(old:relationConfidence)", "");
		addRequestParameter("value(new:relationConfidence)", "100");
		addRequestParameter("value(null:relationConfidence)", "false");
		addRequestParameter("value(old:causingResolve)", "");
		addRequestParameter("value(new:causingResolve)", "true");
		addRequestParameter("value(null:causingResolve)", "false");
		addRequestParameter("value(old:denialEnabled)", "");
		addRequestParameter("value(new:denialEnabled)", "false");
		addRequestParameter("value(null:denialEnabled)", "false");
		addRequestParameter("value(old:attributeDenialEnabled)", "");
		addRequestParameter("value(new:attributeDenialEnabled)", "false");
		addRequestParameter("value(null:attributeDenialEnabled)", "false");
		addRequestParameter("value(old:LASScoreThreshold)", "");
		// Posted without a leading zero; the load test expects "0.5" back.
		addRequestParameter("value(new:LASScoreThreshold)", ".5");
		addRequestParameter("value(null:LASScoreThreshold)", "false");
		
		actionPerform();
		
		// Verify
		
		verifyForward("success");
		verifyNoActionErrors();
	}
	
	/**
	 * Returns the ID of the first rule with priority 999 in config revision 1, or null when none
	 * matches; if any step throws, the exception is printed and the test fails.
	 */
	protected String getTestRecID()
	{
		String result = null;
		
		try
		{
			InitialContext context = new InitialContext();
			UserCredentials userCredentials = Utilities.getUserCredentials(context);
			
			// The JNDI lookup returns a remote stub, so narrow is needed before it can be cast to
			// the home interface.
			RemoteResolveRuleManagerHome ruleManagerHome = (RemoteResolveRuleManagerHome) PortableRemoteObject.narrow(
				context.lookup("com/norvono/ejb/app/console/resolution.rules/remote/ResolveRuleManager"),
				RemoteResolveRuleManagerHome.class
			);
			
			// Lists the rules of config revision 1 and walks the values of the returned map; if
			// several rules have priority 999, the one taken depends on that map's iteration
			// order.
			Iterator it = ruleManagerHome.create().getResolveRules(userCredentials, new ConfigRevisionKey(1), 1, null).values().iterator();
			
			while (it.hasNext())
			{
				ResolveRuleData data = (ResolveRuleData) it.next();
				
				if (999 == data.getPriority())
				{
					result = String.valueOf(data.getRuleID());
					// Stops at the first match, so any later rule with the same priority is
					// ignored.
					break;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// fail throws, so on an error the calling test stops here instead of posting a null
			// record ID.
			fail("Could not look up the test rule ID: " + e);
		}
		
		// Null when no rule with priority 999 was found, for example when the save test has not
		// run or the delete test already removed it.
		return result;
	}
}
