/*
 * Wraps a positive long ID as the key of an LAS match configuration record, with ordering,
 * equality and hashing all based on that ID alone. The key string is the decimal form of the ID,
 * and parseKeyString builds a key back from it, so getKeyString and parseKeyString round-trip any
 * key this class can construct.
 */
package com.norvono.app.console.resolution.lasmatchconfig;

import java.io.Serializable;

public final class LASMatchConfigKey implements Serializable, Comparable {
    //------------------------------------------------------------
	
    private long id;
    
    //============================================================
	
    public LASMatchConfigKey(long id) {
        
        // Assert
        if(!(id > 0)) {
            
            // Zero and negatives are refused, so new LASMatchConfigKey(0) throws
            // IllegalArgumentException.
            throw new IllegalArgumentException(
                "Key can't be constructed with a "
                    + "id less than or equal to zero value: "
                + "id=" + id);
            
        }
        

        
        // Set
        this.id = id;

    }
    
    //============================================================
	
	/**
     * Compares this object to another object (of the same class) for order.
     * @param inObj
     *      object to compare to this object
     * @return
     *      integer value &gt;0 if this is greater,
     *              ==0 if equal,
     *           and &lt;0 if this is less
     */
    public int compareTo(Object inObj) {
        
        // Define
        int rc = 0;
        
        // Assert
        if(inObj == null) {
            
            // A null argument throws instead of being ordered first or last.
            throw new NullPointerException("Can't compare key to null: this=" + this);
            
        }
        


        if(!(inObj instanceof LASMatchConfigKey)) {
            
            throw new ClassCastException(
                "The object being compared must be an instance of this class: "
                    + "this=" + this + ", inObj=" + inObj + ", inObjClass=" + inObj.getClass());
            
        }
        
        // Define
        LASMatchConfigKey inKey = (LASMatchConfigKey) inObj;

        // Compare
        if(id != inKey.id) {
            
            // Compares explicitly rather than subtracting, since id - inKey.id could overflow for
            // far-apart longs; for example 5 against 9 gives -1 and 9 against 5 gives 1.
            rc = (id > inKey.id) ? 1 : -1;
            
        }

        // Return
        return(rc);
        
    }

    public String getKeyString() {
        
        return(getKeyString(id));
        
    }
    
    public static String getKeyString(LASMatchConfigData data) {
        
        // A null data argument throws NullPointerException; the ID's sign is not checked, so an ID
        // of 0 yields "0", which parseKeyString then refuses.
        return(getKeyString(data.getID()));
        
    }
    
    public static String getKeyString(long id) {
        
        return(Long.toString(id));
        
    }
    
    // --- GET
	
	public long getID() {
		
		return(id);
		
	}
	
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object that) {
        if(that == null) {
            
            return(false);
            
        }
        
        if(this == that) {
            
            return(true);
            
        }
        
        // The class is final, so this exact-class test accepts the same objects an instanceof test
        // would.
        if(getClass() != that.getClass()) {
            
            return(false);
            
        }
        
        LASMatchConfigKey key = (LASMatchConfigKey) that;
        
        return(id == key.id);
        
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        
        // Define
        final int PRIME = 17 * 37;
        
        
        
        int hc = PRIME;
        
            // XOR folds the high 32 bits into the low ones before the int cast; for id 5 the shift
            // gives 0, so hc is 629 + 5 = 634.
            hc += (int) (id ^ (id >> 32));

        return(hc);
        
    }
    
    public static LASMatchConfigKey parseKeyString(String keyString) {
        
        // Non-numeric text throws NumberFormatException, and "0" or a negative number throws
        // IllegalArgumentException from the constructor.
        return(new LASMatchConfigKey(Long.parseLong(keyString)));
        
    }
    
    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        
        // Object.toString uses the overridden hashCode, so equal keys print alike; id 5 gives a
        // name ending in @27a[ id=[5] ].
        return(super.toString() + "[ id=[" + id + "] ]");
        
    }
    
}
