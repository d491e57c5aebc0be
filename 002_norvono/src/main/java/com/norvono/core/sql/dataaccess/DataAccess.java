package com.norvono.core.sql.dataaccess;

/**
 * Marker of the data access interfaces that {@link DataAccessFactory} resolves
 * to the implementation for the configured database platform.
 */
public interface DataAccess {
}
