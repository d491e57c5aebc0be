/*
 * Maps the record count of a trigger result to a value. With no range it returns the count itself;
 * otherwise it returns one of two configured values, depending on whether the count lies in the
 * range. The no-argument constructor leaves the range null to select the first mode, while the
 * other constructors require a range.
 */
package com.norvono.app.console.layout.depend;

import com.norvono.app.console.layout.DynamicDependencyProcessor;
import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.core.math.IntegerRange;

import java.util.Locale;

/**
 * A DynamicDependencyProcessor implementation that returns
 * a value depending on whether or not the number of records
 * in a layout's trigger result falls within a configured range.
 * An instance without a range returns the
 * result count as an Integer.
 */
public class RecordCountDependencyProcessor extends AbstractDynamicDependencyProcessor
                                            implements DynamicDependencyProcessor
{

 /**
  * Instance in count mode, which returns the record count as an Integer.
  */
 public static final RecordCountDependencyProcessor DEFAULT_INSTANCE = new RecordCountDependencyProcessor();
 
 private IntegerRange range;
 private Object inRangeValue;
 private Object outOfRangeValue;
 
 public RecordCountDependencyProcessor()
 {
  super();
  this.range = null;
  this.inRangeValue = null;
  this.outOfRangeValue = null;
 }
 
 public RecordCountDependencyProcessor( IntegerRange range )
  throws NullPointerException
 {
  // Sets the two results to Boolean.TRUE and Boolean.FALSE, so the processor answers whether the
  // count is in range.
  this( range, Boolean.TRUE, Boolean.FALSE );
 }
 
 public RecordCountDependencyProcessor( IntegerRange range, Object inRangeValue, Object outOfRangeValue )
  throws NullPointerException
 {
  super();
  if ( range == null ) throw new NullPointerException( "The specified range cannot be null." );
  this.range = range;
  this.inRangeValue = inRangeValue;
  this.outOfRangeValue = outOfRangeValue;
 }

 /**
  * @see DynamicDependencyProcessor#getNewValue(Locale, FormLayoutDescriptor, String, String, DynamicTriggerResult)
  */
 public Object getNewValue(Locale locale, FormLayoutDescriptor layoutDescriptor, String fieldName, String layoutGroupName,
                           DynamicTriggerResult triggerResult)
 {
  // A null range, which only the no-argument constructor produces, selects count mode. For
  // example, 3 records yields Integer 3.
  if ( this.range == null ) return new Integer( triggerResult.getResultRecordCount() );

  int resultCount = triggerResult.getResultRecordCount();
  return ( this.range.contains( resultCount ) )
         ? this.inRangeValue : this.outOfRangeValue;
 }

 public String toString()
 {
  // Adds the range and both configured values to the class-name text from the base class.
  StringBuffer buffer = new StringBuffer( super.toString() );
  buffer.append( ", range=[ " + this.range
                 + " ], inRangeValue=[ " + this.inRangeValue
                 + " ], outOfRangeValue=[ " + this.outOfRangeValue + " ]" );
  return buffer.toString();
 }

}
