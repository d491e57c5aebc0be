package com.norvono.app.console.numbertype;

import java.io.Serializable;

/**
 * A key class for the NumberType, used for finding instances of the class.
 */
public class NumberTypeKey implements Serializable, Comparable {

  /**
   * This single int is the key's whole identity, and hashCode returns it unchanged.
   */
  private int numberTypeID;

  /**
   * Creates a new key instance from the specified value(s).
   * @param numberTypeID the numberTypeID
   */
  public NumberTypeKey(int numberTypeID) {
    this.numberTypeID = numberTypeID;
  }

  public int getNumberTypeID() { return numberTypeID; }

  // JavaDoc - implicitly inherited
  public boolean equals(Object other) {
    // Equality requires the exact same runtime class, so a subclass key never equals a
    // NumberTypeKey with the same id.
    if (other == null) return false;
    else if (this == other) return true;
    else if (getClass() != other.getClass()) return false;
    final NumberTypeKey that = (NumberTypeKey)other;
    return this.numberTypeID == that.numberTypeID;
  }

  // JavaDoc - implicitly inherited
  public int hashCode() { return numberTypeID; }

  // JavaDoc - implicitly inherited
  public int compareTo(Object other) {
    if (other == null)
      throw new NullPointerException("Can't compare key to null: this=" + this);
    else if (! (other instanceof NumberTypeKey))
      throw new ClassCastException("The object being compared must be an instance of this class: this=" + this + ", obj=" + other + ", objClass=" + other.getClass());

    final NumberTypeKey that = (NumberTypeKey)other;
    return this.numberTypeID - that.numberTypeID;
  }

  // JavaDoc - implicitly inherited
  public String toString() {
    // super.toString() is Object's class name plus identity hash, so two equal keys print
    // different prefixes.
    return super.toString() + "[ numberTypeID=[" + numberTypeID + "] ]";
  }

}
