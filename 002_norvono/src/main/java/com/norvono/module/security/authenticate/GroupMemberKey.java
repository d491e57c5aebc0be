/*
 * Wraps one member ID, with no setter, as a key whose ordering, equality and hash all depend on
 * that ID alone, so sorted and hashed collections treat equal keys the same.
 */
package com.norvono.module.security.authenticate;

import java.io.Serializable;

/**
 * Unique group member identifier.
 *
 */
public class GroupMemberKey implements Serializable, Comparable
{
    /**
     * The member's unique identifier.
     */
    private long  memberID;
    
    /**
     * Constructor binds member ID to instance.
     * 
     * @param memberID the member's unique identifier
     */
    public GroupMemberKey( long memberID )
    {
        this.memberID = memberID;
    }
    
    /**
     * @see java.lang.Comparable#compareTo(java.lang.Object)
     */
    public int  compareTo( Object inObj )
    {
        // Validate null reference
        if( inObj == null )
        {
            // Unlike equals, which returns false for null, comparing to null throws.
            throw new NullPointerException( "Can't compare key to null: this=" + this );
        }
        
        // Verify type compatibility
        if( !(inObj instanceof GroupMemberKey) )
        {
            // Any other type throws, even a UserKey holding the same number.
            throw new ClassCastException(
                "The object being compared must be an instance of this class: this=" + this +
                ", inObj=" + inObj + ", inObjClass=" + inObj.getClass() );
        }

        // Compare both instances
        GroupMemberKey key = (GroupMemberKey) inObj;
        long memberIDDiff = this.memberID - key.memberID;
        
        // Only the sign of the difference is kept, so comparing member 7 to member 3 gives a
        // difference of 4 and returns 1.
        return memberIDDiff == 0 ? 0 : (memberIDDiff > 0 ? 1 : -1);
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
                if( inObj instanceof GroupMemberKey )
                {
                    GroupMemberKey inUserKey = (GroupMemberKey) inObj;
                    // Only the ID is compared, which keeps equals consistent with compareTo and
                    // hashCode.
                    equals = this.memberID == inUserKey.memberID;
                }
            }
        }
        
        return equals;
    }
    
    /**
     * Returns the member's unique identifier.
     * 
     * @return the member ID
     */
    public long  getUserID()
    {
        return this.memberID;
    }
    
    /**
     * @see java.lang.Object#hashCode()
     */
    public int  hashCode()
    {
        int accumulator = 17;
        
        // XOR folds the high 32 bits into the low 32, so for member 5 this gives 17 * 37 + (5 ^ 0)
        // = 634.
        accumulator = (accumulator * 37) + ((int) this.memberID ^ ((int) (this.memberID >> 32)));
        
        return accumulator;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String  toString()
    {
        // Prefixes the ID with a label, unlike UserKey, which prints the bare number.
        return "MemberID = " + this.memberID;
    }
}
