package com.norvono.module.appengine.model;

import java.util.Collections;
import java.util.Set;

/**
 * Simple implementation of the ModelBean interface.
 * <p/>
 * This implementation only supports a single property value.  As such, <code>getIdentifierPropertyKeys</code> will always return the empty set.
 * <p/>
 * <b>Mutable.</b>
 * This implementation may be sub-classed for more advanced cases.
 */
public class SingleValueModelBean implements ModelBean
{
    /**
     * The fields are protected, so subclasses can replace the value or change writability
     * directly, bypassing the readOnly check in setPropertyValue.
     */
    protected Object value;
    protected boolean readOnly;

    /**
     * Default constructor.
     * <p/>
     * This bean will have no contained value at all.
     */
    public SingleValueModelBean()
    {
        this(null,false);
    }

    /**
     * Overloaded constructor.
     * <p/>
     * The contained value will be writable.
     * <p/>
     * If the specified value is itself a ModelBean, the backing value will be a reference only.
     *
     * @param val   The new contained value
     */
    public SingleValueModelBean(Object val)
    {
        this(val,false);
    }

    /**
     * Overloaded constructor.
     * <p/>
     * If the specified value is itself a ModelBean, the backing value will be a reference only.
     *
     * @param val   The new contained value
     * @param _readOnly Whether or not this bean is a read-only instance.
     */
    public SingleValueModelBean(Object val, boolean _readOnly)
    {

        // This bean may contain null values.

        this.value=val;
        // Read-only status is fixed per instance. Every property key reports the same writability.
        this.readOnly=_readOnly;
    }

    /**
     * Always returns the empty set since there's only a single value inside a single valued bean.
     *
     * @return Set The property keys (always the empty set)
     * @see ModelBean#getIdentifierPropertyKeys
     */
    public Set getIdentifierPropertyKeys()
    {
        return Collections.EMPTY_SET;
    }

    /**
     * Returns the contained value
     * <p/>
     * <b>Note that due to the way this bean is used, the specified property isn't used at all.</b>
     * <p/>
     * All property names will return the same value.
     *
     * @param propKey The required property key.
     * @return obj The property value
     * @see ModelBean#getPropertyValue
     */
    public Object getPropertyValue(String propKey)
    throws PropertyNotFoundException, PropertyNotReadableException
    {
        // The key is ignored, including null or unknown keys, so PropertyNotFoundException is
        // never thrown here.
        return value;
    }

    /**
     * Sets the contained value
     * <p/>
     * <b>Note that due to the way this bean is used, the specified property isn't used at all.</b>
     * <p/>
     * All property names will set the same value.
     * <p/>
     * <b>This will fail if this instance is read-only (see {@link #isWritable})</b>
     * @param propKey The required property key.
     * @param obj The required property value.  If the value is a ModelBean it's saved as a reference only.
     * @see ModelBean#setPropertyValue
     */
    public void setPropertyValue(String propKey, Object obj)
    throws PropertyNotFoundException, PropertyNotWritableException, PropertyValueInvalidException
    {
        // Read-only instances reject every write, whatever the key. The stored value stays as it
        // was.
        if(readOnly) throw new PropertyNotWritableException("This instance's value isn't writable.");

        // Null is accepted and replaces the value.
        this.value=obj;
    }

    /**
     * Property keys will always be empty.
     *
     * @return Set The property keys (always the empty set)
     * @see ModelBean#getPropertyKeys
     */
    public Set getPropertyKeys()
    {
        return Collections.EMPTY_SET;
    }

    /**
     * Since this bean's always readable, this method will always return <code>true</code>.
     *
     * @param propKey The required property key.
     * @return boolean Always returns <code>true</code>
     * @see ModelBean#isReadable
     */
    public boolean isReadable(String propKey)
    throws PropertyNotFoundException
    {
        return true;
    }

    /**
     * For this bean, writability is a function of the whole instance, not a specific property.
     * <p/>
     * This method will therefore return <code>true</code> as long as the flag wasn't set to read-only explicitly.
     *
     * @param propKey The required property key.
     * @return boolean whether or not the value is writable
     * @see ModelBean#isWritable
     */
    public boolean isWritable(String propKey)
    throws PropertyNotFoundException
    {
        return !readOnly;
    }

    /**
     * In this implementation, this bean isn't wrapping another bean since implementations can wrap any kind of object.
     * <p/>
     * The <code>value</code> field therefore serves as the "backing object" for this instance.
     *
     * @return The backing object
     * @see ModelBean#getBackingObject
     */
    public Object getBackingObject(){
        // Returns the same object as getPropertyValue, for any key.
        return value;
    }
}
