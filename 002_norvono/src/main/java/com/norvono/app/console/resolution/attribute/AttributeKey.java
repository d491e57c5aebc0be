package com.norvono.app.console.resolution.attribute;

/**
 * A AttributeKey represents a unique id key for an AttributeData data bean.
 */
public final class AttributeKey
  implements java.io.Serializable,
             Comparable

{
  // instance members ======================================================

  /**
   * id of key
   */
  private int id;

  // constructors ==========================================================

  /**
   * Create a new key.
   *
   * @param   id    id
   * @exception  IllegalArgumentException
   *            If the key can't be created using the id value supplied.
   */
  public AttributeKey ( final int id )
  {
    // Ids must be positive. This check is also why parseKeyString rejects "0" and "-3".
    if ( id <= 0 ) throw new IllegalArgumentException (
      "Key can't be constructed with a id less than or equal to zero value: id=" +
      id );
    
    this.id = id;
  }

  // methods ===============================================================

  /**
   * Compares two attribute keys based on id.
   *
   * @param   inObj
   *          The object that will be compared with the current object.
   * @return  A zero value if the keys are equivalent, a value less than
   *          zero if the current key has a lesser id value than the
   *          supplied value, a value greater than zero if the current
   *          key has a greater id value than the supplied value.
   * @exception  NullPointerException
   *            If the supplied key is null.
   * @exception  ClassCastException
   *            If the supplied object is not an instance of this class.
   */
  public int compareTo ( final Object inObj )
  {
    if ( inObj == null ) throw new NullPointerException (
      "Can't compare key to null: this=" + this );
    
    if ( ! ( inObj instanceof AttributeKey ) ) throw new ClassCastException (
      "The object being compared must be an instance of this class: this=" +
      this + ", inObj=" + inObj + ", inObjClass=" + inObj.getClass () );
    
    AttributeKey key = ( AttributeKey ) inObj;

    // Both ids are positive, so the subtraction cannot overflow: the result stays between 1 -
    // Integer.MAX_VALUE and Integer.MAX_VALUE - 1.
    return this.id - key.id;
  }

  /**
   * Get the key expressed as a key string.
   *
   * @see  #parseKeyString
   * @return  Key string.
   */
  public String getKeyString ()
  { return Integer.toString ( id ); }

  /**
   * Get the key of the specified data bean expressed as a key string.
   *
   * @see  #parseKeyString
   * @param  data bean whose id is used
   * @return  Key string.
   */
  public static String getKeyString ( final AttributeData data )
  { return Integer.toString ( data.getID () ); }

  /**
   * Get the specified id expressed as a key string.
   *
   * @see  #parseKeyString
   * @return  Key string.
   */
  public static String getKeyString ( final int id )
  { return Integer.toString ( id ); }

  /**
   * Get the id stored in the key.
   *
   * @see  #AttributeKey
   * @return  id.
   */
  public int getID ()
  { return id; }

  /**
   * Check key for equivalence.
   *
   * @param  inObj
   *         Object to test for equivalence with the current key.
   * @return  <code>true</code> if the key are equivalent,
   *          <code>false</code> if not.
   */
  public boolean equals ( final Object inObj )
  {
    if ( inObj == null )
      return false;
    if ( this == inObj )
      return true;
    // This is an exact class match, but the class is final, so it agrees with instanceof.
    if ( getClass () != inObj.getClass () )
      return false;
    
    AttributeKey s = ( AttributeKey ) inObj;
    
    // Only the id decides equality, which keeps equals in line with hashCode and compareTo.
    return ( this.id == s.id );
  }

  /**
   * Get hash code for key.
   *
   * The hash code returned by this method will be the same as the id value.
   *
   * @return  Int hash code.
   */
  public int hashCode ()
  { return id; }

  /**
   * Parses the specified key string and returns the key it represents.
   *
   * @see  #getKeyString
   * @param  keyString
   *         String representing a key.
   * @return  The key that was represented by the key string.
   * @exception  IllegalArgumentException
   *            If the key string parameter is an invalid format.
   */
  public static AttributeKey parseKeyString ( final String keyString )
  {
    // A null or non-numeric string raises NumberFormatException, a subclass of
    // IllegalArgumentException, so every failure fits the documented exception.
    return new AttributeKey ( Integer.parseInt ( keyString ) );
  }

  /**
   * Convert the key to a String.
   *
   * @return  String representation of object.
   */
  public String toString ()
  {
    StringBuffer buf = new StringBuffer ();
    // Object.toString uses the overridden hashCode, so the suffix is the id in hex: id 26 prints
    // as "...AttributeKey@1a[ id=[26] ]".
    buf.append ( super.toString () );
    buf.append ( "[ id=[" ).append ( id ).append ( "] ]" );
    return buf.toString ();
  }

}  // end of AttributeKey class
