package com.norvono.core.sql.translate;

/**
 * The translator for Oracle: SYSDATE and NVL.
 */
public class NativeOracleTranslator extends PortableSQLTranslator {

    /**
     * The shared instance.
     */
    public static final SQLTranslator INSTANCE = new NativeOracleTranslator();

    protected NativeOracleTranslator() {
        super();
    }

    public String getCurrentTimestampText() {
        return "SYSDATE";
    }

    public String getIfNullFunctionName() {
        return "NVL";
    }
}
