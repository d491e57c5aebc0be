package com.norvono.app.console.datasource;

// Caches the classes that DataSourceData loads by name.
class DataSourceDataClasses {
   /**
    * Each field stays null until its first use, when DataSourceData fills it.
    */
   static Class integerHandleClass;
   static Class dataSourceDataClass;

   // Loads a class by name, reporting a missing class as NoClassDefFoundError.
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
