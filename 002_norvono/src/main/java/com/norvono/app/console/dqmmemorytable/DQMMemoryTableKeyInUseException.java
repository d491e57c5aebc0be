/*
 * Console exception that carries the DQMMemoryTableKey it reports, readable through getKey; the
 * key is stored exactly as passed, even if null.
 */
package com.norvono.app.console.dqmmemorytable;

import com.norvono.app.console.common.ConsoleException;

public class DQMMemoryTableKeyInUseException extends ConsoleException {

   private DQMMemoryTableKey key;

   public DQMMemoryTableKeyInUseException( DQMMemoryTableKey in_key ) {
      super();
      key = in_key;
   }
   public DQMMemoryTableKeyInUseException( String in_message, DQMMemoryTableKey in_key ) {
      super( in_message );
      key = in_key;
   }
   public DQMMemoryTableKey getKey() {
      return key;
   }
}
