/*
 * Read-only view of one grid cell: its row and column spans, horizontal and vertical alignment,
 * and the components placed in it.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.util.HorizontalAlignment;
import com.norvono.core.util.VerticalAlignment;

import java.util.List;

public interface FormTableCell {
	//======================================================= ADDITIONAL METHODS
	public int getRowSpan();
	public int getColumnSpan();
	public HorizontalAlignment getHorizontalAlignment();
	public VerticalAlignment getVerticalAlignment();
	public int getCellComponentCount();
	public List getCellComponents();
}
