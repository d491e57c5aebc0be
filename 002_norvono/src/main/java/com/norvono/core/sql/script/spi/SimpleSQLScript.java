package com.norvono.core.sql.script.spi;

import com.norvono.core.sql.BasicSQLType;
import com.norvono.core.sql.script.SQLScript;
import com.norvono.core.sql.script.SQLScriptBatch;
import com.norvono.core.sql.script.SQLScriptResult;
import com.norvono.core.util.AbstractViewFreezable;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A script built statement by statement, then frozen; its view is the
 * {@link SQLScript}. Each statement parameter comes from a named script
 * parameter or from a result column of the statement before (read from its first
 * row). The statements run in order on the caller's connection; the rows of the
 * last one, if it is a query, are the script's rows, whose named results are
 * columns of it.
 */
public class SimpleSQLScript extends AbstractViewFreezable implements SQLScript {

    /** Script parameters: name to type. */
    private final Map parameterMap = new TreeMap();

    /** Script results: name to type. */
    private final Map resultMap = new TreeMap();

    /** Script results: name to column index of the last statement. */
    private final Map resultColumnMap = new TreeMap();

    /** Statement texts, in order. */
    private final List statements = new ArrayList();

    /** Per statement: parameter index to source (String name or Integer column). */
    private final List statementParameters = new ArrayList();

    /** Per statement: result column index to type. */
    private final List statementResults = new ArrayList();

    public SimpleSQLScript() {
        super();
    }

    public void addParameter(String name, BasicSQLType type) {
        assertNotFrozen();
        if (name == null || type == null) {
            throw new NullPointerException("The name and type cannot be null.");
        }
        parameterMap.put(name, type);
    }

    /**
     * @param columnIndex the one-based column of the last statement holding the result.
     */
    public void addResult(String name, BasicSQLType type, int columnIndex) {
        assertNotFrozen();
        if (name == null || type == null) {
            throw new NullPointerException("The name and type cannot be null.");
        }
        resultMap.put(name, type);
        resultColumnMap.put(name, Integer.valueOf(columnIndex));
    }

    /**
     * Appends a statement; its index is the number of statements before it.
     */
    public void addStatement(String text) {
        assertNotFrozen();
        if (text == null) {
            throw new NullPointerException("The statement text cannot be null.");
        }
        statements.add(text);
        statementParameters.add(new TreeMap());
        statementResults.add(new TreeMap());
    }

    /**
     * Binds a statement parameter to a result column of the statement before.
     */
    public void addStatementParameter(int statementIndex, int parameterIndex, int previousResultIndex) {
        assertNotFrozen();
        if (statementIndex == 0) {
            throw new IllegalArgumentException("The first statement has no statement before it.");
        }
        ((Map) statementParameters.get(statementIndex)).put(Integer.valueOf(parameterIndex),
                Integer.valueOf(previousResultIndex));
    }

    /**
     * Binds a statement parameter to a named script parameter.
     */
    public void addStatementParameter(int statementIndex, int parameterIndex, String scriptParameterName) {
        assertNotFrozen();
        if (scriptParameterName == null) {
            throw new NullPointerException("The script parameter name cannot be null.");
        }
        ((Map) statementParameters.get(statementIndex)).put(Integer.valueOf(parameterIndex),
                scriptParameterName);
    }

    /**
     * Declares a result column of a statement, read to feed the statement after.
     */
    public void addStatementResult(Integer statementIndex, int columnIndex, BasicSQLType type) {
        assertNotFrozen();
        ((Map) statementResults.get(statementIndex.intValue())).put(Integer.valueOf(columnIndex), type);
    }

    /**
     * @return the read-only view.
     */
    public SQLScript getView() {
        return (SQLScript) getViewProxy();
    }

    public Map getParameterMap() {
        return Collections.unmodifiableMap(parameterMap);
    }

    public Map getResultMap() {
        return Collections.unmodifiableMap(resultMap);
    }

    public boolean isBatchAllowed() {
        return statements.size() == 1 && resultMap.isEmpty();
    }

    public SQLScriptResult execute(Connection connection, Map parameters) throws SQLException {
        assertFrozen();
        int updateCount = 0;
        Object[] previousRow = null;
        int last = statements.size() - 1;
        // A script without statements (one with nothing to do on this platform) has no rows.
        if (last < 0) {
            return new Result(null, null, 0);
        }
        for (int i = 0; i < last; i++) {
            PreparedStatement ps = connection.prepareStatement((String) statements.get(i));
            try {
                bind(ps, i, parameters, previousRow);
                if (ps.execute()) {
                    ResultSet rs = ps.getResultSet();
                    try {
                        previousRow = readRow(rs, (Map) statementResults.get(i));
                    } finally {
                        rs.close();
                    }
                } else {
                    updateCount += Math.max(ps.getUpdateCount(), 0);
                    previousRow = null;
                }
            } finally {
                ps.close();
            }
        }
        PreparedStatement ps = connection.prepareStatement((String) statements.get(last));
        try {
            bind(ps, last, parameters, previousRow);
            ResultSet rs = null;
            if (ps.execute()) {
                rs = ps.getResultSet();
            } else {
                updateCount += Math.max(ps.getUpdateCount(), 0);
            }
            return new Result(ps, rs, updateCount);
        } catch (SQLException e) {
            ps.close();
            throw e;
        } catch (RuntimeException e) {
            ps.close();
            throw e;
        }
    }

    public SQLScriptBatch startBatch(Connection connection) throws SQLException {
        assertFrozen();
        if (!isBatchAllowed()) {
            throw new IllegalStateException("The script cannot run in a batch.");
        }
        final PreparedStatement ps = connection.prepareStatement((String) statements.get(0));
        return new SQLScriptBatch() {
            public void addBatch(Map parameters) throws SQLException {
                bind(ps, 0, parameters, null);
                ps.addBatch();
            }

            public void executeBatch() throws SQLException {
                ps.executeBatch();
            }

            public void close() throws SQLException {
                ps.close();
            }
        };
    }

    private void assertFrozen() {
        if (!isFrozen()) {
            throw new IllegalStateException("The script must be frozen before it is run.");
        }
    }

    private void bind(PreparedStatement ps, int statementIndex, Map parameters, Object[] previousRow)
            throws SQLException {
        Map sources = (Map) statementParameters.get(statementIndex);
        for (Iterator i = sources.entrySet().iterator(); i.hasNext();) {
            Map.Entry entry = (Map.Entry) i.next();
            int index = ((Integer) entry.getKey()).intValue();
            Object source = entry.getValue();
            if (source instanceof String) {
                BasicSQLType type = (BasicSQLType) parameterMap.get(source);
                Object value = (parameters == null ? null : parameters.get(source));
                if (value == null) {
                    ps.setNull(index, type.getSQLType());
                } else {
                    ps.setObject(index, value, type.getSQLType());
                }
            } else {
                int column = ((Integer) source).intValue();
                Object value = (previousRow == null || column < 1 || column > previousRow.length
                        ? null : previousRow[column - 1]);
                if (value == null) {
                    BasicSQLType type = (BasicSQLType) ((Map) statementResults.get(statementIndex - 1)).get(source);
                    ps.setNull(index, type == null ? java.sql.Types.NULL : type.getSQLType());
                } else {
                    ps.setObject(index, value);
                }
            }
        }
    }

    /**
     * @return the declared columns of the first row (by one-based index), or null
     *         if there is no row.
     */
    private static Object[] readRow(ResultSet rs, Map resultTypes) throws SQLException {
        if (!rs.next()) {
            return null;
        }
        int count = (resultTypes.isEmpty() ? 0 : ((Integer) ((TreeMap) resultTypes).lastKey()).intValue());
        Object[] row = new Object[count];
        for (Iterator i = resultTypes.keySet().iterator(); i.hasNext();) {
            int column = ((Integer) i.next()).intValue();
            row[column - 1] = rs.getObject(column);
        }
        return row;
    }

    /**
     * The cursor over the last statement's rows.
     */
    private final class Result implements SQLScriptResult {

        private final PreparedStatement statement;

        private final ResultSet resultSet;

        private final int updateCount;

        Result(PreparedStatement statement, ResultSet resultSet, int updateCount) {
            this.statement = statement;
            this.resultSet = resultSet;
            this.updateCount = updateCount;
        }

        public boolean next() throws SQLException {
            return resultSet != null && resultSet.next();
        }

        public Object getObject(String resultName) throws SQLException {
            return resultSet.getObject(getColumn(resultName));
        }

        public String getString(String resultName) throws SQLException {
            return resultSet.getString(getColumn(resultName));
        }

        public Map getAllObjects() throws SQLException {
            Map values = new HashMap();
            for (Iterator i = resultColumnMap.keySet().iterator(); i.hasNext();) {
                String name = (String) i.next();
                values.put(name, getObject(name));
            }
            return values;
        }

        public int getUpdateRowCount() {
            return updateCount;
        }

        public void close() throws SQLException {
            try {
                if (resultSet != null) {
                    resultSet.close();
                }
            } finally {
                if (statement != null) {
                    statement.close();
                }
            }
        }

        private int getColumn(String resultName) {
            Integer column = (Integer) resultColumnMap.get(resultName);
            if (column == null) {
                throw new IllegalArgumentException("The script has no such result.  resultName=[ "
                        + resultName + " ]");
            }
            return column.intValue();
        }
    }
}
