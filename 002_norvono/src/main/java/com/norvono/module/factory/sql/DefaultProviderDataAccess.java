package com.norvono.module.factory.sql;

import com.norvono.core.factory.spi.FactoryObjectKey;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.text.parser.ObjectParser;
import com.norvono.core.text.parser.ObjectParserFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * This class implements <code>ProviderDataAccess</code> using SQL
 * statements against the factory object tables.
 * 
 * @see ProviderDataAccess
 * @see FactoryObjectType
 * @see FactoryObjectImpl
 * @see FactoryObjectParameter
 **/
public class DefaultProviderDataAccess extends AbstractDataAccess
implements ProviderDataAccess {
	/**
	 * Class constructor.
	 **/
	public DefaultProviderDataAccess() {
	}

	/**
	 * Class constructor.
	 * 
	 * @param translator the SQL translator that is to be used
	 * @exception NullPointerException the <code>translator</code>
	 * argument is <code>null</code>
	 **/
	public DefaultProviderDataAccess(SQLTranslator translator)
	throws NullPointerException {
		super(translator);
	}

	/**
	 * This method returns a map of all of the existing factory object
	 * types in the current database. The map can be manipulated, but,
	 * as a general rule, changes to the map will not be reflected in
	 * the contents of the database.
	 * <p>
	 * The map's keys are of type <code>String</code> and reflect the
	 * object type names of the factory object types.  The factory
	 * object name, and its constituent data fields, are found in its
	 * corresponding <code>FactoryObjectType</code> object, which is
	 * stored as the map value.
	 * <p>
	 * If there are no factory object types in the database, then this
	 * map will be empty.
	 * 
	 * @param conn the connection that is to be used to access the
	 * database
	 * @return a map of all of the existing factory object types within
	 * the current database
	 * @exception NullPointerException the <code>conn</code> argument is
	 * <code>null</code>
	 * @exception SQLException an SQL-related error has occurred
	 * @see FactoryObjectType
	 **/
	public Map getAllFactoryObjectTypes(Connection conn)
	throws NullPointerException, SQLException {
		if (conn == null) {
			throw new NullPointerException(
				"The connection cannot be null."
				);
		}

		PreparedStatement ps = null;
		ResultSet         rs = null;

		try {
			ps = conn.prepareStatement(
				"SELECT object_type, base_interface "       +
				"  FROM factory_obj_type"
				);

			rs = ps.executeQuery();

			// Maps object type to base interface. A type listed here but with no implementation
			// rows never reaches the result, since the result is built only from factory_obj_impl
			// rows.
			Map base = new HashMap();

			while (rs.next()) {
				base.put(rs.getString(1), rs.getString(2));
			}

			// Closed and nulled before the variables are reused, so the finally block does not
			// close these objects again and does close the second statement if it fails.
			rs.close();
			rs = null;

			ps.close();
			ps = null;

			// The ORDER BY is what the grouping loop below relies on: each type's rows must be
			// contiguous. Unsorted, a type split into two runs would be stored twice, with the
			// second run replacing the first.
			ps = conn.prepareStatement(
				"SELECT object_type, impl_name, class_name "    +
				"  FROM factory_obj_impl "                      +
				" ORDER BY object_type"
				);

			rs = ps.executeQuery();

			Map        type    = new HashMap();
			Map        impls   = new HashMap();
			FactoryObjectType ftOld = null;

			String objectType, implName, className, baseInterface;
			String lastType = null;

			while (rs.next()) {
				/*
				** Get the data fields...
				*/
				objectType = rs.getString(1);
				implName   = rs.getString(2);
				className  = rs.getString(3);

				/*
				** Check if the factory object type has changed.
				**
				** If it has, then save the previous factory object type
				** in the map using its object type name as the map key.
				**
				** It doesn't matter if the entry for the object type
				** is unique within the map.  That situation should
				** not occur.  If for some reason it does, then the
				** associated map value will simply be updated.
				*/
				if ((lastType != null) &&
				    (!objectType.equals(lastType))) {
					// A type with implementation rows but no factory_obj_type row gets a null base
					// interface here.
					baseInterface = (String) base.get(lastType);
					ftOld         = new FactoryObjectType(
						lastType, baseInterface, impls
						);

					type.put(lastType, ftOld);
					
					/*
					** Reset the implementation map.  This must only
					** be performed after the factory object type
					** instance is created AND placed in the map!
					*/
					impls.clear();
				}

				/*
				** Add the current implementation information to the
				** implementation map.
				*/
				impls.put(implName, className);
				// A repeated impl_name within one type keeps the last class name read.
				lastType = objectType;
			}

			/*
			** Check if the last factory object type should be added
			** to the map.
			*/
			if (lastType != null) {
				baseInterface = (String) base.get(lastType);
				ftOld         = new FactoryObjectType(
					lastType, baseInterface, impls
					);

				type.put(lastType, ftOld);
			}
			
			// Empty when factory_obj_impl has no rows.
			return type;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}
	}

	/**
	 * This method retrieves a specific factory object type from
	 * the database.  The base interface for the factory object type
	 * is stored in the "base_interface" column of the "factory_obj_type"
	 * table; the specific implementation data is stored in the
	 * "impl_name", "class_name" and "entity_flag" columns of the
	 * "factory_obj_impl" table.
	 * 
	 * @param conn the connection that is to be used to access the
	 * database
	 * @param objectType the object type name of the factory object
	 * type to be returned
	 * @return the specified factory object type; <code>null</code> is
	 * returned if the specified factory object type does not exist in
	 * the database.
	 * @exception NullPointerException the <code>conn</code> or
	 * <code>objectType</code> argument is <code>null</code>
	 * @exception SQLException an SQL-related error has occurred
	 * @see FactoryObjectType
	 * @see FactoryObjectImpl
	 **/
	public FactoryObjectType getFactoryObjectType(Connection conn,
																									String objectType)
	throws NullPointerException, SQLException {
		if ((conn == null) || (objectType == null)) {
			throw new NullPointerException(
				"Neither of the specified parameters may be null." +
				"  conn=[ " + conn + " ]" +
				", objectType=[ " + objectType + " ]"
				);
		}
		
		if (conn == null) {
			throw new NullPointerException(
				"The connection cannot be null."
				);
		}

		PreparedStatement ps = null;
		ResultSet         rs = null;

		try {
			ps = conn.prepareStatement(
				"SELECT base_interface "    +
				"  FROM factory_obj_type "  +
				" WHERE object_type = ? "
				);

			ps.setString(1, objectType);

			rs = ps.executeQuery();
			// A missing factory_obj_type row means the type does not exist, even if implementation
			// rows name it.
			if (!rs.next()) {
				return null;
			}

			String baseInterface = rs.getString(1);

			rs.close();
			rs = null;

			ps.close();
			ps = null;

			ps = conn.prepareStatement(
				"SELECT impl_name, class_name, entity_flag "                 +
				"  FROM factory_obj_impl "                                   +
				" WHERE object_type = ?"
				);

			ps.setString(1, objectType);

			String implName, className, entityFlag;
			rs = ps.executeQuery();
			Map impls = new HashMap();

			// Zero implementation rows still yield a type, with an empty implementation map.
			while (rs.next()) {
				implName  = rs.getString(1);
				className = rs.getString(2);
				entityFlag = rs.getString(3);

				// Only an exact "Y" marks an entity; null or any other flag gives false. A
				// repeated impl_name keeps the last row read.
				impls.put(
					implName,
					new FactoryObjectImpl(
						implName, className, "Y".equals(entityFlag)
						)
					);
			}

			FactoryObjectType ft = new FactoryObjectType(
				objectType, baseInterface, impls
				);

			return ft;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}
	}

	/**
	 * This method retrieves all of the factory object implementations
	 * currently existing within the database.
	 * <p>
	 * The returned map's keys are of type
	 * <code>FactoryObjectKey</code> and its values are the
	 * implementation names of the factory objects.
	 * 
	 * @param conn the connection that is to be used to access the
	 * database
	 * @return a map of all of the factory objects keys and their
	 * implementation names
	 * @exception NullPointerException the <code>conn</code> argument is
	 * <code>null</code>
	 * @exception SQLException an SQL-related error has occurred
	 * @see FactoryObjectKey
	 **/
	public Map getAllFactoryObjectImplementations(Connection conn)
	throws NullPointerException, SQLException {
		if (conn == null) {
			throw new NullPointerException(
				"The connection cannot be null."
				);
		}

		PreparedStatement ps = null;
		ResultSet         rs = null;

		try {
			ps = conn.prepareStatement(
				"SELECT object_type, object_key, impl_name "   +
				"  FROM factory_object"
				);

			rs = ps.executeQuery();
			Map map = new HashMap();

			String objectType;
			String objectKey;
			String implName;

			while (rs.next()) {
				objectType = rs.getString(1);
				objectKey  = rs.getString(2);
				implName   = rs.getString(3);

				// Duplicates are judged by FactoryObjectKey equality. The first repeat aborts the
				// whole read with IllegalStateException, so no partial map is returned.
				if (
					map.put(
						new FactoryObjectKey(objectType, objectKey),
						implName
						) != null ) {
					throw new IllegalStateException(
						"At least one of the factory object keys " +
						"is duplicated.  objectType=[ " + objectType +
						" ], objectKey=[ " + objectKey + " ]"
						);
				}
			}

			return map;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}
	}

	/**
	 * This method retrieves the name of a particular factory object
	 * implementation based on the specified object type and object
	 * key.
	 * 
	 * @param conn the connection to be used to access the database
	 * @param objectType the factory object's type
	 * @param objectKey the factory object key
	 * @return the name of the factory object implementation;
	 * <code>null</code> if no such factory object exists
	 * @exception NullPointerException one of the parameters is
	 * <code>null</code>
	 * @exception SQLException an SQL-related error has occurred
	 **/
	public String getFactoryObjectImplementation(Connection conn,
																							 String objectType,
																							 String objectKey)
	throws NullPointerException, SQLException {
		if ((conn == null) || (objectType == null) || (objectKey == null)) {
			throw new NullPointerException(
				"None of the specified parameters may be null." +
				"  conn=[ " + conn + " ]" +
				", objectType=[ " + objectType + " ]" +
				", objectKey=[ " + objectKey + " ]."
				);
		}

		PreparedStatement ps = null;
		ResultSet         rs = null;

		try {
			ps = conn.prepareStatement(
				"SELECT impl_name "                         +
				"  FROM factory_object "                    +
				" WHERE object_type = ? "                   +
				"   AND object_key = ?"
				);
			ps.setString(1, objectType);
			ps.setString(2, objectKey);

			rs = ps.executeQuery();
			if (!rs.next()) {
				return null;
			}

			/*
			** Retrieve the factory object implementation name.
			** Check to see if it is the only existing factory object
			** associated with the specified object type and key.
			*/
			String value = rs.getString(1);
			// The value was read before this second next(), which only probes for a duplicate row.
			if (rs.next()) {
				throw new IllegalStateException(
					"Cannot have more than one factory object " +
					"for a specific type and key." +
					"  objectType=[ " + objectType +
					" ], objectKey=[ " + objectKey + " ]"
					);
			}

			return value;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}
	}

	/**
	 * This method verifies that a specific factory object exists.
	 * 
	 * @param conn the connection to be used to access the database
	 * @param objectType the factory object's type
	 * @param objectKey the factory object key
	 * @return <code>true</code> if the factory object is found;
	 * <code>false</code> otherwise
	 * @exception NullPointerException one of the parameters is
	 * <code>null</code>
	 * @exception SQLException an SQL-related error has occurred
	 **/
	public boolean checkFactoryObject(Connection conn,
																		String objectType,
																		String objectKey)
	throws NullPointerException, SQLException {
		if ((conn == null) || (objectType == null) || (objectKey == null)) {
			throw new NullPointerException(
				"None of the specified parameters may be null." +
				"  conn=[ " + conn + " ]" +
				", objectType=[ " + objectType + " ]" +
				", objectKey=[ " + objectKey + " ]."
				);
		}

		int count = 0;
		PreparedStatement ps = null;
		ResultSet         rs = null;

		try {
			ps = conn.prepareStatement(
				"SELECT COUNT(*) "                          +
				"  FROM factory_object "                    +
				" WHERE object_type = ? "                   +
				"   AND object_key = ?"
				);
			ps.setString(1, objectType);
			ps.setString(2, objectKey);

			rs = ps.executeQuery();

			// COUNT(*) without GROUP BY always yields exactly one row, so the result of next() is
			// not checked.
			rs.next();
			count = rs.getInt(1);

			/*
			** Check to see if it is the only existing factory object
			** associated with the specified object type and key.
			*/
			if (count > 1) {
				throw new IllegalStateException(
					"Cannot have more than one factory object " +
					"for a specific type and key." +
					"  objectType=[ " + objectType +
					" ], objectKey=[ " + objectKey + " ]"
					);
			}
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}

		// A count of 0 gives false and 1 gives true; counts above 1 have already thrown.
		return (count == 1) ? true : false;
	}

	/**
	 * This method retrieves all of the parameter information for a
	 * particular factory object.
	 * 
	 * @param conn the connection to be used to access the database
	 * @param objectType the factory object's type
	 * @param objectKey the factory object key
	 * @return a map of the object parameters
	 * @exception NullPointerException one of the parameters is
	 * <code>null</code>
	 * @exception SQLException an SQL-related error has occurred
	 **/
	public Map getFactoryObjectParameters(Connection conn,
																				String objectType,
																				String objectKey)
	throws NullPointerException, SQLException {
		if ((conn == null) || (objectType == null) || (objectKey == null)) {
			throw new NullPointerException(
				"None of the specified parameters may be null." +
				"  conn=[ " + conn + " ]" +
				", objectType=[ " + objectType + " ]" +
				", objectKey=[ " + objectKey + " ]."
				);
		}

		PreparedStatement ps = null;
		ResultSet         rs = null;

		try {
			ps = conn.prepareStatement(
				"SELECT param_name, key_parser, value_parser, param_scheme " +
				"  FROM factory_obj_param "                                  +
				" WHERE object_type = ? "                                    +
				"   AND object_key = ?"
				);
			ps.setString(1, objectType);
			ps.setString(2, objectKey);

			rs = ps.executeQuery();

			String                paramName;
			String                keyParserName;
			String                valueParserName;
			String                schemeName;
			ObjectParser          keyParser;
			ObjectParser          valueParser;
			ParameterScheme       paramScheme;

			Map map = new HashMap();
			while (rs.next()) {
				paramName       = rs.getString(1);
				keyParserName   = rs.getString(2);
				valueParserName = rs.getString(3);
				schemeName      = rs.getString(4);

				// Reset on every row so a previous row's key parser never carries over. A null
				// key_parser column leaves it null, and the FactoryObjectParameter constructor
				// then throws IllegalArgumentException if the scheme requires a key parser.
				keyParser = null;
				if (keyParserName != null) {
					keyParser = ObjectParserFactory.getParser(
						keyParserName
						);
				}

				valueParser = ObjectParserFactory.getParser(valueParserName);
				paramScheme = ParameterScheme.find(schemeName);

				// A repeated param_name keeps the last row read.
				map.put(
					paramName,
					new FactoryObjectParameter(
						paramName, paramScheme, keyParser, valueParser
						)
					);
			}

			return map;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}
	}

  /**
	 * This method retrieves all of the parameter values for a
	 * particular factory object.  Each parameter name is mapped to an
	 * unmodifiable list of its values, ordered by rank.
	 * 
	 * @param conn the connection to be used to access the database
	 * @param objectType the factory object's type
	 * @param objectKey the factory object key
	 * @return a map of the object parameter values
	 * @exception NullPointerException one of the parameters is
	 * <code>null</code>
	 * @exception SQLException an SQL-related error has occurred
	 **/
	public Map getFactoryObjectParameterValues(Connection conn,
																						 String objectType,
																						 String objectKey)
	throws NullPointerException, SQLException {
		if ((conn == null) || (objectType == null) || (objectKey == null)) {
			throw new NullPointerException(
				"None of the specified parameters may be null." +
				"  conn=[ " + conn + " ]" +
				", objectType=[ " + objectType + " ]" +
				", objectKey=[ " + objectKey + " ]."
				);
		}

		PreparedStatement ps = null;
		ResultSet         rs = null;

		try {
			/*
			** Select all possible parameter values.  Those whose large
			** value flag is "N" are values that are stored in
			** the main values table, i.e. "factory_obj_param_val".
			*/
			ps = conn.prepareStatement(
				"SELECT param_name, param_rank, large_value, param_value "   +
          "  FROM factory_obj_param_val "                                   +
					" WHERE object_type = ? "                                       +
          "   AND object_key = ? "
				);
			ps.setString(1, objectType);
			ps.setString(2, objectKey);

			rs = ps.executeQuery();

			String     paramName;
			int        rank;
			boolean    veryLong;
			String     value;
			Map        ranked;
			Map        map = new HashMap();

			boolean foundLong = false;

			while (rs.next()) {
				paramName = rs.getString(1);
				// JDBC getInt returns 0 for SQL NULL, so a null rank files the value at rank 0.
				rank      = rs.getInt(2);
				veryLong  = SQLUtilities.getBooleanString(3, rs, false);

				foundLong = (!foundLong)  &&  (!veryLong ) ? false : true;
				if (veryLong) {
					continue;
				}

				value = rs.getString(4);
				// A null value is stored as an empty string, so the value lists never contain
				// null.
				if (value == null) {
					value = "";
				}

				/*
				** Get the map of ranked values for the parameter.  If it
				** doesn't yet exist, then create it and add it to the main
				** map.
				*/
				ranked = (Map) map.get(paramName);
				if (ranked == null) {
					// The TreeMap keeps ranks in ascending order; a repeated rank replaces the
					// earlier value.
					ranked = new TreeMap();
					map.put(paramName, ranked);
				}

				ranked.put(new Integer(rank), value);
			}

			rs.close();
			rs = null;
			ps.close();
			ps = null;

			/*
			** If any of the values is flagged as a large value, then
			** retrieve the values stored in the
			** "factory_obj_param_val_xl" table and add them to the map.
			*/
			if (foundLong) {
				ps = conn.prepareStatement(
					"SELECT param_name, param_rank, param_value "   +
					"  FROM factory_obj_param_val_xl "              +
					" WHERE object_type = ? "                       +
					"   AND object_key = ?"
					);
				ps.setString(1, objectType);
				ps.setString(2, objectKey);

				rs = ps.executeQuery();

				while (rs.next()) {
					paramName = rs.getString(1);
					rank      = rs.getInt(2);
					value     = SQLUtilities.readCharacterStream(3, rs);

					if (value == null) {
						value = "";
					}

					ranked = (Map) map.get(paramName);
					if (ranked == null) {
						ranked = new TreeMap();
						map.put(paramName, ranked);
					}

					// Large values are read after the main table, so a rank present in both ends
					// up holding the large value.
					ranked.put(new Integer(rank), value);
				}
			}

			/*
			** Replace each map of ranked values with an unmodifiable
			** list of its values, in rank order.
			*/
			Map.Entry entry;
			List      list;

			// setValue on an entry is not a structural change, so replacing values while iterating
			// is allowed. Example: ranks 3, 1, 2 holding "c", "a", "b" become the list ["a", "b",
			// "c"]; the rank numbers themselves, and any gaps between them, are dropped.
			Iterator it = map.entrySet().iterator();
			while (it.hasNext()) {
				entry  = (Map.Entry) it.next();
				ranked = (Map) entry.getValue();
				list   = new ArrayList(ranked.size());

				list.addAll(ranked.values());
				entry.setValue(Collections.unmodifiableList(list));
			}

			return map;
		} finally {
			SQLUtilities.close(rs);
			SQLUtilities.close(ps);
		}
	}
}
