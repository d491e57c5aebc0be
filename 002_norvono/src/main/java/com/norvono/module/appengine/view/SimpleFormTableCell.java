/*
 * Holds the layout of one form table cell: how many rows and columns it spans, its horizontal and
 * vertical alignment, and an ordered list of components, each built from a component type, an
 * optional field name and an optional tab index. Every setter and addCellComponent runs the
 * inherited freeze check first, so the cell is filled in by calls made before it is frozen.
 * objectFrozen then swaps in the final component list. Readers get the list through
 * getCellComponents, which equals, hashCode and toString also use, so two cells compare by their
 * spans, alignments and components in order.
 */
package com.norvono.module.appengine.view;

import com.norvono.core.util.AbstractViewFreezable;
import com.norvono.core.util.HorizontalAlignment;
import com.norvono.core.util.VerticalAlignment;
import com.norvono.core.util.ViewFreezable;

import java.io.Serializable;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/*****************************************************************************
 *
 ****************************************************************************/
public class SimpleFormTableCell
	extends AbstractViewFreezable
	implements FormTableCell, ViewFreezable, Serializable	{
	
	//========================================================================
	// Class Members
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	private int					rowSpan;
	
	/**
	 * Number of columns covered; it starts at 1 and setColumnSpan only accepts 1 or more, just as
	 * setRowSpan does for the row span.
	 */
	private int					columnSpan;
	
	/**
	 * Starts at CENTER; the constructor and setHorizontalAlignment only ever store non-null values
	 * here.
	 */
	private HorizontalAlignment		halign;
	
	/**
	 * Starts at MIDDLE; the constructor and setVerticalAlignment only ever store non-null values
	 * here.
	 */
	private VerticalAlignment		valign;
	
	/**
	 * Components in the order they were added. It is a LinkedList until objectFrozen replaces it,
	 * either with the list getCellComponents returns or with Collections.EMPTY_LIST when nothing
	 * was added.
	 */
	private List					cellComponents;

	
	//========================================================================
	// Constructors/Finalizer
	//========================================================================
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public SimpleFormTableCell()	{
		// The inherited setup runs first. The defaults below then give a cell one row by one
		// column, centred both ways, with an empty component list.
		super();
		
		// Initialize members.
		rowSpan = 1;
		columnSpan = 1;
		halign = HorizontalAlignment.CENTER;
		valign = VerticalAlignment.MIDDLE;
		cellComponents = new LinkedList();
		}

	
	//========================================================================
	// Public Methods
	//========================================================================

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public int getRowSpan()	{
		return rowSpan;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public int getColumnSpan()	{
		return columnSpan;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public HorizontalAlignment getHorizontalAlignment()	{
		return halign;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public VerticalAlignment getVerticalAlignment()	{
		return valign;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public int getCellComponentCount()	{
		// Reads the field directly, so the count is unaffected by the read-only wrapping that
		// getCellComponents may apply.
		return cellComponents.size();
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public List getCellComponents()	{
		// While the cell is not frozen, callers get a read-only view over the live list, so
		// components can only be added through addCellComponent. Once the cell is frozen, the
		// stored list itself is returned.
		return
			isFrozen() ?
				cellComponents : Collections.unmodifiableList(cellComponents);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public void setRowSpan(
		int	rowSpan
		) throws	IllegalArgumentException, IllegalStateException	{
		
		// The freeze check runs before the value is checked, so a frozen cell refuses the call
		// whatever span is passed. Spans below 1 are rejected; for example, 0 or -2 throw
		// IllegalArgumentException and leave the old span in place.
		assertNotFrozen();
		if	(rowSpan < 1)	{
			throw	new IllegalArgumentException(
			"The specified row span cannot be less-than one.");
			}
		this.rowSpan = rowSpan;
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public void setColumnSpan(
		int	columnSpan
		) throws	IllegalArgumentException, IllegalStateException	{
		
		// Same order as setRowSpan: the freeze check comes first, then any span below 1, such as
		// 0, throws and the old column span stays.
		assertNotFrozen();
		if	(columnSpan < 1)	{
			throw	new IllegalArgumentException(
				"The specified column span cannot be less-than one.");
			}
		this.columnSpan = columnSpan;
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public void setHorizontalAlignment(
		HorizontalAlignment	halign
		) throws	NullPointerException, IllegalStateException	{
		
		// Null is rejected with NullPointerException, which keeps a real alignment in place for
		// equals and toString.
		assertNotFrozen();
		if	(halign == null)	{
			throw	new NullPointerException(
				"The specified alignment cannot be null.");
			}
		this.halign = halign;
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public void setVerticalAlignment(
		VerticalAlignment	valign
		) throws	NullPointerException, IllegalStateException	{
		
		// Same rule as the horizontal setter: freeze check first, then null is refused before the
		// field changes.
		assertNotFrozen();
		if	(valign == null)	{
			throw	new NullPointerException(
				"The specified alignment cannot be null.");
			}
		this.valign = valign;
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public void addCellComponent(
		FormTableCellComponentType	type
		) throws	NullPointerException, IllegalArgumentException, IllegalStateException	{
		
		// Passes no field name on. The component constructor rejects this when the type requires a
		// field name.
		addCellComponent(type, null);
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public void addCellComponent(
		FormTableCellComponentType	type,
		String						fieldName
		) throws	NullPointerException, IllegalArgumentException, IllegalStateException	{
		
		// Passes tab index -1 on, which the component treats as no tab index.
		addCellComponent(type, fieldName, -1);
		}
	
	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public void addCellComponent(
		FormTableCellComponentType	type,
		String						fieldName,
		int							tabIndex
		) throws	NullPointerException, IllegalArgumentException, IllegalStateException	{
		
		// The freeze check comes first. The component constructor then validates the type, field
		// name and tab index, so a bad combination throws before anything is appended and the list
		// is left unchanged.
		assertNotFrozen();
		SimpleFormTableCellComponent	comp;

		comp = new SimpleFormTableCellComponent(type, fieldName, tabIndex);
		cellComponents.add(comp);
		return;
		}

	//========================================================================
	// ViewFreezable Inteface Implementation
	//========================================================================

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public FormTableCell getView()	{
		// Casts the inherited view proxy to FormTableCell. The cast throws ClassCastException if
		// the proxy does not implement that interface.
		return (FormTableCell)getViewProxy();
		}

	//========================================================================
	// AbstractViewFreezable Inteface Implementation
	//========================================================================

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	protected void objectFrozen()	{
		List	comps;
		
		// Runs as the cell is frozen. The list is read back through getCellComponents, and an
		// empty one is replaced by the shared immutable Collections.EMPTY_LIST.
		comps = getCellComponents();
		if	(comps.size() == 0)	{
			cellComponents = Collections.EMPTY_LIST;
			}
		else	{
			cellComponents = comps;
			}
		return;
		}

	//========================================================================
	// Object Intefce Overrides Implementation
	//========================================================================

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public boolean equals(
		Object	o
		)	{
		
		if	(o == null)	{
			return false;
			}
		if	(this == o)	{
			return true;
			}
		// The classes must match exactly, so an instance of a subclass never equals a
		// SimpleFormTableCell, even with the same settings.
		if	(getClass() != o.getClass())	{
			return false;
			}
		
		SimpleFormTableCell	cell;
		List				cellComps1;
		List				cellComps2;

		cell = (SimpleFormTableCell)o;
		// Spans are compared as numbers, but alignments are compared with ==, so only the same
		// alignment instance counts as equal.
		if	(
				(getRowSpan() == cell.getRowSpan())
			&&	(getColumnSpan() == cell.getColumnSpan())
			&&	(getHorizontalAlignment() == cell.getHorizontalAlignment())
			&&	(getVerticalAlignment() == cell.getVerticalAlignment())
			)	{
			// Go on.
			}
		else	{
			return false;
			}
		
		cellComps1 = getCellComponents();
		cellComps2 = cell.getCellComponents();
		// List equality compares components pairwise and in order using
		// SimpleFormTableCellComponent.equals. The same components added in a different order
		// therefore make two cells unequal.
		return
			cellComps1 == null ? cellComps2 == null :
				cellComps1.equals(cellComps2);
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public int hashCode()	{
		int					hash;
		HorizontalAlignment	horz;
		VerticalAlignment	vert;
		
		// XORs the two spans, the two alignment hashes and the list hash, which are the same
		// values equals compares, so equal cells hash alike. For example, row span 1 and column
		// span 3 give 1 ^ 3 = 2 before the alignments are mixed in.
		hash = getRowSpan();
		hash ^= getColumnSpan();
		
		horz = getHorizontalAlignment();
		hash ^= horz == null ? 0 : horz.hashCode();
		
		vert = getVerticalAlignment();
		hash ^= vert == null ? 0 : vert.hashCode();
		
		Object	cellComps;
		
		cellComps = getCellComponents();
		if	(cellComps != null)	{
			hash ^= cellComps.hashCode();
			}
		
		return hash;
		}

	/*---------------------------------------------------------------------
	//-------------------------------------------------------------------*/
	public String toString()	{
		StringBuffer	buf;
		
		buf = new StringBuffer();
		// Produces bracketed name=value pairs, with the component list printed through each
		// component's toString.
		buf.append("class=[ ").append(getClass().getName());
		buf.append(" ], columnSpan=[ ").append(getColumnSpan());
		buf.append(" ], rowSpan=[ ").append(getRowSpan());
		buf.append(" ], horizontalAlignment=[ ").append(getHorizontalAlignment());
		buf.append(" ], verticalAlignment=[ ").append(getVerticalAlignment());
		buf.append(" ], cellComponents=[ ").append(getCellComponents());
		buf.append(" ]");
		return buf.toString();
		}
	}
