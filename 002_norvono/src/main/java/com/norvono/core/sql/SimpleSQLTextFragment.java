/*
 * Holds a non-null SQL string and writes it unchanged; equality, hash and toString all follow that
 * text.
 */
package com.norvono.core.sql;

import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;

/**
 * An SQL text fragment holding fixed text, written the same for every dialect.
 */
public class SimpleSQLTextFragment implements SQLTextFragment, Serializable {

    private String text;

    public SimpleSQLTextFragment(String text) throws NullPointerException {
        if (text == null) {
            throw new NullPointerException("The specified text cannot be null.");
        }
        this.text = text;
    }

    /**
     * The translator is ignored, so the text must suit every dialect it reaches.
     */
    public void appendSQLText(StringBuffer buffer, SQLTranslator translator) {
        buffer.append(text);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matching the exact class keeps subclasses unequal to plain instances with the same text.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return text.equals(((SimpleSQLTextFragment) obj).text);
    }

    public int hashCode() {
        return text.hashCode();
    }

    public String toString() {
        return text;
    }
}
