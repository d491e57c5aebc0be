package com.norvono.app.console.dataquality;

import java.io.Serializable;

/**
 * This class represents the scope of the violation and may be for a segment or a
 * element.
 */
public class ViolationScope implements Serializable, Comparable {

    private String segmentName;
    private String elementName;

    /**
     * Creates an instance of this class using the specified SEGMENT name and with
     * no element name.
     * 
     * @param segmentName String
     * @throws NullPointerException if the segment name is null
     */
    public ViolationScope(String segmentName) throws NullPointerException {
        this(segmentName, null);
    }

    /**
     * Creates an instance of this class using the specified SEGMENT and ELEMENT.
     * 
     * @param segmentName String
     * @param elementName String
     * @throws NullPointerException if the segment name is null
     */
    public ViolationScope(String segmentName, String elementName)
            throws NullPointerException {
        super();
        // Only the segment is required. A null element means the scope covers the whole segment.
        if (segmentName == null)
            throw new NullPointerException(
                    "The specified segment name cannot be null.");
        this.segmentName = segmentName;
        this.elementName = elementName;
    }

    public String getSegment() {
        return segmentName;
    }

    public String getElement() {
        return elementName;
    }

    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (this == that)
            return true;
        // Exact class match, so a subclass instance is never equal to a plain ViolationScope with
        // the same names.
        if (this.getClass() != that.getClass())
            return false;
        final ViolationScope thatCast = (ViolationScope) that;
        if (!this.getSegment().equals(thatCast.getSegment()))
            return false;
        if (!(this.getElement() == null ? thatCast.getElement() == null : this
                .getElement().equals(thatCast.getElement())))
            return false;
        return true;
    }

    public int hashCode() {
        // The hash is consistent with equals, and a null element contributes 0. A segment and
        // element with the same name cancel out, so ("X","X") hashes to 0.
        return getSegment().hashCode()
                ^ (getElement() == null ? 0 : getElement().hashCode());
    }

    /**
     * Returns the relative order of this object to the object specified. Two
     * {@link ViolationScope} objects are compared by their segment names
     * first, then by their element names for equal segment names.
     * 
     * @param obj Object
     * @return int
     */
    public int compareTo(Object obj) {
        // A null argument throws NullPointerException, and a non-ViolationScope argument throws
        // ClassCastException.
        ViolationScope that = (ViolationScope) obj;
        int segDiff = this.getSegment().compareTo(that.getSegment());
        if (segDiff != 0)
            return segDiff;
        // The reference test covers two null elements. A null element then sorts first, so "A"
        // orders before "A>B".
        if (this.getElement() == that.getElement())
            return 0;
        if (this.getElement() == null)
            return -1;
        if (that.getElement() == null)
            return 1;
        return this.getElement().compareTo(that.getElement());
    }

    /**
     * Renders "SEG" or "SEG>EL".
     */
    public String toString() {
        String element = getElement();
        return getSegment()
                + (element == null ? "" : new StringBuffer().append(">")
                        .append(element).toString());
    }
}
