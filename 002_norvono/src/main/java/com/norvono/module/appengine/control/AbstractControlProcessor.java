/*
 * Empty abstract base for ControlProcessor implementations; it declares no members.
 */
package com.norvono.module.appengine.control;

public abstract class AbstractControlProcessor
  implements ControlProcessor
{
}
