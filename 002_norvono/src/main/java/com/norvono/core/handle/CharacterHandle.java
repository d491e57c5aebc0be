package com.norvono.core.handle;

/**
 * Handle over a char value.
 */
public class CharacterHandle extends AbstractPrimitiveHandle {

    private char value;

    public CharacterHandle(char value, boolean nullable) {
        super(nullable);
        this.value = value;
    }

    Object box() {
        return Character.valueOf(value);
    }

    public Class getValueType() {
        return Character.TYPE;
    }

    /**
     * A Character is kept; anything else must be text of exactly one character.
     */
    void store(Object val) throws IllegalArgumentException {
        if (val instanceof Character) {
            value = ((Character) val).charValue();
            return;
        }
        String t = val.toString();
        if (t.length() != 1) {
            throw new IllegalArgumentException(
                "The specified value is not a single character.  value=[ " + t + " ]"
            );
        }
        value = t.charAt(0);
    }
}
