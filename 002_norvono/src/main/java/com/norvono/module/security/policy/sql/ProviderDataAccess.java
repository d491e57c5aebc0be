package com.norvono.module.security.policy.sql;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * <p/>
 * This interface defines the required database access implementation
 * functionality.  Its sole purpose is to abstract an implementation from
 * SQLSecurityPolicyProvider to allow for different implementations of the
 * policy database requirements.
 */
public interface ProviderDataAccess extends DataAccess {
    /**
     * Keys are principal names and values are Sets of permission names. The key "" marks
     * permissions granted to all principals.
     */
    Map loadPrincipalPrivileges(Connection con) throws NullPointerException, SQLException;
}
