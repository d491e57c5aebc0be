package com.norvono.app.console.layout;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

import java.io.Serializable;

/**
 * Defines constants for types of dynamic dependencies. This enumeration defines
 * all the different ways that the fields in a form can depend on each
 * other.
 * @see DynamicDependency
 */
public final class DynamicDependencyType extends EnumeratedConstant {

    /**
     * Defines an object to hold update instructions for a dynamic dependency:
     * the dependency type, the property name and the new property value.
     *
     * @see DynamicDependencyType#createUpdate(String, Object)
     */
    public static final class Update implements Serializable {

        /** The type of dependency that will produce this update. */
        private DynamicDependencyType type;

        /** The property name for this update. */
        private String propertyName;

        /** The property value for this update. */
        private Object value;

        /**
         * Create a new <code>Update</code> from specified values.
         */
        private Update(DynamicDependencyType type, String propertyName,
                       Object value) {
            // Only createUpdate calls this, so type is never null and propertyName has already
            // been null-checked; equals and hashCode dereference both without checks.
            this.type = type;
            this.propertyName = propertyName;
            this.value = value;
        }

        /**
         * Gets the type of this update.
         */
        public DynamicDependencyType getType() {
            return type;
        }

        /**
         * Get the property name for this update.
         */
        public String getPropertyName() {
            return propertyName;
        }

        /**
         * Gets the property value for this update.
         */
        public Object getValue() {
            return value;
        }

        /**
         * Determines if this update is equivalent to another update.  This
         * method returns <code>true</code> if the specified object is an
         * <code>Update</code> with the same type, property name and property value
         * as this update.
         */
        public boolean equals(Object param) {
            if (param == null)
                return false;
            if (this == param)
                return true;
            if (this.getClass() != param.getClass())
                return false;

            Update that = (Update)param;

            // Types are compared by identity because the private constructor is only called from
            // this class's static initializer, giving one instance per type.
            if (this.getType() != that.getType())
                return false;

            if (!this.getPropertyName().equals(that.getPropertyName()))
                return false;

            Object thisPropertyValue = this.getValue();
            Object thatPropertyValue = that.getValue();
            // A null value equals only another null value, so two updates that both clear a
            // property are equal.
            if (thisPropertyValue == null)
                return thatPropertyValue == null;

            return thisPropertyValue.equals(thatPropertyValue);
        }

        /**
         * Get the hash code for this update.  The hash code is derived from
         * this object's type, property name and property value.
         *
         * @return the hash code for this update.
         */
        public int hashCode() {
            int result = this.getType().hashCode();
            result ^= this.getPropertyName().hashCode();
            Object thisValue = this.getValue();
            // A null value adds nothing to the hash, which matches equals treating two null values
            // as equal.
            if (thisValue != null)
                result ^= thisValue.hashCode();
            return result;
        }

        /**
         * Get a user friendly string representation of this update.
         */
        public String toString() {
            return "class=[ " + this.getClass().getName() + " ], " + "type=[ " + this.getType() + " ], " + "propertyName=[ " + this.getPropertyName() + " ], " + "value=[ " + this.getValue() + " ]";
        }

    }

    // Type constants.

    /**
     * Defines a dynamic dependency for the value of a field.  Any value type
     * is accepted, and <code>null</code> values are not ignored.
     */
    public static final DynamicDependencyType VALUE_DEPENDENCY;

    /**
     * Defines a dynamic dependency for the label of a field.  The value type
     * is <code>String</code>.
     */
    public static final DynamicDependencyType LABEL_DEPENDENCY;

    /**
     * Defines a dynamic dependency for the writable setting of a field.  The
     * value type is <code>Boolean</code>.
     */
    public static final DynamicDependencyType WRITABLE_DEPENDENCY;

    /**
     * Defines a dynamic dependency for the required setting of a field.  The
     * value type is <code>Boolean</code>.
     */
    public static final DynamicDependencyType REQUIRED_DEPENDENCY;

    /**
     * Defines a dynamic dependency for the visibility of a field.  The value
     * type is <code>Boolean</code>.
     */
    public static final DynamicDependencyType VISIBLE_DEPENDENCY;

    /**
     * Defines a dynamic dependency for the help text of a field.  The value
     * type is <code>String</code>.
     */
    public static final DynamicDependencyType HELP_DEPENDENCY;

    // Provider definition.

    private static final EnumerationProvider PROVIDER;

    // Classloading.

     static Class objectClass;
     static Class booleanClass;     
     static Class stringClass;
     static Class dynamicDependencyTypeClass;

    static {
        try {
            // Key and id come from Constants as compile-time constants, so they are inlined and do
            // not initialize Constants. If they stopped being constants, Constants would read
            // these fields while they are still null. Only VALUE_DEPENDENCY keeps updates with
            // null values. Each cached Class is loaded once and reused, so booleanClass serves
            // WRITABLE, REQUIRED and VISIBLE.
            VALUE_DEPENDENCY = new DynamicDependencyType(Constants.VALUE_DEPENDENCY_KEY, Constants.VALUE_DEPENDENCY_ID, objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, false);
            LABEL_DEPENDENCY = new DynamicDependencyType(Constants.LABEL_DEPENDENCY_KEY, Constants.LABEL_DEPENDENCY_ID, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, true);
            WRITABLE_DEPENDENCY = new DynamicDependencyType(Constants.WRITABLE_DEPENDENCY_KEY, Constants.WRITABLE_DEPENDENCY_ID, booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass, true);
            REQUIRED_DEPENDENCY = new DynamicDependencyType(Constants.REQUIRED_DEPENDENCY_KEY, Constants.REQUIRED_DEPENDENCY_ID, booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass, true);
            VISIBLE_DEPENDENCY = new DynamicDependencyType(Constants.VISIBLE_DEPENDENCY_KEY, Constants.VISIBLE_DEPENDENCY_ID, booleanClass == null ? (booleanClass = classForName("java.lang.Boolean")) : booleanClass, true);
            HELP_DEPENDENCY = new DynamicDependencyType(Constants.HELP_DEPENDENCY_KEY, Constants.HELP_DEPENDENCY_ID, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, true);

            // PROVIDER is assigned last. lookup and find go through it, so they work only after
            // this line has run.
            PROVIDER = sealEnumeration(dynamicDependencyTypeClass == null ? (dynamicDependencyTypeClass = classForName("com.norvono.app.console.layout.DynamicDependencyType")) : dynamicDependencyTypeClass);
        }

        catch(Exception ex) {
            // A checked failure is printed and rethrown as ExceptionInInitializerError, which
            // leaves the class unusable. Later uses then fail with NoClassDefFoundError.
            ex.printStackTrace();
            throw new ExceptionInInitializerError(ex);
        }
    }

    // Instance data and constructors.

    /**
     * The required value type for this dependency type.
     */
    private Class requiredValueType;

    /**
     * Indicates whether an Update with a null value shall be ignored.
     */
    private boolean ignoreNull; 
    
    /**
     * The private constructor keeps the set of types fixed to the six constants below.
     */
    private DynamicDependencyType(String key, int id, Class requiredValueType, boolean ignoreNull) {
        super(key, id);
        if (requiredValueType == null) {
            throw new NullPointerException("The specified value type cannot be null.");
        }
        this.requiredValueType = requiredValueType;
        this.ignoreNull = ignoreNull;
    }

    // Public methods.

    /**
     * Gets the required value type for this dependency type.
     */
    public Class getRequiredValueType() {
        return requiredValueType;
    }
    
    /**
     * Creates an Update with the given value. For dependency types that ignore
     * null values, the method returns null if the new value is null.
     */
    public Update createUpdate(String propertyName, Object value) throws NullPointerException {
        if (propertyName == null) {
            throw new NullPointerException("The specified property name cannot be null.");
        }
        
        // For every type except VALUE_DEPENDENCY, a null value yields no update at all, so callers
        // must handle a null return.
        if (ignoreNull && value == null) {
            return null;
        }
        
        return new Update(this, propertyName, value);
    }

    
    // Static type accessors.

    /**
     * Gets the enumeration provider for the dependency types.
     */
    public static EnumerationProvider getProvider() {
        return PROVIDER;
    }

    /**
     * Gets a dependency type with the specified key.
     *
     * @param key the requested key.
     *
     * @return the corresponding dependency type, or null if the specified key
     * does not match a defined dependency type.
     */
    public static DynamicDependencyType lookup(String key) {
        return (DynamicDependencyType)getProvider().lookup(key);
    }

    /**
     * Gets a dependency type with the specified id.
     *
     * @param id the requested id.
     *
     * @return the corresponding dependency type, or null if the specified id
     * does not match a defined dependency type.
     */
    public static DynamicDependencyType lookup(int id) {
        return (DynamicDependencyType)getProvider().lookup(id);
    }

    /**
     * Finds a dependency type with the specified key.
     *
     * @param key the requested key.
     *
     * @return the corresponding dependency type.
     *
     * @throws NullPointerException if the specified key is null.
     * @throws IllegalArgumentException if the specified key does not match a
     * defined dependency type.
     */
    public static DynamicDependencyType find(String key)
        throws NullPointerException, IllegalArgumentException {
        return (DynamicDependencyType)getProvider().find(key);
    }

    /**
     * Finds a dependency type with the specified id.
     *
     * @param id the requested id.
     *
     * @return the corresponding dependency type.
     *
     * @throws IllegalArgumentException if the specified id does not match a
     * defined dependency type.
     */
    public static DynamicDependencyType find(int id)
        throws IllegalArgumentException {
        return (DynamicDependencyType)getProvider().find(id);
    }

    // Constants interface.

    /**
     * Defines publicly available type constants for dynamic dependencies.
     */
    public interface Constants {

        /**
         * The {@link DynamicDependencyType#VALUE_DEPENDENCY} dependency type.
         */
        DynamicDependencyType VALUE_DEPENDENCY = DynamicDependencyType.
            VALUE_DEPENDENCY;

        /**
         * The key for the {@link DynamicDependencyType#VALUE_DEPENDENCY} dependency type.
         */
        String VALUE_DEPENDENCY_KEY = "VALUE_DEPENDENCY";

        /**
         * The id for the {@link DynamicDependencyType#VALUE_DEPENDENCY} dependency.
         */
        int VALUE_DEPENDENCY_ID = 0;

        /**
         * The {@link DynamicDependencyType#LABEL_DEPENDENCY} dependency type.
         */
        DynamicDependencyType LABEL_DEPENDENCY = DynamicDependencyType.
            LABEL_DEPENDENCY;

        /**
         * The key for the {@link DynamicDependencyType#LABEL_DEPENDENCY} dependency type.
         */
        String LABEL_DEPENDENCY_KEY = "LABEL_DEPENDENCY";

        /**
         * The id for the {@link DynamicDependencyType#LABEL_DEPENDENCY} dependency.
         */
        int LABEL_DEPENDENCY_ID = 1;

        /**
         * The {@link DynamicDependencyType#WRITABLE_DEPENDENCY} dependency type.
         */
        DynamicDependencyType WRITABLE_DEPENDENCY = DynamicDependencyType.
            WRITABLE_DEPENDENCY;

        /**
         * The key for the {@link DynamicDependencyType#
         * WRITABLE_DEPENDENCY} dependency type.
          */
        String WRITABLE_DEPENDENCY_KEY = "WRITABLE_DEPENDENCY";

        /**
         * The id for the {@link DynamicDependencyType#WRITABLE_DEPENDENCY} dependency.
         */
        int WRITABLE_DEPENDENCY_ID = 2;

        /**
         * The {@link DynamicDependencyType#
         * REQUIRED_DEPENDENCY} dependency type.
         */
        DynamicDependencyType REQUIRED_DEPENDENCY = DynamicDependencyType.
            REQUIRED_DEPENDENCY;

        /**
         * The key for the {@link DynamicDependencyType#
         * REQUIRED_DEPENDENCY} dependency type.
         */
        String REQUIRED_DEPENDENCY_KEY = "REQUIRED_DEPENDENCY";

        /**
         * The id for the {@link DynamicDependencyType#REQUIRED_DEPENDENCY} dependency.
         */
        int REQUIRED_DEPENDENCY_ID = 3;

        /**
         * The {@link DynamicDependencyType#VISIBLE_DEPENDENCY} dependency type.
         */
        DynamicDependencyType VISIBLE_DEPENDENCY = DynamicDependencyType.
            VISIBLE_DEPENDENCY;

        /**
         * The key for the {@link DynamicDependencyType#VISIBLE_DEPENDENCY} dependency type.
         */
        String VISIBLE_DEPENDENCY_KEY = "VISIBLE_DEPENDENCY";

        /**
         * The id for the {@link DynamicDependencyType#VISIBLE_DEPENDENCY} dependency.
         */
        int VISIBLE_DEPENDENCY_ID = 4;

        /**
         * The {@link DynamicDependencyType#HELP_DEPENDENCY} dependency type.
         */
        DynamicDependencyType HELP_DEPENDENCY = DynamicDependencyType.
            HELP_DEPENDENCY;

        /**
         * The key for the {@link DynamicDependencyType#HELP_DEPENDENCY} dependency type.
         */
        String HELP_DEPENDENCY_KEY = "HELP_DEPENDENCY";

        /**
         * The id for the {@link DynamicDependencyType#HELP_DEPENDENCY} dependency.
         */
        int HELP_DEPENDENCY_ID = 5;
    }

      static Class classForName(String name) {

           try{
             return Class.forName(name);
           }
           catch(ClassNotFoundException ex){
              // Wraps the checked exception in an Error with the cause kept. Being an Error, it
              // bypasses the static block's catch of Exception and propagates unchanged.
              throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
           }

      }

}
