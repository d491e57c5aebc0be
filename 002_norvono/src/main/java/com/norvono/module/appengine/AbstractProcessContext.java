/*
 * Holds the default scope name and Subject given at construction and returns them unchanged,
 * leaving attribute lookup, scopes and locale to subclasses.
 */
package com.norvono.module.appengine;

import javax.security.auth.Subject;

public abstract class AbstractProcessContext
    implements ProcessContext
{
  public AbstractProcessContext(String defaultScope, Subject subject)
  {
    this.defaultScope = defaultScope;
    this.subject = subject;
  }
  
  public String getDefaultScope()
  {
    return defaultScope;
  }
  
  public Subject getSubject()
  {
    return subject;
  }
  
  protected String defaultScope;
  protected Subject subject;
}
