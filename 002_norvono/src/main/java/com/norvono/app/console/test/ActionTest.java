package com.norvono.app.console.test;

import com.norvono.app.console.config.ConfigData;
import com.norvono.app.console.config.ConfigRevisionData;
import com.norvono.app.console.config.CurrentConfigSet;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;

import javax.servlet.http.HttpSession;

import servletunit.struts.CactusStrutsTestCase;

/**
 * Provides a means of testing subclasses of the
 * <code>org.apache.struts.action.Action</code> class by processing
 * requests as even the servlet container itself.
 */
public class ActionTest extends CactusStrutsTestCase {

    /**
     * Constructor
     *
     * @param name The test method name.
     */
    public ActionTest(String name) {
        super(name);
    }

    /**
     * Performs operations required from all methods, such as setting session
     * attributes.
     */
    public void setUp() throws Exception {
        super.setUp();

        // Turn on validation for testing
        setInitParameter("validating", "true");

        // Retrieve session information
        HttpSession session = getSession();
        // Logs in only once per session. The attribute serves as the marker, so later setUp calls
        // on the same session skip the HTTP request.
        if (session.getAttribute("JSESSIONID") == null) {

            // Stays null when the login fails or the reply holds no session marker. Storing null
            // below leaves the attribute unset, so the next setUp tries again.
            String sessionId = null;

            BufferedReader reader = null;
            try {
                // Prepare buffers
                StringBuffer buffer = new StringBuffer();

                // Retrieve credentials
                String userName = ConsoleTestSuite.getUserName();
                String password = ConsoleTestSuite.getPassword();
                // Credentials are set only by ConsoleTestSuite.main. When tests start some other
                // way they are null, and this exception is caught below, leaving the session ID
                // null.
                if ((userName == null) || (password == null)) {
                    throw new IllegalStateException("Credentials not properly initialized.");
                }

                // Build URL
                StringBuffer urlBuffer = new StringBuffer();
                // Expects the console server on localhost port 8080. Both values are URL-encoded
                // so characters such as & or = in them cannot split the query.
                urlBuffer.append("http://localhost:8080/Login.do?userName=");
                urlBuffer.append(URLEncoder.encode(userName));
                urlBuffer.append("&password=").append(URLEncoder.encode(password));
                URL url = new URL(urlBuffer.toString());

                // Allocate reader for content
                reader = new BufferedReader(new InputStreamReader(url.openStream()));

                // Iterate over content
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    buffer.append(line).append("\n");
                }

                // Retrieve session ID
                int index = buffer.indexOf(";jsessionid=");
                // The ID is taken from the first URL-rewritten link in the page, up to the next
                // double quote.
                if (index >= 0) {
                    // Offset by parameter length
                    index += 12;
                    // The marker ";jsessionid=" is 12 characters, so a marker found at 40 gives an
                    // ID starting at 52. With no quote after it, indexOf returns -1 and substring
                    // throws, which the handler below catches.
                    sessionId = buffer.substring(index, buffer.indexOf("\"", index));
                }
            } catch (Exception e) {
                // Any login failure is only printed. setUp continues and stores a null session ID.
                e.printStackTrace();
            } finally {
                // Dispose of reader
                if (reader != null) {
                    // An IOException from close propagates out of setUp.
                    reader.close();
                }
            }

            // Store information in session attributes
            getSession().setAttribute("JSESSIONID", sessionId);
        }

        // Check current configuration set
        if (session.getAttribute("srd.console.currentConfigSet") == null) {
            // Allocate new configuration and revision data
            ConfigData scopeObj = (ConfigData) ConfigData.FACTORY.create();
            ConfigRevisionData revObj = (ConfigRevisionData) ConfigRevisionData.FACTORY.create();
            CurrentConfigSet configSet = new CurrentConfigSet(scopeObj, revObj, true);
            session.setAttribute("srd.console.currentConfigSet", configSet);
        }
    }
}
