package com.norvono.core.sql.metadata;

import java.util.List;

/**
 * The description of an index.
 */
public interface SQLIndexMetaData {

    public String getName();

    public boolean isUnique();

    public List getColumnNames();
}
