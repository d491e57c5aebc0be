package com.norvono.core.sql.statement;

import com.norvono.core.sql.SQLTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The com.norvono.core.sql.statement.AbstractSQLStatement is a convenience class to aid in the
 * implementation of SQLStatement.
 *
 */
public abstract class AbstractSQLStatement implements SQLStatement {

  //--- ( instance members ) -----------------------------------------------------------------------

  /** The list of sql tables represented by this sql statement. */
  private List sqlTables;

  /** the list of table alias' as required by this sql statement. */
  private List tableAliases;

  //--- ( constructors ) ---------------------------------------------------------------------------

  /**
   * Creates a new instances of AbstractSQLStatement without specifying any tables for this
   * instance.
   * <P>
   * Note that this constructor is <b>only</b> intended to be used in the form that does not
   * specify any tables up front.  Usually, that means calling the zero argument
   * super constructor with an explicit call to the addNewTables method from within the overidding
   * constructor.  This is <b>not</b> required from within a constructor defined for this class
   * but the use of this means that the overiding constructor will be <b>solely</b> responsible
   * for providing SQLTables for this class instance.  NOT CALLING this constructor means that it
   * is fine <b>NOT</b> to call the add newTables methods when defining an overriding constructor.
   * </P>
   * <P>
   * This constructor is defined for those times when it is absolutely neccessary to lazy
   * initializes the SQLTable instances required by an instance of this class.
   * </P>
   */
  protected AbstractSQLStatement() {
    //  initialize our lists.  these should always be the same size.

    sqlTables = new ArrayList( 20 );
    // Both lists are indexed together: the alias at index i belongs to the table at index i. The
    // capacity of 20 is only a starting size, and the lists grow past it.
    tableAliases = new ArrayList( 20 );
  }

  /**
   * Creates a new instance of AbstractSQLStatement with the specified sql table as driving this
   * sql statement.
   * <P>
   * Effectively, this constructor defines a new sql statement using the specified sql table as
   * the core table.
   * </P>
   * @param coreTable The sql table that supplies the core data to this instance.  Cannot be null.
   * @throws NullPointerException Throw when the specified sql table is null.
   */
  protected AbstractSQLStatement( SQLTable coreTable ) {
    // this() must run first so the lists exist before the core table is added.
    this();
    if( coreTable == null ) {
      throw new NullPointerException( "The specified sql table cannot be null." );
    }

    //  register the coreTable as the main table for this statement.

    sqlTables.add( coreTable );
    // The core table always takes index 0 and alias "t0", which keeps it in step with the "t" +
    // index naming used by addNewTable.
    tableAliases.add( "t0" );
  }

  //--- ( methods ) --------------------------------------------------------------------------------

  /**
   * Adds a single sql table to this instance.
   * <P>
   * A table join is treated a separate table for the purposes of this class.
   * </P>
   * @param sqlTable The sql table to register.  Cannot be null.
   * @throws NullPointerException Thrown when the sql table argument is null.
   */
  protected void addNewTable( SQLTable sqlTable ) {
    if( sqlTable == null ) {
      throw new NullPointerException( "The specified sql table cannot be null." );
    }

    // The count is read before adding, so the alias names the index the table is about to take.
    // With two tables present, the new one lands at index 2 as "t2".
    int curCount = getTableCount();

    sqlTables.add( sqlTable );
    tableAliases.add( "t" + curCount );
  }

  /**
   * Adds all of the sql tables defined within the list to the instance of this statement.
   * <P>
   * If the list is empty, the instance of this statement is not updated.
   * </P>
   * @param listOfTables The list of sql tables to include in this statement.
   */
  protected void addNewTables( List listOfTables ) {
    if( listOfTables == null ) {
      throw new NullPointerException( "The specified sql table list cannot be null." );
    }

    SQLTable st;

    // Tables are added one at a time with no rollback. A null or non-SQLTable element throws after
    // the earlier elements are already registered. An empty list adds nothing.
    for( Iterator stList = listOfTables.iterator(); stList.hasNext(); ) {
      st = (SQLTable) stList.next();

      addNewTable( st );
    }
  }

  //--- SQLStatement methods -----------------------------------------------------------------------

  /** {@inheritDoc} */
  public int getTableCount() {
    // The count comes from sqlTables alone, which is correct only while both lists grow together.
    return sqlTables.size();
  }

  /** {@inheritDoc} */
  public String getTableAlias( int tableIndex ) throws IndexOutOfBoundsException {
    if( tableIndex < 0 || tableIndex >= getTableCount() ) {
      throw new IndexOutOfBoundsException(
          "The specified table index does not identify a table for this instance. " +
          " tableIndex=[ " + tableIndex + " ]" +
          ", tableCount=[ " + getTableCount() + " ]"
      );
    }

    return( (String) tableAliases.get( tableIndex ) );
  }

  /** {@inheritDoc} */
  public SQLTable getSQLTable( int tableIndex ) throws IndexOutOfBoundsException {
    if( tableIndex < 0 || tableIndex >= getTableCount() ) {
      throw new IndexOutOfBoundsException(
          "The specified table index does not identify a table for this instance. " +
          " tableIndex=[ " + tableIndex + " ]" +
          ", tableCount=[ " + getTableCount() + " ]"
      );
    }

    return( (SQLTable) sqlTables.get( tableIndex ) );
  }

}
