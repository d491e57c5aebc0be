/*
 * Reads and writes localized resource sets over JDBC, turning rows of resource_names,
 * local_resource_values and large_resource_values into maps from resource name to ResourceHandle.
 * Inline values become StaticResourceHandles and link columns become DynamicResourceHandles; rows
 * that point at a large value are filled in by a second, joined query. resolveLocale narrows a
 * requested Locale to the most specific locale name stored for a context, and that name suits
 * getContext. Writes go through addOrUpdateDefaultResource, which chooses an insert or an update
 * and moves messages over 1000 characters into large_resource_values, with IDs taken from a shared
 * static sequencer. Each method opens and closes its own statements on the caller's connection and
 * never commits, so transactions stay with the caller.
 */
package com.norvono.module.resource.sql;

import com.norvono.core.handle.StringHandle;
import com.norvono.core.resource.spi.DynamicResourceHandle;
import com.norvono.core.resource.spi.ResourceHandle;
import com.norvono.core.resource.spi.StaticResourceHandle;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SQLUtilities;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.dataaccess.AbstractDataAccess;
import com.norvono.core.sql.reader.SQLLargeStringReader;
import com.norvono.core.sql.reader.SQLReaders;
import com.norvono.core.sql.sequence.MaxValueSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.core.sql.writer.SQLWriters;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class DefaultProviderDataAccess extends AbstractDataAccess
        implements ProviderDataAccess, SQLReaders, SQLWriters
{
  /**
   * Read-only view of the large_resource_values mapping, assigned once by the static initializer
   * below.
   */
  protected static final SQLTable DEFAULT_LRG_VAL_TABLE;

  /**
   * Shared ID source for large_value_id, built over that view and keyed by the largeValueID
   * property; reached through getLargeValueIDSequencer.
   */
  protected static final SQLSequencer DEFAULT_LRG_VAL_ID_SEQUENCER;

  /**
   * A locale with an empty language, whose toString() is empty; resolveLocale returns it when the
   * context exists but no locale-specific set matches.
   */
  private static final Locale BASE_LOCALE = new Locale("");

  /**
   * A message of 1001 or more characters is stored in large_resource_values; one of exactly 1000
   * stays inline in default_value.
   */
  private static final int LARGE_VALUE_THRESHOLD = 1000;  // number of characters

  static {
    SimpleSQLTable table = null;
    try {
      // Maps the property largeValueID to the integer column large_value_id for reads, writes and
      // criteria, and marks it as the table's identity property.
      table = new SimpleSQLTable("large_resource_values");

      table.addReadMapping("largeValueID",
                           "large_value_id",
                           INTEGER_READER);

      table.addWriteMapping("largeValueID",
                            "large_value_id",
                            INTEGER_WRITER);

      table.addCriteriaMapping("largeValueID",
                               "large_value_id",
                               INTEGER_WRITER);

      table.setIdentityProperty("largeValueID");
      table.addImpliedInsertProperty("largeValueID");
      table.addRestrictedUpdateProperty("largeValueID");

      table.freeze();
    } catch (Exception e) {
      e.printStackTrace();
      // Throwing from a static initializer makes class initialization fail, so the class cannot be
      // used with a half-built mapping.
      throw new ExceptionInInitializerError(e);
    } finally {
      // Assigning in finally gives each final constant exactly one assignment whichever way the
      // try ends; they are null only when the SimpleSQLTable constructor itself threw.
      DEFAULT_LRG_VAL_TABLE = table == null ? null : table.getView();

      DEFAULT_LRG_VAL_ID_SEQUENCER =
        table == null ? null : new MaxValueSequencer(DEFAULT_LRG_VAL_TABLE,
                              "largeValueID",
                              100000000, 1);
    }
  }

  public DefaultProviderDataAccess()
  {
    // nothing to do
  }

  public DefaultProviderDataAccess(SQLTranslator t)
    throws NullPointerException
  {
    // The translator kept by AbstractDataAccess is later handed to the sequencer through
    // getTranslator().
    super(t);
  }

  /**
   * insertDefaultResource and updateDefaultResource obtain the sequencer only through this
   * protected method, so a subclass can supply another ID source.
   */
  protected SQLSequencer getLargeValueIDSequencer()
  {
    return DEFAULT_LRG_VAL_ID_SEQUENCER;
  }

  /**
   * Returns the contexts this one delegates to, in ascending priority_rank order, or null when
   * resourceContextName has no row in resource_sets; a known context with no delegates yields an
   * empty list.
   */
  public List getDelegateContextNames(Connection conn, String resourceContextName)
    throws NullPointerException, SQLException
  {
    if ((conn == null) || (resourceContextName == null)) {
      throw new NullPointerException("The connection and context name may not be null."
                                      + "  conn=[ " + conn + " ], contextName=[ "
                                      + resourceContextName + " ]");
    }

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {
      /**
       * First, find out how many rows match resourceContextName from the
       * resource_sets table.  This ensures that the return value is
       * not ambiguous (since SQLExceptions aside).
       */
      pStmt = conn.prepareStatement(
        "SELECT COUNT(*) FROM resource_sets WHERE resource_set_name = ? ");
      pStmt.setString(1, resourceContextName);
      rs = pStmt.executeQuery();
      rs.next();
      int count = rs.getInt(1);
      // Closing and nulling the first query's objects here leaves the finally block holding only
      // the second query's statement and result set.
      rs.close();  rs = null;
      pStmt.close();  pStmt = null;
      if (count == 0) {
        return null;
      }

      /**
       * Get the delegates from resource_set_delegates, ordered by
       * priority_rank.
       */
      pStmt = conn.prepareStatement(
        "SELECT delegate_set_name FROM resource_set_delegates WHERE resource_set_name = ? ORDER BY priority_rank");
      pStmt.setString(1, resourceContextName);
      rs = pStmt.executeQuery();

      List delegateNames = new ArrayList();

      while (rs.next()) {
        delegateNames.add(rs.getString(1));
      }

      return delegateNames;
    } finally {
      SQLUtilities.close(rs);
      SQLUtilities.close(pStmt);
    }
  }

  /**
   * Builds the base-locale map for a context from resource_names, or returns null for a context
   * missing from resource_sets.
   */
  public Map getDefaultContext(Connection conn, String contextName)
      throws NullPointerException, SQLException
  {
    if ((conn == null) || (contextName == null)) {
      throw new NullPointerException("The connection and context name may not be null."
                                      + "  conn=[ " + conn + " ], contextName=[ "
                                      + contextName + " ]");
    }

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {
      /**
       * First, find out how many rows match resourceContextName from the
       * resource_sets table.  This ensures that the return value is
       * not ambiguous (since SQLExceptions aside).
       */
      pStmt = conn.prepareStatement(
        "SELECT COUNT(*) FROM resource_sets WHERE resource_set_name = ? ");
      pStmt.setString(1, contextName);
      rs = pStmt.executeQuery();
      rs.next();
      int count = rs.getInt(1);
      rs.close();  rs = null;
      pStmt.close();  pStmt = null;
      if (count == 0) {
        return null;
      }

      /**
       * Next, run the query to get the data from
       * the resource_names table.
       */
      pStmt = conn.prepareStatement(
        "SELECT resource_name, default_value, default_link_set_name,      default_link_name, large_value_id FROM resource_names WHERE resource_set_name = ?");
      pStmt.setString(1, contextName);
      rs = pStmt.executeQuery();

      Map resources = new HashMap();
      boolean hasLargeValues = false;

      while (rs.next()) {
        String resKey = rs.getString(1);
        String defValue = rs.getString(2);
        String defLinkSetName = rs.getString(3);
        String defLinkName = rs.getString(4);
        int largeValueID = rs.getInt(5);

        // getInt returns 0 for SQL NULL, so wasNull is what separates a missing large_value_id
        // from a real ID of 0; -1 then means no large value.
        if (rs.wasNull())  largeValueID = -1;

        ResourceHandle resHandle = null;

        // Precedence is large value, then inline default_value, then link columns; a row with both
        // a large_value_id and a default_value counts as large.
        if (largeValueID >= 0) {
          hasLargeValues = true;
        } else if (defValue != null) {
          resHandle = new StaticResourceHandle(defValue);
        } else {
          resHandle = new DynamicResourceHandle(defLinkSetName,
                                                defLinkName,
                                                null);
        }

        // Large-value rows are stored with a null handle here, a placeholder the join query below
        // overwrites by resource name.
        resources.put(resKey, resHandle);
      }

      /**
       * If there were any large values, loop through them
       * and replace the appropriate entries in resources.
       */
      if (hasLargeValues) {
        rs.close();  rs = null;
        pStmt.close();  pStmt = null;

        pStmt = conn.prepareStatement(
          "SELECT t1.resource_name, t2.large_value FROM resource_names t1, large_resource_values t2 WHERE t1.large_value_id = t2.large_value_id AND       t1.resource_set_name = ?");
        pStmt.setString(1, contextName);
        rs = pStmt.executeQuery();

        while (rs.next()) {
          String key = rs.getString(1);
          StringHandle handle = new StringHandle();
          // Reads column 2 through SQLLargeStringReader into the handle, whose string becomes the
          // static value.
          SQLLargeStringReader.NULL_CONVERTING_INSTANCE.sqlRead(handle, 2, rs);
          resources.put(key, new StaticResourceHandle(handle.getStringValue()));
        }
      }

      return resources;
    } finally {
      SQLUtilities.close(rs);
      SQLUtilities.close(pStmt);
    }
  }

  /**
   * Same shape as getDefaultContext but for one non-base locale, reading local_resource_values
   * filtered on locale_name; returns null when local_resource_sets has no row for this context and
   * locale.
   */
  public Map getContext(Connection conn, String contextName, Locale locale)
    throws NullPointerException, SQLException
  {
    if ((conn == null) || (contextName == null) || (locale == null)) {
      throw new NullPointerException("The connection, context name, and locale may not be null."
                                     + "  conn=[ " + conn + " ], contextName=[ "
                                     + contextName + " ], locale=[ " + locale
                                     + " ]");
    }

    // Locale("") gives an empty toString(); base-locale values live in resource_names and are read
    // by getDefaultContext.
    if (locale.toString().length() == 0) {
      throw new IllegalArgumentException("Cannot specify the base locale "
                                         + "for this method.");
    }

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {
      /**
       * First, check the local resource sets table to see whether this
       * locale is supported in the database for this context name.
       */
      pStmt = conn.prepareStatement(
        "SELECT COUNT(*) FROM local_resource_sets WHERE resource_set_name = ? AND locale_name = ?");
      pStmt.setString(1, contextName);
      // Locale names are matched in their toString() form, for example "en_US".
      pStmt.setString(2, locale.toString());
      rs = pStmt.executeQuery();
      rs.next();
      int count = rs.getInt(1);
      rs.close();  rs = null;
      pStmt.close();  pStmt = null;
      if (count == 0) {
        return null;
      }

      /**
       * Next, run the query to get the data from
       * the local resource values table.
       */
      pStmt = conn.prepareStatement(
        "SELECT resource_name, local_value, link_set_name,      link_name, large_value_id FROM local_resource_values WHERE resource_set_name = ? AND locale_name = ?");
      pStmt.setString(1, contextName);
      pStmt.setString(2, locale.toString());
      rs = pStmt.executeQuery();

      Map resources = new HashMap();
      boolean hasLargeValues = false;

      while (rs.next()) {
        String resKey = rs.getString(1);
        String defValue = rs.getString(2);
        String defLinkSetName = rs.getString(3);
        String defLinkName = rs.getString(4);
        int largeValueID = rs.getInt(5);

        if (rs.wasNull())  largeValueID = -1;

        ResourceHandle resHandle = null;

        if (largeValueID >= 0) {
          hasLargeValues = true;
        } else if (defValue != null) {
          resHandle = new StaticResourceHandle(defValue);
        } else {
          // Unlike the default context, links here carry the requested locale.
          resHandle = new DynamicResourceHandle(defLinkSetName,
                                                defLinkName,
                                                locale);
        }

        resources.put(resKey, resHandle);
      }

      /**
       * If there were any large values, loop through them
       * and replace the appropriate entries in resources.
       */
      if (hasLargeValues) {
        rs.close();  rs = null;
        pStmt.close();  pStmt = null;

        pStmt = conn.prepareStatement(
          "SELECT t1.resource_name, t2.large_value FROM local_resource_values t1, large_resource_values t2 WHERE t1.large_value_id = t2.large_value_id AND       t1.resource_set_name = ? AND t1.locale_name = ?");
        pStmt.setString(1, contextName);
        pStmt.setString(2, locale.toString());
        rs = pStmt.executeQuery();

        while (rs.next()) {
          String key = rs.getString(1);
          StringHandle handle = new StringHandle();
          SQLLargeStringReader.NULL_CONVERTING_INSTANCE.sqlRead(handle, 2, rs);
          resources.put(key, new StaticResourceHandle(handle.getStringValue()));
        }
      }

      return resources;
    } finally {
      SQLUtilities.close(rs);
      SQLUtilities.close(pStmt);
    }
  }

  /**
   * Returns the most specific stored locale for contextName whose name is a prefix of the
   * requested one, BASE_LOCALE when only the base set exists, or null when the context is unknown.
   */
  public Locale resolveLocale(Connection conn, String contextName, Locale locale)
    throws NullPointerException, SQLException
  {
    if ((conn == null) || (contextName == null) || (locale == null)) {
      throw new NullPointerException("The connection, context name, and locale may not be null."
                                      + "  conn=[ " + conn + " ], contextName=[ "
                                      + contextName + " ], locale=[ " + locale
                                      + " ]");
    }

    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try {
      String lang = locale.getLanguage();
      String country = locale.getCountry();
      String variant = locale.getVariant();

      if (lang.length() == 0) {
        /**
         * In this case, we have the base locale (most probably).  Just check to
         * make sure there is a resource set for this context name (since the
         * base locale should always be supported) and return the base locale.
         */
        pStmt = conn.prepareStatement(
          "SELECT COUNT(*) FROM resource_sets WHERE resource_set_name=?");
        pStmt.setString(1, contextName);
        rs = pStmt.executeQuery();
        rs.next();
        int count = rs.getInt(1);
        rs.close();  rs = null;
        pStmt.close();  pStmt = null;
        // For a language-less locale the caller's own object is returned, not BASE_LOCALE.
        return (count > 0) ? locale : null;
      }

      /**
       * Now, we have something other than the base locale.  Build up to
       * five candidate locale names: the language, then the language with
       * the country, then with each further variant token appended.  The
       * remaining slots are filled with the full name.  Of the candidates
       * found in the local_resource_sets table, the longest one is the
       * best match for the locale.
       */

      int numFields = 0;

      // numFields counts the parts after the language that feed the candidates: the country plus
      // up to three variant tokens.
      if (country.length() == 0)
        country = null;
      else
        ++numFields;


      if (variant.length() == 0)
        variant = null;

      // Slot 0 holds the country and slots 1 to 3 hold variant tokens, in the order they are
      // appended to the candidate names.
      String[] fieldValues = new String[] { country, null, null, null };

      // A variant without a country is ignored, so language "en" with variant "X" produces only
      // the candidate "en".
      if ((country != null) && (variant != null)) {
        StringTokenizer tokens = new StringTokenizer(variant, "_");

        // Starts at slot 1 and stops at slot 3; any variant tokens beyond the third are dropped.
        for (int i = fieldValues.length - 3;
             tokens.hasMoreTokens() && (i < fieldValues.length); ++i)
        {
          ++numFields;
          fieldValues[i] = tokens.nextToken();
        }
      }

      String[] candidates = new String[5];
      StringBuffer buffer = new StringBuffer(200);

      buffer.append(lang);

      int candCount = 0;
      // Each pass records the current prefix and then extends it. For en, US and variant "A_B":
      // numFields is 3, fieldValues is {US, A, B, null}, and the candidates are en, en_US,
      // en_US_A, then en_US_A_B twice from the fill below.
      for (int i = 0; i < numFields; ++i) {
        candidates[candCount++] = buffer.toString();

        /**
         * Insert the next "column"
         */
        buffer.append("_");
        buffer.append(fieldValues[i]);
      }

      /**
       * Fill the remaining candidates with the full locale name.
       */
      String suffix = buffer.toString();
      // Filling keeps all five query parameters bound; with no country, all five are just the
      // language, such as "en".
      for (; candCount < candidates.length; ++candCount) {
        candidates[candCount] = suffix;
      }

      pStmt = conn.prepareStatement(
        "SELECT locale_name FROM local_resource_sets WHERE resource_set_name = ? AND (    ( locale_name = ? ) OR ( locale_name = ? ) OR    ( locale_name = ? ) OR ( locale_name = ? ) OR    ( locale_name = ? ) )"
      );

      // Parameter 1 is the context name, so the candidates occupy parameters 2 to 6.
      pStmt.setString(1, contextName);
      for (int i = 0; i < candidates.length; ++i) {
        pStmt.setString(i + 2, candidates[i]);
      }

      rs = pStmt.executeQuery();

      // Each candidate extends the previous one, so the longest returned name is the most specific
      // match.
      String longestMatch = "";
      while (rs.next()) {
        String match = rs.getString(1);

        if (match.length() > longestMatch.length())
          longestMatch = match;
      }
      rs.close();  rs = null;
      pStmt.close();  pStmt = null;

      // No candidate is stored, so the base set is the fallback if the context exists at all.
      if (longestMatch.length() == 0) {
        /*
         * This means that we could not find the locale
         * for this query.
         */
        pStmt = conn.prepareStatement(
          "SELECT COUNT(*) FROM resource_sets WHERE resource_set_name = ?");
        pStmt.setString(1, contextName);
        rs = pStmt.executeQuery();
        rs.next();
        int count = rs.getInt(1);
        rs.close();  rs = null;
        pStmt.close();  pStmt = null;
        if (count == 0) {
          return null;
        } else {
          return BASE_LOCALE;
        }
      }


      /**
       * Here, we know the longest possible match
       * for the given locale.  Create a Locale
       * object of the appropriate size.
       */
      int matchIndex = 0;
      // The first slot holding the match is taken; fill duplicates come later, so matchIndex
      // equals the number of parts after the language in that name.
      for (int i = 0; i < candidates.length; ++i) {
        if (longestMatch.equals(candidates[i])) {
          matchIndex = i;
          break;
        }
      }

      // Index 0 means language only and index 1 means language and country.
      if (matchIndex == 0) {
        return new Locale(lang);
      } else if (matchIndex == 1) {
        return new Locale(lang, country);
      } else {
        // Rebuilds the variant from fieldValues[1] to fieldValues[matchIndex - 1]: matchIndex 3 in
        // the en_US_A_B example gives "A_B", and 2 gives "A".
        buffer.delete(0, buffer.length());
        String delim = "";
        for (int i = 0; i < matchIndex - 1; ++i) {
          buffer.append(delim);
          buffer.append(fieldValues[i + 1]);
          delim = "_";
        }
        return new Locale(lang, country, buffer.toString());
      }
    } finally {
      SQLUtilities.close(rs);
      SQLUtilities.close(pStmt);
    }
  }

  /**
   * Stores resourceMessage as a static default value, looking up the (context, name) row in
   * resource_names to choose an update or an insert; returns true when that statement changed at
   * least one row.
   */
  public boolean addOrUpdateDefaultResource(Connection conn,
                                            String resourceContextName,
                                            String resourceName,
                                            String resourceMessage)
  throws IllegalArgumentException, SQLException
{
  if ( (conn == null) ||
       (resourceContextName == null) ||
       (resourceName == null) ||
       (resourceMessage == null) )
  {
    throw new IllegalArgumentException("No parameter may be null: conn=" + conn
                                       + ", contextName=" + resourceContextName
                                       + ", resourceName=" + resourceName
                                       + ", resourceMessage=" + resourceMessage);
  }

  // Empty strings are rejected because the context and resource names together key the
  // resource_names row.
  if (resourceContextName.equals("") || resourceName.equals("")) {
    throw new IllegalArgumentException("Neither primary key parameter may be empty: "
                                       + "contextName=" + resourceContextName
                                       + ", resourceName=" + resourceName);
  }

  PreparedStatement pStmt = null;
  ResultSet rs = null;
  int result = 0;

  boolean hasLargeValue = false;

  if (resourceMessage.length() > LARGE_VALUE_THRESHOLD) {
    hasLargeValue = true;
  }

  try {
     /**
      * Check to see if the record already exists in the resource names table.
      * If so, we will need to use an UPDATE statement.  If it does not
      * exist, we will need to use an INSERT statement.
      */
     pStmt = conn.prepareStatement(
       "SELECT large_value_id FROM resource_names WHERE resource_set_name = ? AND resource_name = ?");
     pStmt.setString(1, resourceContextName);
     pStmt.setString(2, resourceName);
     rs = pStmt.executeQuery();
     int oldLargeValueID = -1;
     boolean alreadyExists = false;
     if (rs.next()) {
        alreadyExists = true;
        // The old large value ID is kept so the update can delete the row it replaces.
        oldLargeValueID = rs.getInt(1);
        if (rs.wasNull())  oldLargeValueID = -1;
     }
     rs.close();  rs = null;
     pStmt.close();  pStmt = null;

     if (alreadyExists) {
      /**
       * UPDATE scenario:
       *   The default value is static.
       */
      result = updateDefaultResource(conn,
                                     resourceContextName,
                                     resourceName,
                                     resourceMessage,
                                     oldLargeValueID);
    } else {
      /**
       * INSERT scenario:
       *   The default value is static.
       */

      result = insertDefaultResource(conn,
                                     resourceContextName,
                                     resourceName,
                                     resourceMessage);
    }

    return (result > 0);
  } finally {
    SQLUtilities.close(rs);
    SQLUtilities.close(pStmt);
  }
}

/**
 * Returns the default context reduced to explicit values, or null for an unknown context. Entries
 * whose handle is not a StaticResourceHandle, including links and any null placeholder, are
 * removed, and the rest are replaced by their resolved strings, so the map holds Strings rather
 * than handles.
 */
public Map getExplicitDefaultResources(Connection conn, String contextName)
  throws IllegalArgumentException, SQLException
{
  Map fullMap = getDefaultContext(conn, contextName);

  if (fullMap == null) {
      return null;
  }

  // Removing through the iterator and rewriting with setValue changes the map while it is being
  // walked.
  Iterator i = fullMap.entrySet().iterator();

  while (i.hasNext()) {
      Map.Entry entry = (Map.Entry) i.next();
      ResourceHandle handle = (ResourceHandle) entry.getValue();
      if (!(handle instanceof StaticResourceHandle)) {
          i.remove();
      } else {
          entry.setValue(handle.resolveResource(null));
      }
  }

  return fullMap;
}

/**
 * Returns every name in resource_sets; duplicates collapse in the set, and an empty table gives an
 * empty set.
 */
public Set getResourceContextNames(Connection conn)
  throws SQLException
{
  if (conn == null) {
    throw new NullPointerException("The connection may not be null.");
  }

  PreparedStatement pStmt = null;
  ResultSet rs = null;

  try {
     pStmt = conn.prepareStatement(
       "SELECT resource_set_name FROM resource_sets");
     rs = pStmt.executeQuery();

     Set contextNames = new HashSet();
     while (rs.next()) {
        contextNames.add(rs.getString(1));
     }

     return contextNames;
  } finally {
     SQLUtilities.close(rs);
     SQLUtilities.close(pStmt);
  }
}

/**
 * Inserts a new resource_names row, first writing a large_resource_values row when the message
 * exceeds the threshold; returns the insert's update count.
 */
private int insertDefaultResource(Connection conn,
                                  String resourceContextName,
                                  String resourceName,
                                  String resourceMessage)
  throws SQLException
{
  int result = 0;
  PreparedStatement pStmt = null;
  boolean hasLargeValue = false;

  if (resourceMessage.length() > LARGE_VALUE_THRESHOLD) {
      hasLargeValue = true;
  }

  Integer largeValueID = null;

  try {
    if (hasLargeValue) {
      /**
       * Insert a row into large_resource_values first to get
       * the large value ID.
       */
      SQLSequencer lrgValSeq = getLargeValueIDSequencer();

      // When the sequencer can hand out the next ID, it is written explicitly; otherwise the
      // database assigns it and getLastID reads it back right after the insert, on the same
      // connection.
      if (lrgValSeq.isNextSupported()) {
         largeValueID = lrgValSeq.getNextID(conn, getTranslator());
      }

      StringReader sReader = new StringReader(resourceMessage);

      if (largeValueID == null) {
          pStmt = conn.prepareStatement(
            "INSERT INTO large_resource_values (large_value) VALUES (?)");
          // Streams the message with its length in characters as the stream length.
          pStmt.setCharacterStream(1, sReader, resourceMessage.length());
      } else {
          pStmt = conn.prepareStatement(
            "INSERT INTO large_resource_values (large_value_id, large_value) VALUES (?, ?)");
          pStmt.setInt(1, largeValueID.intValue());
          pStmt.setCharacterStream(2, sReader, resourceMessage.length());
      }

      pStmt.executeUpdate();

      if (largeValueID == null) {
         largeValueID = lrgValSeq.getLastID(conn, getTranslator());
      }

      pStmt.close();  pStmt = null;
    }

    // New rows carry no link and a fixed description, and exactly one of default_value and
    // large_value_id is set.
    pStmt = conn.prepareStatement(
      "INSERT INTO resource_names (resource_set_name, resource_name, default_value, default_link_set_name, default_link_name, description, large_value_id) VALUES (?, ?, ?, NULL, NULL, "
      + "'Inserted pragmatically.', ?)");
    pStmt.setString(1, resourceContextName);
    pStmt.setString(2, resourceName);
    if (hasLargeValue) {
      pStmt.setString(3, null);
      pStmt.setInt(4, largeValueID.intValue());
    } else {
          pStmt.setString(3, resourceMessage);
          pStmt.setNull(4, java.sql.Types.INTEGER);
    }
    result = pStmt.executeUpdate();

    return result;
  } finally {
    SQLUtilities.close(pStmt);
  }
}

/**
 * Rewrites an existing resource_names row as a static value, clearing the link columns; large
 * messages first get a fresh large_resource_values row, as on insert. Returns the UPDATE's row
 * count.
 */
private int updateDefaultResource(Connection conn,
                                  String resourceContextName,
                                  String resourceName,
                                  String resourceMessage,
                                  int oldLargeValueID)
  throws SQLException
{
  int result = 0;
  PreparedStatement pStmt = null;
  boolean hasLargeValue = false;

  if (resourceMessage.length() > LARGE_VALUE_THRESHOLD) {
      hasLargeValue = true;
  }

  Integer largeValueID = null;

  try {
    if (hasLargeValue) {
      /**
       * Insert a row into large_resource_values first to get
       * the large value ID.
       */
      SQLSequencer lrgValSeq = getLargeValueIDSequencer();

      if (lrgValSeq.isNextSupported()) {
         largeValueID = lrgValSeq.getNextID(conn, getTranslator());
      }

      StringReader sReader = new StringReader(resourceMessage);

      if (largeValueID == null) {
          pStmt = conn.prepareStatement(
            "INSERT INTO large_resource_values (large_value) VALUES (?)");
          pStmt.setCharacterStream(1, sReader, resourceMessage.length());
      } else {
          pStmt = conn.prepareStatement(
            "INSERT INTO large_resource_values (large_value_id, large_value) VALUES (?, ?)");
          pStmt.setInt(1, largeValueID.intValue());
          pStmt.setCharacterStream(2, sReader, resourceMessage.length());
      }

      pStmt.executeUpdate();

      if (largeValueID == null) {
         largeValueID = lrgValSeq.getLastID(conn, getTranslator());
      }

      pStmt.close();  pStmt = null;
    }

    pStmt = conn.prepareStatement(
      "UPDATE resource_names SET default_value = ?, default_link_set_name = NULL,     default_link_name = NULL, large_value_id = ? WHERE resource_set_name = ? AND resource_name = ?");
    if (hasLargeValue) {
      pStmt.setString(1, null);
      pStmt.setInt(2, largeValueID.intValue());
    } else {
      pStmt.setString(1, resourceMessage);
      pStmt.setNull(2, java.sql.Types.INTEGER);
    }
    pStmt.setString(3, resourceContextName);
    pStmt.setString(4, resourceName);
    result = pStmt.executeUpdate();
    pStmt.close();  pStmt = null;

    /**
     * Now, after having changed the default value, if the old
     * value was large, delete the row from large_resource_values.
     */
    if (oldLargeValueID >= 0) {
      pStmt = conn.prepareStatement(
        "DELETE FROM large_resource_values WHERE large_value_id = ?");
      pStmt.setInt(1, oldLargeValueID);
      pStmt.executeUpdate();
    }

    return result;
  } finally {
    SQLUtilities.close(pStmt);
  }
}
}
