package com.norvono.app.console.nodelog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Provides browsing capability for a set of node logs.
 * This object is designed primarily for the HTML format presentation pages
 * of the console; however it is also useful during any batch processing
 * operations on node log sets.  Batches typically consist of an entire
 * set of logs, whereas pages normally consist of a subset of the batch.
 */

public class NodeLogPager {

    /**
     * the index of the current page
     */
    private int pageIndex;

    /**
     * the index of the current record in the full set of logs
     */
    private int recordIndex;

    /**
     * the number of records to show for a given page
     */
    private int recordsPerPage;

    /**
     * the total number of pages in this set
     */
    private int pageCount;

    /**
     * the starting date for the data set
     */
    private String startDate;

    /**
     * the ending date for the data set
     */
    private String endDate;

    /**
     * the node
     */
    private String node;

    /**
     * the full set of logs for this pager
     */
    private List nodeLogs;

    /**
     * convenience index mapping keys to list positions
     */
    private Map keyToIndexMap;


    /**
     * Creates a new instance of NodeLogPager with the specified
     * recordsPerPage.
     *
     * @param recordsPerPageText the number of records to show on a page,
     * specified in string form to sync up with presentation settings.
     * @param startDate the starting date for this pager's data set set,
     * specified as a string for convenience purposes only.
     * @param endDate the ending date for this pager's data set, specified
     ** as a string for convenience purposes only.
     * @param nodeLogs the set for this node.
     */
    public NodeLogPager(String recordsPerPageText,
            String startDate,
            String endDate,
            String node,
            List nodeLogs)
    throws IllegalArgumentException {
      // Only null or empty text is rejected here. Non-numeric text fails later with
      // NumberFormatException.
      if ((recordsPerPageText == null) || (recordsPerPageText.equals(""))) {
         throw new IllegalArgumentException(
            "The specified number of records per page must be a positive "
            + "number.  recordsPerPage=[ " + recordsPerPageText + " ]");
      }

      // initialize page count
      double pages =
         Math.ceil(nodeLogs.size() / Double.parseDouble(recordsPerPageText));

      // initialize properties
      this.pageIndex = 0;
      this.recordIndex = 0;
      // The text is parsed twice. "10.5" passes the double parse used for the page count but
      // throws here.
      this.recordsPerPage = Integer.parseInt(recordsPerPageText);
      this.startDate = startDate;
      this.endDate = endDate;
      this.node = node;
      this.nodeLogs = nodeLogs;
      // For example, 25 logs at 10 per page gives ceil(2.5) = 3 pages, and an empty list gives 0.
      this.pageCount = new Double(pages).intValue();

      this.keyToIndexMap = new HashMap();

      // index each log key by its position in the list
      ListIterator it = nodeLogs.listIterator();
      while (it.hasNext()) {
         // nextIndex is read before next(), so the index belongs to the element about to be
         // returned. A repeated log ID keeps the last position.
         Integer index = new Integer(it.nextIndex());
         NodeLogData log = (NodeLogData)it.next();
         NodeLogKey key = new NodeLogKey(log.getID());
         keyToIndexMap.put(key, index);
      }
    }//end constructor

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getRecordIndex() {
        return this.recordIndex;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public int getRecordsPerPage() {
        return this.recordsPerPage;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public String getEndDate() {
        return this.endDate;
    }

    public String getNode() {
        return this.node;
    }

    //-------------------------------------------------------------
    //--
    //---

    /**
     * Determines if there is a page before the current page.
     *
     * @return true if there is a previous page, false otherwise.
     */
    public boolean hasPreviousPage() {
        return pageIndex > 0;
    }//end hasPreviousPage()

    /**
     * Determines if there is a page after the current page.
     *
     * @return true if there is a next page, false otherwise.
     */
    public boolean hasNextPage() {
        // With pageCount 0 this is false (0 < -1).
        return pageIndex < pageCount - 1;
    }//end hasNextPage()

    /**
     * Determines if there is a record before the current record.
     *
     * @return true if there is a previous record, false otherwise.
     */
    public boolean hasPreviousRecord() {
        return recordIndex > 0;
    }//end hasPreviousRecord()

    /**
     * Determines if there is a record after the current record.
     *
     * @return true if there is a next record, false otherwise.
     */
    public boolean hasNextRecord() {
        // With an empty list this is false (0 < -1).
        return recordIndex < nodeLogs.size() - 1;
    }//end hasNextRecord()

    /**
     * Get the log subset of the batch corresponding to the page with
     * the specified page offset.
     * @param pageOffset is the offset from the current page to return.
     * A zero pageOffset returns the current page, a negative pageOffset
     * an earlier page and a positive pageOffset a later page.  The
     * resulting page index is kept within the range of available pages
     * and becomes the new current page.
     *
     */
    public List getPage(int pageOffset) {
        // In the single-page case the backing list itself is returned, and pageIndex is left
        // unchanged. Other pages are copies.
        List nodes = new ArrayList();

        // With no logs, an empty list is returned and pageIndex does not move.
        if (pageCount == 0) {
            return nodes;
        }
        else if (pageCount == 1) {
            // catch the easy case
            nodes = this.nodeLogs;
        }
        else {


            // The offset is applied and then clamped to 0..pageCount-1. From page 1 of 3, an
            // offset of +5 gives 6, which is clamped to 2.
            pageIndex += pageOffset;
            // scrolled too far
            if (pageIndex >= pageCount) {
                pageIndex = pageCount - 1;
            }
            // scrolled too far
            if (pageIndex < 0) {
                pageIndex = 0;
            }

            // copy the records of the current page
            int start = pageIndex * recordsPerPage;
            int stop = start + recordsPerPage;
            // The last page may be short, so it runs to the list end. With 25 logs at 10 per page,
            // page 2 covers 20..24.
            if (pageIndex == pageCount - 1) {
                stop = nodeLogs.size();
            }
            nodes.addAll(nodeLogs.subList(start, stop));
        }

        return nodes;
    }//end getPage()

    /**
     * Retrieves the specified record and sets the current record index
     * and page index to match the found record.
     *
     * @return the retrieved record, or null if no record exists with the
     * specified key.
     *
     * @param key the key of the record to retrieve.
     */
    public NodeLogData getRecord(NodeLogKey key) {
        // validate param
        if (!keyToIndexMap.containsKey(key)) {
            return null;
        }

        recordIndex = ((Integer)keyToIndexMap.get(key)).intValue();
        // Moving to a record also moves the page. Record 23 at 10 per page puts page 2 current.
        pageIndex = recordIndex / recordsPerPage;
        return (NodeLogData)nodeLogs.get(recordIndex);
    }//end getRecord()

    /**
     * Returns the key of the record at the current position.
     *
     * @return the key of the current record, or null if there are no logs.
     */
    public NodeLogKey getCurrentRecordKey() {
        // This guard keeps get(recordIndex) off an empty list.
        if (nodeLogs.size() == 0) {
            return null;
        }

        NodeLogData current = (NodeLogData)nodeLogs.get(recordIndex);
        return new NodeLogKey(current.getID());
    }//end getCurrentRecordKey()

    /**
     * Qualify the next record from the current one using the set of
     * node log objects and return the key of the object.
     *
     * @return the key of the qualified next record.
     */
    public NodeLogKey getNextRecordKey() {
        if (!hasNextRecord()) {
            return null;
        }

        NodeLogData nextData = (NodeLogData)nodeLogs.get(recordIndex + 1);
        return new NodeLogKey(nextData.getID());
    }//end getNextRecordKey()

    /**
     * Qualify the previous record from the current one using the set of
     * node log objects and return the key of the object.
     *
     * @return the key of the qualified previous record.
     */
    public NodeLogKey getPreviousRecordKey() {
        if (!hasPreviousRecord()) {
            return null;
        }

        NodeLogData prevData = (NodeLogData)nodeLogs.get(recordIndex - 1);
        return new NodeLogKey(prevData.getID());
    }//end getPreviousRecordKey()
}//end class NodeLogPager
