package com.norvono.core.sql.translate;

/**
 * The translator for SQL Server: GETDATE(), ISNULL and no alias on UPDATE or
 * DELETE (which would need a FROM clause there).
 */
public class NativeSQLServerTranslator extends PortableSQLTranslator {

    /**
     * The shared instance.
     */
    public static final SQLTranslator INSTANCE = new NativeSQLServerTranslator();

    protected NativeSQLServerTranslator() {
        super();
    }

    public boolean isUpdateTableAliasAllowed() {
        return false;
    }

    public boolean isDeleteTableAliasAllowed() {
        return false;
    }

    public String getCurrentTimestampText() {
        return "GETDATE()";
    }

    public String getIfNullFunctionName() {
        return "ISNULL";
    }
}
