/*
 * Loads classes by name and turns a missing class into a NoClassDefFoundError that callers need
 * not catch or declare.
 */
package com.norvono.app.console.fastmatch;

class ClassLiteralHolder {

   static Class fastMatchDataClass;

   static Class classForName(String className) {
      try {
         try {
            return Class.forName(className);
         }
         catch (ClassNotFoundException e) {
            // The new error keeps the ClassNotFoundException as its cause.
            throw new NoClassDefFoundError().initCause(e);
         }
      }
      catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * The unchecked cast lets any throwable pass without a throws clause.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
