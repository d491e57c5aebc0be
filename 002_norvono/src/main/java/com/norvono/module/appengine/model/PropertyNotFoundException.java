package com.norvono.module.appengine.model;

/**
 * This exception denotes that the specified property does not exist in
 * some context.
 */
public class PropertyNotFoundException extends PropertyException
{
//- CONSTRUCTORS -
  /**
   * Constructs a new instance with null content.
   */
  public PropertyNotFoundException()
  {
    // This constructor and the next three leave the property key null; only the three-argument
    // constructor records it.
    super();
  }; // constructor

  /**
   * Constructs a new instance with an explanation with the specified value.
   *
   *
   * @param reason the explanation for this exceptions occurance
   */
  public PropertyNotFoundException(String reason)
  {
    super(reason);
  }; // constructor

  /**
   * Constructs a new instance with the specified cause.
   *
   *
   * @param cause the cause associated with this instance
   */
  public PropertyNotFoundException(Throwable cause)
  {
    super(cause);
  }; // constructor

  /**
   * Constructs a new instance with the specified explanation and cause.
   *
   *
   * @param reason the explanation for this exceptions occurance
   * @param cause the cause associated with this instance
   */
  public PropertyNotFoundException(String reason, Throwable cause)
  {
    super(reason, cause);
  }; // constructor

  /**
   * Constructs a new instance with the specified cause, explanation and
   * property key value that applies to this exception.
   *
   *
   * @param cause the cause associated with this instance
   * @param reason the explanation that will resonate with the end-user
   * @param key the object associated with this exception
   */
  public PropertyNotFoundException(
           String reason,
           Throwable cause,
           String key)
  {
    // The key is passed up to PropertyException, so a handler catching the base type can read the
    // missing property through getPropertyKey().
    super(reason, cause, key);
  }; // constructor
} // class: PropertyNotFoundException
