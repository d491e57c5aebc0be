/*
 * Resource entry whose resolution returns the stored text and ignores the lookup locale.
 */
package com.norvono.core.resource.spi;

import java.io.Serializable;
import java.util.Locale;

/**
 * Resource entry holding its text.
 */
public class StaticResourceHandle implements ResourceHandle, Serializable
{
   private final String value;

   public StaticResourceHandle(String value)
   {
      this.value = value;
   }

   public Object resolveResource(Locale locale)
   {
      // A null here makes MapResourceContext go on to its delegates and then its parent.
      return this.value;
   }
}
