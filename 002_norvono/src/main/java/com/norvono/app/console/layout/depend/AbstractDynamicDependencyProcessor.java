/*
 * Gives dependency processors a common base: a protected no-argument constructor for subclasses,
 * and a toString that reports only the runtime class name, which subclasses can extend.
 */
package com.norvono.app.console.layout.depend;

import com.norvono.app.console.layout.DynamicDependencyProcessor;

import java.io.Serializable;

/**
 * A helper class for DynamicDependencyProcessor implementations.
 */
public abstract class AbstractDynamicDependencyProcessor implements DynamicDependencyProcessor, Serializable
{

 protected AbstractDynamicDependencyProcessor()
 {
  super();
 }

 public String toString()
 {
  StringBuffer buffer = new StringBuffer();
  buffer.append( "class=[ " + this.getClass().getName() + " ]" );
  return buffer.toString();
 }

}
