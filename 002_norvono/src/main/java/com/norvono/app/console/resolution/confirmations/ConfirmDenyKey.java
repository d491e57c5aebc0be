package com.norvono.app.console.resolution.confirmations;

import java.io.Serializable;

/**
 * <b>ConfirmDenyKey</b> is a key made of the resolution configuration
 * identifier and the priority identifier of a confirmation or denial.
 * <P>
 */
public class ConfirmDenyKey implements Serializable, Comparable
{
    /** The corresponding resolution configuration identifier. */
    private int resolutionConfigID;
    /** The corresponding priority identifier. */
    private int priorityID;

    /**
     * Creates a new <code>ConfirmDenyKey</code> instance with the supplied
     * values.
     * @param resolutionConfigID the corresponding resolution configuration
     * identifier.
     * @param priorityID the corresponding priority identifier.
     */
    public ConfirmDenyKey(int resolutionConfigID, int priorityID) {
        // Both fields are private and have no setters, so a key never changes after construction
        // and stays usable as a hash map key.
        this.resolutionConfigID = resolutionConfigID;
        this.priorityID = priorityID;
    }

    /**
     * Accesses the corresponding resolution configuration identifier.
     * @return the resolution config ID.
     */
    public int getResolutionConfigID() {
        return resolutionConfigID;
    }

    /**
     * Accesses the corresponding priority identifier.
     * @return the priority ID.
     */
    public int getPriorityID() {
        return priorityID;
    }

    /**
     * Compares this object to the supplied object. They are considered equal
     * if and only if
     * (i) the passed object is a <code>ConfirmDenyKey</code> and
     * (ii) <code>ConfirmDenyKey.getResolutionConfigID()</code> returns the
     * same value for each <code>ConfirmDenyKey</code> instance, and
     * (iii) <code>ConfirmDenyKey.getPriorityID()</code> returns the same value
     * for each <code>ConfirmDenyKey</code> instance.
     * @param obj a <code>ConfirmDenyKey</code> to compare with this
     * <code>ConfirmDenyKey</code>
     * @return true if the objects are equal, false otherwise.
     * @see java.lang.Object#equals(Object)
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        if (this == obj)
            return true;

        // This requires an exact class match, so an instance of a subclass is never equal to a
        // plain key.
        if (getClass() != obj.getClass())
            return false;

        ConfirmDenyKey other = (ConfirmDenyKey) obj;
        return ((resolutionConfigID == other.resolutionConfigID)
                && (priorityID == other.priorityID));
    }

    /**
     * Accesses the hash code. This obeys the contract of the Java hash code
     * and does so by combining resolutionConfigID bit shifted to the
     * left&nbsp;<code>16</code> bits and priorityID.
     * @return the hash code for this class.
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Equal keys always hash alike. For example, config 3 with priority 7 gives (3 << 16) + 7
        // = 196615. Distinct keys can still collide, such as (1, 0) and (0, 65536), and equals
        // tells them apart.
        return (resolutionConfigID << 16) + priorityID;
    }

    /**
     * Compares this object with the specified object for order. The
     * specified object must be a <code>ConfirmDenyKey</code>, and the
     * comparison is based on the member variables,
     * <code>resolutionConfigID</code>, and <code>priorityID</code>.
     * <p>
     * @param obj the <code>Object</code> to compare this
     * <code>ConfirmDenyKey</code> against. This instance precedes that object
     * if the object provided to compare has a higher resolutionConfigID, or,
     * if they have the same resolutionConfigID, a higher priorityID.
     * @return a negative integer, zero, or a positive integer as this object
     * is less than, equal to, or greater than the specified object.
     * @throws NullPointerException thrown when a null is passed to this
     * method.
     * @throws ClassCastException thrown when the object is not a
     * <code>ConfirmDenyKey</code>.
     */
    public int compareTo(Object obj) {
        // Null pointer exceptions not permitted by the caller.
        if (obj == null)
            throw new NullPointerException("Can't compare key to null: " +
                    "this=" + this);

        // Instance check and cast.
        if (!(obj instanceof ConfirmDenyKey))
            throw new ClassCastException("The object being compared must be" +
                    " an instance of this class: this=" + this + ", " +
                    "obj=" + obj + ", objClass=" + obj.getClass());

        ConfirmDenyKey other = (ConfirmDenyKey) obj;

        // The score will be as indicated by the difference between the
        // resolution config IDs.
        int comparison = resolutionConfigID - other.resolutionConfigID;
        // Keys order by config ID first and priority second. For example, (1, 9) precedes (2, 0),
        // and (2, 3) precedes (2, 5).
        if (comparison == 0) {
            // However, a tie will be broken by the priority ID.
            comparison = priorityID - other.priorityID;
        }

        return comparison;
    }

    /**
     * Accesses the key string corresponding to this ConfirmDeny key. This
     * simply has the resolution configuration ID and the priority ID,
     * separated by an underscore.
     * @return the corresponding key string.
     */
    public String getKeyString() {
        return getKeyString(resolutionConfigID, priorityID);
    }

    /**
     * Accesses the key string corresponding to the supplied ConfirmDeny key.
     * This simply has the resolution configuration ID and the priority ID,
     * separated by an underscore.
     * @param confirmDenyData the ConfirmDeny data for which the desired key
     * string will be generated.
     * @return the corresponding key string.
     */
    public static String getKeyString(ConfirmDenyData confirmDenyData) {
        // Both IDs are read from the data, so confirmDenyData must not be null.
        return getKeyString(confirmDenyData.getResolutionConfigID(),
                confirmDenyData.getPriorityID());
    }

    /**
     * Accesses the key string corresponding to the supplied identifiers. This
     * simply has the
     *  resolutionConfigID and the priorityID, separated by an underscore.
     * @param resolutionConfigID the corresponding resolution configuration
     * identifier.
     * @param priorityID the corresponding priority identifier.
     * @return the corresponding key string.
     */
    public static String getKeyString(int resolutionConfigID, int priorityID) {
        // For example, config 12 with priority 3 gives "12_3". parseKeyString reads this form
        // back.
        return new StringBuffer().append(resolutionConfigID).append('_').
            append(priorityID).toString();
    }

    /**
     * Parses a <code>ConfirmDenyKey</code> from the supplied string. This
     * must be in the same format as the key string generated. The format
     * might also succinctly be stated as
     * <code>(resolutionConfigID)_(priorityID)</code>
     * @param keyString the string to parse the key from.
     * @return the appropriate ConfirmDenyKey instance.
     * @throws IllegalArgumentException thrown if the parameters entered were
     * null or couldn't be successfully parsed.
     */
    public static ConfirmDenyKey parseKeyString(String keyString)
            throws IllegalArgumentException
    {
        int resolutionConfigID = 0;
        int priorityID = 0;

        if (keyString == null)
            throw new IllegalArgumentException("The passed in key string was" +
                    " null.");

        // The string splits at the first underscore only. In "1_2_3" the remainder "2_3" must
        // parse as the priority, and it fails.
        int separatorOffset = keyString.indexOf('_');
        if (separatorOffset == -1)
            throw new IllegalArgumentException("Invalid key string for this" +
                    " class: keyString=" + keyString);

        // The position after the separator must lie within the string.
        if (!(separatorOffset + 1 <= keyString.length()))
            throw new IllegalArgumentException("Invalid key string for this" +
                    " class: keyString=" + keyString);

        // An empty part, as in "_3" or "12_", or a non-numeric part makes parseInt throw. That
        // failure is reported as an IllegalArgumentException carrying the whole key string.
        try {
            // The resolution configuration ID value will be everything before
            // the separator
            resolutionConfigID = Integer.parseInt(keyString.
                substring(0, separatorOffset));
        }
        catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Invalid key string for this" +
                    " class: keyString=" + keyString);
        }

        try {
            // The priority ID value will be everything after the separator.
            priorityID = Integer.parseInt(keyString.
                substring(separatorOffset + 1));
        }
        catch (NumberFormatException nfe) {
            throw new IllegalArgumentException("Invalid key string for this" +
                    " class: keyString=" + keyString);
        }

        // For example, "12_3" yields config 12 and priority 3. Signed values are accepted, so
        // "-1_-2" also parses.
        return new ConfirmDenyKey(resolutionConfigID, priorityID);
    }
}
