package com.norvono.module.security.authenticate;

import java.io.Serializable;

/**
 * Unique user identifier.
 *
 */
public class UserKey implements Serializable, Comparable
{
    /**
     * The user's unique identifier.
     */
    private long  userID;
    
    /**
     * Constructor binds user ID to instance.
     * 
     * @param userID the user's unique identifier
     */
    public UserKey( long userID )
    {
        this.userID = userID;
    }
    
    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int  compareTo( Object inObj )
    {
        // Validate null reference
        if( inObj == null )
        {
            // Ordering is defined only between user keys, so null and foreign types are rejected
            // rather than ranked.
            throw new NullPointerException( "Can't compare key to null: this=" + this );
        }
        
        // Verify type compatibility
        if( !(inObj instanceof UserKey) )
        {
            throw new ClassCastException(
                "The object being compared must be an instance of this class: this=" + this +
                ", inObj=" + inObj + ", inObjClass=" + inObj.getClass() );
        }

        // Compare both instances
        UserKey key = (UserKey) inObj;
        long userIDDiff = this.userID - key.userID;
        
        // Only the sign of the difference is returned, so the result is always -1, 0 or 1.
        return userIDDiff == 0 ? 0 : (userIDDiff > 0 ? 1 : -1);
    }
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean  equals( Object inObj )
    {
        boolean equals = false;
        
        if( inObj != null )
        {
            if( this == inObj )
            {
                equals = true;
            }
            else
            {
                if( inObj instanceof UserKey )
                {
                    UserKey inUserKey = (UserKey) inObj;
                    // Equality depends on the user ID alone, which keeps it consistent with
                    // hashCode and compareTo.
                    equals = this.userID == inUserKey.userID;
                }
            }
        }
        
        return equals;
    }
    
    /**
     * Returns the user's unique identifier.
     * 
     * @return the user ID
     */
    public long  getUserID()
    {
        return this.userID;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    public int  hashCode()
    {
        int accumulator = 17;
        
        // The high and low 32 bits are folded together. For example, user ID 5 gives 17*37 + 5 =
        // 634, and -1 gives 629 because its two halves cancel.
        accumulator = (accumulator * 37) + ((int) this.userID ^ ((int) (this.userID >> 32)));
        
        return accumulator;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String  toString()
    {
        // Only the bare number is printed, so keys read back as plain IDs in the exception
        // messages above.
        return String.valueOf( this.userID );
    }
}
