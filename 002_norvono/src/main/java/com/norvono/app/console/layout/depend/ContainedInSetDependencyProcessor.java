/*
 * Turns one value from a trigger result into a Boolean by testing whether it is in a configured
 * set, with an option to invert the test. Both shorter constructors pass through to the
 * three-argument form, which keeps the set it is given.
 */
package com.norvono.app.console.layout.depend;

import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.DynamicTriggerResultKey;
import com.norvono.app.console.layout.FormLayoutDescriptor;

import java.util.Collections;
import java.util.Locale;
import java.util.Set;

/**
 * A DynamicDependencyProcessor implementation that returns
 * <code>true</code> or <code>false</code>, based on whether or not a field's result value
 * is contained in a configured set of values.
 */
public class ContainedInSetDependencyProcessor extends AbstractDynamicDependencyProcessor
{

 private DynamicTriggerResultKey resultKey;
 private Set values;
 private boolean trueWhenIncluded;
 
 public ContainedInSetDependencyProcessor( DynamicTriggerResultKey resultKey, boolean trueWhenIncluded )
 {
  // A singleton holding null makes the result depend on whether the keyed value is missing or
  // null.
  this( resultKey, Collections.singleton( null ), trueWhenIncluded );
 }

 public ContainedInSetDependencyProcessor( DynamicTriggerResultKey resultKey, Object value, boolean trueWhenIncluded )
 {
  this( resultKey, Collections.singleton( value ), trueWhenIncluded );
 }
 
 public ContainedInSetDependencyProcessor( DynamicTriggerResultKey resultKey, Set values, boolean trueWhenIncluded )
 {
  super();
  this.resultKey = resultKey;
  this.values = values;
  this.trueWhenIncluded = trueWhenIncluded;
 }

 /**
  * @see DynamicDependencyProcessor#getNewValue(Locale, FormLayoutDescriptor, String, String, DynamicTriggerResult)
  */
 public Object getNewValue(Locale locale, FormLayoutDescriptor layoutDescriptor, String fieldName, String layoutGroupName,
                           DynamicTriggerResult triggerResult)
 {
  Object value = null;
  // When the result has no record at the key's index, the lookup is skipped and value stays null.
  // For example, with 2 records and index 2, null is what gets tested against the set.
  if ( triggerResult.getResultRecordCount() > this.resultKey.getRecordIndex() )
  {
   value = triggerResult.getValue( this.resultKey );
  }
  boolean isIncluded = this.values.contains( value );
  // Inverting here turns the test into "not contained". With trueWhenIncluded false, a value found
  // in the set yields FALSE.
  if ( !this.trueWhenIncluded ) isIncluded = !isIncluded;
  return ( isIncluded ) ? Boolean.TRUE : Boolean.FALSE;
 }

}
