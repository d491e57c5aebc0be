/*
 * Stand-in for the Oracle database server's built-in functions that H2 (which serves the program's
 * databases in Oracle mode) lacks. The schema SQL declares them as H2 aliases.
 */
package com.norvono.stubs.database;

import java.time.Duration;

/**
 * Oracle built-ins for H2.
 */
public final class OracleFunctions {

    private OracleFunctions() {
    }

    /**
     * Oracle's TO_DSINTERVAL: a day-to-second interval from text of the form 'D HH:MM:SS[.fff]'.
     */
    public static Duration toDsInterval(String text) {
        String value = text.trim();
        boolean negative = value.startsWith("-");
        if (negative || value.startsWith("+")) {
            value = value.substring(1);
        }
        String[] dayAndTime = value.split("\\s+");
        String[] time = dayAndTime[1].split(":");
        if (dayAndTime.length != 2 || time.length != 3) {
            throw new IllegalArgumentException("Not a day-to-second interval: " + text);
        }
        Duration duration = Duration.ofDays(Long.parseLong(dayAndTime[0]))
                .plusHours(Long.parseLong(time[0]))
                .plusMinutes(Long.parseLong(time[1]))
                .plusNanos(Math.round(Double.parseDouble(time[2]) * 1000000000d));
        return negative ? duration.negated() : duration;
    }
}
