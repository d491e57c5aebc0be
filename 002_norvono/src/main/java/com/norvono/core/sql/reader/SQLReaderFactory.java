package com.norvono.core.sql.reader;

import java.lang.reflect.Field;

/**
 * Finds a standard reader by the name of its constant in {@link SQLReaders},
 * e.g. "STRING_READER".
 */
public class SQLReaderFactory {

    private SQLReaderFactory() {
    }

    /**
     * @param name the constant name.
     * @return the reader, or null if no reader has that name.
     */
    public static SQLReader getSQLReader(String name) {
        if (name == null) {
            return null;
        }
        try {
            Field field = SQLReaders.class.getField(name.trim());
            Object value = field.get(null);
            return (value instanceof SQLReader ? (SQLReader) value : null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
