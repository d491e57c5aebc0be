package com.norvono.core.factory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Helpers for factory objects reading their settings.  In {@code factoryPrepare} the
 * {@code discoverLink(s)} methods collect the {@link FactoryObjectLink FactoryObjectLinks} of a
 * setting into the list to return; in {@code factoryInitialize} {@code getValue} and the
 * {@code resolve} methods replace links by the linked objects and check the types.  Every
 * problem with a setting is reported as an {@link IllegalSettingsException} naming the key.
 */
public final class FactoryObjectUtilities
{
   private FactoryObjectUtilities()
   {
   }

   /**
    * Returns the linked object, or {@code null} for a {@code null} link.
    */
   public static FactoryObject getFactoryObject(FactoryObjectLink link)
   {
      return (link == null) ? null : link.getFactoryObject();
   }

   /**
    * Returns a setting, with a link replaced by the linked object.
    *
    * @param  settings  the settings.
    * @param  key  name of the setting.
    * @param  required  {@code true} if a missing value is an error.
    * @param  type  class the value must be an instance of, or {@code null} for any.
    *
    * @return  the value, or {@code null} if it is missing and not required.
    */
   public static Object getValue(Map settings, String key, boolean required, Class type)
      throws NullPointerException, IllegalSettingsException
   {
      return check(resolve(settings.get(key)), key, required, type);
   }

   /**
    * Adds the setting's value to the links if it is a link, otherwise checks its type.
    *
    * @return  the raw value (link or object), or {@code null} if it is missing and not required.
    */
   public static Object discoverLink(List links, Map settings, String key, boolean required,
                                     Class type)
      throws NullPointerException, IllegalSettingsException
   {
      Object value = settings.get(key);

      if (value instanceof FactoryObjectLink)
      {
         links.add(value);

         return value;
      }

      return check(value, key, required, type);
   }

   /**
    * Adds the links among the values of a collection setting to the links.
    *
    * @param  nullAllowed  {@code false} if a missing setting is an error.
    * @param  nullElementsAllowed  {@code false} if a {@code null} element is an error.
    * @param  nonLinksAllowed  {@code false} if every element must be a link.
    */
   public static void discoverLinks(List links, String key, Collection values,
                                    boolean nullAllowed, boolean nullElementsAllowed,
                                    boolean nonLinksAllowed)
      throws IllegalSettingsException
   {
      if (values == null)
      {
         check(null, key, ! nullAllowed, null);

         return;
      }

      for (Iterator iter = values.iterator(); iter.hasNext();)
      {
         discoverElement(links, key, iter.next(), nullElementsAllowed, nonLinksAllowed, null);
      }
   }

   /**
    * Adds the links among the values of a map setting to the links, checking the keys against
    * the key class and the (unresolved) values against the value class.
    */
   public static void discoverLinks(List links, String key, Map values, boolean nullAllowed,
                                    boolean nullValuesAllowed, boolean nonLinksAllowed,
                                    Class keyType, Class valueType)
      throws IllegalSettingsException
   {
      if (values == null)
      {
         check(null, key, ! nullAllowed, null);

         return;
      }

      for (Iterator iter = values.entrySet().iterator(); iter.hasNext();)
      {
         Map.Entry entry = (Map.Entry) iter.next();

         check(entry.getKey(), key, true, keyType);
         discoverElement(links, key, entry.getValue(), nullValuesAllowed, nonLinksAllowed,
                         valueType);
      }
   }

   /**
    * Returns the elements in order, links replaced by their objects, each checked against the
    * type; {@code null} for a {@code null} collection.
    */
   public static List resolveList(Collection values, String key, Class type)
      throws IllegalSettingsException
   {
      if (values == null)
      {
         return null;
      }

      List result = new ArrayList(values.size());

      for (Iterator iter = values.iterator(); iter.hasNext();)
      {
         result.add(check(resolve(iter.next()), key, true, type));
      }

      return result;
   }

   /**
    * As {@link #resolveList}, into an ordered set.
    */
   public static Set resolveSet(Collection values, String key, boolean nullElementsAllowed,
                                Class type)
      throws IllegalSettingsException
   {
      if (values == null)
      {
         return null;
      }

      Set result = new LinkedHashSet();

      for (Iterator iter = values.iterator(); iter.hasNext();)
      {
         result.add(check(resolve(iter.next()), key, ! nullElementsAllowed, type));
      }

      return result;
   }

   /**
    * As {@link #resolveList}, keeping the kind of collection: a set gives a set, anything else a
    * list.
    */
   public static Collection resolveCollection(Collection values, String key, Class type)
      throws IllegalSettingsException
   {
      if (values instanceof Set)
      {
         return resolveSet(values, key, false, type);
      }

      return resolveList(values, key, type);
   }

   /**
    * Returns the entries in order, value links replaced by their objects, keys and values
    * checked against their classes ({@code null} class for any); {@code null} for a
    * {@code null} map.  Values may be {@code null}.
    */
   public static Map resolveMap(Map values, String key, Class keyType, Class valueType)
      throws IllegalSettingsException
   {
      if (values == null)
      {
         return null;
      }

      Map result = new LinkedHashMap();

      for (Iterator iter = values.entrySet().iterator(); iter.hasNext();)
      {
         Map.Entry entry = (Map.Entry) iter.next();

         result.put(check(entry.getKey(), key, true, keyType),
                    check(resolve(entry.getValue()), key, false, valueType));
      }

      return result;
   }

   private static void discoverElement(List links, String key, Object value,
                                       boolean nullAllowed, boolean nonLinksAllowed, Class type)
      throws IllegalSettingsException
   {
      if (value instanceof FactoryObjectLink)
      {
         links.add(value);
      }
      else if (value == null)
      {
         check(null, key, ! nullAllowed, null);
      }
      else if (! nonLinksAllowed)
      {
         throw new IllegalSettingsException("The '" + key
            + "' setting may only hold links to factory objects.  value=[ " + value
            + " ], class=[ " + value.getClass().getName() + " ]");
      }
      else
      {
         check(value, key, true, type);
      }
   }

   private static Object resolve(Object value)
   {
      return (value instanceof FactoryObjectLink)
         ? ((FactoryObjectLink) value).getFactoryObject() : value;
   }

   private static Object check(Object value, String key, boolean required, Class type)
      throws IllegalSettingsException
   {
      if (value == null)
      {
         if (required)
         {
            throw new IllegalSettingsException("The '" + key + "' setting is missing or holds "
               + "a null value or a link to an unknown factory object.");
         }

         return null;
      }

      if ((type != null) && ! type.isInstance(value))
      {
         throw new IllegalSettingsException("The '" + key + "' setting must hold a "
            + type.getName() + ".  value=[ " + value + " ], class=[ "
            + value.getClass().getName() + " ]");
      }

      return value;
   }
}
