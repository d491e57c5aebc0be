package com.norvono.app.console.numbertype;

import com.norvono.app.console.common.ConsoleException;

/**
  * Thrown when attempting to insert a number type name that is already in use.
  */
public class NumberTypeNameInUseException extends ConsoleException {

  /**
    * Constructs a NumberTypeNameInUseException with no detail message.
    */
  public NumberTypeNameInUseException() {
    // Both constructors only delegate to ConsoleException, and this type adds no state of its own.
    super();
  }

  /**
    * Constructs a NumberTypeNameInUseException with the specified detail message.
    * @param msg the detail message.
    */
  public NumberTypeNameInUseException(String msg) {
    super(msg);
  }

}
