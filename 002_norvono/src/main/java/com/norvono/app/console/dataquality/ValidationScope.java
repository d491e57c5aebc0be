/*
 * Describes where in the data a validation applies: a level of SEGMENT or ELEMENT plus optional
 * segment and element names, where a null name matches anything. parse reads rule text of the form
 * "segment" or "segment>element", and toString writes the same form back. SingleFunctionValidation
 * calls contains to test a function call's segment and element. Instances do not change after
 * construction and compare, hash and order by level, then segment, then element.
 */
package com.norvono.app.console.dataquality;

import java.io.Serializable;

public class ValidationScope
implements ValidationScopeLevel.Constants, Serializable {


    /**
     * Both names are null, so contains accepts any segment and element.
     */
    public static final ValidationScope EVERY_SEGMENT_SCOPE = new ValidationScope(ValidationScope.SEGMENT, null, null);
    public static final ValidationScope EVERY_ELEMENT_SCOPE = new ValidationScope(ValidationScope.ELEMENT, null, null);


    private ValidationScopeLevel level;
    private String segmentName;
    private String elementName;


    public ValidationScope(ValidationScopeLevel level, String segmentName, String elementName)
    throws NullPointerException {
        if (level == null)
            throw new NullPointerException("The specified validation scope level cannot be null.");

        // A SEGMENT scope may not name an element; an ELEMENT scope may leave either name null.
        if (level == SEGMENT && elementName != null)
            throw new IllegalArgumentException("The specified element name must be null if the specified level is equal to SEGMENT.  level=[ " + level + " ], elementName=[ " + elementName + " ]");


        this.level = level;
        this.segmentName = segmentName;
        this.elementName = elementName;
    }


    public ValidationScopeLevel getLevel() { return this.level; }
    public String getSegment() { return this.segmentName; }
    public String getElement() { return this.elementName; }



    /**
     * The level is not consulted here; each non-null name must match exactly. A scope parsed from
     * "AB>" contains ("AB", "X") but not ("CD", "X").
     */
    public boolean contains(String segmentName, String elementName)
    throws NullPointerException {
        if (segmentName == null || elementName == null)
            throw new NullPointerException("The specified parameters cannot be null.  segment=[ " + segmentName + " ], element=[ " + elementName + " ]");

        String segm1 = getSegment();
        String element1 = getElement();

        if (segm1 != null && !segm1.equals(segmentName))
            return false;

        if (element1 != null && !element1.equals(elementName))
            return false;

        return true;
    }


    public boolean equals(Object obj) {

        if (obj == null)
            return false;

        if (this == obj)
            return true;

        if (getClass() != obj.getClass())
            return false;

        ValidationScope other = (ValidationScope)obj;

        if (getLevel() != other.getLevel())
            return false;

        String thisSegm = getSegment();
        String otherSegm = other.getSegment();
        if ((thisSegm == null) ? otherSegm != null : !thisSegm.equals(otherSegm))
            return false;

        String thisElement = getElement();
        String otherElement = other.getElement();
        if ((thisElement == null) ? otherElement != null : !thisElement.equals(otherElement))
            return false;

        return true;
    }

    public int hashCode() {

        int retval = getLevel().hashCode();

        String segm = getSegment();
        if (segm != null)
            retval ^= segm.hashCode();

        String element = getElement();
        if (element != null)
            retval ^= element.hashCode();

        return retval;
    }

    public int compareTo(Object obj) {

        ValidationScope other = (ValidationScope)obj;

        // Orders by level first; within a level, a null name sorts before any non-null name, and
        // non-null names compare as strings. Any argument that is not a ValidationScope throws
        // ClassCastException.
        int retval = getLevel().compareTo(other.getLevel());
        if (retval != 0)
            return retval;


        String thisSegm = getSegment();
        String otherSegm = other.getSegment();

        if (thisSegm != null || otherSegm != null) {
            if (thisSegm == null)
                return -1;

            if (otherSegm == null)
                return 1;

            retval = thisSegm.compareTo(otherSegm);
            if (retval != 0)
                return retval;
        }

        String thisEl = getElement();
        String otherEl = other.getElement();

        if (thisEl != null || otherEl != null) {
            if (thisEl == null)
                return -1;

            if (otherEl == null)
                return 1;

            return thisEl.compareTo(otherEl);
        }

        return 0;
    }


    /**
     * Splits at the first '>' only, and trims both parts. " AB > CD " gives ELEMENT, "AB", "CD".
     * "AB" gives SEGMENT, "AB", null. ">" gives ELEMENT with both names null. A null value throws
     * NullPointerException from trim.
     */
    public static ValidationScope parse(String value) {
        value = value.trim();

        int indx = value.indexOf('>');
        ValidationScopeLevel level = (indx < 0 ? SEGMENT : ELEMENT);

        String segment = value;
        String element = null;

        if (indx >= 0) {
            segment = value.substring(0, indx);
            // A trailing '>' leaves the element null; any later '>' stays inside the element text.
            if (indx < value.length() - 1)
                element = value.substring(indx + 1);

        }

        if (segment != null) {
            segment = segment.trim();
            // Blank names become null, so they act as wildcards in contains.
            if (segment.length() == 0)
                segment = null;

        }

        if (element != null) {
            element = element.trim();
            if (element.length() == 0)
                element = null;

        }

        return new ValidationScope(level, segment, element);
    }

    public String toString() {
        ValidationScopeLevel level = getLevel();
        String segment = getSegment();
        String element = getElement();


        // Case 0 writes only the segment and case 1 writes "segment>element", with null names
        // written as empty text, so parse reads the result back to an equal scope.
        switch(level.getNumericID()) {

        	case 0:
        		return segment == null ? "" : segment;

        	case 1:
        		return (segment == null ? "" : segment) + ">" + (element == null ? "" : element);


        	default:
        		throw new IllegalStateException("Unrecognized level.  level=[ " + level + " ]");

        }
    }

}
