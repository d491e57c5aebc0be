package com.norvono.app.console.sourcesystem;

import java.io.Serializable;

/**
 * Key holding only a source system ID, which is set in the constructor and has no setter.
 * Equality, hashing and ordering all use that ID alone, so the three stay consistent with each
 * other.
 */
public final class SourceSystemKey
implements Serializable, Comparable {

  //******************************************************************************************************************
  //                   INSTANCE DATA MEMBERS
  //******************************************************************************************************************

  private int sourceSystemID;

  //******************************************************************************************************************
  //                   CONSTRUCTORS
  //******************************************************************************************************************

  public SourceSystemKey(int sourceSystemID) {
    // Any int is accepted, including zero and negatives.
    this.sourceSystemID = sourceSystemID;
  }

  //******************************************************************************************************************
  //                   PUBLIC METHODS FROM Object
  //******************************************************************************************************************

  /**
   * Returns <code>true</code> if the specified <code>Object</code>
   * is equal to this <code>Object</code>.  Equality is defined
   * to mean that both <code>Objects</code> are of the same class and their
   * source system IDs are equal.
   *
   * @param   other   The <code>Object</code> against which this
   *               <code>Object</code> is to be compared.
   * @return       <code>true</code> if the specified <code>Object</code>
   *               is equal to this <code>Object</code>.
   */
  public boolean equals(Object other) {
    if (other == null) {
      return false;
    }

    if (this == other) {
      return true;
    }

    // An exact class match; because the class is final, this behaves like an instanceof check once
    // null is ruled out.
    if (getClass() != other.getClass()) {
      return false;
    }

    SourceSystemKey someOther = (SourceSystemKey) other;

    return getSourceSystemID() == someOther.getSourceSystemID();
  }

  /**
   * Returns a hash code value for this <code>Object</code>.
   *
   * @return  a hash code value for this <code>Object</code>.
   */
  public int hashCode() {
    // The ID itself is the hash, so keys with equal IDs always hash alike.
    return getSourceSystemID();
  }

  //******************************************************************************************************************
  //                   PUBLIC METHODS FROM Comparable
  //******************************************************************************************************************

  /**
   * Compares this <code>Object</code> with the specified <code>Object</code> for
   * order.  Returns a negative int, zero, or a positive int as this <code>Object</code>
   * is less than, equal to, or greater than the specified Object. <p>
   *
   * Implementations of this method must fulfill the following three conditions.
   * <ul>
   *   <li>sgn(x.compareTo(y)) = -sgn(y.compareTo(x))
   *   <li>(x.compareTo(y)>0 && y.compareTo(z)>0) -> x.compareTo(z)>0
   *   <li>x.compareTo(y)==0 -> sgn(x.compareTo(z))==sgn(y.compareTo(z))
   * </ul>
   *
   * @param	   other	the <code>Object</code> to be compared against this <code>Object</code>.
   * @return	     a negative int, zero, or a positive int as this <code>Object</code>
   *             is less than, equal to, or greater than the specified <code>Object</code>.
   *
   * @throws	java.lang.ClassCastException	if the specified <code>Object</code>'s class does not equal the class
   * of this <code>Object</code>.
   * @throws	NullPointerException if the specified Object is <code>null</code>.
   */
  public int compareTo(Object other)
    throws NullPointerException, ClassCastException
  {
    // Checked explicitly so the NullPointerException carries a message instead of failing at
    // getClass.
    if (other == null) {
      throw new NullPointerException("The specified parameter cannot be null.");
    }

    // Other classes are rejected with a message naming both classes rather than a bare cast
    // failure.
    if (getClass() != other.getClass()) {
      StringBuffer exceptionMessage = new StringBuffer();
      
      exceptionMessage.append("The specified parameter must be of the same class.");
      exceptionMessage.append("  parameterClass=[ ").append(other.getClass().getName());
      exceptionMessage.append(" ], expectedClass=[ ").append(getClass().getName()).append(" ]");
      
      throw new ClassCastException(exceptionMessage.toString());
    }

    SourceSystemKey someOther = (SourceSystemKey) other;

    // The sign of the difference gives the order; e.g. IDs 3 and 7 give -4, so 3 sorts first.
    return getSourceSystemID() - someOther.getSourceSystemID();
  }

  /**
   * Returns a <code>String</code> that represents the value of this <code>Object</code>.
   * The format of the returned <code>String</code> is as follows:
   * <pre>
   * class=[ <i>class name</i> ], sourceSystemID=[ <i>source system ID</i> ]
   * </pre>
   *
   * @return	the <code>String</code> representation of this <code>SourceSystemKey</code>.
   */
  public String toString() {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append("class=[ ").append(getClass().getName());
    stringBuffer.append(" ], sourceSystemID=[ ").append(getSourceSystemID()).append(" ]");

    return stringBuffer.toString();
  }

  //******************************************************************************************************************
  //                   ACCESSOR METHODS
  //******************************************************************************************************************

  public int getSourceSystemID() {
    return sourceSystemID;
  }

}
