package com.norvono.core.sql.metadata;

import java.util.Map;

/**
 * The description of a table or view.
 */
public interface SQLTableMetaData {

    public String getName();

    /**
     * @return the columns ({@link SQLColumnMetaData}) by name, in table order.
     */
    public Map getColumns();

    /**
     * @return the indexes ({@link SQLIndexMetaData}) by name.
     */
    public Map getIndexes();

    /**
     * @return the primary key, or null.
     */
    public SQLPrimaryKeyMetaData getPrimaryKey();

    /**
     * @return the column whose values identify new rows, or null.
     */
    public String getIdentityColumnName();

    /**
     * @return <code>true</code> if the identity comes from the generic sequence store.
     */
    public boolean isIdentityColumnGeneric();
}
