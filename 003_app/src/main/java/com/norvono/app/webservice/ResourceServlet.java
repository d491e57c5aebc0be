/*
 * Serves text resources named by the request's extra path, filling in tokens taken from the
 * request before sending them. doGet trims the path, loads the text through WebServiceUtilities,
 * passes it to doSubstitutions and writes the result as UTF-8 XML. A missing or root-only path
 * gets a 404, and so does a lookup that throws FileNotFoundException. Any other exception gets a
 * 500 carrying the exception text.
 */
package com.norvono.app.webservice;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class ResourceServlet extends HttpServlet
{
  private static final Logger LOGGER = Logger.getLogger(ResourceServlet.class.getName());
  /*
   * (non-Javadoc)
   * 
   * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest,
   *      javax.servlet.http.HttpServletResponse)
   */
  public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException,
          ServletException
  {
    try
    {
      LOGGER.fine("Resource requested via HTTP.");
      WebServiceUtilities utils = WebServiceUtilities.getUtilities(getServletContext());

      // extract the resource name and attempt to get the text of the resource
      String path = request.getPathInfo();
      LOGGER.fine("Determined requested resource  path.  path=[ " + path + " ]");
      // getPathInfo is null when the request maps to the servlet with no extra path; that case, an
      // empty path and a bare "/" all end here before any lookup.
      if (path == null || path.length() == 0 || path.equals("/"))
      {
        LOGGER.warning("Sending 404 error (Not Found) for requested resource path.  path=[ " + path + " ]");
        response.sendError(404, "Not Found: " + path);
        return;
      }

      // strip leading '/'
      if (path.startsWith("/"))
      {
        // Resource names are looked up without the leading slash, so "/x/a.xml" becomes "x/a.xml".
        path = path.substring(1);
        LOGGER.fine("Removed leading '/' from resource path.  path=[ " + path + " ]");
      }
      try
      {
        LOGGER.fine("Getting the text resource....");
        String text = utils.getTextResource(path);
        LOGGER.fine("Obtained the text resource.  text=[ " + text + " ]");
        LOGGER.fine("Performing subtitutions on obtained text...");
        text = doSubstitutions(text, request, response);
        LOGGER.fine("Performed subtitutions on obtained text. text=[ " + text + " ]");
        // The content type is fixed to UTF-8 XML whatever the resource holds, and it matches the
        // writer's encoding below.
        response.setContentType("text/xml; charset=UTF-8");
        LOGGER.fine("Sending substituted text to HTTP client....");
        OutputStreamWriter writer = new OutputStreamWriter(response.getOutputStream(), "UTF-8");
        writer.write(text);
        // Flushing pushes the buffered characters to the response stream; the writer itself is not
        // closed.
        writer.flush();
        LOGGER.fine("Sent substituted text to HTTP client.");
      }
      catch (FileNotFoundException e)
      {
        LOGGER.log(Level.WARNING, "Sending 404 (Not Found) for requested path.  path=[ " + path
                + " ]", e);
        response.sendError(404, "Not Found: " + path);
      }
    }
    catch (Exception e)
    {
      LOGGER.log(Level.SEVERE, "Failed to get resource.", e);
      // Any other exception from lookup, substitution or writing ends here, and the exception's
      // toString becomes the error message.
      response.sendError(500, e.toString());
    }
  }
  /**
   * Does substitution of values in resources such as variables for the contextPath.
   */
  private String doSubstitutions(String text, HttpServletRequest request,
          HttpServletResponse response)
  {
    // Each token is checked with indexOf first, so the regex replace and its log line run only
    // when the token occurs; every occurrence is then replaced. For a request to port 8080,
    // "${request.serverPort}" becomes "8080".
    if (text.indexOf("${request.scheme}") >= 0)
    {
      LOGGER.fine("Replacing ${request.scheme} with '" + request.getScheme() + "'.");
      text = text.replaceAll("\\$\\{request\\.scheme\\}", request.getScheme());
    }
    else LOGGER.fine("Token ${request.scheme} not found in text.");
    if (text.indexOf("${request.serverName}") >= 0)
    {
      LOGGER.fine("Replacing ${request.serverName} with '" + request.getServerName() + "'.");
      text = text.replaceAll("\\$\\{request\\.serverName\\}", request.getServerName());
    }
    else LOGGER.fine("Token ${request.serverName} not found in text.");
    if (text.indexOf("${request.serverPort}") >= 0)
    {
      LOGGER.fine("Replacing ${request.serverPort} with '" + request.getServerPort() + "'.");
      text = text.replaceAll("\\$\\{request\\.serverPort\\}", String
              .valueOf(request.getServerPort()));
    }
    else LOGGER.fine("Token ${request.serverPort} not found in text.");
    if (text.indexOf("${request.contextPath}") >= 0)
    {
      LOGGER.fine("Replacing ${request.contextPath} with '" + request.getContextPath() + "'.");
      text = text.replaceAll("\\$\\{request\\.contextPath\\}", request.getContextPath());
    }
    else LOGGER.fine("Token ${request.contextPath} not found in text.");
    return text;
  }
}
