/*
 * Reads the stored definition of a named SQL script out of sql_native_scripts and the sql_script_*
 * tables and returns it as sets and maps, mostly for one database platform. Each public method
 * first rejects a null connection or script name with a NullPointerException, then prepares one
 * parameterized query on the caller's Connection and copies every row into a fresh collection. It
 * then closes the ResultSet and statement itself, and a finally block closes whatever is still
 * open if a query or conversion throws. No state is kept between calls, and the connection is
 * never closed here, so the caller owns it and its transaction. Statement-level data is keyed by
 * Integer sequence number in TreeMaps, so iteration follows statement order.
 */
package com.norvono.module.sql.script.database;

import com.norvono.core.sql.BasicSQLType;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Implements ProviderDataAccess with plain JDBC; every query below is a fixed SQL string sent
 * through prepareStatement as written.
 */
public class DefaultProviderDataAccess extends AbstractDataAccess implements ProviderDataAccess
{
    public DefaultProviderDataAccess() {}
    /**
     * Hands the translator to the AbstractDataAccess constructor.
     */
    public DefaultProviderDataAccess(SQLTranslator translator)
        throws NullPointerException
    {
        super(translator);
    }

    /**
     * Reports whether sql_native_scripts has at least one row for this script name and platform,
     * using COUNT(*) so the answer comes from a single number.
     */
    public boolean checkScript(Connection conn, String scriptName, String platformName)
        throws NullPointerException, SQLException
    {

        // The message includes each argument, so the one that was null shows up as null in it.
        if((conn == null) || (scriptName == null) || (platformName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ], platform=[ ")
                    .append(platformName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            stmt = conn.prepareStatement(
                "SELECT COUNT(*) FROM sql_native_scripts WHERE script_name = ? AND db_type = ?"
            );

            stmt.setString(1, scriptName);
            stmt.setString(2, platformName);

            rset = stmt.executeQuery();

            // COUNT(*) without GROUP BY yields exactly one row even when nothing matches, so the
            // result of next() is not checked.
            rset.next();
            int count = rset.getInt(1);

            // Closing here and nulling the variables means the finally block receives null for
            // resources already closed; it only has real objects to close when an exception skips
            // these lines.
            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            // Example: two matching rows give count 2 and true; none gives 0 and false.
            return (count > 0 ? true : false);

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

    /**
     * Returns the db_type values for the script in natural string order. An unknown script gives
     * an empty set, not null, and duplicate rows collapse in the TreeSet.
     */
    public Set getPlatforms(Connection conn, String scriptName)
        throws NullPointerException, SQLException
    {

        if((conn == null) || (scriptName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            stmt = conn.prepareStatement(
                "SELECT db_type FROM sql_native_scripts WHERE script_name = ?"
            );

            stmt.setString(1, scriptName);

            rset = stmt.executeQuery();

            Set set = new TreeSet();
            while(rset.next()) {

                String platformName = rset.getString(1);
                set.add(platformName);
            }

            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            return set;

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

    /**
     * Returns the sorted script_type values mapped to the script, kept only when the script has a
     * native entry for the given platform. The join repeats a type once per matching
     * sql_native_scripts row, and the TreeSet drops those repeats; no match gives an empty set.
     */
    public Set getScriptTypes(Connection conn, String scriptName, String platformName)
        throws NullPointerException, SQLException
    {

        if((conn == null) || (scriptName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            stmt = conn.prepareStatement(
                "SELECT t1.script_type FROM sql_script_type_mappings t1, sql_native_scripts t2 WHERE t1.script_name = t2.script_name AND t1.script_name = ? AND t2.db_type = ?"
            );

            stmt.setString(1, scriptName);
            stmt.setString(2, platformName);

            rset = stmt.executeQuery();

            Set set = new TreeSet();
            while(rset.next()) {

                String type = rset.getString(1);
                set.add(type);
            }

            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            return set;

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

    /**
     * Builds the full text of each statement of the script on this platform by joining its four
     * stored fragments, keyed by sequence number.
     */
    public SortedMap getStatements(Connection conn, String scriptName, String platformName)
        throws NullPointerException, SQLException
    {

        if((conn == null) || (scriptName == null) || (platformName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ], platform=[ ")
                    .append(platformName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            stmt = conn.prepareStatement(
                "SELECT sequence_number, sql_fragment_1, sql_fragment_2, sql_fragment_3, sql_fragment_4 FROM sql_script_statements WHERE script_name = ? AND db_type = ?"
            );

            stmt.setString(1, scriptName);
            stmt.setString(2, platformName);

            rset = stmt.executeQuery();

            // The query has no ORDER BY, so this TreeMap is what sets statement order; Integer
            // keys sort numerically, so 10 follows 2, and a repeated sequence number keeps only
            // the last row read.
            SortedMap map = new TreeMap();
            while(rset.next()) {

                // The sequence number and statement are the key and value, respectively.
                int index = rset.getInt(1);
                String sqlFragment1 = rset.getString(2);
                String sqlFragment2 = rset.getString(3);
                String sqlFragment3 = rset.getString(4);
                String sqlFragment4 = rset.getString(5);

                // Ensure that each trailing statement fragment is non-null.
                sqlFragment2 = (sqlFragment2 != null ? sqlFragment2 : "");
                sqlFragment3 = (sqlFragment3 != null ? sqlFragment3 : "");
                sqlFragment4 = (sqlFragment4 != null ? sqlFragment4 : "");

                // Join the fragments into the full statement.
                StringBuffer buf = new StringBuffer();

                // Example: fragments "SELECT a ", "FROM t", null, null become "SELECT a FROM t"
                // because the nulls were replaced by empty strings; StringBuffer.append of a null
                // String would otherwise write the text null.
                buf.append(sqlFragment1)
                    .append(sqlFragment2)
                        .append(sqlFragment3)
                            .append(sqlFragment4);

                String result = buf.toString();

                // Wrapping in Integer gives the map numeric rather than string ordering of
                // sequence numbers.
                Object key = new Integer(index);
                map.put(key, result);
            }

            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            return map;

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

    /**
     * Maps each declared parameter name of the script to its BasicSQLType, resolved from the
     * stored type name through BasicSQLType.find. The join keeps parameters only when the script
     * has a native entry for the platform.
     */
    public Map getScriptParameters(Connection conn, String scriptName, String platformName)
        throws NullPointerException, SQLException
    {

        if((conn == null) || (scriptName == null) || (platformName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ], platform=[ ")
                    .append(platformName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            stmt = conn.prepareStatement(
                "SELECT t1.param_name, t1.param_type FROM sql_script_params t1, sql_native_scripts t2 WHERE t1.script_name = t2.script_name AND t1.script_name = ? AND t2.db_type = ?"
            );

            stmt.setString(1, scriptName);
            stmt.setString(2, platformName);

            rset = stmt.executeQuery();

            // TreeMap gives the names in sorted order. A name returned more than once, for example
            // once per matching native row, is overwritten by its later row.
            Map map = new TreeMap();
            while(rset.next()) {

                // The parameter name and type are the key and value, respectively.
                Object key = rset.getString(1);
                BasicSQLType value = BasicSQLType.find(rset.getString(2));

                map.put(key, value);
            }

            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            return map;

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

    /**
     * Maps each result name to a ScriptResultData holding its type and the column index it uses on
     * this platform. It joins the result declarations to their platform mappings on both script
     * name and result name.
     */
    public Map getScriptResults(Connection conn, String scriptName, String platformName)
        throws NullPointerException, SQLException
    {

        if((conn == null) || (scriptName == null) || (platformName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ], platform=[ ")
                    .append(platformName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            stmt = conn.prepareStatement(
                "SELECT t1.result_name, t1.result_type, t2.result_index FROM sql_script_results t1, sql_script_result_mappings t2 WHERE t1.script_name = t2.script_name AND t1.result_name = t2.result_name AND t1.script_name = ? AND t2.db_type = ?"
            );

            stmt.setString(1, scriptName);
            stmt.setString(2, platformName);

            rset = stmt.executeQuery();

            Map map = new TreeMap();
            while(rset.next()) {

                // The result name and data are the key and value, respectively.
                String key = rset.getString(1);

                String type = rset.getString(2);
                int columnIndex = rset.getInt(3);
                BasicSQLType sqlType = BasicSQLType.find(type);

                // ScriptResultData rejects a null type and an index below one, so a null from
                // BasicSQLType.find or a result_index of 0 ends the whole call with an exception.
                // getInt also returns 0 for SQL NULL. The finally block still closes the
                // resources.
                ScriptResultData value = new ScriptResultData(sqlType, columnIndex);

                map.put(key, value);
            }

            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            return map;

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

    /**
     * Returns, per statement sequence number, an array of result column types where element i-1
     * holds the type of result index i.
     */
    public SortedMap getStatementResultTypes(Connection conn, String scriptName, String platformName)
        throws NullPointerException, SQLException
    {

        if((conn == null) || (scriptName == null) || (platformName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ], platform=[ ")
                    .append(platformName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            // Sorting result_index in descending order within each statement lets the loop size
            // each array from the first row of that statement, which carries the largest index.
            stmt = conn.prepareStatement(
                "SELECT sequence_number, result_index, result_type FROM sql_script_stmt_results WHERE script_name = ? AND db_type = ? ORDER BY sequence_number, result_index DESC"
            );

            stmt.setString(1, scriptName);
            stmt.setString(2, platformName);

            rset = stmt.executeQuery();
            SortedMap map = new TreeMap();
            // -1 is only a starting value; the arr == null test below is what opens the first
            // group.
            int previousSequenceNumber = -1;
            BasicSQLType[] arr = null;
            while(rset.next()) {

                int stmtNum = rset.getInt(1);
                int resultIndex = rset.getInt(2);
                String resultType = rset.getString(3);

                // Get enough room to hold the data.
                if((arr == null) || (stmtNum != previousSequenceNumber)) {

                    // Example: statement 1 with rows for indexes 3, 2, 1 and statement 2 with
                    // index 1 gives a length-3 array filled from slot 2 down to slot 0, then a
                    // length-1 array. An index gap leaves that slot null, and a first index of 0
                    // makes an empty array, so the write below throws
                    // ArrayIndexOutOfBoundsException.
                    arr = new BasicSQLType[resultIndex];

                    // Sequence number is the key.
                    Object key = new Integer(stmtNum);
                    // The array is stored before it is filled; later rows of the same statement
                    // write into this same instance.
                    map.put(key, arr);
                }

                // Set the data.
                BasicSQLType basicSQLType = BasicSQLType.find(resultType);
                arr[resultIndex - 1] = basicSQLType;

                // Grouping relies on the rows of one statement arriving together, which ORDER BY
                // sequence_number provides.
                previousSequenceNumber = stmtNum;
            }

            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            return map;

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

    /**
     * Returns, per statement sequence number, an array saying where each statement parameter gets
     * its value. Each element is either a String naming a script parameter or an Integer giving a
     * result index of the previous statement.
     */
    public SortedMap getStatementParameters(Connection conn, String scriptName, String platformName)
        throws NullPointerException, SQLException
    {

        if((conn == null) || (scriptName == null) || (platformName == null))
            throw new NullPointerException(
                new StringBuffer()
                    .append("None of the specified parameters may be null.  conn=[ ")
                    .append(conn)
                    .append(" ], scriptName=[ ")
                    .append(scriptName)
                    .append(" ], platform=[ ")
                    .append(platformName)
                    .append(" ]")
                    .toString()
            );

        PreparedStatement stmt = null;
        ResultSet rset = null;

        try {

            // As in getStatementResultTypes, stmt_param_index descending makes the first row of
            // each statement carry the largest index, which sizes its array.
            stmt = conn.prepareStatement(
                "SELECT sequence_number, stmt_param_index, script_param_name, prev_stmt_result_index FROM sql_script_param_mappings WHERE script_name = ? AND db_type = ? ORDER BY sequence_number, stmt_param_index DESC"
            );

            stmt.setString(1, scriptName);
            stmt.setString(2, platformName);

            rset = stmt.executeQuery();
            SortedMap map = new TreeMap();
            int previousSequenceNumber = -1;
            Object[] arr = null;
            while(rset.next()) {

                int stmtNum = rset.getInt(1);
                int stmtParamIndex = rset.getInt(2);
                String scriptParamName = rset.getString(3);
                // getInt returns 0 for SQL NULL, so a row with no script parameter name and no
                // result index becomes Integer 0 below.
                int prevStmtResultIndex = rset.getInt(4);

                // Get enough room to hold the data.
                if((arr == null) || (stmtNum != previousSequenceNumber)) {

                    // Example: statement 4 with a row for index 2 naming script parameter id, then
                    // a row for index 1 with result index 3, yields the entry 4 -> [3, "id"].
                    arr = new Object[stmtParamIndex];

                    // Sequence number is the key.
                    Object key = new Integer(stmtNum);
                    map.put(key, arr);
                }

                // If the script parameter name is not null, then this value came from a parameter.
                if(scriptParamName != null)
                    arr[stmtParamIndex - 1] = scriptParamName;

                // Otherwise, assume that the previous statement result index is the source.
                else arr[stmtParamIndex - 1] = new Integer(prevStmtResultIndex);

                // Remembering the sequence number is what keeps later rows of the same statement
                // in this array.
                previousSequenceNumber = stmtNum;
            }

            rset.close();
            rset = null;

            stmt.close();
            stmt = null;

            return map;

        } finally {

            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }

    }

}
