package com.norvono.module.appengine.model;

import java.io.Serializable;
import java.util.Set;

/**
 * Represents a POJO that is part of a PageModel bean model.
 * It should be noted that this interface is intended to wrap tier-2
 * POJOs such as records or JavaBeans.  Other standard mechanisms are
 * available for tier-1 POJOs such as Collections, Strings, etc.
 */
public interface ModelBean
    extends Serializable
{
    /**
     * Get the set of property names that make up the identifier of this
     * POJO in its enclosing model.
     * @return the set of property names that identify this POJO.
     */
    
    public Set getIdentifierPropertyKeys();
    
    /**
     * Retrieves the value of the specified property.
     * @param key the unique identifier of the property to retrieve 
     * relative to the current backing object.
     * @return the value of the specified property.
     * @throws PropertyNotFoundException if no such property exists.
     * @throws PropertyNotReadableException if the specified property is
     * not readable.
     */
    
    public Object getPropertyValue(String key)
        throws PropertyNotFoundException, PropertyNotReadableException;
    
    /**
     * Sets the value of the specified property.
     * @param key the unique identifier of the property to set
     * relative to the current backing object.
     * @param value the new value of the property.
     * @throws PropertyNotFoundException if no such property exists.
     * @throws PropertyNotWritableException if the specified property is
     * not writable.
     * @throws PropertyValueInvalidException if the specified value is not
     * compatible with the target property or is otherwise invalid.
     */
    
    public void setPropertyValue(String key, Object value)
        throws PropertyNotFoundException, PropertyNotWritableException,
            PropertyValueInvalidException;
    
    /**
     * Gets the set of readable and writable property names of the current
     * backing object.
     * @return the set of readable and writable property names of the
     * current backing object.
     */
    
    public Set getPropertyKeys();
    
    /**
     * Indicates whether the specified property is readable.
     * @param key the key by which the property is referred.
     * @throws PropertyNotFoundException if no such property exists.
     */
    
    public boolean isReadable(String key)
        throws PropertyNotFoundException;

    /**
     * Indicates whether the specified property is writable.
     * @param key the key by which the property is referred.
     * @throws PropertyNotFoundException if no such property exists.
     */
    
    public boolean isWritable(String key)
        throws PropertyNotFoundException;

    /**
     * Retrieves the backing object to which this <code>PageModel</code>
     * object applies.
     * @return the backing object to which this <code>PageModel</code> 
     * object applies.
     */
    
    public Object getBackingObject();
    
}
