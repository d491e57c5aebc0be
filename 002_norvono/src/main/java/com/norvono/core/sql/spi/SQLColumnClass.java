package com.norvono.core.sql.spi;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * <p>Describes what a specified column best represents or how it should be
 * treated by an application or a code generator.</p>
 * 
 * @see     com.norvono.core.sql.reader.SQLReader
 * @see     com.norvono.core.sql.writer.SQLWriter
 */
public final class SQLColumnClass extends EnumeratedConstant {

    /**
     * Signifies the column represents normal database column that requires no
     * special treatment by an application or code generator.
     */
    public static final SQLColumnClass STANDARD
            = new SQLColumnClass(Constants.STANDARD_KEY, Constants.STANDARD_ID, false);

    /**
     * The key ({@value #STANDARD_KEY}).
     *
     * @see     #STANDARD
     */
    public static final String STANDARD_KEY = Constants.STANDARD_KEY;

    /**
     * The database ID ({@value #STANDARD_ID}).
     *
     * @see     #STANDARD
     */
    public static final int STANDARD_ID = Constants.STANDARD_ID;

    /**
     * Signifies the column represents the ID of the user that created a
     * database row.
     */
    public static final SQLColumnClass CREATOR
            = new SQLColumnClass(Constants.CREATOR_KEY, Constants.CREATOR_ID, true);

    /**
     * The key ({@value #CREATOR_KEY}).
     *
     * @see     #CREATOR
     */
    public static final String CREATOR_KEY = Constants.CREATOR_KEY;

    /**
     * The database ID ({@value #CREATOR_ID}).
     *
     * @see     #CREATOR
     */
    public static final int CREATOR_ID = Constants.CREATOR_ID;

    /**
     * Signifies the column represents the ID of the user that last modified a
     * database row.
     */
    public static final SQLColumnClass MODIFIER
            = new SQLColumnClass(Constants.MODIFIER_KEY, Constants.MODIFIER_ID, true);

    /**
     * The key ({@value #MODIFIER_KEY}).
     *
     * @see     #MODIFIER
     */
    public static final String MODIFIER_KEY = Constants.MODIFIER_KEY;

    /**
     * The database ID ({@value #MODIFIER_ID}).
     *
     * @see     #MODIFIER
     */
    public static final int MODIFIER_ID = Constants.MODIFIER_ID;

    /**
     * Signifies the column represents the user that last marked a database row
     * as deleted.
     */
    public static final SQLColumnClass DELETER
            = new SQLColumnClass(Constants.DELETER_KEY, Constants.DELETER_ID, true);

    /**
     * The key ({@value #DELETER_KEY}).
     *
     * @see     #DELETER
     */
    public static final String DELETER_KEY = Constants.DELETER_KEY;

    /**
     * The database ID ({@value #DELETER_ID}).
     *
     * @see     #DELETER
     */
    public static final int DELETER_ID = Constants.DELETER_ID;

    /**
     * Signifies the column represents the creation date/time stamp.
     */
    public static final SQLColumnClass CREATION
            = new SQLColumnClass(Constants.CREATION_KEY, Constants.CREATION_ID, false);

    /**
     * The key ({@value #CREATION_KEY}).
     *
     * @see     #CREATION
     */
    public static final String CREATION_KEY = Constants.CREATION_KEY;

    /**
     * The database ID ({@value #CREATION_ID}).
     *
     * @see     #CREATION
     */
    public static final int CREATION_ID = Constants.CREATION_ID;

    /**
     * Signifies the column represents the date/time stamp of last modification.
     */
    public static final SQLColumnClass MODIFICATION
            = new SQLColumnClass(Constants.MODIFICATION_KEY, Constants.MODIFICATION_ID, false);

    /**
     * The key ({@value #MODIFICATION_KEY}).
     *
     * @see     #MODIFICATION
     */
    public static final String MODIFICATION_KEY = Constants.MODIFICATION_KEY;

    /**
     * The database ID ({@value #MODIFICATION_ID}).
     *
     * @see     #MODIFICATION
     */
    public static final int MODIFICATION_ID = Constants.MODIFICATION_ID;

    /**
     * Signifies the column represents the date/time stamp at which the row
     * was marked as deleted.
     */
    public static final SQLColumnClass DELETION
            = new SQLColumnClass(Constants.DELETION_KEY, Constants.DELETION_ID, false);

    /**
     * The key ({@value #DELETION_KEY}).
     *
     * @see     #DELETION
     */
    public static final String DELETION_KEY = Constants.DELETION_KEY;

    /**
     * The database ID ({@value #DELETION_ID}).
     *
     * @see     #DELETION
     */
    public static final int DELETION_ID = Constants.DELETION_ID;
    
    /**
     * The enumeration provider of this class.
     */
    private static final EnumerationProvider PROVIDER =
            EnumeratedConstant.sealEnumeration(SQLColumnClass.class);

    /**
     * Indicates whether handling requires processing of the current
     * user ID, viz., who originated or took action on the row.
     */
    private boolean userAudit;
    
    /**
     * Constructs a column class instance with the specified identifying
     * characteristics.
     * 
     * @param   key         The key.
     * @param   id          The ID.
     * @param   userAudit   <code>true</code> if handling requires processing
     *                      of the current user ID.
     * 
     * @see     #userAudit
     */
    private SQLColumnClass(String key, int id, boolean userAudit) {
        // The key and the ID are the two values by which lookup and find later resolve this
        // constant.
        super(key, id);
        this.userAudit = userAudit;
    }

    /**
     * Returns <code>true</code> if handling requires processing of the current
     * user ID.
     * 
     * @return  <code>true</code> if handling requires processing of the current
     *          user ID.
     * 
     * @see     #userAudit
     */
    public boolean isUserAudit() {
        // Only CREATOR, MODIFIER and DELETER are built with this set to true; STANDARD and the
        // three date/time classes are false.
        return userAudit;
    }

    /**
     * Returns the common enumeration utilities provider.
     * 
     * @return  The common enumeration utilities provider.
     */
    public static EnumerationProvider getProvider() {
        // PROVIDER comes from the sealing call declared after all seven constants, so static
        // initialization has created every one of them before that call runs; a constant declared
        // below it would be created after sealing.
        return PROVIDER;
    }
    
    /**
     * Returns the constant for the specified key or <code>null</code> if it does
     * not exist.
     * 
     * @param   key     The key.
     * 
     * @return  The constant for the specified key or <code>null</code> if it
     *          does not exist.
     * 
     * @see     #getProvider()
     */
    public static SQLColumnClass lookup(String key) {
        // Unknown keys give null here, whereas find throws; SQLTableProviderSupport resolves
        // configured names with find, so an unknown class name stops its initialization.
        return (SQLColumnClass) getProvider().lookup(key);
    }
    
    /**
     * Returns the constant for the specified database ID or <code>null</code> if
     * it does not exist.
     * 
     * @param   id      The database ID.
     * 
     * @return  The constant for the specified database ID or <code>null</code>
     *          if it does not exist.
     * 
     * @see     #getProvider()
     */
    public static SQLColumnClass lookup(int id) {
        // Unknown IDs also give null, e.g. lookup(7) while only 0 to 6 are defined.
        return (SQLColumnClass) getProvider().lookup(id);
    }

    /**
     * Returns the column class with the specified key; throwing an exception
     * if it does not exist.
     * 
     * @param   key     The key of the column class desired.
     * 
     * @return  The column class with the specified key; throwing an exception
     *          if it does not exist.
     * 
     * @throws  NullPointerException    if the specified key is <code>null</code>.
     * @throws  IllegalArgumentException    if the specified key is not for a
     *          valid column class.
     * 
     * @see     #getProvider()
     */
    public static SQLColumnClass find(String key)
            throws NullPointerException, IllegalArgumentException
    {
        // Use this form where a missing column class must be an error rather than a null.
        return (SQLColumnClass) getProvider().find(key);
    }
    
    /**
     * Returns the SQL column class with the specified database ID; throwing an
     * exception if it does not exist.
     * 
     * @param   id      The database ID of the SQL column class desired.
     * 
     * @return  The the SQL column class with the specified database ID;
     *          throwing an exception if it does not exist.
     * 
     * @throws  IllegalArgumentException    if the specified ID does not
     *          identify a valid column class.
     * 
     * @see     #getProvider()
     */
    public static SQLColumnClass find(int id)
            throws IllegalArgumentException
    {
        return (SQLColumnClass) getProvider().find(id);
    }
    
    /**
     * Convenience interface mirroring the constants, keys and database IDs of
     * this class.
     * 
     * @see     EnumerationProvider
     */
    public interface Constants {
        
        /**
         * These mirror the outer constants; they are read from the outer class only when this
         * interface is initialized, which the outer class itself never triggers.
         */
        SQLColumnClass STANDARD = SQLColumnClass.STANDARD;

        /**
         * The key and ID fields here must stay compile-time constants: the outer class reads them
         * while it is still initializing, and a non-constant field would force this interface to
         * initialize and copy outer constants that are still null.
         */
        String STANDARD_KEY = "STANDARD";

        /**
         * IDs run 0 to 6 and are stored as database values; renumbering changes which constant a
         * stored ID resolves to.
         */
        int STANDARD_ID = 0;

        SQLColumnClass CREATOR  = SQLColumnClass.CREATOR;

        /**
         * Keys are the values written in column-class settings, e.g. class-created_by=CREATOR.
         */
        String CREATOR_KEY = "CREATOR";

        int CREATOR_ID = 1;

        SQLColumnClass MODIFIER = SQLColumnClass.MODIFIER;

        String MODIFIER_KEY = "MODIFIER";

        int MODIFIER_ID = 2;

        SQLColumnClass DELETER  = SQLColumnClass.DELETER;

        String DELETER_KEY = "DELETER";

        int DELETER_ID = 3;

        SQLColumnClass CREATION = SQLColumnClass.CREATION;

        String CREATION_KEY = "CREATION";

        int CREATION_ID = 4;

        SQLColumnClass MODIFICATION = SQLColumnClass.MODIFICATION;

        String MODIFICATION_KEY = "MODIFICATION";

        int MODIFICATION_ID = 5;

        SQLColumnClass DELETION = SQLColumnClass.DELETION;

        String DELETION_KEY = "DELETION";

        int DELETION_ID = 6;
        
    }
    
}
