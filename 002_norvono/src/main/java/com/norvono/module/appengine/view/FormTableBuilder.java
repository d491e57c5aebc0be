/*
 * Turns a form descriptor's fields into a laid-out form table.
 */
package com.norvono.module.appengine.view;

public interface FormTableBuilder {
	public FormTable getFormTable(FormDescriptor fields) throws NullPointerException, IllegalArgumentException;
}
