package com.norvono.module.appengine.control.www;

import com.norvono.module.appengine.control.ActionDescriptor;

/**
 * An extension of ActionDescriptor which contains links to pages.
 **/
public interface URLActionDescriptor extends ActionDescriptor
{
  /**
   * Returns the URL of the web page to load when this action executes.
   *
   * @return the action's URL.
   **/
  public abstract String getActionURL();

  /**
   * Returns the target window to which to direct the page when this
   * action loads it.
   *
   * @return the desired target window.
   **/
  public abstract String getTargetWindow();
}
