/*
 * Holds the layout of one tab: its name, title key, two optional insert URLs, a HiddenChecker, and
 * the fields placed on the tab. Each field goes either into the ordered main list, which a map
 * keyed by property name mirrors, or into a separate map of other fields, and a property name may
 * sit in only one of them. addField and removeField build the tab until it is frozen. After that,
 * objectFrozen swaps all three collections for unmodifiable wrappers, and the getters return those
 * wrappers directly. Hidden checks are handed on to the stored HiddenChecker.
 */
package com.norvono.app.console.layout;

import com.norvono.app.console.common.ProductType;
import com.norvono.core.util.AbstractViewFreezable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.security.auth.Subject;

/**
 * Simple implementation of TabLayoutDescriptor.
 */
public class SimpleTabLayoutDescriptor extends AbstractViewFreezable
  implements TabLayoutDescriptor, HiddenCheckers, Serializable
{
  private String     tabName;
  private String     titleKey;
  /**
   * Main fields in the order they were added; holds the same objects as the values of fieldMap,
   * and addField and removeField keep the two in step.
   */
  private List       fieldList;
  private Map        fieldMap;
  /**
   * Fields added with main set to false; these never appear in fieldList or fieldMap.
   */
  private Map        otherFieldsMap;
  private HiddenChecker   hiddenChecker;
  private String     customFormInsertURL;
  private String     customPostFieldInsertURL;

  /**
   * Uses the NEVER_HIDDEN checker and null insert URLs.
   */
  public SimpleTabLayoutDescriptor(String tabName, String titleKey)
    throws NullPointerException
  {
    this(tabName, titleKey, NEVER_HIDDEN);
  }

  public SimpleTabLayoutDescriptor(String tabName,
                                   String titleKey,
                                   HiddenChecker hiddenChecker)
    throws NullPointerException
  {
    this(tabName, titleKey, hiddenChecker, null, null);
  }

  public SimpleTabLayoutDescriptor(String tabName,
                                   String titleKey,
                                   HiddenChecker hiddenChecker,
                                   String customFormInsertURL,
                                   String customPostFieldInsertURL)
    throws NullPointerException
  {
    // Only these three are checked; both URLs may be null, and their getters then return null.
    if ((tabName == null) || (titleKey == null) || (hiddenChecker == null)) {
      throw
        new NullPointerException
          (new StringBuffer()
            .append("Neither of the specified parameters may be null.  ")
            .append("tabName=[ ").append(tabName).append(" ], ")
            .append("titleKey=[ ").append(titleKey).append(" ], ")
            .append("hiddenChecker=[ ").append(hiddenChecker).append(" ]")
            .toString());
    }
    this.tabName = tabName;
    this.titleKey = titleKey;
    this.hiddenChecker = hiddenChecker;
    this.customFormInsertURL = customFormInsertURL;
    this.customPostFieldInsertURL = customPostFieldInsertURL;
    // These numbers are only initial capacities, not limits.
    fieldList = new ArrayList(20);
    fieldMap = new HashMap(23);
    otherFieldsMap = new HashMap(97);
  }

  public void addField(SimpleFieldLayoutDescriptor fieldDescriptor,
                       boolean main)
    throws NullPointerException,
           IllegalStateException,
           IllegalArgumentException
  {
    // Checked before anything is read, so a frozen tab rejects the call without side effects; a
    // null descriptor fails on the next line with a NullPointerException.
    assertNotFrozen();
    String propertyName = fieldDescriptor.getPropertyName();
    // Duplicates are checked across both maps, so adding "status" as a main field after it was
    // added as an other field throws, and nothing changes.
    if (fieldMap.containsKey(propertyName) ||
        otherFieldsMap.containsKey(propertyName))
    {
      throw
        new IllegalArgumentException
          (new StringBuffer()
            .append("The specified field has already been added.  ")
            .append("propertyName=[ ").append(propertyName).append(" ], ")
            .append("fieldDescriptor=[ ").append(fieldDescriptor)
            .append(" ]")
            .toString());
    }
    if (main) {
      fieldList.add(fieldDescriptor);
      fieldMap.put(propertyName, fieldDescriptor);
    }
    else {
      otherFieldsMap.put(propertyName, fieldDescriptor);
    }
  }

  public void removeField(String propertyName)
    throws NullPointerException, IllegalStateException
  {
    assertNotFrozen();
    // Tries the main map first; if the name is found there, List.remove drops the first equal
    // element from fieldList, otherwise the other map is tried, and an unknown name is ignored.
    Object field = fieldMap.remove(propertyName);
    if (field != null) {
      fieldList.remove(field);
    }
    else {
      otherFieldsMap.remove(propertyName);
    }
  }

  /**
   * Performs no checks, so it never throws.
   */
  public void assertValid() throws IllegalStateException {}

  /**
   * Replacing the references lets the getters return these wrappers without wrapping again.
   */
  public void objectFrozen() {
    fieldList = Collections.unmodifiableList(fieldList);
    fieldMap = Collections.unmodifiableMap(fieldMap);
    otherFieldsMap = Collections.unmodifiableMap(otherFieldsMap);
  }

  public TabLayoutDescriptor getView() {
    return (TabLayoutDescriptor)getViewProxy();
  }

  public String getTabName() {
    return tabName;
  }

  public String getTitleKey() {
    return titleKey;
  }

  public String getCustomFormInsertURL() {
    return customFormInsertURL;
  }

  public String getCustomPostFieldInsertURL() {
    return customPostFieldInsertURL;
  }

  public List getFields() {
    // Before freezing, each call wraps the live list again, so callers see later additions but
    // cannot modify the list.
    return isFrozen() ? fieldList : Collections.unmodifiableList(fieldList);
  }

  public Map getFieldMap() {
    // The no-argument form returns the main fields only.
    return getFieldMap(true);
  }

  public Map getFieldMap(boolean main) {
    Map fields = (main ? fieldMap : otherFieldsMap);
    return isFrozen() ? fields : Collections.unmodifiableMap(fields);
  }

  public boolean checkHidden(ProductType productType,
                             Properties attributes,
                             Subject user)
  {
    // No null check is needed, because the constructor rejects a null checker.
    return hiddenChecker.checkHidden(productType, attributes, user);
  }
}
