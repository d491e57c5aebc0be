package com.norvono.app.console.nodelog;

import java.io.Serializable;

/**
 * Unique Key for a NodeLog entry
 */
public final class NodeLogKey implements Serializable, Comparable {
    /**
     * Sole identity field; equals, hashCode and compareTo use only this value, so they agree with
     * each other.
     */
    private long logID;

    /**
     * This key is constructed with all of the required unique key properties.
     * 
     * @param logID
     *            - the unique NodeLog id
     */
    public NodeLogKey(long logID) {
        this.logID = logID;
    } // end NodeLogKey

    /**
     * Checks to see if this key is comparable and if successful returns a
     * comparison.
     * 
     * @param param
     *            - key to compare
     * @exception NullPointerException
     *                if <code>param</code> is null.
     * @exception ClassCastException
     *                if the specified object's type prevents it from being
     *                compared to this Object.
     * @return Returns a negative, zero, or positive value based on if this
     *         object is less than, equal to, or greater than the specified
     *         parameter.
     */
    public int compareTo(Object param) throws NullPointerException, ClassCastException {
        if (param == null)
            throw new NullPointerException("The specified parameter cannot be null.");

        // Rejects any object that is not exactly a NodeLogKey, with a message naming both classes.
        if (this.getClass() != param.getClass()) {
            StringBuffer msg = new StringBuffer();
            msg.append("The specified parameter must be of the same class.  parameterClass=[ ").append(param.getClass().getName())
                    .append(" ], expectedClass=[ ").append(this.getClass().getName()).append(" ]");

            throw new ClassCastException(msg.toString());
        }

        NodeLogKey key = (NodeLogKey) param;
        long diff = this.getID() - key.getID();
        int result = 0;

        // Reduces the difference to -1, 0 or 1; for example IDs 7 and 3 give diff 4 and result 1.
        if (diff < 0)
            result = -1;
        else if (diff > 0)
            result = 1;

        return result;
    } // end compareTo

    /**
     * Checks to see if a NodeLogKey is equal to another object
     * 
     * @param param
     *            - NodeLogKey to compare against
     * @return Returns true if the NodeLogKey has the same ID value
     */
    public boolean equals(Object param) {
        if (param == null)
            return false;
        if (this == param)
            return true;
        // Because the class is final, this exact class match only excludes objects of other types.
        if (this.getClass() != param.getClass())
            return false;

        NodeLogKey key = (NodeLogKey) param;

        return (this.logID == key.logID);
    } // end equals

    /**
     * Returns the NodeLog id
     * 
     * @return the NodeLog id
     */
    public long getID() {
        return logID;
    } // end getID

    /**
     * Determines the hash code for the instance
     * 
     * @return the instance hash code
     */
    public int hashCode() {
        final int prime = 629;
        int rtrnValue = 1;

        // XOR folds the upper 32 bits of the long into the lower 32. For logID 5 this gives 629 *
        // 1 + 5 = 634.
        rtrnValue = prime * rtrnValue + (int) (logID ^ (logID >>> 32));

        return rtrnValue;
    } // end hashCode

    /**
     * Parses a key from the string form of its NodeLog id.
     * 
     * @param keyString
     *            - string holding the NodeLog id
     * @return the key 
     * @exception NumberFormatException
     *                if the string is not a valid long
     */
    public static NodeLogKey parseKeyString(String keyString) {
        // Long.parseLong throws NumberFormatException for null, empty or non-numeric input and for
        // values outside the long range.
        return new NodeLogKey(Long.parseLong(keyString));
    } // end parseKeyString

    /**
     * Returns the string representation of the class state as a String.
     * 
     * @return the string representation of the class state
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();

        buf.append("class=[ ").append(this.getClass().getName()).append(" ], ID=[ ").append(logID).append(" ]");

        return buf.toString();
    } // end toString
} // end NodeLogKey
