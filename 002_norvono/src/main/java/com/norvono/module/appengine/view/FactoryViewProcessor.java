package com.norvono.module.appengine.view;

import com.norvono.core.factory.AlreadyInitializedException;
import com.norvono.core.factory.AlreadyPreparedException;
import com.norvono.core.factory.FactoryObject;
import com.norvono.core.factory.FactoryObjectLink;
import com.norvono.core.factory.IllegalSettingsException;
import com.norvono.core.factory.NeverPreparedException;
import com.norvono.module.appengine.ProcessContext;
import com.norvono.module.appengine.control.ControlDescriptor;
import com.norvono.module.appengine.model.ModelDescriptor;
import com.norvono.module.appengine.page.ProcessingException;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * View processor built by the factory. It returns one configured view descriptor for every call,
 * whatever the context, model or control.
 */
public class FactoryViewProcessor
	extends AbstractViewProcessor
	implements FactoryObject
{

    /*================================================================================
     * Static Fields
     *================================================================================*/

    //
    //  Initialization Setting Keys
    //
	/**
	 * Stores the key used for the initialization setting that specifies the
	 * view descriptor.
	 */
	public static final String VIEW_DESCRIPTOR_KEY =
	        "VIEW_DESCRIPTOR";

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
	 * The view descriptor to return for every call to {@link #process(ProcessContext,
	 * ModelDescriptor, ControlDescriptor)}.
	 *
	 * @see #process(ProcessContext, ModelDescriptor, ControlDescriptor)
	 */
	private ViewDescriptor viewDescriptor;

	/**
	 * Stores the settings that have been bound but not yet initialized.
	 *
	 * @see #factoryPrepare
	 */
	private transient Map settings;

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

	    //  Initialize local fields
	    //
	    Object value = null;

        //  Make sure the object has not already been prepared.
        //
        if ( this.prepared )
        {
	        // Repeated preparation is refused before any setting is read, and the earlier links
	        // and settings are left in place.
	        throw new AlreadyPreparedException(
	                          "The settings have already been bound." );
        }  //  end IF ( THIS.PREPARED )

	    //  Create a list to store the links for factory objects whose
	    //  initialized values will be needed in order to initialize this
	    //  one.
	    //
	    final List links = new LinkedList();

	    //  Access the statically-known initialization settings that
	    //  correspond to the current factory object type and be sure
	    //  to fully-validate the values at this time.
	    //
	    try
	    {
	        //  Grab the view descriptor setting and add its link to the list
	        //  of links to return from this method.
	        //
	        if ( ( value = settings.get( VIEW_DESCRIPTOR_KEY ) )
	             ==
	             null )
	        {
	            // VIEW_DESCRIPTOR is required. A missing value fails the prepare step, and
	            // prepared stays false.
	            throw new IllegalSettingsException(
	                          "The view descriptor must be specified." );
	        }  //  end IF ( ( VALUE = .get(VIEWDESCRIPTOR_KEY) ) == NULL )
	        // The value must be a FactoryObjectLink. Returning it makes the factory initialize the
	        // target before factoryInitialize asks the link for its object.
	        links.add( (FactoryObjectLink) value );

	        //  Keep a copy of the settings locally for later use.
	        //
	        this.settings = settings;
	    }  //  end TRY-CATCH
	    catch ( final ClassCastException e )
	    {
	        // The original ClassCastException is kept as the cause. value is non-null here, since
	        // null was rejected above.
	        throw new IllegalSettingsException(
	                      "The specified view descriptor is of the wrong "
	                      + "type: " + value + ", class="
	                      + value.getClass().getName(), e );
	    }  //  end TRY-CATCH

	    //  Set the prepared flag.
	    //
	    ( this.prepared ) = true;

	    //  And return the list of links we populated.
	    //
	    return links;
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
	 * Note that the initialization is considered completed on any successful return
	 * from this method.
	 *
	 * @return Zero, since this object is fully-initialized and nothing else can be
	 * done to it.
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

	    //  Create a local field.
	    //
	    FactoryObject viewDescriptor = null;

	    //  Make sure that the object has been prepared.
	    //
	    if ( !this.prepared )
	    {
	        // The unprepared check comes before the initialized check. Calling this without a
	        // prior factoryPrepare always fails, even though initialized is false.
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

	    //  Grab the factory object that drives the selection of the
	    //  view descriptor to return from every call to the process()
	    //  method.  The object must exist.
        //
	    try
	    {
	        //  Grab the factory and, if it is missing, throw an exception.
	        //
	        final FactoryObjectLink link =
	            (FactoryObjectLink) this.settings.get( VIEW_DESCRIPTOR_KEY );
	        // The stored value was already cast to FactoryObjectLink in factoryPrepare, so only
	        // the link lookup can produce a null here.
	        viewDescriptor = link.getFactoryObject();
	        if ( viewDescriptor == null )
	        {
	            // A null object means the link did not resolve, typically because the target's own
	            // initialization failed. The link is included in the message.
	            throw new IllegalSettingsException(
	                          "The view descriptor could not be found.  "
	                          + "link=[ " + link + " ]" );
	        }  //  end IF ( VIEWDESCRIPTOR == NULL )

	        //  Assign it to its corresponding field.
	        //
	        this.viewDescriptor = (ViewDescriptor) viewDescriptor;
	    }  //  end TRY-CATCH
	    catch ( final ClassCastException e )
	    {
	        // Only the ViewDescriptor cast can throw here, so viewDescriptor is non-null. This is
	        // reported as IllegalSettingsException, with the original exception as the cause.
	        throw new IllegalSettingsException( "The specified view "
	                                            + "descriptor is of the wrong type: "
	                                            + viewDescriptor + ", class="
	                                            + viewDescriptor.getClass(), e );
	    }  //  end TRY-CATCH

	    //  Set the initialized flag.
	    //
        ( this.initialized ) = true;

        //  Release the settings we saved.
        //
        this.settings = null;

        //  Return a zero result code to reflect the completed status.
        //
        return 0;
	}  //  end METHOD: factoryInitialize()

	/*================================================================================
	 * Core Methods (ViewProcessor Implementation)
	 *================================================================================*/

	/**
	 * Determines which view descriptor is to be used when generating the
	 * rendering of the child web control.  This processor will always return the
	 * same view descriptor.
	 *
	 * @param context The process context.
	 * @param model The model descriptor for the child web control.
	 * @param control The control descriptor for the child web control.
	 * @return The configured view descriptor.
	 *
	 * @throws ProcessingException if the descriptor cannot be determined.
	 */
	public ViewDescriptor process( final ProcessContext context,
	                               final ModelDescriptor model,
	                               final ControlDescriptor control )
	                      throws ProcessingException
	{
		// All arguments are ignored. The result is null until factoryInitialize has completed.
		return this.viewDescriptor;
	}  //  end METHOD: process(ProcessContext,ModelDescriptor,ControlDescriptor)

}  //  end FactoryViewProcessor class
