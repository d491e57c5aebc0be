package com.norvono.module.appengine.page;

import com.norvono.module.appengine.common.AppEngineException;

/**
 * Thrown for any failure while a page, its model, control or view is processed.
 */
public class ProcessingException
    extends AppEngineException
{
  public ProcessingException(String message, Throwable cause)
  {
    super(message, cause);
  }

  public ProcessingException(Throwable cause)
  {
    super(cause);
  }
}
