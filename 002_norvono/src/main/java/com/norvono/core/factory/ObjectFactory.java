package com.norvono.core.factory;

import com.norvono.core.CoreConstants;
import com.norvono.core.factory.spi.FactoryObjectData;
import com.norvono.core.factory.spi.FactoryObjectKey;
import com.norvono.core.factory.spi.FactoryObjectProvider;
import com.norvono.core.spi.ServiceProviderList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Builds {@link FactoryObject FactoryObjects} from the data of the configured
 * {@link FactoryObjectProvider FactoryObjectProviders} (service {@link #SERVICE_NAME}, property
 * base {@link #FACTORY_OBJECT_PROVIDER_PROPERTY_BASE}, file {@link #FACTORY_OBJECT_PROPERTIES_FILE}).
 *
 * <P>One request builds the requested object and every object its settings link to:</P>
 * <OL>
 *   <LI>The first provider that knows the object gives its class and settings; the object is
 *       created and its settings bound ({@link FactoryObject#factoryPrepare}).  References in
 *       the settings are {@link FactoryObjectLink FactoryObjectLinks} made by the request's
 *       {@link Linker}; the links that prepare returns are built the same way, with the linking
 *       object as {@link #getParent() parent}.  Each key is built once per request, so objects
 *       may link to each other in cycles.</LI>
 *   <LI>Then {@link FactoryObject#factoryInitialize} is called in rounds, linked objects before
 *       the objects that need them, until every object returns 0.  A round in which no result
 *       changes ends the rounds; the objects still incomplete are logged.</LI>
 * </OL>
 * <P>Entity objects ({@link FactoryObjectData#isEntity()}) are kept once built and shared by
 * later requests.</P>
 */
public final class ObjectFactory implements CoreConstants
{
   /** Property base for factory-object-provider settings, used by the provider list. */
   public static final String FACTORY_OBJECT_PROVIDER_PROPERTY_BASE =
      "com.norvono.factory.provider";

   /** Default name of the factory-object-provider configuration file. */
   public static final String FACTORY_OBJECT_PROPERTIES_FILE = "factory-object.properties";

   /** Service name of the factory object providers. */
   public static final String SERVICE_NAME = "com.norvono.factory";

   private static final Logger LOGGER = Logger.getLogger(ObjectFactory.class.getName());

   private static final ServiceProviderList PROVIDER_LIST = new ServiceProviderList(
      SERVICE_NAME, FactoryObjectProvider.class, FACTORY_OBJECT_PROVIDER_PROPERTY_BASE,
      FACTORY_OBJECT_PROPERTIES_FILE);

   /** Built entity objects by key. */
   private static final Map ENTITIES = Collections.synchronizedMap(new HashMap());

   /** Requests in progress on this thread, innermost first. */
   private static final ThreadLocal BUILDS = new ThreadLocal()
   {
      protected Object initialValue()
      {
         return new LinkedList();
      }
   };

   static
   {
      // As for the other provider factories: when the configuration asks for the defaults, or
      // cannot be read, the list is left empty.
      boolean defaultsNeeded = true;

      try
      {
         defaultsNeeded = PROVIDER_LIST.resetServiceProviders(null);
      }
      finally
      {
         if (defaultsNeeded)
         {
            PROVIDER_LIST.resetServiceProviders(null, new FactoryObjectProvider[0]);
         }
      }
   }

   private ObjectFactory()
   {
   }

   /**
    * Builds (or, for an entity, returns the built) factory object of the type and key.
    *
    * @param  objectType  factory object type.
    * @param  objectKey  key of the object within its type.
    * @param  requiredClass  class the object must be an instance of, or {@code null}.
    *
    * @return  the object, or {@code null} if no provider knows it.
    *
    * @throws  IllegalSettingsException  if the object or one it links to cannot be built from
    *    its settings, or the object is not of the required class.
    */
   public static Object getFactoryObject(String objectType, String objectKey, Class requiredClass)
      throws NullPointerException,
             AlreadyPreparedException,
             AlreadyInitializedException,
             IllegalSettingsException
   {
      if (objectType == null)
      {
         throw new NullPointerException("The specified object type cannot be null.");
      }

      FactoryObject object = build(new FactoryObjectKey(objectType, objectKey));

      if ((object != null) && (requiredClass != null) && ! requiredClass.isInstance(object))
      {
         throw new IllegalSettingsException("The factory object is not a "
            + requiredClass.getName() + ".  objectType=[ " + objectType + " ], objectKey=[ "
            + objectKey + " ], class=[ " + object.getClass().getName() + " ]");
      }

      return object;
   }

   /**
    * Returns the object whose settings linked to the object now being prepared on this thread.
    *
    * @return  the linking object, or {@code null} outside preparation or for the requested
    *    object itself.
    */
   public static FactoryObject getParent()
   {
      LinkedList builds = (LinkedList) BUILDS.get();

      return builds.isEmpty() ? null : ((Build) builds.getFirst()).getParent();
   }

   private static FactoryObject build(FactoryObjectKey key)
      throws AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException
   {
      LinkedList builds = (LinkedList) BUILDS.get();
      Build build = new Build();

      builds.addFirst(build);

      try
      {
         FactoryObject object = build.obtain(key, null);

         build.initializeAll();

         return object;
      }
      finally
      {
         builds.removeFirst();
         build.finished = true;
      }
   }

   /**
    * Turns the object references found in settings into {@link FactoryObjectLink
    * FactoryObjectLinks}; handed to the providers for each object a request reads.
    */
   public static interface Linker
   {
      /**
       * Returns a link to the object of the key.
       */
      public FactoryObjectLink createLink(FactoryObjectKey key);
   }

   /**
    * One request: the objects built so far and the order to initialize them in.
    */
   private static final class Build implements Linker
   {
      /** Entries by key; a key no provider knows maps to null. */
      private final Map entries = new HashMap();

      /** Entries in initialization order: linked objects before the objects linking to them. */
      private final List order = new ArrayList();

      /** Linking objects of the preparations in progress, innermost first (null allowed). */
      private final LinkedList parents = new LinkedList();

      private volatile boolean finished = false;

      public FactoryObjectLink createLink(FactoryObjectKey key)
      {
         if (key == null)
         {
            throw new NullPointerException("The specified key cannot be null.");
         }

         return new Link(this, key);
      }

      FactoryObject getParent()
      {
         return this.parents.isEmpty() ? null : (FactoryObject) this.parents.getFirst();
      }

      /**
       * Returns the object of the key, creating and preparing it (and what it links to) if this
       * request has not met it yet.
       */
      FactoryObject obtain(FactoryObjectKey key, FactoryObject parent)
         throws AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException
      {
         if (this.entries.containsKey(key))
         {
            Entry entry = (Entry) this.entries.get(key);

            return (entry == null) ? null : entry.object;
         }

         FactoryObject shared = (FactoryObject) ENTITIES.get(key);

         if (shared != null)
         {
            return shared;
         }

         FactoryObjectData data = findData(key);

         if (data == null)
         {
            LOGGER.fine("No provider knows the factory object: " + key);
            this.entries.put(key, null);

            return null;
         }

         FactoryObject object = create(key, data.getImplementationClass());
         Entry entry = new Entry(key, object, data.isEntity());

         // Registered before preparing, so links back to this object find it.
         this.entries.put(key, entry);

         List links;

         this.parents.addFirst(parent);

         try
         {
            links = object.factoryPrepare(data.getSettings());
         }
         finally
         {
            this.parents.removeFirst();
         }

         if (links != null)
         {
            for (Iterator iter = links.iterator(); iter.hasNext();)
            {
               Object link = iter.next();

               if ((link instanceof Link) && (((Link) link).build == this))
               {
                  obtain(((Link) link).key, object);
               }
            }
         }

         this.order.add(entry);

         return object;
      }

      /**
       * Resolves a link: during the request the object is obtained in it; afterwards an object
       * the request never met is requested anew.
       */
      FactoryObject resolve(FactoryObjectKey key)
      {
         try
         {
            if (! this.finished)
            {
               return obtain(key, null);
            }

            if (this.entries.containsKey(key))
            {
               Entry entry = (Entry) this.entries.get(key);

               return (entry == null) ? null : entry.object;
            }

            return build(key);
         }
         catch (AlreadyPreparedException e)
         {
            throw new IllegalStateException("The linked factory object could not be built: " + e);
         }
         catch (AlreadyInitializedException e)
         {
            throw new IllegalStateException("The linked factory object could not be built: " + e);
         }
      }

      /**
       * Calls factoryInitialize in rounds until every object is complete or a round changes
       * nothing.
       */
      void initializeAll()
         throws AlreadyInitializedException, IllegalSettingsException
      {
         Map lastResults = null;

         while (true)
         {
            Map results = new HashMap();

            // Objects obtained during a round (links first resolved in initialize) join the next.
            List pending = new ArrayList(this.order);

            for (Iterator iter = pending.iterator(); iter.hasNext();)
            {
               Entry entry = (Entry) iter.next();

               if (entry.complete)
               {
                  continue;
               }

               int result = entry.object.factoryInitialize();

               if (result == 0)
               {
                  entry.complete = true;

                  if (entry.entity)
                  {
                     ENTITIES.put(entry.key, entry.object);
                  }
               }
               else
               {
                  results.put(entry.key, Integer.valueOf(result));
               }
            }

            if (results.isEmpty() && (pending.size() == this.order.size()))
            {
               return;
            }

            if (results.equals(lastResults) && (pending.size() == this.order.size()))
            {
               LOGGER.warning("Factory objects left incomplete (key=result): " + results);

               return;
            }

            lastResults = results;
         }
      }

      private FactoryObjectData findData(FactoryObjectKey key)
      {
         List providers = PROVIDER_LIST.getServiceProviders(null);

         for (Iterator iter = providers.iterator(); iter.hasNext();)
         {
            FactoryObjectProvider provider = (FactoryObjectProvider) iter.next();
            FactoryObjectData data =
               provider.getFactoryObjectData(key.getTypeName(), key.getEncodedKey(), this);

            if (data != null)
            {
               return data;
            }
         }

         return null;
      }

      private static FactoryObject create(FactoryObjectKey key, Class implementationClass)
         throws IllegalSettingsException
      {
         try
         {
            return (FactoryObject) implementationClass.getDeclaredConstructor().newInstance();
         }
         catch (ClassCastException e)
         {
            throw new IllegalSettingsException("The implementation class is not a FactoryObject."
               + "  key=[ " + key + " ], class=[ " + implementationClass.getName() + " ]", e);
         }
         catch (Exception e)
         {
            throw new IllegalSettingsException("The factory object could not be created."
               + "  key=[ " + key + " ], class=[ " + implementationClass.getName() + " ]", e);
         }
      }
   }

   /**
    * One object of a request.
    */
   private static final class Entry
   {
      final FactoryObjectKey key;

      final FactoryObject object;

      final boolean entity;

      boolean complete = false;

      Entry(FactoryObjectKey key, FactoryObject object, boolean entity)
      {
         this.key = key;
         this.object = object;
         this.entity = entity;
      }
   }

   /**
    * Link made by a request's linker; resolved through that request.
    */
   private static final class Link implements FactoryObjectLink
   {
      final Build build;

      final FactoryObjectKey key;

      Link(Build build, FactoryObjectKey key)
      {
         this.build = build;
         this.key = key;
      }

      public FactoryObject getFactoryObject()
      {
         return this.build.resolve(this.key);
      }

      public String toString()
      {
         return "link to [ " + this.key + " ]";
      }
   }
}
