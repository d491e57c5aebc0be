package com.norvono.app.console.security;

import com.norvono.core.time.MillisecondConstants;

import java.io.Serializable;

/**
 * UserSession is used to associate session information "beyond" the actual login, such as the current SessionID, and
 * the last time that the session was actually used.
 *
 */
public class UserSession implements Serializable, MillisecondConstants {

    // constants -----------------------------------------------------------------------------------------------------

    /** This constant defines how long (one hour, in milliseconds) a session must be idle before it is considered expired. */
    public static final long TIMEOUT = 3600000L;

    // instance variables --------------------------------------------------------------------------------------------

    /** This variable contains the user name that this session corresponds to. */
    private String userName;

    /** This variable contains the current session ID (that keys into the object pool on the client side. */
    private String sessionID;

    /** This variable stores the last time that this session was accessed. */
    private long lastAccessed;

    /** This variable stores whether or not this session is valid. */
    private boolean valid;

    /** This variable stores whether or not this session has expired. */
    private boolean expired;

    // constructors --------------------------------------------------------------------------------------------------

    /**
     * Constructor for the UserSession class.
     *
     * @param userName - The user name associated with this session.
     * @param sessionID - The client side key for the object pool.
     *
     * @throws NullPointerException when the given userName, or sessionID parameters are null.
     */
    public UserSession(String userName, String sessionID) throws NullPointerException {
        // Both values are mandatory. The message echoes them so the caller can see which one was
        // null.
        if ((userName == null) || (sessionID == null)) {
            throw new NullPointerException("Neither the user name, nor the session ID may be null.  " + "userName=[ "
                + userName + " ], sessionID=[ " + sessionID + " ]");
        }
        this.userName = userName;
        this.sessionID = sessionID;
        // A new session counts as active from the moment of construction, measured on the wall
        // clock.
        lastAccessed = System.currentTimeMillis();
        valid = true;
        expired = false;

    }

    // public --------------------------------------------------------------------------------------------------------

    /** Returns the user name corresponding to this session. */
    public String getUserName() {
        return userName;
    }

    /** Returns the session ID corresponding to this session. */
    public String getSessionID() {
        return sessionID;
    }

    /** Returns the last time that this session was accessed at. */
    public long getLastAccessedAt() {
        return lastAccessed;
    }

    /**
     * Returns whether or not the session is expired.  This is based on how long it has been since there was activity in
     * the session.
     */
    public boolean isExpired() {
        // Once expired is set, it is never cleared. A later recordActivity call does not revive a
        // session already reported as expired.
        if (expired) {
            return true;
        } else {

            // is expired when time now has expired 1 hour from last access
            long now = System.currentTimeMillis();
            // Worked example: lastAccessed = 1,000,000 and TIMEOUT = 3,600,000. At now = 4,600,000
            // the cutoff is 1,000,000, which is not less, so the session is still live. At now =
            // 4,600,001 it is expired. Expiry is therefore strictly more than one hour idle.
            long lastAccessedTimeOut = (now - TIMEOUT);
            expired = (lastAccessed < lastAccessedTimeOut);
            return expired;
        }
    }

    /** Returns whether or not this session is valid. */
    public boolean isValid() {
        return valid;
    }

    /** Method should be called upon every access in order to keep the session refreshed. */
    public void recordActivity() {
        // Only moves the idle timer forward. It neither clears the expired flag nor restores
        // validity.
        lastAccessed = System.currentTimeMillis();
    }

    /** Method used to invalidate the session. */
    public void invalidate() {
        // Validity and expiry are independent. Invalidating does not mark the session expired, and
        // nothing sets valid back to true.
        valid = false;
    }
}
