package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.factory.ObjectFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Descriptor built in two phases: factoryPrepare binds plain settings and reports the format
 * descriptor link, then factoryInitialize reads the resolved link and freezes.
 */
public class FactoryItemListAggregateDescriptor extends AbstractItemListAggregateDescriptor implements ItemListAggregateDescriptor, FactoryObject {

	/**
	 * Key to be used for the default bundle name.
	 */
	public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";

	/**
	 * Key to be used for the format descriptor property.
	 */
	public static final String FORMAT_DESCRIPTOR_KEY = "FORMAT_DESCRIPTOR";

	/**
	 * Key to be used for the model name property.
	 */
	public static final String MODEL_NAME_KEY = "MODEL_NAME";

	private boolean prepared = false;
	private boolean initialized = false;

    private transient Map settings;

	/**
	 * Constructor.
	 */
	public FactoryItemListAggregateDescriptor()
	{
	}

	/**
	 * Given a map of settings keyed on strings, bind these to the object, while
	 * recording any links it maintains. The object returns a list of links to
	 * other factory objects, which are resolved before factoryInitialize() is
	 * called.
	 * 
	 * @param kvMap a non-null Map of the object's settings
	 * @returns a non-null List of unresolved links to other Objects
	 * @throws AlreadyPreparedException if called more than once
	 * @throws IllegalSettingsException if a setting is absent or type-
	 *         incompatible
	 */
	public List factoryPrepare(Map kvMap) 
	throws NullPointerException, AlreadyPreparedException, 
	AlreadyInitializedException, IllegalSettingsException {
		// Preparing twice is an error, thrown before any setter runs, so the first binding is
		// kept.
		if (prepared)
		{
			throw new AlreadyPreparedException("The settings have already been bound.");
		}
		LinkedList links = new LinkedList();
		// The Class for each type is looked up once and cached in a static field for later calls.
		setDefaultBundleName((java.lang.String) FactoryObjectUtilities.getValue(kvMap, DEFAULT_BUNDLE_NAME_KEY, 
                false, ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))));
		setModelName((java.lang.String) FactoryObjectUtilities.getValue(kvMap, MODEL_NAME_KEY, 
                false, ((stringClass != null) ? stringClass : (stringClass = loadClass("java.lang.String")))));
		// Only recorded as a link here; its value is read in factoryInitialize, once links are
		// resolved.
		FactoryObjectUtilities.discoverLink(links, kvMap, FORMAT_DESCRIPTOR_KEY, 
                        true, ((listItemFormatDescriptorClass != null) ? 
                            listItemFormatDescriptorClass : 
                            (listItemFormatDescriptorClass = loadClass("com.norvono.module.appengine.view.ListItemFormatDescriptor"))));
		// An owner is set only when the current parent is an ItemListLayoutDescriptor; any other
		// parent leaves it unchanged.
		FactoryObject parent = ObjectFactory.getParent();
		if (parent != null && parent instanceof ItemListLayoutDescriptor)
		   setOwner((ItemListLayoutDescriptor)parent);
		// Kept so factoryInitialize can read the resolved format descriptor from the same map.
		settings = kvMap;
	    // Set last, so a failed setting leaves the object unprepared and prepare may be called
	    // again.
	    prepared = true;
	    return links;
	}

	/**
	 * Complete the object's settings from the resolved links, then freeze it.
	 * @throws NeverPreparedException if prepare() has never been called
	 * @throws IllegalSettingsException if a setting is absent or type-
	 *         incompatible
	 * @returns 0 (zero)
	 */
   public int factoryInitialize() throws NeverPreparedException, 
   AlreadyInitializedException, IllegalSettingsException {
		if (!prepared)
		{
			throw new NeverPreparedException("The factory object settings have not yet been bound.");
		}
		// A repeat call does nothing and returns 0, unlike a repeat prepare, which throws.
		if (initialized)
		{
		   return 0;
		}
		setFormatDescriptor((com.norvono.module.appengine.view.ListItemFormatDescriptor) 
		      FactoryObjectUtilities.getValue(settings, FORMAT_DESCRIPTOR_KEY, true, 
		            ((listItemFormatDescriptorClass != null) ? 
		         listItemFormatDescriptorClass :
		         (listItemFormatDescriptorClass = loadClass("com.norvono.module.appengine.view.ListItemFormatDescriptor")))));
		freeze();
		// Cleared only after freeze() returns; if freeze throws, the map stays and initialized
		// stays false.
		settings = null;
	    initialized = true;
	    return 0;
	}

    /*
     * Loads a class by name, rethrowing any failure unchecked.
     */
    static Class loadClass(String className) {
        try {
        	Class rc = null;
        	try {
           		rc = Class.forName(className);
			}
			catch (ClassNotFoundException cnfe) {
                // initCause returns Throwable, so this throw is caught by the outer catch and
                // rethrown from there.
                throw new NoClassDefFoundError().initCause(cnfe);
			}
			return rc;
        }
        catch (Throwable throwable) {
            // rethrow never returns; the throw here only lets the compiler see that this branch
            // ends.
            throw rethrow(throwable);
	    }
	}

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, passes out unwrapped.
        throw (T) thrown;
    }

    static Class listItemFormatDescriptorClass;
	static Class stringClass;
			

}
