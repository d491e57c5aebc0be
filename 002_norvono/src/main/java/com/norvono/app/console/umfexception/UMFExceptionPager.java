/*
 * Pages through an in-memory list of UMFExceptionData records, tracking a current page and a
 * current record. The constructor computes the page count and maps each record's key to its list
 * position. getPage moves the page cursor by an offset and returns that slice. getRecord jumps to
 * a record by key and syncs the page cursor to it. The next and previous key methods read the
 * neighbours of that record. The date, data source and node strings are only held and returned.
 */
package com.norvono.app.console.umfexception;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class UMFExceptionPager 
{
  private int pageIndex = 0;
  private int recordIndex = 0;
  private int pageCount;
  private int recordsPerPage;
  private String startDate;
  private String endDate;
  private String dataSource;
  private String node;
  private List umfExceptions;
  /**
   * Maps a key built from each record's ID to its position, so getRecord needs no scan; if two
   * records give equal keys, the later position wins.
   */
  private Map keyToIndexMap;

  public UMFExceptionPager(String recordsPerPageString,
                           String startDateString,
                           String endDateString,
                           String dataSourceString,
                           String nodeString,
                           List umfExceptions)
    throws IllegalArgumentException
  {
    double pages;

    // Only null and empty are rejected here; a non-numeric string fails in the parse calls below
    // with NumberFormatException, itself an IllegalArgumentException.
    if ((recordsPerPageString == null) || recordsPerPageString.equals(""))
    {
      throw new IllegalArgumentException(
                  ("The specified number of records per page must be a " +
                   "positive number.  recordsPerPage=[ " +
                   recordsPerPageString +
                   " ]"));
    }

    // Division is done in doubles so the ceiling below rounds a partial page up, e.g. 25 records
    // at 10 per page gives 2.5, then 3 pages; an empty list gives 0 pages.
    pages = ((double)umfExceptions.size()) /
            Double.parseDouble(recordsPerPageString);

    this.pageIndex = 0;
    this.recordIndex = 0;
    this.recordsPerPage = Integer.parseInt(recordsPerPageString);

    this.startDate = startDateString;
    this.endDate = endDateString;
    this.dataSource = dataSourceString;
    this.node = nodeString;

    this.umfExceptions = umfExceptions;
    this.pageCount = (new Double(Math.ceil(pages))).intValue();

    this.keyToIndexMap = new HashMap();
    ListIterator i = umfExceptions.listIterator();

    while (i.hasNext())
    {
      Integer index = new Integer(i.nextIndex());
      UMFExceptionData data = (UMFExceptionData)i.next();
      UMFExceptionKey key = new UMFExceptionKey(data.getID());

      this.keyToIndexMap.put(key, index);
    }
  }

  public int getPageIndex()
  {
    return(this.pageIndex);
  }

  public int getRecordIndex()
  {
    return(this.recordIndex);
  }

  public int getPageCount()
  {
    return(this.pageCount);
  }

  public int getRecordsPerPage()
  {
    return(this.recordsPerPage);
  }

  public String getStartDate()
  {
    return(this.startDate);
  }

  public String getEndDate()
  {
    return(this.endDate);
  }

  public String getDataSource()
  {
    return(this.dataSource);
  }

  public String getNode()
  {
    return(this.node);
  }

  public boolean hasPreviousPage()
  {
    return(this.pageIndex > 0);
  }

  public boolean hasNextPage()
  {
    return(this.pageIndex < (this.pageCount - 1));
  }

  public boolean hasPreviousRecord()
  {
    return(this.recordIndex > 0);
  }

  public boolean hasNextRecord()
  {
    return(this.recordIndex < (this.umfExceptions.size() - 1));
  }

  public List getPage(int pageOffset)
  {
    List pageList = new ArrayList();

    // No records means no pages, so a new empty list is returned and the page cursor is left
    // alone.
    if (this.pageCount == 0)
    {
      return(pageList);
    }

    // With one page the offset is ignored and the backing list itself is returned, not a copy.
    if (this.pageCount == 1)
    {
      pageList = this.umfExceptions;
    }
    else
    {
      // The cursor is moved by the offset, then clamped to the valid range, e.g. 3 pages at index
      // 1 with offset +5 gives 6, clamped to 2.
      this.pageIndex = this.pageIndex + pageOffset;

      if (this.pageIndex >= this.pageCount)
      {
        this.pageIndex = this.pageCount - 1;
      }

      if (this.pageIndex < 0)
      {
        this.pageIndex = 0;
      }

      int start = this.pageIndex * this.recordsPerPage;
      int end = start + this.recordsPerPage;

      // The last page may be short, e.g. page 2 of 25 records at 10 per page runs from 20 to 25,
      // not 30.
      if (this.pageIndex == (this.pageCount - 1))
      {
        end = this.umfExceptions.size();
      }

      pageList.addAll(this.umfExceptions.subList(start, end));
    }

    return(pageList);
  }

  public UMFExceptionData getRecord(UMFExceptionKey key)
  {
    UMFExceptionData data = null;

    if (!this.keyToIndexMap.containsKey(key))
    {
      return(null);
    }

    this.recordIndex = ((Integer)this.keyToIndexMap.get(key)).intValue();
    // Keeps the page cursor on the page holding this record, e.g. record 23 at 10 per page is page
    // 2, so a later getPage(0) shows it.
    this.pageIndex = this.recordIndex / this.recordsPerPage;
    data = (UMFExceptionData)this.umfExceptions.get(this.recordIndex);

    return(data);
  }

  public UMFExceptionKey getCurrentRecordKey()
  {
    UMFExceptionKey key = null;
    UMFExceptionData data = null;

    if (this.umfExceptions.size() == 0)
    {
      return(null);
    }

    // The record cursor starts at 0, so this gives the first record's key until getRecord moves
    // it.
    data = (UMFExceptionData)this.umfExceptions.get(this.recordIndex);
    key = new UMFExceptionKey(data.getID());

    return(key);
  }

  public UMFExceptionKey getNextRecordKey()
  {
    UMFExceptionKey key = null;
    UMFExceptionData data = null;

    // Returns null at the last record, so callers can stop at the end of the list.
    if (!hasNextRecord())
    {
      return(null);
    }

    data = (UMFExceptionData)this.umfExceptions.get(this.recordIndex + 1);
    key = new UMFExceptionKey(data.getID());

    return(key);
  }

  public UMFExceptionKey getPreviousRecordKey()
  {
    UMFExceptionKey key = null;
    UMFExceptionData data = null;

    if (!hasPreviousRecord())
    {
      return(null);
    }

    data = (UMFExceptionData)this.umfExceptions.get(this.recordIndex - 1);
    key = new UMFExceptionKey(data.getID());

    return(key);
  }
}
