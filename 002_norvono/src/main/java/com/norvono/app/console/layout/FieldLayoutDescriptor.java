package com.norvono.app.console.layout;

import com.norvono.app.console.common.ProductType;

import java.util.Properties;

import javax.security.auth.Subject;

/**
 * Defines behaviors for a data entry form field layout descriptor.  Each
 * such descriptor is associated with one of the data entry fields used
 * within a form.
 */
public interface FieldLayoutDescriptor {

    /**
     * Returns the name of the property associated with the form field
     * defined by this layout descriptor.
     */
    String getPropertyName();

    /**
     * Returns the key for the label associated with the form field defined by
     * this layout descriptor.
     */
    String getFieldLabelKey();

    /**
     * Returns the writability of the associated form field.
     */
    FieldWritability getWritability();

    /**
     * Returns the default value for the associated form field.
     */
    String getDefaultValue();

    /**
     * Returns a flag indicating if a user-entered value for the associated form
     * field is required.
     */
    boolean isRequired();

    /**
     * Checks if the form field defined by this layout descriptor
     * should be hidden from the user.
     *
     * @param product the product type.
     * @param pkey the properties to evaluate.
     * @param subject the current subject.
     *
     * @return <code>true</code> if the associated form field should be
     * hidden from the user.
     */
    boolean checkHidden(ProductType product, Properties pkey, Subject subject);

    /**
     * Returns the type of the form field defined by this layout descriptor.
     */
    FieldType getFieldType();

    /**
     * Returns the settings for the field type of this layout descriptor.
     */
    FieldTypeSettings getFieldTypeSettings();

    /**
     * Gets the dynamic trigger configured for this field.
     */
    DynamicTrigger getDynamicTrigger();

}
