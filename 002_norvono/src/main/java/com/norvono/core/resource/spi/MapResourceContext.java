package com.norvono.core.resource.spi;

import com.norvono.core.resource.ResourceContext;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * Resource context backed by a map of {@link ResourceHandle ResourceHandles} for one locale.  A
 * key it does not hold is looked up in its delegate contexts, in order, and then in its parent
 * (the context of the next less specific locale).  A context that is standard-propagating holds
 * nothing for its own locale, and passes lookups to its parent before its delegates.
 */
public class MapResourceContext implements ResourceContext, Serializable
{
   private final Map resources;

   private final Locale locale;

   private final String name;

   private final ResourceContext parent;

   private final List delegates;

   private final boolean standardPropagating;

   /**
    * Creates a context that asks its delegates before its parent.
    */
   public MapResourceContext(Map resources, Locale locale, String name, ResourceContext parent,
                             List delegates)
   {
      this(resources, locale, name, parent, delegates, false);
   }

   /**
    * @param  resources  resource handles by key; may be {@code null} (none).
    * @param  locale  locale of the resources.
    * @param  name  context name.
    * @param  parent  context of the next less specific locale, or {@code null}.
    * @param  delegates  contexts to look in next, or {@code null}.
    * @param  standardPropagating  {@code true} to ask the parent before the delegates.
    */
   public MapResourceContext(Map resources, Locale locale, String name, ResourceContext parent,
                             List delegates, boolean standardPropagating)
   {
      this.resources = resources;
      this.locale = locale;
      this.name = name;
      this.parent = parent;
      this.delegates = delegates;
      this.standardPropagating = standardPropagating;
   }

   public String getString(String key)
      throws MissingResourceException
   {
      Object value = lookup(key);

      if (value == null)
      {
         throw new MissingResourceException("No such resource in context " + this.name + "/"
            + this.locale + ": " + key, getClass().getName(), key);
      }

      return value.toString();
   }

   public String getString(String key, String defaultValue)
   {
      Object value = lookup(key);

      return (value == null) ? defaultValue : value.toString();
   }

   public Object getObject(String key, Object defaultValue)
   {
      Object value = lookup(key);

      return (value == null) ? defaultValue : value;
   }

   private Object lookup(String key)
   {
      if (this.resources != null)
      {
         ResourceHandle handle = (ResourceHandle) this.resources.get(key);

         if (handle != null)
         {
            Object value = handle.resolveResource(this.locale);

            if (value != null)
            {
               return value;
            }
         }
      }

      Object value = null;

      if (this.standardPropagating)
      {
         value = fromParent(key);
      }

      if ((value == null) && (this.delegates != null))
      {
         for (Iterator iter = this.delegates.iterator(); iter.hasNext() && value == null;)
         {
            value = ((ResourceContext) iter.next()).getObject(key, null);
         }
      }

      if ((value == null) && ! this.standardPropagating)
      {
         value = fromParent(key);
      }

      return value;
   }

   private Object fromParent(String key)
   {
      return (this.parent == null) ? null : this.parent.getObject(key, null);
   }

   public String toString()
   {
      return "name=[ " + this.name + " ], locale=[ " + this.locale + " ]";
   }
}
