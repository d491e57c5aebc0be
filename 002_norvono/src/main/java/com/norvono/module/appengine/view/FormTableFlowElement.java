/*
 * Pairs a flow element type with an optional argument. The constructor checks that the argument
 * matches the argument class the type declares, and uses the type's default when no argument is
 * given. A text form, "TYPE" or "TYPE:argument", is parsed by finding the type and letting it
 * parse the argument text. Equality and hashing combine the type and the argument, so elements can
 * serve as map keys or set members.
 */
package com.norvono.module.appengine.view;

import java.io.Serializable;

public final class FormTableFlowElement implements Serializable {
    /**
     * Never null once constructed, because the constructor rejects a null type.
     */
    private FormTableFlowElementType flowElemType;

    private Object argument;

    /**
     * Passes a null argument on, so this only succeeds for types that take no argument or have a
     * default.
     */
    public FormTableFlowElement(FormTableFlowElementType flowElemType) throws NullPointerException,
            IllegalArgumentException {
        this(flowElemType, null);
    }

    public FormTableFlowElement(FormTableFlowElementType flowElemType, Object argument) throws NullPointerException,
            IllegalArgumentException, ClassCastException {
        if (flowElemType == null) {
            throw new NullPointerException("The specified FormTableFlowElementType cannot be null.");
        }
        // Three checks follow. A type with no argument class refuses any argument. A type with one
        // needs either an argument or a default. A given argument must be an instance of that
        // class. For FIELD, whose default is null, leaving out the argument throws
        // IllegalArgumentException, and passing a String throws ClassCastException.
        Class argumentType = flowElemType.getArgumentType();
        if (argumentType == null && argument != null) {
            throw new IllegalArgumentException("The specified FormTableFlowElementType does not allow "
                                               + "an argument, but one has been specified.  type=[ " + flowElemType
                                               + " ], arg=[ " + argument + " ]");
        }
        if (argumentType != null && argument == null && flowElemType.getDefaultArgumentValue() == null) {
            throw new IllegalArgumentException("The specified FormTableFlowElementType requires "
                                               + "an argument of type " + argumentType.getName() + ", but none has been "
                                               + "specified.  type=[ " + flowElemType + " ]");
        }
        if (argumentType != null && argument != null && !argumentType.isInstance(argument)) {
            throw new ClassCastException("The specified FormTableFlowElementType requires "
                                         + "an argument of type " + argumentType.getName() + ", but the specified "
                                         + "argument is not an instance of that class.  type=[ " + flowElemType
                                         + " ], arg=[ " + argument + " ]");
        }
        this.flowElemType = flowElemType;
        this.argument = argument == null ? flowElemType.getDefaultArgumentValue() : argument;
    }

    public FormTableFlowElementType getType() {
        return this.flowElemType;
    }

    public Object getArgument() {
        return this.argument;
    }

    public static FormTableFlowElement parse(String text) throws IllegalArgumentException {
        // Null text throws NullPointerException here; only the first colon splits, so "FIELD:a:b"
        // gives type "FIELD" and argument "a:b".
        int pos = text.indexOf(':');
        String typeText = null;
        String argText = null;
        if (pos < 0) {
            typeText = text;
        } else {
            typeText = text.substring(0, pos);
            // A trailing colon gives an empty argument rather than none, so "SPACER:" yields ""
            // and the constructor rejects it because SPACER takes no argument.
            argText = pos < text.length() - 1 ? text.substring(pos + 1) : "";
        }

        FormTableFlowElementType type = FormTableFlowElementType.find(typeText);

        Object arg = null;
        if (argText != null) {
            // For a type with no argument class the raw text is kept, so that the constructor can
            // report it in its error.
            arg = argText;
            if (type.getArgumentType() != null) {
                arg = type.parseArgument(argText);
            }
        }

        return new FormTableFlowElement(type, arg);
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        if (this == other) {
            return true;
        }
        if (getClass() != other.getClass()) {
            return false;
        }

        FormTableFlowElement otherFlowElem = (FormTableFlowElement) other;

        // Types are compared by reference, which relies on each type being one of the shared
        // constants.
        if (getType() != otherFlowElem.getType()) {
            return false;
        }

        Object arg = getArgument();
        Object otherArg = otherFlowElem.getArgument();
        if (arg == null) {
            return otherArg == null;
        }
        return arg.equals(otherArg);
    }

    /**
     * XOR of the two hashes keeps equal elements at the same hash, since equals requires the same
     * type and equal arguments.
     */
    public int hashCode() {
        int hashCode = 0;

        FormTableFlowElementType type = getType();
        hashCode ^= (type != null ? type.hashCode() : 0);

        Object arg = getArgument();
        hashCode ^= (arg != null ? arg.hashCode() : 0);

        return hashCode;
    }

    public String toString() {
        return "class=[ " + getClass().getName() + " ], floeElementType=[ " + getType() + " ], argument=[ "
               + getArgument() + " ]";
    }
}
