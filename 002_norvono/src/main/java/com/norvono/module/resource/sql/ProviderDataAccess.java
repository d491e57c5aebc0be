/*
 * Declares the data-access operations a resource provider needs: delegate names, default and
 * per-locale resource maps, resolving a locale to a stored one, listing context names, and writing
 * a default value. Each operation runs on a Connection the caller supplies.
 */
package com.norvono.module.resource.sql;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public interface ProviderDataAccess extends DataAccess
{
  List getDelegateContextNames(Connection conn, String resourceContextName)
    throws NullPointerException, SQLException;

  Map getDefaultContext(Connection conn, String resourceContextName)
      throws NullPointerException, SQLException;

  Map getContext(Connection conn, String resourceContextName, Locale locale)
    throws NullPointerException, SQLException;

  /**
   * In DefaultProviderDataAccess the result is the most specific stored locale, the base locale,
   * or null.
   */
  Locale resolveLocale(Connection conn, String resourceContextName, Locale locale)
    throws NullPointerException, SQLException;

  boolean addOrUpdateDefaultResource(Connection conn,
                                     String resourceContextName,
                                     String resourceName,
                                     String resourceMessage)
    throws IllegalArgumentException, SQLException;

  Map getExplicitDefaultResources(Connection conn, String contextName)
    throws IllegalArgumentException, SQLException;

  Set getResourceContextNames(Connection conn)
    throws SQLException;

}
