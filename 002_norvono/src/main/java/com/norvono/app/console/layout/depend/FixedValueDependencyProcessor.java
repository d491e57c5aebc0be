package com.norvono.app.console.layout.depend;

import com.norvono.app.console.layout.DynamicDependencyProcessor;
import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.FormLayoutDescriptor;

import java.util.Locale;

/**
 * A DynamicDependencyProcessor implementation that returns
 * a fixed value, regardless of when or how often it is called.
 */
public class FixedValueDependencyProcessor extends AbstractDynamicDependencyProcessor
                                           implements DynamicDependencyProcessor
{

 private Object value;
 
 /**
  * The value may be null. The same reference is returned on every call, so changes made elsewhere
  * to a mutable value show up in later results.
  */
 public FixedValueDependencyProcessor( Object value )
 {
  super();
  this.value = value;
 }

 /**
  * @see DynamicDependencyProcessor#getNewValue(Locale, FormLayoutDescriptor, String, String, DynamicTriggerResult)
  */
 public Object getNewValue(Locale locale, FormLayoutDescriptor layoutDescriptor, String fieldName, String layoutGroupName,
                           DynamicTriggerResult triggerResult)
 {
  // All arguments are ignored, including the trigger result.
  return this.value;
 }

}
