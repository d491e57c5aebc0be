package com.norvono.core.sql.metadata;

/**
 * The description of a table column.
 */
public interface SQLColumnMetaData {

    public String getName();

    /**
     * @return the <code>java.sql.Types</code> code.
     */
    public int getDataType();

    public SQLColumnScheme getScheme();

    public int getPrecision();

    public int getScale();

    public String getDefaultValue();

    public boolean isNullable();
}
