/*
 * Declares one accessor, getBundleName, for field-type settings objects.
 */
package com.norvono.app.console.layout;

public interface FieldTypeSettings {

    public abstract String getBundleName();
}
