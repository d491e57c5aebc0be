/*
 * Immutable key wrapping one int resolution-config ID, for use in hash maps and sorted
 * collections. Equality, hash code and ordering depend only on that ID. Comparison accepts only
 * another instance of exactly this class.
 */
package com.norvono.app.console.resolution.config;

import java.io.Serializable;

public final class ResolveConfigKey implements Serializable, Comparable {
  public ResolveConfigKey(int resolutionConfigID) {
    this.resolutionConfigID = resolutionConfigID;
  }

  public int getResolutionConfigID() {
    return resolutionConfigID;
  }

  public boolean equals(Object object) {
    boolean equals;

    // An exact class match is required, so a key never equals an object of another class.
    if (object == null)
      equals = false;
    else if (this == object)
      equals = true;
    else if (this.getClass() != object.getClass())
      equals = false;
    else {
      ResolveConfigKey key = (ResolveConfigKey)object;

      equals = 
             this.getResolutionConfigID() == key.getResolutionConfigID();
    }

    return equals;
  }

  /**
   * The ID itself is the hash, so equal keys hash alike.
   */
  public int hashCode() {
    return this.getResolutionConfigID();
  }

  public int compareTo(Object object) throws NullPointerException, ClassCastException {
    // Null and foreign classes are rejected with descriptive messages before the cast is reached.
    if (object == null)
      throw new NullPointerException("The specified parameter cannot be null.");
    else if (this.getClass() != object.getClass())
      throw new ClassCastException(new StringBuffer()
        .append("The specified parameter must be of the same class.  parameterClass=[ ")
        .append(object.getClass().getName())
        .append(" ], expectedClass=[ ")
        .append(this.getClass().getName())
        .append(" ]")
        .toString());
    else {
      int value;
      ResolveConfigKey key = (ResolveConfigKey)object;

      // The sign follows the ID difference: 7 against 3 gives 4, and 3 against 7 gives -4.
      value = this.getResolutionConfigID() - key.getResolutionConfigID();

      return value;
    }
  }

  /**
   * For ID 7 the result is "class=[ com.norvono.app.console.resolution.config.ResolveConfigKey ],
   * resolutionConfigID=[ 7 ]".
   */
  public String toString() {
    return new StringBuffer()
      .append("class=[ ")
      .append(this.getClass().getName())
      .append(" ], resolutionConfigID=[ ")
      .append(this.getResolutionConfigID())
      .append(" ]")
      .toString();
  }

  /**
   * Set only in the constructor.
   */
  private int resolutionConfigID;
}
