/*
 * Builds a form table that lays out fields in a grid, several fields to a row, with each field
 * spanning the same number of columns. The constructor computes the rows through the static
 * getGridRows and passes them, with the column count, to the base table. Each field gets an error
 * cell that also holds the required marker, a label cell, an input cell with a tab index, and a
 * notes cell. Any columns left in the field's span are filled with non-breaking spaces, and both
 * each row and the list of rows are returned unmodifiable.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.util.HorizontalAlignment;
import com.norvono.core.util.VerticalAlignment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GridFormTable extends AbstractFormTable implements FormTableCellComponentType.Constants,
        HorizontalAlignment.Constants, VerticalAlignment.Constants, Serializable {
    /**
     * getGridRows is static because it runs inside the super call, before this object exists.
     */
    public GridFormTable(Set fieldNames, int numColumns, int numFieldsPerRow) throws NullPointerException,
            IllegalArgumentException {
        super(numColumns, getGridRows(fieldNames, numColumns, numFieldsPerRow));
    }

    public static List getGridRows(Set fieldNames, int numColumns, int numFieldsPerRow)
            throws NullPointerException, IllegalArgumentException {
        if (fieldNames == null) {
            throw new NullPointerException("The specified Set of field names cannot be null.");
        }
        if (numFieldsPerRow < 1 || numColumns < 1) {
            throw new IllegalArgumentException("The specified column count and number of fields per row must be "
                                               + "positive.  columnCount=[ " + numColumns + " ], fieldsPerRow=[ "
                                               + numFieldsPerRow + " ]");
        }

        // Integer division: 8 columns at 2 fields per row give each field 4 columns. Columns past
        // the last span stay as empty cells, such as the seventh of 7 columns at 2 fields per row.
        int numColumnsPerField = numColumns / numFieldsPerRow;

        int errorOffset = 0;
        // Narrow spans share cells. With 4 or more columns per field the offsets are 0, 1, 2 and
        // 3. With 3, the error and label share column 0. With 2, the input and notes share column
        // 1. With 1, all four go into one cell.
        int labelOffset = errorOffset + (numColumnsPerField <= 3 ? 0 : 1);
        int inputOffset = labelOffset + (numColumnsPerField >= 2 ? 1 : 0);
        int notesOffset = inputOffset + (numColumnsPerField >= 3 ? 1 : 0);

        int numFields = fieldNames.size();

        // Ceiling division: 5 fields at 2 per row give 2 + 1 = 3 rows.
        int numRows = numFields / numFieldsPerRow + (numFields % numFieldsPerRow == 0 ? 0 : 1);

        List gridRows = new ArrayList(numRows);

        Iterator fieldNameIter = fieldNames.iterator();

        // The array is reused for every row but refilled with new cells each time, so a row that
        // is already built is not changed by the next one.
        SimpleFormTableCell[] cells = new SimpleFormTableCell[numColumns];

        List row;
        for (int i = 0; i < numRows; i++) {
            for (int cellIndex = 0; cellIndex < numColumns; cellIndex++) {
                cells[cellIndex] = new SimpleFormTableCell();
            }

            for (int col = 0; col < numFieldsPerRow; col++) {
                // The last row may hold fewer fields, and its unused spans keep their empty cells.
                if (!fieldNameIter.hasNext()) {
                    break;
                }

                // Fields are placed in the Set's iteration order.
                String fieldName = (String) fieldNameIter.next();

                if (fieldName == null) {
                    throw new NullPointerException("At least one of the field names in the specified Set "
                                                   + "is null.  fieldNames=[ " + fieldNames + " ]");
                }

                // The input below gets tab index col * numRows + i + 1. With 5 fields, 2 per row
                // and 3 rows, the first field column is numbered 1, 2, 3 and the second 4, 5.
                int colStart = col * numColumnsPerField;
                int errorCellIndex = colStart + errorOffset;
                int labelCellIndex = colStart + labelOffset;
                int inputCellIndex = colStart + inputOffset;
                int notesCellIndex = colStart + notesOffset;
                int skipToCellIndex = colStart + numColumnsPerField;

                cells[errorCellIndex].addCellComponent(FIELD_ERROR, fieldName);
                cells[errorCellIndex].addCellComponent(FIELD_REQUIRED, fieldName);
                cells[errorCellIndex].setHorizontalAlignment(RIGHT);
                cells[errorCellIndex].setVerticalAlignment(TOP);

                cells[labelCellIndex].addCellComponent(FIELD_LABEL, fieldName);
                cells[labelCellIndex].setHorizontalAlignment(RIGHT);
                cells[labelCellIndex].setVerticalAlignment(TOP);

                // Tab indexes run down each field column before moving to the next one.
                cells[inputCellIndex].addCellComponent(FIELD_INPUT, fieldName, ((col * numRows) + i) + 1);
                cells[inputCellIndex].setHorizontalAlignment(LEFT);
                cells[inputCellIndex].setVerticalAlignment(TOP);

                cells[notesCellIndex].addCellComponent(FIELD_NOTES, fieldName);
                cells[notesCellIndex].setHorizontalAlignment(LEFT);
                cells[notesCellIndex].setVerticalAlignment(TOP);

                // Fills the rest of the span after the notes cell; with 5 columns per field, the
                // span's fifth cell gets a non-breaking space.
                for (int spaceCellIndex = notesCellIndex + 1; spaceCellIndex < skipToCellIndex; spaceCellIndex++) {
                    cells[spaceCellIndex].addCellComponent(NON_BREAKING_SPACE);
                }
            }

            row = new ArrayList(numColumns);

            for (int cellIndex = 0; cellIndex < numColumns; cellIndex++) {
                // Each cell is frozen before its view is taken into the row.
                cells[cellIndex].freeze();
                row.add(cells[cellIndex].getView());
            }

            gridRows.add(Collections.unmodifiableList(row));
        }

        return Collections.unmodifiableList(gridRows);
    }
}
