package com.norvono.core.sql.metadata;

import com.norvono.core.util.AbstractViewFreezable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A table description built column by column, then frozen; its view is the
 * read-only {@link SQLTableMetaData}.
 */
public class SimpleSQLTableMetaData extends AbstractViewFreezable implements SQLTableMetaData {

    private final String name;

    private final boolean table;

    private final Map columns = new LinkedHashMap();

    private final Map indexes = new LinkedHashMap();

    private SQLPrimaryKeyMetaData primaryKey;

    private String identityColumnName;

    private boolean identityColumnGeneric;

    /**
     * @param name the table name.
     * @param table <code>true</code> for a table, <code>false</code> for a view.
     */
    public SimpleSQLTableMetaData(String name, boolean table) {
        if (name == null) {
            throw new NullPointerException("The specified table name cannot be null.");
        }
        this.name = name;
        this.table = table;
    }

    public void addColumn(String columnName, int dataType, SQLColumnScheme scheme, int precision, int scale,
            String defaultValue, boolean nullable) {
        assertNotFrozen();
        columns.put(columnName.toLowerCase(), new Column(columnName, dataType, scheme, precision, scale, defaultValue,
                nullable));
    }

    /**
     * @param keyName the constraint name (may be null).
     * @param columnNames the key's column names in key order.
     */
    public void setPrimaryKey(String keyName, Collection columnNames) {
        assertNotFrozen();
        final String pkName = keyName;
        final List names = Collections.unmodifiableList(new ArrayList(columnNames));
        primaryKey = new SQLPrimaryKeyMetaData() {
            public String getName() {
                return pkName;
            }

            public List getColumnNames() {
                return names;
            }
        };
    }

    /**
     * @param generic <code>true</code> if the identity comes from the generic
     *        sequence store.
     */
    public void setIdentityColumnName(String columnName, boolean generic) {
        assertNotFrozen();
        identityColumnName = columnName;
        identityColumnGeneric = generic;
    }

    /**
     * Column names match without regard to case: the catalog may report a key column in upper case.
     */
    public SQLColumnMetaData getColumn(String columnName) {
        return (SQLColumnMetaData) columns.get(columnName.toLowerCase());
    }

    /**
     * @return <code>true</code> for a table, <code>false</code> for a view.
     */
    public boolean isTable() {
        return table;
    }

    public String getName() {
        return name;
    }

    public Map getColumns() {
        return Collections.unmodifiableMap(columns);
    }

    public Map getIndexes() {
        return Collections.unmodifiableMap(indexes);
    }

    public SQLPrimaryKeyMetaData getPrimaryKey() {
        return primaryKey;
    }

    public String getIdentityColumnName() {
        return identityColumnName;
    }

    public boolean isIdentityColumnGeneric() {
        return identityColumnGeneric;
    }

    /**
     * @return the read-only view.
     */
    public SQLTableMetaData getView() {
        return (SQLTableMetaData) getViewProxy();
    }

    private static final class Column implements SQLColumnMetaData, java.io.Serializable {

        private final String name;

        private final int dataType;

        private final SQLColumnScheme scheme;

        private final int precision;

        private final int scale;

        private final String defaultValue;

        private final boolean nullable;

        Column(String name, int dataType, SQLColumnScheme scheme, int precision, int scale, String defaultValue,
                boolean nullable) {
            this.name = name;
            this.dataType = dataType;
            this.scheme = scheme;
            this.precision = precision;
            this.scale = scale;
            this.defaultValue = defaultValue;
            this.nullable = nullable;
        }

        public String getName() {
            return name;
        }

        public int getDataType() {
            return dataType;
        }

        public SQLColumnScheme getScheme() {
            return scheme;
        }

        public int getPrecision() {
            return precision;
        }

        public int getScale() {
            return scale;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public boolean isNullable() {
            return nullable;
        }
    }
}
