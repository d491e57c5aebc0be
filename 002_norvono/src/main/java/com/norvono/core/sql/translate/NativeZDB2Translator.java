package com.norvono.core.sql.translate;

/**
 * The translator for DB2 on z/OS, which writes the same SQL as DB2 on other
 * systems.
 */
public class NativeZDB2Translator extends NativeDB2Translator {

    /**
     * The shared instance.
     */
    public static final SQLTranslator INSTANCE = new NativeZDB2Translator();

    protected NativeZDB2Translator() {
        super();
    }
}
