package com.norvono.app.console.nodestat;

public class Test
{
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         NoClassDefFoundError error = new NoClassDefFoundError();
         error.initCause(e);
         throw error;
      }

   }
   /**
    * Loads NodeStatData through loadClass and calls isInterface, discarding the result; a missing
    * class surfaces as NoClassDefFoundError.
    */
   public static void main(String [] args)
   {
       (nodeStatDataClass == null
      ? (nodeStatDataClass = loadClass("com.norvono.app.console.nodestat.NodeStatData"))
      : nodeStatDataClass).isInterface();
   }
   static Class nodeStatDataClass;
}
