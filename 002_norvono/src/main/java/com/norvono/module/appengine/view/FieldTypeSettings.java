package com.norvono.module.appengine.view;

/**
 * Defines the contract for subordinate settings for a field type.
 */
public interface FieldTypeSettings {
    /**
     * Returns a text encoding of this field settings.
     *
     * @return The encoded value, which may be parsed to create a copy of this
     * FieldTypeSettings instance, or null if this FieldTypeSettings requires
     * no settings.
     */
    public String encode();
}
