package com.norvono.core.transaction;

import java.util.logging.Logger;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

/**
 * A guard class that is used to coordinate transaction management starts
 * and stops and that is initialized with a reference to an explicitly
 * demarcated transaction.  The {@link #begin()} and {@link #end()} methods
 * are the key to this operation (which should be obvious).  The
 * {@link #isBegun()} and {@link #isInitiator()} methods allow callers
 * to determine how the {@link #begin()} method was called.  The former
 * will return <code>true</code> if the {@link #begin()} method was called
 * (but not ended) and the latter will return <code>true</code> if the
 * {@link #begin()} method <i>started</i> the transaction.
 * <p>
 * If this guard began the transaction, the {@link #end()} method <b>must</b>
 * be called if this instance is to be reused.
 * 
 */
public class TransactionGuard
implements Status, TransactionResult.Constants {

	/** The class' logger.	*/
	private static final Logger LOGGER =
		Logger.getLogger(TransactionGuard.class.getName());

	/** The user transaction reference.	*/
	private UserTransaction userTxn;

	/** The flag indicating whether this instance created the transaction.
	 * Initially <code>false</code>.	*/
	private boolean created;

	/** The flag indictating whether the {@link #begin()} method has been
	 * successfully called.  Initially <code>false</code>.	*/
	private boolean begun;


	/**
	 * Main constructor that initializes this instance with a valid reference
	 * to the explicitly demarcated transaction.
	 * 
	 * @param txn	The transaction refence.
	 * @throws NullPointerException	The specified transaction was <code>null</code>.
	 */
	public TransactionGuard(final UserTransaction txn) throws NullPointerException {

		if (txn == null)
			throw new NullPointerException("The specified transaction may not be null.");

		this.userTxn = txn;
		begun = false;
		this.created = false;
		
	} /* End of Constructor.	*/


	/**
	 * Method that causes this guard to look to the transaction to see whether
	 * it needs to begin a transaction.  If no transaction exists, this guard
	 * will create the necessary transaction and break with convention in that
	 * the {@link #begin()} method will actually do something (typically,
	 * the accepted convention is to have <code>commit()</code> WRITE
	 * the data to the datasource rather than a <code>beginWrite()/commitWrite()</code>
	 * pair.  This guard breaks that model).
	 * <p>
	 * 
	 * @throws IllegalStateException	The {@link #begin()} method was already successfully
	 * 									called.  The guard may not be started twice unless the
	 * 									{@link #end()} method is called before it is restarted.
	 * @throws SystemException			The underlying system exception occurred.
	 */
	public void begin()
	throws IllegalStateException, SystemException {

		// begun is cleared only when end() returns normally. After an end() that threw, begin()
		// keeps failing here.
		if (begun)
			throw new IllegalStateException(
				"This method may not be called more than once successfully without " +
				"first calling the 'end()' method."
			);

		try {
		
			// Only STATUS_NO_TRANSACTION leads to a new transaction. Any other status, including
			// marked-rollback or committed, is treated as belonging to someone else and is left
			// alone.
			int currentStatus = userTxn.getStatus();
			LOGGER.fine("Beginning transactiong guard...");

			/* If the status is "NO TRAN", we need to start the transaction.	*/
			if (currentStatus == Status.STATUS_NO_TRANSACTION) {
				LOGGER.finer("There is no transaction, so we will start one.");
				userTxn.begin();
				// created is set only after begin() succeeds. If it throws, neither flag changes.
				this.created = true;
			}
			
			/* We didn't start the transaction.	*/
			else {
				LOGGER.finer("Somebody else started the transaction.  status=[ " + currentStatus + " ]");
				created = false;
			}

			LOGGER.fine("Transaction guard has begun.");
			// Set last, so any exception above leaves the guard not begun and begin() may be
			// retried.
			begun = true;
		}
		catch (javax.transaction.NotSupportedException nse) {
			// UserTransaction.begin raises this when the thread already has a transaction, which
			// the status check above is meant to exclude.
			throw new NotSupportedException(
				"This exception should never have occurred since we will only start " +
				"a transaction if one has not already been created.", nse
			);
		}
		catch (javax.transaction.SystemException se) {
			// JTA checked exceptions are rethrown as this package's types, keeping the cause.
			throw new SystemException(se);
		}
		
	} /* End of Method that begins the transaction.	*/


	/**
	 * Method that indicates whether the {@link #begin()} has been successfully called.
	 * It should be used when exceptions are thrown so that callers can determine
	 * whether cleanup needs to be done.
	 * 
	 * @return <code>true</code> if the method {@link #begin()} has been successfully
	 * 		   called by this thread
	 */
	public boolean isBegun() { return begun; }


	/**
	 * Method that indicates whether this instance was the initiator of a transaction.
	 * It should always be called after {@link #begin()} is called successfully.
	 * 
	 * @return <code>true</code> if this instance initiated a transaction.
	 */
	public boolean isInitiator()
	{ return this.created; }


	/**
	 * Method that cause the underlying transaction to be "marked-rollback <code>only</code>".
	 * This method is only allowed when the transaction is in a state that it can be marked
	 * for rollback.
	 * 
	 * @throws IllegalStateException	If the {@link #begin()} method was not yet called or the
	 * 									state of the transaction is in a state in which it can't
	 * 									be marked for rollback.
	 * @throws SystemException			The underlying exception occurred.
	 */
	public void setRollbackOnly()
	throws IllegalStateException, SystemException {

		// This requires begin() even when the guard is not the initiator, so a participant can
		// doom the initiator's transaction. Neither flag changes here, and the initiator's end()
		// then rolls back.
		if (!begun)
			throw new IllegalStateException("You must first call the begin() method.");

		try {
			int currentStatus = userTxn.getStatus();
			LOGGER.fine("Transaction status = " + currentStatus);

			/* Check the status for the following stratuses...	*/
			switch (currentStatus) {
	
				/* None of the following states are interesting -- marking-
				 * rollback-only will NOT cause a problem for these conditions.	*/
				case Status.STATUS_MARKED_ROLLBACK:
				case Status.STATUS_NO_TRANSACTION:
				case Status.STATUS_ROLLEDBACK:
				case Status.STATUS_ROLLING_BACK:
					// msg is declared in this case group and reassigned in the one below. A switch
					// body is a single scope.
					String msg = "Skipping 'rollback-only' setting because of " +
								 "current transaction status.  status=[ " +
								 currentStatus + " ]" ;
					LOGGER.finer(msg);
					break;
	
				/* All of the following states mean that we should throw an
				 * exception -- either because the transaction is already
				 * committed or is in the process of being committed.	*/
				case Status.STATUS_COMMITTED:
				case Status.STATUS_COMMITTING:
				case Status.STATUS_PREPARED:
				case Status.STATUS_PREPARING:
					msg = "The transaction has already initiated the sequence " +
						  "for commit.  It is either committed, comitting, prepared," +
						  " or preparing.  currentStatus=[ " + currentStatus + " ]";
					throw new IllegalStateException(msg);
	
				/* The unknown condition is simple.	*/
				case Status.STATUS_UNKNOWN:
					throw new IllegalStateException("The transaction is in an unknown state.");
	
				/* The default condition must be "STATUS_ACTIVE", so it safe to
				 * set that state to "marked-rollback-only"	*/
				default:
					// Only the underlying transaction changes here; this guard's flags are
					// untouched.
					userTxn.setRollbackOnly();
				break;
			}
		}
		catch (javax.transaction.SystemException se) {
			throw new SystemException(se);
		}
		
	} /* End of method to mark the transaction for roll-back only.	*/
	
	
	/**
	 * Method used to commit the transaction or cause the parent stack frame to do the same.
	 * If the {@link #begin()} method was called and this instance created the transactino,
	 * this method will do the following...
	 * <ol>
	 * <li>
	 * 		The transaction's status will be checked.  If the transaction's
	 * 		status indicates the transaction is marked for roll-back, the
	 * 		transaction will be rolled back.  
	 * </li>
	 * <li>
	 * 		If the transaction is not in a rollback-only state, this method
	 * 		will intitiate a commit.
	 * </li>
	 * </ol>
	 * If {@link #begin()} was not called or this instance was not the initiator of
	 * it, this method provides various methods/status as described for referenced
	 * exceptions and <return>.
	 * 
	 * @return One of the following result codes that briefly describes exactly what
	 * 		happened...
	 * 		<ul>
	 * 		<li>{@link #DEFERRED} if this instance didn't create the transaction...</li>
	 * 		<li>{@link #NO_TRANSACTION} if there was no transaction for this thread.</li>
	 * 		<li>{@link #ROLLED_BACK} if this instance rolled back the transaction.</li>
	 * 		<li>{@link #COMMITTED} if this instance committed the transaction.</li>
	 * 		</ul>
	 * @throws IllegalStateException	The transaction started by this instance is in an
	 * 									unknown state or was already ended elsewhere.
	 * @throws RollbackException		The transaction was marked for rollback-only.
	 * @throws HeuristicRollbackException	A mixed transaction had only rolled-back
	 * 										resources and could not be marked for rollback.
	 * @throws HeuristicMixedException	A mixed transaction result occurred.
	 * @throws SystemException			The underlying exception occurred.
	 * @throws SecurityException		A security violation occurred while performing
	 * 									the transaction operations.
	 */
	public TransactionResult end()
	throws IllegalStateException, RollbackException, HeuristicRollbackException,
		   HeuristicMixedException, SystemException, SecurityException {

		/* Tracks whether this method completes normally so that the
		 * internal state can be reset.	*/
		boolean returning = false;
		try {
			// The status is read once, and every decision below uses this snapshot.
			int currentStatus = userTxn.getStatus();
			LOGGER.fine("Ending transaction.  status=[ " + currentStatus + " ]" );

			/* If this instance started the transaction, we will choose
			 * between a commit and a rollback operation.	*/
			if (created) {
				// An initiator accepts only ACTIVE or MARKED_ROLLBACK. STATUS_NO_TRANSACTION lands
				// in the default branch, so the NO_TRANSACTION return below is reached only when
				// created is false.
				switch (currentStatus) {
					case Status.STATUS_ACTIVE:
					case Status.STATUS_MARKED_ROLLBACK:
						LOGGER.fine(
							"All seems well since the transaction is an active or marked-rollback " +
							"state.  status=[ " + currentStatus + " ]"
						);
						break;
					case Status.STATUS_UNKNOWN:
						throw new IllegalStateException("The transaction is in an unknown state.");
					default:
						throw new IllegalStateException(
							"The transaction was ended by another stack frame, but was started " +
							"in this stack frame.  This should not be allowed.  The child stack " +
							"frame should have deferred to this stack frame."
						);
				}
			}
	
			/* If the status is "NO TRAN", we can 'ignore' the transaction.	*/
			if (currentStatus == Status.STATUS_NO_TRANSACTION) {
				LOGGER.finer(
					"Apparently there is no transaction -- nothing to " +
					"end, so do nothing."
				);
				// returning must be set before each return so that the finally block resets the
				// flags.
				returning = true;
				return NO_TRANSACTION;
			}
	
			/* If we didn't start the transaction, we will do nothing.	*/
			if (!created) {
				LOGGER.finer("We didn't start the transaction, so we defer ending it...");
				// A participant's end() resets its own flags but leaves the transaction running
				// for the initiator.
				returning = true;
				return  DEFERRED;
			}
	
			/* If the transaction is marked for rollback-only, roll it back.	*/
			if (currentStatus == Status.STATUS_MARKED_ROLLBACK) {
				LOGGER.finer("The transaction is marked for rollback, so rollback...");
				// A transaction marked rollback-only is rolled back and reported as ROLLED_BACK,
				// not as a RollbackException.
				userTxn.rollback();
				LOGGER.finer("Rolled back the transaction.");
				returning = true;
				return ROLLED_BACK;
			}
	
			/* If we reached this point, the transaction is NOT an "marked for
			 * rollback" state, so we will commit the transaction next.	*/
			LOGGER.finer("The transaction is NOT marked for rollback, so commit...");
			userTxn.commit();
			// Set only after commit() returns. A failed commit leaves isBegun() and isInitiator()
			// true, so the caller can see that cleanup is still owed.
			returning = true;
			LOGGER.finer("Committed the transaction.");
			return COMMITTED;
		}
		
		/* If an exception occurred, we can't be sure whether the caller can proceed
		 * without ending the transaction...	*/
		catch (IllegalStateException nse) {
			returning = false;
			throw nse;
		}
		catch (SecurityException se) {
			returning = false;
			throw se;
		}
		catch (javax.transaction.SystemException se) {
			returning = false;
			throw new SystemException(se);
		}
		catch (javax.transaction.RollbackException re) {
			returning = false;
			throw new RollbackException(re);
		}
		catch (javax.transaction.HeuristicRollbackException re) {
			returning = false;
			throw new HeuristicRollbackException(re);
		}
		catch (javax.transaction.HeuristicMixedException mre) {
			returning = false;
			throw new HeuristicMixedException(mre);
		}
		
		/* If we are returning normally, the transaction was properly
		 * ended so we must reset our interal state.	*/
		finally {
			// Flags are reset only on a normal return. After any exception, begun stays true and
			// begin() refuses until an end() completes.
			if (returning) {
				created = false;
				begun = false;
			}
		}
		
	} /* End of Method to end the transaction.	*/

}
