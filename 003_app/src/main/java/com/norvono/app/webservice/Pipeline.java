package com.norvono.app.webservice;

import com.norvono.core.io.IOUtilities;
import com.norvono.core.net.NetUtilities;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * A pipeline for sending requests and receiving responses from a remote
 * server.  Requests are sent using DOM Document instances and
 * responses are returned in the same way.
 */
public class Pipeline
{
  /**
   * CR character:  <tt>carriage return (0x0D)</tt>.
   */
  private static final int CR = 0x0D;
  /**
   * LF character:  <tt>line feed (0x0A)</tt>.
   */
  private static final int LF = 0x0A;
  /**
   * Regex pattern for HTTP Content-Length header.
   */
  private static final Pattern CONTENT_LENGTH_PATTERN =
      Pattern.compile("(?i)Content-Length:[ ]*([0-9]+)[ ]*");
  /**
   * Regex pattern for HTTP Content-Type header.
   */
  private static final Pattern CONTENT_TYPE_PATTERN =
      Pattern.compile("(?i)Content-Type:.*");
  /**
   * Regex pattern for HTTP Chunked transfer encoding.
   */
  private static final Pattern CHUNKED_PATTERN =
      Pattern.compile("(?i)Transfer-Encoding:[ ]*chunked[ ]*");
  /**
   * Content-Type header bytes for HTTP requests.
   */
  private static final byte[] CONTENT_TYPE_HEADER;
  /**
   * Cache-Control header bytes for HTTP requests.
   */
  private static final byte[] CACHE_CONTROL_HEADER;
  /**
   * Pragma header bytes for HTTP requests.
   */
  private static final byte[] PRAGMA_NO_CACHE_HEADER;
  /**
   * User-Agent header bytes for HTTP requests.
   */
  private static final byte[] USER_AGENT_HEADER;
  /**
   * An empty line to terminate HTTP header block.
   */
  private static final byte[] EMPTY_LINE;

  static
  {
    //** the temporary values to be assigned at the end
    byte[] contentTypeHeader = null;
    byte[] cacheControlHeader = null;
    byte[] pragmaNoCacheHeader = null;
    byte[] userAgentHeader = null;
    byte[] emptyLine = null;

    try
    {
      // initialize the Content-Type header
      contentTypeHeader = "Content-Type: text/xml\r\n".getBytes("ASCII");

      // initialize the Cache-Control header
      cacheControlHeader = "Cache-Control: no-cache\r\n".getBytes("ASCII");

      // initialize the Pragma header
      pragmaNoCacheHeader = "Pragma: no-cache\r\n".getBytes("ASCII");

      // initialize the User-Agent header
      userAgentHeader =
          "User-Agent: IBM Relationship Resolution\r\n".getBytes("ASCII");

      // initialize the empty line
      emptyLine = "\r\n".getBytes("ASCII");

    }
    catch (Exception e)
    {
      throw new ExceptionInInitializerError(e);

    }
    finally
    {
      // assign to the class variables
      CONTENT_TYPE_HEADER   = contentTypeHeader;
      CACHE_CONTROL_HEADER  = cacheControlHeader;
      PRAGMA_NO_CACHE_HEADER = pragmaNoCacheHeader;
      USER_AGENT_HEADER     = userAgentHeader;
      EMPTY_LINE            = emptyLine;
    }
  }

  /**
   * A transformer factory to create transformers.  Creation of these
   * is not thread safe.
   */
  private static final TransformerFactory TRANSFORMER_FACTORY =
      TransformerFactory.newInstance();

  /**
   * The default send buffer size to use while sending request data.
   */
  public static final int DEFAULT_SEND_BUFFER_SIZE = 16 * 1024;

  /**
    * The local logger to use for internal logging.
    */
  private static final Logger LOGGER = Logger.getLogger(forNameClass(
      "com.norvono.app.webservice.Pipeline").getName());

  /**
   * The pipeline URL to use for the pipeline.
   */
  private PipelineURL pipelineURL;

  /**
   * The HTTP request line bytes for this pipeline's requests, which
   * is derived from the pipeline URL and what HTTP method we're using.
   */
  private byte[] requestLine;

  /**
   * The HTTP Host line bytes for this pipeline's requests, which
   * is derived from the pipeline URL.
   */
  private byte[] hostHeader;

  /**
   * The list of available connections obtainable to send data on.
   */
  private List availableConnections;

  /**
   * The monitor for synchronized operations.
   */
  private final Object monitor;

  /**
   * The last known state of this pipeline.
   */
  private String lastKnownState;

  /**
   * A thread-local cache of transformers for thread speed.
   */
  private ThreadLocal threadTransformer;

  /**
   * Constructs with the specified pipeline URL.
   *
   * @param pipelineURL The pipeline URL to use for this pipeline.
   */
  public Pipeline(PipelineURL pipelineURL)
  {
    // check the parameters for null
    if (pipelineURL == null)
    {
      throw new NullPointerException(
          "The specified pipeline URL cannot be null.");
    }

    // store the pipeline URL
    this.pipelineURL = pipelineURL;

    // get the basic request parameters from the pipeline URL
    String host = this.pipelineURL.getHost();
    int port = this.pipelineURL.getPort();
    String path = this.pipelineURL.getPath();

    // create the request line for this pipeline
    String requestLineStr = "POST " + path + " HTTP/1.1\r\n";

    // create the host header string
    String hostHeaderStr = "Host: " + host + ":" + port + "\r\n";

    try
    {
      // initialize the request line and host lines
      this.requestLine = requestLineStr.getBytes("ASCII");
      this.hostHeader  = hostHeaderStr.getBytes("ASCII");

    }
    catch (UnsupportedEncodingException cannotHappen)
    {
      // thrown if ASCII encoding is not supported by the JRE -- this will
      // not happen in any supported JREs
      throw new IllegalStateException(
          "ASCII encoding is apparently not supported by JRE");
    }

    // set the last known state
    this.lastKnownState = "NEW";

    // the monitor for synchronization
    this.monitor = new Object();

    // determine the desired concurrency
    int concurrency = this.pipelineURL.getConcurrency();

    // create the available connections list with the specified concurrency
    this.availableConnections = new ArrayList(concurrency);

    // populate the available connections list with one entry per
    // concurrent connection
    for (int index = 0; index < concurrency; index++)
    {
      // initialize the entry to null (not connected)
      this.availableConnections.add(null);
    }

    // initialize the thread-local transformer
    this.threadTransformer = new ThreadLocal();
  }

  /**
   * Gets the pipeline URL for this pipeline.
   *
   * @return The pipeline URL for this pipeline.
   */
  public PipelineURL getPipelineURL()
  {
    return this.pipelineURL;
  }

  /**
   * Gets the {@link #toString()} string from this pipeline's pipeline URL.
   *
   * @return The {@link #toString()} string from this pipeline's pipeline URL.
   */
  public String toString()
  {
    return this.pipelineURL.toString();
  }

  /**
   * Gets the string representation of this pipeline including its
   * last known state.
   *
   * @return The string representation of this pipeline including its
   *         last known state.
   */
  public String toStateString()
  {
    return this.toString() + " (" + this.lastKnownState + ")";
  }

  /**
   * Gets the XSLT transformer for this thread, creating it if neccessary.
   * <p>
   * The transformer converts outgoing DOM documents to streams and
   * incoming streams to DOM documents.  It is cached per thread so that
   * a new transformer does not have to be created for every document.
   *
   * @return The XSLT transformer for this thread.
   */
  protected Transformer getTransformer()
  {
    // get the transformer from the thread local
    Transformer transformer = (Transformer)this.threadTransformer.get();

    // create the transformer if neccessary for this thread
    if (transformer == null)
    {
      try
      {
        // create a transformer
        synchronized (TRANSFORMER_FACTORY)
        {
          transformer = TRANSFORMER_FACTORY.newTransformer();
        }
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

      }
      catch (TransformerException e)
      {
        // hopefully never happens ...
        throw new RuntimeException(
            "Unexpected failure in creation" + "of transformer.", e);
      }

      // assign the transformer into our thread local
      this.threadTransformer.set(transformer);
    }

    // return the transformer
    return transformer;
  }

  /**
   * Sends an HTTP request over this pipeline for the specified request
   * document.
   *
   * @param request The request document to be sent.
   *
   * @return The {@link Receiver} which provides access to the response
   *         document when it is available, or <tt>null</tt> if there is
   *         no connection currently available and no connection can be
   *         established.
   *
   * @throws Exception If there is an error sending the request.
   */
  public Receiver send(Document request)
    throws Exception
  {
    // flag indicating success and one indicating we reserved a connection
    boolean success = false;
    boolean reserved = false;

    // declare locals
    Connection conn = null;
    OutputStream os = null;
    InputStream  is = null;
    int availableBytes = 0;

    // get the current thread and its system ID
    Thread currentThread = Thread.currentThread();
    int threadID = System.identityHashCode(currentThread);

    // get the pipeline URL
    PipelineURL pipeURL = getPipelineURL();

    // get the host, port and read timeout from the pipeline URL
    String host = pipeURL.getHost();
    int    port = pipeURL.getPort();
    long   readTO = pipeURL.getReadTimeout();
    int    maxReq = pipeURL.getMaxRequests();

    // get the maximum amount of idle time to allow per connection as 80%
    // of the read timeout, or no limit if the read timeout is not specified
    long maxIdle = (long)(((double) readTO) * 0.80);

    // output the maximum idle time and maximum amount of requests per
    // connection
    if (LOGGER.isLoggable(Level.FINE))
    {
      LOGGER.fine("MAX IDLE TIME PER CONNECTION : " + maxIdle);
      LOGGER.fine("MAX REQUESTS PER CONNECTION  : " + maxReq);
    }

    try
    {
      // if not CONNECTED or ERROR, then try to reconnect before sending
      // and else just send the data
      LOGGER.finer("Attempting to send via pipeline: " + this);

      // synchronize on the monitor
      synchronized (this.monitor)
      {
        // get the list of available connections -- just check if it's empty
        if (this.availableConnections.size() == 0)
        {
          // ignore the request if no available connection
          LOGGER.fine("No available connections for pipeline (" + this
              + "): " + threadID);
  
          // set the last known state
          this.lastKnownState = "BUSY";
          return null;
        }
        // get the first connection (possibly null) and remove it
        conn = (Connection) this.availableConnections.remove(0);
  
        // we have reserved a connection that needs to be cleaned up in
        // the case of a failure
        reserved = true;
  
        // output and entry for the connection state
        if (LOGGER.isLoggable(Level.FINE))
        {
          LOGGER.fine("Found available connection for pipeline: " + conn
              + " (" + (conn == null ? "DISCONNECTED" : "CONNECTED") + " / "
              + conn + "): " + threadID);
        }
  
        // if we have a connection, let's see if we're in different states
        if (conn != null)
        {
          LOGGER.fine("Found open connection to pipeline (" + conn + "): "
              + threadID);
  
          // update the last usage time and get the difference -- also
          // increment the request count and return the result
          long idleTime = conn.updateLastUsage();
          int requestCount = conn.incrementRequestCount();
  
          // check if we have been idle too long on this connection
          if (maxIdle > 0 && idleTime > maxIdle)
          {
            // we have been idle too long -- close the connection
            LOGGER.fine("Closing connection to pipeline (" + conn
                + ") due to " + "long idle time (" + idleTime + "ms) : "
                + threadID);
  
            // close the connection
            conn.close();
  
            // null the connection so it will be reestablished
            conn = null;
          }
  
          // check if we have exceeded the maximum number of requests
          if (conn != null && maxReq > 0 && requestCount > maxReq)
          {
            // too many requests on this connection -- close the connection
            LOGGER.fine("Closing connection to pipeline (" + conn
                + ") due to maximum requests " + "exceeded: " + threadID);
  
            // close the connection
            conn.close();
  
            // null the connection so it will be reestablished
            conn = null;
          }
        }
  
        // if we have a connection, then check it's still valid
        if (conn != null)
        {
          LOGGER.fine("Validated open connection to pipeline (" + conn
              + "): " + threadID);
  
          try
          {
            // prepare to send the HTTP request header -- set the send buffer
            // to the minimum size
            conn.prepareToSendHeader();
  
            // get the output stream to write to
            os = conn.getOutputStream();
  
            // get the input stream to read from
            is = conn.getInputStream();
  
            // write the HTTP request headers to the output stream
            beginHTTPRequest(os);
  
            // check if we have any data available
            availableBytes = is.available();
            if (availableBytes > 0)
            {
              // we have out-of-sync data
              LOGGER.warning("Discarding out-of-sync pipeline connection ("
                  + this + ") with " + availableBytes + " available "
                  + "bytes to be read: " + threadID);
  
              // throw an exception
              throw new IOException("Current pipeline connection is "
                  + "out of sync and must be discarded." + "  "
                  + "availableBytes=[ " + availableBytes + " ]");
            }
  
            try
            {
              // set the input to non-blocking
              conn.setBlocking(false);
  
              // attempt a read and see if anything blocks or EOS is returned
              int testByte = is.read();
  
              // check the test byte
              if (testByte < 0)
              {
                // we reached end of stream which means the remote end terminated
                // the connection
                throw new IOException("The pipeline (" + this + ") has closed "
                    + "the socket: " + threadID);
              }
  
            }
            catch (SocketTimeoutException ignore)
            {
              // this is the fully expected case when the remote server didn't
              // have any data -- just quietly ignore this
  
            }
            finally
            {
              // set the connection back to blocking
              conn.setBlocking(true);
            }
  
          }
          catch (IOException e)
          {
            // somehow this connection is bad -- ignore this
            try
            {
              // close the connection in case this was not already closed if
              // possible
              conn.close();
  
            }
            catch (Exception ignore)
            {
              // ignore exceptions here
            }
  
            // reset the connection to null
            conn = null;
  
            // show that a connection is being establish
            LOGGER.fine("Connection for pipeline (" + this + ") already closed: "
                + threadID);
          }
        }
  
        // if we do not have a valid connection, then connect, otherwise we already
        // have a connection and an output stream
        if (conn == null)
        {
          try
          {
            LOGGER.fine("Connecting pipeline (" + this + "): " + threadID);
  
            // connect to the URL's host and port
            conn = new Connection(host, port);
  
            // get the output stream
            os = conn.getOutputStream();
  
            // write the HTTP request headers to the output stream
            beginHTTPRequest(os);
  
          }
          catch (IOException e)
          {
            // disable the pipeline
            LOGGER.warning("Pipeline (" + this + ") appears to be down: "
                + threadID);
  
            // set the last known state
            this.lastKnownState = "DOWN";
  
            // return null, since the pipeline is down
            return null;
          }
  
        }
        else
        {
          // the pipeline should be up because it has a valid connection
          this.lastKnownState = "ALIVE";
        }

      }  // END SYNCHRONIZED BLOCK

      // get the XML for the DOM document -- create a streaming
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      try
      {
        // use a writer to encode the XML in UTF-8 through the output stream
        OutputStreamWriter writer = new OutputStreamWriter(baos, "UTF-8");
        Transformer t= this.getTransformer();
        t.transform(new DOMSource(request), new StreamResult(writer));

        // flush and close the writer to make sure data is written
        writer.flush();
        writer.close();

      }
      catch (TransformerException e)
      {
        // log the exception
        LOGGER.log(Level.SEVERE,
            "Failed to transform an XML document: " + threadID, e);

        // rethrow the exception
        throw e;
      }

      // prepare to send the content -- set the send buffer to the
      // default size
      conn.prepareToSendContent();

      // get the UMF XML bytes
      byte[] umfBytes = baos.toByteArray();

      // let the user know
      LOGGER.finest("Sending content length (" + umfBytes.length
          + ") for pipeline (" + this + "): " + threadID);

      // send the Content-Length header
      String contentLengthHdr =
        "Content-Length: " + umfBytes.length + "\r\n";

      // write the content length header and an empty line
      os.write(contentLengthHdr.getBytes("ASCII"));
      os.write(EMPTY_LINE);

      // send the data
      LOGGER.fine("Sending content to pipeline (" + this + "): " + threadID);

      // write the data to the socket
      os.write(umfBytes);

      // output what we're sending if necessary
      if (LOGGER.isLoggable(Level.FINEST))
      {
        // dump the contents of the raw request
        LOGGER.finest("Sending request to pipeline (" + this + "): " + threadID
            + " / " + new String(umfBytes, "UTF-8"));
      }

      // flush the output stream just to be sure
      os.flush();

      // data sent
      LOGGER.fine("Sent content to pipeline (" + this + "): " + threadID);

      // success here -- create the receiver for responses on this connection
      Receiver receiver = new Receiver(conn);

      // set the success flag
      success = true;

      // return the receiver
      return receiver;

    } 
    finally
    {
      // if we did not succeed and we reserved a connection above then
      // we need to recover the reserved connection
      if (!success && reserved)
      {
        // let the user know
        LOGGER.fine("Failed to send request to pipeline (" + this
            + ") after reserving connection: " + threadID);

        // close the connection if possible
        if (conn != null) conn.close();

        // we reserved a connection and so regardless of the conn object
        synchronized (this.monitor)
        {
          // let the user know
          LOGGER.fine("Restoring connection to pipeline's" + " available pool ("
              + this + "): " + threadID);

          // nullify the connection and add the null place holder back
          this.availableConnections.add(null);

          // notify a waiting thread
          this.monitor.notifyAll();

        }  // END SYNCHRONIZED BLOCK
      }
    }
  }

  /**
   * Begins an HTTP request by writing out its HTTP headers to the specified
   * output stream.
   *
   * @param os The output stream on which to send the request.
   *
   * @throws IOException If an I/O failure occurs.
   */
  protected void beginHTTPRequest(OutputStream os) 
    throws IOException
  {
    // get the current thread and its system ID
    Thread currentThread = Thread.currentThread();
    int threadID = System.identityHashCode(currentThread);

    // write the request line
    LOGGER.fine("Writing request line to pipeline (" + this + "): "
        + threadID);
    os.write(requestLine);
    os.flush();
    LOGGER.fine("Wrote request line to pipeline (" + this + "): "
        + threadID);

    // write the Content-Type, Cache-Control, Pragma and User-Agent headers
    LOGGER.finer("Sending headers for pipeline (" + this + "): " + threadID);
    os.write(CONTENT_TYPE_HEADER);
    os.write(CACHE_CONTROL_HEADER);
    os.write(PRAGMA_NO_CACHE_HEADER);
    os.write(USER_AGENT_HEADER);

    // write the host header
    os.write(hostHeader);

    // flush it
    os.flush();

    // sent the headers
    LOGGER.finer("Sent headers for pipeline (" + this + "): " + threadID);
  }

  /**
   * Wrapper method around {@link Class#forName(String)} that does the exception 
   * handling for you and throws an error instead of an exception.
   *
   * @param className The name of the class to retrieve.
   * @return The <tt>java.lang.Class</tt> instance for the given <b>className</b>.
   * @throws NoClassDefFoundError If a <tt>ClassNotFoundException</tt> was thrown 
   * from the underlying {@link Class#forName(String)} method.
   */
  static Class forNameClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound)
    {
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }

  /**
    * Our connection for this pipeline.
    */
  private class Connection
  {
    /**
      * The socket for our connection.
      */
    private Socket socket;

    /**
      * The input stream for our connection.
      */
    private InputStream inputStream;

    /**
      * The output stream for out connection.
      */
    private OutputStream outputStream;

    /**
      * The last usage time of this connection.
      */
    private long lastUsage;

    /**
      * The number of requests processed over this connection.
      */
    private int requestCount;

    /**
      * Constructs with the host and port.
      *
      * @param host The host name to connect to.
      * @param port The port to connect to.
      */
    public Connection(String host, int port)
      throws IOException
    {
      // connect to the given host and port
      this.socket = new Socket(host, port);

      // apply the read timeout to blocking reads from the start
      setBlocking(true);

      // get the input stream and output stream
      this.inputStream = this.socket.getInputStream();
      this.outputStream = this.socket.getOutputStream();

      // set the last usage to now
      this.lastUsage = System.currentTimeMillis();

      // no requests on this connection yet
      this.requestCount = 0;
    }

    /**
      * Prepares this connection to send the HTTP headers by setting the
      * send buffer size to the length of the request line.
      *
      * @throws IOException If a failure occurs preparing this connection.
      * @throws SocketException If a failure occurs preparing this connection.
      */
    public void prepareToSendHeader()
      throws IOException, SocketException
    {
      // set the send buffer size
      this.socket.setSendBufferSize(requestLine.length);

      LOGGER.fine("SEND BUFFER SIZE: " + requestLine.length + " / "
          + this.socket.getSendBufferSize());
    }

    /**
      * Prepares this connection to send the content after the HTTP headers
      * are sent by setting the send buffer size to the default size.
      *
      * @throws IOException If a failure occurs preparing this connection.
      * @throws SocketException If a failure occurs preparing this connection.
      */
    public void prepareToSendContent()
      throws IOException, SocketException
    {
      // set the send buffer size to the default
      this.socket.setSendBufferSize(DEFAULT_SEND_BUFFER_SIZE);

      LOGGER.fine("SEND BUFFER SIZE: " + DEFAULT_SEND_BUFFER_SIZE + " / "
          + this.socket.getSendBufferSize());
    }

    /**
      * Sets whether reads on this connection block (up to the pipeline's
      * read timeout) or time out almost immediately.
      */
    public void setBlocking(boolean blocking)
      throws IOException, SocketException
    {
      // make sure the socket is still active
      if (this.socket == null)
      {
        throw new IllegalStateException("Attempt to set blocking after closure. "
            + " pipeline=[ " + Pipeline.this + " ], thread=[ "
            + System.identityHashCode(Thread.currentThread()) + " ]");
      }

      // set the timeout exception to cause reads to throw that exception
      long readTimeout = Pipeline.this.pipelineURL.getReadTimeout();
      int blockingTimeout =
          (readTimeout > 0) ? (int) Math.min(readTimeout, Integer.MAX_VALUE) : 0;
      this.socket.setSoTimeout(blocking ? blockingTimeout : 1);
    }

    /**
      * Closes this connection.
      */
    public void close()
    {
      // close all resources if possible
      IOUtilities.close(this.outputStream);
      IOUtilities.close(this.inputStream);
      NetUtilities.close(this.socket);

      // set the stream references and the socket to null
      this.outputStream = null;
      this.inputStream  = null;
      this.socket = null;
    }

    /**
      * Gets the input stream for this connection.
      *
      * @return The input stream for this connection.
      */
    public InputStream getInputStream()
    {
      // make sure the input stream is still available
      if (this.inputStream == null)
      {
        throw new IllegalStateException("Attempt to get input stream after closure. "
            + " pipeline=[ " + Pipeline.this + " ], thread=[ "
            + System.identityHashCode(Thread.currentThread()) + " ]");
      }
      return this.inputStream;
    }

    /**
      * Gets the output stream for this connection.
      *
      * @return The output stream for this connection.
      */
    public OutputStream getOutputStream()
    {
      // make sure the input stream is still available
      if (this.inputStream == null)
      {
        throw new IllegalStateException(
            "Attempt to get output stream after closure. " + " pipeline=[ "
                + Pipeline.this + " ], thread=[ "
                + System.identityHashCode(Thread.currentThread()) + " ]");
      }
      return this.outputStream;
    }

    /**
      * Updates the last usage time for this connection and returns the
      * difference.  This should be called when the connection is recovered
      * and prior to sending requests on the connection.
      *
      * @return The time elapsed since the previous usage of the connection.
      */
    public long updateLastUsage()
    {
      long prevUsage = this.lastUsage;
      this.lastUsage = System.currentTimeMillis();
      return this.lastUsage - prevUsage;
    }

    /**
     * Gets the idle time.
     *
     * @return The idle time of the connection.
     */
    public long getIdleTime()
    {
      return System.currentTimeMillis() - this.lastUsage;
    }

    /**
      * Increments the request count.
      *
      * @return The request count after it has been incremented.
      */
    public int incrementRequestCount()
    {
      return ++this.requestCount;
    }

    /**
      * Gets the request count.
      *
      * @return The request count.
      */
    public int getRequestCount()
    {
      return this.requestCount;
    }

    /**
      * Gets the {@link #toString()} string from this connections pipeline.
      *
      * @return The {@link #toString()} string from this connections pipeline.
      */
    public String toString()
    {
      return (Pipeline.this.toString() + " [" + this.getIdleTime() + "ms / "
          + this.getRequestCount() + " requests]");
    }
  }

  /**
   * A {@link Receiver} implementation for the {@link Pipeline} implementation
   * that allows for receiving the response from the remote server recieved
   * over the pipeline for a sended request.
   */
  public class Receiver
  {
    /**
      * The connection for this receiver.
      */
    private Connection conn;

    /**
      * The input stream on which to receive rsponses.
      */
    private InputStream inputStream;

    /**
     * Flag indicating if the connection has been restored.
     */
    private boolean restored;

    /**
     * The monitor for synchronized execution.
     */
    private final Object monitor;

    /**
     * Constructs with the specified connection.
     *
     * @param conn The connection for this receiver.
     *
     * @throws IOException If an I/O failure occurs.
     */
    private Receiver(Connection conn)
      throws IOException
    {
      // set the connection and input stream
      this.conn = conn;
      this.inputStream = conn.getInputStream();

      // create the monitor to use for synchronization
      this.monitor = new Object();

      // not restored yet
      this.restored = false;
    }

    /**
      * Gets the string representation of this receiver, which is taken
      * from the associated pipeline.
      *
      * @return The string representation of this receiver, which is taken
      *         from the associate pipeline.
      */
    public String toString()
    {
      // simply defer to the pipeline
      return Pipeline.this.toString();
    }

    /**
     * Receives the next message from the remote server over this receiver's
     * connection.
     *
     * @param externalMonitor The monitor to notify when the connection is
     *                        recovered.
     *
     * @return The document from the remote server.
     *
     * @throws IOException If an I/O failure occurs.
     * @throws IllegalStateException If a message has already been received.
     */
    public Document receive(Object externalMonitor)
      throws Exception
    {
      // document for response
      Document response;

      // get the current thread and its system ID
      Thread currentThread = Thread.currentThread();
      int threadID = System.identityHashCode(currentThread);

      // synchronize on our monitor
      synchronized (this.monitor)
      {
        // check that we have not been received on
        if (this.inputStream == null)
        {
          throw new IllegalStateException("Only one messge may be received " +
          		                            "per Receiver instance.");
        }

        try
        {
          LOGGER.finer("Obtaining content from pipeline (" + this + "): "
              + threadID);

          // read the response data
          byte content[] = this.readResponse();

          LOGGER.finer("Obtained content from pipeline (" + this + "): "
              + threadID);

          // output the content if necessary
          if (LOGGER.isLoggable(Level.FINEST))
          {
            // dump the contents of the raw responses
            try
            {
              LOGGER.finest("PIPELINE RESPONSE: " + new String(content, "UTF-8"));

            }
            catch (UnsupportedEncodingException cannotHappen)
            {
              // this cannot happen
            }
          }

          // FREE UP OUR CONNECTION BACK INTO THE POOL -- regardless of the
          // exception, either we have a connection or we don't
          this.restoreConnection(externalMonitor);

          // now set the connecton and inputStream to null within our monitor
          this.conn = null;
          this.inputStream = null;

          // let the user know
          if (LOGGER.isLoggable(Level.FINE))
          {
            LOGGER.finer("Converting content from pipeline (" + this + ") to DOM: "
                + threadID);
          }

          // wrap the body in a byte array input stream
          ByteArrayInputStream bais = new ByteArrayInputStream(content);

          // transform the content into a DOM
          DOMResult result = new DOMResult();

          // get the transformer
          Transformer t = getTransformer();

          // transform through the stream
          t.transform(new StreamSource(bais), result);

          // let's get the document too
          response = (Document) result.getNode();

          // let the user know
          if (LOGGER.isLoggable(Level.FINER))
          {
            LOGGER.finer("Converted content from pipeline (" + this + ") to DOM: "
                + threadID);
          }

          // get the response and get the document element (check for error
          // condition first)
          Node rootNode = response.getDocumentElement();
          if (rootNode.getNodeName().equalsIgnoreCase("SYSTEM_MESSAGES"))
          {
            // get a response XML message for the error
            StringWriter msgWriter = new StringWriter();

            // get the transform and transform the message to the string writer
            // and get the string buffer XML which is the response
            t.transform(new DOMSource(response), new StreamResult(msgWriter));
            String msgXML = msgWriter.toString();

            // create the exception to log
            Exception e = new Exception(msgXML);

            LOGGER.log(Level.SEVERE, "Pipeline failed to process request. "
                + " thread=[ " + threadID + " ], response=[ " + msgXML + " ]", e);

            // throw the exception to the caller
            throw e;

          }
          else
          {
            LOGGER.fine("Returning valid pipeline response: "
                + threadID);

            // return the original response document
            return response;
          }
        }
        catch (Exception e)
        {
          // log the exception
          LOGGER.log(Level.SEVERE, "Failed read response. "
              + " thread=[ " + threadID + " ]", e);

          // close the connection and null out our values
          if (this.conn != null) this.conn.close();
          this.conn = null;
          this.inputStream = null;

          // rethrow the exception
          throw e;
        }
        finally
        {
          // FREE UP OUR CONNECTION BACK INTO THE POOL -- if we have a 
          // connection already then this is not expensive
          this.restoreConnection(externalMonitor);
        }

      }  // END SYNCHRONIZED BLOCK
    }

    /**
     * Restore useful connections to our pool.
     *
     * @param externalMonitor The external monitor to notify.
     */
    protected void restoreConnection(Object externalMonitor)
    {
      // get the current thread and its system ID
      Thread currentThread = Thread.currentThread();
      int threadID = System.identityHashCode(currentThread);

      // synchronize on our monitor
      synchronized (this.monitor)
      {
        // check if we are restored
        if (this.restored)
        {
          // already restored -- return
          return;
        }

        // free up the connection into the usable pool -- we will do this even
        // if the connection is null
        LOGGER.fine("Returning connection to pool for pipeline ("
            + Pipeline.this + "): " + threadID);

        // check if we have an external monitor -- this is necessary to
        // syncrhonize connection recovery with other pipelines
        if (externalMonitor != null)
        {
          // synchronize on the external monitor
          LOGGER.finer("Acquiring lock on external monitor: "
              + threadID);

          // we synchronize on the external monitor to allow
          synchronized (externalMonitor)
          {
            // now we have the external-monitor lock
            LOGGER.finer("Acquired lock on external monitor: "
                + threadID);

            // synchronize on the internal monitor -- I need to add to the pool
            LOGGER.finer("Acquiring lock on internal monitor: "
                + threadID);

            // synchronize on our pool's monitor
            synchronized (Pipeline.this.monitor)
            {
              // now we have the internal lock as well
              LOGGER.finer("Acquired lock on internal monitor: "
                  + threadID);

              // add the connection back to the pool
              Pipeline.this.availableConnections.add(this.conn);

              // notify any threads that are waiting
              Pipeline.this.monitor.notifyAll();
            }

            // notify the external monitor
            LOGGER.finer("Notifying external monitor: " + threadID);

            // notify the external monitor after our monitor
            externalMonitor.notifyAll();

          }  // END SYNCHRONIZED BLOCK -- EXTERNAL MONITOR

        }
        else
        {
          // synchronize on the internal monitor -- I need to add to the pool
          LOGGER.finer("Acquiring lock on internal monitor: "
              + threadID);

          // synchronize on our pool's monitor
          synchronized (Pipeline.this.monitor)
          {
            // locked things up internally
            LOGGER.finer("Acquired lock on internal monitor: "
                + threadID);

            // add the connection back to the pool
            Pipeline.this.availableConnections.add(this.conn);

            // notify any threads that are waiting
            Pipeline.this.monitor.notifyAll();

          }  // END SYNCHRONIZED BLOCK - INTERNAL MONITOR

        }  // END IF

        // let the user know
        LOGGER.fine("Returned connection to pool for pipeline ("
            + Pipeline.this + "): " + threadID);

        // make sure we set the restored
        this.restored = true;

      }  // END SYNCHRONIZED BLOCK
    }

    /**
      * Reads the HTTP headers from the specified HTTP stream by buffering
      * data from the stream and checking for the first blank line in the
      * data buffered.
      *
      * @param is The input stream from which to read.
      *
      * @return The byte array of header data.
      *
      * @throws Exception If an I/O failure occurs.
      */
    protected byte[] readHeaderBytes(InputStream is)
      throws Exception
    {
      // create an output stream for the response
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      // check if we found an empty line ending
      boolean newLine = true;
      int lastByte = -1;  // no previous byte yet
      int nextByte = is.read();
      while (nextByte >= 0)
      {
        // write the current byte into the output stream
        baos.write((byte) nextByte);

        if (nextByte == CR || nextByte == LF)
        {
          // found a cr or lf -- check the last byte
          if ((nextByte == CR && lastByte == CR) ||
              (nextByte == LF && lastByte == LF))
          {
            // found a CR,CR or LF,LF -- this ends the headers
            break;

          }
          else if (!newLine)
          {
            // first time through -- need a CR,LF
            if (nextByte == LF && lastByte == CR)
            {
              // set new line to true
              newLine = true;
            }

            // set the last byte
            lastByte = nextByte;

          }
          else
          {
            // newLine is true and we have a character
            if (nextByte == LF && lastByte == CR)
            {
              // we are at a new line and we found CR,LF so we're finished
              break;
            }

            // set the last byte
            lastByte = nextByte;
          }

        }
        else
        {
          // not at a CR or LF
          newLine = false;

          // set the last byte
          lastByte = nextByte;
        }
        nextByte = is.read();
      }

      // success if we reach this point
      return baos.toByteArray();
    }

    /**
      * Reads the response data from this receiver's HTTP stream by evaluating
      * the HTTP headers and reading the expected response content and the
      * returning it as a raw byte array.
      *
      * @return The byte array of XML response data.
      *
      * @throws Exception If an I/O failure occurs.
      */
    protected byte[] readResponse()
      throws Exception
    {
      // read the HTTP headers from the input stream
      byte[] headerBytes = this.readHeaderBytes(this.inputStream);

      // check if we have a empty response
      if (headerBytes.length == 0)
      {
        throw new IllegalStateException(
            "No HTTP headers were received from pipeline. " + " pipeline=[ "
                + Pipeline.this + " ]");
      }

      // create an input stream from the header bytes
      InputStreamReader isr = new InputStreamReader(
          new ByteArrayInputStream(headerBytes), "UTF-8");

      // wrap this in a buffered reader that reads line-by-line
      BufferedReader br = new BufferedReader(isr, 1);

      // find the Content-Length header and the response
      String line = null;
      int contentLength = -1;
      boolean chunked = false;
      boolean contentTypeFound = false;

      // read the header lines to determine response size
      line = br.readLine();
      while (line != null && line.length() != 0)
      {
        // let the user know
        LOGGER.finer("Read header line from pipeline: " + line);

        // get the content length header if it exists
        Matcher matcher = CONTENT_LENGTH_PATTERN.matcher(line);
        if (matcher.matches())
        {
          // extract the length from the content length header
          String length = matcher.replaceFirst("$1");

          // parse the content length
          contentLength = Integer.parseInt(length);

          LOGGER.finer("Found content length: " + contentLength);
        }
        else
        {
          // check if we're chunked
          matcher = CHUNKED_PATTERN.matcher(line);
          if (matcher.matches())
          {
            // we found chunking
            chunked = true;

            LOGGER.fine("Found chunked encoding: " + line);

          }
          else
          {
            // check if this is a content type header
            matcher = CONTENT_TYPE_PATTERN.matcher(line);
            if (matcher.matches())
            {
              // we found a content type
              contentTypeFound = true;

              LOGGER.fine("Found content type: " + line);
            }
          }
        }

        // read the next line
        line = br.readLine();
      }

      // make sure we have not hit EOS before content
      if (line == null && (contentTypeFound || chunked || contentLength > 0))
      {
        throw new IllegalStateException(
            "We ran out of response before hitting content. " + " chunked=[ "
                + chunked + " ], contentLength=[ " + contentLength
                + " ], pipeline=[ " + Pipeline.this + " ]");

      }

      // the response byte array
      byte[] content = null;

      // now, let's see how we read the body
      if (chunked)
      {
        // let the user know
        LOGGER.finer("Reading chunked encoded content.");

        // read each chunk as it comes in
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        line = this.readLine(this.inputStream);

        while (line != null)
        {
          // skip blank lines within the stream
          if (line.length() == 0)
          {
            // read another chunk size
            line = this.readLine(this.inputStream);
            continue;
          }

          // parse the chunk size on the line
          int chunkSize = Integer.parseInt(line, 16);

          LOGGER.finer("Read chunk size: " + chunkSize);

          // a chunk size cannot be negative
          if (chunkSize < 0)
          {
            throw new IllegalStateException(
                "Invalid chunk size received. " + " chunkSize=[ " + chunkSize
                    + " ], pipeline=[ " + Pipeline.this + " ]");
          }

          // test if we have the terminating chunk
          if (chunkSize == 0)
          {
            // read the line that follows the terminating chunk
            line = this.readLine(this.inputStream);

            LOGGER.finer("Found last chunk, and read last line: " + line);
            break;
          }

          LOGGER.finer("Reading chunk: " + chunkSize);

          // read all of the chunk into the output stream
          int totalRead = this.readInto(this.inputStream, baos, chunkSize);

          // verify that we completed
          if (totalRead != chunkSize)
          {
            throw new IllegalStateException(
                "Failed to read complete chunk. " + " totalRead=[ "
                    + totalRead + " ], chunkSize=[ " + chunkSize
                    + " ], pipeline=[ " + Pipeline.this + " ]");
          }

          // flush the stream of the chunk
          baos.flush();

          // read the next end of line first
          line = this.readLine(this.inputStream);
        }

        // get the final content as the raw byte array
        content = baos.toByteArray();

      }
      else if (contentTypeFound && contentLength >= 0)
      {
        // only read the content if we have a response
        LOGGER.finer("Reading entire content block: " + contentLength);

        // read the thing into a buffer
        content = new byte[0];
        if (contentLength > 0)
        {
          // read all of the content
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          int totalRead = this.readInto(this.inputStream, baos, contentLength);

          // verify that we completed
          if (totalRead != contentLength)
          {
            throw new IllegalStateException("Failed to read complete response. "
                + " totalRead=[ " + totalRead + " ], contentLength=[ "
                + contentLength + " ], pipeline=[ " + Pipeline.this + " ]");
          }

          // get the content as the raw byte array
          content = baos.toByteArray();
        }

      }
      else if (contentTypeFound)
      {
        // let the user know
        LOGGER.finer("Reading until end of input");

        // read until end of stream -- hopefully we don't hit this
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];

        // read until end of stream
        int readCount = this.inputStream.read(buffer);
        while (readCount >= 0)
        {
          // write the buffer into the byte array stream
          baos.write(buffer, 0, readCount);

          // read another bufferload
          readCount = this.inputStream.read(buffer);
        }

        // -- expensive but we have to make sure we disconnect here
        if (this.conn != null) this.conn.close();

        // make sure to null some stuff out in case we make a mistake below
        this.inputStream = null;
        this.conn = null;

        // flush the stream
        baos.flush();

        // return the byte array
        content = baos.toByteArray();

      }
      else
      {
        // let the user know
        LOGGER.finer("Assume we have no content.");

        // nothing to read
        content = new byte[0];
      }

      // return the response read from the body
      return content;
    }

    /**
     * Reads a byte array in its entirety or until end of stream from
     * the specified input stream.
     *
     * @param is The input stream from which to read.
     * @param buffer The buffer that determines how much to read.
     *
     * @return The number of bytes read.
     *
     * @throws IOException If an I/O failure occurs.
     */
    protected int readFully(InputStream is, byte[] buffer)
      throws IOException
    {
      // read character information
      int readCount = 0;
      int totalRead = 0;

      while (readCount >= 0 && totalRead < buffer.length)
      {
        // read the chunk
        readCount = is.read(buffer, totalRead, buffer.length - totalRead);

        // check if we read anything
        if (readCount > 0) totalRead += readCount;
      }

      // return the total number of bytes read
      return totalRead;
    }

    /**
     * Copies up to the specified number of bytes from the input stream into
     * the output stream, stopping early at end of stream.
     *
     * @param is The input stream from which to read.
     * @param baos The output stream to which the bytes are written.
     * @param length The number of bytes to read.
     *
     * @return The number of bytes read.
     *
     * @throws IOException If an I/O failure occurs.
     */
    private int readInto(InputStream is, ByteArrayOutputStream baos, int length)
      throws IOException
    {
      byte[] buffer = new byte[Math.min(length, 8192)];
      int totalRead = 0;
      while (totalRead < length)
      {
        int readCount = is.read(buffer, 0,
                                Math.min(buffer.length, length - totalRead));
        if (readCount < 0) break;
        baos.write(buffer, 0, readCount);
        totalRead += readCount;
      }
      return totalRead;
    }

    /**
      * Reads the next line of text from the specified input stream or returns
      * null to indicate end of stream.
      *
      * @param is The input stream from which to read.
      *
      * @return The next line of text read or null to indicate end of stream.
      *
      * @throws Exception If an I/O failure occurs.
      */
    protected String readLine(InputStream is)
      throws Exception
    {
      // first read the line -- we'll accumulate input until we reach the
      // next CR,LF and then convert that into a string
      ByteArrayOutputStream baos = new ByteArrayOutputStream();

      // read until end of stream or new line -- this is a very raw read
      int lastByte = -1;
      int nextByte = -1;
      nextByte = is.read();
      while (nextByte >= 0)
      {
        // write the next byte
        baos.write(nextByte);

        // if we found a new line then decide what to do
        if (lastByte == CR && nextByte == LF)
        {
          // break out
          break;
        }

        // set the last byte
        lastByte = nextByte;

        // next byte
        nextByte = is.read();
      }

      // see if we have something in the stream
      byte[] bytes = baos.toByteArray();
      if (nextByte < 0 && bytes.length == 0) return null;

      // convert bytes into something for the string
      int offset = 0;
      int length = bytes.length;
      if (lastByte == CR && nextByte == LF)
      {
        // we have a line break
        length -= 2;
      }

      // return the string
      return new String(bytes, offset, length, "UTF-8");
    }
  }
}
