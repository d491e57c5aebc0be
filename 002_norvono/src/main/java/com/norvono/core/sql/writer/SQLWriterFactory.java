package com.norvono.core.sql.writer;

import java.lang.reflect.Field;

/**
 * Finds a standard writer by the name of its constant in {@link SQLWriters},
 * e.g. "STRING_WRITER".
 */
public class SQLWriterFactory {

    private SQLWriterFactory() {
    }

    /**
     * @param name the constant name.
     * @return the writer, or null if no writer has that name.
     */
    public static SQLWriter getSQLWriter(String name) {
        if (name == null) {
            return null;
        }
        try {
            Field field = SQLWriters.class.getField(name.trim());
            Object value = field.get(null);
            return (value instanceof SQLWriter ? (SQLWriter) value : null);
        } catch (NoSuchFieldException e) {
            return null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
