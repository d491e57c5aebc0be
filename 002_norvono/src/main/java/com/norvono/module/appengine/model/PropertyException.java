package com.norvono.module.appengine.model;

import com.norvono.module.appengine.common.AppEngineRuntimeException;

/**
 * This exception represents a condition with a property of a ModelBean.
 * The properties failure pertains to the access of the property.
 */
public class PropertyException extends AppEngineRuntimeException
{
//- PRIVATE VARIABLES -
  /**
   *  The property key pertaining to this exception occurance.
   */
  private String key = null;

//- CONSTRUCTORS -
  /**
   * Constructs a new instance with null content.
   */
  public PropertyException()
  {
    // The property key stays null with this constructor and the next three; only the
    // three-argument constructor records it.
    super();
  }; // constructor

  /**
   * Constructs a new instance with an explanation with the specified value.
   *
   *
   * @param reason the explanation for this exceptions occurance
   */
  public PropertyException(String reason)
  {
    super(reason);
  } // constructor

  /**
   * Constructs a new instance with the specified cause.
   *
   *
   * @param cause the cause associated with this instance
   */
  public PropertyException(Throwable cause)
  {
    super(cause);
  } // constructor

  /**
   * Constructs a new instance with the specified explanation and cause.
   *
   *
   * @param reason the explanation for this exceptions occurance
   * @param cause the cause associated with this instance
   */
  public PropertyException(String reason, Throwable cause)
  {
    super(reason, cause);
  } // constructor

  /**
   * Constructs a new instance with the specified cause, explanation and
   * property key value that applies to this exception.
   *
   *
   * @param cause the cause associated with this instance
   * @param reason the explanation that will resonate with the end-user
   * @param key the object associated with this exception
   */
  public PropertyException(
           String reason,
           Throwable cause,
           String key)
  {
    super(reason, cause);

    // May be null; getPropertyKey() returns whatever was passed here.
    this.key = key;
  }; // constructor

//- ACCESSOR METHODS -
  /**
   * This method returns the property key associated with this exception.
   * It is the property key of the related ModelBean that caused this exception.
   *
   *
   * @return the valid property key related to this exception;
   *         Applicability of the key value depends on the specific error encountered.
   */
  public String getPropertyKey()
  {
    return key;
  }; // getPropertyKey()
} // class: PropertyException
