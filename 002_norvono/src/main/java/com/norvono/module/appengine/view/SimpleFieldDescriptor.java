/*
 * Describes one form field: the property it binds to, resource keys for its label, notes, help
 * texts and clone format, its writability, default value, required flag and type specification. An
 * object factory fills it through factoryPrepare, which reads each value from the settings map,
 * attaches the factory's current parent as owner when it is a FieldDescriptorOwner, and then
 * freezes the instance; factoryInitialize only checks that this happened. Every setter starts with
 * assertNotFrozen, so all configuration must happen before that freeze. The key getters derive a
 * default key from the property key when none is set, and the bundle name falls back to the
 * owner's.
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
import com.norvono.core.util.ViewFreezable;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implementing FieldWritability.Constants is what makes READ_WRITE reachable for the writability
 * field's default.
 */
public class SimpleFieldDescriptor
    extends AbstractViewFreezable
    implements FactoryObject,FieldDescriptor,FieldWritability.Constants,ViewFreezable,
               Serializable
{
     // public: ................................................................
     
     // constants:
     
    public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";
    /**
     * The property key is the one string every descriptor needs: it becomes the field's key in a
     * form's field map and the suffix of every derived resource key.
     */
    public static final String PROPERTY_KEY = "PROPERTY_KEY";
    
    /**
     * In each override, an absent value lets the getter derive a key from the matching prefix
     * below, while an empty string suppresses the key entirely.
     */
    public static final String LABEL_KEY = "LABEL_KEY";
    public static final String NOTES_KEY = "NOTES_KEY";
    public static final String BRIEF_HELP_KEY = "BRIEF_HELP_KEY";
    public static final String VERBOSE_HELP_KEY = "VERBOSE_HELP_KEY";
    public static final String CLONE_FORMAT_KEY = "CLONE_FORMAT";
    
    /**
     * Writability and required are only applied when present, so READ_WRITE and false survive a
     * missing entry; the default value is read with a null type argument, unlike every other key.
     */
    public static final String WRITABILITY_KEY = "WRITABILITY";
    public static final String DEFAULT_VALUE_KEY = "DEFAULT_VALUE";
    public static final String REQUIRED_KEY = "REQUIRED";
    
    /**
     * Read like PROPERTY_KEY, with the third getValue argument set to true.
     */
    public static final String FIELD_TYPE_SPEC_KEY = "FIELD_TYPE_SPEC";

    /**
     * Joined to the property key when no explicit key was set; for property key "email" the label
     * key becomes "field.label.email".
     */
    public static final String DEFAULT_LABEL_PREFIX = "field.label.";
    public static final String DEFAULT_NOTES_PREFIX = "field.notes.";
    public static final String DEFAULT_BRIEF_HELP_PREFIX = "field.help.brief.";
    public static final String DEFAULT_VERBOSE_HELP_PREFIX = "field.help.verbose.";
    public static final String DEFAULT_CLONE_FORMAT_PREFIX = "field.clone.format.";
    
     // operations:
     
    public List factoryPrepare( Map settings )
        throws NullPointerException,AlreadyPreparedException,AlreadyInitializedException,
               IllegalSettingsException
    {
        // The flag is only set at the end of a complete run, so a second prepare is refused.
        if( factoryInitialized )
        {
            throw new AlreadyPreparedException( "The settings have already been bound." );
        }
        
        // Frozen but never prepared means the instance was set up and frozen outside the factory,
        // so the settings must not overwrite it.
        if( isFrozen() )
        {
            throw new AlreadyInitializedException( "This instance has already been initialized externally." );
        }
        
        setDefaultBundleName(
            (String)FactoryObjectUtilities.getValue(
                settings,
                DEFAULT_BUNDLE_NAME_KEY,
                false,
                String.class ) );
        
        // The third argument is true here and for the type specification only; every other key
        // passes false.
        setPropertyKey(
            (String)FactoryObjectUtilities.getValue(
                settings,
                PROPERTY_KEY,
                true,
                String.class ) );
        
        setLabelKey(
            (String)FactoryObjectUtilities.getValue(
                settings,
                LABEL_KEY,
                false,
                String.class ) );
        
        setNotesKey(
            (String)FactoryObjectUtilities.getValue(
                settings,
                NOTES_KEY,
                false,
                String.class ) );
        
        // The same setter stores both help keys; the boolean picks the brief or the verbose slot.
        setHelpKey(
            false,
            (String)FactoryObjectUtilities.getValue(
                settings,
                BRIEF_HELP_KEY,
                false,
                String.class ) );
        
        setHelpKey(
            true,
            (String)FactoryObjectUtilities.getValue(
                settings,
                VERBOSE_HELP_KEY,
                false,
                String.class ) );
        
        setCloneFormatKey(
            (String)FactoryObjectUtilities.getValue(
                settings,
                CLONE_FORMAT_KEY,
                false,
                String.class ) );
        
        // Read into a local because setWritability throws on null; skipping the call keeps the
        // READ_WRITE default.
        FieldWritability writability =
            (FieldWritability)FactoryObjectUtilities.getValue(
                settings,
                WRITABILITY_KEY,
                false,
                FieldWritability.class );
        
        if( writability != null )
        {
            setWritability( writability );
        }
        
        setDefaultValue(
            FactoryObjectUtilities.getValue(
                settings,
                DEFAULT_VALUE_KEY,
                false,
                null ) );
        
        // Same pattern: a missing entry leaves required at false instead of calling booleanValue
        // on null.
        Boolean required =
            (Boolean)FactoryObjectUtilities.getValue(
                settings,
                REQUIRED_KEY,
                false,
                Boolean.class );
        
        if( required != null )
        {
            setRequired( required.booleanValue() );
        }
        
        setFieldTypeSpecification(
            (FieldTypeSpecification)FactoryObjectUtilities.getValue(
                settings,
                FIELD_TYPE_SPEC_KEY,
                true,
                FieldTypeSpecification.class ) );
        
        // -----------------------------------------------------------------------------------------------------
        //                          Be sure to capture the parent here.
        // -----------------------------------------------------------------------------------------------------

        FactoryObject parent = ObjectFactory.getParent();
        
        // Any other kind of parent is ignored, leaving owner null so getDefaultBundleName has
        // nothing to fall back on.
        if( parent != null )
        {
            if( parent instanceof FieldDescriptorOwner )
            {
                setOwner( (FieldDescriptorOwner)parent );
            }
        }
        
        // Must follow setOwner and every other setter, since each calls assertNotFrozen; the flag
        // below is only set once freeze returns.
        freeze();
        
        factoryInitialized = true;
        
        // Reports no links, since all values were read directly from the settings.
        return Collections.EMPTY_LIST;
    }

    /**
     * All work happens in factoryPrepare; this separates its two failure cases and otherwise
     * returns 0, also on repeated calls.
     */
    public int factoryInitialize()
        throws NeverPreparedException,AlreadyInitializedException,IllegalSettingsException
    {
        // Neither prepared nor frozen: factoryPrepare has not run yet.
        if( ( !factoryInitialized ) && ( !isFrozen() ) )
        {
            throw new NeverPreparedException( "The factory object settings have not yet been bound." );
        }
        
        // Frozen without being prepared: the instance was configured and frozen outside the
        // factory.
        if( ( !factoryInitialized ) && isFrozen() )
        {
            throw new AlreadyInitializedException( "This instance has been externally initialized." );
        }
        
        return 0;
    }

     // queries:
     
    public String getDefaultBundleName()
    {
        // An explicit bundle name wins; otherwise the owner is asked, and with no owner the result
        // is null.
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
    
    public String getPropertyKey()
    {
        return propertyKey;
    }
    
    public String getLabelKey()
    {
        // Empty string means explicitly no label key and yields null; null derives
        // DEFAULT_LABEL_PREFIX plus the property key, so "name" gives "field.label.name"; any
        // other value is returned as set.
        if( ( labelKey != null ) && ( labelKey.length() == 0 ) )
        {
            return null;
        }
        else if( labelKey == null )
        {
            return DEFAULT_LABEL_PREFIX + getPropertyKey();
        }
        else
        {
            return labelKey;
        }
    }
    
    public String getNotesKey()
    {
        // Same three-way rule as the label key, using DEFAULT_NOTES_PREFIX.
        if( ( notesKey != null ) && ( notesKey.length() == 0 ) )
        {
            return null;
        }
        else if( notesKey == null )
        {
            return DEFAULT_NOTES_PREFIX + getPropertyKey();
        }
        else
        {
            return notesKey;
        }
    }
    
    public String getHelpKey( boolean verbose )
    {
        // Starts from the brief pair and swaps in the verbose key and prefix when asked, then
        // applies the empty, null or explicit rule; verbose with no verbose key and property key
        // "email" gives "field.help.verbose.email".
        String key = briefHelpKey;
        String defaultPrefix = DEFAULT_BRIEF_HELP_PREFIX;
        if( verbose )
        {
            key = verboseHelpKey;
            defaultPrefix = DEFAULT_VERBOSE_HELP_PREFIX;
        }
        
        if( ( key != null ) && ( key.length() == 0 ) )
        {
            return null;
        }
        else if( key == null )
        {
            return defaultPrefix + getPropertyKey();
        }
        else
        {
            return key;
        }
    }
    
    public String getCloneFormatKey()
    {
        // Same rule with DEFAULT_CLONE_FORMAT_PREFIX; setting "" turns the clone format key off.
        if( ( cloneFormatKey != null ) && ( cloneFormatKey.length() == 0 ) )
        {
            return null;
        }
        else if( cloneFormatKey == null )
        {
            return DEFAULT_CLONE_FORMAT_PREFIX + getPropertyKey();
        }
        else
        {
            return cloneFormatKey;
        }
    }
    
    public FieldWritability getWritability()
    {
        return writability;
    }
    
    public Object getDefaultValue()
    {
        return defaultValue;
    }
    
    public boolean isRequired()
    {
        return required;
    }
    
    public FieldTypeSpecification getFieldTypeSpecification()
    {
        return fieldTypeSpec;
    }
    
     // implementation:
     
    public void setOwner( FieldDescriptorOwner owner )
        throws IllegalStateException
    {
        // Fails once frozen, so the owner can only be attached before freeze in factoryPrepare or
        // before an outside freeze.
        assertNotFrozen();
     
        this.owner = owner;
    }
    
    public void setDefaultBundleName( String defaultBundleName )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.defaultBundleName = defaultBundleName;
    }
    
    public void setPropertyKey( String propertyKey )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.propertyKey = propertyKey;
    }
    
    public void setLabelKey( String labelKey )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.labelKey = labelKey;
    }
    
    public void setNotesKey( String notesKey )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.notesKey = notesKey;
    }
    
    /**
     * Null restores the derived default for the chosen slot; an empty string suppresses that help
     * key.
     */
    public void setHelpKey( boolean verbose,
                            String helpKey )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        if( verbose )
        {
            this.verboseHelpKey = helpKey;
        }
        else
        {
            this.briefHelpKey = helpKey;
        }
    }
    
    public void setCloneFormatKey( String cloneFormatKey )
        throws IllegalStateException
    {
        assertNotFrozen();

        this.cloneFormatKey = cloneFormatKey;
    }
    
    public void setWritability( FieldWritability writability )
        throws NullPointerException,IllegalStateException
    {
        assertNotFrozen();
     
        // Rejecting null here, together with the READ_WRITE initializer, means getWritability
        // never returns null.
        if( writability == null )
        {
            throw new NullPointerException( "The specified FieldWritability cannot be null." );
        }
        
        this.writability = writability;
    }
    
    public void setDefaultValue( Object defaultValue )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.defaultValue = defaultValue;
    }
    
    public void setRequired( boolean required )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.required = required;
    }
    
    public void setFieldTypeSpecification( FieldTypeSpecification specification )
        throws IllegalStateException
    {
        assertNotFrozen();
     
        this.fieldTypeSpec = specification;
    }
    
     // protected: .............................................................
     
     // operations:
     
    protected void assertValid()
        throws IllegalStateException
    {
        // Checks the two values factoryPrepare reads with the true flag; the property key must
        // also be non-empty because it becomes a map key and the suffix of every derived resource
        // key.
        if( ( getPropertyKey() == null ) ||
            ( getFieldTypeSpecification() == null ) )
        {
            throw new IllegalStateException(
                "The following fields cannot be null.  " +
                "propertyKey=[ " + getPropertyKey() + " ]," +
                " fieldTypeSpec=[ " + getFieldTypeSpecification() + " ]" );
        }
        
        if( getPropertyKey().length() == 0 )
        {
            throw new IllegalStateException(
                "The property key cannot be empty-string." );
        }
    }
    
     // private: ...............................................................
     
     // configuration:
     
    private FieldDescriptorOwner owner = null;
    /**
     * In each key field, null means the getter derives a default and an empty string means no key
     * at all.
     */
    private String defaultBundleName = null;
    private String propertyKey = null;
    private String labelKey = null;
    private String notesKey = null;
    private String briefHelpKey = null;
    private String verboseHelpKey = null;
    private String cloneFormatKey = null;
    /**
     * Kept whenever the settings omit writability, since null is never stored here.
     */
    private FieldWritability writability = SimpleFieldDescriptor.READ_WRITE;
    private Object defaultValue = null;
    /**
     * Stays false when the settings have no REQUIRED entry.
     */
    private boolean required = false;
    /**
     * Null until set; assertValid requires it together with the property key.
     */
    private FieldTypeSpecification fieldTypeSpec = null;
    
     // state:
     
    private boolean factoryInitialized = false;
    
}
