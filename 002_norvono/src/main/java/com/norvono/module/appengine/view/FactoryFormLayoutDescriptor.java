package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.factory.ObjectFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A {@link FactoryFormLayoutDescriptor} is a factory-constructed form layout
 * descriptor whose details are assembled from the factory settings.
 */
public class FactoryFormLayoutDescriptor
		extends AbstractFormLayoutDescriptor
		implements FactoryObject {
	/** The static key used to identify the default bundle name. */
	public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";

	/**
	 * The static key used to identify the name of primary model that is
	 * associated with the layout.
	 */
	public static final String PRIMARY_MODEL_NAME_KEY = "PRIMARY_MODEL_NAME";

	/**
	 * The static key used to get the value of the layout's required model
	 * names.
	 */
	public static final String MODEL_NAMES_KEY = "MODEL_NAMES";

	/**
	 * The static key used to identify the action set associated with the form
	 * layout.
	 */
	public static final String ACTION_SET_NAME_KEY = "ACTION_SET_NAME";

	/**
	 * The static key used to identify the title format resource key.
	 */
	public static final String TITLE_FORMAT_KEY = "TITLE_FORMAT_KEY";

	/**
	 * The static key used to identify the properties needed during the
	 * formatting of the title string.
	 */
	public static final String TITLE_FORMAT_PROPERTIES_KEY =
		"TITLE_FORMAT_PROPERTIES";

	/**
	 * The static key for the object named <code>formDescriptor</code>.
	 */
	public static final String FORM_DESCRIPTOR_KEY = "FORM_DESCRIPTOR";

	/**
	 * The static key for the object named <code>formTableBuilder</code>.
	 */
	public static final String FORM_TABLE_BUILDER_KEY = "FORM_TABLE_BUILDER";

	/**
	 * The static key prefix used to extract select box disable tag lists with
	 * a base of <code>READ_ONLY_MODEL_TAGS_</code>; multiple tag sets are
	 * added by incrementing the suffix number after this, starting at 1, until
	 * there are no more disable select box tag sets available to be added.
	 */
	public static final String READ_ONLY_MODEL_TAGS_KEY_BASE =
		"READ_ONLY_MODEL_TAGS_";

	/** The logger object used by this class. */
	private static final Logger LOGGER =
		Logger.getLogger(FactoryFormLayoutDescriptor.class.getName());

	/** The flag indicating whether or not the object has been prepared. */
	private boolean prepared = false;

	/** The flag used to indicate initialization has been completed. */
	private boolean initialized = false;

	/** The storage facility for the values used to initialize the object. */
	private transient Map settings;

	/**
	 * Construct an instance of this class; the class implements the
	 * factory-processed item interface so that the object can acquire its
	 * dependencies from the factory processor.
	 */
	public FactoryFormLayoutDescriptor() {
		// Not much to do here.
	}

	/**
	 * Reads the simple settings, records the form descriptor and table builder links in the
	 * returned dependency list, and collects the numbered read-only tag sets. The settings are
	 * kept so that initialization can resolve the linked objects.
	 */
	public List factoryPrepare(Map settings)
		throws NullPointerException
		,AlreadyPreparedException 
		,AlreadyInitializedException
		,IllegalSettingsException {
		// Preparation and initialization have separate flags here, because initialization may need
		// several passes.
		if (prepared) {
			throw new AlreadyPreparedException("The settings have already "
			  + "been bound.");
		}
		final List list = new LinkedList();
		setDefaultBundleName((String)FactoryObjectUtilities.getValue(settings,
		  DEFAULT_BUNDLE_NAME_KEY, false, String.class));
		setPrimaryModelName((String)FactoryObjectUtilities.getValue(settings,
		  PRIMARY_MODEL_NAME_KEY, false, String.class));
		// Absent model names become an empty set, never null.
		Set value = (Set)FactoryObjectUtilities.getValue(settings,
		  MODEL_NAMES_KEY, false, Set.class);
		if (value == null) {
			value = Collections.EMPTY_SET;
		}
		setModelNames(value);
		setActionSetName((String)FactoryObjectUtilities.getValue(settings,
		  ACTION_SET_NAME_KEY, false, String.class));
		setTitleFormatKey((String)FactoryObjectUtilities.getValue(settings,
		  TITLE_FORMAT_KEY, false, String.class));
		setTitleFormatPropertyKeys(
		  (Collection)FactoryObjectUtilities.getValue(settings,
		  TITLE_FORMAT_PROPERTIES_KEY, false, List.class));

		// Both links are added to the returned list, marking the form descriptor and the table
		// builder as dependencies of this object.
		FactoryObjectUtilities.discoverLink(
		  list, settings, FORM_DESCRIPTOR_KEY, true, FormDescriptor.class);
		FactoryObjectUtilities.discoverLink(
		  list, settings, FORM_TABLE_BUILDER_KEY, true,
		  FormTableBuilder.class);

		final FactoryObject parent = ObjectFactory.getParent();
		if ((parent != null) && (parent instanceof LayoutDescriptorOwner)) {
			setOwner((LayoutDescriptorOwner)parent);
		}
		// Reads READ_ONLY_MODEL_TAGS_1, _2 and so on, stopping at the first missing number. With
		// _1 and _3 but no _2, the _3 set is never read.
		for (int i = 1; true; i++) {
			final String key = READ_ONLY_MODEL_TAGS_KEY_BASE + i;
			final Collection collection =
				(Collection)FactoryObjectUtilities.getValue(settings, key,
				  false, Collection.class);
			if (collection == null) {
				LOGGER.fine("NO SETTING FOUND FOR: " + key);

				break;
			}
			// Each tag set is stored unmodifiable, so later changes cannot alter it.
			final Set tagSet = Collections.unmodifiableSet(
			  FactoryObjectUtilities.resolveSet(
			  collection, key, false, String.class));
			if (LOGGER.isLoggable(Level.FINEST)) {
				LOGGER.finest("SELECT DISABLE TAG SET: " + tagSet);
			}
			addReadOnlyTagSet(tagSet);
		}
		// The settings are kept and the flag raised only after every step succeeded. A failure
		// leaves the object unprepared.
		this.settings = settings;
		prepared = true;
		return list;
	}

	/** {@inheritDoc} */
	public int factoryInitialize()
		throws NeverPreparedException
		,AlreadyInitializedException
		,IllegalSettingsException {
		if (prepared == false) {
			throw new NeverPreparedException("The factory object settings "
			  + "have not yet been bound.");
		}
		// Once initialization has completed, further calls return 0 without redoing work.
		if (initialized) {
			return 0;
		}
		// The form descriptor is set again on every retry pass, because this point is reached
		// before the readiness check below.
		final FormDescriptor formDescriptor =
			(FormDescriptor)FactoryObjectUtilities.getValue(settings,
			  FORM_DESCRIPTOR_KEY, true, FormDescriptor.class);
		setFormDescriptor(formDescriptor);

		// The form descriptor is not ready yet; ask to be initialized again later.
		if (formDescriptor.getFieldMap() == null) {
			return 1;
		}

		// The table is built only after the form descriptor's field map exists, since the builder
		// works from that descriptor.
		final FormTableBuilder builder =
			(FormTableBuilder)FactoryObjectUtilities.getValue(settings,
			  FORM_TABLE_BUILDER_KEY, true, FormTableBuilder.class);
		setFormTable(builder.getFormTable(formDescriptor));

		// Make the form layout descriptor clean up and avoid future changes.
		freeze();

		// Get rid of the old values, so re-initialization is impossible.
		settings = null;

		// Mark the object as having been initialized.
		initialized = true;
		return 0;
	}
}
