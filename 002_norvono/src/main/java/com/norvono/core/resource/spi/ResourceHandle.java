package com.norvono.core.resource.spi;

import java.util.Locale;

/**
 * One resource entry of a {@link MapResourceContext}, resolved when it is looked up.
 */
public interface ResourceHandle
{
   /**
    * Returns the resource.
    *
    * @param  locale  locale of the lookup, used by entries that refer to other contexts;
    *    may be {@code null}.
    *
    * @return  the resource, or {@code null} if it cannot be found.
    */
   public Object resolveResource(Locale locale);
}
