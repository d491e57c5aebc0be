/*
 * Builds a page processor in two factory phases. factoryPrepare checks that the settings map holds
 * links for the model, control and view processors and returns those links as dependencies.
 * factoryInitialize then resolves each link into its live processor and drops the settings. Two
 * flags enforce this order, and process refuses to run until initialization has finished.
 */
package com.norvono.module.appengine.page;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectLink;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.control.ControlProcessor;
import com.norvono.module.appengine.model.ModelProcessor;
import com.norvono.module.appengine.view.ViewProcessor;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Page processor whose model, control and view processors are 
 * resolved through the factory from its settings.
 */
public class FactoryPageProcessor extends AbstractPageProcessor implements FactoryObject {

	public static final String MODEL_PROCESSOR_KEY = "MODEL_PROCESSOR";
	public static final String CONTROL_PROCESSOR_KEY = "CONTROL_PROCESSOR";
	public static final String VIEW_PROCESSOR_KEY = "VIEW_PROCESSOR";
	
	private boolean prepared = false;
	private boolean initialized = false;
	/**
	 * Held only between prepare and initialize; transient keeps it out of Java serialization.
	 */
	private transient Map settings;
	
	public FactoryPageProcessor() {
		super();
	}

	
	
	/**
	 * @see com.norvono.core.factory.FactoryObject#factoryPrepare(java.util.Map)
	 */
	public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException {
		FactoryObjectLink link;
		Object value = null;
		Class clazz = null;
		List dependencies;
		
		
		// Only one successful prepare is allowed. A failed prepare leaves prepared false, so it
		// can be retried with corrected settings.
		if (prepared) {
			throw new AlreadyPreparedException("The settings have already been bound.");
		}

		dependencies = new LinkedList();
		
		try {			
			// Keys are checked in model, control, view order, and links are added to the
			// dependency list in that same order. A null settings map fails here with
			// NullPointerException.
			value = settings.get(MODEL_PROCESSOR_KEY);
			if (value == null) {
				throw new IllegalSettingsException("A model processor must be specified.");
			}
			link = (FactoryObjectLink) value;
			dependencies.add(link);
			
			value = settings.get(CONTROL_PROCESSOR_KEY);
			if (value == null) {
				throw new IllegalSettingsException("A control processor must be specified.");
			}
			link = (FactoryObjectLink) value;
			dependencies.add(link);
			
			value = settings.get(VIEW_PROCESSOR_KEY);
			if (value == null) {
				throw new IllegalSettingsException("A view processor must be specified.");
			}
			link = (FactoryObjectLink) value;
			dependencies.add(link);
		} catch (ClassCastException cce) {
			// value is non-null here because each null lookup throws before its cast is reached.
			throw new IllegalSettingsException(new StringBuffer().append("The specified value is of the wrong type: ").append(value).append(", class=").append(value.getClass()).toString(), cce);
		}
		
		// The map itself is kept, not a copy, so any change the caller makes before
		// factoryInitialize is seen there.
		this.settings = settings;
		
		prepared = true;
		
		return dependencies;
	}

	/**
	 * @see com.norvono.core.factory.FactoryObject#factoryInitialize()
	 */
	public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
		Object value = null;
		Class clazz = null;
		
		
		if (!prepared) {
			throw new NeverPreparedException("The factory object settings have not yet been bound.");
		}
		// Repeated calls after success do nothing and still return 0.
		if (initialized) {
			return 0;
		}
		
		try {			
			// Each link is turned into its object by FactoryObjectUtilities.getFactoryObject. A
			// result of the wrong processor type raises ClassCastException, which is reported as
			// IllegalSettingsException.
			modelProcessor = (ModelProcessor) FactoryObjectUtilities.getFactoryObject((FactoryObjectLink) settings.get(MODEL_PROCESSOR_KEY));
			controlProcessor = (ControlProcessor) FactoryObjectUtilities.getFactoryObject((FactoryObjectLink) settings.get(CONTROL_PROCESSOR_KEY));
			viewProcessor = (ViewProcessor) FactoryObjectUtilities.getFactoryObject((FactoryObjectLink) settings.get(VIEW_PROCESSOR_KEY));
		} catch (ClassCastException cce) {
			throw new IllegalSettingsException(new StringBuffer().append("The specified value is of the wrong type: ").append(value).append(", class=").append(value != null ? value.getClass() : null).toString(), cce);
		}
		
		// initialized stays true, so later calls return at the check above rather than reading the
		// now-null settings.
		settings = null;
		initialized = true;
		
		return 0;
	}
	
	/**
	 * @see com.norvono.module.appengine.page.AbstractPageProcessor#process(com.norvono.module.appengine.ProcessContext)
	 */
	public PageDescriptor process(ProcessContext context) throws ProcessingException, IllegalStateException {
		// Guards super.process, since the processor fields stay null until factoryInitialize
		// succeeds.
		if (!initialized)
			throw new IllegalStateException("This factory object was never initialized.");
		return super.process(context);
	}

}
