/*
 * One item placed in a cell, giving its field name, tab index and component type.
 */
package com.norvono.module.appengine.view;

public interface FormTableCellComponent {
	//======================================================= ADDITIONAL METHODS
	public String getFieldName();
	public int getTabIndex();
	public FormTableCellComponentType getType();
}
