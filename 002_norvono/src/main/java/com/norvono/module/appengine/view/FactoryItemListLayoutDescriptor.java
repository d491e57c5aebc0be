/*
 * Builds an item-list layout descriptor in two factory phases on top of the navigation descriptor
 * superclass. factoryPrepare runs the superclass preparation, adds the link named by
 * FORMAT_DESCRIPTOR to the dependency list it returns, and keeps the settings map.
 * factoryInitialize lets the superclass finish first, then resolves that link to the list item
 * format descriptor, freezes, and drops the settings. The prepared and initialized flags require
 * prepare before initialize, and once initialized a later call returns 0 at once.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObjectLink;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.util.Freezable;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FactoryItemListLayoutDescriptor extends AbstractFactoryNavigationLayoutDescriptor implements ItemListLayoutDescriptor {
    public static final String FORMAT_DESCRIPTOR_KEY = "FORMAT_DESCRIPTOR";
    
    private boolean prepared    = false;
    private boolean initialized = false;
    private transient Map settings;
    /**
     * Set only in factoryInitialize and null until then; assertValid rejects a null value.
     */
    private ListItemFormatDescriptor formatDescriptor = null;
    
    public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException {
        // The superclass step runs before this class checks its own prepared flag, so a repeated
        // call reaches the superclass first.
        List list = super.factoryPrepare(settings);
        Object value = null;
        List dependencyNames = null;
        
        if (prepared) {
            throw new AlreadyPreparedException("The settings have already been bound.");
        }
        // Copied into a new LinkedList so the format descriptor link can be appended whatever list
        // type the superclass returned.
        list = new LinkedList(list);
        
        try {
            value = settings.get(FORMAT_DESCRIPTOR_KEY);
            if (value == null) {
                // The format descriptor is mandatory, so a missing setting fails preparation here.
                throw new IllegalSettingsException("The layout's format descriptor must be specified.");
            }
            // A value that is not a FactoryObjectLink raises ClassCastException, which the catch
            // below turns into IllegalSettingsException.
            list.add((FactoryObjectLink)value);
            this.settings = settings;
        }
        catch (ClassCastException e) {
            throw new IllegalSettingsException("At least one of the initialization settings is of the wrong type: " + value + ", class=" + value.getClass(), e);
        }
        prepared = true;
        return list;
    }

    public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
        Object value = null;
        List dependencyNames = null;
        final int superResult = super.factoryInitialize();
        
        if (superResult > 0) {
            // A positive superclass result asks for more passes, and one more is added for this
            // class's own step, so 1 becomes 2.
            return superResult + 1;
        }
        if (prepared == false) {
            throw new NeverPreparedException("The factory object settings have not yet been bound.");
        }
        if (initialized) {
            return 0;
        }
        
        try {
            // Resolves the link stored during preparation; an object that is not a
            // ListItemFormatDescriptor is reported as illegal settings.
            value = FactoryObjectUtilities.getFactoryObject((FactoryObjectLink)settings.get(FORMAT_DESCRIPTOR_KEY));
            this.formatDescriptor = (ListItemFormatDescriptor)value;
        }
        catch (ClassCastException e) {
            throw new IllegalSettingsException("At least one of the initialization settings is of the wrong type: " + value + ", class=" + (value == null ? null : value.getClass()), e);
        }

        // Make the factory prepared layout descriptor clean up and avoid future changes.
        freeze();

        // Get rid of the old values, so re-initialization is impossible.
        this.settings    = null;

        // Mark the object as having been initialized.
        this.initialized = true;
        return 0;
    }
    
    /** {@inheritDoc} */
    public Map getBundleNames() {
        // Always empty, whatever the factory settings hold.
        return Collections.EMPTY_MAP;
    }
    
    /**
    * {@inheritDoc}
    */
    public ListItemFormatDescriptor getFormatDescriptor() {
        return this.formatDescriptor;
    }

    /**
     * Requires a format descriptor and freezes it when it is Freezable, so it can no longer
     * change, before the superclass checks run.
     */
    protected void assertValid() throws IllegalStateException {
        if (formatDescriptor == null) {
            throw new IllegalStateException("The layout's format descriptor must be set before freezing.");
        }
        if (formatDescriptor instanceof Freezable) {
            ((Freezable)formatDescriptor).freeze();
        }
        super.assertValid();
    }
}
