package com.norvono.app.console.layout;

import com.norvono.core.util.AbstractViewFreezable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * <p>Provides a simple (default) implementation of the {@link FormLayoutDescriptor} interface.
 *
 */
public class SimpleFormLayoutDescriptor
extends AbstractViewFreezable
implements FormLayoutDescriptor, Serializable, HiddenCheckers {

   private String       bundleName;

   private String       recordTitleKey;

   /**
    * These are property names of fields already added, kept in the order they were added.
    * Duplicates are allowed.
    */
   private List         titlePropList;

   /**
    * Maps each tab name to its mutable SimpleTabLayoutDescriptor. It is used only while building
    * and is set to null on freeze.
    */
   private Map          tabMap;

   /**
    * <p>A map of form tab names to {@link TabLayoutDescriptor} views.
    */
   private Map          tabViewMap;

   /**
    * <p>The list of {@link SimpleTabLayoutDescriptor}
    * instances for this form.
    */
   private List         tabList;

   /**
    * <p>A list of {@link TabLayoutDescriptor} views.
    */
   private List         tabViewList;

   /**
    * <p>The map of all properties (fields) used for
    * this form, including properties that are contained
    * in sub-records.
    */
   private Map          allFieldsMap;

   /**
    * Maps each trigger property name to the list of its dependencies, in the order they were
    * added.
    */
   private Map          triggerDependMap;

   /**
    * Maps each dependent property name to a TreeMap keyed by DynamicDependencyKey, which holds at
    * most one dependency per type and trigger. The TreeMap needs those keys to be mutually
    * comparable.
    */
   private Map          dependMap;

   /**
    * <p>Creates a <code>FormLayoutDescriptor</code> with the given bundle-name and record title key.
    *
    * @param bundleName     the resource bundle name for this form, e.g., "MessageResources"
    * @param recordTitleKey the resource bundle key used to produce the title for all records of this type
    */
   public SimpleFormLayoutDescriptor(final String bundleName, final String recordTitleKey) {
      super();

      // Initialize the fields...
      this.bundleName         = bundleName.toString();
      this.recordTitleKey     = recordTitleKey;
      // The initial capacities only size the collections and set no limit.
      this.tabMap             = new HashMap(11);
      this.tabViewMap         = new HashMap(11);
      this.tabList            = new ArrayList(10);
      this.tabViewList        = new ArrayList(10);
      this.allFieldsMap       = new HashMap(97);
      this.titlePropList      = new ArrayList(10);
      this.triggerDependMap   = new HashMap();
      this.dependMap          = new HashMap();
   }

   /**
    * <p>Adds a new tab to this form (constructed from the given parameters).
    * This method is identical to {@link #addTab(String, String, HiddenChecker)}, except that it
    * uses <code>NEVER_HIDDEN</code> as the hidden checker of the tab.
    *
    * @param tabName                  the name of the tab, e.g., the tab index name
    * @param tabLabelKey              the resource bundle key used to
    *                                 produce the label for the tab.
    * @throws NullPointerException     if the specified tab name is <code>null</code>
    * @throws IllegalArgumentException if a tab with the name specified has already
    *                                  been added to this form
    * @throws IllegalStateException    if this object has been frozen using the
    *                                  {@link #freeze()} method
    */
   public void addTab(final String tabName, final String tabLabelKey)
   throws NullPointerException, IllegalArgumentException, IllegalStateException {
      addTab(tabName, tabLabelKey, NEVER_HIDDEN);
   }

   /**
    * <p>Adds a new tab to this form (constructed from the given parameters).
    * This method is identical to {@link #addTab(String, String, HiddenChecker, String, String)}, except that it
    * adds <code>null</code> tab options to the tab.
    *
    * @param tabName                  the name of the tab, e.g., the tab index name
    * @param tabLabelKey              the resource bundle key used to
    *                                 produce the label for the tab.
    * @param hiddenChecker            the checker which determines when this tab is hidden
    * @throws NullPointerException     if the specified tab name is <code>null</code>
    * @throws IllegalArgumentException if a tab with the name specified has already
    *                                  been added to this form
    * @throws IllegalStateException    if this object has been frozen using the
    *                                  {@link #freeze()} method
    */
   public void addTab(final String tabName, final String tabLabelKey, final HiddenChecker hiddenChecker)
   throws NullPointerException, IllegalArgumentException, IllegalStateException {
      addTab(tabName, tabLabelKey, hiddenChecker, null, null);
   }

   /**
    * <p>Adds a new tab to this form (constructed from the given
    * parameters).
    *
    * @param tabName                  the name of the tab, e.g., the tab index name
    * @param tabLabelKey              the resource bundle key used to
    *                                 produce the label for the tab.
    * @param hiddenChecker            the checker which determines when this tab is hidden
    * @throws NullPointerException     if the specified tab name is <code>null</code>
    * @throws IllegalArgumentException if a tab with the name specified has already
    *                                  been added to this form
    * @throws IllegalStateException    if this object has been frozen using the
    *                                  {@link #freeze()} method
    */
   public void addTab(final String tabName, final String tabLabelKey, final HiddenChecker hiddenChecker,
   final String option1, final String option2)
   throws NullPointerException, IllegalArgumentException, IllegalStateException {
      assertNotFrozen();

      // The tab is built before the duplicate-name check, so the tab constructor's own argument
      // checks throw first. In every case a failure adds nothing.
      final SimpleTabLayoutDescriptor instance  = new SimpleTabLayoutDescriptor(tabName, tabLabelKey, hiddenChecker, option1, option2);

      if (tabMap.containsKey(tabName) == true) {
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified tab name is already in use.")
            .append("  tabName=[ ").append(tabName)
            .append(" ]")
            .toString());
      }

      // The view is taken once and shared by the view map and view list. getTabs() therefore
      // returns tabs in the order they were added, which tabMap (a HashMap) does not keep.
      final TabLayoutDescriptor  view  = instance.getView();

      // Add the tab to the maps and lists...
      tabMap.put(tabName, instance);
      tabViewMap.put(tabName, view);
      tabList.add(instance);
      tabViewList.add(view);
   }

   /**
    * <p>Adds a new (default-tab) field with the given attributes to this form.
    * This method is identical to {@link #addField(String, String, FieldType, FieldTypeSettings, FieldWritability, String, boolean, HiddenChecker)}, except that it
    * uses <code>NEVER_HIDDEN</code> as the hidden checker of the field.
    *
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              or <code>writability</code> is <code>null</code>, or
    *                              if <code>fieldTypeSettings</code> is <code>null</code> and <code>fieldType</code>
    *                              does not allow a <code>null</code> value for the settings
    * @throws IllegalArgumentException if a field with the given property name has already been added to this form
    * @throws IllegalStateException    if this object has been frozen using the {@link #freeze()} method
    */
   public void addField(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required) {
      addField(propertyName, fieldLabelKey, fieldType, fieldTypeSettings, writability, defaultValue, required, NEVER_HIDDEN, null);
   }

   /**
    * <p>Adds a new (default-tab) field with the given attributes to this form.
    * This method is identical to {@link #addField(String, String, FieldType, FieldTypeSettings, FieldWritability, String, boolean, HiddenChecker, DynamicTrigger)}, except that it
    * uses <code>NEVER_HIDDEN</code> as the hidden checker of the field.
    *
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @param trigger           the form layout trigger associated with this object (<code>null</code> indicates none)
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              or <code>writability</code> is <code>null</code>, or
    *                              if <code>fieldTypeSettings</code> is <code>null</code> and <code>fieldType</code>
    *                              does not allow a <code>null</code> value for the settings
    * @throws IllegalArgumentException if a field with the given property name has already been added to this form
    * @throws IllegalStateException    if this object has been frozen using the {@link #freeze()} method
    */
   public void addField(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required, DynamicTrigger trigger) {
      addField(propertyName, fieldLabelKey, fieldType, fieldTypeSettings, writability, defaultValue, required, NEVER_HIDDEN, trigger);
   }

   /**
    * <p>Adds a new (default-tab) field with the given attributes to this form.
    * This method is identical to {@link #addField(String, String, FieldType, FieldTypeSettings, FieldWritability, String, boolean, HiddenChecker, DynamicTrigger)}, except that it
    * adds a <code>null</code> trigger to the field.
    *
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @param hiddenChecker     the hidden checker associated with this object
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              <code>writability</code>, or <code>hiddenChecker</code> is <code>null</code>
    * @throws IllegalArgumentException if a field with the given property name has already been added to this form
    * @throws IllegalStateException    if this object has been frozen using the {@link #freeze()} method
    */
   public void addField(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required, HiddenChecker hiddenChecker) {
      addField(propertyName, fieldLabelKey, fieldType, fieldTypeSettings, writability, defaultValue, required, hiddenChecker, null);
   }

   /**
    * <p>Adds a new (default-tab) field with the given attributes to this form.
    *
    * @param propertyName      the property name for the form field
    * @param fieldLabelKey     the resource bundle key used to produce the label for the field
    * @param fieldType         the type of field to create
    * @param fieldTypeSettings the settings for the given field type (can be null if the field type allows null)
    * @param writability       the writable classification value for the field
    * @param defaultValue      the default value for the field (can be <code>null</code>)
    * @param required          <code>true</code> if the field is required to have a value, or <code>false</code>
    *                          if the field is optional
    * @param hiddenChecker     the hidden checker associated with this object
    * @param trigger           the layout trigger associated with this form field (<code>null</code> indicates none)
    * @throws NullPointerException if <code>propertyName</code>, <code>fieldLabelKey</code>, <code>fieldType</code>,
    *                              <code>writability</code>, or <code>hiddenChecker</code> is <code>null</code>
    * @throws IllegalArgumentException if a field with the given property name has already been added to this form
    * @throws IllegalStateException    if this object has been frozen using the {@link #freeze()} method
    */
   public void addField(final String propertyName, final String fieldLabelKey, final FieldType fieldType,
   final FieldTypeSettings fieldTypeSettings, final FieldWritability writability, final String defaultValue,
   final boolean required, final HiddenChecker hiddenChecker, final DynamicTrigger trigger) {
      // The field is built before the duplicate check, so its null and settings errors throw
      // first, and a failing call leaves the form unchanged.
      assertNotFrozen();
      // Create the form field...
      final SimpleFieldLayoutDescriptor   field =
         new SimpleFieldLayoutDescriptor(propertyName, fieldLabelKey, fieldType, fieldTypeSettings, writability, defaultValue, required, hiddenChecker, trigger);

      // Validate that the property name has not already been used
      if (allFieldsMap.containsKey(propertyName) == true) {
         throw new IllegalArgumentException(new StringBuffer()
            .append("A field that has the specified property name has already been added to the form.")
            .append("  propertyName=[ ").append(propertyName).append(" ]")
            .toString());
      }

      // Add the field into the collection of all fields...
      allFieldsMap.put(propertyName, field);

      // Add the field into each of the tabs, indicating that the field must go in the default tab...
      final Iterator       tabs  = tabMap.values().iterator();
      // The field goes into every tab that already exists, marked as unmapped (false). addTab does
      // not copy in earlier fields, so a tab added after this call lacks this field.
      SimpleTabLayoutDescriptor  tab;

      while (tabs.hasNext() == true) {
         tab   = (SimpleTabLayoutDescriptor) tabs.next();
         tab.addField(field, false);
      }
   }

   /**
    * <p>Adds a mapping which assigns the specified property name
    * to the tab with the specified name.
    * 
    * @param tabName        the name of the tab to which the property will be added
    * @param propertyName   the property name of the field/property to map to the tab
    * @throws NullPointerException     if either of the specified parameters is <code>null</code>
    * @throws IllegalArgumentException if the specified tab name is not found for this form
    * @throws IllegalStateException    if this object has been frozen using the {@link #freeze()} method
    */
   public void addFieldMapping(final String tabName, final String propertyName)
   throws NullPointerException, IllegalArgumentException, IllegalStateException {
      // Both the tab and the field must already have been added, or IllegalArgumentException is
      // thrown.
      assertNotFrozen();
      // Validate the specified parameters...
      if ((tabName == null) || (propertyName == null)) {
         throw new NullPointerException(new StringBuffer()
            .append("Neither of the parameters may be null.")
            .append("  tabName=[ ").append(tabName)
            .append(" ], propertyName=[ ").append(propertyName)
            .append(" ]")
            .toString());
      }

      // Get the tab corresponding to the name...
      final SimpleTabLayoutDescriptor  tab   = (SimpleTabLayoutDescriptor) tabMap.get(tabName);
      if (tab == null) {
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified tab name was not recognized.")
            .append("  No tab by that name could be found.  tabName=[ ").append(tabName).append(" ]")
            .toString());
      }

      // Get the field with the corresponding property name...
      final SimpleFieldLayoutDescriptor   field  = (SimpleFieldLayoutDescriptor) allFieldsMap.get(propertyName);
      if (field == null) {
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified property name was not recognized.")
            .append("  No field with that property name could be found.  propertyName=[ ").append(propertyName).append(" ]")
            .toString());
      }

      // Remove the field from the specified tab and add it back as a mapped field...
      tab.removeField(propertyName);
      tab.addField(field, true);
   }

   /**
    * <p>Adds the given record-title value to this form.
    *
    * @param propertyName the record title-value property name to add
    * @throws NullPointerException     if <code>propertyName</code> is <code>null</code>
    * @throws IllegalArgumentException if the given property name is not valid for this form
    * @throws IllegalStateException    if this object has been frozen using the {@link #freeze()} method
    */
   public void addRecordTitleProperty(final String propertyName)
   throws NullPointerException, IllegalArgumentException, IllegalStateException {
      assertNotFrozen();
      // Validate the parameter...
      if (propertyName == null) {
         throw new NullPointerException("The specified property name cannot be null.");
      }

      if (allFieldsMap.containsKey(propertyName) == false) {
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified property name is not recognized.")
            .append("  propertyName=[ ").append(propertyName).append(" ]")
            .toString());
      }

      // Each call appends, so a property named twice appears twice in the title list.
      titlePropList.add(propertyName);
   }

   /**
    * Records that dependentProperty depends on triggerProperty for the given type. The dependency
    * is indexed both by trigger and by dependent.
    */
   public void addDependency(final DynamicDependencyType dependencyType, final String triggerProperty,
   final String dependentProperty, final Class valueClass, final boolean overrideExistingValue,
   final DynamicDependencyProcessor dependencyProcessor) {
      assertNotFrozen();

      // Validate the parameter...
      if (   (dependencyProcessor == null)
         ||  (triggerProperty == null) || (dependentProperty == null)
         ||  (valueClass == null) || (dependencyType == null)
         ) {
         throw new NullPointerException(new StringBuffer()
            .append("None of the specified parameters can be null.")
            .append("  type=[ ").append(dependencyType)
            .append(" ], triggerProperty=[ ").append(triggerProperty)
            .append(" ], dependentProperty=[ ").append(dependentProperty)
            .append(" ], valueType=[ ").append(valueClass)
            .append(" ], processor=[ ").append(dependencyProcessor)
            .append(" ]")
            .toString());
      }

      // Validate the value type against the dependency type
      if (dependencyType.getRequiredValueType().isAssignableFrom(valueClass) == false) {
         // This is reached when valueClass is neither the type's required value type nor a subtype
         // of it. For example, a required Number accepts Integer but rejects String.
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified DynamicDependencyType does not allow the specified value type.")
            .append("  valueType=[ ").append(valueClass)
            .append(" ], dynamicDependencyType=[ ").append(dependencyType)
            .append(" ]")
            .toString());
      }

      // The trigger and dependent properties must both be fields already added to this form.
      if (allFieldsMap.containsKey(triggerProperty) == false) {
         throw new IllegalArgumentException(new StringBuffer()
            .append("The specified trigger property is not recognized.")
            .append("  triggerProperty=[ ").append(triggerProperty)
            .append(" ]")
            .toString());
      }

      if (allFieldsMap.containsKey(dependentProperty) == false) {
         throw new IllegalArgumentException(new StringBuffer()
         .append("The specified dependent property is not recognized.")
         .append("  dependentProperty=[ ").append(dependentProperty)
         .append(" ]")
         .toString());
      }

      // Get (or create) the dependency map for the specified dependent-property...
      Map   mapDepend = (Map) dependMap.get(dependentProperty);
      // Each dependent's map is created on first use. A new map is empty, so the duplicate check
      // below cannot fail on it.
      if (mapDepend == null) {
         mapDepend = new TreeMap();
         dependMap.put(dependentProperty, mapDepend);
      }

      // Make sure there is no other dependency of the specified type on the
      // specified trigger property for this dependent property...
      final DynamicDependencyKey key   = new DynamicDependencyKey(dependencyType, triggerProperty);
      // Only one dependency per (type, trigger) is allowed for each dependent. A repeat throws
      // IllegalStateException before either index is changed.
      if (mapDepend.containsKey(key) == true) {
         throw new IllegalStateException(new StringBuffer()
            .append("Another dependency of the specified type on the specified trigger property already exists ")
            .append("for the specified dependent property.")
            .append("  type=[ ").append(dependencyType)
            .append(" ], trigger=[ ").append(triggerProperty)
            .append(" ], dependent=[ ").append(dependentProperty)
            .append(" ], existing=[ ").append(mapDepend.get(key))
            .append(" ]")
            .toString());
      }

      // Get (or create) the dependency list for the specified trigger property...
      List  listByTrigger  = (List) triggerDependMap.get(triggerProperty);
      if (listByTrigger == null) {
         listByTrigger = new LinkedList();
         triggerDependMap.put(triggerProperty, listByTrigger);
      }

      // Now add the dependency into the appropriate collections...
      final SimpleDynamicDependency dependency  =
         new SimpleDynamicDependency(dependencyType, triggerProperty, dependentProperty, valueClass, overrideExistingValue, dependencyProcessor);
      // The same dependency object goes into both indexes, so both lookups return identical
      // instances.
      listByTrigger.add(dependency);
      mapDepend.put(key, dependency);
   }

   public void assertValid()
   throws IllegalStateException {
      // Do nothing...
   }

   /**
    * Tabs are frozen first. The inner lists and maps are then wrapped in place through setValue,
    * which has to happen before the outer maps are wrapped, because entries of an unmodifiable map
    * reject setValue.
    */
   public void objectFrozen() {
      // Freeze each of the tab layout descriptors...
      Map.Entry            mapEntry;

      Iterator             entries  = tabMap.entrySet().iterator();
      while (entries.hasNext() == true) {
         mapEntry = (Map.Entry) entries.next();
         ((SimpleTabLayoutDescriptor) mapEntry.getValue()).freeze();
      }

      entries     = triggerDependMap.entrySet().iterator();
      while (entries.hasNext() == true) {
         mapEntry = (Map.Entry) entries.next();
         mapEntry.setValue(Collections.unmodifiableList((List) mapEntry.getValue()));
      }
      triggerDependMap = Collections.unmodifiableMap(triggerDependMap);

      entries     = dependMap.entrySet().iterator();
      while (entries.hasNext() == true) {
         mapEntry = (Map.Entry) entries.next();
         mapEntry.setValue(Collections.unmodifiableMap((Map) mapEntry.getValue()));
      }
      dependMap = Collections.unmodifiableMap(dependMap);

      // No getter reads the mutable tab collections, so only the view collections are kept after
      // freezing.
      tabMap         = null;
      tabViewMap     = Collections.unmodifiableMap(tabViewMap);
      tabList        = null;
      tabViewList    = Collections.unmodifiableList(tabViewList);
      allFieldsMap   = Collections.unmodifiableMap(allFieldsMap);
      titlePropList  = Collections.unmodifiableList(titlePropList);
   }

   /**
    * <p>Returns a new view representing the current state of this
    * object.
    *
    * @return a new view representing the current state of this object
    */
   public FormLayoutDescriptor getView() {
      return (FormLayoutDescriptor) getViewProxy();
   }

   public String getBundleName() {
      return bundleName;
   }

   public String getRecordTitleFormatKey() {
      return recordTitleKey;
   }

   /**
    * {@inheritDoc}
    */
   public List getRecordTitlePropertyNames() {
      // Once frozen, the stored collection is already read-only and is returned directly. Before
      // that, each call wraps the live collection, so callers see later additions.
      if (isFrozen() == true) {
         return titlePropList;
      }
      return Collections.unmodifiableList(titlePropList);
   }

   public List getTabs() {
      if (isFrozen() == true) {
         return tabViewList;
      }
      return Collections.unmodifiableList(tabViewList);
   }

   /**
    * The map's values are tab views, never the mutable tab instances.
    */
   public Map getTabMap() {
      if (isFrozen() == true) {
         return tabViewMap;
      }
      return Collections.unmodifiableMap(tabViewMap);
   }

   public Map getAllFields() {
      if (isFrozen() == true) {
         return allFieldsMap;
      }
      return Collections.unmodifiableMap(allFieldsMap);
   }

   public List getDependenciesOn(final String triggerProperty) {
      final List  listByTrigger  = (List) triggerDependMap.get(triggerProperty);

      if (listByTrigger == null) {
         // A property with no dependencies gets the shared empty list, never null.
         return Collections.EMPTY_LIST;
      }

      if (isFrozen() == true) {
         return listByTrigger;
      }
      return Collections.unmodifiableList(listByTrigger);
   }

   public Map getDependenciesOf(final String dependentProperty) {
      final Map   mapByDepend =  (Map) dependMap.get(dependentProperty);

      if (mapByDepend == null) {
         // A property that depends on nothing gets the shared empty map, never null.
         return Collections.EMPTY_MAP;
      }

      if (isFrozen() == true) {
         return mapByDepend;
      }
      return Collections.unmodifiableMap(mapByDepend);
   }

}
