package com.norvono.app.console.layout;

import java.util.Map;
import java.util.Set;

/**
 * Defines an encapsulated result of a {@link DynamicTrigger}.  Such a result
 * holds the trigger input parameters and output results: <ul>
 * <li> parameters - the input variables to the trigger and their values
 * <li> results - one or more records of values retrieved by the trigger.
 * </ul>
 */
public interface DynamicTriggerResult {

    /**
     * Gets the value for the specified parameter of this result.
     *
     * @param key The key for the desired parameter value
     *
     * @return the associated value.
     */
    Object getParameterValue(String key);

    /**
     * Gets a flag indicating if this result contains a parameter associated with the key.
     *
     * @param key The name of the parameter.
     *
     * @return <code>true</code> if a value exists for the specified parameter;
     * <code>false</code> otherwise.
     */
    boolean hasParameter(String key);

    /**
     * Gets the value for the specified result key for the specified record index.
     *
     * @param index index of the result record whose value to return.
     * @param key the name of the result property.
     *
     * @throws IndexOutOfBoundsException the index is &lt; 0 or &gt;= {@link #getResultRecordCount()}.
     */
    Object getResultValue(int index, String key) throws IndexOutOfBoundsException;

    /**
     * Gets a flag indicating if this result contains a result value for the specified key.
     *
     * @param key The name of the result key.
     *
     * @return <code>true</code> if a result value exists for the specified key;
     * <code>false</code> otherwise.
     */
    boolean hasResult(String key);

    /**
     * Gets a value from either the parameter set or the result set of this result.
     *
     * @param key the key to resolve.
     *
     * @throws NullPointerException key is null.
     * @throws IndexOutOfBoundsException key represents a result key and its record index is out of range.
     */
    Object getValue(DynamicTriggerResultKey key) throws NullPointerException, IndexOutOfBoundsException;

    /**
     * Gets the result record count.
     */
    int getResultRecordCount();

    /**
     * Gets the defined result keys for this trigger result.
     */
    Set getResultKeys();

    /**
     * Gets the defined parameter keys for this trigger result.
     */
    Set getParameterKeys();

    /**
     * Gets a <code>Map</code> of the results for the specified index.
     *
     * @param index index of the result record to return.
     *
     * @throws IndexOutOfBoundsException if the index is &lt; 0 or &gt;= {@link #getResultRecordCount()}.
     */
    Map getResultMap(int index) throws IndexOutOfBoundsException;

    /**
     * Gets a Map of the parameter values for this trigger result.
     */
    Map getParameterMap();

}
