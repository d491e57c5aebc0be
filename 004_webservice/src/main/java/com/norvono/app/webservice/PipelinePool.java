package com.norvono.app.webservice;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;

/**
 * Represents a pool/group of Pipeline objects which can be used to process
 * requests.
 */
public class PipelinePool {
  /**
   * Each wait on the monitor is capped at 5 seconds, so a waiting thread rechecks the deadline
   * even if no release ever notifies it.
   */
  private static final long BUSY_WAIT_TIME = 5000;
  /**
   * Total time a thread may wait for a pipeline, 120000 ms (two minutes), before a
   * ConnectException is thrown.
   */
  private static final long MAX_WAIT_TIME = 120000;
  /* Standard logging mechanism. */
  private static final Logger LOGGER = Logger.getLogger(PipelinePool.class
    .getName());

  /*
   * The actual pool of pipelines available to process the requests. The
   * pipelines are used to dole out requests in a round-robin fashion for
   * implicit load balancing.
   */
  private List<Pipeline> pipelines;
  /* Some misc. counts which are easily accessed. */
  private int pipelineCount;
  /* Represents threads waiting to acquire a pooled pipeline. */
  private List waitQueue;
  /* Monitor to synchronize on while accessing shared data structures. */
  private final Object monitor;
  /* Thread-local store of local identity hash map. */
  private ThreadLocal acquiredPipelines;

  /**
   * Creates the pool from the specified list of pipeline URLs.
   */
  public PipelinePool(List pipelineURLs) {
    /* Validate parameter. */
    if (pipelineURLs == null)
      throw new NullPointerException(
        "The specified list of pipeline URLs cannot be null.");
    else if (pipelineURLs.size() == 0)
      throw new IllegalArgumentException(
        "The specified list of pipeline URLs cannot be empty.");
    
    // This sum of all concurrencies is only used in the log message below.
    int threadCount = 0;
    for(Iterator iter = pipelineURLs.iterator(); iter.hasNext();) {
      PipelineURL pipeURL = (PipelineURL)iter.next();
      threadCount += pipeURL.getConcurrency();
    }
    
    pipelines = new LinkedList<Pipeline>();
    pipelineCount = 0;

    /* Instantiate per-pipeline threads. */
    LOGGER.fine(new StringBuffer().append(
      "Creating pipeline pool with ").append(pipelineURLs.size()).append(
      " pipelines and ").append(threadCount).append(
      " total pipeline ").append("threads.").toString());
    for(Iterator iter = pipelineURLs.iterator();iter.hasNext();) {
      PipelineURL pipeURL = (PipelineURL)iter.next();

      LOGGER.fine(new StringBuffer().append("Creating pipeline for URL: ")
        .append(pipeURL).toString());

      /* Create pipeline. */
      Pipeline pipeline = new Pipeline(pipeURL);
      
      LOGGER.fine(new StringBuffer().append("Created pipeline for URL: ")
          .append(pipeline.toStateString()).toString());
      
      int concurrency = pipeURL.getConcurrency();

      /* Increment available pipeline count. */
      pipelineCount++;

      /* Create a number of handles to the pipeline. */
      for(int index=0;index < concurrency;index++) {
        // The same Pipeline object is added once per unit of concurrency. A URL with concurrency 3
        // gives three handles, so the list size counts handles while pipelineCount counts distinct
        // pipelines.
        pipelines.add(pipeline);
      }
    }

    /*
     * Shuffle the list of pipeline handles so the handles of each pipeline
     * are spread throughout the pool.
     */
    Collections.shuffle(pipelines);

    /* Create wait queue to regulate thread access to the pool. */
    waitQueue = new LinkedList<Object>();

    // Per-thread record of the pipelines this thread has already taken during the current request.
    // Identity keys treat each Pipeline object as distinct, whatever its equals does.
    acquiredPipelines = new ThreadLocal<IdentityHashMap<Pipeline, Object>>();

    /* Create monitor. */
    monitor = new Object();
  }

  /**
   * Invoked before the processing starts.
   */
  protected void preProcess() {
    IdentityHashMap ihm = (IdentityHashMap)acquiredPipelines.get();

    if(ihm == null) {
      ihm = new IdentityHashMap<Pipeline, Object>();
      acquiredPipelines.set(ihm);
    } else {
      // Each request starts with no pipelines tried, even if the map was left filled by an earlier
      // request on this thread.
      ihm.clear();
    }
  }

  /**
   * Releases the specified pipeline (i.e. returns it to the pool of
   * pipelines).
   * 
   * @param pipeline the pipeline to release.
   */
  protected void releasePipeline(Pipeline pipeline) {
    /* Protect against null pipeline. */
    if(pipeline == null)
      return;

    /* Add pipeline back to pool and signal other waiting threads. */
    synchronized(monitor) {
      // Every waiter is woken, but only the thread at the head of the wait queue may take the
      // returned handle.
      pipelines.add(pipeline);
      monitor.notifyAll();
    }
  }

  /**
   * Acquires a pipeline for use in processing requests.
   * 
   * @return the pipeline for use in processing, or null if this thread has
   *           already acquired every configured pipeline.
   * @throws java.io.IOException if the server is not up or the pipeline cannot
   *           be acquired.
   * @throws java.net.ConnectException if no pipeline became available within
   *           the allotted time.
   * @throws java.lang.Exception if the pipeline cannot be acquired for other
   *           reasons.
   */
  protected Pipeline acquirePipeline() throws IOException, ConnectException
    , Exception {
    /* Get this thread's acquired pools. */
    IdentityHashMap ihm = (IdentityHashMap)acquiredPipelines.get();

    long start = System.currentTimeMillis();
    long now = start;
    final long end = start + MAX_WAIT_TIME;
    final Thread currentThread = Thread.currentThread();
    final int threadID = System.identityHashCode(currentThread);
    boolean enqueued = false;
    /*
     * If the thread has already acquired all available pipelines (possibly not
     * very likely) then we'll return null, indicating to the calling thread
     * that they should stop asking for pipelines.
     */
    if(ihm.size() >= pipelineCount) {
      // This thread has already tried every distinct pipeline, so waiting could never succeed.
      // With 2 pipelines and both in the map, the caller gets null.
      return null;
    }

    synchronized(monitor) {
      try {
        /* Enqueue/schedule thread. */
        waitQueue.add(currentThread);
        // Tracks whether the finally block still has to remove this thread from the queue. The
        // success path clears it after removing the thread itself.
        enqueued = true;

        /* Wait until there is a pipeline to use or the time elapses. */
        while(now < end) {
          /*
           * Get the thread that is at the head of the wait queue. If it's this
           * thread, then have this thread try to acquire a pipeline.
           */
          if(waitQueue.get(0) == currentThread) {
            // The queue is FIFO: threads behind the head keep waiting even if a free handle
            // exists.
            LOGGER.fine(new StringBuffer().append(
              "Thread obtained priority: ").append(threadID).toString());
            Pipeline pipeline = null;

            /* Look for available pipeline that has not already been used. */
            for(Iterator iter = pipelines.iterator();iter.hasNext();) {
              // Handles of pipelines this thread already tried are skipped. Only the first untried
              // handle is removed, and the other handles of that pipeline stay in the pool.
              pipeline = (Pipeline)iter.next();

              /* Found one, remove from pool. */
              if(!ihm.containsKey(pipeline)) {
                iter.remove();
                break;
              }
              /* null pipeline indicates no pipelines available. */
              pipeline = null;
            }

            // If no untried handle is free, this thread stays at the head and waits, holding back
            // every thread queued behind it.
            if(pipeline != null) {
              /*
               * Remove thread from wait queue (it was already checked to be the
               * head of the queue).
               */
              waitQueue.remove(0);
              enqueued = false;

              /* Register pipeline as having been acquired. */
              ihm.put(pipeline, null);

              /* Return pipeline. */
              return pipeline;
            }
          }

          /*
           * There isn't a pipeline on the top of the wait queue or the top of
           * the wait queue is not the current thread. Wait for a little while
           * and then try again.
           */
          try {
            LOGGER.fine(new StringBuffer().append(
            "Thread waiting (").append(end-now).append(
            ") for priority: ").append(threadID).toString());
            // wait releases the monitor so releasePipeline can run. An interrupt ends the wait
            // and the acquisition, keeping the thread's interrupt status set.
            monitor.wait(BUSY_WAIT_TIME);
          } catch(InterruptedException ie) {
            currentThread.interrupt();
            throw new InterruptedIOException(
              "Interrupted while waiting for a pipeline.");
          }

          /* Update current time for waiting logic. */
          now = System.currentTimeMillis();
        }

        LOGGER.severe(new StringBuffer().append(
          "No pipelines were available to handle the incoming request " +
          "within the alotted time.  pipelineCount=[ ")
          .append(pipelines.size())
          .append(" ], threadID=[ ").append(threadID).append(
          " ]").toString());
        
        // This always throws, so the loop's timeout never falls through to the end of the method.
        throwConnectException();
      } finally {
        // Runs on timeout or on any exception, so a departing thread never stays at the head and
        // blocks the queue.
        if(enqueued) {
          waitQueue.remove(currentThread);
          enqueued = false;
        }
      }
    }

    /*
     * We should actually never get here. A pipeline should have returned out of
     * the method normally or the ConnectException was thrown. If we did get
     * here, something unexpected occurred.
     */
    throw new IllegalStateException(new StringBuffer().append(
      "Reached unexpected state while acquiring pipeline.  This line ").append(
      "should be unreachable.  acquiredCount=[ ").append(ihm.size()).append(
      " ], pipelineCount=[ ").append(pipelineCount).append(
      " ], acquiredPipelines=[ ").append(ihm.keySet()).append(
      " ]").toString());
  }

  /**
   * Performs post-processing tasks necessary for returning the pipeline
   * threads to the pool.
   */
  protected void postProcess() {
    IdentityHashMap ihm = (IdentityHashMap)acquiredPipelines.get();

    if(ihm == null) {
      ihm = new IdentityHashMap<Pipeline, Object>();
      acquiredPipelines.set(ihm);
    } else {
      synchronized(monitor) {
        // Taken under the monitor, the same lock acquirePipeline holds while reading this map.
        ihm.clear();
      }
    }
  }

  /**
   * Processes the specified request.
   * 
   * @param request the request to process.
   * @return the response.
   * @throws java.io.IOException if the server is not up or the pipeline cannot
   *           be acquired.
   * @throws java.net.ConnectException if none of the configured pipelines would
   *           accept the connection.
   * @throws java.lang.Exception if the pipeline cannot be acquired for other
   *           reasons or the response from the server cannot be parsed.
   */
  public Document process(Document request) throws IOException,
    ConnectException, Exception {
    final Thread currentThread = Thread.currentThread();
    final int threadID = System.identityHashCode(currentThread);
    Pipeline pipeline = null;
    Pipeline.Receiver receiver = null;

    /* Perform pre-processing tasks. */
    preProcess();

    try {
      Document response = null;
      // Retries with another pipeline until one accepts the send. Each failed pipeline stays in
      // this thread's map, so it is not offered again. On the first pass pipeline is null and the
      // release is a no-op.
      while(receiver == null) {
        /* Release previously acquired pipeline. */
        releasePipeline(pipeline);
        pipeline = null;
        pipeline = acquirePipeline();
        
        /* 
         * Fatal:  we don't have a pipeline and none were left to try.
         */
        if(pipeline == null) {
          LOGGER.severe(new StringBuffer().append(
            "Apparently every configured pipeline was unable to handle the " +
            "incoming request.  pipelineCount=[ ")
            .append(pipelineCount)
            .append(" ], pipelineThreadCount=[ ").append(pipelines.size())
            .append(" ], threadID=[ ").append(threadID).append(
            " ]").toString());
          // This always throws, so a null pipeline never reaches send.
          throwConnectException();
        }

        /* Attempt to send the request using the pipeline. */
        receiver = pipeline.send(request);
        
        /*
         * We failed to send, try again with a different pipeline, if any are
         * left.
         */
        if(receiver == null)
          LOGGER.warning(new StringBuffer().append(
          "Failed to acquire pipeline (").append(pipeline).append("): ")
          .append(threadID).toString());
        else if(LOGGER.isLoggable(Level.FINE)) {
          LOGGER.fine(new StringBuffer().append(
          "Acquired pipeline (").append(pipeline).append("): ").append(
          threadID).toString());
        }
      }

      LOGGER.fine(new StringBuffer().append(
      "Receiving response from pipeline (").append(receiver).append(
      "): ").append(threadID).toString());

      // The handle stays checked out while the response is awaited. It goes back to the pool only
      // in the finally block.
      response = receiver.receive();

      LOGGER.fine(new StringBuffer().append(
      "Received response from pipeline (").append(receiver).append(
      "): ").append(threadID).toString());
      
      return response;
    } finally {
      /* Return the pipeline to the pool. */
      releasePipeline(pipeline);
      
      /* Perform pipeline-independent post-processing. */
      postProcess();
    }
  }

  /**
   * Utility method to throw a ConnectException containing the string
   * representation of the state of all pipelines.
   * 
   * @throws java.net.ConnectException
   */
  private void throwConnectException() throws ConnectException {
    /* Build connection exception string. */
    StringBuffer sb = new StringBuffer();

    // Lists only the handles currently in the pool, one entry per free handle. Handles held by
    // other threads are absent.
    sb.append("<SYSTEM_MESSAGES>");
    synchronized(monitor) {
    for(Iterator iter = pipelines.iterator();iter.hasNext();) {
      Pipeline pipeline = (Pipeline)iter.next();

      sb.append("<SYSTEM_MESSAGE type=\"ERROR\">");
      sb.append("<ID>").append("CWUAL0001E").append("</ID>");
      sb.append("<PARAM>");
      sb.append("<PARAM_TYPE>").append("Text").append("</PARAM_TYPE>");
      sb.append("<PARAM_VALUE>");
      sb.append(pipeline.toStateString());
      sb.append("</PARAM_VALUE>");
      sb.append("</PARAM>");
      sb.append("</SYSTEM_MESSAGE>");
    }
    }
    sb.append("</SYSTEM_MESSAGES>");

    /* Throw acceptable exception. */
    throw new ConnectException(sb.toString());
  }
}
