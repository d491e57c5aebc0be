package com.norvono.module.appengine.model;

/**
 * This exception represents an invalid value for a property of a ModelBean.
 */
public class PropertyValueInvalidException extends PropertyException
{
  /**
   *  The value pertaining to this exception occurance.
   */
  private Object value = null;

//- CONSTRUCTORS -
  /**
   * Constructs a new instance with null content.
   */
  public PropertyValueInvalidException()
  {
    // The invalid value and the property key both stay null with the first four constructors; only
    // the four-argument constructor sets them.
    super();
  }; // constructor

  /**
   * Constructs a new instance with an explanation with the specified value.
   *
   *
   * @param reason the explanation for this exceptions occurance
   */
  public PropertyValueInvalidException(String reason)
  {
    super(reason);
  } // constructor

  /**
   * Constructs a new instance with the specified cause.
   *
   *
   * @param cause the cause associated with this instance
   */
  public PropertyValueInvalidException(Throwable cause)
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
  public PropertyValueInvalidException(String reason, Throwable cause)
  {
    super(reason, cause);
  } // constructor

  /**
   * Constructs a new instance with the specified cause, explanation and
   * property value that applies to this exception.
   *
   *
   * @param cause the cause associated with this instance
   * @param reason the explanation that will resonate with the end-user
   * @param key property key provided when this exception's failure occurred
   * @param value value associated with this exception
   */
  public PropertyValueInvalidException(
           String reason,
           Throwable cause,
           String key,
           Object value)
  {
    // The key goes to the base class and the value is kept here, so getPropertyKey() and
    // getInvalidValue() together identify the rejected value.
    super(reason, cause, key);

    this.value = value;
  }; // constructor

//- ACCESSOR METHODS -
  /**
   * This method returns the property value associated with this exception.
   * It is the value of the related property of the bean that caused this
   * exception to be generated.
   *
   *
   * @return the property value related to this exception; along with the key,
   *         is used to identify the specific problem area
   *         Applicability of the value depends on the specific error encountered.
   */
  public Object getInvalidValue()
  {
    return value;
  }; // getInvalidValue()
} // class: PropertyValueInvalidException
