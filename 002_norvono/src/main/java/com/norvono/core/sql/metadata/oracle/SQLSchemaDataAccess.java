package com.norvono.core.sql.metadata.oracle;

import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.metadata.DefaultSQLSchemaDataAccess;
import com.norvono.core.sql.metadata.SQLColumnScheme;
import com.norvono.core.sql.translate.NativeOracleTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.logging.Logger;

/**
 * Oracle does not have any identity concept by default.  Identity columns
 * are inferred from sequences associated with the table.
 * 
 *
 */
public class SQLSchemaDataAccess extends DefaultSQLSchemaDataAccess {
	private static final Logger LOGGER = Logger.getLogger(SQLSchemaDataAccess.class.getName());
	
	public SQLSchemaDataAccess() {
		super(NativeOracleTranslator.INSTANCE);
	}
	
	protected SQLSchemaDataAccess(SQLTranslator translator) {
		super(translator);
	}
	
	/**
	 * Any FLOAT types are changed to the FLOATING_POINT category
	 * of column, and DATE and TIME columns are treated as TIMESTAMP.
	 */
	protected com.norvono.core.sql.metadata.SQLColumnScheme getColumnScheme(String tableName, String columnName, int data_type, String type_name, int precision, int digits) {
		// The type name is checked before the JDBC type, so a FLOAT becomes FLOATING_POINT
		// whatever data_type reports. A null type_name falls through to the switch.
		if ((null != type_name) && (type_name.equalsIgnoreCase("FLOAT")))
			return FLOATING_POINT;

		switch (data_type) {
			case Types.DATE:
			case Types.TIME:
				return TIMESTAMP;
			default:
				return super.getColumnScheme(tableName, columnName, data_type, type_name, precision, digits);
		}
	}

	/**
	 * Oracle systems will atempt to infer the identity column name from a
	 * sequence associated with the table.
	 */
	protected String inferIdentityColumn(Connection con, String catName, String schName, String tableName, String colName) throws SQLException {
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// user_sequences lists only the connected user's sequences, so schName is ignored.
			// Table "orders" looks for SEQ_ORDERS_ID.
			pstmt = con.prepareStatement("SELECT COUNT(*) FROM user_sequences WHERE sequence_name = ?");
			
			String potentialSequenceName = "SEQ_" + tableName.toUpperCase() + "_ID";
			
			pstmt.setString(1, potentialSequenceName);
			
			LOGGER.fine("POTENTIAL SEQUENCE NAME: " + potentialSequenceName);
			
			rs = pstmt.executeQuery();
			// COUNT(*) always returns a single row.
			rs.next();
			
			int count = rs.getInt(1);
			LOGGER.fine("SEQUENCE COUNT: " + count);
			
			// When the sequence exists, colName is returned unchanged. Nothing checks that the
			// column itself is tied to the sequence.
			return (count == 0) ? null : colName;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(pstmt);
		}
	}
}
