/*
 * Binds values and criteria to the UPDATE prepared by SQLUpdate and runs it once or as a JDBC
 * batch. Column values gather in a map sorted by property name, and criteria sit in positional
 * slots sized from the where clause's bind list. Each batch or execute call first has the query
 * engine bind the map starting at parameter 1, then binds criteria starting at the index the
 * engine returns. Values and criteria stay in place across calls until reset, so the next row only
 * needs the entries that change. batchCount counts rows added since the last executeBatch; execute
 * refuses while it is non-zero and executeBatch refuses when it is zero. Without a statement,
 * setters store nothing, execute returns 0 and executeBatch returns null.
 */
package com.norvono.core.sql.statement;

import com.norvono.core.beans.BeanUtilities;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.handle.BooleanHandle;
import com.norvono.core.handle.ByteHandle;
import com.norvono.core.handle.DoubleHandle;
import com.norvono.core.handle.FloatHandle;
import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.handle.LongHandle;
import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.handle.ShortHandle;
import com.norvono.core.security.UserContext;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.statement.clause.SQLWhereClause;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SQLUpdater {

    private static final SortedSet
            EMPTY_SORTED_SET = Collections.unmodifiableSortedSet(new TreeSet());
    private static final Logger
            LOGGER = Logger.getLogger(SQLUpdater.class.getName());

    /**
     * Update whose property set filters values and whose where clause binds criteria.
     */
    private SQLUpdate update;
    /**
     * Null when the update had no properties to set; every binding step checks it first.
     */
    private PreparedStatement statement;
    /**
     * Property name to value handle, a TreeMap so keys stay sorted by name; null when there is no
     * statement.
     */
    private SortedMap valueMap;
    /**
     * One slot per criteria bind entry, indexed by position; null until set or after
     * resetCriteria.
     */
    private List criteriaValues;
    /**
     * Unmodifiable view over criteriaValues, handed to the where clause so it reads the current
     * slots without changing them.
     */
    private List readOnlyValues;
    /**
     * Set only by close, and only when a statement exists.
     */
    private boolean closed;
    /**
     * Rows added by batch since the last executeBatch; batch increments it even without a
     * statement, so the execute and executeBatch rules behave the same either way.
     */
    private int batchCount;

    /**
     * Form without a statement: map and lists stay null and are never touched.
     */
    @SuppressWarnings("unchecked")
    SQLUpdater(SQLUpdate pUpdate) throws NullPointerException {
        if (pUpdate == null) {
            throw new NullPointerException("The specified parameter may not be null.");
        }
        this.update = pUpdate;
        this.statement = null;
        this.valueMap = null;
        this.closed = false;
        this.criteriaValues = null;
        this.readOnlyValues = null;
    }

    /**
     * Dereferences the update's where clause without a null check, so this relies on SQLUpdate
     * always having one. Example: a clause with two bind entries gives criteria slots [null,
     * null].
     */
    @SuppressWarnings("unchecked")
    SQLUpdater(SQLUpdate pUpdate, PreparedStatement pStatement)
            throws NullPointerException {
        if ((pUpdate == null) || (pStatement == null)) {
            throw new NullPointerException(
                    new StringBuffer("None of the specified parameters may be null.  update=[ ").append(
                    pUpdate).append(" ], statement=[ ").append(pStatement).append(" ]").toString());
        }
        this.update = pUpdate;
        this.statement = pStatement;
        this.valueMap = new TreeMap();
        this.closed = false;
        SQLWhereClause whereClause = this.update.getWhereClause();
        List criteria = whereClause.getCriteriaBindList();
        int criteriaSize = criteria.size();
        List values = new ArrayList(criteriaSize);
        for (int i = 0; i < criteriaSize; i++) {
            values.add(null);
        }
        this.criteriaValues = values;
        this.readOnlyValues = Collections.unmodifiableList(values);
    }

    public SQLUpdate getSQLUpdate() {
        return this.update;
    }

    public int getBatchCount() {
        return this.batchCount;
    }

    public boolean isClosed() {
        return this.closed;
    }

    protected void assertNotClosed() throws IllegalStateException {
        if (isClosed()) {
            throw new IllegalStateException("This instance has already been closed.");
        }
    }

    /**
     * Reads handles from the bean only for the update's property set and merges them into the map,
     * overwriting matching names and keeping others. A null key or handle throws partway through,
     * after earlier entries were already stored.
     */
    @SuppressWarnings("unchecked")
    public SQLUpdater values(DynamicBean pBean) throws NullPointerException, IllegalStateException {
        assertNotClosed();
        if (pBean == null) {
            throw new NullPointerException("The specified parameter may not be null.");
        }
        if (this.statement != null) {
            Map handles = BeanUtilities.getReadablePropertyHandles(pBean, getSQLUpdate().getPropertySet());

            for (Iterator iterator = handles.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                if (key == null) {
                    throw new NullPointerException(
                            "At least one of the specified keys is null.");
                }
                ReadableHandle handle = (ReadableHandle) entry.getValue();
                if (handle == null) {
                    throw new NullPointerException(
                            new StringBuffer("The handle for the key was null.  key=[ ").append(key).append(" ]").toString());
                }
                this.valueMap.put(key, handle);
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine(new StringBuffer("BINDING VALUE: ").append(key).append(" / ").append(handle.getValue()).toString());
                }
            }
        }
        return this;
    }

    /**
     * A null context does nothing. Otherwise the primary user name is written to each of the
     * table's user audit properties through values(String, Object), which skips any audit property
     * outside the update's set.
     */
    @SuppressWarnings("unchecked")
    public SQLUpdater values(UserContext context) throws NullPointerException, IllegalStateException {
        assertNotClosed();
        if (context == null) {
            return this;
        }
        if (this.statement != null) {
            String userName = context.getPrimaryUserName();
            SQLTable table = this.update.getSQLTable();
            Set auditProperties = table.getUserAuditProperties();
            for (Iterator iterator = auditProperties.iterator(); iterator.hasNext();) {
                String property = (String) iterator.next();
                this.values(property, userName);
            }
        }
        return this;
    }

    /**
     * Merges every entry, then drops every key not in the property set. Example: with set {a, b},
     * the map {a: h1, z: h2} stores a and discards z. Each value must be a ReadableHandle or the
     * cast throws ClassCastException, and a null key or handle throws after earlier entries were
     * stored.
     */
    @SuppressWarnings("unchecked")
    public SQLUpdater values(Map pValueMap) throws NullPointerException, IllegalStateException {
        assertNotClosed();
        if (pValueMap == null) {
            throw new NullPointerException("The specified parameter may not be null.");
        }
        if (this.statement != null) {
            for (Iterator iterator = pValueMap.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String) entry.getKey();
                if (key == null) {
                    throw new NullPointerException(
                            "At least one of the specified keys is null.");
                }
                ReadableHandle handle = (ReadableHandle) entry.getValue();
                if (handle == null) {
                    throw new NullPointerException(
                            new StringBuffer("The handle for the key was null.  key=[ ").append(key).append(" ]").toString());
                }
                this.valueMap.put(key, handle);
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine(new StringBuffer("BINDING VALUE: ").append(key).append(" / ").append(handle.getValue()).toString());
                }
            }
            // Works through the map's key-set view, so removing keys here removes their entries
            // from valueMap.
            this.valueMap.keySet().retainAll(getSQLUpdate().getPropertySet());
        }
        return this;
    }

    /**
     * Both arguments are null-checked before the statement check, so nulls throw even without a
     * statement; a name outside the property set is ignored without error.
     */
    public SQLUpdater values(String pName, ReadableHandle pValueHandle)
            throws NullPointerException, IllegalStateException {
        assertNotClosed();
        if ((pName == null) || (pValueHandle == null)) {
            throw new NullPointerException(
                    new StringBuffer("Neither of the specified parameters may be null.  propertyName=[ ").append(
                    pName).append(" ], handle=[ ").append(pValueHandle).append(" ]").toString());
        }
        if (this.statement != null) {
            if (getSQLUpdate().getPropertySet().contains(pName)) {
                this.valueMap.put(pName, pValueHandle);
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine(new StringBuffer("BINDING VALUE: ").append(pName).append(" / ").append(pValueHandle.getValue()).toString());
                }
            }
        }
        return this;
    }

    /**
     * A null value is allowed and stored wrapped in an ObjectHandle; names outside the property
     * set are ignored.
     */
    public SQLUpdater values(String pName, Object pValue)
            throws NullPointerException, IllegalStateException {
        assertNotClosed();
        if (pName == null) {
            throw new NullPointerException("The specified property name may not be null.");
        }
        if (this.statement != null) {
            if (getSQLUpdate().getPropertySet().contains(pName)) {
                this.valueMap.put(pName, new ObjectHandle(pValue));
                if (LOGGER.isLoggable(Level.FINE)) {
                    LOGGER.fine(new StringBuffer("BINDING VALUE: ").append(pName).append(" / ").append(pValue).toString());
                }
            }
        }
        return this;
    }

    /**
     * This and the following primitive overloads wrap the value in the matching handle type and
     * delegate to the ReadableHandle form, sharing its checks.
     */
    public SQLUpdater values(String pName, boolean pValue)
            throws NullPointerException, IllegalStateException {
        return values(pName, new BooleanHandle(pValue));
    }

    public SQLUpdater values(String pName, byte pValue)
            throws NullPointerException, IllegalStateException {
        return values(pName, new ByteHandle(pValue));
    }

    public SQLUpdater values(String pName, short pValue)
            throws NullPointerException, IllegalStateException {
        return values(pName, new ShortHandle(pValue));
    }

    public SQLUpdater values(String pName, int pValue)
            throws NullPointerException, IllegalStateException {
        return values(pName, new IntegerHandle(pValue));
    }

    public SQLUpdater values(String pName, long pValue)
            throws NullPointerException, IllegalStateException {
        return values(pName, new LongHandle(pValue));
    }

    public SQLUpdater values(String pName, float pValue)
            throws NullPointerException, IllegalStateException {
        return values(pName, new FloatHandle(pValue));
    }

    public SQLUpdater values(String pName, double pValue)
            throws NullPointerException, IllegalStateException {
        return values(pName, new DoubleHandle(pValue));
    }

    /**
     * Empties the whole map, so the next bind starts with no column values.
     */
    public SQLUpdater resetValues() throws IllegalStateException {
        assertNotClosed();
        if (this.statement != null) {
            this.valueMap.clear();
        }
        return this;
    }

    /**
     * The null check comes before the statement check; the index must fall within the slots built
     * from the where clause. Example: with 2 slots, index 1 is accepted and index 2 throws
     * IndexOutOfBoundsException.
     */
    public SQLUpdater criteria(int pIndex, ReadableHandle pHandle)
            throws NullPointerException, IndexOutOfBoundsException,
            IllegalStateException {
        assertNotClosed();
        if (pHandle == null) {
            throw new NullPointerException(
                    "The specified handle cannot be null.");
        }
        if (this.statement != null) {
            if ((pIndex < 0) || (pIndex >= this.criteriaValues.size())) {
                throw new IndexOutOfBoundsException(
                        new StringBuffer("The specified index does not refer to a criteria parameter for this instance.  index=[ ").append(
                        pIndex).append(" ], parameterCount=[ ").append(this.criteriaValues.size()).append(" ]").toString());
            }
            this.criteriaValues.set(pIndex, pHandle);
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine(new StringBuffer("BINDING CRITERIA: ").append(pIndex).append(" / ").append(pHandle.getValue()).toString());
            }
        }
        return this;
    }

    /**
     * Stores the value wrapped in an ObjectHandle, so null is accepted; range rules match the
     * handle overload.
     */
    public SQLUpdater criteria(int pIndex, Object pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        assertNotClosed();
        if (this.statement != null) {
            if ((pIndex < 0) || (pIndex >= this.criteriaValues.size())) {
                throw new IndexOutOfBoundsException(
                        new StringBuffer("The specified index does not refer to a criteria parameter for this instance.  index=[ ").append(
                        pIndex).append(" ], parameterCount=[ ").append(this.criteriaValues.size()).append(" ]").toString());
            }
            this.criteriaValues.set(pIndex, new ObjectHandle(pValue));
            if (LOGGER.isLoggable(Level.FINE)) {
                LOGGER.fine(new StringBuffer("BINDING CRITERIA: ").append(pIndex).append(" / ").append(pValue).toString());
            }
        }
        return this;
    }

    /**
     * This and the following primitive overloads wrap the value and delegate to the ReadableHandle
     * criteria form.
     */
    public SQLUpdater criteria(int pIndex, boolean pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        return criteria(pIndex, new BooleanHandle(pValue));
    }

    public SQLUpdater criteria(int pIndex, byte pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        return criteria(pIndex, new ByteHandle(pValue));
    }

    public SQLUpdater criteria(int pIndex, short pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        return criteria(pIndex, new ShortHandle(pValue));
    }

    public SQLUpdater criteria(int pIndex, int pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        return criteria(pIndex, new IntegerHandle(pValue));
    }

    public SQLUpdater criteria(int pIndex, long pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        return criteria(pIndex, new LongHandle(pValue));
    }

    public SQLUpdater criteria(int pIndex, float pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        return criteria(pIndex, new FloatHandle(pValue));
    }

    public SQLUpdater criteria(int pIndex, double pValue)
            throws IndexOutOfBoundsException, IllegalStateException {
        return criteria(pIndex, new DoubleHandle(pValue));
    }

    /**
     * Nulls each criteria slot in place and keeps the list size, so the view passed to bind
     * reflects the reset.
     */
    public SQLUpdater resetCriteria() throws IllegalStateException {
        assertNotClosed();
        if (this.statement != null) {
            ListIterator iterator = this.criteriaValues.listIterator();
            while (iterator.hasNext()) {
                iterator.next();
                iterator.set(null);
            }
        }
        return this;
    }

    /**
     * Binds the current values, then the criteria, and adds one row to the JDBC batch. The map and
     * slots are not cleared afterwards, so the next row can change only what differs.
     */
    public SQLUpdater batch() throws SQLException, IllegalStateException {
        assertNotClosed();
        if (this.statement != null) {
            int dynamicCount = getSQLUpdate().getSQLTable().getSQLQueryEngine().bindColumns(this.statement, 1, this.valueMap);
            // Criteria binding begins at the index bindColumns returned, placing the WHERE
            // parameters after the SET parameters.
            getSQLUpdate().getWhereClause().bind(this.statement, dynamicCount, this.update, this.readOnlyValues);
            this.statement.addBatch();
        }
        this.batchCount++;
        return this;
    }

    /**
     * Binds in the same order as batch and runs one update. It refuses while batched rows are
     * pending, so a direct run never mixes with queued rows. It returns the row count from
     * executeUpdate, or 0 without a statement.
     */
    public int execute() throws SQLException, IllegalStateException {
        assertNotClosed();
        if (getBatchCount() > 0) {
            throw new IllegalStateException(
                    new StringBuffer("Cannot bind and execute directly since there are pending batched statements.  batchCount=[ ").append(
                    getBatchCount()).append(" ]").toString());
        }
        if (this.statement != null) {
            int dynamicCount = getSQLUpdate().getSQLTable().getSQLQueryEngine().bindColumns(this.statement, 1, this.valueMap);
            getSQLUpdate().getWhereClause().bind(this.statement, dynamicCount, this.update, this.readOnlyValues);
            return this.statement.executeUpdate();
        }
        return 0;
    }

    /**
     * Requires at least one batched row. The counter is reset before executeBatch runs, so it is
     * already zero if the driver throws. The driver's per-row counts are returned, or null without
     * a statement.
     */
    public int[] executeBatch() throws SQLException, IllegalStateException {
        assertNotClosed();
        if (getBatchCount() == 0) {
            throw new IllegalStateException(new StringBuffer("Cannot execute the batch since there are no pending batched statements.  batchCount=[ ").append(
                    getBatchCount()).append(" ]").toString());
        }
        if (this.statement != null) {
            this.batchCount = 0;
            return this.statement.executeBatch();
        }
        this.batchCount = 0;
        return null;
    }

    /**
     * Safe to call repeatedly. Without a statement it returns before setting closed, so isClosed
     * stays false. If statement.close throws, neither closed nor batchCount changes.
     */
    public void close() throws SQLException {
        if (isClosed()) {
            return;
        }
        if (this.statement == null) {
            return;
        }
        this.statement.close();
        this.closed = true;
        this.batchCount = 0;
    }
}
