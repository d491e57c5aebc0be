package com.norvono.app.console.resolution.attribute;

/**
 * Thrown when an attribute key is already in use.
 */
public class AttributeKeyInUseException
  extends com.norvono.app.console.common.ConsoleException
{
  // instance members ======================================================

  /**
   * The key we want to use
   */
  private AttributeKey key;

  // constructors ==========================================================

  /**
   * Construct a simple exception with a default detail message.
   */
  public AttributeKeyInUseException ( final AttributeKey key )
  {
    // The superclass no-arg constructor runs implicitly here. The key is stored unchecked, so
    // getKey returns whatever was passed, null included.
    this.key = key;
  }

  /**
   * Construct an exception with the specified message.
   *
   * @param  inMessage
   *         Detail message for exception.
   * @param  key
   *         The key we want to use
   */
  public AttributeKeyInUseException ( final String inMessage,
                                final AttributeKey key )
  {
    super ( inMessage );
    // The key is not validated here either.
    this.key = key;
  }

  // methods ===============================================================
  
  /**
   * Get the key we want to use
   *
   * @return  the key.
   */
  public AttributeKey getKey ()
  { return key; }

}  // end of AttributeKeyInUseException class
