package com.norvono.core.time;

import com.norvono.core.util.BoundType;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

/**
 * One end of a range of times.
 */
public class TemporalBound implements Serializable {

    private final long time;
    private final BoundType type;

    public TemporalBound(Date value, BoundType type) throws NullPointerException {
        if ((value == null) || (type == null)) {
            throw new NullPointerException("Neither the value nor the bound type may be null.");
        }
        this.time = value.getTime();
        this.type = type;
    }

    /**
     * The time as a read-only Date.
     */
    public Date getDateValue() {
        return TimeUtilities.unmodifiableBasicDate(new Timestamp(time));
    }

    /**
     * The time as a read-only Timestamp, for SQL.
     */
    public Timestamp getSQLTimeValue() {
        return TimeUtilities.unmodifiableSQLTimestamp(time);
    }

    public BoundType getType() {
        return type;
    }

    public String toString() {
        return new Timestamp(time) + " (" + type + ")";
    }
}
