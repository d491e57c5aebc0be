package com.norvono.core.sql.writer;

import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.text.TextTransform;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Binds the string form of a value as VARCHAR, passed first through an optional
 * text transform. Subclasses change the text through {@link #obtainValue}.
 */
public class SQLStringWriter extends AbstractSQLWriter {

    public static final SQLStringWriter DEFAULT_INSTANCE = new SQLStringWriter();

    private final TextTransform textTransform;

    public SQLStringWriter() {
        this(null);
    }

    /**
     * @param textTransform applied to every non-null text before it is bound.
     */
    public SQLStringWriter(TextTransform textTransform) {
        this.textTransform = textTransform;
    }

    public int getColumnCount() {
        return 1;
    }

    protected int doGetSQLTypeForColumn(int column) {
        return Types.VARCHAR;
    }

    public int sqlWrite(ReadableHandle handle, int index, PreparedStatement ps) throws SQLException {
        String text = obtainValue(handle);
        if (text == null) {
            ps.setNull(index, Types.VARCHAR);
        } else {
            ps.setString(index, text);
        }
        return index + 1;
    }

    /**
     * @return the text to bind: null for a null value, else its
     *         <code>toString()</code> through the text transform.
     */
    protected String obtainValue(ReadableHandle handle) {
        if (handle.isNull()) {
            return null;
        }
        Object value = handle.getValue();
        if (value == null) {
            return null;
        }
        String text = value.toString();
        if (textTransform != null) {
            text = textTransform.transformText(text);
        }
        return text;
    }

    /**
     * @return the transform applied to the text, or null.
     */
    protected TextTransform getTextTransform() {
        return textTransform;
    }
}
