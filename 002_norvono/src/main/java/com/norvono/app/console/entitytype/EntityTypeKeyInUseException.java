package com.norvono.app.console.entitytype;

import com.norvono.app.console.common.ConsoleException;

/**
 * Thrown when an entity type is created with an ID that another entity type already has.
 */
public class EntityTypeKeyInUseException extends ConsoleException {
   private EntityTypeKey key;

   public EntityTypeKeyInUseException(String message, EntityTypeKey key) {
      super(message);
      this.key = key;
   }

   public EntityTypeKey getKey() {
      return this.key;
   }
}
