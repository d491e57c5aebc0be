package com.norvono.module.appengine.model;

import java.io.Serializable;
import java.util.List;

/**
 * Indexes use mixed bases: item, selected and page indexes are 0-based record positions, while the
 * page number is 1-based. With ten records per page, page number 3 starts at page index 20.
 */
public interface ListModel
    extends Serializable
{
    /**
     * Retrieves the number of records in the list.
     * @return the number of records in this list.
     */
    
    public int getItemCount();
    
    /**
     * Retrieves the 0-based overall index of the item that
     * is currently selected.
     * @return the 0-based overall index of the item that is currently
     * selected.
     */
    
    public int getSelectedIndex();
    
    /**
     * Retrieve the value of the specified property on the specified
     * <code>ModelBean</code> that pertains to the specified list item.
     * @param itemIndex the 0-based overall index of the list item to retrieve
     * the property for.
     * @param key the key by which to access the corresponding property.
     * @return the value of the specified property of the specified item.
     */

    public Object getItemValue(int itemIndex, String key)
            throws PropertyNotFoundException, PropertyNotReadableException;

    /**
     * Retrieves the objects in this list.
     * @return the objects in this list.
     */
    
    public List getItems();

    /**
     * Retrieves the 1-based page number that appears on the site.
     * @return the 1-based page number appearing on the site.
     */
    
    public int getPageNumber();

    /**
     * Retrieves the 0-based record index that is first on the current page.
     * @return the 0-based record index of the first record of the current
     * page.
     */
    
    public int getPageIndex();

    /**
     * Retrieves the number of pages.
     * @return the number of pages.
     */
    
    public int getPageCount();

}
