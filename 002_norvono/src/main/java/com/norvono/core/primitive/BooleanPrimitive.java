package com.norvono.core.primitive;

import java.io.Serializable;

/**
 * A changeable boolean, used to hand a second result back from a method.
 */
public class BooleanPrimitive implements Serializable {

    public boolean value;
}
