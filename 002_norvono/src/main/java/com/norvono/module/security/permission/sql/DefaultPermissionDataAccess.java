/*
 * Reads rows of the sec_permission table into PermissionData objects, either all of them into a
 * map or one row by name. Each method opens its own statement on the caller's connection and reads
 * the perm_name, class_name, scope_name and action_list columns. It then closes its result set and
 * statement before returning, but leaves the connection open for the caller.
 */
package com.norvono.module.security.permission.sql;

import com.norvono.core.security.UserContext;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.permission.PermissionData;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Plain JDBC reader for sec_permission. SQL failures are logged and thrown to the caller.
 */
public class DefaultPermissionDataAccess extends AbstractDataAccess
		implements PermissionDataAccess {

  private static Logger logger = Logger.getLogger("com.norvono.module.security.permission.sql");

  /**
   * The translator goes straight to AbstractDataAccess; because the constructor is protected,
   * instances come from a subclass or this package.
   */
  protected DefaultPermissionDataAccess(SQLTranslator trans) throws NullPointerException { 
      super(trans);
  }

  /**
   * The map is keyed by perm_name, so a duplicate name keeps the last row read. It is never null.
   */
  public Map loadAllPermissionData(Connection conn, UserContext context) throws SQLException {
    // A mutable HashMap, which SQLPermissionProvider relies on when it replaces each value with a
    // Permission in place.
    Map retVal = new HashMap();
    ResultSet set = null;
    Statement stmt = null;

    try {
      stmt = conn.createStatement();
      // The query has no filter, so every row in the table is loaded.
      set = stmt.executeQuery("SELECT * FROM sec_permission");
      while (set.next()) {
        PermissionData pd = new PermissionData(set.getString("perm_name"),
                                    set.getString("class_name"),
                                    set.getString("scope_name"),
                                    set.getString("action_list"));
        retVal.put(pd.getPermissionName(), pd);
      }
    }
    catch (SQLException sqle) {
	logger.log(Level.SEVERE,sqle.getMessage(),sqle);
	throw sqle;
    }
    finally {
      // The result set is closed before its statement. Close failures are ignored, so they neither
      // replace a thrown SQLException nor lose a result already read.
      try {
        if (set != null) {
          set.close();
          set = null;
        }
        if (stmt != null) {
          stmt.close();
          stmt = null;
        }
      }
      catch (SQLException sqle2) { }
    }
    return retVal;
  }

  /**
   * Returns null when no row matches. If several rows share the name, only the first is used.
   */
  public PermissionData loadPermissionData(Connection conn, UserContext context, String permName) throws SQLException {
    PermissionData retVal = null;
    ResultSet set = null;
    PreparedStatement stmt = null;

    try {
      stmt = conn.prepareStatement("SELECT * FROM sec_permission WHERE perm_name = ?");
      // The name is bound as a parameter rather than placed into the SQL text.
      stmt.setString(1, permName);
      set = stmt.executeQuery();
      if (set.next()) {
        retVal = new PermissionData(set.getString("perm_name"),
                                    set.getString("class_name"),
                                    set.getString("scope_name"),
                                    set.getString("action_list"));
      }
    }
    catch (SQLException sqle) {
     logger.log(Level.SEVERE,sqle.getMessage(),sqle);
     throw sqle;
    }
    finally {
      try {
        if (set != null) {
          set.close();
          set = null;
        }
        if (stmt != null) {
          stmt.close();
          stmt = null;
        }
      }
      catch (SQLException sqle2) { }
    }
    return retVal;
  }

}
