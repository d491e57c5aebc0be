package com.norvono.core.time;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Time utilities: read-only dates and timestamps, and the date text form "yyyy-MM-dd" with an
 * optional time "HH:mm:ss[.f...]".
 */
public final class TimeUtilities {

    private TimeUtilities() { }

    /**
     * The current time as a read-only Timestamp.
     */
    public static Timestamp unmodifiableSQLTimestamp() {
        return unmodifiableSQLTimestamp(System.currentTimeMillis());
    }

    static Timestamp unmodifiableSQLTimestamp(long time) {
        return new UnmodifiableTimestamp(time);
    }

    /**
     * The time of the timestamp as a read-only Date; <code>null</code> gives <code>null</code>.
     */
    public static Date unmodifiableBasicDate(Timestamp timestamp) {
        return (timestamp == null) ? null : new UnmodifiableDate(timestamp.getTime());
    }

    /**
     * Reads "yyyy-MM-dd" or "yyyy-MM-dd HH:mm:ss[.f...]" into a read-only Date.
     *
     * @throws IllegalArgumentException The text has neither form.
     */
    public static Date parseDate(String text) throws NullPointerException, IllegalArgumentException {
        String t = text.trim();
        long time = (t.indexOf(' ') < 0)
            ? java.sql.Date.valueOf(t).getTime()
            : Timestamp.valueOf(t).getTime();
        return new UnmodifiableDate(time);
    }

    private static UnsupportedOperationException readOnly() {
        return new UnsupportedOperationException("This date may not be changed.");
    }

    /**
     * A Date whose setters throw.
     */
    private static final class UnmodifiableDate extends Date {
        UnmodifiableDate(long time) { super(time); }
        public void setTime(long time) { throw readOnly(); }
        public void setYear(int year) { throw readOnly(); }
        public void setMonth(int month) { throw readOnly(); }
        public void setDate(int date) { throw readOnly(); }
        public void setHours(int hours) { throw readOnly(); }
        public void setMinutes(int minutes) { throw readOnly(); }
        public void setSeconds(int seconds) { throw readOnly(); }
    }

    /**
     * A Timestamp whose setters throw.
     */
    private static final class UnmodifiableTimestamp extends Timestamp {
        UnmodifiableTimestamp(long time) { super(time); }
        public void setTime(long time) { throw readOnly(); }
        public void setNanos(int n) { throw readOnly(); }
        public void setYear(int year) { throw readOnly(); }
        public void setMonth(int month) { throw readOnly(); }
        public void setDate(int date) { throw readOnly(); }
        public void setHours(int hours) { throw readOnly(); }
        public void setMinutes(int minutes) { throw readOnly(); }
        public void setSeconds(int seconds) { throw readOnly(); }
    }
}
