package com.norvono.core;

/**
 * Constants shared by the core factories.
 */
public interface CoreConstants {
}
