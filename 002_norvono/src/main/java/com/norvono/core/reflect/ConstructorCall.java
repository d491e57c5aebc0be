package com.norvono.core.reflect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * A public constructor together with the arguments to call it with; each newInstance builds a
 * new object. The arguments are shared by all the objects built, so they should be immutable.
 */
public class ConstructorCall implements Serializable {

    private final Class type;
    private final Class[] parameterTypes;
    private final Object[] arguments;
    private transient Constructor constructor;

    /**
     * The public no-argument constructor of the class.
     */
    public ConstructorCall(Class type) throws NullPointerException, IllegalArgumentException {
        this(type, new Class[0], new Object[0]);
    }

    /**
     * @throws IllegalArgumentException The class has no such public constructor, or the
     *                                  arguments do not match the parameter types.
     */
    public ConstructorCall(Class type, Class[] parameterTypes, Object[] arguments)
    throws NullPointerException, IllegalArgumentException {
        if ((type == null) || (parameterTypes == null) || (arguments == null)) {
            throw new NullPointerException(
                "None of the specified parameters may be null.  type=[ " + type + " ]"
            );
        }
        if (parameterTypes.length != arguments.length) {
            throw new IllegalArgumentException(
                "The argument count does not match the parameter count.  type=[ " + type.getName() + " ]"
            );
        }
        this.type = type;
        this.parameterTypes = parameterTypes.clone();
        this.arguments = arguments.clone();
        this.constructor = resolve();
    }

    private Constructor resolve() throws IllegalArgumentException {
        try {
            return type.getConstructor(parameterTypes);
        }
        catch (NoSuchMethodException e) {
            throw new IllegalArgumentException(
                "No such public constructor.  type=[ " + type.getName() + " ], parameters=[ "
                    + Arrays.asList(parameterTypes) + " ]", e
            );
        }
    }

    public Constructor getConstructor() {
        return constructor;
    }

    public Object newInstance()
    throws InstantiationException, IllegalAccessException, InvocationTargetException {
        return constructor.newInstance(arguments);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        constructor = resolve();
    }

    public String toString() {
        return "constructor=[ " + constructor + " ], arguments=[ " + Arrays.asList(arguments) + " ]";
    }
}
