package com.norvono.core.sql.statement;

import com.norvono.core.beans.DynamicBean;
import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.security.SecurityToken;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.reader.SQLReader;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The rows of an executed SQLSelect. Values are read by property name (a column without a table,
 * else the first table column of that name), by table index and name, or into a bean. Reading a
 * bean with strict false skips the selected properties the bean does not have; with strict true
 * each is set and the bean rejects those it does not know. Without a result set (nothing was
 * selected) there are no rows.
 */
public final class SQLSelectResult {

    private SQLSelect select;
    private ResultSet resultSet;
    private boolean closed;

    SQLSelectResult(SQLSelect select) throws NullPointerException {
        this(select, null, false);
    }

    SQLSelectResult(SQLSelect select, ResultSet resultSet) throws NullPointerException {
        this(select, resultSet, true);
    }

    private SQLSelectResult(SQLSelect select, ResultSet resultSet, boolean needsResultSet) {
        if (select == null || (needsResultSet && resultSet == null)) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  select=[ " + select
                    + " ], resultSet=[ " + resultSet + " ]");
        }
        this.select = select;
        this.resultSet = resultSet;
        this.closed = false;
    }

    public SQLSelect getSQLSelect() {
        return select;
    }

    public boolean isClosed() {
        return closed;
    }

    protected void assertNotClosed() throws IllegalStateException {
        if (closed) {
            throw new IllegalStateException("This instance has already been closed.");
        }
    }

    public boolean next() throws SQLException, IllegalStateException {
        assertNotClosed();
        return resultSet != null && resultSet.next();
    }

    /**
     * @throws IllegalArgumentException if no column of that name is selected.
     */
    public Object read(String propertyName)
    throws SQLException, NullPointerException, IllegalArgumentException, IllegalStateException {
        if (propertyName == null) {
            throw new NullPointerException("The specified property name may not be null.");
        }
        int index = select.getColumnIndex(propertyName);
        if (index != -1) {
            SQLReadColumnExpression column =
                (SQLReadColumnExpression) select.getPropertyMap().get(propertyName);
            return readValue(index, column.getSQLReader());
        }
        SQLPropertyKey key = select.getFirstPropertyKey(propertyName);
        if (key == null) {
            throw unknown(propertyName);
        }
        return read(key);
    }

    public Object read(int tableIndex, String propertyName)
    throws SQLException, NullPointerException, IllegalArgumentException, IllegalStateException {
        return read(new SQLPropertyKey(tableIndex, propertyName));
    }

    public void read(DynamicBean bean, boolean strict)
    throws SQLException, NullPointerException, IllegalStateException {
        read(bean, null, strict);
    }

    /**
     * Sets every selected property into the bean, through the token when one is given.
     */
    public void read(DynamicBean bean, SecurityToken token, boolean strict)
    throws SQLException, NullPointerException, IllegalStateException {
        if (bean == null) {
            throw new NullPointerException("The specified bean may not be null.");
        }
        // An empty bean read through a token takes every selected property (DynamicBeanType beans).
        boolean open = token != null && bean.beanProperties().isEmpty();
        for (Iterator i = select.getPropertyNames().iterator(); i.hasNext();) {
            String name = (String) i.next();
            if (strict || open || bean.beanProperties().containsKey(name)) {
                setValue(bean, token, name, read(name));
            }
        }
    }

    /**
     * Sets the selected properties of the table at the given index into the bean.
     */
    public void read(int tableIndex, DynamicBean bean, boolean strict)
    throws SQLException, NullPointerException, IllegalStateException {
        read(tableIndex, bean, null, strict);
    }

    public void read(int tableIndex, DynamicBean bean, SecurityToken token, boolean strict)
    throws SQLException, NullPointerException, IllegalStateException {
        if (bean == null) {
            throw new NullPointerException("The specified bean may not be null.");
        }
        List keys = new ArrayList();
        for (Iterator i = select.getPropertyMap().keySet().iterator(); i.hasNext();) {
            Object key = i.next();
            if (key instanceof SQLPropertyKey && ((SQLPropertyKey) key).getTableIndex() == tableIndex) {
                keys.add(key);
            }
        }
        Map properties = bean.beanProperties();
        for (Iterator i = keys.iterator(); i.hasNext();) {
            SQLPropertyKey key = (SQLPropertyKey) i.next();
            String name = key.getPropertyName();
            if (strict || properties.containsKey(name)) {
                setValue(bean, token, name, read(key));
            }
        }
    }

    private static void setValue(DynamicBean bean, SecurityToken token, String name, Object value) {
        if (token == null) {
            bean.setValue(name, value);
        }
        else {
            bean.setValue(token, name, value);
        }
    }

    private Object read(SQLPropertyKey key) throws SQLException {
        int index = select.getColumnIndex(key);
        if (index == -1) {
            throw unknown(key);
        }
        SQLTable table = select.getSQLTable(key.getTableIndex());
        return readValue(index, table.getSQLReader(key.getPropertyName()));
    }

    private Object readValue(int index, SQLReader reader) throws SQLException {
        assertNotClosed();
        if (resultSet == null) {
            throw new IllegalStateException("There is no current row.");
        }
        ObjectHandle handle = new ObjectHandle(null);
        reader.sqlRead(handle, index, resultSet);
        return handle.getValue();
    }

    private static IllegalArgumentException unknown(Object property) {
        return new IllegalArgumentException(
            "The specified property is not selected.  property=[ " + property + " ]");
    }

    /**
     * Closes the result set; a second call does nothing.
     */
    public void close() throws SQLException {
        if (closed) {
            return;
        }
        if (resultSet != null) {
            resultSet.close();
        }
        closed = true;
    }
}
