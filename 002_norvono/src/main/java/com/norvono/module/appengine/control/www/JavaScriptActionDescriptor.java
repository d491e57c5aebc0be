package com.norvono.module.appengine.control.www;

import com.norvono.module.appengine.control.ActionDescriptor;

/**
 * A subinterface of ActionDescriptor for JavaScript code.
 **/
public interface JavaScriptActionDescriptor extends ActionDescriptor
{
  /**
   * Returns the JavaScript code to invoke the action.
   *
   * @return the JavaScript code to run.
   **/
  public abstract String getJavaScriptCode();
}
