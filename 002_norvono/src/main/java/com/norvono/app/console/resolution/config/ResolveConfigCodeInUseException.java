/*
 * Console exception with an optional reason message; both constructors simply pass through to
 * ConsoleException.
 */
package com.norvono.app.console.resolution.config;

import com.norvono.app.console.common.ConsoleException;

public class ResolveConfigCodeInUseException extends ConsoleException {
  public ResolveConfigCodeInUseException() {
    super();
  }

  public ResolveConfigCodeInUseException(String reason) {
    super(reason);
  }
}
