/*
 * Holds a column count and an ordered list of flow elements, and turns them into a
 * FlowGridFormTable for a given form. The instance can be filled in two ways: through the
 * validating constructors, or through the no-argument constructor followed by the mutators or by
 * factoryPrepare, which reads both values from a settings map and then freezes the instance. On
 * freezing, objectFrozen stores the values the getters return, so later getFormTable calls see
 * fixed settings. When no positive column count is set, it is derived from the widest row of flow
 * elements.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.util.AbstractViewFreezable;
import com.norvono.core.util.ViewFreezable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A flow grid-style form table builder is bound to a particular number of
 * columns and a list of layout controls.  The layout control list cycles through
 * layout commands (with embedded fields) and row breaks.
 */
public class FlowGridFormTableBuilder
	extends AbstractViewFreezable
	implements FormTableBuilder, FormTableFlowElementType.Constants, FactoryObject, ViewFreezable, Serializable {
	//============================================================ CLASS CONSTANTS
	public static final String COLUMN_COUNT_KEY = "COLUMN_COUNT";
	public static final String FLOW_ELEMENTS_KEY = "FLOW_ELEMENTS";
	//============================================================ ATTRIBUTES
	private int								columnCount;
	/**
	 * Null only on the factory path until elements are added; the constructors store an
	 * unmodifiable copy instead.
	 */
	private List							flowElements;
	/**
	 * Set only by a successful factoryPrepare; lets factoryInitialize tell a prepared instance
	 * from one frozen by other means.
	 */
	private boolean							factoryInitialized;
	//============================================================ CONSTRUCTORS
	public FlowGridFormTableBuilder(Collection flowElements) throws NullPointerException, IllegalArgumentException {
		// The default comes from the widest row, e.g. FIELD, FIELD, ROW_BREAK, FIELD gives 2 × 2 =
		// 4 columns.
		this(getDefaultColumnCount(flowElements), flowElements);
	}
	public FlowGridFormTableBuilder(int columnCount, Collection flowElements) throws NullPointerException, IllegalArgumentException {
		super(true);
		if (columnCount < 1) {
			throw new IllegalArgumentException("The specified column count must be positive.  columnCount=[ " + columnCount + " ]");
		}
		if (flowElements == null) {
			throw new NullPointerException("The list of flow elements cannot be null.  flowElements=[ " + flowElements + " ]");
		}
		this.columnCount = columnCount;
		this.factoryInitialized = false;
		// Assign an unmodifiable copy of the specified collection.  Handle empty lists, single items and then the general case.
		if (flowElements.size() == 0) {
			this.flowElements = Collections.EMPTY_LIST;
		} else if (flowElements.size() == 1) {
			final FormTableFlowElement element = (FormTableFlowElement)flowElements.iterator().next();
			// Rejecting nulls up front keeps getDefaultColumnCount and the layout code from
			// failing on getType later.
			if (element == null) throw new NullPointerException("The specified list cannot contain null elements.  list=[ " + flowElements + " ]");
			this.flowElements = Collections.singletonList(element);
		} else {
			this.flowElements = new ArrayList(flowElements.size());
			for (Iterator i = flowElements.iterator(); i.hasNext(); ) {
				final FormTableFlowElement element = (FormTableFlowElement)i.next();
				if (element == null) throw new NullPointerException("The specified list cannot contain null elements.  list=[ " + flowElements + " ]");
				this.flowElements.add(element);
			}
			this.flowElements = Collections.unmodifiableList(this.flowElements);
		}
	}
	// Factory-extension-only constructor
	public FlowGridFormTableBuilder() {
		super(false);
		// -1 marks the count as unset, so getColumnCount falls back to the default derived from
		// the elements.
		this.columnCount = -1;
		this.flowElements = null;
		this.factoryInitialized = false;
	}
	//======================================================= FACTORY EXTENSION
	public List factoryPrepare(Map settings) throws NullPointerException, AlreadyPreparedException, AlreadyInitializedException, IllegalSettingsException {
		Collection flowElements;
		Integer columnCount;
		// The prepared check comes first, so a second call reports AlreadyPreparedException even
		// though the instance is also frozen by then.
		if (factoryInitialized) throw new AlreadyPreparedException("The settings have already been bound.");
		if (isFrozen()) throw new AlreadyInitializedException("This instance has already been initialized externally.");
		try {
			flowElements = (Collection)settings.get(FLOW_ELEMENTS_KEY);
			// Existing elements are cleared before the settings' elements are added, so a missing
			// FLOW_ELEMENTS entry leaves no flow elements.
			clearFlowElements();
			if (flowElements != null) addFlowElements(flowElements);
			columnCount = (Integer)settings.get(COLUMN_COUNT_KEY);
			// The column count is resolved after the elements are in place because the default is
			// computed from them; an absent key gives the widest row times two.
			setColumnCount(columnCount == null ? getDefaultColumnCount() : columnCount.intValue());
		} catch (ClassCastException e) {
			// A wrongly typed value, a non-positive count, a null element or a null settings map
			// each surface as IllegalSettingsException with the cause attached.
			throw new IllegalSettingsException("At least one of the initialization settings is of the wrong type.  settings=[ " + settings + " ]", e);
		} catch (IllegalArgumentException e) {
			throw new IllegalSettingsException("At least one of the initialization settings is misconfigured.  settings=[ " + settings + " ]", e);
		} catch (NullPointerException e) {
			throw new IllegalSettingsException("At least one of the initialization settings is misconfigured.  settings=[ " + settings + " ]", e);
		}
		// Freezing happens only after every setting is applied, so a failed prepare leaves the
		// instance unfrozen and not marked prepared, though its elements may already have changed.
		this.freeze();
		this.factoryInitialized = true;
		return Collections.EMPTY_LIST;
	}
	public int factoryInitialize() throws NeverPreparedException, AlreadyInitializedException, IllegalSettingsException {
		// Returns 0 only for an instance that went through factoryPrepare; an unfrozen one was
		// never prepared, and a frozen one without the flag was frozen another way.
		if ((! factoryInitialized) && (! this.isFrozen())) throw new NeverPreparedException("The factory object settings have not yet been bound.");
		if ((! factoryInitialized) && this.isFrozen()) throw new AlreadyInitializedException("This instance has been externally initialized.");
		return 0;
	}
	//=========================================================== PUBLIC METHODS
	public int getColumnCount() {
		// A non-positive value means unset; the default is recomputed on each call until
		// objectFrozen stores it.
		return (this.columnCount > 0) ? this.columnCount : getDefaultColumnCount();
	}
	public List getFlowElements() {
		// Once frozen, the field holds the list stored by objectFrozen and is returned as is;
		// before that each call wraps the live list.
		if (isFrozen()) return this.flowElements;
		if (flowElements == null) return Collections.EMPTY_LIST;
		return Collections.unmodifiableList(flowElements);
	}
	public FormTable getFormTable(FormDescriptor form) throws NullPointerException, IllegalArgumentException {
		if (form == null) throw new NullPointerException("The specified FormDescriptor cannot be null.");
		// A new table is built on every call; the field map's keys become the allowed field names,
		// so a flow naming any other field fails with IllegalArgumentException.
		return new FlowGridFormTable(form.getFieldMap().keySet(), getColumnCount(), getFlowElements());
	}
	//======================================================== COMPONENT METHODS
	protected void objectFrozen() {
		// Stores the values read through the getters, so the default column count is computed once
		// and later reads need no fallback.
		flowElements = getFlowElements();
		if (flowElements == null) flowElements = Collections.EMPTY_LIST;
		columnCount = getColumnCount();
	}
	public void setColumnCount(int columnCount) throws IllegalArgumentException, IllegalStateException {
		assertNotFrozen();
		if (columnCount < 1) {
			throw new IllegalArgumentException("The specified column count must be a positive number.  columnCount=[ " + columnCount + " ]");
		}
		this.columnCount = columnCount;
	}
	public void addFlowElement(FormTableFlowElement flowElement) throws NullPointerException, IllegalStateException {
		assertNotFrozen();
		if (flowElement == null) {
			throw new NullPointerException("The specified FormTableFlowElement cannot be null.");
		}
		// Created lazily because the factory constructor leaves the list null.
		if (this.flowElements == null) this.flowElements = new ArrayList(20);
		this.flowElements.add(flowElement);
	}
	public void addFlowElements(Collection flowElements) throws NullPointerException, IllegalStateException {
		assertNotFrozen();
		if (flowElements == null) {
			throw new NullPointerException("The specified flow element collection cannot be null.");
		}
		if (this.flowElements == null) this.flowElements = new ArrayList(flowElements.size());
		for (Iterator i = flowElements.iterator(); i.hasNext(); ) {
			FormTableFlowElement flowElement = (FormTableFlowElement)i.next();
			if (flowElement == null) {
				throw new NullPointerException("At least of the elements in the specified collection of flow elements is null.  flowElements=[ " + flowElements + " ]");
			}
			this.flowElements.add(flowElement);
		}
	}
	public void clearFlowElements() throws IllegalStateException {
		assertNotFrozen();
		if (flowElements == null) return;
		flowElements.clear();
	}
	//======================================================== INTERNAL METHODS
	protected int getDefaultColumnCount() {
		return getDefaultColumnCount(getFlowElements());
	}
	/**
	 * Takes the widest row's count of IDs 0, 1 and 3 and doubles it, one label and one input column
	 * each. E.g. rows of 3 and 2 give 6. No such elements gives 1.
	 */
	public static int getDefaultColumnCount(Collection flowElements) {
		// Counts elements since the last row break; a trailing row without a break is counted
		// after the loop.
		int flowCount = 0;
		// Starting at -1 makes the post-loop check always record the last row, even an empty one,
		// so an empty collection ends at 0.
		int maxFlowCount = -1;
		for (Iterator i = flowElements.iterator(); i.hasNext(); ) {
			FormTableFlowElementType flowType = ((FormTableFlowElement)i.next()).getType();
			switch (flowType.getNumericID()) {
				case FormTableFlowElementType.FIELD_ID:
				case FormTableFlowElementType.SPACER_ID:
				case FormTableFlowElementType.EXTENDER_ID:
					++flowCount;
					break;
				case FormTableFlowElementType.ROW_BREAK_ID:		// Row break
					if (flowCount > maxFlowCount) maxFlowCount = flowCount;
					flowCount = 0;
					break;
				default:
					throw new IllegalStateException("Unrecognized flow type.  type=[ " + flowType + " ]");
			}
		}
		// If the list does not end with a row break, it is left to us to count it.
		if (flowCount > maxFlowCount) maxFlowCount = flowCount;
		// The style implementation calls for each column to have a prompt (read only) and a value, so the column
		// count needs to be doubled.
		return (maxFlowCount == 0) ? 1 : maxFlowCount * 2;
	}
}
