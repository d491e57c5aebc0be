package com.norvono.core.sql.statement;

import com.norvono.core.handle.BooleanHandle;
import com.norvono.core.handle.ByteHandle;
import com.norvono.core.handle.DoubleHandle;
import com.norvono.core.handle.FloatHandle;
import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.handle.LongHandle;
import com.norvono.core.handle.ObjectHandle;
import com.norvono.core.handle.ReadableHandle;
import com.norvono.core.handle.ShortHandle;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

/**
 * The com.norvono.core.sql.statement.SQLDeleter class represents the interface through which
 * specific type safe parameters can be added to a sql prepared statement.
 *
 */
public final class SQLDeleter {

  //--- ( instance members ) -----------------------------------------------------------------------

  /**
   * The delete statement for this instance.
   */
  private SQLDelete delete;

  /**
   * The underlying prepared statement derived from the delete instance.
   */
  private PreparedStatement statement;

  /**
   * A list of all the criteria values required by this sql prepared statement.
   */
  private List criteriaValues;

  /**
   * A read only version of the list of criteria values.
   */
  private List readOnlyValues;

  /**
   * The current batch count for this delete.  Once executed, this variable will be reset to the
   * default value of 0.
   */
  private int batchCount;

  /**
   * A flag indicating whether or not the statement held by this instance has been closed.
   */
  private boolean closed;

  //--- ( constructors ) ---------------------------------------------------------------------------

  /**
   * Creates a new instance of SQLDeleter.
   * @param delete The instance of the SQLDelete statement that this instance uses to fill in the
   * bind parameters. Cannot be null.
   * @param stmt The statement derived from the SQLDelete source.  This instance must not be null.
   * @throws NullPointerException Thrown when either of the source parameters are null.
   */
  SQLDeleter( SQLDelete delete, PreparedStatement stmt ) throws NullPointerException {
    // Both arguments are checked before any field is set.
    if( delete == null || stmt == null ) {
      throw new NullPointerException(
        new StringBuffer()
          .append( "None of the specified parameters may be null." )
          .append( "  delete=[ " ).append( delete ).append( " ]" )
          .append( ", statement=[ " ).append( stmt ).append( " ]" )
          .toString()
      );
    }

    this.delete = delete;
    this.statement = stmt;
    closed = false;

    int criteriaParameterCount;

    // The where clause decides how many criteria slots there are. A clause with no bind entries
    // gives an empty list, and then every criteria call fails its index check.
    criteriaParameterCount = this.delete.getWhereClause().getCriteriaBindList().size();

    //  initialize the data lists
    List internalList;

    internalList = new ArrayList( criteriaParameterCount );

    // The slots are filled with nulls so that criteria can use set at any valid index; set on an
    // empty ArrayList would throw. A slot that is never assigned stays null when bound.
    for( int i = 0; i < criteriaParameterCount; i++ ) {
      internalList.add( null );
    }

    criteriaValues = internalList;

    // The read-only view wraps the same list, so values set through criteria show up in it. Bind
    // receives this view and cannot change the values.
    readOnlyValues = Collections.unmodifiableList( internalList );
  }

  //--- ( methods ) --------------------------------------------------------------------------------

  //--- accessors

  /**
   * Returns the instance of the SQLDelete statement source of this deleter.
   * @return The instance of the SQLDelete statement source of this deleter.
   */
  public SQLDelete getSQLDelete() {
    return( delete );
  }

  /**
   * Returns the current batch count for this delete.
   * <P>
   * Note that this value will be zero once the batched statements have been executed.
   * </P>
   * @return The current unexecuted batch count for this delete.
   */
  public int getBatchCount() {
    return( batchCount );
  }

  /**
   * Returns the closed status of this delete.
   * @return True if this delete is closed.
   */
  public boolean isClosed() {
    return( closed );
  }

  /**
   * A convenience method that throws an <CODE>IllegalStateException</CODE> when this delete is
   * already closed.
   * <P>
   * The implementation of this method simply throws an exception when <CODE>isClosed</CODE>
   * returns true.
   * </P>
   * @throws IllegalStateException Thrown when the <CODE>isClosed</CODE> method returns true.
   */
  protected void assertNotClosed() throws IllegalStateException {
    if( isClosed() ) {
      throw new IllegalStateException( "This instance has already been closed." );
    }
  }

  //-- critera public interface

  /**
   * Adds or replaces the specified criteria parameter handle into the internal map of
   * connected parameters.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param handle The handle to add to this instance.  This parameter cannot be null.
   * @return A reference to this instance.
   * @throws NullPointerException Thrown when the specified handle is null.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, ReadableHandle handle ) throws NullPointerException,
  IndexOutOfBoundsException, IllegalStateException
  {
    // The closed check comes first, so a closed instance reports IllegalStateException even when
    // the handle or index is also wrong.
    assertNotClosed();

    if( handle == null ) {
      throw new NullPointerException( "The specified handle cannot be null." );
    }

    // Indexes here start at 0 and must be below the number of slots. The JDBC binding is called
    // with a start of 1.
    if( index < 0 || index >= criteriaValues.size() ) {
      throw new IndexOutOfBoundsException(
        new StringBuffer()
          .append( "The specified index does not refer to a criteria parameter for this instance." )
          .append( "  index=[ " ).append( index ).append( " ]" )
          .append( ", parameterCount=[ " ).append( criteriaValues.size() ).append( " ]" )
          .toString()
      );
    }

    if( statement != null ) {
      // Setting a slot again replaces the earlier handle.
      criteriaValues.set( index, handle );
    }

    return( this );
  }

  /**
   * Adds or replaces the specified criteria parameter for the parameter index specified.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The object to hold as the criteria value. This value performs type specific
   * operations.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, Object value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    // The same order as the handle overload applies: the closed check comes before the index
    // check.
    assertNotClosed();

    if( index < 0 || index >= criteriaValues.size() ) {
      throw new IndexOutOfBoundsException(
        new StringBuffer()
          .append( "The specified index does not refer to a criteria parameter for this instance." )
          .append( "  index=[ " ).append( index ).append( " ]" )
          .append( ", parameterCount=[ " ).append( criteriaValues.size() ).append( " ]" )
          .toString()
      );
    }

    if( statement != null ) {
      // Unlike the handle overload, a null value is not rejected here; it is wrapped in an
      // ObjectHandle.
      criteriaValues.set( index, new ObjectHandle( value ) );
    }

    return( this );
  }

  /**
   * Adds or replaces the criteria parameter for the column specified.  The value is constructed
   * as a BooleanHandle.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The boolean value to hold as the criteria value.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, boolean value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    // The primitive overloads only wrap the value and delegate, so the closed and index checks
    // happen in the handle overload.
    return( criteria( index, new BooleanHandle( value ) ) );
  }

  /**
   * Adds or replaces the criteria parameter for the column specified.  The value is constructed
   * as a ByteHandle.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The byte value to hold as the criteria value.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, byte value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    return( criteria( index, new ByteHandle( value ) ) );
  }

  /**
   * Adds or replaces the criteria parameter for the column specified.  The value is constructed
   * as a ShortHandle.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The short value to hold as the criteria value.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, short value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    return( criteria( index, new ShortHandle( value ) ) );
  }

  /**
   * Adds or replaces the criteria parameter for the column specified.  The value is constructed
   * as a IntegerHandle.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The int value to hold as the criteria value.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, int value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    // Overload choice follows the static type. A plain integer literal or a char argument comes
    // here rather than to the byte, short or Object overloads.
    return( criteria( index, new IntegerHandle( value ) ) );
  }

  /**
   * Adds or replaces the criteria parameter for the column specified.  The value is constructed
   * as a LongHandle.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The long value to hold as the criteria value.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, long value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    return( criteria( index, new LongHandle( value ) ) );
  }

  /**
   * Adds or replaces the criteria parameter for the column specified.  The value is constructed
   * as a FloatHandle.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The float value to hold as the criteria value.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, float value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    // A long argument picks the long overload even though it could widen to float. A literal such
    // as 1.5 is a double and goes to the double overload.
    return( criteria( index, new FloatHandle( value ) ) );
  }

  /**
   * Adds or replaces the criteria parameter for the column specified.  The value is constructed
   * as a DoubleHandle.
   * @param index The parameter index from which to retrieve the criteria parameter handle.  This
   * must be a valid parameter from 0 to but not including the size of the criteria bind list of
   * the internal sql where clause.
   * @param value The double value to hold as the criteria value.
   * @return A reference to this instance.
   * @throws IndexOutOfBoundsException Thrown when the specified index does not identify a
   * parameter for this statement.
   * @throws IllegalStateException Thrown when the state of this instance is not appropriate for
   * the call.
   */
  public SQLDeleter criteria( int index, double value ) throws IndexOutOfBoundsException,
  IllegalStateException
  {
    return( criteria( index, new DoubleHandle( value ) ) );
  }

  /**
   * Resets all of the criteria values associated with this instance to null.
   * @return A reference to this instance
   * @throws IllegalStateException Thrown when the state of this instance does not allow for this
   * operation.
   */
  public SQLDeleter resetCriteria() throws IllegalStateException {
    assertNotClosed();

    if( statement != null ) {
      final ListIterator iter = criteriaValues.listIterator();

      while( iter.hasNext() ) {
        iter.next();
        // Setting through the iterator keeps the list size, so every index stays valid after a
        // reset. The batch count is left unchanged.
        iter.set( null );
      }
    }

    return( this );
  }

  //-- execution methods

  /**
   * Adds the current state of the prepared statement as a batch to the underlying prepared
   * statement.
   * <P>
   * Effectively, this calls the getWhereClause().bind method with the appropriate values and
   * then adds the statements to the underlying statement.  When all the batches are added to the
   * underlying statement, they may be processed using the <CODE>executeBatch()</CODE> method of
   * this instance.
   * </P>
   * @return A reference to this instance.
   * @throws SQLException Thrown when there was an issue adding batch parameters to the underlying
   * SQL statement.
   * @throws IllegalStateException Thrown when the state of this instance does not allow for this
   * method.
   */
  public SQLDeleter batch() throws SQLException, IllegalStateException {
    // A closed deleter rejects batching before anything is bound.
    assertNotClosed();

    if( statement != null ) {
      // Binding reads the current slot values, and addBatch then records that parameter set. Slots
      // can be changed for the next batch without affecting the ones already added.
      getSQLDelete().getWhereClause().bind( statement, 1, delete, readOnlyValues );

      statement.addBatch();
    }

    // The count rises only after bind and addBatch succeed. If either throws, the count stays as
    // it was.
    batchCount = batchCount + 1;

    return( this );
  }

  /**
   * Attempts to bind the parameters of the encapsulated statement and executes the SQL that
   * represents the delete described by this instance.
   * <P>
   * Calling this method while there are pending batched statements added by the
   * <CODE>batch()</CODE> method will cause an IllegalStateException to be thrown.
   * </P>
   * @return The amount of rows affected by the query.
   * @throws SQLException Thrown when there was a problem executing the query.
   * @throws IllegalStateException Thrown when this instance is closed or when there are pending
   * batched statements.
   */
  public int execute() throws SQLException, IllegalStateException {
    assertNotClosed();

    // Direct execution is refused while batches are pending. Those must first be run with
    // executeBatch, which brings the count back to 0.
    if( getBatchCount() > 0 ) {
      throw new IllegalStateException(
        new StringBuffer()
          .append( "Cannot bind and execute directly since there are pending batched statements." )
          .append( "  batchCount=[ " ).append( getBatchCount() ).append( " ]" )
          .toString()
      );
    }

    int recordsUpdated;

    recordsUpdated = 0;

    if( statement != null ) {
      // With no pending batches, every slot is bound afresh from the current values on each call.
      getSQLDelete().getWhereClause().bind( statement, 1, delete, readOnlyValues );

      // executeUpdate returns the number of rows deleted.
      recordsUpdated = statement.executeUpdate();
    }

    return( recordsUpdated );
  }

  /**
   * Executes the batched statements of the delete described by this instance.
   * <P>
   * Before calling this method, one or more batches must be added using the <CODE>batch()</CODE>
   * method of this instance.
   * </P>
   * @return The update counts of the batched statements.
   * @throws SQLException Thrown when there was a problem executing the query.
   * @throws IllegalStateException Thrown when this instance is closed or when there are no
   * pending batched statements.
   */
  public int[] executeBatch() throws SQLException, IllegalStateException {
    assertNotClosed();

    // Running an empty batch is refused.
    if( getBatchCount() == 0 ) {
      throw new IllegalStateException(
        new StringBuffer()
          .append( "Cannot execute the batch since there are no pending batched statements." )
          .append( "  batchCount=[ " ).append( getBatchCount() ).append( " ]" )
          .toString()
      );
    }

    int[] execStatuses;

    execStatuses = null;

    if( statement != null ) {
      // The count is cleared before executeBatch runs. If it throws, the count is already 0 and
      // execute is allowed again.
      batchCount = 0;

      // The JDBC batch returns one update count per batched parameter set, in the order batch was
      // called.
      execStatuses = statement.executeBatch();
    }

    //  reset the count also when the statement is null.
    batchCount = 0;

    return( execStatuses );
  }

  //-- close methods

  /**
   * Closes the underlying statement for this instance.  If this instance was already closed,
   * this method returns without effect.
   * @throws SQLException Thrown when the underlying statement could not be closed.
   */
  public void close() throws SQLException {
    // Closing twice has no further effect.
    if( isClosed() ) {
      return;
    }

    if( statement == null ) {
      return;
    }

    // If closing throws, the closed flag and batch count stay as they were, so close can be tried
    // again.
    statement.close();

    // Once closed, every criteria, resetCriteria, batch and execute call throws
    // IllegalStateException. The getters still work.
    closed = true;
    batchCount = 0;
  }

}
