/*
 * Parses text into a read-only java.util.Date through TimeUtilities.parseDate, for callers that
 * use the ObjectParser interface.
 */
package com.norvono.core.time.parser;

import com.norvono.core.text.parser.ObjectParser;
import com.norvono.core.time.TimeUtilities;

import java.io.Serializable;

/**
 * Parses a java.util.Date from "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss[.f...]".
 */
public class DateParser implements ObjectParser, Serializable {

    public Object parse(String text) throws NullPointerException, IllegalArgumentException {
        // Null is refused with a message before parseDate calls trim on it.
        if (text == null) {
            throw new NullPointerException("The specified text cannot be null.");
        }
        return TimeUtilities.parseDate(text);
    }
}
