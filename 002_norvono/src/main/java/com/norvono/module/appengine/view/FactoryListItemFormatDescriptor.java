package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.factory.ObjectFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A list item format descriptor configured entirely from factory settings and frozen during
 * preparation. It declares no dependencies.
 */
public class FactoryListItemFormatDescriptor extends AbstractListItemFormatDescriptor implements FactoryObject {
    /**
    * The static key used to identify the default bundle name.
    */
    public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";
    public static final String BUNDLE_NAMES_KEY = "BUNDLE_NAMES";
    public static final String LIST_HEADING_KEY = "LIST_HEADING_KEY";
    public static final String ITEM_FORMAT_KEY = "ITEM_FORMAT_KEY";
    public static final String ITEM_FORMAT_PASS_COUNT_KEY = "ITEM_FORMAT_PASS_COUNT";
    public static final String ITEM_FORMAT_PROPERTIES_KEY = "ITEM_FORMAT_PROPERTIES";
    
    /**
    * A flag used to indicate whether the auto wiring has been completed
    * or not and also whether the factory object is prepared or not.
    */
    private boolean initialized = false;
        
    /**
    * Construct an instance of this class : the class implements the factory-processed item interface so that
    * the object can acquire its dependencies from the factory processor.
    */
    public FactoryListItemFormatDescriptor() {
        // Not much to do here.
    }

    /**
    * {@inheritDoc}
    */
    public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException {
        Object value = null;
        
        if (initialized) {
            throw new AlreadyPreparedException("The settings have already been bound.");
        }
        try {
            // Holds the setting currently being cast, so a ClassCastException message can name it.
            value = settings.get(DEFAULT_BUNDLE_NAME_KEY);
            if (value != null) {
                setDefaultBundleName((String)value);
            }
            value = settings.get(BUNDLE_NAMES_KEY);
            if (value != null) {
                // Bundle names must be supplied as a Map; any other type fails the cast.
                setBundleNames((Map)value);
            }
            value = settings.get(LIST_HEADING_KEY);
            if (value != null) {
                setListHeadingKey((String)value);
            }
            value = settings.get(ITEM_FORMAT_KEY);
            // The item format key is the only required setting.
            if (value == null) {
                throw new IllegalSettingsException("The item format resource key must be specified.");
            }
            setItemFormatKey((String)value);
            value = settings.get(ITEM_FORMAT_PASS_COUNT_KEY);
            if (value != null) {
                // The pass count must be an Integer. Another number type such as Long fails the
                // cast and becomes IllegalSettingsException.
                setItemFormatPassCount(((Integer)value).intValue());
            }
            value = settings.get(ITEM_FORMAT_PROPERTIES_KEY);
            if (value != null) {
                setItemFormatPropertyKeys((List)value);
            }
            final FactoryObject parent = ObjectFactory.getParent();
            // The owner is set only when the factory's current parent is a FormatDescriptorOwner.
            if ((parent != null) && (parent instanceof FormatDescriptorOwner)) {
                setOwner((FormatDescriptorOwner)parent);
            }
        }
        catch (ClassCastException e) {
            throw new IllegalSettingsException("At least one initialization setting is of the wrong type: " + value + ", class=" + value.getClass(), e);
        }
        // Freezing happens at preparation because no linked objects must be waited for. The flag
        // is raised only after success.
        freeze();
        this.initialized = true;
        
        // Returning an empty list to indicate no dependencies!
        return Collections.EMPTY_LIST;
    }
    
    /**
     * Every call after preparation returns 0, and repeated calls do not throw.
     */
    public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
        if (this.initialized == false) {
            throw new NeverPreparedException("The factory object settings have not yet been bound.");
        }
        return 0;
    }
}
