/*
 * Identifies a UMF field by three non-empty strings: segment, table and field. The constructor
 * checks them, and no method changes them afterwards. equals, hashCode and compareTo all use the
 * three parts in that order, so hashing and sorting agree with equality. encode writes the parts
 * as one ':'-joined string with ':' escaped inside each part, and parse turns such text back into
 * a key through the same constructor checks.
 */
package com.norvono.app.console.datamapping;

import com.norvono.core.beans.TypedDynamicBean;
import com.norvono.core.text.TextUtilities;

import java.io.Serializable;

/**
 * <code>UMFLoaderConfigKey</code>  is a container for a segment, table, and field
 * triplet that uniquely identifies a UMF field in a particular UMF segment.
 */
public class UMFLoaderConfigKey implements Serializable, Comparable {
    private String segment;
    private String table;
    private String field;

    /**
     * Nulls are checked before empties, so a null part raises NullPointerException even when
     * another part is empty. Both messages list all three values.
     */
    public UMFLoaderConfigKey(String segment, String table, String field)
        throws NullPointerException {
        if (segment == null || table == null || field == null) {
            throw new NullPointerException(
                "The segment, table, and field must be non-null.  " +
                "segment=[ " + segment + " ], table=[ " + table + " ], " +
                "field=[ " + field + " ]");
        }
        if (segment.length() == 0 || table.length() == 0 ||
            field.length() == 0) {
            throw new IllegalArgumentException(
                "None of the specified parameters can be empty-string.  " +
                "segment=[ " + segment + " ], table=[ " + table + " ], " +
                "field=[ " + field + " ]");
        }
        this.segment = segment;
        this.table = table;
        this.field = field;
    }

    public String getSegment() { return segment; }

    public String getTable() { return table; }

    public String getField() { return field; }

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // base-class one, which keeps equals symmetric.
        if (getClass() != object.getClass()) {
            return false;
        }
        UMFLoaderConfigKey key = (UMFLoaderConfigKey) object;

        String e1;
        String e2;

        e1 = getSegment();
        e2 = key.getSegment();
        // Parts set by the constructor are never null, so for keys built through it the null
        // branches here, in hashCode and in compareTo do not run.
        if (e1 == null ? e2 != null : !e1.equals(e2)) {
            return false;
        }

        e1 = getTable();
        e2 = key.getTable();
        if (e1 == null ? e2 != null : !e1.equals(e2)) {
            return false;
        }

        e1 = getField();
        e2 = key.getField();
        if (e1 == null ? e2 != null : !e1.equals(e2)) {
            return false;
        }

        return true;
    }

    /**
     * Starts at 0, then for each part multiplies by 31 and XORs in that part's hash, wrapping
     * silently on int overflow. Example with part hashes 1, 2 and 3: 0*31^1=1, 1*31^2=29,
     * 29*31^3=896.
     */
    public int hashCode() {
        int hashCode = 0;

        Object element;

        element = getSegment();
        if (element != null) {
            hashCode *= 31;
            hashCode ^= element.hashCode();
        }
        element = getTable();
        if (element != null) {
            hashCode *= 31;
            hashCode ^= element.hashCode();
        }
        element = getField();
        if (element != null) {
            hashCode *= 31;
            hashCode ^= element.hashCode();
        }
        return hashCode;
    }

    /**
     * Orders by segment, then table, then field, each by String.compareTo, which is case-sensitive
     * and compares by UTF-16 code unit. Example: ("A","b","z") sorts before ("A","c","a") because
     * the tables differ first.
     */
    public int compareTo(Object object) throws NullPointerException, ClassCastException {
        int difference = 0;

        if (object == null) {
            throw new NullPointerException("The specified parameter cannot be null.");
        }
        if (getClass() != object.getClass()) {
            throw new ClassCastException(
                "Cannot compare objects of different classes.  " +
                "thisClass=[ " + getClass().getName() + " ], " +
                "objClass=[ " + object.getClass().getName() + " ]");
        }
        UMFLoaderConfigKey key = (UMFLoaderConfigKey) object;

        String e1;
        String e2;

        e1 = getSegment();
        e2 = key.getSegment();
        if (e1 != null || e2 != null) {
            if (e1 == null) {
                return -1;
            }
            if (e2 == null) {
                return 1;
            }
            difference = e1.compareTo(e2);
            if (difference != 0) {
                return difference;
            }
        }

        e1 = getTable();
        e2 = key.getTable();
        if (e1 != null || e2 != null) {
            if (e1 == null) {
                return -1;
            }
            if (e2 == null) {
                return 1;
            }
            difference = e1.compareTo(e2);
            if (difference != 0) {
                return difference;
            }
        }

        e1 = getField();
        e2 = key.getField();
        if (e1 != null || e2 != null) {
            if (e1 == null) {
                return -1;
            }
            if (e2 == null) {
                return 1;
            }
            difference = e1.compareTo(e2);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    public String encode() {
        return encode(getSegment(), getTable(), getField());
    }

    /**
     * Reads the segment_name, table_name and field_name values and casts each to String; a value
     * of another type throws ClassCastException.
     */
    public static String encode(TypedDynamicBean data) {
        return encode(
            (String) data.getValue("segment_name"),
            (String) data.getValue("table_name"),
            (String) data.getValue("field_name"));
    }

    public static String encode(String segment, String table, String field) {
        StringBuffer encodedKey = new StringBuffer();
        // Each part is escaped for ':' so that a ':' inside a part is not taken as a separator.
        encodedKey.append(TextUtilities.escape(segment, ':'));
        encodedKey.append(':');
        encodedKey.append(TextUtilities.escape(table, ':'));
        encodedKey.append(':');
        encodedKey.append(TextUtilities.escape(field, ':'));
        return encodedKey.toString();
    }

    /**
     * Any result from TextUtilities.parseTokens other than exactly three tokens is rejected, with
     * the text in the message. Empty tokens then fail in the constructor.
     */
    public static UMFLoaderConfigKey parse(String text) {
        String tokens[] = TextUtilities.parseTokens(text, ':');
        if (tokens.length != 3) {
            throw new IllegalArgumentException(
                "The specified text is improperly formatted.  " +
                "text=[ " + text + " ]");
        }
        return new UMFLoaderConfigKey(tokens[0], tokens[1], tokens[2]);
    }

    /**
     * This readable form is for diagnostics only; parse accepts the encode format, not this one.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("class=[ ");
        buffer.append(getClass().getName());
        buffer.append(" ], segment=[ ");
        buffer.append(getSegment());
        buffer.append(" ], table=[ ");
        buffer.append(getTable());
        buffer.append(" ], field=[ ");
        buffer.append(getField());
        buffer.append(" ]");
        return buffer.toString();
    }
}
