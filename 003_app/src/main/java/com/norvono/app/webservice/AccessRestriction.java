/*
 * Defines the three access restrictions a web service can enforce, as fixed constants that can be
 * looked up by key or numeric ID through a provider built from this class. checkAuthorization
 * switches on the constant's ID. NONE grants every request, and SECURE grants requests that arrive
 * over https. SECURE requests on any other scheme, and all LOCAL requests, go on to a loopback
 * test of the remote address, which grants access or else denies it with false.
 */
package com.norvono.app.webservice;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

/**
 * The constructor is private and the class is final, so the only instances are the three static
 * constants below.
 */
public final class AccessRestriction extends EnumeratedConstant {

   // ~ Constants ...................................................................................

   public static final AccessRestriction NONE   = new AccessRestriction("NONE",     0);
   /**
    * Each KEY and ID pair repeats the arguments given to its constant, so change them together.
    */
   public static final String            NONE_KEY = "NONE";
   public static final int               NONE_ID  = 0;

   public static final AccessRestriction SECURE = new AccessRestriction("SECURE",   1);
   public static final String            SECURE_KEY = "SECURE";
   public static final int               SECURE_ID  = 1;

   public static final AccessRestriction LOCAL  = new AccessRestriction("LOCAL",    2);
   public static final String            LOCAL_KEY = "LOCAL";
   public static final int               LOCAL_ID  = 2;

   /**
    * Mirrors the class constants so implementing types can use them unqualified; its key and ID
    * literals are separate copies and must match the class's values.
    */
   public interface Constants {

      public static final AccessRestriction NONE   = AccessRestriction.NONE;
      public static final String            NONE_KEY = "NONE";
      public static final int               NONE_ID  = 0;

      public static final AccessRestriction SECURE   = AccessRestriction.SECURE;
      public static final String            SECURE_KEY = "SECURE";
      public static final int               SECURE_ID  = 1;

      public static final AccessRestriction LOCAL  = AccessRestriction.LOCAL;
      public static final String            LOCAL_KEY = "LOCAL";
      public static final int               LOCAL_ID  = 2;
   }

   // ~ Class Variables .............................................................................

   // The enumeration provider for this enumeration.
   private static final EnumerationProvider PROVIDER = EnumeratedConstant.sealEnumeration(AccessRestriction.class);

   // The system logger for this class.
   private static final Logger LOGGER = Logger.getLogger(AccessRestriction.class.getName());

   // ~ Constructors ................................................................................

   private AccessRestriction(String key, int numericID) {
      super(key, numericID);
   }

   // ~ Enumerated Constant Access Methods ..........................................................

   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }//end getProvider()

   public static AccessRestriction lookup(String key) {
      // The cast relies on the provider having been built from this class, so every entry it holds
      // is an AccessRestriction.
      return (AccessRestriction) getProvider().lookup(key);
   }//end lookup()

   public static AccessRestriction lookup(int numericID) {
      return (AccessRestriction) getProvider().lookup(numericID);
   }//end lookup()

   public static AccessRestriction find(String key) throws NullPointerException, IllegalArgumentException {
      return (AccessRestriction) getProvider().find(key);
   }//end find()

   public static AccessRestriction find(int numericID) throws IllegalArgumentException {
      return (AccessRestriction) getProvider().find(numericID);
   }//end find()

   // ~ Public Operations ...........................................................................

   public boolean checkAuthorization(HttpServletRequest request) throws IOException, ServletException {
      // The level check skips building the message when FINE logging is off.
      if (LOGGER.isLoggable(Level.FINE))
         LOGGER.fine(new StringBuffer()
            .append("Checking authorization.... ")
            .append("restriction=[ ")
            .append(this)
            .append(" ]")
            .toString()
         );
      // The switch keys on the int IDs because case labels must be compile-time constants; each ID
      // must equal the number given to its constant, or that constant reaches the default branch
      // and throws.
      switch (getNumericID()) {
         case NONE_ID:
            LOGGER.fine("Authorized request due to lack of restriction.");
            // Authorize requests when no access restriction is in place.
            return true;
         case SECURE_ID:
            // equalsIgnoreCase accepts "HTTPS" as well as "https".
            if (request.getScheme().equalsIgnoreCase("https")) {
               if (LOGGER.isLoggable(Level.FINE))
                  LOGGER.fine(new StringBuffer()
                     .append("Authorized client due to secure request scheme.  scheme=[ ")
                     .append(request.getScheme())
                     .append(" ]")
                     .toString()
                  );
               return true;
            }//endif
            break;
         case LOCAL_ID:
            // Do nothing... check local host below.
            break;
         // Unreachable for the three declared constants; it makes a constant added without a
         // matching case fail loudly instead of being silently checked as LOCAL.
         default:
            throw new IllegalStateException(new StringBuffer()
               .append("Unrecognized access restriction.")
               .append("  numericID=[ ")
               .append(getNumericID())
               .append(" ], key=[ ")
               .append(getKey())
               .append(" ]")
               .toString()
            );
      }//endswitch

      // Get the remote address used for the web service request.
      String remoteAddr = null;
      try {
         remoteAddr = request.getRemoteAddr();
         InetAddress ipAddr = InetAddress.getByName(remoteAddr);
         // Authorize the request if the remote address is a localhost loopback address.
         if (ipAddr.isLoopbackAddress()) {
            if (LOGGER.isLoggable(Level.FINE))
               LOGGER.fine(new StringBuffer()
                  .append("Authorized client due to local loopback address.")
                  .append("  address=[ ")
                  .append(ipAddr)
                  .append(" ]")
                  .toString()
               );
            return true;
         }//endif
      } catch (UnknownHostException e) {
         // Capture the failure.
         LOGGER.log(Level.WARNING,
            new StringBuffer()
               .append("Failed to identify remote host: ")
               .append(remoteAddr)
               .toString(),
            e
         );
         // NOTE: Blow this away and continue below.
      }//endtry

      // Deny request because the sender is not authorized.
      if (LOGGER.isLoggable(Level.FINE))
         LOGGER.fine(new StringBuffer()
            .append("Client authorization denied.")
            .append("  restriction=[ ")
            .append(this)
            .append(" ]")
            .toString()
         );
      // Reached for LOCAL or non-https SECURE requests whose remote address is not loopback,
      // including when the address could not be resolved and the exception was only logged.
      return false;
   }//end checkAuthorization()

}//end class AccessRestriction
