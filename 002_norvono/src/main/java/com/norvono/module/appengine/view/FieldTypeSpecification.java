package com.norvono.module.appengine.view;

import java.io.Serializable;

/**
 * Associates a FieldType value with its optional, type-specific settings.
 * This type exists so that a field's type may be specified and represented
 * in a single operand.
 */
public class FieldTypeSpecification implements Serializable {

    /**
     * Creates a new instance of FieldTypeSpecification.
     *
     * @param fieldType The field type of the new instance, which must not
     * require settings.  The settings reference of the new instance will be
     * null.
     *
     * @throws NullPointerException
     *     fieldType
     * @throws IllegalArgumentException
     *     fieldType requires settings.
     */
    public FieldTypeSpecification(FieldType fieldType)
            throws NullPointerException {
        // This passes null settings, so it throws IllegalArgumentException for any type that has a
        // settings class, which includes every FieldType constant.
        this(fieldType, null);
    }

    /**
     * Creates a new instance of FieldTypeSpecification.
     *
     * @param fieldType The field type of the new instance, which must align
     * with the concrete type of settings.
     * @param settings An instance of a settings type implied by fieldType, or
     * null if fieldType does not allow for settings.
     *
     * @throws NullPointerException
     *     fieldType
     * @throws IllegalArgumentException
     *     fieldType does not allow for settings, but settings are not null;
     *     or
     *     fieldType indicates that settings are required, but settings
     *     are, in fact, null.
     * @throws ClassCastException
     *     settings do not conform to the type specified by fieldType
     */
    public FieldTypeSpecification(FieldType fieldType, FieldTypeSettings settings)
            throws NullPointerException, IllegalArgumentException,
            ClassCastException {
        if (fieldType == null) {
            throw new NullPointerException("The specified FieldType cannot be null.");
        }
        Class settingsClass = fieldType.getSettingsClass();
        if (settingsClass == null && settings != null) {
            throw new IllegalArgumentException(
                    "The specified FieldType does not allow for settings, byt they have been specified.  fieldType=[ "
                            + fieldType + " ], settings=[ " + settings + " ]");
        }
        // This null check must come before the isInstance test below, whose message calls
        // settings.getClass().
        if (settingsClass != null && settings == null) {
            throw new IllegalArgumentException(
                    "The specified FieldType requires settings of type "
                            + settingsClass.getName()
                            + ", but none have been specified.  "
                            + "fieldType=[ " + fieldType + " ]");
        }
        if (settingsClass != null && !settingsClass.isInstance(settings)) {
            throw new ClassCastException(
                    "The specified FieldType requires settings of type "
                            + settingsClass.getName()
                            + ", but the specified settings "
                            + "are not of that type. fieldType=[ "
                            + fieldType + " ], settingsType=[ "
                            + settings.getClass().getName() + " ], "
                            + "settings=[ " + settings + " ]");
        }
        this.fieldType = fieldType;
        this.settings = settings;
    }

    /**
     * Returns the field type of this FieldTypeSpecification.
     */
    public FieldType getType() {
        return fieldType;
    }

    /**
     * Returns the type-specific settings of this FieldTypeSpecification.  If
     * there are no type-specific settings, returns null.
     */
    public FieldTypeSettings getSettings() {
        return settings;
    }

    public boolean equals(Object another) {
        if (another == null) {
            return false;
        }
        if (this == another) {
            return true;
        }
        // Comparing exact classes keeps equals symmetric between this class and any subclass.
        if (getClass() != another.getClass()) {
            return false;
        }
        final FieldTypeSpecification oother =
                (FieldTypeSpecification)another;
        // Types are compared by reference: FieldType's constructor is private, so its constants
        // are the only instances it creates.
        if (getType() != oother.getType()) {
            return false;
        }
        FieldTypeSettings mysettings = getSettings();
        FieldTypeSettings othersettings = oother.getSettings();
        return mysettings == null ? othersettings == null :
                mysettings.equals(othersettings);
    }

    public int hashCode() {
        FieldTypeSettings mysettings = getSettings();
        // Null settings contribute 0, which matches equals, where two null settings compare equal.
        return getType().hashCode()
                ^ (mysettings == null ? 0 : mysettings.hashCode());
    }

    /**
     * Returns a textual representation of this FieldTypeSpecification so it
     * can be stored or otherwise serialized to text.  The returned text
     * has the form
     * <pre>
     *     <var>typekey</var>
     * </pre>
     * when there are no settings, or
     * <pre>
     *     <var>typekey</var>:<var>settings</var>
     * </pre>
     * when there are.
     *
     * @return The string representation described above.
     */
    public String toString() {
        FieldType fieldType = getType();
        FieldTypeSettings settings = getSettings();
        if (settings == null) {
            return fieldType.getKey();
        }
        // This is the text that parse reads back, for example "DATE:" followed by the settings'
        // encoding.
        return fieldType.getKey() + ':' + settings.encode();
    }

    /**
     * Parses the specified text to reconstitute the FieldTypeSpecification
     * to which it was encoded.
     *
     * @param text The text to parse, which must have the form
     * <pre>
     *     <var>typekey</var>
     * </pre>
     * when there is no type-specific settings, or
     * <pre>
     *     <var>typekey</var>:<var>settings</var>
     * </pre>
     * when there is type-specific settings.
     *
     * @return A FieldTypeSpecification parsed from text.
     *
     * @throws NullPointerException
     *     if text is null
     * @throws IllegalArgumentException
     *     if text does not represent a valid FieldType value.
     */
    public static FieldTypeSpecification parse(String text)
            throws NullPointerException {
        if (text == null) {
            throw new NullPointerException("The specified text cannot be null.");
        }
        // Splitting at the first colon lets the settings text contain colons, but not the type
        // key. For example, "DATE:a:b" gives the key "DATE" and the settings "a:b".
        int colon = text.indexOf(':');
        String fieldTypeKey = (
                colon < 0 ? text : text.substring(0, colon));
        FieldType fieldType = FieldType.find(fieldTypeKey);
        // Text with no colon yields null settings. A trailing colon, as in "DATE:", yields the
        // empty string, which is still passed to parseSettings.
        String encodedSettings =
                (colon < 0 || colon >= text.length() - 1 ? colon < 0 ? null : "" :
                        text.substring(colon + 1));
        FieldTypeSettings settings =
                (encodedSettings == null ? null :
                        fieldType.parseSettings(encodedSettings));
        // With null settings, a type that has a settings class makes this constructor throw
        // IllegalArgumentException.
        return new FieldTypeSpecification(fieldType, settings);
    }

    private FieldType fieldType;

    private FieldTypeSettings settings;

}
