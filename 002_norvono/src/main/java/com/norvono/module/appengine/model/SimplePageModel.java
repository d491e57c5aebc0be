package com.norvono.module.appengine.model;

/**
 * A simple immutable model descriptor for pages.
 */
public class SimplePageModel implements PageModel
{

    private int pageCount;
    private int pageIndex;
    private int recordsPerPage;
    private String backingModelName;

    /**
     * Overloaded constructor.
     *
     * @param pageIndex    The required page index (negative values count back from the last page)
     * @param pageCount    The required page count
     * @param recordsPerPage The required total number of records per page
     * @param backingModelName The required name of the model that's backing this descriptor
     *
     * @throws IllegalArgumentException If the page count or records per page aren't positive or if the page index isn't in the valid range for the page count
     * @throws NullPointerException If the backing model name is null
     */
    public SimplePageModel(int pageIndex, int pageCount, int recordsPerPage, String backingModelName)
    throws IllegalArgumentException
    {

        // Both values must be at least 1. A page count of 0 is rejected here, before the index is
        // adjusted.
        if(pageCount<=0||recordsPerPage<=0)
        {
            throw new IllegalArgumentException(
                    new StringBuffer(
                            "The specified page count and number of records per page must be positive numbers.  "
                    )
                    .append("pageCount=[ ").append(pageCount).append(" ], ")
                    .append("recordsPerPage=[ ").append(recordsPerPage).append(" ]")
                    .toString()
            );
        }

        // Negative indices are interpreted as last pages, just like in Python ^_^
        if(pageIndex<0){
            // With pageCount 5, an index of -1 becomes 4 (the last page) and -5 becomes 0. An
            // index of -6 becomes -1, which the next check rejects.
            pageIndex=pageCount+pageIndex;
        }

        // Do this again in case it gets too negative... ^_^
        if(pageIndex<0||pageIndex>=pageCount)
        {
            throw new IllegalArgumentException(
                    new StringBuffer(
                            "The specified page index is not valid for the given page count.  "
                    )
                    .append("pageIndex=[ ").append(pageIndex).append(" ], ")
                    .append("pageCount=[ ").append(pageCount).append(" ]")
                    .toString()
            );
        }

        // The name is checked after the numbers, so invalid numbers are reported as
        // IllegalArgumentException even when the name is also null.
        if(backingModelName==null)
        {
            throw new NullPointerException("The specified backing model name cannot be null.");
        }

        this.pageIndex=pageIndex;
        this.pageCount=pageCount;
        this.recordsPerPage=recordsPerPage;
        this.backingModelName=backingModelName;
    }

    /**
     * @see PageModel#getPageCount
     */
    public int getPageCount()
    {
        return pageCount;
    }

    /**
     * @see PageModel#getPageIndex
     */
    public int getPageIndex()
    {
        return pageIndex;
    }

    /**
     * @see PageModel#getRecordsPerPage
     */
    public int getRecordsPerPage()
    {
        return recordsPerPage;
    }

    /**
     * @see PageModel#getBackingModelName
     */
    public String getBackingModelName()
    {
        return backingModelName;
    }

    /**
     * No field is reassigned after construction, so equality and hash stay stable, for example
     * when the model is used as a map key.
     */
    public boolean equals(Object o)
    {
        if(o==null) return false;
        if(this==o) return true;
        if(getClass()!=o.getClass()) return false;

        SimplePageModel model=(SimplePageModel)o;

        String backingModel=getBackingModelName();
        String otherBackingModel=model.getBackingModelName();

        // Calling equals on the backing name cannot throw, because the constructor rejects a null
        // name.
        return (
            getPageCount()==model.getPageCount()&&
            getPageIndex()==model.getPageIndex()&&
            getRecordsPerPage()==model.getRecordsPerPage()&&
            backingModel.equals(otherBackingModel)
        );
    }

    public int hashCode()
    {
        // XOR of fields that equals compares, so equal models always hash alike.
        return (
            getPageCount()^
            getPageIndex()^
            getRecordsPerPage()^
            getBackingModelName().hashCode()
        );
    }

    public String toString()
    {
        StringBuffer buf=new StringBuffer();

        buf
        .append("class=[ ").append(this.getClass().getName())
        .append(" ], pageCount=[ ").append(getPageCount())
        .append(" ], pageIndex=[ ").append(getPageIndex())
        .append(" ], recordsPerPage=[ ").append(getRecordsPerPage())
        .append(" ], backingModelName=[ ").append(getBackingModelName())
        .append(" ]")
        ;

        return buf.toString();
    }

}
