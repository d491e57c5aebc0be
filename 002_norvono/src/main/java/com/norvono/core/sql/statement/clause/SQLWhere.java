package com.norvono.core.sql.statement.clause;

import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.sql.SQLBinaryCondition;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLUnaryCondition;
import com.norvono.core.sql.statement.SQLPropertyKey;
import com.norvono.core.sql.statement.SQLStatement;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriter;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds a WHERE clause as one flat component list that clause() freezes. Each condition is stored
 * as the condition, then its property key, then PLACE_HOLDER for a bound value or a second key, or
 * nothing more for a unary condition. and/or put AND or OR in front. Rendering and bind both walk
 * this exact layout.
 */
public final class SQLWhere extends AbstractSQLClauseBuilder
	implements SQLConditionConstants, SQLClauseBuilder, SQLWhereClauseable, Serializable
{
	/**
	 * Meta components compare by text, so the "(" objects used for conditions and for groups are
	 * interchangeable.
	 */
	private static final Object PLACE_HOLDER = new MetaComponent("?");
	private static final Object AND = new MetaComponent(" AND ");
	private static final Object OR = new MetaComponent(" OR ");
	private static final Object NOT = new MetaComponent("NOT");

	private static final Object OPEN_CONDITION = new MetaComponent("(");
	private static final Object CLOSE_CONDITION = new MetaComponent(")");

	private static final Object OPEN_GROUP = new MetaComponent("(");
	private static final Object CLOSE_GROUP = new MetaComponent(")");

	private static final Logger LOGGER = Logger.getLogger(SQLWhere.class.getName());

	/**
	 * compList holds the components in output order. bindList holds one key per PLACE_HOLDER, in
	 * the same order.
	 */
	private List compList;
	private List bindList;

	/**
	 * startIndex is where the current grouping begins in compList. groupIndices is a stack of
	 * enclosing start positions, newest first, created on the first advance.
	 */
	private int startIndex;
	private List groupIndices;

	private Clause clause;

	private SQLWhere ()
	{
		this.compList = new LinkedList ();
		this.bindList = new LinkedList ();
		this.startIndex = 0;
		this.groupIndices = null;
		this.clause = null;
	}

	/**
	 @throws  NullPointerException  if either of the specified arguments are null.
	 */
	public SQLWhere (String propertyName, SQLUnaryCondition condition)
		throws NullPointerException
	{
		this (0, propertyName, condition);
	}

	/**
	 @throws  NullPointerException  if any of the specified arguments are null.
		IllegalArgumentException  if the table index is outside the range
			of table indices that exist in the FROM clause.
	 */
	public SQLWhere (int tableIndex, String propertyName, SQLUnaryCondition condition)
		throws NullPointerException, IllegalArgumentException
	{
		this ();

		if (condition == null || propertyName == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName=[ ") .append (propertyName) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey =
			new SQLPropertyKey (tableIndex, propertyName);

		// Unary layout is condition then key; nothing is bound.
		this.compList .add (condition);
		this.compList .add (propertyKey);
	}

	/**
	 @throws  NullPointerException  if either of the specified arguments are null.
	 */
	public SQLWhere (String propertyName, SQLBinaryCondition condition)
		throws NullPointerException
	{
		this (0, propertyName, condition);
	}

	/**
	 @throws  NullPointerException  if either of the specified arguments are null.
		IllegalArgumentException  if the table index is outside the range
			of table indices that exist in the FROM clause.
	 */
	public SQLWhere (int tableIndex, String propertyName, SQLBinaryCondition condition)
		throws NullPointerException
	{
		this ();

		if (condition == null || propertyName == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName=[ ") .append (propertyName) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey =
			new SQLPropertyKey (tableIndex, propertyName);

		this.compList .add (condition);
		this.compList .add (propertyKey);
		// The placeholder marks a value supplied later, so the key also goes into bindList.
		this.compList .add (PLACE_HOLDER);

		this.bindList .add (propertyKey);
	}

	/**
	 @throws  NullPointerException  if any of the specified arguments are null.
	 */
	public SQLWhere (String propertyName1, SQLBinaryCondition condition, String propertyName2)
		throws NullPointerException
	{
		this (0, propertyName1, condition, 0, propertyName2);
	}

	/**
	 @throws  NullPointerException  if any of the specified arguments are null.
	 	IllegalArgumentException  if the table indices are outside the range
  		of table indices that exist in the FROM clause.
	 */
	public SQLWhere (int tableIndex1, String propertyName1, SQLBinaryCondition condition, int tableIndex2, String propertyName2)
		throws NullPointerException, IllegalArgumentException
	{
		this ();

		if (condition == null || propertyName1 == null || propertyName2 == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName1=[ ") .append (propertyName1) .append (" ], propertyName2=[ ") .append (propertyName2) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey1 =
			new SQLPropertyKey (tableIndex1, propertyName1);
		final SQLPropertyKey propertyKey2 =
			new SQLPropertyKey (tableIndex2, propertyName2);

		this.compList .add (condition);
		this.compList .add (propertyKey1);
		// Column-to-column comparison with two keys and no placeholder, so nothing is bound.
		this.compList .add (propertyKey2);
	}

	public List getCriteriaBindList ()
	{
		if (isCompleted ())
			return this.clause .getCriteriaBindList ();

		// The order of this list is the order the handles must have when passed to bind.
		return Collections .unmodifiableList (this.bindList);
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 */
	public SQLWhere and (String propertyName, SQLUnaryCondition condition)
		throws NullPointerException, IllegalStateException
	{
		return and (0, propertyName, condition);
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 	IllegalArgumentException  if the table index is outside the range
  		of table indices that exist in the FROM clause.
	 */
	public SQLWhere and (int tableIndex, String propertyName, SQLUnaryCondition condition)
		throws NullPointerException, IllegalArgumentException, IllegalStateException
	{
		assertNotCompleted ();

		if (condition == null || propertyName == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName=[ ") .append (propertyName) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey =
			new SQLPropertyKey (tableIndex, propertyName);

		// The connector goes first. A group() or not() begun after advance relies on it sitting at
		// startIndex so it can open just after it.
		this.compList .add (AND);
		this.compList .add (condition);
		this.compList .add (propertyKey);

		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 */
	public SQLWhere and (String propertyName, SQLBinaryCondition condition)
		throws NullPointerException, IllegalStateException
	{
		return and (0, propertyName, condition);
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 	IllegalArgumentException  if the table index is outside the range
  		of table indices that exist in the FROM clause.
	 */
	public SQLWhere and (int tableIndex, String propertyName, SQLBinaryCondition condition)
		throws NullPointerException, IllegalArgumentException, IllegalStateException
	{
		assertNotCompleted ();

		if (condition == null || propertyName == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName=[ ") .append (propertyName) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey =
			new SQLPropertyKey (tableIndex, propertyName);

		this.compList .add (AND);
		this.compList .add (condition);
		this.compList .add (propertyKey);
		this.compList .add (PLACE_HOLDER);

		// One key per placeholder keeps bindList aligned with the "?" markers.
		this.bindList .add (propertyKey);

		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 */
	public SQLWhere and (String propertyName1, SQLBinaryCondition condition, String propertyName2)
		throws NullPointerException, IllegalStateException
	{
		return and (0, propertyName1, condition, 0, propertyName2);
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 	IllegalArgumentException  if the table indices are outside the range
  		of table indices that exist in the FROM clause.
	 */
	public SQLWhere and (int tableIndex1, String propertyName1, SQLBinaryCondition condition, int tableIndex2, String propertyName2)
		throws NullPointerException, IllegalArgumentException, IllegalStateException
	{
		assertNotCompleted ();

		if (condition == null || propertyName1 == null || propertyName2 == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName1=[ ") .append (propertyName1) .append (" ], propertyName2=[ ") .append (propertyName2) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey1 =
			new SQLPropertyKey (tableIndex1, propertyName1);
		final SQLPropertyKey propertyKey2 =
			new SQLPropertyKey (tableIndex2, propertyName2);

		this.compList .add (AND);
		this.compList .add (condition);
		this.compList .add (propertyKey1);
		this.compList .add (propertyKey2);

		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if either of the specified arguments are null.
	 */
	public SQLWhere or (String propertyName, SQLUnaryCondition condition)
		throws NullPointerException, IllegalStateException
	{
		return or (0, propertyName, condition);
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 	IllegalArgumentException  if the table index is outside the range
  		of table indices that exist in the FROM clause.
	 */
	public SQLWhere or (int tableIndex, String propertyName, SQLUnaryCondition condition)
		throws NullPointerException, IllegalArgumentException, IllegalStateException
	{
		assertNotCompleted ();

		if (condition == null || propertyName == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName=[ ") .append (propertyName) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey =
			new SQLPropertyKey (tableIndex, propertyName);

		this.compList .add (OR);
		this.compList .add (condition);
		this.compList .add (propertyKey);

		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if either of the specified arguments are null.
	 */
	public SQLWhere or (String propertyName, SQLBinaryCondition condition)
		throws NullPointerException, IllegalStateException
	{
		return or (0, propertyName, condition);
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 	IllegalArgumentException  if the table index is outside the range
  		of table indices that exist in the FROM clause.
	 */
	public SQLWhere or (int tableIndex, String propertyName, SQLBinaryCondition condition)
		throws NullPointerException, IllegalArgumentException, IllegalStateException
	{
		assertNotCompleted ();

		if (condition == null || propertyName == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName=[ ") .append (propertyName) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey =
			new SQLPropertyKey (tableIndex, propertyName);

		this.compList .add (OR);
		this.compList .add (condition);
		this.compList .add (propertyKey);
		this.compList .add (PLACE_HOLDER);

		this.bindList .add (propertyKey);

		return this;
	}


	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 */
	public SQLWhere or (String propertyName1, SQLBinaryCondition condition, String propertyName2)
		throws NullPointerException, IllegalStateException
	{
		return or (0, propertyName1, condition, 0, propertyName2);
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 @throws  NullPointerException  if any of the specified arguments are null.
	 	IllegalArgumentException  if the table indices are outside the range
  		of table indices that exist in the FROM clause.
	 */
	public SQLWhere or (int tableIndex1, String propertyName1, SQLBinaryCondition condition, int tableIndex2, String propertyName2)
		throws NullPointerException, IllegalArgumentException, IllegalStateException
	{
		assertNotCompleted ();

		if (condition == null || propertyName1 == null || propertyName2 == null) {
			throw new NullPointerException
				(new StringBuffer () .append ("None of the parameters may be null.  propertyName1=[ ") .append (propertyName1) .append (" ], propertyName2=[ ") .append (propertyName2) .append (" ], condition=[ ") .append (condition) .append (" ]") .toString ());
		}

		final SQLPropertyKey propertyKey1 =
			new SQLPropertyKey (tableIndex1, propertyName1);
		final SQLPropertyKey propertyKey2 =
			new SQLPropertyKey (tableIndex2, propertyName2);

		this.compList .add (OR);
		this.compList .add (condition);
		this.compList .add (propertyKey1);
		this.compList .add (propertyKey2);

		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 */
	public SQLWhere advance ()
		throws IllegalStateException
	{
		assertNotCompleted ();

		if (this.groupIndices == null)
			this.groupIndices = new LinkedList ();

		// Pushes the current start onto the front of the stack and begins a new grouping at the
		// end of compList. The next and/or call puts its connector at that position.
		this.groupIndices .add (0, new Integer (this.startIndex));
		this.startIndex = this.compList .size ();

		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 	or if the advance has not been called before calling this method.
	 */
	public SQLWhere retreat ()
		throws IllegalStateException
	{
		assertNotCompleted ();

		if (this.groupIndices == null || this.groupIndices .size () == 0) {
			throw new IllegalStateException ("There is no previous grouping position for this SQLWhere.");
		}

		// Pops the newest start, returning to the enclosing grouping.
		this.startIndex = ((Integer) this.groupIndices .remove(0)) .intValue ();
		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 */
	public SQLWhere fullRetreat ()
		throws IllegalStateException
	{
		assertNotCompleted ();

		// Groups already inserted stay in place; only the grouping positions are reset.
		this.startIndex = 0;
		if (this.groupIndices != null)
			this.groupIndices .clear ();
		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 	or if nothing has been added in the grouping in-between calls to
		advance and group (can't group when nothing exists in between the
		group calls).
	 */
	public SQLWhere group ()
		throws IllegalStateException
	{
		assertNotCompleted ();

		if (this.startIndex == this.compList .size ()) {
			throw new IllegalStateException ("Cannot group when no elements exist in between the grouping.");
		}

		// Past index 0, the element at startIndex is the connector added by and/or, so the group
		// opens after it. For example, [cond, key, key], then advance (start 3) and and(...),
		// gives [..., AND, cond, key]. "(" goes in at 4, giving ... AND ( cond key ).
		int insertPosition = this.startIndex;
		if (insertPosition > 0)
			++ insertPosition;
		this.compList .add (insertPosition, OPEN_GROUP);
		this.compList .add (CLOSE_GROUP);

		return this;
	}

	/**
	 @throws  IllegalStateException  if the clause for this SQLWhere has been built.
	 	or if nothing has been added in the grouping in-between calls to
		advance and group (can't group when nothing exists in between the
		group calls).
	 */
	public SQLWhere not ()
		throws IllegalStateException
	{
		assertNotCompleted ();

		if (this.startIndex == this.compList .size ()) {
			throw new IllegalStateException ("Cannot group when no elements exist in between the grouping.");
		}

		int insertPosition = this.startIndex;
		if (insertPosition > 0)
			++ insertPosition;
		// Both inserts use the same position, so NOT ends up in front of "(" and renders as NOT(
		// ... ).
		this.compList .add (insertPosition, OPEN_GROUP);
		this.compList .add (insertPosition, NOT);
		this.compList .add (CLOSE_GROUP);

		return this;
	}

	public SQLWhereClause clause()
	{
		if (this .clause == null) {
			// The clause gets read-only views. The builder then keeps only those views and is
			// marked completed, so later and/or/group/not calls throw IllegalStateException and
			// the built clause cannot change.
			this .clause = new Clause (this .compList, bindList);

			this .compList = this .clause .compList;
			this .bindList = this .clause .getCriteriaBindList ();
			markCompleted ();
		}

		return this .clause;
	}

	public String toString ()
	{
		if (isCompleted ()) {
			return new StringBuffer () .append (super .toString ()) .append (", clause=[ ") .append (this.clause) .append (" ]") .toString ();
		}

		return new StringBuffer () .append (super .toString ()) .append (", startIndex=[ ") .append (this.startIndex) .append (" ], groupingLevel=[ ") .append (this.groupIndices == null ? 0 : this.groupIndices .size ()) .append (" ], clause=[ ") .append (componentString (this.compList)) .append (" ]") .toString ();
	}

	/**
	 * Readable form used by toString. It follows the component layout and wraps each condition as
	 * "( key op ? )", "( key op key )" or "( key op )".
	 */
	private static String componentString (List components)
	{
		final StringBuffer compBuff = new StringBuffer (components .size () * 50);
		Iterator compIter = components .iterator ();
		Object component = null;

		while (compIter .hasNext ()) {
			component = compIter .next ();

			/*
				WARNING!!!  This code is NOT thread-safe.
			*/
			if (component instanceof SQLBinaryCondition) {
				SQLBinaryCondition condition = (SQLBinaryCondition) component;
				SQLPropertyKey propertyKey1 = (SQLPropertyKey) compIter .next ();
				SQLPropertyKey propertyKey2 = null;

				// The slot after the first key is PLACE_HOLDER for a bound value; otherwise it is
				// the second key.
				Object nextComp = compIter .next ();
				if (! nextComp .equals (PLACE_HOLDER))
					propertyKey2 = (SQLPropertyKey) nextComp;

				compBuff .append ("( ") .append (propertyKey1);
				compBuff .append (" ") .append (condition.getKey()) .append (" ");

				if (propertyKey2 == null)
					compBuff .append (PLACE_HOLDER);
				else
					compBuff .append (propertyKey2);

				compBuff .append (" )");
			}

			else if (component instanceof SQLUnaryCondition) {
				SQLUnaryCondition condition = (SQLUnaryCondition) component;
				SQLPropertyKey propertyKey = (SQLPropertyKey) compIter .next ();

				compBuff .append ("( ") .append (propertyKey);
				compBuff .append (" ") .append (condition.getKey());
				compBuff .append (" )");
			}

			else {
				compBuff .append (component);
			}
		}

		return compBuff .toString ();
	}

	/**
	 * Builds the foo/bar comparison AND foox IS_NULL. group() wraps all of it because advance was
	 * never called and startIndex is still 0.
	 */
	public static void main (String args[])
	{
		try {
			SQLWhereClause clause = new SQLWhere ("foo", EQUALS, "bar")
				.and ("foox", IS_NULL)
				.group ()
				.clause ();
			System.out.println(new StringBuffer () .append ("\n") .append (clause) .toString ());
		}
		catch (Exception e) {
			e.printStackTrace ();
		}
	}

	private static final class Clause 
		implements SQLWhereClause, Serializable
	{
		private List compList;
		private List bindList;

		/**
		 * Views over the builder's lists, not copies.
		 */
		private Clause (List compList, List bindList)
			throws NullPointerException
		{
			this.compList = Collections .unmodifiableList (compList);
			this.bindList = Collections .unmodifiableList (bindList);
		}

		public List getCriteriaBindList ()
		{
			return this.bindList;
		}

		/**
		 * Writes this clause's SQL into stringBuffer and returns the same buffer. Each condition
		 * formats its own columns through formatExpression, and other components are appended as
		 * their text. Aliases are looked up only when useTableAliases is true; otherwise null is
		 * passed.
		 */
		public StringBuffer append (StringBuffer stringBuffer, SQLStatement statement, SQLTranslator translator, boolean useTableAliases)
			throws NullPointerException, IllegalArgumentException
		{
			if (stringBuffer == null || translator == null || statement == null) {
				throw new NullPointerException
					(new StringBuffer () .append ("None of the parameters may be null.  stringBuffer=[ ") .append ((Object) stringBuffer) .append (" ], translator=[ ") .append (translator) .append (" ], statement=[ ") .append (statement) .append (" ]") .toString ());
			}

			final Iterator compIter = this.compList .iterator ();
			Object component = null;

			while (compIter .hasNext ()) {
				component = compIter .next ();

				/*
					WARNING!!!  This code is NOT thread-safe.
				*/
				if (component instanceof SQLBinaryCondition) {
					SQLBinaryCondition condition = (SQLBinaryCondition) component;

					SQLPropertyKey propertyKey1 = (SQLPropertyKey) compIter .next ();
					SQLPropertyKey propertyKey2 = null;

					// Consumes the third slot of a binary condition; a unary condition has only
					// two.
					Object nextComp = compIter .next ();
					if (! nextComp .equals (PLACE_HOLDER))
						propertyKey2 = (SQLPropertyKey) nextComp;

					String tableAlias1 = null;
					if (useTableAliases)
						tableAlias1 = statement .getTableAlias (propertyKey1 .getTableIndex ());

					String tableAlias2 = null;
					if (propertyKey2 != null && useTableAliases)
						tableAlias2 = statement .getTableAlias (propertyKey2 .getTableIndex ());

					SQLTable table1 = statement .getSQLTable (propertyKey1 .getTableIndex ());
					SQLTable table2 = null;

					if (propertyKey2 != null) {
						table2 = statement .getSQLTable (propertyKey2 .getTableIndex ());
					}

					// The property resolves to a list of criteria columns, which is handed to the
					// condition whole.
					List columnList1 = table1 .getSQLCriteriaColumns (propertyKey1 .getPropertyName ());
					List columnList2 = null;

					if (propertyKey2 != null) {
						columnList2 = table2 .getSQLCriteriaColumns (propertyKey2 .getPropertyName ());
					}

					if (propertyKey2 == null) {
						condition.formatExpression (stringBuffer, tableAlias1, columnList1, translator);
					}
					else {
						condition.formatExpression (stringBuffer, tableAlias1, columnList1, tableAlias2, columnList2, translator);
					}
				}

				else if (component instanceof SQLUnaryCondition) {
					SQLUnaryCondition condition = (SQLUnaryCondition) component;
					SQLPropertyKey propertyKey = (SQLPropertyKey) compIter .next ();

					String tableAlias = null;
					if (useTableAliases)
						tableAlias = statement .getTableAlias (propertyKey .getTableIndex ());

					List columnList = statement .getSQLTable (propertyKey .getTableIndex ()) .getSQLCriteriaColumns (propertyKey .getPropertyName ());

					condition.formatExpression (stringBuffer, tableAlias, columnList, translator);
				}

				else {
					stringBuffer .append (component);
				}
			}

			return stringBuffer;
		}

		/**
		 * Binds the placeholder values in bindList order, starting at parameterIndex. It returns
		 * the next free index so later clauses can keep binding. JDBC parameter indexes start at
		 * 1, hence the lower bound.
		 */
		public int bind (PreparedStatement preparedStatement, int parameterIndex, SQLStatement statement, List handleList)
			throws NullPointerException, IllegalArgumentException, SQLException
		{
			if (preparedStatement == null || statement == null || handleList == null) {
				throw new NullPointerException
					(new StringBuffer () .append ("None of the specified parameters may be null.  preparedStatement=[ ") .append (preparedStatement) .append (" ], statement=[ ") .append (statement) .append (" ], handleList=[ ") .append (handleList) .append (" ]") .toString ());
			}

			if (parameterIndex < 1) {
				throw new IllegalArgumentException
					(new StringBuffer () .append ("The specified starting index cannot be less-than one.  start=[ ") .append (parameterIndex) .append (" ]") .toString ());
			}

			// Handles are paired with keys by position, so the counts must match exactly; an empty
			// list is valid when nothing is bound.
			if (handleList.size() != getCriteriaBindList().size()) {
				throw new IllegalArgumentException
					(new StringBuffer () .append ("The specified handle list does not have the correct number of handles.  handleCount=[ ") .append (handleList .size()) .append (" ], parameterCount=[ ") .append (getCriteriaBindList().size()) .append (" ]") .toString ());
			}

			List criteriaBindList = getCriteriaBindList();

			if (LOGGER .isLoggable (Level.FINEST)) {
				LOGGER .finest("CRITERIA VALUES: " + criteriaBindList);
			}

			Iterator keyIter = criteriaBindList.iterator();
			Iterator handleIter = handleList.iterator();
			SQLPropertyKey propertyKey = null;

			SQLTable table = null;
			SQLWriter writer = null;
			ReadableHandle handle = null;

			int tableIndex = 0;
			String propertyName = null;

			int nextIndex = parameterIndex;

			while (keyIter.hasNext()) {
				propertyKey = (SQLPropertyKey) keyIter.next();

				tableIndex = propertyKey.getTableIndex();
				propertyName = propertyKey.getPropertyName();

				handle = (ReadableHandle) (handleIter.next());
				table = statement.getSQLTable(tableIndex);
				writer = table.getSQLCriteriaWriter(propertyName);

				if (LOGGER .isLoggable (Level.FINE)) {
					// Handle values appear in the log only at FINE or finer.
					LOGGER.fine("WRITING CRITERIA: " + propertyName + " / " + nextIndex + " / " + handle.getValue());
				}

				// The writer returns the next index instead of a fixed +1, so one property may
				// fill several parameters. Starting at 1 with two keys that each write one value
				// returns 3.
				nextIndex = writer.sqlWrite(handle, nextIndex, preparedStatement);

				if (LOGGER .isLoggable (Level.FINE)) {
					LOGGER.fine("WROTE CRITERIA: " + propertyName + " / " + nextIndex + " / " + handle.getValue());
				}
			}

			return nextIndex;
		}

		public SQLWhereClause clause ()
		{
			return this;
		}

		public boolean equals (Object obj)
		{
			if (obj == null) {
				return false;
			}

			if (this == obj) {
				return true;
			}

			if (getClass () != obj .getClass ()) {
				return false;
			}

			Clause castObj = (Clause) obj;
			// bindList is not compared. It holds exactly the keys that precede PLACE_HOLDER in
			// compList, in order, so equal component lists give equal bind lists.
			return this.compList .equals(castObj.compList);
		}

		public int hashCode ()
		{
			return this.compList .hashCode ();
		}

		public String toString ()
		{
			return SQLWhere.componentString (this.compList);
		}
	}

	/**
	 * Fixed SQL text pieces: connectors, parentheses and the placeholder. Equality is by text
	 * rather than identity, so a deserialized PLACE_HOLDER still matches the static one in the
	 * placeholder checks.
	 */
	private static final class MetaComponent
		implements Serializable
	{
		private String text;

		public MetaComponent (String text)
			throws NullPointerException
		{
			// A null text fails here with NullPointerException.
			this.text = text .toString ();
		}

		public boolean equals (Object obj)
		{
			if (obj == null) {
				return false;
			}

			if (this == obj) {
				return true;
			}

			if (getClass () != obj .getClass ()) {
				return false;
			}

			MetaComponent castObj = (MetaComponent) obj;
			return this.text .equals(castObj.text);
		}

		public int hashCode ()
		{
			return this.text .hashCode ();
		}

		public String toString ()
		{
			return this.text;
		}
	}
}
