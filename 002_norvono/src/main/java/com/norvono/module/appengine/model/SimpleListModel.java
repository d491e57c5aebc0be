package com.norvono.module.appengine.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Standard implementation of the ListModel interface.
 * <p/>
 * <b>Immutable.</b>
 * <p/>
 * This instance may also be sub-classed for more advanced cases.
 */
public class SimpleListModel implements ListModel {

    /**
     * Internal list of the ModelBean's.
     */
    private List backingList;
    /**
     * This model's index.
     */
    private int selectedIndex;
    /**
     * Total number of pages.
     */
    private int pageCount;
    /**
     * Current page number.
     */
    private int pageNumber;

    /**
     * Default constructor.
     * <p/>
     * The backing list will of course be copied!
     *
     * @param backingList The required list of ModelBean's
     * @throws IllegalArgumentException If the backing list for this model isn't specified or is invalid
     */
    public SimpleListModel(List backingList) {
        // Defaults mean no selection (-1) and a single page: page 1 of 1.
        this(backingList, true, -1, 1, 1);
    }

    /**
     * Constructor.
     * <p/>
     *
     * @param backingList  The required list of ModelBean's
     * @param selectedIndex The optional current  index
     * @throws IllegalArgumentException If the backing list for this model isn't specified or the index is invalid
     */
    public SimpleListModel(List backingList, int selectedIndex) {
        this(backingList, true, selectedIndex, 1, 1);
    }

    /**
     * Constructor.
     * <p/>
     *
     * @param backingList                The required list of ModelBean's
     * @param pageNumber              The required page number.
     * @param pageCount              The required page count.
     * @throws IllegalArgumentException If the backing list for this model isn't specified or the page number or count are invalid
     */
    public SimpleListModel(List backingList,  int pageNumber, int pageCount) {
        this(backingList, true, -1, pageNumber, pageCount);
    }

    /**
     * Constructor.
     * <p/>
     *
     * @param backingList                The required list of ModelBean's
     * @param selectedIndex              The optional current  index.
     * @param pageNumber              The required page number.
     * @param pageCount              The required page count.
     * @throws IllegalArgumentException If the backing list for this model isn't specified or the index, page number or count are invalid
     */
    public SimpleListModel(List backingList, int selectedIndex,int pageNumber, int pageCount) {
        this(backingList, true, selectedIndex, pageNumber, pageCount);
    }

    /**
     * Constructor.
     * <p/>
     *
     * @param backingList                The required list of ModelBean's
     * @param copyBackingList            Whether or not to copy the specified backing list (if <code>true</code> then the list will be copied which is recommended).
     * @throws IllegalArgumentException If the backing list for this model isn't specified or is invalid.
     */
    protected SimpleListModel(List backingList, boolean copyBackingList) {
        this(backingList,copyBackingList,-1,1,1);
    }

    /**
     * Constructor.
     * <p/>
     *
     * @param backingList                The required list of ModelBean's
     * @param copyBackingList            Whether or not to copy the specified backing list (if <code>true</code> then the list will be copied which is recommended).
     * @param pageNumber              The required page number.
     * @param pageCount              The required page count.
     * @throws IllegalArgumentException If the page number or count are invalid.
     */
    protected SimpleListModel(List backingList,  boolean copyBackingList,int pageNumber, int pageCount) {
        this(backingList, copyBackingList, -1, pageNumber, pageCount);
    }

    /**
     * Overloaded constructor.
     *
     * @param backingList   The required list of ModelBean's.
     * @param copyBackingList Whether or not to copy the specified backing list (if <code>true</code> then the list will be copied which is recommended).
     * @param selectedIndex  The optional current  index.
     * @param pageNumber     The required page number.
     * @param pageCount      The required page count.
     * @throws IllegalArgumentException If the  index, page number or count is invalid or the backing list or the values are missing!
     */
    protected SimpleListModel(
            List backingList,
            boolean copyBackingList,
            int selectedIndex,
            int pageNumber,
            int pageCount
    ) {

        // Checks run in this order, so a null list fails before size() or the element scan is
        // reached.
        if(backingList==null)
        {
            throw new IllegalArgumentException("The backing list must be specified.");
        }

        // Any negative index passes this check and is stored as -1 below. Only indexes from 0 up
        // to size-1 count as a selection, so on an empty list only negative values are accepted.
        if(selectedIndex>=backingList.size())
        {
            throw new IllegalArgumentException(
                new StringBuffer(
                        "The selected index must either be negative or be valid for the specified list.  "
                )
                .append("selectedIndex=[ ").append(selectedIndex).append(" ], ")
                .append("listSize=[ ").append(backingList.size())
                .toString()
            );
        }

        // A page count of zero passes this check but fails the next one, since page 1 can never be
        // at most 0. In effect the count must be at least 1.
        if(pageCount<0)
        {
            throw new IllegalArgumentException(
                    new StringBuffer(
                            "The specified page count cannot be negative.  "
                    )
                    .append("pageCount=[ ").append(pageCount).append(" ]")
                    .toString()
                    );
        }

        // Page numbers are 1-based. With pageCount 3, only 1, 2 and 3 are accepted.
        if(pageNumber<1||pageNumber>pageCount)
        {
            throw new IllegalArgumentException(
                    new StringBuffer(
                            "The page number must be between one (1) and the page count (inclusive).  "
                    )
                    .append("pageNumber=[ ").append(pageNumber).append(" ], ")
                    .append("pageCount=[ ").append(pageCount).append(" ]")
                    .toString()
                    );
        }

        // A null element fails instanceof, so null items are rejected along with non-ModelBean
        // ones. This makes the cast in getItemValue hold for every element seen here.
        for (Object aBackingList : backingList) {
            if (!(aBackingList instanceof ModelBean)) {
                throw new IllegalArgumentException(
                        new StringBuffer(
                                "The backing list must only contain ModelBean's: "
                        ).append(backingList).toString()
                );
            }
        }

        // Elements are checked against the caller's list before any copy is made. Without a copy,
        // the wrapper below is a view of that list, so later changes to it show through here and
        // are never re-checked.
        if(copyBackingList)
            backingList =new ArrayList(backingList);

        // The wrapper makes add, remove and set throw UnsupportedOperationException for callers of
        // getItems.
        this.backingList=Collections.unmodifiableList(backingList);
        // Normalises every negative index, for example -7, to -1, so callers only need to test for
        // -1.
        this.selectedIndex = selectedIndex<0?-1:selectedIndex;
        this.pageNumber=pageNumber;
        this.pageCount =pageCount;
    }

    /**
     * Returns the size of the bean list.
     *
     * @return The size
     * @see Model#getItemCount();
     */
    public int getItemCount() {
        return backingList.size();
    }

    /**
     * Returns the select item index.
     *
     * @return The selected index
     * @see Model#getSelectedIndex
     */
    public int getSelectedIndex(){
        return selectedIndex;
    }

    /**
     * Returns a reference to the internal list of the beans.
     *
     * @return The backing bean list.
     * @see Model#getItems();
     */
    public List getItems(){
        return backingList;
    }

    /**
     * Returns the value of the specified item's property.
     *
     * @param index The item index
     * @param column The property name.
     * @return obj The property value
     * @throws PropertyNotFoundException If the specified property doesn't exist.
     * @throws PropertyNotReadableException If the specified property isn't readable.
     */
    public Object getItemValue(int index, String column) throws PropertyNotFoundException, PropertyNotReadableException {
        // An index outside 0 to size-1 throws IndexOutOfBoundsException from List.get. The column
        // is passed to the bean unchanged.
        return((ModelBean)backingList.get(index)).getPropertyValue(column);
    }

    /**
     * Returns the page number.
     *
     * @return The page number.
     */
    public int getPageNumber(){
        return pageNumber;
    }

    /**
     * Returns the page index.
     *
     * @return The page index.
     */
    public int getPageIndex(){
        // Converts the 1-based page number to a 0-based index, so page 1 gives index 0.
        return getPageNumber()-1;
    }

    /**
     * Returns the page count of this model.
     *
     * @return The required page count
     */
    public int getPageCount(){
        return pageCount;
    }

}
