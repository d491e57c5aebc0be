/*
 * A ConsoleException that may carry the DataSourceKey involved; the message and the key are each
 * optional, and getKey returns null when no key was passed.
 */
package com.norvono.app.console.datasource;

import com.norvono.app.console.common.ConsoleException;

public class DataSourceKeyInUseException extends ConsoleException {
   private DataSourceKey key;

   public DataSourceKeyInUseException() {
   }

   public DataSourceKeyInUseException(DataSourceKey key) {
      this.key = key;
   }

   public DataSourceKeyInUseException(String message) {
      this(message, (DataSourceKey)null);
   }

   public DataSourceKeyInUseException(String message, DataSourceKey key) {
      super(message);
      this.key = key;
   }

   public DataSourceKey getKey() {
      return this.key;
   }
}
