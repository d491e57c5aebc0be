package com.norvono.app.console.entitytype;

import com.norvono.app.console.common.ConsoleException;

/**
 * Thrown when an entity type is created with a type name that another entity type already has.
 */
public class EntityTypeInUseException extends ConsoleException {
   public EntityTypeInUseException(String message) {
      super(message);
   }
}
