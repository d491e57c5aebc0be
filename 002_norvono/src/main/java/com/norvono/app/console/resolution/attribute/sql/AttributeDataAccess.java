package com.norvono.app.console.resolution.attribute.sql;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.AttributeKey;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.dataaccess.DataAccess;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;
import java.util.Set;

/**
 * Storage contract for AttributeData rows, keyed by AttributeKey. Every method works on a
 * Connection the caller passes in and reports database failures as SQLException. The collection
 * types are raw. deleteAttributes expects a Set of AttributeKey, and findAttributes returns a Set
 * of AttributeKey. Both loadAttributes variants return a Map from AttributeKey to AttributeData. A
 * Filter narrows a query. getAttributeTable exposes the table so other queries can use it in
 * sub-queries. A ConfigRevisionKey comes with every call, but keeping rows within the right
 * revision is the caller's duty, as the delete notes say. loadAttribute reports a missing row as
 * null, so callers must test its result.
 */
public interface AttributeDataAccess
    extends DataAccess
    {

    //  true or false according to whether specified AttributeKey exists
    public boolean checkAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeKey                            attributeKey
        )
        throws SQLException;

    //  Create new AttributeData and return its new primary key... we'd better
    //  not already have one for the attributeData we're passing in
    //  unless our DateAccess handled absolute saving (rather than insert-or-
    //  update).
    public AttributeKey createAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeData                          attributeData
        )
        throws SQLException;

    //  Delete single AttributeData by primary key.
    //  Upper layers should have assured correct revision ID
    //  as well as that anything needing it has had the chance
    //  to remove all associated information
    public void deleteAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeKey                            attributeKey
        )
        throws SQLException;

    //  Delete Collection of AttributeKey objects
    public void deleteAttributes(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        Set                                     attributeKeySet
        )
        throws SQLException;

    //  Return Set of AttributeKey objects based on Query passed in as
    //  a Filter
    public Set findAttributes(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        Filter                                  filter
        )
        throws SQLException;

    //  Give access to underlying table for queries using other fields
    //  where SQL sub-queries are practical.
    public SQLTable getAttributeTable();

    //  Return AttributeData with specified primary key or null if it doesn't
    //  exist
    public AttributeData loadAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeKey                            attributeKey
        )
        throws SQLException;

    //  Returns Map of AttributeKey->AttributeData for a particular
    //  Filter
    public Map loadAttributes(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        Filter                                  filter
        )
        throws SQLException;

    //
    //  Loads all of the AttributeData elements for a particular parent
    //  MatchMergeConfigData
    //
    public Map loadAttributes(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        int                                     parentConfigDataID,
        Filter                                  filter
        )
        throws SQLException;
        
    //  Update the stored AttributeData identified by its primary key
    public void updateAttribute(
        Connection                              conn,
        ConfigRevisionKey                       revisionID,
        AttributeData                          attributeData
        )
        throws SQLException;


    }

//  Site template for emacs
// Local Variables:
// mode: java
// c-basic-offset: 4
// c-offsets-alist: ((inline-open . 0) (topmost-intro-cont . 0))
// End:
