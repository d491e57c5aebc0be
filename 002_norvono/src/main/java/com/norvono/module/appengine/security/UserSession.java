package com.norvono.module.appengine.security;

import com.norvono.core.time.MillisecondConstants;

import java.io.Serializable;

/**
 * Represents a user's web session.
 */
public class UserSession implements Serializable, MillisecondConstants
{

  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC CLASS CONSTANTS
  ////////////////////////////////////////////////////////////////////////////

  /**
   * Default session timeout.  After a period of inactivity this long, the
   * session is considered to be expired.  In milliseconds:  {@value}.
   */
  public static final long TIMEOUT = 3600000L;


  ////////////////////////////////////////////////////////////////////////////
  // PRIVATE INSTANCE FIELDS
  ////////////////////////////////////////////////////////////////////////////


  private String userName;
  /**
   * The session ID is held as given; uniqueness is not checked here.
   */
  private String sessionID;
  private long lastAccessed;
  private boolean valid;
  /**
   * Once set to true by isExpired(), this flag is never cleared, not even by recordActivity().
   */
  private boolean expired;


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC INSTANCE CONSTRUCTORS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Creates a new, valid session for the given user and session ID.
   *
   * @param userName the name of the user owning this session; can't be null.
   * @param sessionID a unique session ID; can't be null.
   *
   * @throws NullPointerException if userName or sessionID is null;
   */
  public UserSession(final String userName, final String sessionID)
                                          throws NullPointerException
  {
    // Both values are checked together, so the message shows which one was null.
    if (userName == null || sessionID == null)
    {
      throw new NullPointerException(  "Neither the user name, nor the session"
                                     + " ID may be null."
                                     + "  userName=[ " + userName
                                     + " ], sessionID=[ " + sessionID
                                     + " ]");
    }

    this.userName = userName;
    this.sessionID = sessionID;
    // The inactivity clock starts at creation, so a session that is never touched expires TIMEOUT
    // ms after it was built.
    this.lastAccessed = System.currentTimeMillis();
    this.valid = true;
    this.expired = false;
  }


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC QUERY METHODS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Returns the user name of the user to whom this session belongs.
   */
  public String getUserName()
  {
    return this.userName;
  }


  /**
   * Returns this session's identifier.
   */
  public String getSessionID()
  {
    return this.sessionID;
  }


  /**
   * Returns the time in milliseconds when this session was last accessed.
   */
  public long getLastAccessedAt()
  {
    return this.lastAccessed;
  }


  /**
   * Checks if the session has expired.  The session has expired if it has
   * been more than a specified number of minutes since the last recorded
   * activity for the session.
   *
   * @returns true if the session has expired; false, otherwise.
   *
   * @see #recordActivity
   */
  public boolean isExpired()
  {
    // don't recompute the expiration state: once expired, always expired.

    if (this.expired)
    {
      // Expiry is sticky: later activity cannot revive an expired session.
      return true;
    }

    // With TIMEOUT = 3,600,000 ms (one hour) and last access at t, a check at t + 3,600,000 is not
    // expired, because the comparison is strict. A check at t + 3,600,001 is expired.
    long expirationTime = System.currentTimeMillis() - TIMEOUT;
    // The result is cached in the field, so calling isExpired() changes state.
    this.expired = this.lastAccessed < expirationTime;
    return this.expired;
  }


  /**
   * Checks if this session is considered to be valid.  A valid session is one
   * that has not been invalidated after an explicit logout.
   */
  public boolean isValid()
  {
    return this.valid;
  }


  ////////////////////////////////////////////////////////////////////////////
  // PUBLIC ACTION METHODS
  ////////////////////////////////////////////////////////////////////////////


  /**
   * Records that there has been activity in the session.
   */
  public void recordActivity()
  {
    // This only moves the inactivity window forward. It has no effect once isExpired() has
    // returned true.
    this.lastAccessed = System.currentTimeMillis();
  }


  /**
   * Invalidates the session.  The <code>isValid</code> method will always
   * return false after the session is invalidated.
   */
  public void invalidate()
  {
    // The expired state is separate, so an invalidated session can still report not expired.
    this.valid = false;
  }

}  // end of class
