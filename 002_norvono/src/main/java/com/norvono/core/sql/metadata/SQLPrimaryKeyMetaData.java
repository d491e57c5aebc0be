package com.norvono.core.sql.metadata;

import java.util.List;

/**
 * The description of a primary key.
 */
public interface SQLPrimaryKeyMetaData {

    public String getName();

    /**
     * @return the column names in key order.
     */
    public List getColumnNames();
}
