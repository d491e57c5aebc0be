/*
 * Describes a form as an insertion-ordered map of field descriptors keyed by property key, with a
 * default bundle name that falls back to a FormDescriptorOwner. The factory drives it in two
 * steps: factoryPrepare records the bundle name and owner, collects links from the FIELDS setting
 * and keeps the settings map, and factoryInitialize later resolves the FIELDS entries to
 * FieldDescriptor objects, installs them if each has a property key, then freezes the form and
 * drops the settings. objectFrozen freezes each field, swaps in its FieldDescriptor view where one
 * is offered and makes the map unmodifiable. The mutators all call assertNotFrozen first.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.factory.ObjectFactory;
import com.norvono.core.util.AbstractViewFreezable;
import com.norvono.core.util.Freezable;
import com.norvono.core.util.ViewFreezable;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SimpleFormDescriptor
    extends AbstractViewFreezable
    implements FormDescriptor,FactoryObject,ViewFreezable,
               Serializable
{
     // public: ................................................................
     
     // constants:
     
    public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";
    public static final String FIELDS_KEY = "FIELDS";
    
     // operations:

    public List factoryPrepare( Map settings )
        throws NullPointerException,AlreadyPreparedException,AlreadyInitializedException,
               IllegalSettingsException
    {
        // Only one prepare is allowed; the flag is set at the end of a complete run.
        if( prepared )
        {
            throw new AlreadyPreparedException( "The settings have already been bound." );
        }
        
        // A form that is frozen but never prepared was set up outside the factory and is refused.
        if( isFrozen() )
        {
            throw new AlreadyInitializedException( "This instance has already been initialized externally." );
        }
        
        // Whatever discoverLinks adds here is returned to the factory from this method.
        List links = new LinkedList();
        
        setDefaultBundleName(
            (String)FactoryObjectUtilities.getValue(
                settings,
                DEFAULT_BUNDLE_NAME_KEY,
                false,
                String.class ) );
        
        // FIELDS is read here only for its links; the descriptors themselves are installed in
        // factoryInitialize.
        FactoryObjectUtilities.discoverLinks(
            links,
            FIELDS_KEY,
            (Collection)FactoryObjectUtilities.getValue(
                settings,
                FIELDS_KEY,
                false,
                Collection.class ),
            true,
            false,
            false );
        
        // -----------------------------------------------------------------------------------------------------
        //                          Be sure to capture the parent here.
        // -----------------------------------------------------------------------------------------------------

        FactoryObject parent = ObjectFactory.getParent();
        
        // The owner has to be set now, before any freeze, because setOwner asserts the form is not
        // frozen.
        if( parent != null )
        {
            if( parent instanceof FormDescriptorOwner )
            {
                setOwner( (FormDescriptorOwner)parent );
            }
        }
        
        // Kept because factoryInitialize reads FIELDS again from it; the field is transient, so it
        // is not serialized.
        this.settings = settings;
        
        prepared = true;
        
        return links;
    }

    /**
     * Returns 0 on success and on repeat calls; a positive result counts resolved fields without a
     * property key, in which case nothing changes and the form stays unfrozen, so a later call can
     * retry.
     */
    public int factoryInitialize()
        throws NeverPreparedException,AlreadyInitializedException,IllegalSettingsException
    {
        if( !prepared )
        {
            throw new NeverPreparedException( "The factory object settings have not yet been bound." );
        }
        
        if( initialized )
        {
            return 0;
        }
        
        // Frozen after prepare but before this method finished means it was frozen from outside
        // the factory.
        if( isFrozen() )
        {
            throw new AlreadyInitializedException( "This instance has been externally initialized." );
        }
        
        int errorCount = 0;
        
        Collection fieldRefs =
            (Collection)FactoryObjectUtilities.getValue(
                settings,
                FIELDS_KEY,
                false,
                Collection.class );
        
        // A missing FIELDS entry empties any fields added directly before initialization.
        if( fieldRefs == null )
        {
            clearFields();
        }
        else
        {
            Collection fields =
                FactoryObjectUtilities.resolveList(
                    fieldRefs,
                    FIELDS_KEY,
                    FieldDescriptor.class );
            
            // Every field is checked before any change, so the map is replaced wholly or not at
            // all; three fields with one null key return 1 and keep the old map.
            for( Iterator i = fields.iterator(); i.hasNext(); )
            {
                FieldDescriptor field = (FieldDescriptor)i.next();
                if( field.getPropertyKey() == null )
                {
                    ++errorCount;
                }
            }
            
            if( errorCount == 0 )
            {
                // Clearing first makes the settings the only source of fields, dropping any added
                // through addField.
                clearFields();
                addFields( fields );
            }
        }
        
        // Returned before freeze, so the settings stay held and initialized stays false.
        if( errorCount > 0 )
        {
            return errorCount;
        }
        
        freeze();
        
        // From now on this method stops at the initialized check, so the settings are never read
        // again.
        settings = null;
        
        initialized = true;
        
        return 0;
    }

     // queries:
     
    public String getDefaultBundleName()
    {
        if( defaultBundleName != null )
        {
            return defaultBundleName;
        }
        else if( owner != null )
        {
            return owner.getDefaultBundleName();
        }
        else
        {
            return null;
        }
    }
    
    public FieldDescriptor getField( String fieldKey )
    {
        // Null until the first add; objectFrozen replaces it with an empty map.
        if( fieldMap == null )
        {
            return null;
        }
        
        return (FieldDescriptor)fieldMap.get( fieldKey );
    }
    
    public Map getFieldMap()
    {
        // Returns null when no field was ever added and the form is not frozen; before freezing,
        // callers get a read-only view that still reflects later adds and removes, and once frozen
        // the stored map is already unmodifiable.
        if( fieldMap == null )
        {
            return fieldMap;
        }
        else if( isFrozen() )
        {
            return fieldMap;
        }
        else
        {
            return Collections.unmodifiableMap( fieldMap );
        }
    }
    
     // implementation:
     
    public void setOwner( FormDescriptorOwner owner )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.owner = owner;
    }
    
    public void setDefaultBundleName( String defaultBundleName )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.defaultBundleName = defaultBundleName;
    }
    
    public void addField( FieldDescriptor field )
        throws NullPointerException,IllegalStateException
    {
        assertNotFrozen();
        
        if( field == null )
        {
            throw new NullPointerException( "The specified field descriptor cannot be null." );
        }
        
        if( fieldMap == null )
        {
            fieldMap = new LinkedHashMap(); // LinkedHashMap preserves order so we don't lose that...
        }
        
        // A second field with the same property key replaces the first but keeps its original
        // position in the LinkedHashMap.
        fieldMap.put(
            field.getPropertyKey(),
            field );
    }
    
    public void addFields( Collection fields )
        throws NullPointerException,IllegalStateException
    {
        assertNotFrozen();
        
        if( fields == null )
        {
            throw new NullPointerException( "The specified field collection cannot be null." );
        }
        
        if( fieldMap == null )
        {
            fieldMap = new LinkedHashMap(); // LinkedHashMap preserves order so we don't lose that...
        }
        
        // A null element throws after earlier elements were already stored; those stay in the map.
        for( Iterator i = fields.iterator(); i.hasNext(); )
        {
            FieldDescriptor field = (FieldDescriptor)i.next();
            
            if( field == null )
            {
                throw new NullPointerException(
                    "The specified collection cannot contain null elements.  " +
                    "fields=[ " + fields + " ]" );
            }
            else
            {
                fieldMap.put(
                    field.getPropertyKey(),
                    field );
            }
        }
    }
    
    public void removeField( String fieldKey )
        throws NullPointerException,IllegalStateException
    {
        assertNotFrozen();
        
        if( fieldKey == null )
        {
            throw new NullPointerException( "The specified field name cannot be null." );
        }
        
        if( fieldMap == null )
        {
            return;
        }
        
        fieldMap.remove( fieldKey );
    }
    
    public void removeFields( Collection fieldKeys )
        throws NullPointerException,IllegalStateException
    {
        assertNotFrozen();
        
        if( fieldKeys == null )
        {
            throw new NullPointerException( "The specified field name collection cannot be null." );
        }
        
        // Null keys are checked even when there is no map; removals made before a null key stay in
        // effect.
        for( Iterator i = fieldKeys.iterator(); i.hasNext(); )
        {
            String key = (String)i.next();
            
            if( key == null )
            {
                throw new NullPointerException(
                    "The specified collection cannot contain null elements.  " +
                    "fieldNames=[ " + fieldKeys + " ]" );
            }
            else if( fieldMap != null )
            {
                fieldMap.remove( key );
            }
        }
    }
    
    public void clearFields()
        throws IllegalStateException
    {
        assertNotFrozen();
        
        // Keeps the map instance and empties it, so ordering starts again with the next add.
        if( fieldMap == null )
        {
            return;
        }
        
        fieldMap.clear();
    }
    
     // protected: .............................................................
     
     // implementation:
     
    protected void objectFrozen()
    {
        // A form with no fields gets the immutable empty map, so getFieldMap returns an empty map
        // instead of null once frozen.
        if( fieldMap == null )
        {
            fieldMap = Collections.EMPTY_MAP;
        }
        else
        {
            // Freeze each field descriptor and, where it supports viewing, replace it with its view.
            
            for( Iterator i = fieldMap.entrySet().iterator(); i.hasNext(); )
            {
                Map.Entry entry = (Map.Entry)i.next();
                FieldDescriptor field = (FieldDescriptor)entry.getValue();
                // Each field is frozen before its view is taken, so the view is obtained from the
                // field's final state.
                if( field instanceof Freezable )
                {
                    ((Freezable)field).freeze();
                }
            
                // Do the views...
                
                if( field instanceof ViewFreezable )
                {
                    FieldDescriptor fieldView =
                        (FieldDescriptor)((ViewFreezable)field).getView(
                            FieldDescriptor.class );
                    if( fieldView != null )
                    {
                        // Setting the value through the entry is not a structural change, so it is
                        // allowed during iteration; a null view leaves the field itself in place.
                        entry.setValue( fieldView );
                    }
                }
            }
            
            // Wrapping here is what lets getFieldMap return the stored map directly once frozen.
            fieldMap = Collections.unmodifiableMap( fieldMap );
        }
    }
    
     // private: ...............................................................
     
     // configuration:
     
    private FormDescriptorOwner owner = null;
    private String defaultBundleName = null;
    /**
     * Created on the first add as a LinkedHashMap, so fields keep the order they were added in.
     */
    private Map fieldMap = null;
    
     // state:
     
    private boolean prepared = false;
    /**
     * Set only after a successful freeze, which makes later factoryInitialize calls return 0 at
     * once.
     */
    private boolean initialized = false;
    
    private transient Map settings = null;
    
}
