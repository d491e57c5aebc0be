package com.norvono.core.sql.translate;

import java.sql.Timestamp;

/**
 * The translator writing SQL that every supported platform accepts: JDBC escape
 * literals, CURRENT_TIMESTAMP and COALESCE, and no alias on INSERT. The native
 * translators extend it where their platform differs.
 */
public class PortableSQLTranslator implements SQLTranslator {

    /**
     * The shared instance.
     */
    public static final SQLTranslator INSTANCE = new PortableSQLTranslator();

    protected PortableSQLTranslator() {
        super();
    }

    public boolean isSelectTableAliasAllowed() {
        return true;
    }

    public boolean isInsertTableAliasAllowed() {
        return false;
    }

    public boolean isUpdateTableAliasAllowed() {
        return true;
    }

    public boolean isDeleteTableAliasAllowed() {
        return true;
    }

    /**
     * Writes the JDBC escape form, e.g. <code>{ts '2004-01-31 13:05:00.0'}</code>,
     * which the driver turns into the platform's literal.
     */
    public String timestampLiteral(Timestamp timestamp) {
        if (timestamp == null) {
            return "NULL";
        }
        return "{ts '" + timestamp.toString() + "'}";
    }

    public String getCurrentTimestampText() {
        return "CURRENT_TIMESTAMP";
    }

    public String getIfNullFunctionName() {
        return "COALESCE";
    }
}
