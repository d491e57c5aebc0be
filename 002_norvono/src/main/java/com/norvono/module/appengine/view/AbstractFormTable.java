/*
 * Keeps a column count and a list of rows, each row being a list of cells, and answers size and
 * per-row lookups. getRowCount and getTableCells read the rows through getRows, so a table built
 * with null rows reports zero rows and rejects every row index.
 */
package com.norvono.module.appengine.view;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * Base implementation for the {@link FormTable} interface.
 */
public abstract class AbstractFormTable implements FormTable, Serializable
{

  ////////////////////////////////////////////////////////////////////////////
  // PRIVATE INSTANCE FIELDS
  ////////////////////////////////////////////////////////////////////////////


  private int columnCount;
  private List rows;


  ////////////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE CONSTRUCTORS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Initializes this instance.
   */
  protected AbstractFormTable(final int columnCount, final List cellRows)
  {
    super();

    this.columnCount = columnCount;
    // The row list is kept by reference, not copied, so later changes to it by the caller show in
    // this table.
    this.rows = cellRows;
  }


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC QUERY METHODS
  ////////////////////////////////////////////////////////////////////////////


  public int getColumnCount()
  {
    return this.columnCount;
  }


  public int getRowCount()
  {
    return getRows().size();
  }


  public List getTableCells(final int rowIndex)
                            throws IllegalArgumentException
  {
    // With 3 rows, indexes 0 to 2 pass; -1 or 3 throw.
    if (rowIndex < 0 || rowIndex >= getRowCount())
    {
      throw new IllegalArgumentException(  "The specified row index is invalid."
                                         + "  rowIndex=[ " + rowIndex
                                         + " ], rowCount=[ "
                                         + getRowCount() + " ]");
    }

    // Each row is cast to List, so a row of another type fails here with ClassCastException.
    return (List) getRows().get(rowIndex);
  }


  ////////////////////////////////////////////////////////////////////////////
  // PROTECTED INSTANCE METHODS
  ////////////////////////////////////////////////////////////////////////////


  protected List getRows()
  {
    // A null row list reads as empty.
    return (this.rows == null) ? Collections.EMPTY_LIST
                               : this.rows;
  }

}  // end of class
