package com.norvono.core.time;

/**
 * Holder of time-span constants in milliseconds for the classes that implement it.
 */
public interface MillisecondConstants {
}
