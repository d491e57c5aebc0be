package com.norvono.app.console.statistics;

import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.statistics.sql.DSRCAcctDAO;
import com.norvono.core.util.CircularArrayList;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;
import java.util.Date;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * A singleton TimerTask. Once a minute it records the DSRCAcct count for the past minute and
 * redraws a 600x400 chart. It cancels itself once no ping has arrived for two minutes.
 */
public class UpdateStatisticsTask extends TimerTask
        implements EJBConstants {

    //////
    //
    // Class Constants
    //
    //////

    /**
     * The logger instance for this class.
     */
    private static Logger logger = Logger.getLogger(UpdateStatisticsTask.class.getName());

    /**
     * The semaphore used to synchronize access to the static items of this class.
     */
    private static final Object semaphore = new Object();

    /**
     * The actual task to run.
     */
    private static UpdateStatisticsTask task = null;

    //////
    //
    // Object Instance Fields
    //
    //////

    /**
     * The DAO used to access the DSRCAcct table.
     */
    private DSRCAcctDAO dsrcAcctDAO;

    /**
     * Contains the minute-based DSRC acct data.
     */
    private CircularArrayList dsrcAcctData;

    /**
     * The timer that is used to run the main code.
     */
    private static Timer timer;

    /**
     * The most recent image that was generated.
     */
    private BufferedImage image;

    /**
     * The date that represents the most recent time the task was pinged.
     */
    private Date ping;

    /**
     * Holds the thread that is calling this class.
     */
    private Thread thread;

    //////
    //
    // Construction
    //
    //////

    /**
     * Private constructor.  Use the static getInstance() method to obtain the
     * singleton.
     */
    private UpdateStatisticsTask(DataSource dataSource) {

        Graphics2D g = null;

        try {

            // 30 matches the chart layout. With x starting at 78 and stepping 18, the 30th point
            // lands at 78 + 29*18 = 600, the right edge.
            dsrcAcctData = new CircularArrayList(30);

            dsrcAcctDAO = new DSRCAcctDAO(dataSource);

            // Starting the ping clock here gives the first runs a two-minute grace period before
            // self-cancel.
            ping = new Date();

            // A blank bordered placeholder, so getImage has an image to return before the first
            // run publishes one.
            image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
            g = image.createGraphics();
            g.setBackground(Color.WHITE);
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.setColor(Color.BLACK);
            g.drawRect(0, 0, image.getWidth() - 1, image.getHeight() - 1);

            logger.fine("I Am Here");

        }
        catch (Exception e) {
            // Construction failures are only logged; getInstance still stores and schedules this
            // instance.
            logger.log(Level.SEVERE, e.getMessage(), e);
        }
        finally {
            if (g != null) {
                // The graphics context is released on every path; the image itself is kept.
                g.dispose();
            }
        }

    }

    /**
     * Gets the singleton for this class.
     */
    public static UpdateStatisticsTask getInstance(DataSource dataSource) {

        // Creation and scheduling happen under the lock, so concurrent callers share one instance
        // and one timer. The dataSource of later calls is ignored while an instance exists.
        synchronized(semaphore) {

            if (task == null) {
                logger.fine("Setting \"task\" to a new instance.");
                task = new UpdateStatisticsTask(dataSource);
                timer = new Timer();
                // The first run starts immediately, then one runs every 60000 ms (one minute).
                timer.schedule(task, 0L, 60000L);
            }

        }

        return task;

    }

    /**
     * Cancels the execution of the task.
     */
    public boolean cancel() {
        synchronized(semaphore) {
            if (task == this) {
                logger.fine("Setting \"task\" to null.");
                timer.cancel();
                // Clearing the singleton lets the next getInstance build a fresh instance and timer.
                task = null;
            }
        }
        return super.cancel();
    }

    //////
    //
    // Public Methods
    //
    //////

    /**
     * Gets the most recent image.
     */
    public BufferedImage getImage() {

        BufferedImage i = null;

        synchronized (semaphore) {
            // run publishes whole new images instead of drawing into this one, so callers never
            // receive a half-drawn chart.
            i = image;
        }

        return i;

    }

    /**
     * Indicates that the page is still being looked at.
     */
    public void ping() {
        synchronized(semaphore) {
            logger.fine("Pinging....");
            // Callers must ping at least every two minutes, or the next run cancels the task.
            ping = new Date();
        }
    }

    //////
    //
    // Overridden TimerTask Methods
    //
    //////

    /**
     * The main operation method.
     */
    public void run() {

        logger.fine("Running");

        Date now = new Date();

        Date myPing = null;

        Graphics2D gGraph = null;
        Graphics2D gImage = null;

        synchronized(semaphore) {
            // The ping is copied under the lock so the age check below uses one consistent value.
            myPing = this.ping;
        }

        //If the most recent ping time is two minutes old or more, then
        //cancel.

        if ((now.getTime() - myPing.getTime()) < 120000L) {

            try {

                // The chart is drawn into a fresh image and swapped in at the end, so readers see
                // either the previous chart or the complete new one.
                BufferedImage bufImage = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
                gImage = bufImage.createGraphics();
                gImage.setBackground(Color.WHITE);
                gImage.setColor(Color.WHITE);
                gImage.fillRect(0, 0, bufImage.getWidth(), bufImage.getHeight());
                gImage.setColor(Color.BLACK);
                gImage.drawRect(0, 0, bufImage.getWidth() - 1, bufImage.getHeight() - 1);

                //Refresh the data.
                dsrcAcctData.add(Long.valueOf(dsrcAcctDAO.getCountForPastMinute()));

                //If we have data to show, then generate, place, and show it.
                if (dsrcAcctData.size() >= 2) {

                    // A line needs at least two samples, so with fewer only the empty frame is
                    // published.
                    GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);

                    Iterator i = dsrcAcctData.iterator();
                    // The x origin 78 leaves room for the 78-pixel label strip. Each later sample
                    // sits 18 pixels to the right.
                    long current = 78;
                    long max = 0;
                    long nextValue = 0;

                    nextValue = ((Long)i.next()).longValue();
                    max  = (max > nextValue ? max : nextValue);
                    // y is the raw count here; the transform below flips and scales it.
                    path.moveTo(current, nextValue);

                    while (i.hasNext()) {
                        current += 18;
                        nextValue = ((Long)i.next()).longValue();
                        max = (max > nextValue ? max : nextValue);
                        path.lineTo(current, nextValue);
                    }

                    //Present the labels.
                    long labelMax = max + (10 - (max % 10));

                    // labelMax rounds max up to the next multiple of 10, and adds a full 10 when
                    // max already is one: 47 gives 50, 50 gives 60, 0 gives 10. The transform maps
                    // count y to 390 - y*390/labelMax: labelMax 50 and count 25 give pixel 195.
                    if (labelMax > 0) {
                        path.transform(new AffineTransform(1.0, 0.0, 0.0, (double)-390 / (double)labelMax,
                                0.0, (double)390));
                    }
                    else {
                        path.transform(new AffineTransform(1.0f, 0.0f,
                            0.0f, -1.0f, 0.0f, 390.0f));
                    }


                    // The strip is 78 pixels wide, the same as the x origin, so labels sit left of
                    // the first point.
                    BufferedImage bufGraph = new BufferedImage(78, 400, BufferedImage.TYPE_INT_RGB);
                    gGraph = bufGraph.createGraphics();
                    gGraph.setBackground(Color.WHITE);
                    gGraph.setColor(Color.WHITE);
                    gGraph.fillRect(0, 0, bufGraph.getWidth() - 1, bufGraph.getHeight() - 1);
                    gGraph.setColor(Color.BLACK);
                    gGraph.drawRect(0, 0, bufGraph.getWidth() - 1, bufGraph.getHeight() - 1);

                    // There are eleven labels from labelMax down to 0 in steps of labelMax/10,
                    // spaced 37 pixels from baseline 20. The last label lands at 20 + 10*37 = 390,
                    // the zero line of the transform.
                    long labelPoint = 20;
                    long labelValue = labelMax;
                    long decrement = labelValue / 10;

                    for (int im = 0; im < 11; im++) {

                        gGraph.drawString(String.valueOf(labelValue), 5.0f, labelPoint);
                        labelPoint += 37;
                        labelValue -= decrement;

                    }

                    gImage.drawImage(bufGraph, 0, 0, null);
                    // The strip has been copied into the chart, so its pixel data can be released.
                    bufGraph.flush();

                    gImage.setColor(Color.BLUE);
                    gImage.setStroke(new BasicStroke(2.0f));
                    gImage.draw(path);

                }

                //Place the new image.
                logger.fine("Image Completed");

                synchronized(semaphore) {
                    // The swap happens under the same lock getImage reads with.
                    image = bufImage;
                }

            }
            catch (Exception e) {
                // A failed run is logged and the timer keeps running. The previous image stays
                // published for that minute.
                logger.log(Level.SEVERE, e.getMessage(), e);
            }
            finally {
                if (gImage != null) {
                    // Both graphics contexts are released on every path, including failures.
                    gImage.dispose();
                }
                if (gGraph != null) {
                    gGraph.dispose();
                }

            }


        } //End of the ping check.
        else {
            // After 120000 ms (two minutes) or more without a ping, the timer is stopped and the
            // singleton cleared.
            cancel();
        }


    }

}
