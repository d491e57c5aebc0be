/*
 * Declares how a form layout is read: its bundle name, record title format key and property names,
 * its tabs and fields, and dependency lookups by property name.
 */
package com.norvono.app.console.layout;

import java.util.List;
import java.util.Map;

public interface FormLayoutDescriptor {

    public abstract String getBundleName();

    public abstract String getRecordTitleFormatKey();

    public abstract List getRecordTitlePropertyNames();

    public abstract List getTabs();

    public abstract Map getTabMap();

    public abstract Map getAllFields();

    public abstract List getDependenciesOn(String s);

    public abstract Map getDependenciesOf(String s);
}
