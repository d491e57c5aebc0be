/*
 * Runs the console's action tests from the command line, with the login credentials that
 * ActionTest.setUp needs. main stores the user name and password in static fields under the class
 * lock, then starts the Swing JUnit runner on this class. The runner builds the tests through
 * suite(), which gathers ten per-area action suites. ActionTest reads the credentials through the
 * synchronized getters, so they are only set when the tests are started through main.
 */
package com.norvono.app.console.test;

import com.norvono.app.console.attributetype.test.AttributeTypeActionTest;
import com.norvono.app.console.conflictrule.test.ConflictRuleActionTest;
import com.norvono.app.console.datasource.test.DataSourceActionTest;
import com.norvono.app.console.location.test.LocationActionTest;
import com.norvono.app.console.node.test.NodeActionTest;
import com.norvono.app.console.numbertype.test.NumberTypeActionTest;
import com.norvono.app.console.resolution.attribute.test.AttributeActionTest;
import com.norvono.app.console.resolution.rules.test.ResolveRuleActionTest;
import com.norvono.app.console.rolecode.test.RoleCodeActionTest;
import com.norvono.app.console.routing.test.RoutingRuleActionTest;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

/**
 * Runs all unit tests for actions utilized by the console application.
 */
public class ConsoleTestSuite extends TestCase {

    /**
     * Both stay null until main assigns them; ActionTest.setUp throws IllegalStateException when
     * either is null.
     */
    private static String userName = null;
    private static String password = null;

    public ConsoleTestSuite(String name) {
        super(name);
    }

    /**
     * Synchronized on the class object, the same lock main takes when writing, so a test thread
     * sees the values main stored.
     */
    public static synchronized String getUserName() {
        return userName;
    }

    public static synchronized String getPassword() {
        return password;
    }

    public static void main(String[] cmdLineArgs) {

        // With fewer than two arguments nothing is stored and no tests run; arguments after the
        // second are ignored.
        if (cmdLineArgs.length < 2) {
            System.err.println("Must specify user name and password.");
            return;
        }

        synchronized (com.norvono.app.console.test.ConsoleTestSuite.class) {
            userName = cmdLineArgs[0];
            password = cmdLineArgs[1];
        }

        // The Swing runner builds its tests through suite(); class reloading is turned off so the
        // tests use this class as loaded here.
        TestRunner.main(new String[] {"-noloading",
                com.norvono.app.console.test.ConsoleTestSuite.class.getName()});
    }

    /**
     * Each area's static suite() supplies its tests, and they are added in this fixed order.
     */
    public static Test suite() {
        TestSuite suite = new TestSuite();
        suite.addTest(AttributeTypeActionTest.suite());
        suite.addTest(ConflictRuleActionTest.suite());
        suite.addTest(DataSourceActionTest.suite());
        suite.addTest(LocationActionTest.suite());
        suite.addTest(NodeActionTest.suite());
        suite.addTest(NumberTypeActionTest.suite());
        suite.addTest(AttributeActionTest.suite());
        suite.addTest(ResolveRuleActionTest.suite());
        suite.addTest(RoleCodeActionTest.suite());
        suite.addTest(RoutingRuleActionTest.suite());
        return suite;
    }

    public void test1() { }
}
