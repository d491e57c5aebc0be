package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObjectUtilities;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.core.util.Freezable;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Overview layout descriptor built by the factory in two passes. factoryPrepare reads and
 * type-checks the settings, and factoryInitialize resolves the column descriptor list and then
 * freezes the object. Fields stay writable only until that freeze.
 */
public class FactoryOverviewLayoutDescriptor
	extends AbstractFactoryNavigationLayoutDescriptor
	implements OverviewLayoutDescriptor, FormatDescriptorOwner
{

    /*================================================================================
     * Static Fields
     *================================================================================*/

    //
    //  Initialization Setting Keys
    //
	/**
	 * Stores the key used for the initialization setting that specifies the name
	 * of the action set that drives the actions available for this overview view
	 * layout.
	 */
	public static final String ACTION_SET_NAME_KEY =
	        "ACTION_SET_NAME";

	/**
	 * The logger used by this class.
	 */
	private static final Logger LOGGER =
	        Logger.getLogger( FactoryOverviewLayoutDescriptor.class.getName() );

	/*================================================================================
	 * Fields
	 *================================================================================*/

	//
	//  Status Flags
	//
	/**
	 * Stores whether or not the Java object has been prepared.
	 */
	private boolean prepared = false;

	/**
	 * Stores whether or not the Java object has been initialized.
	 */
	private boolean initialized = false;

	//
	//  Settings and Initialized Values
	//
	/**
	 * Stores the settings that have been bound but not yet initialized.
	 *
	 * @see #factoryPrepare
	 */
	private transient Map settings;

	/**
	 * Stores the name of the action set that drives the actions
	 * available for this overview view layout.  This value may be <CODE>null</CODE>
	 * if no action set applies to this overview view layout.
	 *
	 * @see #getActionSetName()
	 */
	private String actionSetName = null;

	/**
	 * Stores a map of bundle names keyed by selection tag.
	 */
	private Map bundleNames = null;

	/**
	 * Stores a list of list item format descriptors that drive
	 * the formatting of the column(s) in the overview for this view layout.
	 *
	 * @see #getColumnCount()
	 * @see #getColumnFormatDescriptor
	 * @see #getColumnFormatDescriptors()
	 */
	private List columnFormatDescriptors = null;

	/**
	 * Stores the specified selection mode.
	 *
	 * @see #getSelectionMode()
	 */
	private SelectionMode selectMode = null;

	//~ Collection Initialization Setting Keys ---------------------------------------

	/**
	 * Stores the key used for the initialization setting that specifies the
	 * list item format descriptors that drive the formatting of the column(s) in
	 * the overview for this view layout.
	 */
	public static final String COLUMN_FORMAT_DESCRIPTORS_KEY =
	        "COLUMN_FORMAT_DESCRIPTORS";

	/**
	 * Stores the key used for the initialization setting that specifies the
	 * bundle names that can be used by selection tag for this overview view
	 * layout.
	 */
	public static final String BUNDLE_NAMES_KEY =
	        "BUNDLE_NAMES";

	//~ Enumerator Initialization Setting Keys ---------------------------------------

	/**
	 * Stores the key used for the initialization setting that specifies the
	 * mode to be used for selecting records in this overview view layout.
	 */
	public static final String SELECTION_MODE_KEY =
	        "SELECTION_MODE";

	/**
	 * Stores a list of {@link Set}s of selection tags that
	 * would qualify as disabling selection when assigned to a model.  If the
	 * disabling tag set is <CODE>null</CODE>, then this behavior will not
	 * be used.  Otherwise, each {@link Set} will be checked to see if the
	 * corresponding model is tagged with all of the tags in that set.  If it is,
	 * then selection will be disabled even if the normal selection mode would allow
	 * it.
	 *
	 * @see #isSelectionDisabledForTags
	 */
	private List selectDisableTagSets = null;

	//~ Sequence Initialization Setting Keys -----------------------------------------

	/**
	 * Stores the key base to use for the initialization setting that specifies a
	 * collection of selection tags that are disabled for selection in this overview
	 * view layout.  If a model is attached to all of the tags in the collection,
	 * then it will not be available for selection even if the selection mode would
	 * normally permit it.  This setting may be specified as many times as desired
	 * to affect the same model tag sets to be considered for selection.
	 */
	public static final String SELECTION_DISABLE_MODEL_TAGS_KEY_BASE =
	        "SELECTION_DISABLE_MODEL_TAGS_";

	/*================================================================================
	 * Factory Methods (FactoryObject Implementation)
	 *================================================================================*/

	/*--------------------------------------------------------------------------------
	 * @design Step 1 of 2 in the bipartite initialization process.
	 *================================================================================*/
	/**
	 * Tells the factory object to bind the settings it will require in order to
	 * initialize itself fully.  This method will also return a list of factory
	 * objects for which bindings must be established in cases where this factory
	 * object requires their initialized values in order to complete its own
	 * initialization.  If there are no such objects, then this method must return
	 * an empty list.<P>
	 *
	 * Note that the factory object must initialize itself in order to be "locked"
	 * and made immutable.  The factory object is responsible for verifying that
	 * each initialization setting is non-<CODE>null</CODE> and of the correct type.
	 * This method will only be called once, and the object will only search for
	 * settings of any kind once.<P>
	 *
	 * The initialization is considered complete upon a successful return from both
	 * stages.<P>
	 *
	 * @param settings A map of settings for this object keyed by setting name.  An
	 *                 initialization setting may be the string representation of a
	 *                 simple {@link Object} value whose {@link Class} has a
	 *                 constructor that accepts a target {@link Class} and a
	 *                 {@link String}-based representation of its value.  It may 
	 *                 be a formatted strings representing arrays of values.  It may
	 *                 be an instance of {@link List} or {@link Map} that contains
	 *                 string representations of objects in any inner element that
	 *                 can be resolved to a matching single value for the
	 *                 corresponding key.  Or, it can the key of another factory
	 *                 object whose initialized value is required by this factory
	 *                 object before it can complete initialization.
	 *
	 * @return A (possibly empty) {@link List} of the {@link FactoryObjectLink}s to
	 *         the factory objects whose initialized values are required by this
	 *         factory object before it can complete its own initialization.  The
	 *         settings map will provide a correspondence between each setting key
	 *         and any resulting single {@link FactoryObjectLink} or
	 *         {@link java.util.List} of {@link FactoryObjectLink}s.
	 * @exception NullPointerException if the specified map is <CODE>null</CODE>.
	 * @exception AlreadyPreparedException if the setting bind step has already been
	 *            attempted or completed.
	 * @exception AlreadyInitializedException if the settings have already been bound
	 *            and the object has already been initialized.
	 * @exception IllegalSettingsException if the factory object cannot identify the
	 *            initialization settings it needs or if one or more of the settings
	 *            are of the wrong type.  Search failures for required settings and
	 *            malformed values will also cause this exception to be thrown.
	 *
	 * @see #factoryPrepare
	 */
	public List factoryPrepare( final Map settings )
	                    throws NullPointerException, AlreadyPreparedException,
	                           AlreadyInitializedException, IllegalSettingsException
	{

        //  Invoke the super class method.
        //
	    final List superList = super.factoryPrepare( settings );

	    //  Initialize local fields
	    //
	    Object          value   = null;

        //  Make sure the object has not already been prepared.
        //
	    if ( this.prepared )
	    {
	        // super.factoryPrepare has already run by this point. On a repeated call, the
	        // superclass method therefore runs a second time before this exception is raised.
	        throw new AlreadyPreparedException(
	                          "The settings have already been bound." );
	    }  //  end IF ( THIS.PREPARED )

        //  Initialize a list to return.
        //
    	final List resultList = new LinkedList( superList );

	    //  Try to read all of the settings that are required and cast
	    //  them to their proper type so an error will be thrown here
	    //  if any of them is of the wrong type.

	    try
	    {
	        //  Grab the action set name setting and populate
	        //  the local field value.
	        //
	        value = settings.get( ACTION_SET_NAME_KEY );
	        // A non-String value fails this cast and is reported as IllegalSettingsException by
	        // the catch below. A missing setting leaves the name null, which means no action set
	        // applies.
	        this.actionSetName = (String) value;
	        // Only the exact empty string is rejected here. Null is allowed, and a value made only
	        // of spaces passes this test.
	        if ( ( this.actionSetName != null )
	             &&
	             this.actionSetName.equals( "" ) )
	        {
	            throw new IllegalSettingsException(
	                          "The action set name may not be an empty string." );
	        }

	        //  Grab the optional setting that specifies the bundle names
	        //  for use with selection in this overview view layout.
	        //
	        if ( ( value = settings.get( BUNDLE_NAMES_KEY ) ) != null )
	        {
	            // The caller's map is kept by reference, not copied. objectFrozen later wraps this
	            // same map, so changes made through the caller's reference stay visible.
	            this.bundleNames = (Map) value;
	        }

	        //  Grab the optional setting that specifies the selection mode
	        //  to be used with this view layout.
	        //
	        if ( ( value = settings.get( SELECTION_MODE_KEY ) ) != null )
	        {
	            // setSelectionMode checks that the object is not frozen and rejects null. A value
	            // that is not a SelectionMode fails the cast and ends up in the catch below.
	            this.setSelectionMode( (SelectionMode) value );
	        }
	        else
	        {
	            // When no mode is configured, MULTIPLE is used, so selectMode is never null after
	            // a successful prepare.
	            this.setSelectionMode( SelectionMode.MULTIPLE );
	        }

	        //  Retrieve the collection of list item format descriptors
	        //  that will drive the formatting of the columns in the overview
	        //  for this view layout.
	        //
	        value = settings.get( COLUMN_FORMAT_DESCRIPTORS_KEY );

	        //  Populate the discovered links.
	        //
	        FactoryObjectUtilities.discoverLinks( resultList,
	                                              COLUMN_FORMAT_DESCRIPTORS_KEY,
	                                              (List) value, false, false, true );

            //  Loop until an appropriately-indexed selection tag set is
            //  missing.
            //
            for ( int i = 1;
                  ;
                  i++ )
            {
                //  Compose the key for this sequential setting.
                //
                final String key = SELECTION_DISABLE_MODEL_TAGS_KEY_BASE + i;

                //  Grab the current collection being requested.
                //
                value = FactoryObjectUtilities.getValue( settings, key, false,
                                                         Collection.class );

                //  If no such collection was located, then we are done.
                //
                if ( value == null )
                {
                    // The sequence starts at 1 and stops at the first missing index. With
                    // SELECTION_DISABLE_MODEL_TAGS_1, _2 and _4 present, only _1 and _2 are read
                    // and _4 is silently ignored.
                    LOGGER.fine( "NO SETTING FOUND FOR: " + key );
                    break;
                }  //  end IF ( VALUE == NULL )

                //  Convert the collection into a {@link Set}.
                //
                final Set set = FactoryObjectUtilities.resolveSet( (Collection) value, key, false,
                                                                   String.class );

	            //  Initialize the selection tag set list if it has not
	            //  yet been initialized.
	            //
                if ( this.selectDisableTagSets == null )
                {
                    // The list is created only when at least one tag set exists. It stays null
                    // otherwise, and isSelectionDisabledForTags treats null as "no disabling
                    // sets".
                    this.selectDisableTagSets = new LinkedList();
                }  //  end IF ( THIS.SELECTDISABLETAGSETS == NULL )

                //  Add the tag set to the list.
                //
                this.selectDisableTagSets.add( Collections.unmodifiableSet( set ) );

                // The level guard avoids building the message string when FINEST logging is off.
                if ( LOGGER.isLoggable( Level.FINEST ) )
                {
                    LOGGER.finest( "SELECT DISABLE TAG SET: " + set );
                }  //  end IF ( LOGGER.ISLOGGABLE(FINEST) )

            }  //  end FOR ( LOOP UNTIL 'SELECTION DISABLE TAG SET' MISSING )

	        //  Keep a copy of the settings locally for later use.
	        //
	        this.settings = settings;
	    }  //  end TRY-CATCH
	    catch ( final ClassCastException e )
	    {
	        // Any ClassCastException inside the try is reported with the value read last. prepared
	        // is set only after the try completes, so a failed call leaves the object unprepared,
	        // though fields assigned before the failure keep their values.
	        throw new IllegalSettingsException(
	                      "At least one of the initialization settings is of the wrong "
	                      + "type: " + value + ", class=" + value.getClass() );
	    }  //  end TRY-CATCH

	    //  Set the prepared flag.
	    //
	    ( this.prepared ) = true;

	    //  And return the result list as specified.
	    //
	    return resultList;
	}  //  end METHOD: factoryPrepare(Map)

	/*--------------------------------------------------------------------------------
	 * @design Step 2 of 2 in the bipartite initialization process.
	 *================================================================================*/
	/**
	 * Tells the factory object to complete its initialization process once all of
	 * the linked factory objects have been initialized (may not succeed if the
	 * initialization of a linked factory object failed during the bind phase).  The
	 * object will be locked off for writing at the conclusion of this process, and
	 * it will be immutable (unless the developer of this class defines a method to
	 * escape the lock, or an inner element is a write-locked collection that is
	 * still available for writing via a method implemented elsewhere).<P>
	 *
	 * If a positive value is returned, then the initialization is considered to be
	 * incomplete, and another step should be applied after initializing all linked
	 * factory objects.
	 *
	 * @return Zero if this object is fully-initialized and nothing else can be done
	 * to it.  A positive value if the super class still requires another pass, in
	 * which case this method must be applied again.
	 * @exception NeverPreparedException if the settings have not been bound yet and
	 *            the component is not already initialized.
	 * @exception AlreadyInitializedException if the object method about to
	 *            be invoked is already being invoked.  Multiple concurrent calls to
	 *            an object created from this factory object must be allowed.
	 * @exception IllegalSettingsException If one or more of the required settings
	 *            is invalid.
	 *
	 * @see #factoryInitialize
	 */
	public int factoryInitialize()
	       throws NeverPreparedException, AlreadyInitializedException,
	              IllegalSettingsException
	{

	    //  Initialize local fields.
	    //
	    Object        value   = null;

	    //  Invoke the super class method and defer if needed.
	    //
	    int result = super.factoryInitialize();
	    // Field work is deferred until the superclass reports zero. Each level adds one, so a
	    // superclass result of 1 is returned as 2, and any positive value means this method must
	    // be called again.
	    if ( result > 0 )
	    {
	        //  We need to be called once more.  Return a higher value so
	        //  that we will know this is still the case next time.
	        //
	        return ( result + 1 );
	    }  //  end IF ( RESULT > 0 )

        //  Code that follows is not applied until the super class has
        //  reported that it is fully-allocated.
        //

        //  Make sure that the object has been prepared.
        //
        if ( !this.prepared )
        {
            // The superclass pass has already run before this check. An unprepared object
            // therefore reaches the superclass initialization before this exception is thrown.
            throw new NeverPreparedException(
                          "The factory object settings have not yet been "
                          + "bound." );
        }  //  end IF ( !THIS.PREPARED )

        //  If the object is already initialized, then return a
        //  code to reflect this.
        //
        if ( this.initialized )
        {
            //  Nothing to do.  We were already fully initialized.
            //
            return ( 0 );
        }  //  end IF ( THIS.INITIALIZED )

        //  Cycle through the initialization of field values.
        //
	    try
	    {
            //  Grab the collection of list item format descriptors that is
            //  supposed to be in place now.
            //
	        value = this.settings.get( COLUMN_FORMAT_DESCRIPTORS_KEY );

            //  Get a {@link List} out of what was specified and assign it
	        //  to the corresponding column format descriptor field.
            //
	        this.columnFormatDescriptors = FactoryObjectUtilities
	                                           .resolveList
	                                               ( (List) value,
	                                                 COLUMN_FORMAT_DESCRIPTORS_KEY,
	                                                 ListItemFormatDescriptor.class );
	    }  //  end TRY-CATCH
	    catch ( final ClassCastException e )
	    {
	        // The list resolved here replaces the null columnFormatDescriptors. Every accessor
	        // that uses that list depends on this step having succeeded.
	        throw new IllegalSettingsException(
	                      "At least one of the initialization settings is of the wrong "
	                      + "type: " + value + ", class=" + value.getClass() );
	    }  //  end TRY-CATCH

        //  Call this object's freeze() method and then release the links
        //  we saved in order to do so.
        //
	    this.freeze();
	    // The settings are dropped only after freeze returns. If freeze throws, both settings and
	    // the initialized flag are left as they were, so the object is not reported as
	    // initialized.
	    this.settings = null;

        //  Set the initialized flag.
        //
	    ( this.initialized ) = true;

        //  Return a zero result code to reflect the completed status.
        //
	    return 0;
	}  //  end METHOD: factoryInitialize()

	/*================================================================================
	 * Accessor Methods (OverviewLayoutDescriptor Implementation)
	 *================================================================================*/

	/**
	 * Returns the name of the action set that drives the actions available for this
	 * overview view layout.  <CODE>null</CODE> may be returned if no action set
	 * applies to this overview view layout.
	 *
	 * @return The name of the action set that drives the actions available for this
	 * overview view layout.<P>
	 */
	public String getActionSetName()
	{
		return this.actionSetName;
	}  //  end METHOD: getActionSetName()

	/*--------------------------------------------------------------------------------
	 * @see OverviewLayoutDescriptor#getBundleName
	 *================================================================================*/
	public String getBundleName( final String key )
	{

        //  If no names were specified, then return the default bundle name.
        //
	    if ( this.bundleNames == null )
	    {
	        // With no bundle name map configured, every key resolves to the default bundle name.
	        return this.getDefaultBundleName();
	    }  //  end IF ( THIS.BUNDLENAMES == NULL )

        //  Grab the name stored under this key and return it as long as
	    //  it is not NULL.  Otherwise fall back to the default bundle name.
        //
        final String name = (String) this.bundleNames.get( key );
		// A missing key or a null entry falls back to the default bundle name. An entry that is
		// not a String throws ClassCastException to the caller.
		return ( name != null ? name : this.getDefaultBundleName() );
	}  //  end METHOD: getBundleName(String)

	/*--------------------------------------------------------------------------------
	 * @see OverviewLayoutDescriptor#getBundleNames
	 *================================================================================*/
	public Map getBundleNames()
	{

        //  If no names were specified, then return an empty, unmodifiable version.
        //
	    if ( this.bundleNames == null )
	    {
	        // Returns the shared immutable empty map rather than null, so callers can iterate
	        // without a null check.
	        return Collections.EMPTY_MAP;
	    }  //  end IF ( THIS.BUNDLENAMES == NULL )

        //  If this object is already unmodifiable, then return it as-is.  Otherwise,
	    //  wrap it in an unmodifiable wrapper and return that.
        //
		return ( this.isFrozen() ? this.bundleNames
                                 : Collections.unmodifiableMap( this.bundleNames ) );
	}  //  end METHOD: getBundleNames()

	/*--------------------------------------------------------------------------------
	 * @see OverviewLayoutDescriptor#getColumnCount
	 *================================================================================*/
	public int getColumnCount()
	{
		// columnFormatDescriptors stays null until factoryInitialize resolves it, so this call
		// throws NullPointerException before then.
		return this.columnFormatDescriptors.size();
	}  //  end METHOD: getColumnCount()

	/*--------------------------------------------------------------------------------
	 * @see OverviewLayoutDescriptor#getColumnFormatDescriptor
	 *================================================================================*/
	public ListItemFormatDescriptor getColumnFormatDescriptor( final int index )
    {
		// Valid indexes run from 0 to getColumnCount() - 1. Any other index throws
		// IndexOutOfBoundsException from the list.
		return (ListItemFormatDescriptor) this.columnFormatDescriptors.get( index );
	}  //  end METHOD: getColumnFormatDescriptor(int)

	/*--------------------------------------------------------------------------------
	 * @see OverviewLayoutDescriptor#getColumnFormatDescriptors
	 *================================================================================*/
	public List getColumnFormatDescriptors()
	{
        //  If this object is already unmodifiable, then return it as-is.  Otherwise,
	    //  wrap it in an unmodifiable wrapper and return that.
        //
		return ( this.isFrozen() ? this.columnFormatDescriptors
                                 : Collections.unmodifiableList( this.columnFormatDescriptors ) );
	}  //  end METHOD: getColumnFormatDescriptors()

	/*--------------------------------------------------------------------------------
	 * @see OverviewLayoutDescriptor#getSelectionMode
	 *================================================================================*/
	public SelectionMode getSelectionMode()
	{
		// Returns null until factoryPrepare sets the mode, and never null afterwards.
		return this.selectMode;
	}  //  end METHOD: getSelectionMode()

	/*--------------------------------------------------------------------------------
	 * @see OverviewLayoutDescriptor#isSelectionDisabledForTags
	 *================================================================================*/
	public boolean isSelectionDisabledForTags( final Set tags )
	{

	    // The level guard avoids concatenating the tag set when FINEST logging is off.
	    if ( LOGGER.isLoggable( Level.FINEST ) )
	    {
	        LOGGER.finest( "CHECKING IF SELECT DISABLED FOR: " + tags );
	    }  //  end IF ( LOGGER.ISLOGGABLE(FINEST) )
	    // Null means no SELECTION_DISABLE_MODEL_TAGS_ settings were configured. In that case the
	    // tags argument is never examined, and a null argument is accepted.
	    if ( this.selectDisableTagSets == null )
	    {
	        LOGGER.finest( "SELECT NOT DISABLED -- NO TAGS CONFIGURED" );
	        return false;      //   Not disabled if we have no disabling tags.
	    }  //  end IF ( THIS.SELECTDISABLETAGSETS == NULL )
	    else
	    {
	        //  Loop through the disabling tag sets.
	        //
	        for ( final Iterator it = this.selectDisableTagSets.iterator();
	              it.hasNext();
	            )
	        {
	            //  Check if the tags we are studying have all of the tags in the
	            //  current disabling tag set.
	            //
	            final Set current = (Set) it.next();
	            // A set disables selection when the model's tags include all of its members. Tags
	            // {a,b,c} match the set {a,b}, while tags {a} do not. An empty configured set
	            // matches every model, and a null tags argument throws NullPointerException here.
	            if ( tags.containsAll( current ) )
	            {
	                //  We found a tag set that is in the disabling tag set.  We
	                //  return a true value.
	                //
	                LOGGER.finest( "SELECT DISABLED" );
	                // The first matching set ends the search. The result does not depend on the
	                // order of the sets.
	                return true;   //   Selection disabled for tags.
	            }  //  end IF ( TAGS CONTAINS CURRENT SET )
	        }  //  end FOR ( EACH CURRENT IN THE DISABLING TAG SETS )
	    }  //  end ELSE - IF ( THIS.SELECTDISABLETAGSETS == NULL )

	    //  None of the sets was a complete match and the normal selection
	    //  mode will be used.
	    //
	    LOGGER.finest( "SELECT NOT DISABLED" );

	    return false;
	}  //  end METHOD: isSelectionDisabledForTags(SET)

	/*================================================================================
	 * Update Methods (Inherited from Parent Class)
	 *================================================================================*/

	/**
	 * Makes sure that all required inner elements have been set and, if not, throws
	 * an {@link IllegalStateException}.  If any of the inner elements implement
	 * the {@link Freezable} interface, then they are also frozen.
	 *
	 * @exception IllegalStateException if there are one or more inner elements that
	 *            have not yet been set.
	 *
	 * @see Freezable
	 */
	protected void assertValid()
	          throws IllegalStateException
	{
	    // current is declared outside the loop so the catch can name the element that failed the
	    // cast.
	    Object current = null;

        //  Make sure that the column format descriptor list was populated.
        //
		if ( ( this.columnFormatDescriptors == null )
		     ||
		     this.columnFormatDescriptors.isEmpty() )
		{
			// An empty list is rejected as well as a null one, so a valid overview always has at
			// least one column.
			throw new IllegalStateException(
			                         "There must be at least one column format "
			                         + "descriptor specified before freezing." );
		}  //  end IF ( NO COLUMN FORMAT DESCRIPTORS )

        //  Make sure that the selection mode was set.
        //
		if ( this.selectMode == null )
		{
			throw new IllegalStateException(
			                         "The SelectionMode must be specified before "
			                         + "freezing." );
		}  //  end IF ( THIS.SELECTMODE == NULL )

	    // The element checks run only after the list and the mode have been confirmed present.
	    try
	    {

            //  Step through the list of column format descriptors, checking
	        //  their type, and track down the freezable ones to issue the
	        //  freeze() calls on them now.
            //
			for ( final Iterator it = this.columnFormatDescriptors.iterator();
			      it.hasNext();
			    )
			{
				current = it.next();
			    final ListItemFormatDescriptor lifd =
			        (ListItemFormatDescriptor) current;
		        // Descriptors that do not implement Freezable are accepted unchanged. A null
		        // element casts without error and is skipped by this test.
		        if ( lifd instanceof Freezable )
		        {
		            ( (Freezable) lifd ).freeze();
		        }
			}
		}
		catch ( final ClassCastException e )
		{
		    // A wrongly typed element surfaces as IllegalArgumentException, which is unchecked.
		    // current is non-null here, because casting null never throws.
		    throw new IllegalArgumentException
		                  ( "At least one of the column format descriptors is of the "
		                    + "wrong type: " + current + ", class="
		                    + current.getClass() );
		}  //  end TRY-CATCH

	    //  Let the super class's method finish up.
	    //
	    super.assertValid();

	}  //  end METHOD: assertValid()

	/**
	 * Performs any actions required immediately after the object is frozen.
	 */
	protected void objectFrozen()
	{

		//  If we have a bundle names map, go ahead and make it unmodifiable.
		//
		if ( this.bundleNames != null )
		{
		    // The wrapper blocks writes through this field only. The underlying map is still the
		    // one supplied in the settings.
		    this.bundleNames = Collections.unmodifiableMap( this.bundleNames );
		}  //  end IF ( THIS.BUNDLENAMES != NULL )

	    //  The list item format descriptors are frozen in assertValid(), so
	    //  the list holding them is made unmodifiable here.
	    //
		this.columnFormatDescriptors =
		    Collections.unmodifiableList( this.columnFormatDescriptors );

	    //  Make the selection tag sets unmodifiable.
	    //
	    if ( this.selectDisableTagSets != null )
	    {
	        // Each tag set was already wrapped as unmodifiable when it was added. This wrapper
	        // also fixes the list of sets itself.
	        this.selectDisableTagSets = Collections.unmodifiableList( this.selectDisableTagSets );
	    }  //  end IF ( THIS.SELECTDISABLETAGSETS != NULL )

		//  Make a call to the super class's method now that we are done.
		//
		super.objectFrozen();

	}  //  end METHOD: objectFrozen()

	/*================================================================================
	 * Utility Methods
	 *================================================================================*/

	/**
	 * This is a utility method that will set the specified selection mode value.
	 *
	 * @param mode The selection mode to set for this object.
	 * @exception NullPointerException if the specified value is <CODE>null</CODE>.
	 * @exception IllegalStateException if this object is frozen.
	 *
	 * @see #getSelectionMode()
	 */
	protected void setSelectionMode( final SelectionMode mode )
	          throws NullPointerException
	{

	    //  If a null value is specified, then we throw a NullPointerException.
	    //
	    this.assertNotFrozen();
	    // The frozen check runs first. A frozen object therefore reports IllegalStateException
	    // even when mode is null.
	    if ( mode == null )
		{
			throw new NullPointerException(
			                         "The specified selection mode cannot be null." );
		}  //  end IF ( MODE == NULL )

	    //  Otherwise, we go ahead and assign it to the internal variable.
		//
		this.selectMode = mode;
	}  //  end METHOD: setSelectionMode(SelectionMode)

}  //  end FactoryOverviewLayoutDescriptor class
