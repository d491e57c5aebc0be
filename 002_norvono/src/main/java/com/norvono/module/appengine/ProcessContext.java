/*
 * Contract for reading named attributes grouped into scopes, either from a named scope or from the
 * default one, together with the acting Subject and the locale.
 */
package com.norvono.module.appengine;

import java.util.Locale;
import java.util.Set;

import javax.security.auth.Subject;

public interface ProcessContext
{
  public String getDefaultScope();
  public Subject getSubject();
  public Object getAttribute(String attrName);
  public Object getAttribute(String scopeName, String attrName);
  public Set getAttributeNames();
  public Set getAttributeNames(String scopeName);
  public Set getScopes();
  public Locale getLocale();
}
