/*
 * Console exception for a source system code that is already in use, with an optional message.
 */
package com.norvono.app.console.sourcesystem;

import com.norvono.app.console.common.ConsoleException;

public class SourceSystemCodeInUseException extends ConsoleException {

  public SourceSystemCodeInUseException() {
  }

  public SourceSystemCodeInUseException(String message) {
    super(message);
  }
}
