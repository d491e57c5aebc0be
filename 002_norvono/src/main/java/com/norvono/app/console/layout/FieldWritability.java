/*
 * Defines three fixed writability levels as EnumeratedConstant instances, each with an id and a
 * matching key string. The static initializer builds them and then seals the enumeration for this
 * class, keeping the returned provider. All lookup and find methods go through that provider and
 * cast the result back to FieldWritability.
 */
package com.norvono.app.console.layout;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

public final class FieldWritability extends EnumeratedConstant {

    /**
     * Ids are 0, 1 and 2 in declaration order, and each KEY string equals the name passed to the
     * constructor for that constant; for example, WRITE_ONCE has id 1 and the name "WRITE_ONCE".
     */
    public static final int READ_WRITE_ID = 0;
    public static final FieldWritability READ_WRITE;
    public static final String READ_WRITE_KEY = "READ_WRITE";
    public static final int WRITE_ONCE_ID = 1;
    public static final FieldWritability WRITE_ONCE;
    public static final String WRITE_ONCE_KEY = "WRITE_ONCE";
    public static final int READ_ONLY_ID = 2;
    public static final FieldWritability READ_ONLY;
    public static final String READ_ONLY_KEY = "READ_ONLY";
    private static final EnumerationProvider PROVIDER;
    static Class fieldWritabilityClass;

    /**
     * Lets an implementing type use the ids, constants and keys unqualified; each field is the
     * same value as its counterpart in FieldWritability.
     */
    public interface Constants {

        public static final int READ_WRITE_ID = com.norvono.app.console.layout.FieldWritability.READ_WRITE_ID;
        public static final FieldWritability READ_WRITE = com.norvono.app.console.layout.FieldWritability.READ_WRITE;
        public static final String READ_WRITE_KEY = com.norvono.app.console.layout.FieldWritability.READ_WRITE_KEY;
        public static final int WRITE_ONCE_ID = com.norvono.app.console.layout.FieldWritability.WRITE_ONCE_ID;
        public static final FieldWritability WRITE_ONCE = com.norvono.app.console.layout.FieldWritability.WRITE_ONCE;
        public static final String WRITE_ONCE_KEY = com.norvono.app.console.layout.FieldWritability.WRITE_ONCE_KEY;
        public static final int READ_ONLY_ID = com.norvono.app.console.layout.FieldWritability.READ_ONLY_ID;
        public static final FieldWritability READ_ONLY = com.norvono.app.console.layout.FieldWritability.READ_ONLY;
        public static final String READ_ONLY_KEY = com.norvono.app.console.layout.FieldWritability.READ_ONLY_KEY;
    }


    /**
     * Private, so the three constants created in the static initializer are the only ones that can
     * be made through it.
     */
    private FieldWritability(String name, int id) {
        super(name, id);
    }

    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * lookup and find both delegate to the sealed provider; only find declares
     * IllegalArgumentException, and the name form of find also declares NullPointerException.
     */
    public static FieldWritability lookup(String name) {
        return (FieldWritability)getProvider().lookup(name);
    }

    public static FieldWritability lookup(int id) {
        return (FieldWritability)getProvider().lookup(id);
    }

    public static FieldWritability find(String name) throws NullPointerException, IllegalArgumentException {
        return (FieldWritability)getProvider().find(name);
    }

    public static FieldWritability find(int id) throws IllegalArgumentException {
        return (FieldWritability)getProvider().find(id);
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError with the original as its cause, so
     * callers need no checked handling.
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
        // The three constructors must run before sealEnumeration so that every constant exists
        // when the class is sealed.
        try {
            READ_WRITE = new FieldWritability("READ_WRITE", READ_WRITE_ID);
            WRITE_ONCE = new FieldWritability("WRITE_ONCE", WRITE_ONCE_ID);
            READ_ONLY = new FieldWritability("READ_ONLY", READ_ONLY_ID);
            PROVIDER = EnumeratedConstant.sealEnumeration(fieldWritabilityClass==null?(fieldWritabilityClass=classForName("com.norvono.app.console.layout.FieldWritability")):fieldWritabilityClass);
        }
        catch(Exception ex) {
            ex.printStackTrace();
            throw new ExceptionInInitializerError(ex);
        }
    }
}
