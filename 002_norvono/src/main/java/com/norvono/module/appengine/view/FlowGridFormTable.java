package com.norvono.module.appengine.view;

import com.norvono.core.util.HorizontalAlignment;
import com.norvono.core.util.VerticalAlignment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Form table whose rows come from a flat flow of fields, spaces, extenders and row breaks, laid
 * onto a fixed-width grid.
 */
public class FlowGridFormTable
	extends AbstractFormTable
	implements
		FormTableCellComponentType.Constants,
		HorizontalAlignment.Constants,
		VerticalAlignment.Constants,
		FormTableFlowElementType.Constants,
		Serializable {
	//============================================================ CONSTRUCTORS
	public FlowGridFormTable(Set fieldNames, int columnCount, List flowElements) throws NullPointerException, IllegalArgumentException {
		// The rows are built statically because they must exist before the superclass constructor
		// runs.
		super(columnCount, getFlowGridRows(fieldNames, columnCount, flowElements));
	}
	//=========================================================== STATIC METHODS
	public static List getFlowGridRows(Set fieldNames, int columnCount, List flowElements) throws NullPointerException, IllegalArgumentException {
		FormTableFlowElementType flowType;
		int flowCount;
		int nextTabIndex;
		int fieldSize;
		FieldFlowElementArgument argument;
		String fieldName;
		int tabIndex;
		// Conditionally throw an exception for cases where preconditions are not met.
		if ((fieldNames == null) || (flowElements == null)) {
			throw new NullPointerException("Neither the specified Set of valid fields, nor the List of flow elements can be null.  fieldNames=[ " + fieldNames + " ], flowElements=[ " + flowElements + " ]");
		}
		if (columnCount < 1) {
			throw new IllegalArgumentException("The specified column count must be positive.  columnCount=[ " + columnCount + " ]");
		}
		// Calculate the number of "flows"; that is, groups of fields that share the space in each full-width line.
		flowCount = 0;
		// flowType stays null for an empty list, so no closing row is added below.
		flowType = null;
		for (Iterator i = flowElements.iterator(); i.hasNext(); ) {
			flowType = ((FormTableFlowElement)i.next()).getType();
			if (flowType == ROW_BREAK) ++flowCount;
		}
		// If the list does not end with a row break, it is left to us to close out the final row with an additional row break.
		if ((flowType != null) && (flowType != ROW_BREAK)) ++flowCount;
		// Setup the collections that will hold the flows split out by row.
		final List rowFlows = new ArrayList(flowCount);
		List currentRowFlow = new LinkedList();
		// Now actually split the rows into sub-lists by row.
		for (Iterator i = flowElements.iterator(); i.hasNext(); ) {
			final FormTableFlowElement flowElement = (FormTableFlowElement)i.next();
			flowType = flowElement.getType();
			// FIELD, SPACER and EXTENDER stay in the current row; any other type except ROW_BREAK
			// aborts with IllegalStateException.
			switch (flowType.getNumericID()) {
				case FormTableFlowElementType.FIELD_ID:
				case FormTableFlowElementType.SPACER_ID:
				case FormTableFlowElementType.EXTENDER_ID:
					currentRowFlow.add(flowElement);
					break;
				case FormTableFlowElementType.ROW_BREAK_ID:
					// A row separator just needs to switch into accumulating into another flow.
					rowFlows.add(currentRowFlow);
					currentRowFlow = new LinkedList();
					break;
				default:
					throw new IllegalStateException("Unrecognized flow type.  type=[ " + flowType + " ]");
			}
		}
		// If the list does not end with a row break, it is left to us to close out the final row with an additional row break.
		if ((flowType != null) && (flowType != ROW_BREAK)) {
			rowFlows.add(currentRowFlow);
			currentRowFlow = null;
		}
		// Now translate each of the row flows into a FormTableRow by laying them out on a grid.
		// In order to figure out spanning, we need to keep track of where cells align with other cells in the rows above.
		// Setup the tracking structures and working variables.
		nextTabIndex = 1;
		final int rowCount = rowFlows.size();
		final List gridRows = new ArrayList(rowCount);
		// Per grid column, these hold the index of the covering cell and whether that cell is an
		// extender. Empty rows keep the zero defaults.
		final int[][] cellIndexes = new int[rowCount][columnCount];
		final boolean[][] extenderColumns = new boolean[rowCount][columnCount];
		int rowIndex;
		boolean hasExtender;
		List rowFlow;
		List rowCells;
		int flowSize;
		int minimumInConventionalRow;
		int flowSpacing;
		int columnsInConventionalRow;
		int cellSpan;
		int labelRemainder;
		int cellOffset;
		int inputOffset;
		int flowOffset;
		int labelIndex;
		int inputIndex;
		int columnSpan;
		SimpleFormTableCell[] cells;
		Boolean[] cellExtenders;
		int element;
		FormTableCellComponentType errorType;
		FormTableCellComponentType requiredType;
		FormTableCellComponentType labelType;
		FormTableCellComponentType inputType;
		FormTableCellComponentType notesType;
		// Iterate over rows and place cells for each cell.
		hasExtender = false;
		rowIndex = 0;
		for (Iterator i = rowFlows.iterator(); i.hasNext(); ) {
			// Get the flow for this row and work out the size.  Handle the easy case first.
			rowFlow = (List)i.next();
			flowSize = rowFlow.size();
			if (flowSize == 0) {
				gridRows.add(Collections.EMPTY_LIST);
				++rowIndex;
				continue;
			}
			// Work out offsets and spacing based on the number of fields and units of space.
			minimumInConventionalRow = columnCount / flowSize;
			labelRemainder = columnCount % flowSize;
			flowSpacing = 0;
			cellOffset = 0;
			inputOffset = 1;
			switch (minimumInConventionalRow) {
				case 0:		// Oversubscribed or over unit specified; give everybody one cell if possible
					// fieldSize becomes 0 here, so every element lands in cell 0. E.g. 3 elements
					// in 2 columns stack into one cell spanning both.
					columnsInConventionalRow = 1;
					cellSpan = columnCount;
					cellOffset = inputOffset = 0;
					break;
				case 1:		// Each field gets a single column
					// Label and input share one cell. E.g. 3 fields in 5 columns use cells 0-2 and
					// leave cells 3-4 empty.
					columnsInConventionalRow = columnCount;
					cellSpan = 1;
					cellOffset = inputOffset = 0;
					break;
				case 2:		// Each field gets two columns
					// The label goes at 2e and the input at 2e+1; leftover columns stay as empty
					// cells.
					columnsInConventionalRow = columnCount;
					cellSpan = 1;
					break;
				default:	// Each field gets 1 (for a label) plus N columns
					// E.g. 10 columns and 3 fields give 7 cells, with each input spanning 2 and
					// one trailing single cell: 3*(1+2)+1 = 10.
					columnsInConventionalRow = flowSize * 2 + labelRemainder;
					cellSpan = (columnCount - flowSize - labelRemainder) / flowSize;
					break;
			}
			// Calculate how many columns should appear in each field.
			fieldSize = columnsInConventionalRow / flowSize;
			// Create an array to contain the cells for the row and an array for an indicator of an extender in the cell.
			cells = new SimpleFormTableCell[columnsInConventionalRow];
			cellExtenders = new Boolean[columnsInConventionalRow];
			element = 0;
			for (int c = 0; c < columnsInConventionalRow; ++c) {
				cells[c] = new SimpleFormTableCell();
				cellExtenders[c] = null;
			}
			for (Iterator j = rowFlow.iterator(); j.hasNext(); ) {
				final FormTableFlowElement flowElement = (FormTableFlowElement)j.next();
				final FormTableFlowElementType elementType = flowElement.getType();
				// Determine the extent of the current element and configure dummy field information for space and extender elements.
				errorType = NON_BREAKING_SPACE;
				requiredType = NON_BREAKING_SPACE;
				labelType = NON_BREAKING_SPACE;
				inputType = NON_BREAKING_SPACE;
				notesType = NON_BREAKING_SPACE;
				fieldName = null;
				// Non-field elements get a null field name and tab index -1.
				tabIndex = -1;
				if (elementType == FIELD) {
					argument = (FieldFlowElementArgument)flowElement.getArgument();
					fieldName = argument.getFieldName();
					tabIndex = argument.getTabIndex();
					// Negative tab indexes are numbered from 1 in flow order across all rows;
					// explicit tab indexes do not advance the counter.
					if (tabIndex < 0) tabIndex = nextTabIndex++;
					if (fieldNames.contains(fieldName) == false) {
						throw new IllegalArgumentException("The field name specified in the flow is not a valid field name.  fieldName=[ " + fieldName + " ], rowFlow=[ " + rowFlow + " ]");
					}
					errorType = FIELD_ERROR;
					requiredType = FIELD_REQUIRED;
					labelType = FIELD_LABEL;
					inputType = FIELD_INPUT;
					notesType = FIELD_NOTES;
				}
				// Figure out the location of the cell and handle extenders correctly.
				flowOffset = element * fieldSize;
				labelIndex = flowOffset + cellOffset;
				inputIndex = flowOffset + inputOffset;
				if (elementType == EXTENDER) {
					hasExtender = true;
					// An extender marks a cell only if nothing else has claimed it, so a space or
					// field in the same cell always wins, in any order.
					if (cellExtenders[labelIndex] == null) cellExtenders[labelIndex] = Boolean.TRUE;
					if (cellExtenders[inputIndex] == null) cellExtenders[inputIndex] = Boolean.TRUE;
				} else {	// Spaces and fields
					cellExtenders[labelIndex] = Boolean.FALSE;
					cellExtenders[inputIndex] = Boolean.FALSE;
				}
				// Set up the label.
				cells[labelIndex].addCellComponent(errorType, fieldName);
				cells[labelIndex].addCellComponent(requiredType, fieldName);
				cells[labelIndex].addCellComponent(labelType, fieldName);
				cells[labelIndex].setHorizontalAlignment(RIGHT);
				cells[labelIndex].setVerticalAlignment(TOP);
				// Now set up the field.
				cells[inputIndex].addCellComponent(inputType, fieldName, tabIndex);
				cells[inputIndex].addCellComponent(notesType, fieldName);
				cells[inputIndex].setHorizontalAlignment(LEFT);
				cells[inputIndex].setVerticalAlignment(TOP);
				// Only input cells are given a span here.
				cells[inputIndex].setColumnSpan(cellSpan);
				++element;
			}
			// Record the extender flag and the owning cell index for every grid column of the row.
			element = 0;
			rowCells = new ArrayList(columnsInConventionalRow);
			for (int c = 0; c < columnsInConventionalRow; ++c) {
				columnSpan = cells[c].getColumnSpan();
				// Because the spans add up to columnCount, this fills the row's tracking arrays
				// exactly.
				for (int g = 0; g < columnSpan; ++g) {
					extenderColumns[rowIndex][element] = Boolean.TRUE.equals(cellExtenders[c]);
					cellIndexes[rowIndex][element++] = c;
				}
				rowCells.add(cells[c]);
			}
			gridRows.add(rowCells);
			++rowIndex;
		}
		// Figuring out row spanning for extenders will be a bit trickier.  It will require iteration and record keeping.
		final int[] lowerOfUpper = new int[columnCount];
		final int[] upperOfLower = new int[columnCount];
		boolean newValueAssigned;
		int upperIndex;
		int lowerIndex;
		// If an extender was detected, then do this process.
		for (rowIndex = rowCount - 1; (hasExtender && (rowIndex > 0)); --rowIndex) {
			// Grab the indexes of the two rows.
			final int[] upperCellIndexes = cellIndexes[rowIndex - 1];
			final int[] lowerCellIndexes = cellIndexes[rowIndex];
			// Grab the rows and their underlying cells for use in modification.
			List upperCells = (List)gridRows.get(rowIndex - 1);
			List lowerCells = (List)gridRows.get(rowIndex);
			// Make sure that the tracking arrays are set to no connection state.
			for (int c = 0; c < columnCount; ++c) {
				lowerOfUpper[c] = -1;
				upperOfLower[c] = -1;
			}
			// For every column that has an extender in the cell, mark the rows as connected.
			for (int c = 0; c < columnCount; ++c) {
				if (extenderColumns[rowIndex][c]) {
					upperIndex = upperCellIndexes[c];
					lowerIndex = lowerCellIndexes[c];
					lowerOfUpper[upperIndex] = lowerIndex;
					upperOfLower[lowerIndex] = upperIndex;
				}
			}
			// Now, iteratively eliminate connections that are non-symmetrical.
			do {
				newValueAssigned = false;
				for (int c = 0; c < columnCount; ++c) {
					lowerIndex = lowerCellIndexes[c];
					upperIndex = upperCellIndexes[c];
					if ((lowerOfUpper[upperIndex] >= 0) && (upperOfLower[lowerIndex] != upperIndex)) {
						lowerOfUpper[upperIndex] = -1;
						newValueAssigned = true;
					}
				}
				for (int c = 0; c < columnCount; ++c) {
					lowerIndex = lowerCellIndexes[c];
					upperIndex = upperCellIndexes[c];
					if ((upperOfLower[lowerIndex] >= 0) && (lowerOfUpper[upperIndex] != lowerIndex)) {
						upperOfLower[lowerIndex] = -1;
						newValueAssigned = true;
					}
				}
			} while (newValueAssigned);
			// Adjust row span information for ALL matching rows and columns.
			element = 0;
			// The upper row still has its original cell indexes here, since a row is only trimmed
			// once it becomes the lower row.
			for (Iterator i = upperCells.iterator(); i.hasNext(); ) {
				final SimpleFormTableCell cell = (SimpleFormTableCell)i.next();
				lowerIndex = lowerOfUpper[element++];
				if (lowerIndex < 0) continue;
				cell.setRowSpan(((SimpleFormTableCell)lowerCells.get(lowerIndex)).getRowSpan() + cell.getRowSpan());
			}
			// Now delete the cells for the row.
			element = 0;
			// Removing does not disturb element, which counts original positions, and this row is
			// never read by index again.
			for (Iterator i = lowerCells.iterator(); i.hasNext(); ) {
				final SimpleFormTableCell cell = (SimpleFormTableCell)i.next();
				upperIndex = upperOfLower[element++];
				if (upperIndex < 0) continue;
				i.remove();
			}
		}
		// Make sure the rows are not modifiable by a client.
		for (ListIterator i = gridRows.listIterator(); i.hasNext(); ) {
			final List gridRow = (List)i.next();
			for (ListIterator j = gridRow.listIterator(); j.hasNext(); ) {
				final SimpleFormTableCell cell = (SimpleFormTableCell)j.next();
				cell.freeze();
				// Callers receive the cell views, not the mutable SimpleFormTableCell objects.
				j.set(cell.getView());
			}
			i.set(Collections.unmodifiableList(gridRow));
		}
		// Return an unmodifiable list of the rows, each an unmodifiable list of cell views.
		return Collections.unmodifiableList(gridRows);
	}
}
