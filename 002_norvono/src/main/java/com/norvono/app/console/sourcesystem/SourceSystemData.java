/*
 * Describes a source system record as a dynamic bean interface whose instances come from FACTORY,
 * a simple bean proxy factory built from the interface and the two maps in the nested Initializer.
 * Only sourceSystemID has entries in those maps: a handle built by calling the IntegerHandle
 * constructor with (0, TRUE), and an explicit null initial value. The creation time, modification
 * time and modifier are exposed as getters only.
 */
package com.norvono.app.console.sourcesystem;

import com.norvono.app.console.common.StaticStatus;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;
import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.reflect.ConstructorCall;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public interface SourceSystemData extends DynamicBean, Serializable {

  /**
   * Using Initializer's maps here forces Initializer's static block to run before FACTORY is
   * assigned.
   */
  public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(
    SourceSystemData.class,
    Initializer.INITIAL_VALUE_MAP,
    Initializer.HANDLE_CTOR_MAP);

  public int getSourceSystemID();

  public void setSourceSystemID(int rawSourceSystemID);

  public String getSourceSystemCode();

  public void setSourceSystemCode(String sourceSystemCode);

  public String getDescription();

  public void setDescription(String description);
  
  public StaticStatus getStatus();

  public void setStatus(StaticStatus status);

  public Date getCreatedOn();

  public Date getModifiedOn();

  public String getModifiedBy();

  static class Initializer {

    private static final Map HANDLE_CTOR_MAP;
    private static final Map INITIAL_VALUE_MAP;      

    static {
      Map handleCtorMap = new HashMap();
      Map initialValueMap = new HashMap();
      
      try {
        handleCtorMap.put(
          "sourceSystemID",
          new ConstructorCall(
            IntegerHandle.class,
            new Class[]{ int.class, boolean.class },
            new Object[]{ new Integer(0), Boolean.TRUE } ));
            
        initialValueMap.put("sourceSystemID", null);  
      }
      catch(Exception exception) {
        exception.printStackTrace();
        // Any failure in building the constructor call becomes an initialization error, and the
        // finally still wraps whatever the maps held at that point as unmodifiable views.
        throw new ExceptionInInitializerError(exception);
      }
      finally {
        HANDLE_CTOR_MAP = Collections.unmodifiableMap(handleCtorMap);
        INITIAL_VALUE_MAP = Collections.unmodifiableMap(initialValueMap);
      }
    }

    private Initializer() {}

  }  // END static class Initializer

}
