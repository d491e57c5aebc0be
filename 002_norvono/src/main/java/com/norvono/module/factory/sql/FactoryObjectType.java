package com.norvono.module.factory.sql;

import com.norvono.core.exception.ExceptionUtilities;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Describes one factory object type: a public base interface plus named implementations that were
 * all loaded and checked against it. Once construction finishes, the maps and the name set can no
 * longer change, so the getters return them directly.
 */
public class FactoryObjectType {
    /** Name of this object type. */
    private String typeName;

    /** Base interface or type for all values of this type. */
    private Class baseInterface;

    /** Immutable set containing all of the implementation keys. */
    private Set implNameSet;

    /**
     * Map containing keys and their associated FactoryObjectImpl objects. This
     * map is accessible publicly so it is read-only (ie unmodifiable).
     */
    private Map implMap;

    /**
     * Map containing implementation keys and their associated implementation
     * classes, which are guaranteed to implement the base interface.
     */
    private Map implClassMap;

    /**
      * Constructs an instance for the specified object type name (which is only
      * used as a label) and interface or base type.
      * 
      * @param typeName name of this object type
      * @param baseInterfaceName base interface or type for all values of this
      *        type
      * @param implementations map of keys and associated implementations (which
      *        must map to values of type FactoryObjectImpl)
      * 
      * @throws NullPointerException if any of the specified parameters are null
      * @throws IllegalArgumentException if any of the implementations are not
      *         public, do not have public no-argument constructors, are not
      *         concrete and instantiable classes, are not available, or if the
      *         base interface does not exist
      */
    public FactoryObjectType(
                              String typeName,
                              String baseInterfaceName,
                              Map implementations)
                                                  throws NullPointerException,
                                                  IllegalArgumentException {
        // All three arguments are checked before any field is set or any class is loaded, so a
        // null argument never triggers class loading.
        if (typeName == null ||
            baseInterfaceName == null ||
            implementations == null)
            throw new NullPointerException("None of the specified parameters " +
                                            "may be null.  objectTypeName=[ " +
                                            typeName +
                                            " ], baseInterface=[ " +
                                            baseInterfaceName +
                                            " ], implementationMap=[ " +
                                            implementations +
                                            " ]");

        // Populate the object type information
        this.typeName = typeName;
        // The base interface is resolved before the loop because every implementation is checked
        // against it. A missing, non-interface or non-public base fails here, before any
        // implementation class is loaded.
        this.baseInterface = baseInterfaceForName(baseInterfaceName);

        // Allocate the two internally managed maps
        this.implMap = new HashMap();
        // These maps are filled only inside this constructor. Any failure in the loop throws, so
        // no partly built instance is ever returned.
        this.implClassMap = new HashMap();

        // An empty implementations map is accepted and gives a type with no implementations. For
        // such a type, every lookup by name returns null.
        Set implementationEntrySet = implementations.entrySet();
        Iterator implementationEntrySetIterator =
                implementationEntrySet.iterator();
        Map.Entry entry;
        String key;
        FactoryObjectImpl factoryObjectImpl;
        Class implClass;

        while (implementationEntrySetIterator.hasNext()) {
            entry = (Map.Entry)implementationEntrySetIterator.next();
            // Keys are compared by their string form, so a null key throws NullPointerException
            // here. If two source keys have the same string form, the later entry replaces the
            // earlier one.
            key = entry.getKey().toString();
            // A value that is not a FactoryObjectImpl throws ClassCastException here. A null value
            // throws NullPointerException at the name check below.
            factoryObjectImpl = (FactoryObjectImpl)entry.getValue();

            // Sanity check -- the keys should all match the implementation name.
            if (!key.equals(factoryObjectImpl.getName()))
                throw new IllegalArgumentException("Implementation name " +
                                                    "mismatch.  key=[ " +
                                                    key +
                                                    " ], implementation=[ " +
                                                    factoryObjectImpl +
                                                    " ]");

            // Verify that the implementation meets the interface or base type.
            implClass =
                    implementationClassForName(factoryObjectImpl.getClassName(),
                                               this.baseInterface);

            // Build the new FactoryObjectImpl mappings.
            this.implMap.put(key, factoryObjectImpl);
            // Both maps always receive the same key in the same step. This keeps
            // getImplementationClass and isEntityImplementation answering for exactly the same
            // names.
            this.implClassMap.put(key, implClass);
        }

        // Create the unmodifiable versions of the two maps
        this.implMap = Collections.unmodifiableMap(this.implMap);
        // The views are wrapped only after the loop has filled the backing maps. implNameSet below
        // is taken from the wrapped view, so it is also read-only and always matches implMap.
        this.implClassMap = Collections.unmodifiableMap(this.implClassMap);

        // Populate the implementation option key index.
        this.implNameSet = this.implMap.keySet();
    }

    /**
     * Static method that attempts to find the base interface class
     * for the specified name using the context class loader (if any) or the
     * class loader used to define the FactoryObjectType class (this class).
     *
     * @param baseInterfaceName name of the base interface class to find
     *
     * @throws NullPointerException if the base interface class name is null
     * @throws IllegalArgumentException if the class could not be found or if
     *         if the class is not public or is NOT an interface
     */
    protected static Class baseInterfaceForName(String baseInterfaceName)
            throws NullPointerException, IllegalArgumentException {
        // Prefer the thread context class loader
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

        // If there isn't one, use the class loader used to create this class.
        if ((classLoader == null))
            classLoader = (FactoryObjectType.factoryObjectTypeClass == null ?
                    (FactoryObjectType.factoryObjectTypeClass = classForName("com.norvono.module.factory.sql.FactoryObjectType")) :
                    FactoryObjectType.factoryObjectTypeClass).getClassLoader();

        // If there still isn't one, use the system/application class loader
        if ((classLoader == null))
            classLoader = ClassLoader.getSystemClassLoader();

        // Initialize the base interface class to null
        Class baseInterface = null;

        // This check comes after the class loader is chosen but before Class.forName, so a null
        // name never reaches the loader.
        if (baseInterfaceName == null)
            throw new NullPointerException("The specified base " +
                                            "interface name cannot be null.");

        try {
            // With initialize set to true, the interface's static initializers run here. Any error
            // they raise propagates to the caller instead of becoming IllegalArgumentException.
            baseInterface =
                Class.forName(baseInterfaceName, true, classLoader);
        } catch (ClassNotFoundException e) {
            // The lookup exception is printed but not attached to the thrown
            // IllegalArgumentException. The caller sees only the name.
            ExceptionUtilities.printStackTrace(e);
            throw new IllegalArgumentException("The specified base interface " +
                                                "could be found.  " +
                                                "baseInterfaceName=[ " +
                                                baseInterfaceName +
                                                " ]");
        }

        // Bad interface/base class type...
        if (!baseInterface.isInterface())
            throw new IllegalArgumentException("The specified base interface " +
                                                "class is not an interface.  " +
                                                "baseInterfaceName=[ " +
                                                baseInterfaceName +
                                                " ]");

        // Interfaces must be public...
        if (!Modifier.isPublic(baseInterface.getModifiers()))
            throw new IllegalArgumentException("The base interface must be " +
                                                "public.  baseInterfaceName=[ " +
                                                baseInterfaceName +
                                                " ]");

        // The class returned here is always a public interface.
        return baseInterface;
    }

    /**
     * Static method that attempts to find the implementation class for
     * the specified name using the context class loader (if any) or the class
     * loader used to define the FactoryObjectType class (this class).
     *
     * @param implClassName name of the requested implementation class
     * @param baseInterface base interface the implementation class must meet
     *
     * @throws NullPointerException if the implementation class name or the
     *         base interface is null
     * @throws IllegalArgumentException if the class could not be found or if
     *         if the class is not public, if the class is an interface or
     *         abstract, if it does not implement the base interface or
     *         FactoryObject, or if the class does not have a public default
     *         (no argument) constructor.
     */
    protected static Class implementationClassForName(String implClassName,
                                                      Class baseInterface)
                                    throws NullPointerException,
                                           IllegalArgumentException {
        // Prefer the thread context class loader
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

        // If there isn't one, use the class loader used to create this class.
        if ((classLoader == null))
            classLoader = (FactoryObjectType.factoryObjectTypeClass == null ?
                    (FactoryObjectType.factoryObjectTypeClass = classForName("com.norvono.module.factory.sql.FactoryObjectType")) :
                    FactoryObjectType.factoryObjectTypeClass).getClassLoader();

        // If there still isn't one, use the system/application class loader
        if ((classLoader == null))
            classLoader = ClassLoader.getSystemClassLoader();

        // Initialize the implementation class to null
        Class implClass = null;

        // A null base interface must be rejected here, because the isAssignableFrom call below
        // would otherwise fail without a descriptive message.
        if (implClassName == null || baseInterface == null)
            throw new NullPointerException("Neither of the specified " +
                                            "parameters may be null.  " +
                                            "implClassName=[ " +
                                            implClassName +
                                            " ], baseInterface=[ " +
                                            baseInterface +
                                            " ]");

        try {
            // Loading with initialize set to true runs the implementation's static initializers
            // during validation. A failing initializer surfaces as ExceptionInInitializerError,
            // not IllegalArgumentException.
            implClass =
                Class.forName(implClassName, true, classLoader);
        } catch (ClassNotFoundException e) {
            ExceptionUtilities.printStackTrace(e);
            throw new IllegalArgumentException("The specified " +
                                                "implementation class could " +
                                                "not be found.  " +
                                                "implClassName=[ " +
                                                implClassName +
                                                " ]");
        }

        // Make sure the implementation is not an interface...
        if (implClass.isInterface())
            throw new IllegalArgumentException("The implementation class " +
                                                "cannot be an interface.  " +
                                                "implClass=[ " +
                                                implClassName +
                                                " ]");

        // However, it can extend the interface directly or indirectly...
        if (!baseInterface.isAssignableFrom(implClass))
            throw new IllegalArgumentException("The specified " +
                                                "implementation class does " +
                                                "not implement the base " +
                                                "interface.  implClass=[ " +
                                                implClassName +
                                                " ], baseInterface=[ " +
                                                baseInterface.getName() +
                                                " ]");

        // Also, make sure the class implements the FactoryObject interface
        if(!(FactoryObjectType.factoryObjectClass == null ?
                    (FactoryObjectType.factoryObjectClass = classForName("com.norvono.core.factory.FactoryObject")) :
                    FactoryObjectType.factoryObjectClass).isAssignableFrom(implClass))
            throw new IllegalArgumentException("The specified " +
                                                "implementation class does " +
                                                "not implement " +
                                                "FactoryObject.  " +
                                                "implClass=[ " +
                                                implClassName +
                                                " ]");

        // Make sure the implementation class is public...
        int modifiers = implClass.getModifiers();

        // The public check is repeated on the class itself because getConstructor below only
        // checks the constructor. A public constructor on a non-public class is not enough.
        if (!Modifier.isPublic(modifiers))
            throw new IllegalArgumentException("The implementation class " +
                                                "must be public.  " +
                                                "implClass=[ " +
                                                implClassName +
                                                " ]");

        // ... and not abstract
        if (Modifier.isAbstract(modifiers))
            throw new IllegalArgumentException("The implementation class " +
                                                "must NOT be abstract.  " +
                                                "implClass=[ " +
                                                implClassName +
                                                " ]");

        // Now that it's public and not abstract, make sure there is a public
        // no-argument constructor.
        try {
            // getConstructor finds only public constructors, and the empty array selects the
            // no-argument one. The lookup only checks that the constructor exists and does not
            // create an instance.
            implClass.getConstructor(FactoryObjectType.NO_PARAMETERS_ARRAY);
        } catch (NoSuchMethodException e) {
            ExceptionUtilities.printStackTrace(e);
            throw new IllegalArgumentException("The specified " +
                                                "implementation class does " +
                                                "not have a public " +
                                                "no-argument constructor.  " +
                                                "implClass=[ " +
                                                implClassName +
                                                " ]");
        }

        // The returned class is loaded, initialized, concrete, public, assignable to both the base
        // interface and FactoryObject, and has a public no-argument constructor.
        return implClass;
    }

    /** Returns the name of this object type. */
    public String getTypeName() {
        return this.typeName;
    }

    /** Returns the interface or base type all values must meet. */
    public Class getBaseInterface() {
        return this.baseInterface;
    }

    /**
     * Returns an immutable set containing the keys for all known
     * implementations.
     */
    public Set getImplementationNames() {
        return this.implNameSet;
    }

    /**
     * Returns the implementation Class if it is known or null if it is not.
     *
     * @param implementationName key of the desired implementation class
     *
     * @return implementation class or null
     *
     * @throws NullPointerException if the implementation name is null
     */
    public Class getImplementationClass(String implementationName) {
        if (implementationName == null)
            throw new NullPointerException("The specified " +
                                            "implementation name cannot be " +
                                            "null.");

        // A null name is rejected explicitly because HashMap would accept it and return null,
        // which would look the same as an unknown name.
        return (Class)this.implClassMap.get(implementationName);
    }

    /**
     * Returns the value of the entity property associated with the specified
     * implementation.
     *
     * @param implementationName key associated with the implementation
     *
     * @returns true if the implementation references a persistent entity, false
     *         if it does not, and null if the implementation name is invalid
     *
     * @throws NullPointerException if the implementation name is null
     */
    public Boolean isEntityImplementation(String implementationName) {
        if (implementationName == null)
            throw new NullPointerException("The specified " +
                                            "implementation name cannot be " +
                                            "null.");

        FactoryObjectImpl impl =
            (FactoryObjectImpl)this.implMap.get(implementationName);

        // The Boolean has three states: null means the name is unknown, which is distinct from a
        // known implementation that is not an entity.
        return (impl == null) ? null :
                                (impl.isEntity() ? Boolean.TRUE : Boolean.FALSE);
    }

    /**
     * Returns an read-only, unmodifiable view of the mappings between
     * implementation options and instances of FactoryObjectImpl.
     */
    public Map getImplementationMap() {
        // Every call returns the same unmodifiable view, so identity and contents never change
        // between calls.
        return this.implMap;
    }

    /**
     * Compares this object type to the specified object for equality.
     *
     * @returns true if and only if the specified object is non-null, ie null is
     *         never equal.  the specified object equals this if it is non-null,
     *         is an instance of FactoryObjectType, the identifier is equivalent,
     *         the base interface is the same object, and the implementation map
     *         is equal.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        if (this == o)
            return true;

        // Exact class comparison means an instance of a subclass is never equal to a
        // FactoryObjectType.
        if (this.getClass() != o.getClass())
            return false;

        FactoryObjectType that = (FactoryObjectType)o;

        // The base interface is compared by identity, so interfaces with the same name from
        // different class loaders are unequal. implClassMap is not compared, and implementations
        // are compared with FactoryObjectImpl.equals.
        return (this.typeName.equals(that.getTypeName()) &&
                this.getBaseInterface() == that.getBaseInterface() &&
                this.getImplementationMap().equals(that.getImplementationMap()));
    }

    /** Computes a fairly decent hash code for this object. */
    public int hashCode() {
        // Only the implementation keys are hashed, not the implementation
        // class mappings.
        return this.getTypeName().hashCode() ^
               this.getBaseInterface().getName().hashCode() ^
               this.getImplementationMap().keySet().hashCode();
    }

    /** Returns a simple String displaying information about this object. */
    public String toString() {
        // The type name is not part of this text, so two types that differ only by name print the
        // same.
        return "class=[ " +
               this.getClass().getName() +
               " ], baseInterface=[ " +
               this.getBaseInterface().getName() +
               " ], implementations=[ " +
               this.getImplementationMap() +
               " ]";
    }

    /** A trivial empty array for later use with constructor lookups. */
    private static Class[] NO_PARAMETERS_ARRAY = {};

    /**
     * Cached Class for FactoryObjectType, loaded on first use by either lookup method when no
     * context loader exists. Access is unsynchronized, but every racing thread stores the same
     * Class, because the same loader resolves the same name.
     */
    static Class factoryObjectTypeClass;

    /**
     * Cached FactoryObject class, set by the first implementation check. It is resolved through
     * this class's own loader, so an implementation must see that same FactoryObject class to
     * pass.
     */
    static Class factoryObjectClass;

    /** Loads the named class, reporting a missing class as NoClassDefFoundError. */
    static Class classForName(String className) {
        try {
            // The one-argument Class.forName uses the loader that defined this class and
            // initializes the loaded class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception is turned into an Error so this method can be called inside
            // field initializers and conditional expressions without a throws clause. The cause is
            // kept.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

}
