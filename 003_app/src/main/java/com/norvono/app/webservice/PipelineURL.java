package com.norvono.app.webservice;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describes one pipeline endpoint: host, port, path, and three tuning values carried as query
 * parameters. Instances are identified by their generated URL text.
 */
public class PipelineURL implements Serializable {

   // ~ Constants ...................................................................................

   // Parameter names for the URL string.
   private static final String CONCURRENCY_PARAM   = "concurrency";
   private static final String READ_TIMEOUT_PARAM  = "readTimeout";
   private static final String MAX_REQUESTS_PARAM  = "maxRequests";

   private static final Map PARAM_PATTERNS;

   // ~ Static Initialization and Construction ......................................................

   static {
      // Acquire the set of parameter patterns for each of the parameters.
      Map patterns = null;
      String[] paramNames = null;
      try {
         patterns = new HashMap();
         paramNames = new String[] {
            CONCURRENCY_PARAM,
            READ_TIMEOUT_PARAM,
            MAX_REQUESTS_PARAM,
         };
         for (int index = 0; index < paramNames.length; index++) {
            String paramName = paramNames[index];
            Pattern pattern =
               Pattern.compile(new StringBuffer()
                  .append("(?i)[?&]")
                  .append(paramName)
                  .append("=([^&]+)")
                  .toString()
               );
            patterns.put(paramName, pattern);
         }//endfor
      } finally {
         PARAM_PATTERNS =
            Collections.unmodifiableMap(patterns);
      }//end finally
   }//end static

   // ~ Instance Variables ..........................................................................

   private String host;
   private int port;
   private String path;
   private int concurrency;
   private long readTimeout;
   private int maxRequests;
   private String urlText;
   private URL url;

   // ~ Constructors ................................................................................

   public PipelineURL(String host, int port, String path) {
      // Defaults are concurrency 1, readTimeout 30000 and maxRequests 0, the same values parse
      // uses when a parameter is absent.
      this(host, port, path, 1);
   }//end PipelineURL()

   public PipelineURL(String host, int port, String path, int concurrency) {
      this(host, port, path, concurrency, 30000L, 0);
   }//end PipelineURL()

   public PipelineURL(String host, int port, String path, int concurrency, long readTimeout, int maxRequests) {
      // Validate the specified data.
      if (host == null)
         throw new NullPointerException("The specified host cannot be null.");
      if (path == null)
         throw new NullPointerException("The specified path cannot be null.");
      if (host.length() == 0)
         throw new IllegalArgumentException("The specified host cannot be empty string.");
      // Port must be explicit and positive because the text below writes it literally.
      if ((port <= 0) || (concurrency <= 0))
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified port and concurrency must be positive numbers.")
            .append("  port=[ ")
            .append(port)
            .append(" ], concurrency=[ ")
            .append(concurrency)
            .append(" ]")
            .toString()
         );
      if ((readTimeout < 0) || (maxRequests < 0))
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified read timeout and maximum requests cannot be negative numbers.")
            .append("  readTimeout=[ ")
            .append(readTimeout)
            .append(" ], maxRequests=[ ")
            .append(maxRequests)
            .append(" ]")
            .toString()
         );

      // Capture the data as instance data.
      this.host = host;
      this.port = port;
      this.path = path;
      this.concurrency = concurrency;
      this.readTimeout = readTimeout;
      this.maxRequests = maxRequests;

      // Construct the URL text.
      urlText = new StringBuffer()
         .append("http://")
         .append(this.host)
         .append(":")
         .append(this.port)
         .append(this.path)
         .append("?").append(CONCURRENCY_PARAM)
         .append("=").append(this.concurrency)
         .append("&").append(READ_TIMEOUT_PARAM)
         .append("=").append(this.readTimeout)
         .append("&").append(MAX_REQUESTS_PARAM)
         .append("=").append(this.maxRequests)
         .toString();
      try {
         url = new URL(urlText);
      } catch (MalformedURLException e) {
         throw new RuntimeException(new StringBuffer()
            .append("Pipeline URL deemed malformed.")
            .append("  urlText=[ ")
            .append(urlText)
            .append(" ]")
            .toString()
            , e
         );
      }//endtry
   }//end PipelineURL()

   // ~ Object Operations ...........................................................................

   public boolean equals(Object obj) {
      if (obj == null)
         return false;
      if (this == obj)
         return true;
      if (this.getClass() != obj.getClass())
         return false;
      PipelineURL url = (PipelineURL) obj;
      // Equality compares the generated text. Parsed URLs with parameters in another order or
      // letter case therefore equal one built directly, while hosts spelled "H" and "h" do not.
      return this.urlText.equals(url.urlText);
   }//end equals()

   public int hashCode() {
      return urlText.hashCode();
   }//end hashCode()

   public String getHost() {
      return host;
   }//end getHost()

   public int getPort() {
      return port;
   }//end getPort()

   public String getPath() {
      return path;
   }//end getPath()

   public int getConcurrency() {
      return concurrency;
   }//end getConcurrency()

   public long getReadTimeout() {
      return readTimeout;
   }//end getReadTimeout()

   public int getMaxRequests() {
      return maxRequests;
   }//end getMaxRequests()

   // ~ Public Operations ...........................................................................

   public URL asURL() {
      return url;
   }//end asURL()

   /**
    * Only host, port, path and the three known parameters are kept. The scheme, other query
    * parameters and any fragment are dropped, and the result always uses http.
    */
   public static PipelineURL parse(String urlText) {
      if (urlText == null)
         throw new NullPointerException("The specified URl cannot be null.");
      if (urlText.length() == 0)
         throw new IllegalArgumentException("The specified URl cannot be empty.");

      // Parse the specified pipeline URL.
      URL url = null;
      try {
         url = new URL(urlText);
      } catch (Exception e) {
         throw new IllegalArgumentException(new StringBuffer()
               .append("The pipeline URL is malformed.")
               .append("  url=[ ")
               .append(urlText)
               .append(" ]")
               .toString()
            );
      }//endtry
      String host = url.getHost();
      // getPort returns -1 when the text has no explicit port, and the constructor rejects that.
      int port = url.getPort();
      String path = url.getPath();

      // Default to concurrency of 1.
      int concurrency = 1;
      String arg = parseParameter(urlText, CONCURRENCY_PARAM);
      if (arg != null) {
         try {
            // The catch also wraps the exception thrown just below, so non-numeric, overflowing
            // and non-positive values all give the same message.
            concurrency = Integer.parseInt(arg);
            if (concurrency <= 0)
               throw new IllegalArgumentException();
         } catch (Exception e) {
            throw new IllegalArgumentException(new StringBuffer()
               .append("The concurrency in the pipeline URL must be a positive integer number if specified.")
               .append("  url=[ ")
               .append(urlText)
               .append(" ]")
               .append(", ").append(CONCURRENCY_PARAM).append("=[ ")
               .append(arg)
               .append(" ]")
               .toString()
            );
         }//end try
      }//endif

      // Get read-timeout from parameters and default to 30 seconds.
      long readTimeout = 30000L;
      arg = parseParameter(urlText, READ_TIMEOUT_PARAM);
      if (arg != null) {
         try {
            // Parse and validate the read timeout.
            readTimeout = Long.parseLong(arg);
            if (readTimeout < 0)
               throw new IllegalArgumentException();
         } catch (Exception e) {
            // Blow up if the read timeout is not a non-negative long number.
            throw new IllegalArgumentException(new StringBuffer()
               .append("The read timeout in the pipeline URL must be a non-negative long integer number if specified.")
               .append("  url=[ ")
               .append(urlText)
               .append(" ]")
               .append(", ").append(READ_TIMEOUT_PARAM).append("=[ ")
               .append(arg)
               .append(" ]")
               .toString()
            );
         }//end try
      }//endif

      // Get max requests form parameters and default to 0.
      int maxRequests = 0;
      arg = parseParameter(urlText, MAX_REQUESTS_PARAM);
      if (arg != null) {
         try {
            // Parse and validate the maximum requests.
            maxRequests = Integer.parseInt(arg);
            if (maxRequests < 0)
               throw new IllegalArgumentException();
         } catch (Exception e) {
            // Blow up if the maximum requests is not a non-negative integer number.
            throw new IllegalArgumentException(new StringBuffer()
               .append("The maximum requests in the pipeline URL must be a non-negative integer number if specified.")
               .append("  url=[ ")
               .append(urlText)
               .append(" ]")
               .append(", ").append(MAX_REQUESTS_PARAM).append("=[ ")
               .append(arg)
               .append(" ]")
               .toString()
            );
         }//end try
      }//endif

      return new PipelineURL(host, port, path, concurrency, readTimeout, maxRequests);
   }//end parse()

   // ~ Internal Operations .........................................................................

   private static String parseParameter(String urlText, String paramName) throws IllegalArgumentException {
      // Acquire the regular expression pattern for this parameter.
      Pattern pattern =
         (Pattern) PARAM_PATTERNS
            .get(paramName);

      // Create a matcher for extracting the parameter data when present.
      Matcher matcher = pattern.matcher(urlText);
      // The second find resumes after the first match, so a parameter given twice, in any letter
      // case, is rejected. Re-running the pattern on the matched part, e.g. "&maxRequests=7", and
      // replacing it with group 1 leaves "7".
      if (matcher.find()) {
         // Capture the matching string.
         String group = matcher.group();

         // Check for more than once instance.
         if (matcher.find()) {
            // Blow up because the parameter was specified more than once.
            throw new IllegalArgumentException(new StringBuffer()
               .append("The pipeline URL specifies more than one '")
               .append(paramName)
               .append("'.")
               .append("  url=[ ")
               .append(urlText)
               .append(" ]")
               .toString()
            );
         }//endif

         // Apply the pattern to the matched char sequence to extract the value.
         Matcher matcher2 = pattern.matcher(group);

         // Extract the value of this parameter.
         return matcher2.replaceFirst("$1");
      } else {
         return null;
      }//endif
   }//end parseParameter()

   // ~ Object Operations ...........................................................................

   public String toString() {
      // Returns the generated text, not the string passed to parse.
      return urlText;
   }//end toString()

}//end class PipelineURL
