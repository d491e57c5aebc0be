/*
 * Builders that LayoutFactory loads by name implement this to produce a FormLayoutDescriptor.
 */
package com.norvono.app.console.layout;

public interface FormLayoutBuilder {

    public abstract FormLayoutDescriptor createFormLayout();
}
