/*
 * Defines six fixed field types as EnumeratedConstant instances, each pairing a numeric id and a
 * key string with the settings class for that type. The static initializer builds the constants in
 * id order, then seals the enumeration for FieldType and keeps the provider it returns. Every
 * lookup and find method asks that provider and casts its answer to FieldType. Settings classes
 * are loaded by name through classForName, so a missing class surfaces as NoClassDefFoundError
 * while FieldType is being initialized.
 */
package com.norvono.app.console.layout;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class FieldType extends EnumeratedConstant {

    /**
     * Ids run from 0 to 5 with no gaps, and each KEY string equals the name the static initializer
     * passes for that constant; for example, TEXT_AREA is built with the name "TEXT_AREA" and id
     * 1.
     */
    public static final int TEXT_ID = 0;
    public static final FieldType TEXT;
    public static final String TEXT_KEY = "TEXT";
    public static final int TEXT_AREA_ID = 1;
    public static final FieldType TEXT_AREA;
    public static final String TEXT_AREA_KEY = "TEXT_AREA";
    public static final int ENUMERATED_LIST_ID = 2;
    public static final FieldType ENUMERATED_LIST;
    public static final String ENUMERATED_LIST_KEY = "ENUMERATED_LIST";
    public static final int BOOLEAN_LIST_ID = 3;
    public static final FieldType BOOLEAN_LIST;
    public static final String BOOLEAN_LIST_KEY = "BOOLEAN_LIST";
    public static final int DYNAMIC_LIST_ID = 4;
    public static final FieldType DYNAMIC_LIST;
    public static final String DYNAMIC_LIST_KEY = "DYNAMIC_LIST";
    public static final int MESSAGE_ID = 5;
    public static final FieldType MESSAGE;
    public static final String MESSAGE_KEY = "MESSAGE";
    private static final EnumerationProvider PROVIDER;
    /**
     * Set once per constant by the private constructor; for TEXT it holds the class loaded from
     * the TextFieldSettings class name.
     */
    private Class settingsClass;
    /**
     * Package-visible caches for the Class objects that the static initializer loads by name; each
     * is filled on first use and reused while it is non-null.
     */
    static Class textFieldSettingsClass;
    static Class textAreaFieldSettingsClass;
    static Class enumeratedListFieldSettingsClass;
    static Class booleanListFieldSettingsClass;
    static Class dynamicListFieldSettingsClass;
    static Class messageFieldSettingsClass;
    static Class fieldTypeClass;

    /**
     * Re-exports every id, constant and key under the same names, so a type that implements this
     * interface can use them unqualified; each field refers to the very same value held in
     * FieldType.
     */
    public interface Constants {

        public static final int TEXT_ID = com.norvono.app.console.layout.FieldType.TEXT_ID;
        public static final FieldType TEXT = com.norvono.app.console.layout.FieldType.TEXT;
        public static final String TEXT_KEY = com.norvono.app.console.layout.FieldType.TEXT_KEY;
        public static final int TEXT_AREA_ID = com.norvono.app.console.layout.FieldType.TEXT_AREA_ID;
        public static final FieldType TEXT_AREA = com.norvono.app.console.layout.FieldType.TEXT_AREA;
        public static final String TEXT_AREA_KEY = com.norvono.app.console.layout.FieldType.TEXT_AREA_KEY;
        public static final int ENUMERATED_LIST_ID = com.norvono.app.console.layout.FieldType.ENUMERATED_LIST_ID;
        public static final FieldType ENUMERATED_LIST = com.norvono.app.console.layout.FieldType.ENUMERATED_LIST;
        public static final String ENUMERATED_LIST_KEY = com.norvono.app.console.layout.FieldType.ENUMERATED_LIST_KEY;
        public static final int BOOLEAN_LIST_ID = com.norvono.app.console.layout.FieldType.BOOLEAN_LIST_ID;
        public static final FieldType BOOLEAN_LIST = com.norvono.app.console.layout.FieldType.BOOLEAN_LIST;
        public static final String BOOLEAN_LIST_KEY = com.norvono.app.console.layout.FieldType.BOOLEAN_LIST_KEY;
        public static final int DYNAMIC_LIST_ID = com.norvono.app.console.layout.FieldType.DYNAMIC_LIST_ID;
        public static final FieldType DYNAMIC_LIST = com.norvono.app.console.layout.FieldType.DYNAMIC_LIST;
        public static final String DYNAMIC_LIST_KEY = com.norvono.app.console.layout.FieldType.DYNAMIC_LIST_KEY;
        public static final int MESSAGE_ID = com.norvono.app.console.layout.FieldType.MESSAGE_ID;
        public static final FieldType MESSAGE = com.norvono.app.console.layout.FieldType.MESSAGE;
        public static final String MESSAGE_KEY = com.norvono.app.console.layout.FieldType.MESSAGE_KEY;
    }


    /**
     * Private, so no other code can create more constants than the six built in the static
     * initializer; the name and id go to EnumeratedConstant.
     */
    private FieldType(String name, int id, Class settingsClass) {
        super(name, id);
        this.settingsClass = settingsClass;
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Both lookup overloads and both find overloads hand the argument to the sealed provider and
     * cast the answer; only find declares IllegalArgumentException, plus NullPointerException for
     * the name form, while lookup declares no exceptions.
     */
    public static FieldType lookup(String name) {
        return (FieldType)getProvider().lookup(name);
    }

    public static FieldType lookup(int id) {
        return (FieldType)getProvider().lookup(id);
    }

    public static FieldType find(String name) throws NullPointerException, IllegalArgumentException {
        return (FieldType)getProvider().find(name);
    }

    public static FieldType find(int id) throws IllegalArgumentException {
        return (FieldType)getProvider().find(id);
    }

    public Class getSettingsClass() {
        return settingsClass;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, keeping the original as its cause,
     * so the static initializer needs no checked handling for a missing class.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex) {
            final NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(ex);
            throw error;
        }
    }

    static  {
        // The seal step comes last so that all six constructors have already run when FieldType's
        // class is handed to sealEnumeration.
        try {
            TEXT = new FieldType("TEXT", TEXT_ID, textFieldSettingsClass==null?(textFieldSettingsClass=classForName("com.norvono.app.console.layout.setting.TextFieldSettings")):textFieldSettingsClass);
            TEXT_AREA = new FieldType("TEXT_AREA", TEXT_AREA_ID, textAreaFieldSettingsClass==null?(textAreaFieldSettingsClass=classForName("com.norvono.app.console.layout.setting.TextAreaFieldSettings")):textAreaFieldSettingsClass);
            ENUMERATED_LIST = new FieldType("ENUMERATED_LIST", ENUMERATED_LIST_ID, enumeratedListFieldSettingsClass==null?(enumeratedListFieldSettingsClass=classForName("com.norvono.app.console.layout.setting.EnumeratedListFieldSettings")):enumeratedListFieldSettingsClass);
            BOOLEAN_LIST = new FieldType("BOOLEAN_LIST", BOOLEAN_LIST_ID, booleanListFieldSettingsClass==null?(booleanListFieldSettingsClass=classForName("com.norvono.app.console.layout.setting.BooleanListFieldSettings")):booleanListFieldSettingsClass);
            DYNAMIC_LIST = new FieldType("DYNAMIC_LIST", DYNAMIC_LIST_ID, dynamicListFieldSettingsClass==null?(dynamicListFieldSettingsClass=classForName("com.norvono.app.console.layout.setting.DynamicListFieldSettings")):dynamicListFieldSettingsClass);
            MESSAGE = new FieldType("MESSAGE", MESSAGE_ID, messageFieldSettingsClass==null?(messageFieldSettingsClass=classForName("com.norvono.app.console.layout.setting.MessageFieldSettings")):messageFieldSettingsClass);
            PROVIDER = EnumeratedConstant.sealEnumeration(fieldTypeClass==null?(fieldTypeClass=classForName("com.norvono.app.console.layout.FieldType")):fieldTypeClass);
        }
        catch(Exception ex) {
            ex.printStackTrace();
            throw new ExceptionInInitializerError(ex);
        }
    }
}
