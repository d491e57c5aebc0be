package com.norvono.app.console.layout.depend;

import com.norvono.app.console.layout.DynamicDependencyProcessor;
import com.norvono.app.console.layout.DynamicTriggerResult;
import com.norvono.app.console.layout.DynamicTriggerResultKey;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.core.handle.Handle;
import com.norvono.core.reflect.ConstructorCall;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Locale;

/**
 * A DynamicDependencyProcessor implementation that returns
 * a Handle value, made from a result value in a layout descriptor
 * result-set.  The configured constructor call must build
 * Handle instances.
 */
public class HandleDependencyProcessor extends AbstractDynamicDependencyProcessor
                                       implements DynamicDependencyProcessor
{

 /**
  * Each thread builds its own Handle lazily from constructorCall. getNewValue mutates the handle
  * with setValue, so one shared instance would let concurrent calls overwrite each other.
  */
 private transient ThreadLocal threadHandle = newThreadHandle();

 private ThreadLocal newThreadHandle()
 {
  return new ThreadLocal()
  {
   protected Object initialValue()
   {
    // Checked constructor exceptions are wrapped in RuntimeException because initialValue cannot
    // declare them. Runtime exceptions pass through unchanged.
    try
    {
     return constructorCall.newInstance();
    }
    catch ( RuntimeException runtimeException ) { throw runtimeException; }
    catch ( Exception otherException )          { throw new RuntimeException( otherException ); }
   }
  };
 }

 private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
 {
  in.defaultReadObject();
  this.threadHandle = newThreadHandle();
 }

 private ConstructorCall constructorCall;
 private DynamicTriggerResultKey resultKey;
 
 public HandleDependencyProcessor( DynamicTriggerResultKey triggerResultKey,
                                   Class handleClass )
 {
  this( triggerResultKey, new ConstructorCall( handleClass ) );
 }
 
 public HandleDependencyProcessor( DynamicTriggerResultKey triggerResultKey,
                                   ConstructorCall constructorCall )
 {
  super();
  if ( constructorCall == null || triggerResultKey == null ) throw new NullPointerException( "Neither parameter can be null.  handleConstructor=[ " + constructorCall + " ], resultKey=[ " + triggerResultKey + " ]" );
  // The declaring class is checked here so that the cast to Handle in getNewValue cannot fail
  // later.
  Class buildClass = constructorCall.getConstructor().getDeclaringClass();
  Class baseClass = Handle.class;
  if ( !baseClass.isAssignableFrom( buildClass ) )
  {
   throw new IllegalArgumentException( "The specified ConstructorCall does not build instances of Handle.  constructorCall=[ " + constructorCall + " ]" );
  }
  this.constructorCall = constructorCall;
  this.resultKey = triggerResultKey;
 }

 /**
  * @see DynamicDependencyProcessor#getNewValue(Locale, FormLayoutDescriptor, String, String, DynamicTriggerResult)
  */
 public Object getNewValue(Locale locale, FormLayoutDescriptor layoutDescriptor, String fieldName, String layoutGroupName,
                           DynamicTriggerResult triggerResult)
 {
  // The same handle is reused for every call on this thread.
  Handle handle = (Handle) this.threadHandle.get();
  Object value = null;
  
  // When it's time to get the value to wrap with a Handle, find it in the trigger result.
  if ( triggerResult.getResultRecordCount() > this.resultKey.getRecordIndex() )
  {
   value = triggerResult.getValue( this.resultKey );
  }
  
  // If there's no result value, don't set a value in the handle.
  if ( value == null ) return null;
  
  // If there is a result value, set it in the handle and return it.
  handle.setValue( value );
  // Returns the handle's value, not the raw result value.
  return handle.getValue();
 }

}
