package com.norvono.app.console.layout;

import com.norvono.core.util.AbstractViewFreezable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * <p>Provides a default implementation of the {@link DynamicTriggerResult} interface.
 *
 */
public class SimpleDynamicTriggerResult extends AbstractViewFreezable
implements DynamicTriggerResult, Serializable {

   /**
    * <p>A set containing the keys for the two-dimensional map of output
    * results.
    */
   private Set                resultKeys;

   /**
    * <p>The list of maps for each record within which the result values
    * are stored (<b>maps</b> of <code>String</code>
    * keys to <code>Object</code> values).
    */
   private List               resultMaps;

   /**
    * <p>A map used to store the set of input parameters
    * for this result.
    */
   private Map                parameterMap;

   /**
    * <p>A reference to the current result record map within
    * which results are being stored.  This is null when no
    * records have been added yet.  This value can never
    * change once the object is frozen.
    */
   private Map                currentResultMap;

   /**
    * <p>Creates a new <code>SimpleDynamicTriggerResult</code> instance initialized to contain no result keys.
    * This constructor is identical to {@link #SimpleDynamicTriggerResult(Set)}, except that it uses
    * <pre>Collections.EMPTY_SET</pre> as the set of result keys.
    */
   public SimpleDynamicTriggerResult() {
      // With the empty key set every record is an empty map, and setResultValue rejects any key.
      this(Collections.EMPTY_SET);
   }

   /**
    * <p>Creates a new <code>SimpleDynamicTriggerResult</code> instance initialized with the given set of result keys.
    * The set of result keys cannot be <code>null</code>.  Changes to the given set after calling this constructor
    * do not effect the set of result keys.
    *
    * @param resultKeys            the set of keys corresponding to the <code>String</code> keys in the
    *                              result map(s)
    * @throws NullPointerException if the specified set of result keys is <code>null</code>
    */
   public SimpleDynamicTriggerResult(final Set resultKeys)
   throws NullPointerException {
      super();

      // Validate the specified parameter...
      if (resultKeys == null) {
         throw new NullPointerException("The specified set of result keys cannot be null.");
      }

      // Initialize the fields of this object...
      this.resultKeys               = Collections.unmodifiableSet(new TreeSet(resultKeys));
      // The result keys are copied into a sorted set and wrapped read-only, so later changes to
      // the caller's set are not seen. The keys must be mutually comparable and non-null for the
      // TreeSet copy.
      this.resultMaps               = new LinkedList();
      this.parameterMap             = new TreeMap();
      this.currentResultMap         = null;
   }

   /**
    * Parameters are kept in a TreeMap, so a null key or a key that is not comparable with the
    * others throws. A repeated key replaces the earlier value.
    */
   public void addParameter(final String parameterKey, final Object value)
   throws NullPointerException, IllegalStateException {
      assertNotFrozen();
      parameterMap.put(parameterKey, value);
   }

   public void addParameters(final Map parameters)
   throws NullPointerException, IllegalStateException {
      assertNotFrozen();
      // A null map throws NullPointerException, and a non-String key throws ClassCastException.
      // Entries copied before a failing entry stay in the parameter map.
      final Iterator   entries   = parameters.entrySet().iterator();
      Map.Entry        entry;
      String           key;
      Object           value;

      while (entries.hasNext() == true) {
         entry = (Map.Entry) entries.next();
         key   = (String)    entry.getKey();
         value = entry.getValue();

         parameterMap.put(key, value);
      }
   }

   public void addRecord()
   throws IllegalStateException {
      assertNotFrozen();
      // The new record becomes the only one later writes reach, so earlier records can no longer
      // be changed. Every result key is pre-filled with null, so a record always shows all keys
      // even if some are never set.
      currentResultMap = new TreeMap();
      Iterator    keys  = getResultKeys().iterator();
      Object      key;

      while (keys.hasNext() == true) {
         key = keys.next();
         currentResultMap.put(key,null);
      }

      resultMaps.add(currentResultMap);
   }

   public void setResultValue(final String resultKey, final Object value)
   throws NullPointerException, IllegalStateException {
      assertNotFrozen();
      // Validate the specified parameters...
      if (currentResultMap == null) {
         throw new IllegalStateException("Must first call addRecord() to add a record to this result");
      }

      // Only keys given at construction may be written. Any other key throws
      // IllegalArgumentException, and the record is left unchanged.
      if (getResultKeys().contains(resultKey) == false) {
         throw new IllegalArgumentException(new StringBuffer()
         .append("The specified key is not a valid result key.  key=[ ")
         .append(resultKey).append(" ], resultKeySet=[ ").append(getResultKeys()).append(" ]")
         .toString()
         );
      }

      currentResultMap.put(resultKey, value);
   }

   public void setResultValues(final Map values)
   throws NullPointerException, IllegalStateException {
      assertNotFrozen();
      // All keys are checked before any value is written, so a map with one bad key changes
      // nothing. An empty map passes and writes nothing.
      if (getResultKeys().containsAll(values.keySet()) == false) {
         throw new IllegalArgumentException(new StringBuffer()
         .append("At least one of the result keys in the specified Map ")
         .append("is not a valid result key.  mapKeys=[ ").append(values.keySet())
         .append(" ], resultKeys=[ ").append(getResultKeys()).append(" ]")
         .toString()
         );
      }

      if (currentResultMap == null && values.isEmpty() == false) {
         throw new IllegalStateException("Must first call addRecord() to add a record to this result");
      }

      final Iterator   entries   = values.entrySet().iterator();
      Map.Entry        entry;
      String           key;
      Object           value;

      while (entries.hasNext() == true) {
         entry = (Map.Entry) entries.next();
         key   = (String)    entry.getKey();
         value = entry.getValue();
         currentResultMap.put(key, value);
      }
   }

   public void assertValid()
   throws IllegalStateException {
      // Do nothing...
   }

   /**
    * {@inheritDoc}
    */
   public void objectFrozen() {
      // After freezing, the getters return these wrapped collections directly instead of wrapping
      // them on each call.
      parameterMap = Collections.unmodifiableMap(parameterMap);

      // No record stays current, so nothing can reach a record map once frozen.
      currentResultMap = null;

      final List keptMaps  = new ArrayList(resultMaps.size());
      final Iterator maps  = resultMaps.iterator();
      Map map;
      Map keptMap;
      while (maps.hasNext() == true) {
         map      = (Map) maps.next();
         // Each record map is wrapped on its own, because wrapping only the list would still let
         // callers change the values inside.
         keptMap  = Collections.unmodifiableMap(map);
         keptMaps.add(keptMap);
      }
      resultMaps = Collections.unmodifiableList(keptMaps);
   }

   /**
    * <p>Returns a new view representing the current state of this object.
    *
    * @return a new view representing the current state of this object 
    */
   public DynamicTriggerResult getView() {
      return (DynamicTriggerResult) getViewProxy();
   }

   public Object getParameterValue(final String parameterKey) {
      return getParameterMap().get(parameterKey);
   }

   public boolean hasParameter(final String parameterKey) {
      return getParameterMap().containsKey(parameterKey);
   }

   /**
    * An index outside 0 to getResultRecordCount() - 1 throws IndexOutOfBoundsException. An unknown
    * key returns null, just like a key that was never set.
    */
   public Object getResultValue(final int resultRecordIndex, final String resultKey)
   throws IndexOutOfBoundsException {
      return getResultMap(resultRecordIndex).get(resultKey);
   }

   public boolean hasResult(final String resultKey) {
      return getResultKeys().contains(resultKey);
   }

   public Object getValue(final DynamicTriggerResultKey resultKey)
   throws NullPointerException, IndexOutOfBoundsException {
      if (resultKey == null) {
         throw new NullPointerException("The specified key cannot be null.");
      }
      return resultKey.getValue(this);
   }

   public int getResultRecordCount() {
      return resultMaps.size();
   }

   public Set getResultKeys() {
      return resultKeys;
   }

   public Set getParameterKeys() {
      if (isFrozen() == true) {
         return parameterMap.keySet();
      }
      return Collections.unmodifiableSet(parameterMap.keySet());
   }

   public Map getResultMap(final int resultRecordIndex) {
      // Before freezing the records sit in a LinkedList, so this lookup walks the list up to the
      // index.
      final Map map = (Map) resultMaps.get(resultRecordIndex);
      if (isFrozen() == true) {
         return map;
      }
      return Collections.unmodifiableMap(map);
   }

   /**
    * {@inheritDoc}
    */
   public Map getParameterMap() {
      if (isFrozen() == true) {
         return parameterMap;
      }
      return Collections.unmodifiableMap(parameterMap);
   }

   public String toString() {
      return new StringBuffer()
      .append("class=[ ").append(getClass().getName())
      .append(" ], resultKeys=[ ").append(getResultKeys())
      .append(" ], parameters=[ ").append(getParameterMap())
      .append(" ], resultRecords=[ ").append(resultMaps)
      .append(" ]").toString();
   }

}
