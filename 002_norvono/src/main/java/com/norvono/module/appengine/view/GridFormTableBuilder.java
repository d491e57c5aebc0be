/*
 * Builds grid form tables from a form descriptor: it drops any field names marked as excluded and
 * passes the rest, with a column count and a fields-per-row count, to GridFormTable. Settings come
 * from the validating constructors, from setters on an instance made by the no-argument
 * constructor, or from factoryPrepare, which reads a settings map, applies it through the same
 * setters and then freezes the instance. Every setter and exclusion mutator calls assertNotFrozen
 * first, so all configuration has to happen before freezing, while getFormTable only reads the
 * settings.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.util.AbstractViewFreezable;
import com.norvono.core.util.ViewFreezable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GridFormTableBuilder extends AbstractViewFreezable implements FormTableBuilder, FactoryObject, ViewFreezable, Serializable {

    /**
     * Defaults used by the no-argument constructor, and by factoryPrepare when a setting is
     * absent.
     */
    public static final int DEFAULT_COLUMN_COUNT = 2;
    public static final int DEFAULT_FIELDS_PER_ROW = 1;
    /**
     * Keys into the factoryPrepare settings map: the first two expect Integer values, and
     * EXCLUDED_FIELDS expects a Set of String field names.
     */
    public static final String COLUMN_COUNT_KEY = "COLUMN_COUNT";
    public static final String FIELDS_PER_ROW_KEY = "FIELDS_PER_ROW";
    public static final String EXCLUDED_FIELDS_KEY = "EXCLUDED_FIELDS";


    private int columnCount;
    private int fieldsPerRow;
    /**
     * Null means no exclusions yet on a configurable instance; the add methods create a mutable
     * HashSet, while the validating constructor stores an unmodifiable set.
     */
    private Set excludedFields;
    /**
     * Set only at the end of a successful factoryPrepare; together with isFrozen it tells a
     * factory-prepared instance apart from one frozen some other way.
     */
    private boolean factoryInitialized;


    public GridFormTableBuilder(int columnCount, int fieldsPerRow) throws IllegalArgumentException {
        this(columnCount, fieldsPerRow, null);
    }


    /**
     * Both counts must be at least 1, so (0, 3) throws before any field is assigned. The exclusion
     * set is copied into an unmodifiable form: empty becomes the shared empty set, one name
     * becomes a singleton, and larger sets are copied and wrapped. A non-String element fails the
     * cast with ClassCastException.
     */
    public GridFormTableBuilder(int columnCount, int fieldsPerRow, Set excludedFieldNames) throws NullPointerException, IllegalArgumentException {
        super(true);

        if (fieldsPerRow < 1 || columnCount < 1) {
            throw new IllegalArgumentException(
                new StringBuffer()
                    .append("The specified column count and number of fields per row must be positive.  columnCount=[ ")
                    .append(columnCount)
                    .append(" ], fieldsPerRow=[ ")
                    .append(fieldsPerRow)
                    .append(" ]")
                    .toString()
            );
        }

        this.columnCount = columnCount;
        this.fieldsPerRow = fieldsPerRow;
        factoryInitialized = false;

        if (excludedFieldNames == null || excludedFieldNames.size() == 0) {
            excludedFields = Collections.EMPTY_SET;
        }

        else if (excludedFieldNames.size() == 1) {
            // The null check must be explicit here, because Collections.singleton would accept
            // null.
            String fieldName = (String) excludedFieldNames.iterator().next();
            if (fieldName == null) {
                throw new NullPointerException(
                    new StringBuffer()
                        .append("The specified collection cannot contain null elements.  collection=[ ")
                        .append(excludedFieldNames)
                        .append(" ]")
                        .toString()
                );
            }
            excludedFields = Collections.singleton(fieldName);
        }

        else {
            // Each element is checked as it is copied, so a null anywhere aborts construction.
            excludedFields = new HashSet();
            for (Iterator it = excludedFieldNames.iterator(); it.hasNext(); ) {
                String fieldName = (String) it.next();
                if (fieldName == null) {
                    throw new NullPointerException(
                        new StringBuffer()
                            .append("The specified collection cannot contain null elements.  collection=[ ")
                            .append(excludedFieldNames)
                            .append(" ]")
                            .toString()
                    );
                }
                excludedFields.add(fieldName);
            }

            excludedFields = Collections.unmodifiableSet(excludedFields);
        }
    }


    /**
     * Leaves the instance configurable: the superclass receives false, the defaults 2 and 1 apply,
     * and the null exclusion set stays until an exclusion is added.
     */
    public GridFormTableBuilder() {
        super(false);

        columnCount = DEFAULT_COLUMN_COUNT;
        fieldsPerRow = DEFAULT_FIELDS_PER_ROW;
        excludedFields = null;
        factoryInitialized = false;
    }


    /**
     * A second call throws AlreadyPreparedException, and an instance frozen any other way throws
     * AlreadyInitializedException. Missing keys fall back to the defaults, so a map holding only
     * FIELDS_PER_ROW=3 gives 2 columns and 3 fields per row. Exclusions are cleared first, so the
     * supplied set replaces earlier ones. Wrong types, non-positive counts and null names become
     * IllegalSettingsException, and so does a null map, which fails on its first get. Settings
     * applied before a failure remain, and the instance stays unfrozen and unprepared.
     */
    public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException {
        if (factoryInitialized) {
            throw new AlreadyPreparedException("The settings have already been bound.");
        }

        if (isFrozen()) {
            throw new AlreadyInitializedException("This instance has already been initialized externally.");
        }

        try {
            Integer columnCountSetting = (Integer) settings.get(COLUMN_COUNT_KEY);
            setColumnCount(columnCountSetting == null ? DEFAULT_COLUMN_COUNT : columnCountSetting.intValue());

            Integer fieldsPerRowSetting = (Integer) settings.get(FIELDS_PER_ROW_KEY);
            setFieldsPerRow(fieldsPerRowSetting == null ? DEFAULT_FIELDS_PER_ROW : fieldsPerRowSetting.intValue());

            Set excludedFieldNames = (Set) settings.get(EXCLUDED_FIELDS_KEY);
            clearExcludedFieldNames();
            if (excludedFieldNames != null) {
                addExcludedFieldNames(excludedFieldNames);
            }
        }

        catch (ClassCastException e) {
            throw new IllegalSettingsException(
                new StringBuffer()
                    .append("At least one of the initialization settings is of the wrong type.  settings=[ ")
                    .append(settings)
                    .append(" ]")
                    .toString(),
                e
            );
        }

        catch (IllegalArgumentException e) {
            throw new IllegalSettingsException(
                new StringBuffer()
                    .append("At least one of the initialization settings is misconfigured.  settings=[ ")
                    .append(settings)
                    .append(" ]")
                    .toString(),
                e
            );
        }

        catch (NullPointerException e) {
            throw new IllegalSettingsException(
                new StringBuffer()
                    .append("At least one of the initialization settings is misconfigured.  settings=[ ")
                    .append(settings)
                    .append(" ]")
                    .toString(),
                e
            );
        }

        // Freezing comes only after every setting succeeded, which keeps a failed call retryable;
        // the flag is set after freeze.
        freeze();

        factoryInitialized = true;

        return Collections.EMPTY_LIST;
    }


    /**
     * Checks only the call order: with neither flag set, factoryPrepare never ran; frozen without
     * the flag means it was frozen outside factoryPrepare. A prepared instance returns 0.
     */
    public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
        if (!factoryInitialized && !isFrozen()) {
            throw new NeverPreparedException("The factory object settings have not yet been bound.");
        }

        if (!factoryInitialized && isFrozen()) {
            throw new AlreadyInitializedException("This instance has been externally initialized.");
        }

        return 0;
    }


    public int getColumnCount() {
      return columnCount;
    }


    public int getFieldsPerRow() {
        return fieldsPerRow;
    }


    /**
     * When frozen, the field is returned as it is. Otherwise callers get a read-only result: the
     * shared empty set when nothing was added, or an unmodifiable view that shows later add and
     * remove calls.
     */
    public Set getExcludedFieldNames() {
        if (isFrozen()) {
            return excludedFields;
        }

        if (excludedFields == null) {
            return Collections.EMPTY_SET;
        }

        return Collections.unmodifiableSet(excludedFields);
    }


    /**
     * Starts from the key set of the descriptor's field map. When exclusions exist, the keys are
     * copied into a LinkedHashSet so the map's order survives the removal: keys name, email, phone
     * with email excluded give name, phone. With no exclusions, the key set itself is passed on.
     */
    public FormTable getFormTable(FormDescriptor descriptor) throws NullPointerException, IllegalArgumentException {
        if (descriptor == null) {
            throw new NullPointerException("The specified FormDescriptor cannot be null.");
        }

        Set fieldNames = descriptor.getFieldMap().keySet();
        Set excludedFieldNames = getExcludedFieldNames();
        if (excludedFieldNames.size() > 0) {
            Set visibleFieldNames = new LinkedHashSet();
            visibleFieldNames.addAll(fieldNames);
            visibleFieldNames.removeAll(excludedFieldNames);
            fieldNames = visibleFieldNames;
        }

        return new GridFormTable(fieldNames, getColumnCount(), getFieldsPerRow());
    }


    /**
     * Normalises the field through getExcludedFieldNames and replaces null with the empty set;
     * which branch applies depends on whether isFrozen already reports true at this point.
     */
    protected void objectFrozen() {
        excludedFields = getExcludedFieldNames();
        if (excludedFields == null) {
            excludedFields = Collections.EMPTY_SET;
        }
    }


    /**
     * The frozen check runs before validation, so a frozen instance rejects every value with the
     * state error rather than an argument error.
     */
    public void setColumnCount(int columnCount) throws IllegalArgumentException, IllegalStateException {
        assertNotFrozen();

        if (columnCount < 1) {
            throw new IllegalArgumentException(
                new StringBuffer()
                    .append("The specified column count must be a positive number.  columnCount=[ ")
                    .append(columnCount)
                    .append(" ]")
                    .toString()
            );
        }

        this.columnCount = columnCount;
    }


    public void setFieldsPerRow(int fieldsPerRow) throws IllegalArgumentException, IllegalStateException {
        assertNotFrozen();

        if (fieldsPerRow < 1) {
            throw new IllegalArgumentException(
                new StringBuffer()
                    .append("The specified number of fields per row must be a positive number.  fieldsPerRow=[ ")
                    .append(fieldsPerRow)
                    .append(" ]")
                    .toString()
            );
        }

        this.fieldsPerRow = fieldsPerRow;
    }


    /**
     * Creates the HashSet on first use; adding a name that is already present changes nothing.
     */
    public void addExcludedFieldName(String fieldName) throws NullPointerException, IllegalStateException {
        assertNotFrozen();

        if (fieldName == null) {
            throw new NullPointerException("The specified field name cannot be null.");
        }

        if (excludedFields == null) {
            excludedFields = new HashSet();
        }

        excludedFields.add(fieldName);
    }


    /**
     * Names are added as they are read, so a null element throws after the earlier names were
     * already added.
     */
    public void addExcludedFieldNames(Collection fieldNames) throws NullPointerException, IllegalStateException {
        assertNotFrozen();

        if (fieldNames == null) {
            throw new NullPointerException("The specified field name collection cannot be null.");
        }

        if (excludedFields == null) {
            excludedFields = new HashSet();
        }

        for (Iterator it = fieldNames.iterator(); it.hasNext(); ) {
            String fieldName = (String) it.next();
            if (fieldName == null) {
                throw new NullPointerException(
                    new StringBuffer()
                        .append("At least of the elements in the specified collection of field names is null.  fieldNames=[ ")
                        .append(fieldNames)
                        .append(" ]")
                        .toString()
                );
            }

            excludedFields.add(fieldName);
        }
    }


    /**
     * A null name is rejected even when there is no set to remove from.
     */
    public void removeExcludedFieldName(String fieldName) throws NullPointerException, IllegalStateException {
        assertNotFrozen();

        if (fieldName == null) {
            throw new NullPointerException("The specified field name cannot be null.");
        }

        if (excludedFields == null) {
            return;
        }

        excludedFields.remove(fieldName);
    }


    /**
     * A null element stops the loop with the earlier names already removed.
     */
    public void removeExcludedFieldNames(Collection fieldNames) throws NullPointerException, IllegalStateException {
        assertNotFrozen();

        if (fieldNames == null) {
            throw new NullPointerException("The specified field name collection cannot be null.");
        }

        if (excludedFields == null) {
            return;
        }

        for (Iterator it = fieldNames.iterator(); it.hasNext(); ) {
            String fieldName = (String) it.next();
            if (fieldName == null) {
                throw new NullPointerException(
                    new StringBuffer()
                        .append("At least of the elements in the specified collection of field names is null.  fieldNames=[ ")
                        .append(fieldNames)
                        .append(" ]")
                        .toString()
                );
            }

            excludedFields.remove(fieldName);
        }
    }


    /**
     * Empties the existing set in place instead of replacing it, so earlier views from
     * getExcludedFieldNames become empty too.
     */
    public void clearExcludedFieldNames() throws IllegalStateException {
        assertNotFrozen();

        if (excludedFields == null) {
            return;
        }

        excludedFields.clear();
    }

}
