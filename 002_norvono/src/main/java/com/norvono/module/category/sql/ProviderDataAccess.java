/*
 * Declares the queries a categorization provider needs: all categorizations with their categories,
 * or one categorization's categories, read through a supplied connection.
 */
package com.norvono.module.category.sql;

import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

public interface ProviderDataAccess extends DataAccess
{
    public Map loadAllCategories (Connection conn) throws NullPointerException,SQLException;
    public Set loadCategories (Connection conn, String categorizationName) throws NullPointerException,SQLException;
}
