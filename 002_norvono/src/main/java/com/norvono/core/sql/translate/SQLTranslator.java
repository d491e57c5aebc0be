package com.norvono.core.sql.translate;

import java.sql.Timestamp;

/**
 * The dialect of one database platform, passed to every data access object and
 * statement that generates SQL text: which statements allow a table alias and
 * how the few non-portable expressions are written.
 */
public interface SQLTranslator {

    /**
     * @return <code>true</code> if a SELECT may name its tables with an alias.
     */
    public boolean isSelectTableAliasAllowed();

    /**
     * @return <code>true</code> if an INSERT may name its table with an alias.
     */
    public boolean isInsertTableAliasAllowed();

    /**
     * @return <code>true</code> if an UPDATE may name its table with an alias.
     */
    public boolean isUpdateTableAliasAllowed();

    /**
     * @return <code>true</code> if a DELETE may name its table with an alias.
     */
    public boolean isDeleteTableAliasAllowed();

    /**
     * @param timestamp the time to write.
     * @return the SQL literal for the given timestamp.
     */
    public String timestampLiteral(Timestamp timestamp);

    /**
     * @return the SQL expression for the current date and time of the database.
     */
    public String getCurrentTimestampText();

    /**
     * @return the name of the two-argument function returning its first argument
     *         unless that is null, else its second.
     */
    public String getIfNullFunctionName();
}
