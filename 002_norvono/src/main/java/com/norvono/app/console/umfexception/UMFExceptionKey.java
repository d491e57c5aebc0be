package com.norvono.app.console.umfexception;

import java.io.Serializable;

/**
 * This class encapsulates the UMF Exception unique identifier.  Once instantiated, an object of this class is immutable.
 */
public final class UMFExceptionKey implements Serializable, Comparable {

    /**
     * Assigned only in the constructor and never exposed for change, which keeps the key
     * immutable.
     */
    private long umfID;

    /**
     * Constructs a UMF Exception unique identifier.
     * @param     umfID            the UMF Exception unique identifier.
     */
    public UMFExceptionKey( final long umfID ) {
        super();
        this.umfID = umfID;
    }

    /**
     * Compare this objects ID to the specified ID. The result is a
     * negative integer, zero, or a positive integer as this object
     * ID is less than, equal to, or greater than the specified object ID.
     * @param     object            the specified key object.
     * @return    A negative integer, zero, or a positive integer as this key
     *            object is less than, equal to, or greater than the specified key object.
     * @exception NullPointerException Thrown if the specified object is <code>null</code>.
     * @exception ClassCastException Thrown if the specified object's type is not the same class as this object's type.
     */
    public int compareTo( final Object object ) throws NullPointerException, ClassCastException {
        final int result;
        if ( object == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        // Requires the exact same class rather than an instanceof match, matching the rule used by
        // equals.
        if ( this.getClass() != object.getClass() )
            throw new ClassCastException( new StringBuffer()
                .append( "The specified parameter must be of the same class.  " )
                .append( "parameterClass=[ " ).append( object.getClass().getName() ).append( " ], " )
                .append( "expectedClass=[ " ).append( this.getClass().getName() ).append( " ]" )
                .toString() );
        final UMFExceptionKey cursor = (UMFExceptionKey) object;
        final long difference = this.getID() - cursor.getID();
        if ( difference < 0L ) {
            result = -1;
        } else if ( difference > 0L ) {
            result = 1;
        } else {
            result = 0;
        }
        return( result );
    }

    /**
     * Returns <code>true</code> if this object is the same as the specified object.
     * This operation is symetric (i.e. <em>a.equals(b) == b.equals(a)</em>).
     * @param     object            the specified key object.
     * @return    <code>true</code> if this object is the same as the specified object.
     */
    public boolean equals( final Object object ) {
        final boolean result;
        if ( object == null ) {
            result = false;
        } else if ( this == object ) {
            result = true;
        } else if ( this.getClass() != object.getClass() ) {
            result = false;
        } else {
            final UMFExceptionKey cursor = (UMFExceptionKey) object;
            // Equality depends on umfID alone, which agrees with hashCode and with a zero result
            // from compareTo.
            result = ( this.umfID == cursor.umfID );
        }
        return( result );
    }

    /**
     * Returns the UMF Exception ID used to construct this object.
     * @return    the UMF Exception ID. 
     */
    public long getID() {
        return( umfID );
    }

    public int hashCode() {
        int hashCode = 17;
        // Folds the 64-bit ID into 32 bits by XOR-ing its high and low halves. For example, umfID
        // 1 gives 37 * 17 + 1 = 630, and umfID 2^32 also gives 630.
        hashCode = 37 * hashCode + (int)( umfID ^ ( umfID >>> 32 ) );
        return( hashCode );
    }

    /**
     * Expects a plain decimal long such as "42". Null or non-numeric text throws
     * NumberFormatException. The toString form cannot be read back by this method.
     */
    public static UMFExceptionKey parseKeyString( final String keyString ) {
        final long umfID = Long.parseLong( keyString );
        return( new UMFExceptionKey( umfID ) );
    }

    /**
     * Diagnostic text only, for example "class=[ ...UMFExceptionKey ], ID=[ 42 ]".
     */
    public String toString() {
        return( new StringBuffer()
            .append( "class=[ " ).append( this.getClass().getName() ).append( " ], " )
            .append( "ID=[ " ).append( umfID ).append( " ]" )
            .toString() );
    }

}
