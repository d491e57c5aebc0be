/*
 * Parses trimmed "yyyy-MM-dd" text into a java.sql.Date for ObjectParser callers.
 */
package com.norvono.core.time.parser;

import com.norvono.core.text.parser.ObjectParser;

import java.io.Serializable;

/**
 * Parses a java.sql.Date from "yyyy-MM-dd".
 */
public class SQLDateParser implements ObjectParser, Serializable {

    public Object parse(String text) throws NullPointerException, IllegalArgumentException {
        if (text == null) {
            throw new NullPointerException("The specified text cannot be null.");
        }
        // Trimming first lets surrounding blanks pass; valueOf throws IllegalArgumentException for
        // any other form, including text with a time.
        return java.sql.Date.valueOf(text.trim());
    }
}
