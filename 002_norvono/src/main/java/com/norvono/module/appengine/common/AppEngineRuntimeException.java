/*
 * Unchecked counterpart of the checked engine exception; its four constructors forward message and
 * cause to RuntimeException unchanged, so callers need not declare it.
 */
package com.norvono.module.appengine.common;

public class AppEngineRuntimeException 
    extends RuntimeException 
{
  public AppEngineRuntimeException()
  {
    super();
  }
  
  public AppEngineRuntimeException(String message)
  {
    super(message);
  }
  
  public AppEngineRuntimeException(String message, Throwable cause)
  {
    super(message, cause);
  }
  
  public AppEngineRuntimeException(Throwable cause)
  {
    super(cause);
  }
}
