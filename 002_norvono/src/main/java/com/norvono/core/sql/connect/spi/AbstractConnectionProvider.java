package com.norvono.core.sql.connect.spi;

import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Base of the connection providers: answers only for the database names its name
 * support serves and only for the kinds of connection (transactional or not,
 * statically or dynamically authenticated) it was set up to provide, and hands
 * the rest to the subclass.
 */
public abstract class AbstractConnectionProvider extends AbstractNamedServiceProvider
        implements ConnectionProvider {

    private volatile boolean providesTransactional;

    private volatile boolean providesNonTransactional;

    private volatile boolean providesStaticallyAuthenticated;

    private volatile boolean providesDynamicallyAuthenticated;

    protected AbstractConnectionProvider() {
        super(false);
    }

    public Connection getConnection(String databaseName, Boolean transactional) throws SQLException {
        assertInitialized();
        if (databaseName == null) {
            throw new NullPointerException("The specified database name cannot be null.");
        }
        if (!providesStaticallyAuthenticated || !isProviding(transactional)) {
            return null;
        }
        ProcessedName name = processName(databaseName);
        return (name == null ? null : doGetConnection(name, transactional));
    }

    public Connection getConnection(String databaseName, String userName, String password,
            Boolean transactional) throws SQLException {
        assertInitialized();
        if (databaseName == null) {
            throw new NullPointerException("The specified database name cannot be null.");
        }
        if (!providesDynamicallyAuthenticated || !isProviding(transactional)) {
            return null;
        }
        ProcessedName name = processName(databaseName);
        return (name == null ? null : doGetConnection(name, userName, password, transactional));
    }

    private boolean isProviding(Boolean transactional) {
        if (transactional == null) {
            return providesTransactional || providesNonTransactional;
        }
        return (transactional.booleanValue() ? providesTransactional : providesNonTransactional);
    }

    /**
     * Obtains a statically authenticated connection to a database this provider
     * serves.
     */
    protected abstract Connection doGetConnection(ProcessedName databaseName, Boolean transactional)
            throws SQLException, ProviderImplementationException;

    /**
     * Obtains a connection with the given credentials to a database this provider
     * serves.
     */
    protected abstract Connection doGetConnection(ProcessedName databaseName, String userName,
            String password, Boolean transactional) throws SQLException, ProviderImplementationException;

    protected void setProvidesTransactional(boolean value) {
        providesTransactional = value;
    }

    protected void setProvidesNonTransactional(boolean value) {
        providesNonTransactional = value;
    }

    protected void setProvidesStaticallyAuthenticated(boolean value) {
        providesStaticallyAuthenticated = value;
    }

    protected void setProvidesDynamicallyAuthenticated(boolean value) {
        providesDynamicallyAuthenticated = value;
    }
}
