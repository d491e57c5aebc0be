/*
 * Checked exception for engine failures; each constructor passes its message and/or cause straight
 * to Exception without adding state.
 */
package com.norvono.module.appengine.common;

public class AppEngineException 
    extends Exception 
{
  public AppEngineException()
  {
    super();
  }
  
  public AppEngineException(String message)
  {
    super(message);
  }
  
  public AppEngineException(String message, Throwable cause)
  {
    super(message, cause);
  }
  
  public AppEngineException(Throwable cause)
  {
    super(cause);
  }
}
