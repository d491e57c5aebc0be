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
import java.util.Set;

/**
 * A {@link FactoryFlowGraphLayoutDescriptor} is a read-only point of data to be
 * used for the description of a flow graph navigation layout.
 * <p>
 * The names of the properties resource keys are predictable: each key is built
 * from a fixed prefix followed by the name of the object it belongs to. Two
 * such sets of properties are defined as nodes and blocks. A flow graph node
 * is associated with the title, heading, and message properties while a flow
 * graph block is associated with a title property.
 * <p>
 * The node and block properties are accessed by generating the property names
 * dynamically: for example,
 * 
 * <pre>
 * public String getNodeTitleResourceKey(String name) {
 * 	return "node.title." + name;
 * }
 * </pre>
 * 
 * The corresponding property name in the .properties file may then be:
 * <code>node.title.select-theme=Select a theme to change</code>
 */
public class FactoryFlowGraphLayoutDescriptor extends
		AbstractLayoutDescriptor implements FlowGraphLayoutDescriptor,
		FactoryObject {
	/**
	 * The static key used to identify the default bundle name.
	 */
	public static final String DEFAULT_BUNDLE_NAME_KEY = "DEFAULT_BUNDLE_NAME";

	/**
	 * The static key used to identify the name of primary model that is
	 * associated with the layout.
	 */
	public static final String PRIMARY_MODEL_NAME_KEY = "PRIMARY_MODEL_NAME";

	/**
	 * The static key used to identify the layout's set of required model names.
	 */
	public static final String MODEL_NAMES_KEY = "MODEL_NAMES";

	/**
	 * The static prefix used in all of the labels for the entries which define
	 * the node titles.
	 */
	public static final String NODE_TITLE_PREFIX = "node.title.";

	/**
	 * The static prefix used in all of the labels for the entries which define
	 * node headings.
	 */
	public static final String NODE_HEADING_PREFIX = "node.heading.";

	/**
	 * The static prefix used in all of the labels for the entries which define
	 * node messages.
	 */
	public static final String NODE_MESSAGE_PREFIX = "node.message.";

	/**
	 * The static prefix used in all of the labels for the entries which define
	 * block titles.
	 */
	public static final String BLOCK_TITLE_PREFIX = "block.title.";

	/**
	 * The static prefix used in all of the labels for the entries which define
	 * branch group titles.
	 */
	public static final String BRANCH_GROUP_TITLE_PREFIX = "branch.group.title.";

	/**
	 * The static prefix used in all of the labels for the entries which define
	 * branch target labels.
	 */
	public static final String BRANCH_TARGET_LABEL_PREFIX = "branch.target.label.";

	/**
	 * The static prefix used in all of the labels for the entries which define
	 * branch group messages.
	 */
	public static final String BRANCH_GROUP_MESSAGE_PREFIX = "branch.group.message.";

	/**
	 * A flag used to indicate whether the auto wiring has been completed or not
	 * and also whether the factory object is prepared or not.
	 */
	private boolean initialized = false;

	/**
	 * Reads the optional settings and freezes the descriptor during preparation, so initialization
	 * has nothing left to do. A missing bundle or primary model name leaves the inherited value
	 * untouched. A missing model name set becomes an empty set. A setting of the wrong type is
	 * reported as IllegalSettingsException.
	 */
	public List factoryPrepare(Map settings) throws NullPointerException,
			AlreadyPreparedException, AlreadyInitializedException,
			IllegalSettingsException {
		// Holds the setting currently being cast, so the ClassCastException handler can name the
		// offending value and its class.
		Object value = null;
		// The single initialized flag doubles as the prepared flag, so any second call to this
		// method throws.
		if (initialized) {
			throw new AlreadyPreparedException(
					"The settings have already been bound.");
		}
		try {
			value = settings.get(DEFAULT_BUNDLE_NAME_KEY);
			if (value != null) {
				setDefaultBundleName((String) value);
			}
			value = settings.get(PRIMARY_MODEL_NAME_KEY);
			if (value != null) {
				setPrimaryModelName((String) value);
			}
			value = settings.get(MODEL_NAMES_KEY);
			if (value != null) {
				// Any value that is not a Set fails this cast and is reported through the catch
				// block below.
				setModelNames((Set) value);
			} else {
				// Absent model names become an empty set rather than null, so later readers of the
				// model names need no null check.
				setModelNames(Collections.EMPTY_SET);
			}
			final FactoryObject parent = ObjectFactory.getParent();
			// The owner is taken from whatever object the factory reports as the current parent
			// during preparation. It is set only when that parent is a LayoutDescriptorOwner;
			// otherwise the owner is left unset.
			if (parent != null && parent instanceof LayoutDescriptorOwner) {
				setOwner((LayoutDescriptorOwner) parent);
			}
		} catch (ClassCastException e) {
			throw new IllegalSettingsException(
					"At least one initialization setting is of the wrong type: "
							+ value + ", class=" + value.getClass(), e);
		}
		// Freezing comes after every setter and the owner assignment, so all values are applied
		// first.
		freeze();
		// The flag is raised only after success. If a setting fails its cast, the object stays
		// unprepared and unfrozen.
		initialized = true;

		// Returning an empty list to indicate no dependencies!
		return Collections.EMPTY_LIST;
	}

	/**
	 * Every call after preparation returns 0, and repeated calls do not throw.
	 */
	public int factoryInitialize() throws NeverPreparedException,
			AlreadyInitializedException, IllegalSettingsException {
		if (initialized == false) {
			throw new NeverPreparedException(
					"The factory object settings have not yet been bound.");
		}
		return 0;
	}

	/**
	 * Return the properties key used to access the title of the
	 * <code>node</code> whose name is supplied as an argument to this method.
	 * 
	 * @param name
	 *            the name of the flow graph node for which a title resource key
	 *            is desired.
	 * @return the properties key used to access the title of the node whose
	 *         name is supplied as an argument to this method.
	 */
	public String getNodeTitleResourceKey(String name) {
		// For example, "select-theme" gives "node.title.select-theme". A null name gives
		// "node.title.null".
		return NODE_TITLE_PREFIX + name;
	}

	/**
	 * Return the properties key used to access the title of the flow graph
	 * <code>block</code> whose name is supplied as an argument to this method.
	 * 
	 * @param name
	 *            the name of the flow graph block for which a title resource key
	 *            is desired.
	 * @return the properties key used to access the title of the flow graph
	 *         <code>block</code> whose name is supplied as an argument to this
	 *         method.
	 */
	public String getBlockTitleResourceKey(String name) {
		// For example, "intro" gives "block.title.intro".
		return BLOCK_TITLE_PREFIX + name;
	}

	/**
	 * Return the properties key used to access the title of the branch group
	 * whose name is supplied as an argument to this method.
	 * 
	 * @param name
	 *            the name of the branch group for which a title resource key is
	 *            desired.
	 * @return the properties key used to access the title of the branch group
	 *         whose name is supplied as an argument.
	 */
	public String getBranchGroupTitleResourceKey(String name) {
		// For example, "options" gives "branch.group.title.options".
		return BRANCH_GROUP_TITLE_PREFIX + name;
	}

	/**
	 * Return the properties key used to access the label of the flow graph
	 * branch group target called <code>name</code>.
	 * 
	 * @param name
	 *            the name of the flow graph target whose label is being
	 *            retrieved.
	 * @return the properties key used to access the label of the flow graph
	 *         branch group target called <code>name</code>.
	 */
	public String getBranchTargetLabelResourceKey(String name) {
		// For example, "next" gives "branch.target.label.next".
		return BRANCH_TARGET_LABEL_PREFIX + name;
	}

	/**
	 * Return the properties key for the page heading called <code>name</code>.
	 * 
	 * @param name
	 *            the name of the page heading properties entry.
	 * @return the properties key used to retrieve the value of the page heading
	 *         associated with the specified node.
	 */
	public String getNodeHeadingResourceKey(String name) {
		// For example, "select-theme" gives "node.heading.select-theme".
		return NODE_HEADING_PREFIX + name;
	}

	/**
	 * Return the properties key associated with a flow graph node
	 * message named <code>name</code>.
	 * 
	 * @param name
	 *            the name of the message properties entry.
	 * @return the properties key used to retrieve the value of the message
	 *         associated with the specified node.
	 */
	public String getNodeMessageResourceKey(String name) {
		// For example, "select-theme" gives "node.message.select-theme".
		return NODE_MESSAGE_PREFIX + name;
	}

	/**
	 * Return the properties key associated with a branch group message
	 * called <code>name</code>.
	 * 
	 * @param name
	 *            the name of the message properties entry.
	 * @return the properties key used to retrieve the value of the message
	 *         associated with the specified branch group.
	 */
	public String getBranchGroupMessageResourceKey(String name) {
		// For example, "options" gives "branch.group.message.options".
		return BRANCH_GROUP_MESSAGE_PREFIX + name;
	}
}
