/*
 * Wraps a ValidationScope in the handle abstraction, holding at most one scope. When a value is
 * set, it accepts either a scope or text to parse. The no-argument constructor starts with a null
 * scope, and isNull returns false regardless of what is held.
 */
package com.norvono.app.console.dataquality;

import com.norvono.core.handle.AbstractHandle;
import com.norvono.core.handle.Handle;

import java.io.Serializable;

public class ValidationScopeHandle extends AbstractHandle
implements Handle, Serializable {

    private ValidationScope scope;


    public ValidationScopeHandle() {
        this(null);
    }

    public ValidationScopeHandle(ValidationScope scope) {
        super(true);

        this.scope = scope;
    }



    public boolean isNull() { return false; }
    public Class getValueType() { return com.norvono.app.console.dataquality.ValidationScope.class; }
    public Object getValue() { return this.scope; }

    protected void doSetValue(Object value) {
        this.scope = interpretValue(value);
    }


    /**
     * Null stays null, a scope passes through unchanged, and any other object is parsed from its
     * toString, so "AB>CD" yields an ELEMENT scope.
     */
    public static ValidationScope interpretValue(Object val)
    throws IllegalArgumentException {

        if (val == null)
            return null;

        if (val instanceof ValidationScope)
            return (ValidationScope)val;

        return ValidationScope.parse(val.toString());
    }

}
