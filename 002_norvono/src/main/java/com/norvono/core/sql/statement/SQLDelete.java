package com.norvono.core.sql.statement;

import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.statement.clause.SQLWhereClause;
import com.norvono.core.sql.statement.clause.SQLWhereClauseable;
import com.norvono.core.sql.translate.SQLTranslator;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * The com.norvono.core.sql.statement.SQLDelete class constructs and prepares the delete portion
 * of a 1 table SQL statement.
 * <P>
 * Specifically, this class allows for the following SQL statement format:
 * </P>
 * <CODE>
 *   DELETE FROM table WHERE ( whereConditions )
 * </CODE>
 * <P>
 * There is no support for subselects from this class.
 * </P>
 * <H3>Parameters</H3>
 * <P>
 * A sql delete statement has a number of parameters that may be required for the execution of
 * the sql:
 * </P>
 * <UL>
 *   <LI>where condition values - The number and type of where condition values is determined by
 *       how the where clause is defined.</LI>
 * </UL>
 * <H3>Execution</H3>
 * <P>
 * The <CODE>prepare</CODE> method constructs the SQL statement for use as a prepared statement
 * and returns a SQLDeleter wrapping it.
 * </P>
 * <H3>Thread Safety</H3>
 * <P>
 * Instances of this class <b>are thread-safe</b>  The instance is immutible.
 * </P>
 *
 */
public final class SQLDelete extends AbstractSQLStatement implements SQLStatement, Serializable {

  //--- ( instance members ) -----------------------------------------------------------------------

  /**
   * The compiled where clause for the sql statement held by this instance.
   */
  private SQLWhereClause whereClause;

  //--- ( constructors ) ---------------------------------------------------------------------------

  /**
   * Creates a new instance of SQLDelete.
   * @param table The table responsible for wrapping the basic building blocks of this SQL
   * statement.  This instance will check the null status of the table and throw an exception if
   * the table is null.
   * @param where The source of the where conditions for the statement. Cannot be null.
   * @throws NullPointerException Thrown when either the specified table or where clause are
   * null.
   */
  public SQLDelete( SQLTable table, SQLWhereClauseable where ) throws NullPointerException {
    // The table is checked by the super constructor before the where source. When both are null,
    // the message names the table.
    super( table );

    if( where == null ) {
      throw new NullPointerException( "The specified where clause cannot be null." );
    }

    // The clause is taken once here and reused by every prepare call.
    whereClause = where.clause();
  }

  //--- ( methods ) --------------------------------------------------------------------------------

  /**
   * Returns the table being used to construct this sql delete statement. This is the same as
   * calling <CODE>getSQLTable( 0 )</CODE>.
   * @return The value returned by <CODE>getSQLTable( 0 )</CODE>.
   */
  public SQLTable getSQLTable() {
    // Index 0 always holds the table given to the constructor.
    return( getSQLTable( 0 ) );
  }

  /**
   * Returns the where clause executed by this instance to build the where portion of the sql
   * statement.
   * @return The where clause for this instance.
   */
  public SQLWhereClause getWhereClause() {
    return( whereClause );
  }

  //--- SQLStatement methods -----------------------------------------------------------------------

  /** {@inheritDoc} */
  public SQLDeleter prepare( Connection conn, SQLTranslator translator )
          throws NullPointerException, SQLException
  {
    // Both arguments are checked before any SQL is built or any statement is prepared.
    if( conn == null || translator == null ) {
      throw new NullPointerException(
        new StringBuffer()
          .append( "Neither of the specified parameters may be null." )
          .append( "  conn=[ " ).append( conn ).append( " ]" )
          .append( ", trans=[ " ).append( translator ).append( " ]" )
          .toString()
      );
    }

    // The same flag decides whether the alias follows the table name and is passed to the where
    // clause. That way, column references in the conditions match the FROM part.
    final boolean supportsTableAliases = translator.isDeleteTableAliasAllowed();

    //  get the where conditions.
    final SQLWhereClause conditions = getWhereClause();

    //  get the sql table for easy reference below.
    final SQLTable sTable = getSQLTable();

    //  the buffer for the complete sql statement, the table name and the optional table alias.
    final StringBuffer buffy = new StringBuffer( 2048 );
    final String statementTable;
    final String tableAlias;

    sTable.getSQLQueryEngine();
    statementTable = sTable.getTableName();

    //  make sure that we are using the correct table alias for this table.
    if( supportsTableAliases ) {
      tableAlias = getTableAlias( 0 );
    }
    else {
      tableAlias = null;
    }

    //  -------------------------------------------------------------------------------------------
    //  BEGIN SQL statement generation.
    //  -------------------------------------------------------------------------------------------

    buffy.append( "DELETE FROM " );
    buffy.append( statementTable );

    // Without alias support the result is "DELETE FROM name WHERE ( ... )"; with it, "DELETE FROM
    // name t0 WHERE ( ... )".
    if( tableAlias != null ) {
      buffy.append( " " ).append( tableAlias );
    }

    buffy.append( " WHERE ( ");

    // The where clause writes its conditions straight into the buffer between the opening and
    // closing parentheses.
    conditions.append( buffy, this, translator, supportsTableAliases );

    buffy.append( " )" );

    //  -------------------------------------------------------------------------------------------
    //  FINISHED SQL statement generation.
    //  -------------------------------------------------------------------------------------------

    final PreparedStatement stmt = conn.prepareStatement( buffy.toString() );

    // Each call prepares a new JDBC statement. The returned SQLDeleter closes it in its close
    // method.
    return( new SQLDeleter( this, stmt ) );
  }

}
