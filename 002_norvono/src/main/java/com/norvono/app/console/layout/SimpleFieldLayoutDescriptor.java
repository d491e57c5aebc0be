package com.norvono.app.console.layout;

import com.norvono.app.console.common.ProductType;

import java.io.Serializable;
import java.util.Properties;

import javax.security.auth.Subject;

/**
 * <p>A basic implementation of the {@link FieldLayoutDescriptor} interface.
 *
 */
public class SimpleFieldLayoutDescriptor
implements FieldLayoutDescriptor, HiddenCheckers, Serializable {

   private String             propertyName;

   private String             fieldLabelKey;

   private FieldWritability   writability;

   private String             defaultValue;

   private boolean            required;

   private FieldType          fieldType;

   private FieldTypeSettings  fieldTypeSettings;

   private HiddenChecker      hiddenChecker;

   private DynamicTrigger     trigger;

   /**
    * <p>Creates a new <code>FieldLayoutDescriptor</code> with the given settings.
    * This constructor is identical to {@link #SimpleFieldLayoutDescriptor(String, String, FieldType, FieldTypeSettings,
    * FieldWritability, String, boolean, HiddenChecker)}, except that it uses <code>NEVER_HIDDEN</code> as the
    * hidden checker.
    * 
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              or <code>writability</code> is <code>null</code>, or
    *                              if <code>fieldTypeSettings</code> is <code>null</code> and <code>fieldType</code> does
    *                              not allow a <code>null</code> value for the settings
    */
   public SimpleFieldLayoutDescriptor(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required)
   throws NullPointerException {
      // This uses NEVER_HIDDEN and a null trigger, so the field is always shown and has no
      // trigger.
      this(propertyName, fieldLabelKey, fieldType, fieldTypeSettings, writability, defaultValue, required, NEVER_HIDDEN, null);
   }

   /**
    * <p>Creates a new <code>FieldLayoutDescriptor</code> with the given settings.
    * This constructor is identical to {@link #SimpleFieldLayoutDescriptor(String, String, FieldType, FieldTypeSettings,
    * FieldWritability, String, boolean, HiddenChecker, DynamicTrigger)}, except that it uses <code>NEVER_HIDDEN</code>
    * as the hidden checker.
    * 
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @param trigger           the form layout trigger associated with this object (<code>null</code> indicates none)
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              or <code>writability</code> is <code>null</code>, or
    *                              if <code>fieldTypeSettings</code> is <code>null</code> and <code>fieldType</code> does
    *                              not allow a <code>null</code> value for the settings
    */
   public SimpleFieldLayoutDescriptor(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required, final DynamicTrigger trigger)
   throws NullPointerException {
      this(propertyName, fieldLabelKey, fieldType, fieldTypeSettings, writability, defaultValue, required, NEVER_HIDDEN, trigger);
   }

   /**
    * <p>Creates a new <code>FieldLayoutDescriptor</code> with the given settings.
    * This constructor is identical to {@link #SimpleFieldLayoutDescriptor(String, String, FieldType, FieldTypeSettings,
    * FieldWritability, String, boolean, HiddenChecker, DynamicTrigger)}, except that it adds a <code>null</code> trigger to the
    * field.
    * 
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @param hiddenChecker     the hidden checker associated with this object
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              <code>writability</code>, or <code>hiddenChecker</code> is <code>null</code>
    */
   public SimpleFieldLayoutDescriptor(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required, final HiddenChecker hiddenChecker)
   throws NullPointerException {
      this(propertyName, fieldLabelKey, fieldType, fieldTypeSettings, writability, defaultValue, required, hiddenChecker, null);
   }

   /**
    * <p>Creates a new <code>FieldLayoutDescriptor</code> with the given settings.
    * 
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @param hiddenChecker     the hidden checker associated with this object
    * @param trigger           the form layout trigger associated with this object (<code>null</code> indicates none)
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              <code>writability</code>, or <code>hiddenChecker</code> is <code>null</code>
    */
   public SimpleFieldLayoutDescriptor(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required, final HiddenChecker hiddenChecker, final DynamicTrigger trigger)
   throws NullPointerException {
      // The required arguments are checked first, so a null hidden checker is caught here, even
      // though the shorter constructors never pass one.
      super();

      // Validate the required, non-null parameters...
      if ((propertyName       == null)
      ||  (fieldLabelKey      == null)
      ||  (fieldType          == null)
      ||  (writability        == null)
      ||  (hiddenChecker      == null)
      ) {
         throw new NullPointerException(new StringBuffer()
         .append("The specified fields cannot be null.")
         .append("  propertyName=[ ").append(propertyName)
         .append(" ], fieldLabelKey=[ ").append(fieldLabelKey)
         .append(" ], fieldType=[ ").append(fieldType)
         .append(" ], writability=[ ").append(writability)
         .append(" ], hiddenChecker=[ ").append(hiddenChecker)
         .append(" ]")
         .toString()
         );
      }

      // A null settings class means the field type accepts any settings, including null. In that
      // case neither settings check below applies.
      final Class fieldSettingsType = fieldType.getSettingsClass();

      // Validate the settings...
      if (  (fieldSettingsType != null)
         && (fieldTypeSettings == null)
         ) {
         // The field type declares a settings class, so null settings are rejected.
         throw new NullPointerException(new StringBuffer()
         .append("The specified field type requires settings of type ")
         .append(fieldSettingsType.getName())
         .append(".")
         .append("  Null cannot be specified.")
         .toString());
      }

      // Settings of the wrong class are also reported as NullPointerException. The null case was
      // handled above, so getClass() in the message cannot fail here.
      if ((fieldSettingsType != null) && (fieldSettingsType.isInstance(fieldTypeSettings) == false)) {
         throw new NullPointerException(new StringBuffer()
         .append("The specified field type requires settings of type ")
         .append(fieldSettingsType.getName())
         .append(".")
         .append("  An instance of ").append(fieldTypeSettings.getClass().getName())
         .append(" cannot be specified.")
         .toString());
      }

      // Initialize the fields...

      this.propertyName       = propertyName;
      // Every argument is stored by reference. defaultValue and trigger may be null.
      this.fieldLabelKey      = fieldLabelKey;
      this.fieldType          = fieldType;
      this.fieldTypeSettings  = fieldTypeSettings;
      this.writability        = writability;
      this.defaultValue       = defaultValue;
      this.required           = required;
      this.hiddenChecker      = hiddenChecker;
      this.trigger            = trigger;
   }

   public String getPropertyName() {
      return propertyName;
   }

   public String getFieldLabelKey() {
      return fieldLabelKey;
   }

   public FieldWritability getWritability() {
      return writability;
   }

   public String getDefaultValue() {
      return defaultValue;
   }

   public boolean isRequired() {
      return required;
   }

   public FieldType getFieldType() {
      return fieldType;
   }

   public FieldTypeSettings getFieldTypeSettings() {
      // This may return null, but only when the field type has no settings class.
      return fieldTypeSettings;
   }

   public boolean checkHidden(final ProductType product, final Properties recordProperties, final Subject user) {
      // The hidden checker is never null, because the constructor rejects a null checker.
      return hiddenChecker.checkHidden(product, recordProperties, user);
   }

   public DynamicTrigger getDynamicTrigger() {
      // A null result means the field has no dynamic trigger.
      return trigger;
   }

   public String toString() {
      return new StringBuffer()
         .append("class=[ ").append(getClass().getName())
         .append(" ], propertyName=[ ").append(getPropertyName())
         .append(" ], fieldLabelKey=[ ").append(getFieldLabelKey())
         .append(" ], writability=[ ").append(getWritability())
         .append(" ], defaultValue=[ ").append(getDefaultValue())
         .append(" ], required=[ ").append(isRequired())
         .append(" ], fieldType=[ ").append(getFieldType())
         .append(" ], fieldTypeSettings=[ ").append(getFieldTypeSettings())
         .append(" ], hiddenChecker=[ ").append(hiddenChecker)
         .append(" ], trigger=[ ").append(trigger)
         .append(" ]")
         .toString();
   }

}
