/*
 * Conflict rule exception that can carry a description string; the field stays null for the
 * constructors that take none, and getDescription returns whatever was passed, null included.
 */
package com.norvono.app.console.conflictrule;

public class DescriptionInUseException extends ConflictRuleException {
  private String description = null;
  
  public DescriptionInUseException() { super(); }
  
  public DescriptionInUseException(String msg) {
    super(msg);
  }
  public DescriptionInUseException(String msg, String description) {
    super(msg);
    (this).description = description;
  }
  
  public DescriptionInUseException(String msg, Throwable nestedThrowable) {
    super(msg, nestedThrowable);
  }
  
  public DescriptionInUseException(String msg, Throwable nestedThrowable, String description) {
    super(msg, nestedThrowable);
    (this).description = description;
  }
  
  public String getDescription() {
    return description;
  }
}
