package com.norvono.app.webservice;

import java.io.IOException;
import java.util.logging.Logger;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Binds the servlet context's WebServiceUtilities to the current thread for each request and
 * answers 403 Forbidden when the access check fails.
 */
public class WebServiceUtilitiesFilter implements Filter {
    private static final Logger LOGGER = Logger.getLogger(WebServiceUtilitiesFilter.class.getName());
    private ServletContext servletContext = null;

    
    public void init(FilterConfig filterConfig)
        throws ServletException{
        this.servletContext = filterConfig.getServletContext();
    }


    public void destroy() {
    }


    public void doFilter(ServletRequest  request,
                         ServletResponse response,
                         FilterChain     chain)
        throws IOException,
               ServletException {

        // The finally block clears the thread-local on every exit, including the 403 return and
        // exceptions, so a pooled thread never carries it into another request.
        try {
            LOGGER.finest("Setting the thread-local WebServiceUtilities from the one contained in the servlet context.");
            // Set the thread-local WebServiceUtilities from the one contained
            // in the servlet context so it will be accessible along the 
            // filter chain for this thread and invocation.
            WebServiceUtilities wsUtils = WebServiceUtilities.setThreadUtilities(servletContext);

            AccessRestriction accessRestriction = wsUtils.getAccessRestriction();
            // Check the authorization.
            HttpServletRequest  httpReq = (HttpServletRequest) request;
            HttpServletResponse httpRes = (HttpServletResponse) response;

            // The chain is never invoked for a rejected request.
            if(!accessRestriction.checkAuthorization(httpReq)) {
                httpRes.sendError(HttpServletResponse.SC_FORBIDDEN);
                // Do not proceed any further.
                return;
            }

            // Continue to the next step in the filter chain.
            LOGGER.finest("chaining filter");
            chain.doFilter(request, response);
        } finally {
            LOGGER.finest("Clearing the thread-local WebServiceUtilities.");
            // Remove the thread-local WebServiceUtilities.
            WebServiceUtilities.clearThreadUtilities();
        }
    }

}
