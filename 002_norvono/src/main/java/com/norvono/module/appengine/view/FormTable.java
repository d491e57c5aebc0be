/*
 * A grid of cells, read by row index, with fixed column and row counts.
 */
package com.norvono.module.appengine.view;

import java.util.List;

public interface FormTable {
	public int getColumnCount();
	public int getRowCount();
	public List getTableCells(int rowIndex) throws IllegalArgumentException;
}
