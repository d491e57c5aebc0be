/*
 * A ConsoleException with no state of its own, thrown with or without a message.
 */
package com.norvono.app.console.datasource;

import com.norvono.app.console.common.ConsoleException;

public class DataSourceCodeInUseException extends ConsoleException {
   public DataSourceCodeInUseException() {
   }

   public DataSourceCodeInUseException(String message) {
      super(message);
   }
}
