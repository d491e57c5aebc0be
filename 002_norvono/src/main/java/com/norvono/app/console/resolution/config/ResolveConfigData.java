/*
 * Declares a serializable dynamic bean with an int ID, a code and a description, plus a shared
 * FACTORY. FACTORY is built from this interface's class and two read-only maps prepared by the
 * nested Initializer. Class objects come from ResolveConfigClassLookup's fields, which are checked
 * first and filled on first use. Only the ID property gets a handle constructor and an
 * initial-value entry.
 */
package com.norvono.app.console.resolution.config;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;
import com.norvono.core.reflect.ConstructorCall;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public interface ResolveConfigData extends DynamicBean, Serializable {
  public int getResolutionConfigID();

  public void setResolutionConfigID(int param);

  public String getResolutionConfigCode();

  public void setResolutionConfigCode(String param);

  public String getDescription();

  public void setDescription(String param);

  /**
   * Reading Initializer's maps as arguments runs its static block first, so both maps are filled
   * before the factory is built.
   */
  public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(
      ResolveConfigClassLookup.resolveConfigDataClass == null ?
          (ResolveConfigClassLookup.resolveConfigDataClass = ResolveConfigClassLookup.loadClass("com.norvono.app.console.resolution.config.ResolveConfigData")) :
          ResolveConfigClassLookup.resolveConfigDataClass,
      Initializer.INITIAL_VALUE_MAP,
      Initializer.HANDLE_CTOR_MAP);

  class Initializer {
    private static final Map INITIAL_VALUE_MAP;
    private static final Map HANDLE_CTOR_MAP;

    static {
      Map initialValueMap = new HashMap();
      Map handleCtorMap = new HashMap();

      try {
        // Records IntegerHandle's (int, boolean) constructor with arguments 0 and TRUE for the ID
        // property.
        handleCtorMap.put("resolutionConfigID", new ConstructorCall(ResolveConfigClassLookup.integerHandleClass == null ?
            (ResolveConfigClassLookup.integerHandleClass = ResolveConfigClassLookup.loadClass("com.norvono.core.handle.IntegerHandle")) :
            ResolveConfigClassLookup.integerHandleClass, new Class[] { int.class, boolean.class } , new Object[] { new Integer(0), Boolean.TRUE }));
        // Null is stored explicitly so that the map still has a key for the ID.
        initialValueMap.put("resolutionConfigID", null);
      } catch (Exception e) {
        e.printStackTrace();

        throw new ExceptionInInitializerError(e);
      } finally {
        // The finally block assigns both finals on every path; if the catch has thrown, that error
        // still propagates.
        HANDLE_CTOR_MAP = Collections.unmodifiableMap(handleCtorMap);
        INITIAL_VALUE_MAP = Collections.unmodifiableMap(initialValueMap);
      }
    }

    private Initializer() {}
  }
}
