/*
 * Provides DB2-specific identity detection for the shared schema data access by pairing the base
 * class with the native DB2 translator. Identity is answered from the syscat catalog views in two
 * ways: by a column's identity flag, or by whether a sequence named SEQ_<TABLE>_ID exists in the
 * schema.
 */
package com.norvono.core.sql.metadata.db2;

import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.metadata.DefaultSQLSchemaDataAccess;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLSchemaDataAccess extends DefaultSQLSchemaDataAccess {
	public SQLSchemaDataAccess() {
		super(NativeDB2Translator.INSTANCE);
	}
	
	protected SQLSchemaDataAccess(SQLTranslator translator) {
		super(translator);
	}

	protected String getIdentityColumnName(Connection con, String catName, String schName, String tableName) throws SQLException, NullPointerException {
	    PreparedStatement ps = null;
	    ResultSet rs = null;

	    try {
	        // Matches by schema and table only. The first column returned is used, and no matching
	        // row yields null.
	        ps = con.prepareStatement("SELECT colname FROM syscat.columns WHERE identity='Y' AND tabschema=? AND tabname=?");
	        ps.setString(1,schName);
	        ps.setString(2,tableName);
	        rs = ps.executeQuery();
	        if (rs.next()) return rs.getString(1);
			return null;
	    } finally {
	        // The result set is closed before its statement, whether the query succeeds or throws.
	        SQLUtilities.close(rs);
	        SQLUtilities.close(ps);
	    }
	}
	
	protected String inferIdentityColumn(Connection con, String catName, String schName, String tableName,
			String colName) throws SQLException {
		PreparedStatement ps = null;
		ResultSet rs = null;
		
		try {
			ps = con.prepareStatement("SELECT COUNT(*) FROM syscat.sequences WHERE seqschema=? AND seqname=?");
			ps.setString(1,schName);
			// Table orders gives SEQ_ORDERS_ID, because the table name is upper-cased before it is
			// compared.
			ps.setString(2,"SEQ_" + tableName.toUpperCase() + "_ID");
			
			rs = ps.executeQuery();
			// COUNT(*) always yields exactly one row, so the result of next() need not be checked.
			rs.next();
			
			// A count of 0 means no such sequence exists, so null is returned; otherwise the
			// caller's column name is returned unchanged.
			return (rs.getInt(1) == 0) ? null : colName;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}
	}

}
