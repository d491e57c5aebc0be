/*
 * Declares storage operations for code records identified by a code type plus a code. The
 * operations create, update, delete one or many, check existence, and load one record, all
 * records, or one type's records. Each method works on a JDBC Connection passed in by the caller,
 * together with a ConfigRevisionKey.
 */
package com.norvono.app.console.codes.sql;

import com.norvono.app.console.codes.CodeData;
import com.norvono.app.console.codes.CodeKey;
import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface CodeDataAccess extends DataAccess {
   public SQLTable getCodeTable();

   public CodeKey createCode(Connection conn, ConfigRevisionKey crk, CodeData codeData) throws SQLException;
   public void updateCode(Connection conn, ConfigRevisionKey crk, CodeData codeData) throws SQLException;
   public void deleteCode(Connection conn, ConfigRevisionKey crk, CodeKey codeKey) throws SQLException;
   public void deleteCodes(Connection conn, ConfigRevisionKey crk, Set codeKeys) throws SQLException;

   public boolean checkCode(Connection conn, ConfigRevisionKey crk, CodeKey codeKey) throws SQLException;
   public CodeData loadCode(Connection conn, ConfigRevisionKey crk, CodeKey codeKey) throws SQLException;

   /**
    * Returns whole records in a Map, while findCodes returns only the keys in a Set.
    */
   public Map loadCodes(Connection conn, ConfigRevisionKey crk, Filter filter) throws SQLException;
   public Map loadCodes(Connection conn, ConfigRevisionKey crk, String codeType, Filter filter) throws SQLException;
   public Set findCodes(Connection conn, ConfigRevisionKey crk, Filter filter) throws SQLException;
}
