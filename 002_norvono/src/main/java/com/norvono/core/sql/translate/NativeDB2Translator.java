package com.norvono.core.sql.translate;

/**
 * The translator for DB2 on Linux, UNIX and Windows: CURRENT TIMESTAMP.
 */
public class NativeDB2Translator extends PortableSQLTranslator {

    /**
     * The shared instance.
     */
    public static final SQLTranslator INSTANCE = new NativeDB2Translator();

    protected NativeDB2Translator() {
        super();
    }

    public String getCurrentTimestampText() {
        return "CURRENT TIMESTAMP";
    }
}
