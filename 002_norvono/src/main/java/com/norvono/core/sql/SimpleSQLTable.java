/*
 * Holds the configuration that ties one database table's columns to named properties, in three
 * separate mappings: read columns with an SQLReader, write columns with an SQLWriter, and criteria
 * columns with a criteria SQLWriter. Each mapping is a pair of HashMaps keyed by property name,
 * one for the column list and one for the reader or writer, and every add or remove updates both.
 * The table also keeps an identity property, user-audit properties, restricted insert and update
 * properties, and conditional implied properties. Every mutator calls assertNotFrozen first, so
 * the table is built up and then frozen. assertValid checks the side settings against the write
 * properties, and objectFrozen replaces each internal collection with a read-only wrapper.
 */
package com.norvono.core.sql;

import com.norvono.core.sql.reader.SQLReader;
import com.norvono.core.sql.writer.SQLWriter;
import com.norvono.core.util.AbstractViewFreezable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

public class SimpleSQLTable extends AbstractViewFreezable implements SQLTable, Serializable {
    /**
     * Shared condition built with the no-argument constructor. The single-argument implied insert
     * and update methods all file their property under this one key object, so those properties
     * collect in one set per implied map.
     */
    private static final ImplicationCondition ALWAYS_IMPLIED = new ImplicationCondition();

    /**
     * Never null; set once by the constructor and returned by getTableName and toString.
     */
    private String tableName;
    /**
     * Either null or a name that was a write property when setIdentityProperty accepted it.
     * genericIdentity can only be set true alongside a non-null identity.
     */
    private String identityProp;
    private boolean genericIdentity;
    /**
     * Write property names flagged for user auditing. The write-mapping overloads with
     * userAuditing true add to it, and only removeWriteMapping and removeWriteMappings take names
     * out.
     */
    private Set userAuditPropSet;
    /**
     * Property name to an unmodifiable List of SQLReadColumn. sqlReaderMap holds the reader under
     * the same key, and the two are always filled and emptied together.
     */
    private Map readColumnMap;
    /**
     * Property name to an unmodifiable List of SQLWriteColumn, paired with sqlWriterMap by key in
     * the same way.
     */
    private Map writeColumnMap;
    /**
     * Property name to an unmodifiable List of SQLCriteriaColumn, paired with sqlCritWriterMap. It
     * is kept apart from the write mappings and never checked against them.
     */
    private Map critColumnMap;
    private Map sqlReaderMap;
    private Map sqlWriterMap;
    private Map sqlCritWriterMap;
    /**
     * Read-only key-set views of the three column maps, built once in the constructor. They stay
     * tied to the original HashMaps even after objectFrozen points the map fields at wrappers.
     */
    private Set readPropSet;
    private Set writePropSet;
    private Set critPropSet;
    /**
     * One engine per table, created in the constructor. Its inner class hands the engine the view
     * proxy rather than this object.
     */
    private SQLQueryEngine sqlQueryEngine;
    /**
     * Condition to an unmodifiable view of a TreeSet of property names. The set is edited only
     * through tempImpliedInsertMap, which maps the same condition to the same TreeSet. Both are
     * TreeMaps without a comparator, so ImplicationCondition's compareTo decides the iteration
     * order and which conditions count as the same key. After freezing, the temp field is null.
     */
    private SortedMap impliedInsertMap;
    private SortedMap tempImpliedInsertMap;
    /**
     * Same pairing as the insert maps, kept separately for updates.
     */
    private SortedMap impliedUpdateMap;
    private SortedMap tempImpliedUpdateMap;
    /**
     * Write properties restricted on insert or on update. Names are not checked when added; only
     * assertValid compares them with the write properties.
     */
    private Set restrictedInsertSet;
    private Set restrictedUpdateSet;
    /**
     * Set by objectFrozen once all its field swaps are done. A second call then returns at once
     * instead of wrapping the wrappers again.
     */
    private boolean handledFreeze;

    /**
     * Only the table name is required. Every mapping, set and implied map starts empty, there is
     * no identity property, and the instance starts unfrozen.
     */
    public SimpleSQLTable(String tableName) throws NullPointerException {
        super();

        // Checked before any field is set, so a null name never produces a partly built table.
        if (tableName == null) {
            throw new NullPointerException(
                "The specified table name may not be null."
            );
        }
        this.tableName = tableName;
        identityProp = null;
        genericIdentity = false;
        userAuditPropSet = new HashSet();
        readColumnMap = new HashMap();
        writeColumnMap = new HashMap();
        critColumnMap = new HashMap();
        sqlReaderMap = new HashMap();
        sqlWriterMap = new HashMap();
        sqlCritWriterMap = new HashMap();

        // live key set views that update as map content changes
        readPropSet = readColumnMap.keySet();
        writePropSet = writeColumnMap.keySet();
        critPropSet = critColumnMap.keySet();

        sqlQueryEngine = new InternalQueryEngine();
        handledFreeze = false;

        // wrap the key set views so callers cannot modify them
        readPropSet = Collections.unmodifiableSet(readPropSet);
        writePropSet = Collections.unmodifiableSet(writePropSet);
        critPropSet = Collections.unmodifiableSet(critPropSet);

        impliedInsertMap = new TreeMap();
        tempImpliedInsertMap = new TreeMap();
        impliedUpdateMap = new TreeMap();
        tempImpliedUpdateMap = new TreeMap();
        restrictedInsertSet = new HashSet();
        restrictedUpdateSet = new HashSet();
    }

    /**
     * Delegates with genericIdentity false. Passing null therefore clears the identity without
     * tripping the generic-identity check.
     */
    public void setIdentityProperty(String identityProp)
    throws IllegalArgumentException {
        setIdentityProperty(identityProp, false);
    }

    /**
     * The identity must already be a write property, so its write mapping has to be added before
     * this call. For example, setIdentityProperty("id", true) on a table with no write mapping for
     * "id" throws IllegalArgumentException. Null clears the identity but is accepted only with
     * genericIdentity false. Both checks run before either field changes, so a rejected call keeps
     * the earlier identity and flag.
     */
    public void setIdentityProperty(String identityProp,
                                    boolean genericIdentity)
    throws IllegalArgumentException {
        assertNotFrozen();
        if (
            (identityProp != null) && !writePropSet.contains(identityProp)
        ) {
            throw new IllegalArgumentException(
                "Unrecognized write property.  propName=[ "
                    + identityProp
                    + " ], table={ "
                    + getTableName()
                    + " ]"
            );
        }
        // A generic flag needs an identity to describe. null with true is rejected here, and
        // assertValid enforces the same pairing again at validation time.
        if ((identityProp == null) && genericIdentity) {
            throw new IllegalArgumentException(
                "Cannot specify that the identity property is generic "
                    + "when there is no identity property.  propName=[ "
                    + identityProp
                    + " ], generic=[ "
                    + genericIdentity
                    + " ], table=[ "
                    + getTableName()
                    + " ]"
            );
        }
        this.identityProp = identityProp;
        this.genericIdentity = genericIdentity;
    }

    /**
     * Uses the property name as the column text, so a name containing commas is split into several
     * columns just like an explicit columnText.
     */
    public void addReadMapping(String propertyName, SQLReader sqlReader)
    throws IllegalStateException, NullPointerException {
        addReadMapping(propertyName, propertyName, sqlReader);
    }

    /**
     * Splits columnText on commas and trims each token. "first_name, last_name" gives the columns
     * "first_name" and "last_name" in that order. An empty string or ",," gives zero tokens, and
     * the empty list is still stored as the mapping. Adding a property that already has a read
     * mapping replaces both its columns and its reader.
     */
    public void addReadMapping(
        String propertyName,
        String columnText,
        SQLReader sqlReader
    ) throws IllegalStateException, NullPointerException {
        SQLReadColumn sqlReadColumn;
        StringTokenizer sTok;
        List sqlReadColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (columnText == null)
                || (sqlReader == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], columnText=[ "
                    + columnText
                    + " ], sqlReader=[ "
                    + sqlReader
                    + " ]"
            );
        }
        sTok = new StringTokenizer(columnText, ",");
        // countTokens is taken before the loop consumes any token, so the capacity equals the
        // number of columns the loop adds.
        sqlReadColList = new ArrayList(sTok.countTokens());
        while (sTok.hasMoreTokens()) {
            sqlReadColumn = new SimpleSQLReadColumn(sTok.nextToken().trim());
            sqlReadColList.add(sqlReadColumn);
        }
        // Stored read-only so that lists handed out by getSQLReadColumns cannot change the
        // mapping. The list is built fresh here and shares nothing with the caller.
        roColList = Collections.unmodifiableList(sqlReadColList);
        // Both maps are written together. If only one were updated, getSQLReadColumns and
        // getSQLReader would disagree about which properties are mapped.
        readColumnMap.put(propertyName, roColList);
        sqlReaderMap.put(propertyName, sqlReader);
    }

    /**
     * Single-column form. All three arguments are checked before either map is touched, so a null
     * argument leaves any earlier mapping for the property in place.
     */
    public void addReadMapping(
        String propertyName,
        SQLReadColumn sqlReadColumn,
        SQLReader sqlReader
    ) throws IllegalStateException, NullPointerException {
        List sqlReadColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlReadColumn == null)
                || (sqlReader == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], sqlReadColumn=[ "
                    + sqlReadColumn
                    + " ], sqlReader=[ "
                    + sqlReader
                    + " ]"
            );
        }
        sqlReadColList = new ArrayList(1);
        sqlReadColList.add(sqlReadColumn);
        roColList = Collections.unmodifiableList(sqlReadColList);
        readColumnMap.put(propertyName, roColList);
        sqlReaderMap.put(propertyName, sqlReader);
    }

    /**
     * Two-column form. The column order is kept as given: sqlReadColumn1 comes first in the stored
     * list, then sqlReadColumn2.
     */
    public void addReadMapping(
        String propertyName,
        SQLReadColumn sqlReadColumn1,
        SQLReadColumn sqlReadColumn2,
        SQLReader sqlReader
    ) throws IllegalStateException, NullPointerException {
        List sqlReadColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlReadColumn1 == null)
                || (sqlReadColumn2 == null)
                || (sqlReader == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], sqlReadColumn1=[ "
                    + sqlReadColumn1
                    + " ], sqlReadColumn2=[ "
                    + sqlReadColumn2
                    + " ], sqlReader=[ "
                    + sqlReader
                    + " ]"
            );
        }
        sqlReadColList = new ArrayList(2);
        sqlReadColList.add(sqlReadColumn1);
        sqlReadColList.add(sqlReadColumn2);
        roColList = Collections.unmodifiableList(sqlReadColList);
        readColumnMap.put(propertyName, roColList);
        sqlReaderMap.put(propertyName, sqlReader);
    }

    /**
     * Copies the caller's list into a new one and checks each element on the way. The index in the
     * error messages counts from zero, so [colA, null] fails with index 1. The maps are written
     * only after the loop completes, so a rejected list leaves any earlier mapping for the
     * property unchanged. Later changes to the caller's list do not reach the stored copy.
     */
    public void addReadMapping(
        String propertyName,
        List sqlReadColumns,
        SQLReader sqlReader
    ) throws IllegalStateException, NullPointerException {
        SQLReadColumn sqlReadColumn;
        List sqlReadColList;
        List roColList;
        int i;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlReadColumns == null)
                || (sqlReader == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], readColumnList=[ "
                    + sqlReadColumns
                    + " ], sqlReader=[ "
                    + sqlReader
                    + " ]"
            );
        }
        sqlReadColList = new ArrayList(sqlReadColumns.size());
        i = 0;
        // The parameter is a raw List, so each element's type is checked here and reported with
        // its class name instead of failing later in a cast.
        for (Object obj : sqlReadColumns) {
            if (obj == null) {
                throw new NullPointerException(
                    "The specified list cannot contain null elements.  "
                        + "index=[ "
                        + i
                        + " ]"
                );
            }
            if (!(obj instanceof SQLReadColumn)) {
                throw new ClassCastException(
                    "The specified list cannot contain elements that are not "
                        + "instances of SQLReadColumn.  index=[ "
                        + i
                        + " ], elementClass=[ "
                        + obj.getClass().getName()
                        + " ]"
                );
            }
            sqlReadColumn = (SQLReadColumn) obj;
            sqlReadColList.add(sqlReadColumn);
            ++i;
        }
        roColList = Collections.unmodifiableList(sqlReadColList);
        readColumnMap.put(propertyName, roColList);
        sqlReaderMap.put(propertyName, sqlReader);
    }

    /**
     * Removing a property that has no read mapping does nothing. Write and criteria mappings under
     * the same name are not affected.
     */
    public void removeReadMapping(String propertyName)
    throws IllegalStateException, NullPointerException {
        assertNotFrozen();
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified property name may not be null."
            );
        }
        readColumnMap.remove(propertyName);
        sqlReaderMap.remove(propertyName);
    }

    /**
     * Empties only the read side. Write, criteria, identity and implied settings are kept.
     */
    public void removeReadMappings() throws IllegalStateException {
        assertNotFrozen();
        readColumnMap.clear();
        sqlReaderMap.clear();
    }

    /**
     * Column text is the property name and auditing is off. This is the shortest route to the
     * general string overload.
     */
    public void addWriteMapping(String propertyName, SQLWriter sqlWriter)
    throws IllegalStateException, NullPointerException {
        addWriteMapping(propertyName, propertyName, sqlWriter, false);
    }

    public void addWriteMapping(
        String propertyName,
        SQLWriter sqlWriter,
        boolean userAuditing
    ) throws IllegalStateException, NullPointerException {
        addWriteMapping(propertyName, propertyName, sqlWriter, userAuditing);
    }

    public void addWriteMapping(
        String propertyName,
        String columnText,
        SQLWriter sqlWriter
    ) throws IllegalStateException, NullPointerException {
        addWriteMapping(propertyName, columnText, sqlWriter, false);
    }

    /**
     * Splits columnText on commas like the read form, but passes each token to
     * SimpleSQLWriteColumn as it stands, spaces included: "a, b" gives columns "a" and " b". An
     * empty string stores an empty column list. Re-adding a property replaces its columns and
     * writer.
     */
    public void addWriteMapping(
        String propertyName,
        String columnText,
        SQLWriter sqlWriter,
        boolean userAuditing
    ) throws IllegalStateException, NullPointerException {
        SQLWriteColumn sqlWriteColumn;
        StringTokenizer sTok;
        List sqlWriteColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (columnText == null)
                || (sqlWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], columnText=[ "
                    + columnText
                    + " ], sqlWriter=[ "
                    + sqlWriter
                    + " ]"
            );
        }
        sTok = new StringTokenizer(columnText, ",");
        sqlWriteColList = new ArrayList(sTok.countTokens());
        while (sTok.hasMoreTokens()) {
            sqlWriteColumn = new SimpleSQLWriteColumn(sTok.nextToken());
            sqlWriteColList.add(sqlWriteColumn);
        }
        roColList = Collections.unmodifiableList(sqlWriteColList);
        writeColumnMap.put(propertyName, roColList);
        sqlWriterMap.put(propertyName, sqlWriter);
        // This only ever adds. Passing false does not clear an audit flag that an earlier call set
        // for the same property.
        if (userAuditing) {
            userAuditPropSet.add(propertyName);
        }
    }

    public void addWriteMapping(
        String propertyName,
        SQLWriteColumn sqlWriteColumn,
        SQLWriter sqlWriter
    ) throws IllegalStateException, NullPointerException {
        addWriteMapping(propertyName, sqlWriteColumn, sqlWriter, false);
    }

    /**
     * Single-column form with an explicit audit flag. All arguments are checked before any map or
     * the audit set changes.
     */
    public void addWriteMapping(
        String propertyName,
        SQLWriteColumn sqlWriteColumn,
        SQLWriter sqlWriter,
        boolean userAuditing
    ) throws IllegalStateException, NullPointerException {
        List sqlWriteColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlWriteColumn == null)
                || (sqlWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], sqlWriteColumn=[ "
                    + sqlWriteColumn
                    + " ], sqlWriter=[ "
                    + sqlWriter
                    + " ]"
            );
        }
        sqlWriteColList = new ArrayList(1);
        sqlWriteColList.add(sqlWriteColumn);
        roColList = Collections.unmodifiableList(sqlWriteColList);
        writeColumnMap.put(propertyName, roColList);
        sqlWriterMap.put(propertyName, sqlWriter);
        if (userAuditing) {
            userAuditPropSet.add(propertyName);
        }
    }

    public void addWriteMapping(
        String propertyName,
        SQLWriteColumn sqlWriteColumn1,
        SQLWriteColumn sqlWriteColumn2,
        SQLWriter sqlWriter
    ) throws IllegalStateException, NullPointerException {
        addWriteMapping(
            propertyName,
            sqlWriteColumn1,
            sqlWriteColumn2,
            sqlWriter,
            false
        );
    }

    /**
     * Two-column form. sqlWriteColumn1 is stored first. The audit flag is applied only after the
     * column and writer maps are updated.
     */
    public void addWriteMapping(
        String propertyName,
        SQLWriteColumn sqlWriteColumn1,
        SQLWriteColumn sqlWriteColumn2,
        SQLWriter sqlWriter,
        boolean userAuditing
    ) throws IllegalStateException, NullPointerException {
        List sqlWriteColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlWriteColumn1 == null)
                || (sqlWriteColumn2 == null)
                || (sqlWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], sqlWriteColumn1=[ "
                    + sqlWriteColumn1
                    + " ], sqlWriteColumn2=[ "
                    + sqlWriteColumn2
                    + " ], sqlWriter=[ "
                    + sqlWriter
                    + " ]"
            );
        }
        sqlWriteColList = new ArrayList(2);
        sqlWriteColList.add(sqlWriteColumn1);
        sqlWriteColList.add(sqlWriteColumn2);
        roColList = Collections.unmodifiableList(sqlWriteColList);
        writeColumnMap.put(propertyName, roColList);
        sqlWriterMap.put(propertyName, sqlWriter);
        if (userAuditing) {
            userAuditPropSet.add(propertyName);
        }
    }

    public void addWriteMapping(
        String propertyName,
        List sqlWriteColumns,
        SQLWriter sqlWriter
    ) throws IllegalStateException, NullPointerException {
        addWriteMapping(propertyName, sqlWriteColumns, sqlWriter, false);
    }

    /**
     * Same copy-and-check loop as the list-based read mapping, with zero-based indexes in the
     * messages. Nothing is stored, and no audit flag is set, unless every element is a non-null
     * SQLWriteColumn.
     */
    public void addWriteMapping(
        String propertyName,
        List sqlWriteColumns,
        SQLWriter sqlWriter,
        boolean userAuditing
    ) throws IllegalStateException, NullPointerException {
        SQLWriteColumn sqlWriteColumn;
        List sqlWriteColList;
        List roColList;
        int i;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlWriteColumns == null)
                || (sqlWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], writeColumnList=[ "
                    + sqlWriteColumns
                    + " ], sqlWriter=[ "
                    + sqlWriter
                    + " ]"
            );
        }
        sqlWriteColList = new ArrayList(sqlWriteColumns.size());
        i = 0;
        for (Object obj : sqlWriteColumns) {
            if (obj == null) {
                throw new NullPointerException(
                    "The specified list cannot contain null elements.  "
                        + "index=[ "
                        + i
                        + " ]"
                );
            }
            if (!(obj instanceof SQLWriteColumn)) {
                throw new ClassCastException(
                    "The specified list cannot contain elements that are not "
                        + "instances of SQLWriteColumn.  index=[ "
                        + i
                        + " ], elementClass=[ "
                        + obj.getClass().getName()
                        + " ]"
                );
            }
            sqlWriteColumn = (SQLWriteColumn) obj;
            sqlWriteColList.add(sqlWriteColumn);
            ++i;
        }
        roColList = Collections.unmodifiableList(sqlWriteColList);
        writeColumnMap.put(propertyName, roColList);
        sqlWriterMap.put(propertyName, sqlWriter);
        if (userAuditing) {
            userAuditPropSet.add(propertyName);
        }
    }

    /**
     * Besides the columns and writer, also drops the property from the restricted sets, the audit
     * set and the implied maps, so assertValid does not later fail on a name that is no longer
     * mapped. identityProp is not cleared here. A removed identity property is caught by
     * assertValid instead.
     */
    public void removeWriteMapping(String propertyName)
    throws IllegalStateException, NullPointerException {
        assertNotFrozen();
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified property name may not be null."
            );
        }
        writeColumnMap.remove(propertyName);
        sqlWriterMap.remove(propertyName);
        restrictedInsertSet.remove(propertyName);
        restrictedUpdateSet.remove(propertyName);
        userAuditPropSet.remove(propertyName);

        // the implied maps hold read-only views; edit the backing sets in the temp maps
        Map.Entry entry;
        ImplicationCondition condition;
        Set set;
        Iterator iter;
        // A condition whose prerequisites include the removed property is dropped entirely.
        // Otherwise the property is taken out of that condition's implied set, and the condition
        // is dropped once the set is empty. Example: a condition with prerequisites {"status"}
        // implying {"note", "updated"}. Removing "note" leaves {"updated"}; removing "status"
        // drops the condition.
        iter = impliedInsertMap.entrySet().iterator();
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            condition = (ImplicationCondition) entry.getKey();
            // The set is fetched from the temp map because the value in impliedInsertMap is only a
            // read-only view of the same TreeSet.
            set = (Set) tempImpliedInsertMap.get(condition);
            if (condition.getPrerequisites().contains(propertyName)) {
                // iter.remove deletes from impliedInsertMap through its own iterator, which keeps
                // the loop free of ConcurrentModificationException. The temp map is a separate
                // map, so it can be changed directly.
                iter.remove();
                tempImpliedInsertMap.remove(condition);
            }
            else {
                set.remove(propertyName);
                if (set.size() == 0) {
                    iter.remove();
                    tempImpliedInsertMap.remove(condition);
                }
            }
        }
        // Same pass over the update implications, with the same rule: drop on a matching
        // prerequisite, otherwise prune and drop when empty.
        iter = impliedUpdateMap.entrySet().iterator();
        while (iter.hasNext()) {
            entry = (Map.Entry) iter.next();
            condition = (ImplicationCondition) entry.getKey();
            set = (Set) tempImpliedUpdateMap.get(condition);
            if (condition.getPrerequisites().contains(propertyName)) {
                iter.remove();
                tempImpliedUpdateMap.remove(condition);
            }
            else {
                set.remove(propertyName);
                if (set.size() == 0) {
                    iter.remove();
                    tempImpliedUpdateMap.remove(condition);
                }
            }
        }
    }

    /**
     * Clears every structure that refers to write properties, both halves of each implied pair
     * included. identityProp is left as it is, so a non-null identity will fail assertValid until
     * it is cleared or mapped again.
     */
    public void removeWriteMappings() throws IllegalStateException {
        assertNotFrozen();
        writeColumnMap.clear();
        sqlWriterMap.clear();
        restrictedInsertSet.clear();
        restrictedUpdateSet.clear();
        userAuditPropSet.clear();
        tempImpliedInsertMap.clear();
        impliedInsertMap.clear();
        tempImpliedUpdateMap.clear();
        impliedUpdateMap.clear();
    }

    /**
     * Uses the property name as the criteria column text.
     */
    public void addCriteriaMapping(String propertyName, SQLWriter sqlCritWriter)
    throws IllegalStateException, NullPointerException {
        addCriteriaMapping(propertyName, propertyName, sqlCritWriter);
    }

    /**
     * Splits on commas and passes tokens untrimmed, as the write form does. An empty columnText
     * stores an empty list. Criteria properties do not have to be read or write properties.
     */
    public void addCriteriaMapping(
        String propertyName,
        String columnText,
        SQLWriter sqlCritWriter
    ) throws IllegalStateException, NullPointerException {
        SQLCriteriaColumn sqlCritColumn;
        StringTokenizer sTok;
        List sqlCritColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (columnText == null)
                || (sqlCritWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], columnText=[ "
                    + columnText
                    + " ], sqlWriter=[ "
                    + sqlCritWriter
                    + " ]"
            );
        }
        sTok = new StringTokenizer(columnText, ",");
        sqlCritColList = new ArrayList(sTok.countTokens());
        while (sTok.hasMoreTokens()) {
            sqlCritColumn = new SimpleSQLCriteriaColumn(sTok.nextToken());
            sqlCritColList.add(sqlCritColumn);
        }
        roColList = Collections.unmodifiableList(sqlCritColList);
        critColumnMap.put(propertyName, roColList);
        sqlCritWriterMap.put(propertyName, sqlCritWriter);
    }

    /**
     * Single-column criteria form. It replaces any earlier criteria columns and writer for the
     * property.
     */
    public void addCriteriaMapping(
        String propertyName,
        SQLCriteriaColumn sqlCritColumn,
        SQLWriter sqlCritWriter
    ) throws IllegalStateException, NullPointerException {
        List sqlCritColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlCritColumn == null)
                || (sqlCritWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], sqlCriteriaColumn=[ "
                    + sqlCritColumn
                    + " ], sqlWriter=[ "
                    + sqlCritWriter
                    + " ]"
            );
        }
        sqlCritColList = new ArrayList(1);
        sqlCritColList.add(sqlCritColumn);
        roColList = Collections.unmodifiableList(sqlCritColList);
        critColumnMap.put(propertyName, roColList);
        sqlCritWriterMap.put(propertyName, sqlCritWriter);
    }

    /**
     * Two-column criteria form. sqlCritColumn1 is stored first.
     */
    public void addCriteriaMapping(
        String propertyName,
        SQLCriteriaColumn sqlCritColumn1,
        SQLCriteriaColumn sqlCritColumn2,
        SQLWriter sqlCritWriter
    ) throws IllegalStateException, NullPointerException {
        List sqlCritColList;
        List roColList;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlCritColumn1 == null)
                || (sqlCritColumn2 == null)
                || (sqlCritWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], sqlCriteriaColumn1=[ "
                    + sqlCritColumn1
                    + " ], sqlCriteriaColumn2=[ "
                    + sqlCritColumn2
                    + " ], sqlWriter=[ "
                    + sqlCritWriter
                    + " ]"
            );
        }
        sqlCritColList = new ArrayList(2);
        sqlCritColList.add(sqlCritColumn1);
        sqlCritColList.add(sqlCritColumn2);
        roColList = Collections.unmodifiableList(sqlCritColList);
        critColumnMap.put(propertyName, roColList);
        sqlCritWriterMap.put(propertyName, sqlCritWriter);
    }

    /**
     * Same copy-and-check loop as the other list forms. Only a fully valid list replaces the
     * property's criteria mapping.
     */
    public void addCriteriaMapping(
        String propertyName,
        List sqlCriteriaColumns,
        SQLWriter sqlCritWriter
    ) throws IllegalStateException, NullPointerException {
        SQLCriteriaColumn sqlCritColumn;
        List sqlCritColList;
        List roColList;
        int i;
        assertNotFrozen();
        if (
            (propertyName == null)
                || (sqlCriteriaColumns == null)
                || (sqlCritWriter == null)
        ) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  propertyName"
                    + "=[ "
                    + propertyName
                    + " ], criteriaColumnList=[ "
                    + sqlCriteriaColumns
                    + " ], sqlWriter=[ "
                    + sqlCritWriter
                    + " ]"
            );
        }
        sqlCritColList = new ArrayList(sqlCriteriaColumns.size());
        i = 0;
        for (Object obj : sqlCriteriaColumns) {
            if (obj == null) {
                throw new NullPointerException(
                    "The specified list cannot contain null elements.  "
                        + "index=[ "
                        + i
                        + " ]"
                );
            }
            if (!(obj instanceof SQLCriteriaColumn)) {
                throw new ClassCastException(
                    "The specified list cannot contain elements that are not "
                        + "instances of SQLCriteriaColumn.  index=[ "
                        + i
                        + " ], elementClass=[ "
                        + obj.getClass().getName()
                        + " ]"
                );
            }
            sqlCritColumn = (SQLCriteriaColumn) obj;
            sqlCritColList.add(sqlCritColumn);
            ++i;
        }
        roColList = Collections.unmodifiableList(sqlCritColList);
        critColumnMap.put(propertyName, roColList);
        sqlCritWriterMap.put(propertyName, sqlCritWriter);
    }

    /**
     * Removing an unmapped property does nothing. After removal, getSQLCriteriaColumns and
     * getSQLCriteriaWriter throw for it.
     */
    public void removeCriteriaMapping(String propertyName)
    throws IllegalStateException, NullPointerException {
        assertNotFrozen();
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified property name may not be null."
            );
        }
        critColumnMap.remove(propertyName);
        sqlCritWriterMap.remove(propertyName);
    }

    public void removeCriteriaMappings() throws IllegalStateException {
        assertNotFrozen();
        critColumnMap.clear();
        sqlCritWriterMap.clear();
    }

    public String getTableName() {
        return tableName;
    }

    public String getIdentityProperty() {
        return identityProp;
    }

    public boolean isGenericIdentity() {
        return genericIdentity;
    }

    /**
     * Before freezing, the live set is wrapped on each call so callers cannot edit it. After
     * objectFrozen the field already holds a wrapper and is returned directly. The map and set
     * getters below follow the same pattern.
     */
    public Set getUserAuditProperties() {
        if (isFrozen()) {
            return userAuditPropSet;
        }
        return Collections.unmodifiableSet(userAuditPropSet);
    }

    /**
     * Returns null for a property with no read mapping. Null itself is never a key, since the add
     * methods reject it.
     */
    public List getSQLReadColumns(String propertyName) {
        Map rcMap = getSQLReadColumnMap();
        return (List) rcMap.get(propertyName);
    }

    public List getSQLWriteColumns(String propertyName) {
        Map wcMap = getSQLWriteColumnMap();
        return (List) wcMap.get(propertyName);
    }

    /**
     * Unlike the read and write lookups, an unmapped property throws IllegalArgumentException
     * instead of returning null. This includes null, which HashMap.get reports as missing.
     */
    public List getSQLCriteriaColumns(String propertyName) {
        List criteriaColumns;
        Map ccMap = getSQLCriteriaColumnMap();
        criteriaColumns = (List) ccMap.get(propertyName);
        if (criteriaColumns == null) {
            throw new IllegalArgumentException(
                "The specified criteria property is not recognized.  "
                    + "propertyName=[ "
                    + propertyName
                    + " ]"
            );
        }
        return criteriaColumns;
    }

    /**
     * Null when the property has no read mapping.
     */
    public SQLReader getSQLReader(String propertyName) {
        Map readerMap = getSQLReaderMap();
        return (SQLReader) readerMap.get(propertyName);
    }

    /**
     * Null when the property has no write mapping.
     */
    public SQLWriter getSQLWriter(String propertyName) {
        Map writerMap = getSQLWriterMap();
        return (SQLWriter) writerMap.get(propertyName);
    }

    /**
     * Throws like getSQLCriteriaColumns. A non-null return is always the writer stored with that
     * property's criteria columns.
     */
    public SQLWriter getSQLCriteriaWriter(String propertyName)
    throws IllegalArgumentException {
        SQLWriter critWriter;
        Map critWriterMap = getSQLCriteriaWriterMap();
        critWriter = (SQLWriter) critWriterMap.get(propertyName);
        if (critWriter == null) {
            throw new IllegalArgumentException(
                "The specified criteria property is not recognized.  "
                    + "propertyName=[ "
                    + propertyName
                    + " ]"
            );
        }
        return critWriter;
    }

    /**
     * The same read-only set on every call. It reflects mappings added or removed later.
     */
    public Set getReadProperties() {
        return readPropSet;
    }

    public Set getWriteProperties() {
        return writePropSet;
    }

    public Set getCriteriaProperties() {
        return critPropSet;
    }

    /**
     * Values are the unmodifiable column lists stored by addReadMapping, so neither the map nor
     * its lists can be changed through this result.
     */
    public Map getSQLReadColumnMap() {
        if (isFrozen()) {
            return readColumnMap;
        }
        return Collections.unmodifiableMap(readColumnMap);
    }

    public Map getSQLWriteColumnMap() {
        if (isFrozen()) {
            return writeColumnMap;
        }
        return Collections.unmodifiableMap(writeColumnMap);
    }

    public Map getSQLCriteriaColumnMap() {
        if (isFrozen()) {
            return critColumnMap;
        }
        return Collections.unmodifiableMap(critColumnMap);
    }

    public Map getSQLReaderMap() {
        if (isFrozen()) {
            return sqlReaderMap;
        }
        return Collections.unmodifiableMap(sqlReaderMap);
    }

    public Map getSQLWriterMap() {
        if (isFrozen()) {
            return sqlWriterMap;
        }
        return Collections.unmodifiableMap(sqlWriterMap);
    }

    public Map getSQLCriteriaWriterMap() {
        if (isFrozen()) {
            return sqlCritWriterMap;
        }
        return Collections.unmodifiableMap(sqlCritWriterMap);
    }

    /**
     * The engine is created once per table and is the same object before and after freezing.
     */
    public SQLQueryEngine getSQLQueryEngine() {
        return sqlQueryEngine;
    }

    /**
     * Files the property under ALWAYS_IMPLIED.
     */
    public void addImpliedInsertProperty(String propertyName)
    throws IllegalStateException, NullPointerException {
        addImpliedInsertProperty(ALWAYS_IMPLIED, propertyName);
    }

    /**
     * Builds a new ImplicationCondition on each call. It joins an existing entry only when
     * compareTo reports it equal to that entry's key, because TreeMap lookups use compareTo rather
     * than equals.
     */
    public void addImpliedInsertProperty(
        int conditionType,
        String propertyName
    ) throws IllegalStateException, IllegalArgumentException,
        NullPointerException {
        addImpliedInsertProperty(
            new ImplicationCondition(conditionType),
            propertyName
        );
    }

    /**
     * As with the int form, a fresh condition per call merges with an earlier one only through
     * compareTo.
     */
    public void addImpliedInsertProperty(
        String conditionProperty,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        addImpliedInsertProperty(
            new ImplicationCondition(conditionProperty),
            propertyName
        );
    }

    /**
     * The first property under a condition creates a TreeSet and registers it twice: the set
     * itself in the temp map for editing, and a read-only view in impliedInsertMap for readers.
     * Later adds reach the view through the shared set. Adding a name twice leaves the set
     * unchanged. Names are not checked against the write mappings here; assertValid does that.
     */
    public void addImpliedInsertProperty(
        ImplicationCondition condition,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        Set set;
        assertNotFrozen();
        if ((condition == null) || (propertyName == null)) {
            throw new NullPointerException(
                "Neither of the specified parameters can be null.  condition"
                    + "=[ "
                    + condition
                    + " ], propertyName=[ "
                    + propertyName
                    + " ]"
            );
        }
        // Looked up in the temp map because only that map holds the editable set.
        set = (Set) tempImpliedInsertMap.get(condition);
        if (set == null) {
            set = new TreeSet();
            tempImpliedInsertMap.put(condition, set);
            impliedInsertMap.put(condition, Collections.unmodifiableSet(set));
        }
        set.add(propertyName);
    }

    public void removeImpliedInsertProperty(String propertyName)
    throws IllegalStateException, NullPointerException {
        removeImpliedInsertProperty(ALWAYS_IMPLIED, propertyName);
    }

    public void removeImpliedInsertProperty(
        int conditionType,
        String propertyName
    ) throws IllegalStateException, IllegalArgumentException,
        NullPointerException {
        removeImpliedInsertProperty(
            new ImplicationCondition(conditionType),
            propertyName
        );
    }

    public void removeImpliedInsertProperty(
        String conditionProperty,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        removeImpliedInsertProperty(
            new ImplicationCondition(conditionProperty),
            propertyName
        );
    }

    /**
     * An unknown condition or property does nothing. Removing the last property removes the
     * condition from both maps, so an empty implied set is never kept. removeWriteMapping follows
     * the same rule.
     */
    public void removeImpliedInsertProperty(
        ImplicationCondition condition,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        Set set;
        assertNotFrozen();
        if ((condition == null) || (propertyName == null)) {
            throw new NullPointerException(
                "Neither of the specified parameters can be null.  condition"
                    + "=[ "
                    + condition
                    + " ], propertyName=[ "
                    + propertyName
                    + " ]"
            );
        }
        set = (Set) tempImpliedInsertMap.get(condition);
        if (set == null) {
            return;
        }
        set.remove(propertyName);
        if (set.size() == 0) {
            tempImpliedInsertMap.remove(condition);
            impliedInsertMap.remove(condition);
        }
    }

    /**
     * Both halves are cleared together, so the temp map and the view map keep the same keys.
     */
    public void removeImpliedInsertProperties()
    throws IllegalStateException {
        assertNotFrozen();
        tempImpliedInsertMap.clear();
        impliedInsertMap.clear();
    }

    /**
     * Files the property under ALWAYS_IMPLIED in the update maps.
     */
    public void addImpliedUpdateProperty(String propertyName)
    throws IllegalStateException, NullPointerException {
        addImpliedUpdateProperty(ALWAYS_IMPLIED, propertyName);
    }

    public void addImpliedUpdateProperty(
        int conditionType,
        String propertyName
    ) throws IllegalStateException, IllegalArgumentException,
        NullPointerException {
        addImpliedUpdateProperty(
            new ImplicationCondition(conditionType),
            propertyName
        );
    }

    public void addImpliedUpdateProperty(
        String conditionProperty,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        addImpliedUpdateProperty(
            new ImplicationCondition(conditionProperty),
            propertyName
        );
    }

    /**
     * Same two-map registration as the insert form, on the update pair.
     */
    public void addImpliedUpdateProperty(
        ImplicationCondition condition,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        Set set;
        assertNotFrozen();
        if ((condition == null) || (propertyName == null)) {
            throw new NullPointerException(
                "Neither of the specified parameters can be null.  condition"
                    + "=[ "
                    + condition
                    + " ], propertyName=[ "
                    + propertyName
                    + " ]"
            );
        }
        set = (Set) tempImpliedUpdateMap.get(condition);
        if (set == null) {
            set = new TreeSet();
            tempImpliedUpdateMap.put(condition, set);
            impliedUpdateMap.put(condition, Collections.unmodifiableSet(set));
        }
        set.add(propertyName);
    }

    public void removeImpliedUpdateProperty(String propertyName)
    throws IllegalStateException, NullPointerException {
        removeImpliedUpdateProperty(ALWAYS_IMPLIED, propertyName);
    }

    public void removeImpliedUpdateProperty(
        int conditionType,
        String propertyName
    ) throws IllegalStateException, IllegalArgumentException,
        NullPointerException {
        removeImpliedUpdateProperty(
            new ImplicationCondition(conditionType),
            propertyName
        );
    }

    public void removeImpliedUpdateProperty(
        String conditionProperty,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        removeImpliedUpdateProperty(
            new ImplicationCondition(conditionProperty),
            propertyName
        );
    }

    /**
     * Mirrors removeImpliedInsertProperty on the update pair. A missing condition returns early.
     */
    public void removeImpliedUpdateProperty(
        ImplicationCondition condition,
        String propertyName
    ) throws IllegalStateException, NullPointerException {
        Set set;
        assertNotFrozen();
        if ((condition == null) || (propertyName == null)) {
            throw new NullPointerException(
                "Neither of the specified parameters can be null.  condition"
                    + "=[ "
                    + condition
                    + " ], propertyName=[ "
                    + propertyName
                    + " ]"
            );
        }
        set = (Set) tempImpliedUpdateMap.get(condition);
        if (set == null) {
            return;
        }
        set.remove(propertyName);
        if (set.size() == 0) {
            tempImpliedUpdateMap.remove(condition);
            impliedUpdateMap.remove(condition);
        }
    }

    /**
     * Clears both update halves together.
     */
    public void removeImpliedUpdateProperties() throws IllegalStateException {
        assertNotFrozen();
        tempImpliedUpdateMap.clear();
        impliedUpdateMap.clear();
    }

    /**
     * Keys come out in compareTo order of ImplicationCondition. Each value is the read-only view
     * of that condition's TreeSet, so property names iterate sorted.
     */
    public SortedMap getImpliedInsertMap() {
        if (isFrozen()) {
            return impliedInsertMap;
        }
        return Collections.unmodifiableSortedMap(impliedInsertMap);
    }

    public SortedMap getImpliedUpdateMap() {
        if (isFrozen()) {
            return impliedUpdateMap;
        }
        return Collections.unmodifiableSortedMap(impliedUpdateMap);
    }

    /**
     * Only null is rejected. Whether the name is a write property is left to assertValid.
     */
    public void addRestrictedInsertProperty(String propertyName)
    throws IllegalStateException, NullPointerException {
        assertNotFrozen();
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified property name cannot be null."
            );
        }
        restrictedInsertSet.add(propertyName);
    }

    /**
     * Removing a name that is not present does nothing.
     */
    public void removeRestrictedInsertProperty(String propertyName) {
        assertNotFrozen();
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified property name cannot be null."
            );
        }
        restrictedInsertSet.remove(propertyName);
    }

    public void removeRestrictedInsertProperties()
    throws IllegalStateException {
        assertNotFrozen();
        restrictedInsertSet.clear();
    }

    /**
     * Same rules as the insert form: only null is rejected, and the name is checked later by
     * assertValid.
     */
    public void addRestrictedUpdateProperty(String propertyName)
    throws IllegalStateException, NullPointerException {
        assertNotFrozen();
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified property name cannot be null."
            );
        }
        restrictedUpdateSet.add(propertyName);
    }

    public void removeRestrictedUpdateProperty(String propertyName) {
        assertNotFrozen();
        if (propertyName == null) {
            throw new NullPointerException(
                "The specified property name cannot be null."
            );
        }
        restrictedUpdateSet.remove(propertyName);
    }

    public void removeRestrictedUpdateProperties()
    throws IllegalStateException {
        assertNotFrozen();
        restrictedUpdateSet.clear();
    }

    /**
     * Read-only either way. Before freezing it is wrapped per call; after freezing the field is
     * already a wrapper.
     */
    public Set getRestrictedInsertProperties() {
        if (isFrozen()) {
            return restrictedInsertSet;
        }
        return Collections.unmodifiableSet(restrictedInsertSet);
    }

    public Set getRestrictedUpdateProperties() {
        if (isFrozen()) {
            return restrictedUpdateSet;
        }
        return Collections.unmodifiableSet(restrictedUpdateSet);
    }

    /**
     * Returns the table name only, with no mapping details.
     */
    public String toString() {
        return getTableName();
    }

    /**
     * Enforces what the mutators leave open. Every restricted insert and update property, the
     * identity property, and every prerequisite and implied property in both implication maps must
     * be a current write property. A generic identity also needs a non-null identity.
     * super.assertValid runs first. Messages list the offending names: restricted insert {"a",
     * "x"} against write properties {"a", "b"} reports unrecognizedCount 1 and set [x].
     */
    protected void assertValid() throws IllegalStateException {
        Set unrecognizedSet;
        SortedMap im;
        Set writeProperties;
        ImplicationCondition condition;
        Set impliedSet;
        String identity;
        super.assertValid();
        writeProperties = getWriteProperties();
        // containsAll decides validity. The sorted difference is built only to give the message a
        // stable, readable list.
        if (!writeProperties.containsAll(restrictedInsertSet)) {
            unrecognizedSet = new TreeSet(restrictedInsertSet);
            unrecognizedSet.removeAll(writeProperties);
            throw new IllegalStateException(
                "At least one of the restricted insert properties is not "
                    + "recognized as a write property for this instance.  "
                    + "unrecognizedCount=[ "
                    + unrecognizedSet.size()
                    + " ], unrecognizedSet=[ "
                    + unrecognizedSet
                    + " ]"
            );
        }
        if (!writeProperties.containsAll(restrictedUpdateSet)) {
            unrecognizedSet = new TreeSet(restrictedUpdateSet);
            unrecognizedSet.removeAll(writeProperties);
            throw new IllegalStateException(
                "At least one of the restricted update properties is not "
                    + "recognized as a write property for this instance.  "
                    + "unrecognizedCount=[ "
                    + unrecognizedSet.size()
                    + " ], unrecognizedSet=[ "
                    + unrecognizedSet
                    + " ]"
            );
        }

        // Needed because removeWriteMapping and removeWriteMappings leave identityProp set, so the
        // check made in setIdentityProperty may no longer hold.
        identity = getIdentityProperty();
        if (
            (identity != null) && !writeProperties.contains(identity)
        ) {
            throw new IllegalStateException(
                "The specified identity property is not a write property of "
                    + "this instance.  identityProp=[ "
                    + identity
                    + " ]"
            );
        }
        if ((identity == null) && isGenericIdentity()) {
            throw new IllegalStateException(
                "No identity property is configured, but it flag indicating a "
                    + "generic identity property has been set."
            );
        }

        // Reads the field directly. Its values are the read-only views, which is enough for
        // containsAll.
        im = impliedInsertMap;
        for (Map.Entry entry : (Set<Map.Entry>) im.entrySet()) {
            condition = (ImplicationCondition) entry.getKey();
            impliedSet = (Set) entry.getValue();
            if (
                !writeProperties.containsAll(condition.getPrerequisites())
            ) {
                unrecognizedSet = new TreeSet(condition.getPrerequisites());
                unrecognizedSet.removeAll(writeProperties);
                throw new IllegalStateException(
                    "At least one of the prerequisite properties for an "
                        + "insert implication condition is not recognized as a "
                        + "write property.  unrecognizedCount=[ "
                        + unrecognizedSet.size()
                        + " ], unrecognizedSet=[ "
                        + unrecognizedSet
                        + " ]"
                );
            }
            if (!writeProperties.containsAll(impliedSet)) {
                unrecognizedSet = new TreeSet(impliedSet);
                unrecognizedSet.removeAll(writeProperties);
                throw new IllegalStateException(
                    "At least one of the implied insert properties is not "
                        + "recognized as a write property.  unrecognizedCount=[ "
                        + unrecognizedSet.size()
                        + " ], unrecognizedSet=[ "
                        + unrecognizedSet
                        + " ]"
                );
            }
        }

        // Same two checks for update conditions: first the prerequisites, then the implied set.
        im = impliedUpdateMap;
        for (Map.Entry entry : (Set<Map.Entry>) im.entrySet()) {
            condition = (ImplicationCondition) entry.getKey();
            impliedSet = (Set) entry.getValue();
            if (
                !writeProperties.containsAll(condition.getPrerequisites())
            ) {
                unrecognizedSet = new TreeSet(condition.getPrerequisites());
                unrecognizedSet.removeAll(writeProperties);
                throw new IllegalStateException(
                    "At least one of the prerequisite properties for an "
                        + "update implication condition is not recognized as a "
                        + "write property.  unrecognizedCount=[ "
                        + unrecognizedSet.size()
                        + " ], unrecognizedSet=[ "
                        + unrecognizedSet
                        + " ]"
                );
            }
            if (!writeProperties.containsAll(impliedSet)) {
                unrecognizedSet = new TreeSet(impliedSet);
                unrecognizedSet.removeAll(writeProperties);
                throw new IllegalStateException(
                    "At least one of the implied update properties is not "
                        + "recognized as a write property.  unrecognizedCount=[ "
                        + unrecognizedSet.size()
                        + " ], unrecognizedSet=[ "
                        + unrecognizedSet
                        + " ]"
                );
            }
        }
    }

    /**
     * Builds every read-only wrapper into locals first and assigns the fields in the finally block
     * only when all were built, so the fields switch together or not at all. The wrappers sit over
     * the same underlying collections, so frozen getters can return the fields directly. The temp
     * implied maps are set to null, leaving the sets with no editable handle.
     */
    protected void objectFrozen() {
        boolean done;
        Map frozenReaderMap;
        Map frozenWriterMap;
        Map frozenCritWriterMap;
        Map frozenReadColumnMap;
        Map frozenWriteColumnMap;
        Map frozenCritColumnMap;
        SortedMap frozenInsertMap;
        SortedMap frozenUpdateMap;
        Set frozenInsertSet;
        Set frozenUpdateSet;
        Set frozenAuditSet;
        // A repeated call returns here. Without it, a second pass would wrap the already wrapped
        // fields again.
        if (handledFreeze) {
            return;
        }
        done = false;
        frozenReaderMap = null;
        frozenWriterMap = null;
        frozenCritWriterMap = null;
        frozenReadColumnMap = null;
        frozenWriteColumnMap = null;
        frozenCritColumnMap = null;
        frozenInsertMap = null;
        frozenUpdateMap = null;
        frozenInsertSet = null;
        frozenUpdateSet = null;
        frozenAuditSet = null;
        try {
            frozenReaderMap = Collections.unmodifiableMap(sqlReaderMap);
            frozenWriterMap = Collections.unmodifiableMap(sqlWriterMap);
            frozenCritWriterMap = Collections.unmodifiableMap(
                sqlCritWriterMap
            );
            frozenReadColumnMap = Collections.unmodifiableMap(readColumnMap);
            frozenWriteColumnMap = Collections.unmodifiableMap(writeColumnMap);
            frozenCritColumnMap = Collections.unmodifiableMap(critColumnMap);
            frozenInsertMap = Collections.unmodifiableSortedMap(
                impliedInsertMap
            );
            frozenUpdateMap = Collections.unmodifiableSortedMap(
                impliedUpdateMap
            );
            frozenInsertSet = Collections.unmodifiableSet(restrictedInsertSet);
            frozenUpdateSet = Collections.unmodifiableSet(restrictedUpdateSet);
            frozenAuditSet = Collections.unmodifiableSet(userAuditPropSet);
            done = true;
        }
        finally {
            if (done) {
                readColumnMap = frozenReadColumnMap;
                writeColumnMap = frozenWriteColumnMap;
                critColumnMap = frozenCritColumnMap;
                sqlReaderMap = frozenReaderMap;
                sqlWriterMap = frozenWriterMap;
                sqlCritWriterMap = frozenCritWriterMap;
                impliedInsertMap = frozenInsertMap;
                impliedUpdateMap = frozenUpdateMap;
                // After this no editable handle to the implied sets remains. The implied-property
                // mutators call assertNotFrozen before they would reach these null fields.
                tempImpliedInsertMap = null;
                tempImpliedUpdateMap = null;
                restrictedInsertSet = frozenInsertSet;
                restrictedUpdateSet = frozenUpdateSet;
                userAuditPropSet = frozenAuditSet;
                handledFreeze = true;
            }
        }
    }

    /**
     * Casts whatever getViewProxy returns to SQLTable. A ClassCastException would follow if the
     * proxy did not implement that interface.
     */
    public SQLTable getView() {
        return (SQLTable) getViewProxy();
    }

    /**
     * Inner class so it can reach the enclosing table. AbstractSQLQueryEngine receives the view
     * from getView, not this instance.
     */
    private class InternalQueryEngine extends AbstractSQLQueryEngine {
        public SQLTable getSQLTable() {
            return SimpleSQLTable.this.getView();
        }
    }
}
