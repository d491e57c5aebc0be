/*
 * Parses trimmed "yyyy-MM-dd HH:mm:ss[.f...]" text into a java.sql.Timestamp for ObjectParser
 * callers.
 */
package com.norvono.core.time.parser;

import com.norvono.core.text.parser.ObjectParser;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Parses a java.sql.Timestamp from "yyyy-MM-dd HH:mm:ss[.f...]".
 */
public class SQLTimestampParser implements ObjectParser, Serializable {

    public Object parse(String text) throws NullPointerException, IllegalArgumentException {
        if (text == null) {
            throw new NullPointerException("The specified text cannot be null.");
        }
        // Text without a time part, which DateParser accepts, makes valueOf throw
        // IllegalArgumentException.
        return Timestamp.valueOf(text.trim());
    }
}
