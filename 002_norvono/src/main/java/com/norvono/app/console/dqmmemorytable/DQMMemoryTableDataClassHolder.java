/*
 * Package-private holder of the class cache and the checked-to-unchecked class loading used by the
 * FACTORY initializer of DQMMemoryTableData.
 */
package com.norvono.app.console.dqmmemorytable;

class DQMMemoryTableDataClassHolder {

   static Class dqmMemoryTableDataClass;
   static Class classForName( String name ) {
      try {
         return Class.forName( name );
      }
      catch ( ClassNotFoundException ex ) {
         throw (NoClassDefFoundError)
         new NoClassDefFoundError().initCause( ex );
      }
   }
}
