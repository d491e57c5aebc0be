/*
 * Declares the properties of a data source record as a serializable DynamicBean interface, with
 * getter and setter pairs plus read-only creation and modification fields. FACTORY builds a
 * SimpleBeanProxyFactory from this interface's own Class and the two maps held by Initializer, so
 * initializing FACTORY first runs Initializer's static block. Initializer gives each of the eight
 * int ID properties a ConstructorCall for IntegerHandle and a null initial value; no other
 * property appears in either map.
 */
package com.norvono.app.console.datasource;

import com.norvono.app.console.common.StaticStatus;
import com.norvono.app.console.namematch.LASMatchLevel;
import com.norvono.app.console.nora.dsn.SeparationLevel;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;
import com.norvono.core.reflect.ConstructorCall;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public interface DataSourceData extends DynamicBean, Serializable {
   /**
    * The Class is loaded by name and cached in DataSourceDataClasses.dataSourceDataClass; the
    * ternary reuses the cached value when it is already set.
    */
   BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(DataSourceDataClasses.dataSourceDataClass == null ? (DataSourceDataClasses.dataSourceDataClass = DataSourceDataClasses.classForName("com.norvono.app.console.datasource.DataSourceData")) : DataSourceDataClasses.dataSourceDataClass, Initializer.INITIAL_VALUE_MAP, Initializer.HANDLE_CTOR_MAP);

   int getDataSourceID();

   void setDataSourceID(int dataSourceID);

   String getDataSourceCode();

   void setDataSourceCode(String dataSourceCode);

   String getDescription();

   void setDescription(String description);

   int getLocationID();

   void setLocationID(int locationID);

   int getSourceSystemID();

   void setSourceSystemID(int sourceSystemID);

   StaticStatus getStatus();

   void setStatus(StaticStatus status);

   boolean isTrustingAction();

   void setTrustingAction(boolean trustingAction);

   int getResolutionConfigID();

   void setResolutionConfigID(int resolutionConfigID);

   int getFastMatchConfigID();

   void setFastMatchConfigID(int fastMatchConfigID);

   boolean isConfirmingAttributes();

   void setConfirmingAttributes(boolean confirmingAttributes);

   boolean isDetachEnabled();

   void setDetachEnabled(boolean detachEnabled);

   LASMatchLevel getLASMatchLevel();

   void setLASMatchLevel(LASMatchLevel matchLevel);

   int getRoleCodeID();

   void setRoleCodeID(int roleCodeID);

   ConfidenceLevel getConfidenceLevel();

   void setConfidenceLevel(ConfidenceLevel confidenceLevel);

   int getDataSourceClassID();

   void setDataSourceClassID(int dataSourceClassID);

   SeparationLevel getSeparationLevel();

   void setSeparationLevel(SeparationLevel separationLevel);

   int getDSNConfigID();

   void setDSNConfigID(int dsnConfigID);

   /**
    * createdOn, modifiedOn and modifiedBy have getters only, so this interface gives callers no
    * way to set them.
    */
   Date getCreatedOn();

   Date getModifiedOn();

   String getModifiedBy();

   boolean isRemergeAllowed();

   void setRemergeAllowed(boolean remergeAllowed);

   boolean isUnresolveAllowed();

   void setUnresolveAllowed(boolean unresolveAllowed);

   boolean isForSearch();

   void setForSearch(boolean forSearch);

   /**
    * Holds the maps FACTORY needs; the private constructor means it is used only through its
    * static fields.
    */
   public static class Initializer {
      private static final Map HANDLE_CTOR_MAP;
      private static final Map INITIAL_VALUE_MAP;

      private Initializer() {
      }

      static {
         HashMap handleCtorMap = new HashMap();
         HashMap initialValueMap = new HashMap();

         try {
            // Both calls build IntegerHandle through its (int, boolean) constructor, with 0 and
            // true for defaultHandleCall and 1 and true for firstHandleCall; one instance of each
            // is shared by several properties.
            ConstructorCall defaultHandleCall = new ConstructorCall(DataSourceDataClasses.integerHandleClass == null ? (DataSourceDataClasses.integerHandleClass = DataSourceDataClasses.classForName("com.norvono.core.handle.IntegerHandle")) : DataSourceDataClasses.integerHandleClass, new Class[]{Integer.TYPE, Boolean.TYPE}, new Object[]{new Integer(0), Boolean.TRUE});
            ConstructorCall firstHandleCall = new ConstructorCall(DataSourceDataClasses.integerHandleClass == null ? (DataSourceDataClasses.integerHandleClass = DataSourceDataClasses.classForName("com.norvono.core.handle.IntegerHandle")) : DataSourceDataClasses.integerHandleClass, new Class[]{Integer.TYPE, Boolean.TYPE}, new Object[]{new Integer(1), Boolean.TRUE});
            handleCtorMap.put("dataSourceID", defaultHandleCall);
            handleCtorMap.put("locationID", defaultHandleCall);
            handleCtorMap.put("sourceSystemID", defaultHandleCall);
            // resolutionConfigID and DSNConfigID are the only properties given the call with 1;
            // the other six get the call with 0.
            handleCtorMap.put("resolutionConfigID", firstHandleCall);
            handleCtorMap.put("fastMatchConfigID", defaultHandleCall);
            // This key keeps the leading capitals of getDSNConfigID, while the other keys start
            // lower-case.
            handleCtorMap.put("DSNConfigID", firstHandleCall);
            handleCtorMap.put("roleCodeID", defaultHandleCall);
            handleCtorMap.put("dataSourceClassID", defaultHandleCall);
            // Each ID property maps to null, and HashMap still stores the key, so containsKey
            // reports all eight.
            initialValueMap.put("dataSourceID", null);
            initialValueMap.put("locationID", null);
            initialValueMap.put("sourceSystemID", null);
            initialValueMap.put("resolutionConfigID", null);
            initialValueMap.put("fastMatchConfigID", null);
            initialValueMap.put("DSNConfigID", null);
            initialValueMap.put("roleCodeID", null);
            initialValueMap.put("dataSourceClassID", null);
         } catch (Exception e) {
            // Only Exceptions reach this catch; Errors such as the NoClassDefFoundError from
            // classForName pass straight out.
            e.printStackTrace();
            throw new ExceptionInInitializerError(e);
         } finally {
            // Runs on both paths, so the final maps are assigned even when the catch rethrows; the
            // unmodifiable wrappers give FACTORY read-only views.
            HANDLE_CTOR_MAP = Collections.unmodifiableMap(handleCtorMap);
            INITIAL_VALUE_MAP = Collections.unmodifiableMap(initialValueMap);
         }

      }
   }
}
