package com.norvono.app.console.layout.depend;

import com.norvono.app.console.common.ConsoleUtilities;
import com.norvono.app.console.layout.DynamicDependencyProcessor;
import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.DynamicTriggerResultKey;
import com.norvono.app.console.layout.FieldLayoutDescriptor;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.core.resource.ResourceContext;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * A DynamicDependencyProcessor implementation to merge an externalizable
 * message with a set of fields from a trigger result.  The dependency
 * processor relies on a ResourceBundle, if one is in effect, plus
 * a message key.  The context of the message key is whatever
 * bundle is in effect for the layout group.  If there is no
 * such bundle, then the layout descriptor's bundle is assumed.
 */
public class MessageDependencyProcessor extends AbstractDynamicDependencyProcessor
                                        implements DynamicDependencyProcessor
{

 /**
  * Null only when the single-key constructor is used. getNewValue then uses the format "{0}".
  */
 private String formatKey;
 private DynamicTriggerResultKey[] resultKeys;
 /**
  * Same length as resultKeys. True passes the raw result value to MessageFormat. False looks up
  * the value's string as a resource key.
  */
 private boolean[] literalFlags;
 
 /**
  * Constructs an instance that converts the specified argument key's
  * value to a string using whatever localization is configured for
  * the fields in the context.
  * 
  * @param argumentKey The key whose value argument is converted to a string
  * and returned.
  * @throws NullPointerException if the argument key is null.
  */
 public MessageDependencyProcessor( DynamicTriggerResultKey argumentKey )
  throws NullPointerException
 {
  super();
  if ( argumentKey == null ) throw new NullPointerException( "The specified result key cannot be null." );
  this.formatKey = null;
  this.resultKeys = new DynamicTriggerResultKey[] { argumentKey };
  // The single key is not literal, so its value is translated when its string is a resource key.
  this.literalFlags = new boolean[] { false };
 }
 
 /**
  * Constructs an instance that converts all specified argument keys' values
  * to a string, using whatever localization is configured for
  * the fields in the context.
  *
  * @param formatKey The resource key of the message format the argument
  * values are merged into.
  * @param argumentKeys The keys whose value arguments are converted to a string, 
  * and merged into the message format.
  * @throws NullPointerException if the message key or the argument key is null.
  */
 public MessageDependencyProcessor( String formatKey, DynamicTriggerResultKey[] argumentKeys )
  throws NullPointerException
 {
  super();
  // A null formatKey is rejected here, so only the single-key constructor leaves formatKey null.
  // An empty key array is accepted, and the format then gets no arguments.
  if ( formatKey != null && argumentKeys != null )
  {
   this.formatKey = formatKey;
   this.resultKeys = new DynamicTriggerResultKey[ argumentKeys.length ];
   this.literalFlags = new boolean[ argumentKeys.length ];
   // Keys are copied into a new array, so later changes to the caller's array do not reach this
   // instance.
   for ( int i = 0; i < argumentKeys.length ; ++i )
   {
    if ( argumentKeys[ i ] == null ) throw new NullPointerException( "At least one of the argument keys is null.  index=[ " + i + " ]" );
    this.resultKeys[ i ] = argumentKeys[ i ];
    this.literalFlags[ i ] = false;
   }
  }
  else
  {
   throw new NullPointerException( "Neither parameter can be null.  formatKey=[ " + formatKey + " ], argKeys=[ " + argumentKeys + " ]" );
  }
 }

 /**
  * Constructs an instance that converts all specified argument keys' values
  * to a string, using whatever localization is configured for
  * the fields in the context.
  *
  * @param formatKey The resource key of the message format the argument
  * values are merged into.
  * @param argumentKeys The keys whose value arguments are converted to a string, 
  * and merged into the message format.  The array length must be the same
  * as the literal flags array length.
  * @param isLiteral Flags indicating whether the argument key value itself should
  * be merged into the message format.  If the flag is <code>false</code>, then the value
  * is looked up as a resource key.  The array
  * length must be the same as the argumentKeys length.
  * @throws NullPointerException if the message key, the argument keys or the literal flags are null.
  * @throws IllegalArgumentException if the literal flags array length does not match the
  * argument key array length.
  */
 public MessageDependencyProcessor( String formatKey, DynamicTriggerResultKey[] argumentKeys, boolean[] isLiteral )
  throws NullPointerException
 {
  super();
  if ( formatKey != null && argumentKeys != null && isLiteral != null )
  {
   // Lengths are checked before copying, so each flag always lines up with its key.
   if ( argumentKeys.length != isLiteral.length )
   {
    throw new IllegalArgumentException( "The specified literal flags array must be the same length as the specified argument key array.  argKeysLength=[ " + argumentKeys.length + " ], literalFlagsLength=[ " + isLiteral.length + " ]" );
   }
   this.formatKey = formatKey;
   this.resultKeys = new DynamicTriggerResultKey[ argumentKeys.length ];
   this.literalFlags = new boolean[ argumentKeys.length ];
   for ( int i = 0; i < argumentKeys.length ; ++i )
   {
    if ( argumentKeys[ i ] == null ) throw new NullPointerException( "At least one of the argument keys is null.  index=[ " + i + " ]" );
    this.resultKeys[ i ] = argumentKeys[ i ];
    this.literalFlags[ i ] = isLiteral[ i ];
   }
  }
  else
  {
   throw new NullPointerException( "Neither parameter can be null.  formatKey=[ " + formatKey + " ], argKeys=[ " + argumentKeys + " ], literalFlags=[ " + isLiteral + " ]" );
  }
 }

 /**
  * @see DynamicDependencyProcessor#getNewValue(Locale, FormLayoutDescriptor, String, String, DynamicTriggerResult)
  */
 public Object getNewValue(Locale locale, FormLayoutDescriptor layoutDescriptor, String fieldName, String layoutGroupName,
                           DynamicTriggerResult triggerResult)
 {
  // Precondition: getAllFields() must hold descriptors for both layoutGroupName and fieldName, or
  // the getFieldTypeSettings calls below fail.
  ResourceContext defaultContext = ConsoleUtilities.getResourceContext( layoutDescriptor.getBundleName(), locale );
  FieldLayoutDescriptor fieldDescriptor = (FieldLayoutDescriptor) layoutDescriptor.getAllFields().get( layoutGroupName );
  FieldLayoutDescriptor keyFieldDescriptor = (FieldLayoutDescriptor) layoutDescriptor.getAllFields().get( fieldName );
  // There are three contexts. The descriptor's bundle is the default. The layout group's bundle is
  // used for the format string, and the keyed field's bundle is used for base value keys. Each
  // falls back to the default when its field names no bundle.
  ResourceContext layoutGroupContext = defaultContext;
  String bundleName = fieldDescriptor.getFieldTypeSettings().getBundleName();
  if ( bundleName != null ) layoutGroupContext = ConsoleUtilities.getResourceContext( bundleName, locale );
  ResourceContext keyedContext = defaultContext;
  bundleName = keyFieldDescriptor.getFieldTypeSettings().getBundleName();
  if ( bundleName != null ) keyedContext = ConsoleUtilities.getResourceContext( bundleName, locale );
  
  // Fetch the formatting string and the result record count once, up front.
  String formatString = "{0}";
  // The format key is resolved in the layout group's context, not the keyed field's.
  if ( this.formatKey != null )
  {
   formatString = layoutGroupContext.getString( this.formatKey );
  }
  
  // Read once, so every key is tested against the same count.
  int recordCount = triggerResult.getResultRecordCount();
  // There is one argument per key, in key order, so key i fills placeholder {i}. For example, "{0}
  // of {1}" with values 3 and 7 gives "3 of 7".
  Object[] argumentValues = new Object[ this.resultKeys.length ];
  
  DynamicTriggerResultKey resultKey;
  String label;
  for ( int i = 0; i < this.resultKeys.length ; ++i )
  {
   resultKey = this.resultKeys[ i ];
   
   // Fetch the next argument.  Convert the value to an object holding a literal, or
   // a translated resource value.
   Object resultValue = null;
   if ( recordCount > resultKey.getRecordIndex() )
   {
    resultValue = triggerResult.getValue( resultKey );
   }
   // A missing or null value becomes an empty string, so the message shows nothing in its place
   // rather than "null".
   if ( resultValue == null )
   {
    argumentValues[ i ] = "";
   }
   else
   {
    if ( this.literalFlags[ i ] )
    {
     // Literal values keep their type, so the pattern can apply MessageFormat number or date
     // formatting to them.
     argumentValues[ i ] = resultValue;
    }
    else
    {
     label = resultValue.toString();
     ResourceContext context = null;
     // Is the result key a parameter?  Or is it a base value key?
     if ( !resultKey.isParameterKey() )
     {
      // A base value key is translated through the keyed field's bundle.
      context = keyedContext;
     }
     else
     {
      // A parameter key is translated through the bundle of the field named by its property name.
      // That field must be present in getAllFields().
      String parameterName = resultKey.getPropertyName();
      FieldLayoutDescriptor parameterDescriptor = (FieldLayoutDescriptor) layoutDescriptor.getAllFields().get( parameterName );
      context = defaultContext;
      bundleName = parameterDescriptor.getFieldTypeSettings().getBundleName();
      if ( bundleName != null ) context = ConsoleUtilities.getResourceContext( bundleName, locale );
     }
     label = context.getString( label, null );
     // When the lookup yields null, the raw value is used. For example, value 42 with no "42"
     // entry stays 42.
     argumentValues[ i ] = ( label != null ) ? label : resultValue;
    }
   }
  }
  
  // Apply the formatting string to all the arguments, and return the result.
  return MessageFormat.format( formatString, argumentValues );
 }

}
