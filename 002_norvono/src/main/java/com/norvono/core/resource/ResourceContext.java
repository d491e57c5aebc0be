package com.norvono.core.resource;

/**
 * Localized resources (messages, labels) of one named context for one locale.
 *
 * @see  ResourceFactory
 */
public interface ResourceContext
{
   /**
    * Returns the text of the resource.
    *
    * @throws  java.util.MissingResourceException  if the context has no such resource.
    */
   public String getString(String key);

   /**
    * Returns the text of the resource, or the default if the context has no such resource.
    */
   public String getString(String key, String defaultValue);

   /**
    * Returns the resource, or the default if the context has no such resource.
    */
   public Object getObject(String key, Object defaultValue);
}
