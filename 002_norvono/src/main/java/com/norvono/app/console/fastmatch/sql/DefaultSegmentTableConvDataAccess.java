/*
 * Answers whether a segment name is present in the SEGMENT_TABLE_CONV table by running a COUNT
 * query against it. A static initializer builds the table description once. It maps the
 * segmentName and tableName properties to their columns for reading, writing and criteria, and
 * publishes the table's view in a shared constant. checkSegmentName gets that table through
 * getSegmentTableConvTable and the translator from the base class, then prepares and runs the
 * select. Afterwards it closes the result and the statement.
 */
package com.norvono.app.console.fastmatch.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.core.sql.SQLConditionConstants;
import com.norvono.core.sql.SQLFunctors;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLTextFragments;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.statement.SQLSelect;
import com.norvono.core.sql.statement.SQLSelectResult;
import com.norvono.core.sql.statement.SQLSelector;
import com.norvono.core.sql.statement.clause.SQLCriteria;
import com.norvono.core.sql.statement.clause.SQLFrom;
import com.norvono.core.sql.statement.clause.SQLSelectColumns;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.sql.Connection;
import java.sql.SQLException;

public class DefaultSegmentTableConvDataAccess extends AbstractDataAccess
    implements SegmentTableConvDataAccess, SQLReaders, SQLWriters,
               SQLTextFragments, SQLFunctors, SQLConditionConstants
{

  /**
   * Shared by every instance and assigned once in the static initializer below. It is null only if
   * building the table failed, and in that case class initialization fails anyway.
   */
  protected static final SQLTable DEFAULT_SEGMENT_TABLE_CONV_TABLE;

  /************************************************************************** 
   * Zero argument constructor.
   **************************************************************************/
  public DefaultSegmentTableConvDataAccess() {
    super();
  }

  /************************************************************************** 
   * Constructs this data access with the given translator.
   * 
   * @param  translator
   *           the <code>SQLTranslator</code> 
   *           to be used for whatever queries this class generates.
   **************************************************************************/
  protected DefaultSegmentTableConvDataAccess(SQLTranslator translator)
    throws NullPointerException
  {
    // The translator given here is the one checkSegmentName later fetches through getTranslator to
    // prepare its query.
    super(translator);
  }

  public boolean checkSegmentName(Connection connection,
                                  ConfigRevisionKey configRevisionKey,
                                  String segmentName)
    throws SQLException
  {
    SQLTranslator translator = getTranslator();
    SQLTable segmentTableConvTable = getSegmentTableConvTable();

    SQLSelector selector = null;
    SQLSelectResult result = null;
    try {
      // Builds a count of all rows whose SEGMENT_NAME equals a bound value, read back as an
      // Integer under the alias count; the criterion name segmentName resolves through the table's
      // criteria mapping.
      selector = new SQLSelect(new SQLSelectColumns("count",
                                                    COUNT.of("*"),
                                                    INTEGER_READER),
                               new SQLFrom(segmentTableConvTable),
                               new SQLCriteria("segmentName", EQUALS)
                              ).prepare(connection, translator);
      // Binds segmentName to the first and only criterion, at index 0.
      selector.criteria(0, segmentName);

      result = selector.execute();

      // An aggregate query without grouping yields exactly one row, so the return value of next is
      // not checked.
      result.next();

      // Two matching rows give a count of 2 and return true; no matching row gives 0 and returns
      // false.
      return (((Integer) result.read("count")).intValue() > 0);
    } finally {
      // Runs whether the query succeeds or throws; the result is closed before the statement it
      // was read from.
      SQLUtilities.close(result);
      SQLUtilities.close(selector);
    }
  }

  /**
   * checkSegmentName reads the table through this method rather than the field, so a subclass that
   * overrides it redirects the query to another table.
   */
  public SQLTable getSegmentTableConvTable() {
    return DEFAULT_SEGMENT_TABLE_CONV_TABLE;
  }

  /**************************************************************************
   * Default segment table conversion table
   * 
   * @param   tableName
   *            the name of the table.
   * 
   * @return  the default
   *          <code>SimpleSQLTable</code>
   *          for SEGMENT_TABLE_CONV.
   **************************************************************************/
  protected static SimpleSQLTable createDefaultSegmentTableConvTable
    (String tableName)
  {
    SimpleSQLTable segmentTableConvTable;
    segmentTableConvTable = new SimpleSQLTable(tableName);
    segmentTableConvTable.addReadMapping("segmentName", "SEGMENT_NAME", STRING_READER);
    segmentTableConvTable.addReadMapping("tableName", "TABLE_NAME", STRING_READER);

    // ... write-mappings ...
    segmentTableConvTable.addWriteMapping("segmentName", "SEGMENT_NAME", STRING_WRITER);
    segmentTableConvTable.addWriteMapping("tableName", "TABLE_NAME", STRING_WRITER);

    // ... criteria-mappings ...
    segmentTableConvTable.addCriteriaMapping("segmentName", "SEGMENT_NAME", STRING_WRITER);
    segmentTableConvTable.addCriteriaMapping("tableName", "TABLE_NAME", STRING_WRITER);

    segmentTableConvTable.addImpliedInsertProperty("segmentName");
    segmentTableConvTable.addImpliedInsertProperty("tableName");

    return segmentTableConvTable;
  }

  /*
   * Sets up the defaults for this data access class
   */
  static
  {
    SimpleSQLTable segmentTableConvTable = null;
    try {
      segmentTableConvTable =
        createDefaultSegmentTableConvTable("SEGMENT_TABLE_CONV");

      // The table is frozen before its view is taken in the finally block.
      segmentTableConvTable.freeze();
    } catch (Exception e) {
      // Debug code.
      e.printStackTrace();

      // Propagating the exception.
      throw new ExceptionInInitializerError(e);
    } finally {
      // Assigning in finally keeps the blank final field assigned on every path, as the language
      // requires; a failure leaves it null while the ExceptionInInitializerError propagates.
      DEFAULT_SEGMENT_TABLE_CONV_TABLE = segmentTableConvTable == null ? null : segmentTableConvTable.getView();
    }
  }

}
