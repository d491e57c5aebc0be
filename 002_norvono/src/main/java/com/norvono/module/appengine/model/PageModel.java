package com.norvono.module.appengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This interface defines the behavior of a model that represents a page or
 * pages of records.
 */
public interface PageModel extends Serializable
{
  /**
   * This method returns the holder of the page count for this model.
   *
   *
   * @return number of pages
   */
  public int getPageCount();

  /**
   * This method returns the currently set page index into the collection
   * of records.
   *
   *
   * @return the page index of the page
   */
  public int getPageIndex();

  /**
   * This models records per page setting.
   *
   *
   * @return the number of records per page
   */
  public int getRecordsPerPage();

  /**
   * This method returns the name of the model this instance is processing.
   * It denotes the source of the model data.
   *
   *
   * @return the name of the model to query for processing
   */
  public String getBackingModelName();

//- UTILITY METHODS -
  /**
   * This class contains commonly needed methods for manipulation of a
   * PageModel and data collections that the PageModel is designed to work with.
   */
  public class Utilities
  {
    /**
     * This method returns the records of the page of the currently tracked page
     * region of the specified PageModel.
     *
     *
     * @param model the model containg the currently tracked page index
     * @param records the records to be processed for the specified PageModel;
     *        its size must be valid relative to the page count and records
     *        per page of the specified PageModel
     *
     * @return the records of the current page
     */
    public static ArrayList getRecords(
                              PageModel model,
                              Collection records)
    {
      // Uses the page index stored in the model; the overload performs all the checks.
      return getRecords(model, model.getPageIndex(), records);
    }; // getRecords(PageModel, Collection);

    /**
     * This method returns the records of the specified page.
     * A negative page index counts back from the last page.
     *
     *
     * @param model the model containg the records per page and page count
     * @param pageIndex replaces the page index in the specified PageModel
     * @param records the records to be processed for the specified PageModel;
     *        its size must be valid relative to the page count and records
     *        per page of the specified PageModel
     *
     * @return the records of the specified page
     *
     * @throws IllegalArgumentException if the page count does not fit the records
     * @throws IllegalStateException if the page index is not valid for the page count
     */
    public static ArrayList getRecords(
                              PageModel model,
                              int pageIndex,
                              Collection records)
    {
      // recordsPerPage must be positive, because zero makes this division throw
      // ArithmeticException. The page count rounds up: 23 records at 10 per page gives 2 here and
      // 3 after the remainder check.
      int recordCount   = records.size();
      int recordsPerPage = model.getRecordsPerPage();
      int expectedPageCount  = recordCount / recordsPerPage;

      if( (recordCount % recordsPerPage) > 0 )
      {
        expectedPageCount = expectedPageCount + 1;
      }; // if

      // The model's page count must equal the count derived from these records, so the model has
      // to match this collection's size.
      if( model.getPageCount() != expectedPageCount )
      {
        throw new IllegalArgumentException(
                    new StringBuffer(200)
                      .append("The specified PageModel does not have a page count that coincides ")
                      .append("with the specified record collection.")
                      .append("  collectionPageCount=[ ").append(expectedPageCount).append(" ], ")
                      .append("pageModelPageCount=[ ").append( model.getPageCount() ).append(" ]")
                      .toString()
                  );
      }; // if

      int index = pageIndex;

      // Negative indices count from the end. With 3 pages, -1 becomes 2 and -3 becomes 0, while -4
      // becomes -1 and is rejected below.
      if( index < 0 )
      {
        index = expectedPageCount + index;
      }; // if

      // An empty collection gives 0 pages, so every index fails here.
      if( index < 0 || index >= expectedPageCount )
      {
        throw new IllegalStateException(
                    new StringBuffer(200)
                      .append("The specified page index is not valid for the page count.")
                      .append("  pageIndex=[ ").append(pageIndex).append(" ], ")
                      .append("pageCount=[ ").append(expectedPageCount).append(" ]")
                      .toString()
                  );
      }; // if

      // For example, page 2 at 10 per page starts at record 20, and with 23 records it holds 3.
      int startOffset = (index * recordsPerPage);
      ArrayList resultPage = new ArrayList(recordsPerPage);
      Iterator iter = null;

      // lists are positioned directly; other collections skip the leading records

      int remainderOffset = 0;

      // For a List the iterator starts at the offset, so nothing is skipped. Other collections are
      // walked from the first record, and the first startOffset entries are dropped.
      if( records instanceof List )
      {
        iter            = ((List) records).listIterator(startOffset);
        remainderOffset = 0;
      }
      else
      {
        iter            = records.iterator();
        remainderOffset = startOffset;
      }; // if

      // Stops once a full page is collected or the records run out.
      for( int currentWalkerOffset = 0; iter.hasNext() && resultPage.size() < recordsPerPage; currentWalkerOffset++ )
      {
        Object entry = iter.next();

        if( currentWalkerOffset >= remainderOffset )
        {
          resultPage.add(entry);
        }; // if
      }; // for

      return resultPage;
    }; // getRecords(PageModel, int, Collection);

    /**
     * This method returns the records of the page of the currently tracked page
     * region of the specified PageModel.
     *
     *
     * @param model the model containg the currently tracked page index
     * @param records the records of associated with a map entry key to be processed for the specified PageModel;
     *        size must be valid relative to the page count and records
     *        per page of the specified PageModel
     *
     * @return the records of the current page
     */
    public static LinkedHashMap getRecords(
                                  PageModel model,
                                  Map records)
    {
      // Uses the page index stored in the model.
      return getRecords(model, model.getPageIndex(), records);
    }; // getRecords(PageModel, Map);

    /**
     * This method returns the records of the specified page.
     * A negative page index counts back from the last page.
     *
     *
     * @param model the model containg the records per page and page count
     * @param pageIndex replaces the page index in the specified PageModel
     * @param records the records of associated with a map entry key to be processed for the specified PageModel;
     *        size must be valid relative to the page count and records
     *        per page of the specified PageModel
     *
     * @return the records of the specified page
     *
     * @throws IllegalArgumentException if the page count does not fit the records
     * @throws IllegalStateException if the page index is not valid for the page count
     */
    public static LinkedHashMap getRecords(
                                  PageModel model,
                                  int pageIndex,
                                  Map records)
    {
      // Same page count and index rules as the Collection overload; for example, 23 entries at 10
      // per page make 3 pages.
      int recordCount   = records.size();
      int recordsPerPage = model.getRecordsPerPage();
      int expectedPageCount  = recordCount / recordsPerPage;

      if( (recordCount % recordsPerPage) > 0 )
      {
        expectedPageCount = expectedPageCount + 1;
      }; // if

      if( model.getPageCount() != expectedPageCount )
      {
        throw new IllegalArgumentException(
                    new StringBuffer(200)
                      .append("The specified PageModel does not have a page count that coincides ")
                      .append("with the specified record collection.")
                      .append("  collectionPageCount=[ ").append(expectedPageCount).append(" ], ")
                      .append("pageModelPageCount=[ ").append( model.getPageCount() ).append(" ]")
                      .toString()
                  );
      }; // if

      int index = pageIndex;

      if( index < 0 )
      {
        index = expectedPageCount + index;
      }; // if

      if( index < 0 || index >= expectedPageCount )
      {
        throw new IllegalStateException(
                    new StringBuffer(200)
                      .append("The specified page index is not valid for the page count.")
                      .append("  pageIndex=[ ").append(pageIndex).append(" ], ")
                      .append("pageCount=[ ").append(expectedPageCount).append(" ]")
                      .toString()
                  );
      }; // if

      int startOffset = (index * recordsPerPage);
      LinkedHashMap resultPage = new LinkedHashMap();
      Iterator iter = null;

      // Maps have no positional access, so entries before the page are always walked and dropped.
      // The result keeps the source map's iteration order.
      iter = records.entrySet().iterator();

      for( int currentWalkerOffset = 0; iter.hasNext() && resultPage.size() < recordsPerPage; currentWalkerOffset++ )
      {
        Map.Entry entry = (Map.Entry) iter.next();

        if( currentWalkerOffset >= startOffset )
        {
          resultPage.put( entry.getKey(), entry.getValue() );
        }; // if
      }; // for

      return resultPage;
    }; // getRecords(PageModel, int, Map);
  } // class: Utilities
} // com.norvono.module.appengine.model.PageModel
