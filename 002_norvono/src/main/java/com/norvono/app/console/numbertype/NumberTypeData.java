/*
 * Describes a number type record as a bean interface whose instances come from the shared FACTORY
 * rather than from a concrete class. The nested Initializer builds two maps keyed by property
 * name: one gives a handle constructor call for each primitive-typed property, the other gives
 * each of those properties an initial value. FACTORY is then built from both maps. Object-typed
 * properties such as the strings, dates and enumerations appear in neither map. Reading FACTORY
 * triggers Initializer's static block, so a failure there makes FACTORY's initialization fail too.
 */
package com.norvono.app.console.numbertype;

import com.norvono.app.console.common.DynamicStatus;
import com.norvono.app.console.common.ResolutionUsage;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;
import com.norvono.core.reflect.ConstructorCall;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
  * Defines the public data access and modifier methods provided by the class defined by a subject 
  * area bean as well as any other methods required by components that wish to access this data.
  */
public interface NumberTypeData extends DynamicBean, Serializable {

  /**
   * Both map arguments must be fully built before this runs; reading Initializer's fields ensures
   * its static block has completed first.
   */
  public static final BeanProxyFactory FACTORY =
    new SimpleBeanProxyFactory(
      NumberTypeData.class,
      Initializer.INITIAL_VALUE_MAP, Initializer.HANDLE_CTOR_MAP
    );



  public int getNumberTypeID();
  public void setNumberTypeID(int val);


  public String getNumberType();
  public void setNumberType(String val);


  public String getDescription();
  public void setDescription(String val);


  public String getNumberTypeClass();
  public void setNumberTypeClass(String val);


  public int getMinimumLength();
  public void setMinimumLength(int val);


  public int getMaximumLength();
  public void setMaximumLength(int val);


  public boolean isUnique();
  public void setUnique(boolean val);


  public String getValidationMask();
  public void setValidationMask(String val);


  public char getFillCharacter();
  public void setFillCharacter(char val);


  public FillDirection getFillDirection();
  public void setFillDirection(FillDirection val);


  public ResolutionUsage getResolutionUsage();
  public void setResolutionUsage(ResolutionUsage val);


  public DynamicStatus getStatus();
  public void setStatus(DynamicStatus val);


  public int getHashLength();
  public void setHashLength(int val);


  public boolean isKeepingHistory();
  public void setKeepingHistory(boolean val);


  /**
   * The created and modified values have getters only, so this interface offers no way to set
   * them.
   */
  public Date getCreatedOn();


  public Date getModifiedOn();


  public String getModifiedBy();


  public int getConfirmWeight();
  public void setConfirmWeight(int val);


  public int getDenyWeight();
  public void setDenyWeight(int val);



  /**
   * The maps live in a nested class so that the try/catch setup can run in a static block, which
   * an interface body cannot contain.
   */
  static class Initializer {

    private static final Map HANDLE_CTOR_MAP;
    private static final Map INITIAL_VALUE_MAP;

    static {
      Map handleCtorMap = new HashMap();
      Map initialValueMap = new HashMap();
      try {
        ConstructorCall integerHandleCtor =
          new ConstructorCall(Class.forName("com.norvono.core.handle.IntegerHandle"), new Class[]{ int.class, boolean.class }, new Object[]{ new Integer(0), Boolean.TRUE });
        // Uses the same handle class and signature as integerHandleCtor but passes 1 instead of 0
        // as the first argument; only confirmWeight and denyWeight use it.
        ConstructorCall weightHandleCtor =
          new ConstructorCall(Class.forName("com.norvono.core.handle.IntegerHandle"), new Class[]{ int.class, boolean.class }, new Object[]{ new Integer(1), Boolean.TRUE });
        ConstructorCall booleanHandleCtor =
          new ConstructorCall(Class.forName("com.norvono.core.handle.BooleanHandle"), new Class[]{ boolean.class, boolean.class }, new Object[]{ Boolean.FALSE, Boolean.TRUE });
        ConstructorCall characterHandleCtor =
          new ConstructorCall(Class.forName("com.norvono.core.handle.CharacterHandle"), new Class[]{ char.class, boolean.class }, new Object[]{ new Character(' '), Boolean.TRUE });

        // One ConstructorCall instance is shared by every int property other than the weights.
        handleCtorMap.put("numberTypeID", integerHandleCtor);
        handleCtorMap.put("minimumLength", integerHandleCtor);
        handleCtorMap.put("maximumLength", integerHandleCtor);
        handleCtorMap.put("hashLength", integerHandleCtor);
        handleCtorMap.put("confirmWeight", weightHandleCtor);
        handleCtorMap.put("denyWeight", weightHandleCtor);
        handleCtorMap.put("unique", booleanHandleCtor);
        handleCtorMap.put("keepingHistory", booleanHandleCtor);
        handleCtorMap.put("fillCharacter", characterHandleCtor);

        // Lists exactly the nine keys in handleCtorMap, each mapped to null. Keys follow the
        // accessors' property names, so isUnique becomes unique and isKeepingHistory becomes
        // keepingHistory.
        initialValueMap.put("numberTypeID", null);
        initialValueMap.put("minimumLength", null);
        initialValueMap.put("maximumLength", null);
        initialValueMap.put("hashLength", null);
        initialValueMap.put("confirmWeight", null);
        initialValueMap.put("denyWeight", null);
        initialValueMap.put("unique", null);
        initialValueMap.put("keepingHistory", null);
        initialValueMap.put("fillCharacter", null);

      } catch (ClassNotFoundException e) {
        e.printStackTrace();
        // Reports the missing class as a NoClassDefFoundError that carries the original exception
        // as its cause, wrapped so the static block can throw it.
        throw new ExceptionInInitializerError(new NoClassDefFoundError().initCause(e));
      } catch (Exception e) {
        e.printStackTrace();
        throw new ExceptionInInitializerError(e);
      } finally {
        // Runs on every path, so the final fields are assigned even when a catch block throws; on
        // success both hold read-only views of the completed maps.
        HANDLE_CTOR_MAP = Collections.unmodifiableMap(handleCtorMap);
        INITIAL_VALUE_MAP = Collections.unmodifiableMap(initialValueMap);
      }

    }

    /**
     * Private and empty because the class only holds the static maps.
     */
    private Initializer() {
    }

  }

}
