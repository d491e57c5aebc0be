package com.norvono.app.webservice;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;

/**
 * Spreads requests over a fixed list of pipelines in round-robin order. A pipeline is acquired
 * under one monitor, and threads that cannot get one line up in a FIFO wait queue. The response is
 * read after the lock is released.
 */
public class PipelinePool {

   // ~ Class Variables .............................................................................

   // The system logger for this class.
   private static final Logger LOGGER = Logger.getLogger(PipelinePool.class.getName());

    // Wait-period (in milliseconds) for a busy thread.
    private static final long BUSY_WAIT_TIME = 5000;

   // Maximum time (in milliseconds) to wait, total, for an available pipeline.
   private static final long MAX_WAIT_TIME = 120000;

   // Maximum number of times to scan the list of pipelines before giving up.
   private static final int MAX_PASSES = 50;

   // ~ Instance Variables ..........................................................................

   // The list of pipeline descriptors.
   private List pipelines;

   // The last pipeline used.
   private int pipelineIndex;

   // The active queue of waiting threads.
   private List waitQueue;

   // The monitor object shared by the worker threads.
   private final Object monitor;

   // ~ Constructors ................................................................................

   public PipelinePool(List pipelineURLs) {
      // Every element must be a PipelineURL; anything else fails with ClassCastException while the
      // pipelines are built.
      if (pipelineURLs == null)
         throw new NullPointerException("The specified list of pipeline URLs cannot be null.");
      if (pipelineURLs.size() == 0)
         throw new IllegalArgumentException("The specified list of pipeline URLs cannot be empty.");

      // Allocate the list of pipelines.
      pipelines = new ArrayList(pipelineURLs.size());

      LOGGER.fine(new StringBuffer()
            .append("Creating pipeline pool with ")
            .append(pipelineURLs.size())
            .append(" pipelines.")
            .toString()
         );

      // Create a pipeline for each URL.
      Iterator iter = pipelineURLs.iterator();
      while (iter.hasNext()) {
         PipelineURL pipeURL = (PipelineURL) iter.next();

         LOGGER.fine(new StringBuffer()
            .append("Creating pipeline for URL: ")
            .append(pipeURL)
            .toString()
         );

         // Construct pipeline objec twithdefault argumetns.
         Pipeline pipeline = new Pipeline(pipeURL);

         LOGGER.fine(new StringBuffer()
            .append("Created pipeline for URL: ")
            .append(pipeline.toStateString())
            .toString()
         );

         pipelines.add(pipeline);
      }//endfor

      // Initialize the last-pipeline position.
      pipelineIndex = 0;
      
      // Create the wait queue and the monitor object.
      waitQueue = new LinkedList();
      // The same monitor guards waitQueue and pipelineIndex, and process() hands it to each
      // Receiver.
      monitor = new Object();
   }//end PipelinePool()
    
   // ~ Public Operations ...........................................................................

   public Document process(Document request) throws IOException,ConnectException, Exception {
      // Identify this worker thread.
      Thread currentThread = Thread.currentThread();
      // Used only to tag log lines, and identity hash codes can collide between threads.
      int threadID = System.identityHashCode(currentThread);
      // Prepare to share the pipeline pool.
      Pipeline.Receiver receiver = null;
      Document response = null;
      boolean enqueued = false;
      // wait() inside this block releases the monitor, so other threads can dequeue and notify
      // while this one sleeps.
      synchronized (monitor) {
         // Acquire the current time.
         long start = System.currentTimeMillis();
         long now = start;
         // Identify the latest time to wait until timing out.
         long end   = start + MAX_WAIT_TIME;
         LOGGER.fine(new StringBuffer()
            .append("SENDING REQUEST: ")
            .append("thread=[ ")
            .append(threadID)
            .append(" ], ")
            .append("startTime=[ ")
            .append(start)
            .append(" ], ")
            .append("timeoutAt=[ ")
            .append(end)
            .append(" ]")
            .toString()
         );
         try {

            // Check to see if there are other threads that are waiting.
            if (waitQueue.size() > 0) {
               // Enqueue this thread so it may be notified when a pipleine is free (IT IS NOT HEAD OF LINE BY DEFAULT).
               waitQueue.add(currentThread);
               // A newcomer joins the tail when others are already waiting, so queued threads keep
               // their arrival order ahead of it. With an empty queue it goes straight to the
               // pipeline passes.
               enqueued = true;

               LOGGER.fine(new StringBuffer()
                  .append("Enqueued thread on wait queue (")
                  .append(waitQueue.size())
                  .append(") : ")
                  .append(threadID)
                  .toString()
               );
            } else {
               LOGGER.fine(new StringBuffer()
                  .append("No threads on wait queue: ")
                  .append(threadID)
                  .toString()
               );
            }//endif

            // Check to see if the active thread is at the head of the list.
            while ((waitQueue.size() > 0) && (now < end)) {
               LOGGER.fine(new StringBuffer()
                  .append("Thread waiting (")
                  .append(end - now)
                  .append(") for priority: ")
                  .append(threadID)
                  .toString()
               );
               // Wakes on notifyAll or after 5 s, and either way the head is rechecked and the
               // clock refreshed. An interrupt is passed on to the caller, and the finally block
               // dequeues the thread.
               try {
                  monitor.wait(BUSY_WAIT_TIME);
               } catch (InterruptedException ie) {
                  // NOTE: abandon the wait and let the caller see the cancellation.
                  throw ie;
               }//endtry
               // Check if this thread is now at the front of the line.
               if (waitQueue.get(0) == currentThread) {
                  LOGGER.fine(new StringBuffer()
                     .append("Thread obtained priority: ")
                     .append(threadID)
                     .toString()
                     );
                  break;
               }//endif

               // Acquire the current time before checking exit condition.
               now = System.currentTimeMillis();
            }//endwhile

            // Check for failure to obtain priority (if not already on head of line).
            if ((enqueued) && (waitQueue.get(0) != currentThread) && (now >= end)) {
               // FAILED.... none are available within 2 minutes.
               LOGGER.severe(new StringBuffer()
                  .append("No pipelines were available to handle the incoming request within the alotted time.")
                  .append("  pipelineCount=[ ")
                  .append(pipelines.size())
                  .append(" ], threadID=[ ")
                  .append(threadID)
                  .append(" ]")
                  .toString()
               );
               // Blow up because there are no pipelines available.
               throwConnectException();
            }//endif

            // Make several passes through the pipeline pool trying to find an available pipeline.
            for (int pass = 0; (pass < MAX_PASSES) && (receiver == null); pass++) {
               // A failed pass waits up to 5 s, so 50 passes outlast the 120 s deadline unless
               // notifications cut the waits short. Whichever limit is hit first ends the loop.
               LOGGER.fine(new StringBuffer()
                  .append("Making pass (")
                  .append(pass)
                  .append(") to acquire pipeline: ")
                  .append(threadID)
                  .toString()
                  );
               // One pass tries every pipeline once, starting at the saved index. With 3 pipelines
               // and pipelineIndex 2, attempt runs 2, 3, 4, which selects pipelines 2, 0, 1.
               int pipelineCount = pipelines.size();
               int max = pipelineCount + pipelineIndex;

               // Make at most 1 go-around to see if we can find a pipeline not already in use.
               int attempt = pipelineIndex;
               // attempt is incremented once more after a successful send, so the saved index
               // points at the following pipeline and the next request starts there. A null
               // receiver counts as that pipeline being unavailable.
               for ( ; (attempt < max) && (receiver == null); attempt++) {
                  // Translate 'attempt' to pipeline-index value.
                  pipelineIndex = attempt % pipelineCount;
                  LOGGER.fine(new StringBuffer()
                     .append("Trying pipeline (")
                     .append(pipelineIndex)
                     .append("): ")
                     .append(threadID)
                     .toString()
                  );

                  // Acquire the next pipeline to try.
                  Pipeline pipeline = (Pipeline) pipelines.get(pipelineIndex);

                  // Attempt to send the request on this pipeline.
                  receiver = pipeline.send(request);

                  if (LOGGER.isLoggable(Level.FINE)) {
                     if (receiver != null) {
                        LOGGER.fine(new StringBuffer()
                           .append("Acquired pipeline (")
                           .append(pipelineIndex)
                           .append(" / ")
                           .append(pipeline)
                           .append("): ")
                           .append(threadID)
                           .toString()
                        );
                     } else {
                        LOGGER.fine(new StringBuffer()
                           .append("Failed to acquire pipeline (")
                           .append(pipelineIndex)
                           .append(" / ")
                           .append(pipeline)
                           .append("): ")
                           .append(threadID)
                           .toString()
                           );
                     }//endif
                  }//endif
               }//endfor

               // Increment the position of the last pipeline used.
               pipelineIndex = attempt % pipelineCount;
               LOGGER.finer(new StringBuffer()
                  .append("Set pipeline index (")
                  .append(pipelineIndex)
                  .append(") for next attempt: ")
                  .append(threadID)
                  .toString()
                  );

               // Check for a pipeline having been acquired.
               if (receiver == null) {
                  // Aquire current time, in case not relevant after above waiting interation from above.
                  now = System.currentTimeMillis();

                  // Check for failure to acquire a pipeline to use.
                  if (now >= end) {
                     // FAILED.... none are available within 2 minutes.
                     LOGGER.severe(new StringBuffer()
                        .append("No pipelines were available to handle the incoming request within the alotted time.")
                        .append("  pipelineCount=[ ")
                        .append(pipelines.size())
                        .append(" ], thread=[ ")
                        .append(threadID)
                        .append(" ]")
                        .toString()
                     );
                     // Blow up because there are no pipelines available.
                     throwConnectException();
                  }//endif

                  // Logged on every failed pass, so at most once per wait period per thread.
                  LOGGER.warning(new StringBuffer()
                      .append("Apparently all pipelines are busy.... waiting to retry: ")
                      .append(threadID)
                      .toString()
                  );

                  // Attempt to enqueue this thread, if not enqueud from before above.
                  try {
                     // Enqueue this thread if not already queued from above.
                     if (!enqueued) {
                        LOGGER.fine(new StringBuffer()
                           .append("Enqueued thread on wait queue (")
                           .append(waitQueue.size())
                           .append(") after failed ")
                           .append("acquisition: ")
                           .append(threadID)
                           .toString()
                        );
                        // A thread that started without queuing joins the queue only after a full
                        // failed pass.
                        waitQueue.add(currentThread);
                        enqueued = true;
                     }//endif
                     // Wait for busy period before allowing this thread to continue trying.
                     monitor.wait(BUSY_WAIT_TIME);
                  } catch (InterruptedException ie) {
                     // Stop retrying and let the caller see the cancellation.
                     throw ie;
                  };//endtry
               }//endif
            }//endfor

         } finally {
            // Dequeue this thread if it was (it IS head at this point).
            if (enqueued) {
               // Check to see if the active thread is at the head of the list.
               Thread firstThread = (Thread) waitQueue.get(0);
               // The finally block also runs when throwConnectException throws, so a timed-out
               // thread always leaves the queue. Removal is by identity, so the thread is removed
               // even when it is not at the head; that case is only logged.
               if (firstThread != currentThread) {
                  LOGGER.severe(new StringBuffer()
                     .append("Active web service thread was not the first on the wait queue.")
                     .append(" threadID=[ ")
                     .append(threadID)
                     .append(" ]")
                     .toString()
                  );
               }//endif
               // Remove the active thread from the queue.
               waitQueue.remove(currentThread);
               // Notifying all waiters lets queued threads wake early and check whether they are
               // now at the head.
               enqueued = false;
               LOGGER.fine(new StringBuffer()
                  .append("Dequeued thread from wait queue ( ")
                  .append(waitQueue.size())
                  .append("): ")
                  .append(threadID)
                  .toString()
               );
               // NOTE: Wake up any threads waiting on this pool freed up.
               monitor.notifyAll();
            }//endif
         }//end try
      }//end synchronized

      // Blow up because there are no pipelines available.
      if (receiver == null) {
         // Reached only when every pass ran out before the deadline.
         LOGGER.severe(new StringBuffer()
            .append("No pipelines were available to handle the incoming request within the alotted number of retries.")
            .append("  thread=[ ")
            .append(threadID)
            .append(" ], pipelineCount=[ ")
            .append(pipelines.size())
            .append(" ]")
            .toString()
         );
         // Blow up because there are no pipelines available.
         throwConnectException();
      }//endif

      // The response is read after leaving the synchronized block, so other threads can acquire
      // pipelines while this one waits for its response.
      LOGGER.fine(new StringBuffer()
         .append("Receiving response from pipeline (")
         .append(receiver)
         .append("): ")
         .append(threadID)
         .toString()
         );

      // Perform the long blocking read to obtain the response without hoggin the pipeline.
      response = receiver.receive(monitor);

      LOGGER.fine(new StringBuffer()
         .append("Received response from pipeline (")
         .append(receiver)
         .append("): ")
         .append(threadID)
         .toString()
         );

      return response;
   }//end process()

   // ~ Internal Operations .........................................................................

   private void throwConnectException() throws ConnectException {
      // Construct connect message for all pipelines.
      StringBuffer sb = new StringBuffer();
      // Always throws. The message holds one SYSTEM_MESSAGE element per pipeline carrying its
      // state string, so its size grows with the pool.
      sb.append("<SYSTEM_MESSAGES>");
      Iterator iter = pipelines.iterator();
      while (iter.hasNext()) {
         Pipeline pipeline = (Pipeline) iter.next();
         sb.append("<SYSTEM_MESSAGE type=\"ERROR\">");
            sb.append("<ID>CWUAL0001E</ID>");
            sb.append("<PARAM>");
               sb.append("<PARAM_TYPE>Text</PARAM_TYPE>");
               sb.append("<PARAM_VALUE>");
               sb.append(pipeline.toStateString());
               sb.append("</PARAM_VALUE>");
            sb.append("</PARAM>");
         sb.append("</SYSTEM_MESSAGE>");
      }//endwhile
      sb.append("</SYSTEM_MESSAGES>");
      throw new ConnectException(sb.toString());
   }//end throwConnectException()

}//end class PipelinePool
