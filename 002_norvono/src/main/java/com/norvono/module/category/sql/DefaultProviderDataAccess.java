/*
 * Reads categorizations and their active categories from the categorization and category tables
 * over a connection the caller supplies. loadAllCategories runs two queries: it first collects
 * every categorization code, then groups the active categories under those codes. loadCategories
 * checks that one categorization exists before reading its active categories. Both keep categories
 * in order_rank then category_code order by collecting them into insertion-ordered sets, and both
 * close their statements and result sets but leave the connection open for the caller.
 */
package com.norvono.module.category.sql;

import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.translate.SQLTranslator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class DefaultProviderDataAccess extends AbstractDataAccess implements ProviderDataAccess
{
    public DefaultProviderDataAccess ()
    {
    }
    
    public DefaultProviderDataAccess (SQLTranslator sqlTranslator) throws NullPointerException
    {
        super(sqlTranslator);
    }
    
    public Map loadAllCategories (Connection conn) throws NullPointerException,SQLException
    {
        // Verify parameters.
        if ( conn == null ) throw new NullPointerException("The connection cannot be null.");
        // Initialization.
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try
        {
            // Create the map.
            stmt = conn.prepareStatement("SELECT categorzn_code FROM categorization");
            rset = stmt.executeQuery();
            // Every categorization starts with a null value; one with no active categories keeps
            // that null instead of getting an empty set.
            Map map = new HashMap();
            while ( rset.next() ) map.put(rset.getString(1), null);
            // Each result set and statement is nulled after closing, so the finally block only
            // handles those still open when an exception leaves the try.
            rset.close(); rset = null;
            stmt.close(); stmt = null;
            // Assign the categories.
            String cod,catCod,lastCod = null;
            Set catSet = null;
            stmt = conn.prepareStatement
            (
                "SELECT categorzn_code, category_code, active_flag FROM category "+
                "WHERE active_flag = ? "+
                "ORDER BY categorzn_code, order_rank, category_code"
            );
            // Binds true through SQLUtilities' boolean-string form so that only rows whose
            // active_flag means active are returned.
            SQLUtilities.setBooleanString(1, true, stmt);
            rset = stmt.executeQuery();
            while ( rset.next() )
            {
                cod = rset.getString(1);
                catCod = rset.getString(2);
                if ( !cod.equals(lastCod) )
                {
                    // Looks up the set for the row's categorization and creates it on first use.
                    // Example: categorizations A and B with active rows (A,y,rank 1) and (A,x,rank
                    // 2) yield {A=[y, x], B=null}.
                    catSet = (Set)map.get(cod);
                    if ( catSet == null )
                    {
                        // A null value with no key means the category refers to a categorization
                        // that the first query did not return.
                        if ( !map.containsKey(cod) )
                            throw new IllegalStateException("Categories were found for a categorization that does not exist.  category=[ " +catCod+ " ]"+", categorization=[ " +cod+ " ]");
                        catSet = new LinkedHashSet();
                        map.put(cod, catSet);
                    }
                }
                catSet.add(catCod);
            }
            rset.close(); rset = null;
            stmt.close(); stmt = null;
            // Return the result.
            return map;
        }
        finally
        {
            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }
    }
    
    public Set loadCategories (Connection conn, String categorizationName) throws NullPointerException,SQLException
    {
        // Verify parameters.
        if ( conn == null || categorizationName == null )
            throw new NullPointerException("Neither of the specified parameters may be null.  conn=[ " +conn+ " ], categorizationName=[ " +categorizationName+ " ]");
        // Initialization.
        PreparedStatement stmt = null;
        ResultSet rset = null;
        try
        {
            // Verify the existence of the categorization.
            stmt = conn.prepareStatement("SELECT COUNT(*) FROM categorization WHERE categorzn_code = ?");
            stmt.setString(1, categorizationName);
            rset = stmt.executeQuery();
            rset.next();
            // Returning here skips the explicit closes, and the finally block closes the
            // still-open result set and statement. A null result means no such categorization
            // exists, while an existing one with no active categories yields an empty set.
            if ( rset.getInt(1) == 0 ) return null;  // No such categorization.
            rset.close(); rset = null;
            stmt.close(); stmt = null;
            // Obtain the categorization data.
            stmt = conn.prepareStatement
            (
                "SELECT category_code, active_flag FROM category "+
                "WHERE categorzn_code = ? AND active_flag = ? "+
                "ORDER BY order_rank, category_code"
            );
            stmt.setString(1, categorizationName);
            SQLUtilities.setBooleanString(2, true, stmt);
            rset = stmt.executeQuery();
            Set set = new LinkedHashSet();
            while ( rset.next() ) set.add(rset.getString(1));
            rset.close(); rset = null;
            stmt.close(); stmt = null;
            // Return the result.
            return set;
        }
        finally
        {
            SQLUtilities.close(rset);
            SQLUtilities.close(stmt);
        }
    }
    
}
