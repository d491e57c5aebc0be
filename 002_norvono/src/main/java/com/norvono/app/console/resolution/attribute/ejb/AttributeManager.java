package com.norvono.app.console.resolution.attribute.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.filter.Filter;
import com.norvono.app.console.resolution.attribute.AttributeData;
import com.norvono.app.console.resolution.attribute.AttributeKey;
import com.norvono.app.console.resolution.attribute.AttributeKeyInUseException;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

//----------------------------------------------------------------------------------------
/**
 *  The following class is a wrapper around the remote and local AttributeManager
 *  interfaces and a remote and local AttributeManagerHome interface.
 */
//----------------------------------------------------------------------------------------
public class AttributeManager implements EJBWrapper, Serializable
//----------------------------------------------------------------------------------------
{
    //***************************************************************************************
    //                             Private Constants
    //***************************************************************************************

    private static final Logger LOGGER = Logger.getLogger(AttributeManager.class.getName());

    //***************************************************************************************
    //                             Private Data Members
    //***************************************************************************************

    /**
     *  The object reference to the local or remote EJB.
     */
    private Body body;

    //***************************************************************************************
    //                                Constructor
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  Allocates a wrapper with a reference to the specified EJB implementation.
     *  <P>
     *  @param  remoteEJB   The object reference to the remote EJB.
     */
    //---------------------------------------------------------------------------------------
    public AttributeManager (RemoteAttributeManager remoteEJB)
    //---------------------------------------------------------------------------------------
    {
        // Rejecting null here keeps the rule that body is never null after construction, so every
        // delegating method can dereference it without a check.
        if (remoteEJB == null)
        {
            throw new NullPointerException
                ("The specified remote EJB reference cannot be null.");
        }
        // The wrapper stays in remote mode for its lifetime. Nothing reassigns body after
        // construction.
        this.body = new RemoteBody (remoteEJB);
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Allocates a wrapper with a reference to the specified EJB implementation.
     *  <P>
     *  @param  localEJB    The object reference to the local EJB.
     */
    //---------------------------------------------------------------------------------------
    public AttributeManager (LocalAttributeManager localEJB)
    //---------------------------------------------------------------------------------------
    {
        // Same rule as the remote constructor: a null local reference fails at construction, not
        // on the first delegated call.
        if (localEJB == null)
        {
            throw new NullPointerException
                ("The specified local EJB reference cannot be null.");
        }
        // Local mode: calls through this wrapper go to the local interface and can never surface
        // as RemoteException.
        this.body = new LocalBody (localEJB);
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Allocates a wrapper with a reference to a newly created EJB instance.
     *  <P>
     *  @throws NamingException If the home interface cannot be found in JNDI.
     *  @throws RemoteException If an error occurs during a remote invocation.
     *  @throws CreateException If a problem occurs creating the EJB.
     */
    //---------------------------------------------------------------------------------------
    public AttributeManager () throws CreateException, RemoteException, NamingException
    //---------------------------------------------------------------------------------------
    {
        // First, assume that the EJB is wrapping a local EJB.

        LocalAttributeManagerHome home = null;
        // Only NamingException from the local lookup is absorbed here. Any other failure, such as
        // a runtime exception from the lookup helper, leaves the constructor unchanged.
        try
        {
            // A lookup that returns null without throwing also ends in the remote branch, because
            // the decision below tests home for null, not whether an exception occurred.
            home = AttributeManager.getLocalHome ();
        }
        catch (NamingException e1)
        {
            // Looks like we are wrapping a remote EJB.

        }
        // Remote fallback happens only when the local home could not be obtained. If the local
        // home is found but home.create() throws CreateException, that exception propagates and
        // the remote path is never tried.
        if (home != null)
        {
            // With a local home present, the remote name is never looked up, even if it is also
            // bound.
            LocalAttributeManager localEJB = home.create ();
            this.body = new LocalBody (localEJB);
        }
        else
        {
            // If this remote lookup also fails, the caller sees only its NamingException. The
            // earlier local failure was dropped in the catch above and is neither logged nor
            // chained.
            RemoteAttributeManager remoteEJB = AttributeManager.createRemote ();
            this.body = new RemoteBody (remoteEJB);
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Allocates a wrapper with a reference to a newly created EJB instance.
     *  <P>
     *  @param  jndiContext     The JNDI context key associated with the EJB to be
     *                          created.
     *  <P>
     *  @throws NamingException If the home interface cannot be found in JNDI.
     *  @throws RemoteException If an error occurs during a remote invocation.
     *  @throws CreateException If a problem occurs creating the EJB.
     */
    //---------------------------------------------------------------------------------------
    public AttributeManager (String jndiContext)
        throws CreateException, RemoteException, NamingException
    //---------------------------------------------------------------------------------------
    {
        // Checked before any lookup so the caller gets a message naming the key. Otherwise the
        // lookup helper would throw its generic "parameter cannot be null" message.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified JNDI context key cannot be null.");
        }

        // First, assume that the EJB is wrapping a local EJB.

        LocalAttributeManagerHome home = null;
        try
        {
            // Same local-then-remote order as the no-argument constructor, but both lookups use
            // the given key instead of the default names.
            home = AttributeManager.getLocalHome (jndiContext);
        }
        catch (NamingException e1)
        {
            // Looks like we are wrapping a remote EJB.

        }
        // As in the no-argument constructor, a local home that is found but fails in create() does
        // not fall back to remote.
        if (home != null)
        {
            LocalAttributeManager localEJB = home.create ();
            this.body = new LocalBody (localEJB);
        }
        else
        {
            // The same key is used for the remote lookup, so both home names are resolved through
            // one key.
            RemoteAttributeManager remoteEJB = AttributeManager.createRemote (jndiContext);
            this.body = new RemoteBody (remoteEJB);
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Allocates a wrapper with a reference to a newly created EJB instance.
     *  <P>
     *  @param  jndiContext     The JNDI context associated with the EJB to be
     *                          created.
     *  <P>
     *  @throws NamingException If the home interface cannot be found in JNDI.
     *  @throws RemoteException If an error occurs during a remote invocation.
     *  @throws CreateException If a problem occurs creating the EJB.
     */
    //---------------------------------------------------------------------------------------
    public AttributeManager (Context jndiContext)
        throws CreateException, RemoteException, NamingException
    //---------------------------------------------------------------------------------------
    {
        // Same null rule as the String overload. The one Context serves both the local and the
        // remote lookup.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified JNDI context cannot be null.");
        }

        // First, assume that the EJB is wrapping a local EJB.

        LocalAttributeManagerHome home = null;
        try
        {
            // Only NamingException is absorbed. A runtime failure from the lookup escapes the
            // constructor.
            home = AttributeManager.getLocalHome (jndiContext);
        }
        catch (NamingException e1)
        {
            // Looks like we are wrapping a remote EJB.

        }
        if (home != null)
        {
            LocalAttributeManager localEJB = home.create ();
            this.body = new LocalBody (localEJB);
        }
        else
        {
            // A failure here replaces the local NamingException, which was discarded in the catch
            // above.
            RemoteAttributeManager remoteEJB = AttributeManager.createRemote (jndiContext);
            this.body = new RemoteBody (remoteEJB);
        }
    }

    //***************************************************************************************
    //                               EJBWrapper Methods
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  Returns an object reference to the remote/local EJB.
     *  <P>
     *  @return The remote/local EJB.
     */
    //---------------------------------------------------------------------------------------
    public Object getEJB ()
    //---------------------------------------------------------------------------------------
    {
        // The result is a RemoteAttributeManager or a LocalAttributeManager, depending on how this
        // wrapper was built. A caller that casts it must know which mode is in use.
        return this.body.getEJB ();
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Invoke the {@code remove ()} method on the remote/local EJB.  The {@code remove ()}
     *  method releases the server-side resources associated with this EJB instance.
     *  <P>
     *  @throws Exception  If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public void removeEJB () throws Exception
    //---------------------------------------------------------------------------------------
    {
        // body is not cleared after removal, so the wrapper can still be invoked afterwards. What
        // such a call does is up to the container.
        this.body.removeEJB ();
    }

    //***************************************************************************************
    //                              Public Interface Methods
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  Checks to see if the specified attribute key exists.
     *  <P>
     *  @param  credentials     The credentials of the client invoking the method.
     *  @param  key             The key associated with the configuration context.
     *  @param  attributeKey    The key associated with the attribute.
     *  <P>
     *  @return Returns true if the attribute exists and false otherwise.
     *  <P>
     *  @throws RemoteException             If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public boolean checkAttribute (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        AttributeKey        attributeKey)
            throws NullPointerException, RemoteException
    //---------------------------------------------------------------------------------------
    {
        // Every public business method follows this pattern: log at SEVERE, then rethrow the same
        // object. Callers see the original exception type and stack trace unchanged. Each failure
        // is logged here in addition to wherever the caller handles it.
        try
        {
            return this.body.checkAttribute (credentials, key, attributeKey);
        }
        catch (RemoteException e)
        {
            // RemoteException can only come from a remote body. LocalBody methods declare no
            // RemoteException, so in local mode this branch is never taken.
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            // In local mode, failures from the EJB arrive as unchecked exceptions, EJBException
            // among them, and are logged through this branch.
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            // Errors are logged as well and then rethrown as-is. Catching Error here never
            // suppresses it.
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Creates a new attribute using the data in the specified attribute data object.
     *  <P>
     *  @param credentials  The credentials of the client invoking the method.
     *  @param key          The key associated with the configuration context.
     *  @param data         The attribute data.
     *  <P>
     *  @return The key for the new attribute.
     *  <P>
     *  @throws AttributeKeyInUseException  If the attribute key is already in use.
     *  @throws RemoteException             If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public AttributeKey createAttribute (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        AttributeData       data)
            throws AttributeKeyInUseException, RemoteException
    //---------------------------------------------------------------------------------------
    {
        // AttributeKeyInUseException is not caught, so a duplicate key reaches the caller without
        // being logged here. Only RemoteException, runtime exceptions and errors are logged by
        // these wrappers.
        try
        {
            return this.body.createAttribute (credentials, key, data);
        }
        catch (RemoteException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Removes the specified attribute.
     *  <P>
     *  @param credentials  The credentials of the client invoking the method.
     *  @param key          The key associated with the configuration context.
     *  @param attributeKey The key associated with the attribute.
     *  <P>
     *  @throws RemoteException  If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public void deleteAttribute (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        AttributeKey        attributeKey)
            throws RemoteException
    //---------------------------------------------------------------------------------------
    {
        try
        {
            this.body.deleteAttribute (credentials, key, attributeKey);
        }
        catch (RemoteException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Removes the specified attributes.
     *  <P>
     *  @param  credentials     The credentials of the client invoking the method.
     *  @param  key             The key associated with the configuration context.
     *  @param  attributeKeys   The set of attribute keys (&lt;AttributeKey&gt;).
     *  <P>
     *  @throws RemoteException  If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public void deleteAttributes (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        Set                 attributeKeys)
            throws RemoteException
    //---------------------------------------------------------------------------------------
    {
        try
        {
            // The raw Set is forwarded unchanged. Nothing here checks that its elements are
            // AttributeKey, or handles an empty or null set.
            this.body.deleteAttributes (credentials, key, attributeKeys);
        }
        catch (RemoteException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns the data for the specified attribute key.
     *  <P>
     *  @param  credentials     The credentials of the client invoking the method.
     *  @param  key             The key associated with the configuration context.
     *  @param  attributeKey    The key associated with the desired attribute.
     *  <P>
     *  @return An object containing the data for the attribute key.
     *  <P>
     *  @throws RemoteException             If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public AttributeData getAttribute (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        AttributeKey        attributeKey)
            throws NullPointerException, RemoteException
    //---------------------------------------------------------------------------------------
    {
        try
        {
            // No argument is checked here. The NullPointerException in the throws clause is
            // unchecked and only documents a possible failure from the EJB.
            return this.body.getAttribute (credentials, key, attributeKey);
        }
        catch (RemoteException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns a map containing the data for each selected attribute.
     *  <P>
     *  @param  credentials The credentials of the client invoking the method.
     *  @param  key         The key associated with the configuration context.
     *  @param  filter      The filter to apply to the attribute data prior to returning
     *                      the attributes to the client.
     *  <P>
     *  @return A map containing the key and data for each attribute (&lt;AttributeKey,
     *          AttributeData&gt;).
     *  <P>
     *  @throws RemoteException             If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public Map getAttributes (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        Filter              filter)
            throws NullPointerException, RemoteException
    //---------------------------------------------------------------------------------------
    {
        try
        {
            // The map returned by the body is passed back directly, and the filter is forwarded
            // unchanged. The wrapper adds no copying or filtering of its own.
            return this.body.getAttributes (credentials, key, filter);
        }
        catch (RemoteException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns a segment from the map containing the data for each selected attribute.
     *  <P>
     *  @param  credentials The credentials of the client invoking the method.
     *  @param  key         The key associated with the configuration context.
     *  @param  segment     The attribute segment size to return.
     *  @param  filter      The filter to apply to the attribute data prior to returning
     *                      the attributes to the client.
     *  <P>
     *  @return A map containing the key and data for each attribute (&lt;AttributeKey,
     *          AttributeData&gt;).
     *  <P>
     *  @throws RemoteException             If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public Map getAttributes (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        int                 segment,
        Filter              filter)
            throws NullPointerException, RemoteException
    //---------------------------------------------------------------------------------------
    {
        try
        {
            // segment is forwarded without any range check. Zero or negative values are left to
            // the EJB.
            return this.body.getAttributes (credentials, key, segment, filter);
        }
        catch (RemoteException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Updates the specified attribute.
     *  <P>
     *  @param credentials  The credentials of the client invoking the method.
     *  @param key          The key associated with the configuration context.
     *  @param data         The attribute data.
     *  <P>
     *  @throws RemoteException  If an error occurs.
     */
    //---------------------------------------------------------------------------------------
    public void updateAttribute (
        UserCredentials     credentials,
        ConfigRevisionKey   key,
        AttributeData       data)
            throws RemoteException
    //---------------------------------------------------------------------------------------
    {
        try
        {
            // There is no AttributeKey parameter, so the attribute to update is identified only by
            // what data carries.
            this.body.updateAttribute (credentials, key, data);
        }
        catch (RemoteException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (RuntimeException e)
        {
            LOGGER.log (Level.SEVERE, "Exception caught.", e);
            throw e;
        }
        catch (Error e)
        {
            LOGGER.log (Level.SEVERE, "Error caught.", e);
            throw e;
        }
    }

    //***************************************************************************************
    //                         Remote Home Interface Methods
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  Returns the remote home interface for the EJB.
     *  <P>
     *  @return A remote home interface.
     *  <P>
     *  @throws NamingException  If a problem occurs accessing JNDI.
     */
    //---------------------------------------------------------------------------------------
    public static RemoteAttributeManagerHome getRemoteHome ()
    //---------------------------------------------------------------------------------------
        throws NamingException
    {
        // Obtain a remote reference from JNDI.

        Object objref = NamingUtilities.lookupEJB
            ("remote/AttributeManager",
             com.norvono.app.console.resolution.attribute.ejb.RemoteAttributeManagerHome.class);

        // Return a reference to the home interface.

        return (RemoteAttributeManagerHome) objref;
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns the remote home interface for the EJB.
     *  <P>
     *  @param jndiContext  The JNDI context associated with the EJB.
     *  <P>
     *  @return A remote home interface.
     *  <P>
     *  @throws NamingException     If a problem occurs accessing JNDI.
     *  @throws NullPointerException If the <code>jndiContext</code> parameter is null.
     */
    //---------------------------------------------------------------------------------------
    public static RemoteAttributeManagerHome getRemoteHome (String jndiContext)
    //---------------------------------------------------------------------------------------
        throws NullPointerException, NamingException
    {
        // A direct call to this public method also fails with NullPointerException before any
        // lookup is attempted.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified parameter cannot be null.");
        }

        // Obtain a remote reference from JNDI.

        Object objref = NamingUtilities.lookup
            (jndiContext, "remote/AttributeManager",
             com.norvono.app.console.resolution.attribute.ejb.RemoteAttributeManagerHome.class);

        // Return a reference to the home interface.

        return (RemoteAttributeManagerHome) objref;
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns the remote home interface for the EJB.
     *  <P>
     *  @param jndiContext  The JNDI context associated with the EJB.
     *  <P>
     *  @return A remote home interface.
     *  <P>
     *  @throws NamingException     If a problem occurs accessing JNDI.
     *  @throws NullPointerException If the jndiContext parameter is null.
     */
    //---------------------------------------------------------------------------------------
    public static RemoteAttributeManagerHome getRemoteHome (Context jndiContext)
    //---------------------------------------------------------------------------------------
        throws NamingException, NullPointerException
    {
        // Same rule as the String overload: a null Context is rejected before the lookup helper is
        // reached.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified parameter cannot be null.");
        }

        // Obtain a remote reference from JNDI.

        Object objref = NamingUtilities.lookup
            (jndiContext, "remote/AttributeManager",
             com.norvono.app.console.resolution.attribute.ejb.RemoteAttributeManagerHome.class);

        // Return a reference to the home interface.

        return (RemoteAttributeManagerHome) objref;
    }

    //***************************************************************************************
    //                      Remote EJB Creation Methods
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  Returns an object reference to a newly created remote EJB.
     *  <P>
     *  @throws NamingException     If the home interface cannot be found.
     *  @throws RemoteException     If an error occurs during a remote invocation.
     *  <P>
     *  @return A new remote EJB.
     */
    //---------------------------------------------------------------------------------------
    public static RemoteAttributeManager createRemote () throws CreateException, RemoteException, NamingException
    //---------------------------------------------------------------------------------------
    {
        // Obtain a remote reference to the associated home interface.

        RemoteAttributeManagerHome home = getRemoteHome ();

        // Allocate and return a new EJB using the EJB home object.

        return home.create ();
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns an object reference to a newly created remote EJB.
     *  <P>
     *  @param jndiContext The JNDI context associated with the EJB.
     *  <P>
     *  @throws NamingException     If the home interface cannot be found.
     *  @throws RemoteException     If an error occurs during a remote invocation.
     *  @throws NullPointerException If the jndiContext parameter is null.
     *  <P>
     *  @return A new remote EJB.
     */
    //---------------------------------------------------------------------------------------
    public static RemoteAttributeManager createRemote (String jndiContext)
    //---------------------------------------------------------------------------------------
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        // Also checked in getRemoteHome. Checking here first makes this method's message name the
        // JNDI context key instead of the generic one.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified JNDI context key cannot be null.");
        }

        // Obtain a remote reference to the associated home interface.

        RemoteAttributeManagerHome home = getRemoteHome (jndiContext);

        // Allocate and return a new EJB using the EJB home object.

        return home.create ();
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns an object reference to a newly created remote EJB.
     *  <P>
     *  @param jndiContext The JNDI context associated with the EJB.
     *  <P>
     *  @throws NamingException     If the home interface cannot be found.
     *  @throws RemoteException     If an error occurs during a remote invocation.
     *  @throws NullPointerException If the jndiContext parameter is null.
     *  <P>
     *  @return A new remote EJB.
     */
    //---------------------------------------------------------------------------------------
    public static RemoteAttributeManager createRemote (Context jndiContext)
    //---------------------------------------------------------------------------------------
        throws CreateException, RemoteException, NamingException, NullPointerException
    {
        // Checked before getRemoteHome so the message names the JNDI context, not the generic
        // parameter text.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified JNDI context cannot be null.");
        }

        // Obtain a remote reference to the associated home interface.

        RemoteAttributeManagerHome home = getRemoteHome (jndiContext);

        // Allocate and return a new EJB using the EJB home object.

        return home.create ();
    }

    //***************************************************************************************
    //                              Local Home Interface Methods
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  Returns the local home interface for the EJB.
     *  <P>
     *  @return The local home interface.
     *  <P>
     *  @throws NamingException  If a problem occurs accessing JNDI.
     */
    //---------------------------------------------------------------------------------------
    public static LocalAttributeManagerHome getLocalHome ()
    //---------------------------------------------------------------------------------------
        throws NamingException
    {
        // Obtain a local reference from JNDI.

        Object objref = NamingUtilities.lookupEJB
            ("local/AttributeManager",
             com.norvono.app.console.resolution.attribute.ejb.LocalAttributeManagerHome.class);

        // Return a reference to the home interface.

        return (LocalAttributeManagerHome) objref;
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns the local home interface for the EJB.
     *  <P>
     *  @param jndiContext  The JNDI context associated with the EJB.
     *  <P>
     *  @return A reference to the local home interface.
     *  <P>
     *  @throws NamingException     If a problem occurs accessing JNDI.
     *  @throws NullPointerException If the jndiContext parameter is null.
     */
    //---------------------------------------------------------------------------------------
    public static LocalAttributeManagerHome getLocalHome (String jndiContext)
    //---------------------------------------------------------------------------------------
        throws NullPointerException, NamingException
    {
        // A null key never reaches the lookup helper. The constructors that call this rely on it
        // throwing NullPointerException, not NamingException, so a null key is never mistaken for
        // a missing local home.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified parameter cannot be null.");
        }

        // Obtain a local reference from JNDI.

        Object objref = NamingUtilities.lookup
            (jndiContext, "local/AttributeManager",
             com.norvono.app.console.resolution.attribute.ejb.LocalAttributeManagerHome.class);

        // Return a reference to the home interface.

        return (LocalAttributeManagerHome) objref;
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns the local home interface for the EJB.
     *  <P>
     *  @param jndiContext  The JNDI context associated with the EJB.
     *  <P>
     *  @return A reference to the local home interface.
     *  <P>
     *  @throws NamingException     If a problem occurs accessing JNDI.
     *  @throws NullPointerException If the jndiContext parameter is null.
     */
    //---------------------------------------------------------------------------------------
    public static LocalAttributeManagerHome getLocalHome (Context jndiContext)
    //---------------------------------------------------------------------------------------
        throws NullPointerException, NamingException
    {
        // As with the String overload, a null Context fails here and is never treated as a missing
        // local home by the calling constructors.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified parameter cannot be null.");
        }

        // Obtain a local reference from JNDI.

        Object objref = NamingUtilities.lookup
            (jndiContext, "local/AttributeManager",
             com.norvono.app.console.resolution.attribute.ejb.LocalAttributeManagerHome.class);

        // Return a reference to the home interface.

        return (LocalAttributeManagerHome) objref;
    }

    //***************************************************************************************
    //                         Local EJB Creation Methods
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  Returns an object reference to a newly created local EJB.
     *  <P>
     *  @throws NamingException     If the home interface cannot be found.
     *  @throws CreateException     If a problem occurs creating the EJB.
     *  <P>
     *  @return                             A new local EJB.
     */
    //---------------------------------------------------------------------------------------
    public static LocalAttributeManager createLocal () throws CreateException, NamingException
    //---------------------------------------------------------------------------------------
    {
        // Obtain a local reference to the associated home interface.

        LocalAttributeManagerHome home = getLocalHome ();

        // Allocate and return a new EJB using the EJB home object.

        return home.create ();
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns an object reference to a newly created local EJB.
     *  <P>
     *  @param jndiContext The JNDI context associated with the EJB.
     *  <P>
     *  @throws NullPointerException If the jndiContext parameter is null.
     *  @throws NamingException      If the home interface cannot be found.
     *  @throws CreateException      If a problem occurs creating the EJB.
     *  <P>
     *  @return A new local EJB.
     */
    //---------------------------------------------------------------------------------------
    public static LocalAttributeManager createLocal (String jndiContext)
    //---------------------------------------------------------------------------------------
        throws CreateException, NamingException, NullPointerException
    {
        // Checked here as well as in getLocalHome so this method's message names the JNDI context
        // key.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified JNDI context key cannot be null.");
        }

        // Obtain a local reference to the associated home interface.

        LocalAttributeManagerHome home = getLocalHome (jndiContext);

        // Allocate and return a new EJB using the EJB home object.

        return home.create ();
    }

    //---------------------------------------------------------------------------------------
    /**
     *  Returns an object reference to a newly created local EJB.
     *  <P>
     *  @param jndiContext The JNDI context associated with the EJB.
     *  <P>
     *  @throws NullPointerException If the jndiContext parameter is null.
     *  @throws NamingException             If the home interface cannot be found.
     *  @throws CreateException             If a problem occurs creating the EJB.
     *  <P>
     *  @return A new local EJB.
     */
    //---------------------------------------------------------------------------------------
    public static LocalAttributeManager createLocal (Context jndiContext)
    //-------------------------------------------------------------------------
        throws CreateException, NamingException, NullPointerException
    {
        // Checked before getLocalHome so the message names the JNDI context.
        if (jndiContext == null)
        {
            throw new NullPointerException
                ("The specified JNDI context cannot be null.");
        }

        // Obtain a local reference to the associated home interface.

        LocalAttributeManagerHome home = getLocalHome (jndiContext);

        // Allocate and return a new EJB using the EJB home object.

        return home.create ();
    }

    //***************************************************************************************
    //                           Internal Body Classes
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  The interface common to both the local and the remote body.
     */
    //---------------------------------------------------------------------------------------
    private static interface Body
    //---------------------------------------------------------------------------------------
    {
    	    public Object getEJB ();
    	    /**
    	     * Declared as Exception so RemoteBody and LocalBody can each narrow it to the checked
    	     * exceptions their own remove call raises.
    	     */
    	    public void removeEJB () throws Exception;
        /**
         * The business methods mirror the public methods of the outer class one for one. A new
         * operation has to be added here, in both bodies, and in the outer wrapper.
         */
        public boolean           checkAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey) throws NullPointerException, RemoteException;
        public AttributeKey      createAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeData data) throws AttributeKeyInUseException, RemoteException;
        public void              deleteAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey) throws RemoteException;
        public void              deleteAttributes (UserCredentials credentials, ConfigRevisionKey key, Set attributeKeys) throws RemoteException;
        public AttributeData getAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey) throws NullPointerException, RemoteException;
        public Map               getAttributes (UserCredentials credentials, ConfigRevisionKey key, Filter filter) throws NullPointerException, RemoteException;
        /**
         * The two getAttributes overloads differ only by the int segment parameter.
         */
        public Map               getAttributes (UserCredentials credentials, ConfigRevisionKey key, int segment, Filter filter) throws NullPointerException, RemoteException;
        public void              updateAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeData data) throws RemoteException;
    }

    //---------------------------------------------------------------------------------------
    /**
     *  The remote body.
     */
    //---------------------------------------------------------------------------------------
    private static class RemoteBody implements Body, Serializable
    //---------------------------------------------------------------------------------------
    {
        /**
         * Assigned once in the constructor and never null, because the only callers are outer
         * constructors that reject null first.
         */
        private RemoteAttributeManager remoteEJB;

        /**
         * Private, so bodies are created only inside the enclosing class, always after its null
         * check.
         */
        private RemoteBody (RemoteAttributeManager remoteEJB)
        {
            super ();
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB ()
        {
            return remoteEJB;
        }

        /**
         * Narrows Body's throws Exception to the two checked exceptions a remote remove can raise.
         */
        public void removeEJB () throws RemoteException, RemoveException
        {
            this.remoteEJB.remove ();
        }

        public boolean checkAttribute (
            UserCredentials         credentials,
            ConfigRevisionKey       key,
            AttributeKey            attributeKey)
                throws NullPointerException, RemoteException
        {
            return this.remoteEJB.checkAttribute (credentials, key, attributeKey);
        }

        public AttributeKey      createAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeData data) throws AttributeKeyInUseException, RemoteException
        {
            return this.remoteEJB.createAttribute (credentials, key, data);
        }

        public void              deleteAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey) throws RemoteException
        {
            this.remoteEJB.deleteAttribute (credentials, key, attributeKey);
        }

        public void              deleteAttributes (UserCredentials credentials, ConfigRevisionKey key, Set attributeKeys) throws RemoteException
        {
            this.remoteEJB.deleteAttributes (credentials, key, attributeKeys);
        }

        public AttributeData getAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey) throws NullPointerException, RemoteException
        {
            return this.remoteEJB.getAttribute (credentials, key, attributeKey);
        }

        public Map               getAttributes (UserCredentials credentials, ConfigRevisionKey key, Filter filter) throws NullPointerException, RemoteException
        {
            return this.remoteEJB.getAttributes (credentials, key, filter);
        }

        public Map               getAttributes (UserCredentials credentials, ConfigRevisionKey key, int segment, Filter filter) throws NullPointerException, RemoteException
        {
            return this.remoteEJB.getAttributes (credentials, key, segment, filter);
        }

        public void              updateAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeData data) throws RemoteException
        {
            this.remoteEJB.updateAttribute (credentials, key, data);
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  The local body.
     */
    //---------------------------------------------------------------------------------------
    private static class LocalBody implements Body, Serializable
    //---------------------------------------------------------------------------------------
    {
        /**
         * Assigned once and never null. The outer local constructor rejects null before building
         * this body.
         */
        private LocalAttributeManager localEJB;

        private LocalBody (LocalAttributeManager localEJB)
        {
            super ();
            this.localEJB = localEJB;
        }

        public Object getEJB ()
        {
            return localEJB;
        }

        /**
         * EJBException is unchecked and listed only for documentation. RemoveException is the only
         * checked exception here.
         */
        public void removeEJB () throws EJBException, RemoveException
        {
            this.localEJB.remove ();
        }

        /**
         * There is no RemoteException in this throws clause. The local interface is called
         * in-process, so failures arrive as runtime exceptions.
         */
        public boolean checkAttribute (
            UserCredentials         credentials,
            ConfigRevisionKey       key,
            AttributeKey            attributeKey)
                throws NullPointerException
        {
            return this.localEJB.checkAttribute (credentials, key, attributeKey);
        }

        /**
         * AttributeKeyInUseException is still checked in local mode and reaches the outer
         * createAttribute unchanged.
         */
        public AttributeKey      createAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeData data) throws AttributeKeyInUseException
        {
            return this.localEJB.createAttribute (credentials, key, data);
        }

        public void              deleteAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey)
        {
            this.localEJB.deleteAttribute (credentials, key, attributeKey);
        }

        public void              deleteAttributes (UserCredentials credentials, ConfigRevisionKey key, Set attributeKeys)
        {
            this.localEJB.deleteAttributes (credentials, key, attributeKeys);
        }

        public AttributeData getAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeKey attributeKey) throws NullPointerException
        {
            return this.localEJB.getAttribute (credentials, key, attributeKey);
        }

        public Map               getAttributes (UserCredentials credentials, ConfigRevisionKey key, Filter filter) throws NullPointerException
        {
            return this.localEJB.getAttributes (credentials, key, filter);
        }

        public Map               getAttributes (UserCredentials credentials, ConfigRevisionKey key, int segment, Filter filter) throws NullPointerException
        {
            return this.localEJB.getAttributes (credentials, key, segment, filter);
        }

        public void              updateAttribute (UserCredentials credentials, ConfigRevisionKey key, AttributeData data)
        {
            this.localEJB.updateAttribute (credentials, key, data);
        }
    }

    //***************************************************************************************
    //                        Internal Home Body Classes
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  The interface common to both the local and the remote home body.
     */
    //---------------------------------------------------------------------------------------
    private static interface HomeBody
    //---------------------------------------------------------------------------------------
    {
    	    /**
    	     * Returns the wrapped home, remote or local, typed as Object.
    	     */
    	    public Object         getEJBHome ();
    	    /**
    	     * create returns an already wrapped AttributeManager, so users of Home never handle
    	     * the raw EJB interfaces.
    	     */
    	    public AttributeManager create () throws CreateException, RemoteException;
    }

    //---------------------------------------------------------------------------------------
    /**
     *  The remote home body.
     */
    //---------------------------------------------------------------------------------------
    private static class RemoteHomeBody implements HomeBody, Serializable
    //---------------------------------------------------------------------------------------
    {
        private RemoteAttributeManagerHome remoteHome;

        private RemoteHomeBody (RemoteAttributeManagerHome remoteHome)
        {
            super ();
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome ()
        {
            return remoteHome;
        }

        public AttributeManager create () throws CreateException, RemoteException
        {
            // A null EJB from the home would be rejected with NullPointerException by the
            // AttributeManager constructor on the next line.
            RemoteAttributeManager remoteEJB = remoteHome.create ();
            // The new wrapper is in remote mode, matching the home it came from.
            return new AttributeManager (remoteEJB);
        }
    }

    //---------------------------------------------------------------------------------------
    /**
     *  The local home body.
     */
    //---------------------------------------------------------------------------------------
    private static class LocalHomeBody implements HomeBody, Serializable
    //---------------------------------------------------------------------------------------
    {
        private LocalAttributeManagerHome localHome;

        private LocalHomeBody (LocalAttributeManagerHome localHome)
        {
            super ();
            this.localHome = localHome;
        }

        public Object getEJBHome ()
        {
            return localHome;
        }

        public AttributeManager create () throws CreateException, RemoteException
        {
            // As in the remote home body, a null result would be rejected by the AttributeManager
            // local constructor.
            LocalAttributeManager localEJB = localHome.create ();
            // The new wrapper is in local mode, matching the home it came from.
            return new AttributeManager (localEJB);
        }
    }

    //***************************************************************************************
    //                              Home Object Wrapper
    //***************************************************************************************

    //---------------------------------------------------------------------------------------
    /**
     *  The following class is a wrapper around a remote or local object implementing
     *  the AttributeManagerHome interface.
     */
    //---------------------------------------------------------------------------------------
    public static class Home implements Serializable
    //---------------------------------------------------------------------------------------
    {
        /**
         *  The object reference to the local or remote EJB home.
         */
        private HomeBody homeBody;

        //-----------------------------------------------------------------------------------
        /**
         *  Allocates a wrapper with a reference to the specified EJB home implementation.
         *  <P>
         *  @param  remoteHome The object reference to the remote EJB home.
         */
        //-----------------------------------------------------------------------------------
        public Home (RemoteAttributeManagerHome remoteHome)
        //-----------------------------------------------------------------------------------
        {
            // Keeps homeBody non-null so create() can delegate without a check.
            if (remoteHome == null)
            {
                throw new NullPointerException
                    ("The specified remote EJB home reference cannot be null.");
            }
            this.homeBody = new RemoteHomeBody (remoteHome);
        }

        //-----------------------------------------------------------------------------------
        /**
         *  Allocates a wrapper with a reference to the specified EJB home implementation.
         *  <P>
         *  @param  localHome  The object reference to the local EJB home.
         */
        //-----------------------------------------------------------------------------------
        public Home (LocalAttributeManagerHome localHome)
        //-----------------------------------------------------------------------------------
        {
            // Same rule as the remote home constructor: a null home fails at construction.
            if (localHome == null)
            {
                throw new NullPointerException
                    ("The specified local EJB home reference cannot be null.");
            }
            this.homeBody = new LocalHomeBody (localHome);
        }

        //-----------------------------------------------------------------------------------
        /**
         *  Allocates a wrapper with a reference to a newly located home object.
         *  <P>
         *  @throws IllegalStateException If the home interface cannot be located.
         */
        //-----------------------------------------------------------------------------------
        public Home () throws IllegalStateException
        //-----------------------------------------------------------------------------------
        {
            // Holds the local lookup failure so that, if the remote lookup fails as well, both
            // causes appear in one message.
            NamingException e1 = null;

            // Assume first we are dealing with a local EJB home.

            LocalAttributeManagerHome localHome = null;
            // Unlike the outer class constructors, the Home constructors turn a lookup failure
            // into the unchecked IllegalStateException, so callers never have to handle
            // NamingException here.
            try
            {
                localHome = AttributeManager.getLocalHome ();
            }
            catch (NamingException e)
            {
                // Looks like we are not.  Is it a remote EJB home?

                e1 = e;
            }
            // If the local lookup returned null without throwing, e1 stays null and the message
            // below shows "null" in its place.
            if (localHome != null)
            {
                homeBody = new LocalHomeBody (localHome);
            }
            else
            {
                try
                {
                    RemoteAttributeManagerHome remoteHome = AttributeManager.getRemoteHome ();
                    homeBody = new RemoteHomeBody (remoteHome);
                }
                catch (NamingException e2)
                {
                    // Both failures are carried only as their string forms in the message. Neither
                    // is attached as the cause, so their stack traces are not kept.
                    throw new IllegalStateException
                        (
                            "Neither the local nor the remote home interface could be found "
                            + "in JNDI.  e1={ " + e1 + " ], e2=[ " + e2 + " ]"
                        );
                }
            }
        }

        //-----------------------------------------------------------------------------------
        /**
         *  Allocates a wrapper with a reference to a newly located home object.
         *  <P>
         *  @param  jndiContext The JNDI context to be used when looking up the home
         *                      interface.
         *  <P>
         *  @throws IllegalStateException If the home interface cannot be located.
         *  @throws NullPointerException If jndiContext is null.
         */
        //-----------------------------------------------------------------------------------
        public Home (String jndiContext) throws NullPointerException, IllegalStateException
        //-----------------------------------------------------------------------------------
        {
            // A null key gives NullPointerException, not IllegalStateException, and no lookup is
            // attempted.
            if (jndiContext == null)
            {
                throw new NullPointerException
                    ("The specified JNDI context key cannot be null.");
            }
            // Same local-then-remote order as the no-argument Home constructor, with both lookups
            // resolved against the given key.
            NamingException e1 = null;

            // Assume first we are dealing with a local EJB home.

            LocalAttributeManagerHome localHome = null;
            try
            {
                localHome = AttributeManager.getLocalHome (jndiContext);
            }
            catch (NamingException e)
            {
                // Looks like we are not.  Is it a remote EJB home?

                e1 = e;
            }
            if (localHome != null)
            {
                homeBody = new LocalHomeBody (localHome);
            }
            else
            {
                try
                {
                    RemoteAttributeManagerHome remoteHome = AttributeManager.getRemoteHome (jndiContext);
                    homeBody = new RemoteHomeBody (remoteHome);
                }
                catch (NamingException e2)
                {
                    throw new IllegalStateException
                        (
                            "Neither the local nor the remote home interface could be found "
                            + "in JNDI.  e1={ " + e1 + " ], e2=[ " + e2 + " ]"
                        );
                }
            }
        }

        //-----------------------------------------------------------------------------------
        /**
         *  Allocates a wrapper with a reference to a newly located home object.
         *  <P>
         *  @param  jndiContext The JNDI context to be used when looking up the home
         *                      interface.
         *  <P>
         *  @throws IllegalStateException If the home interface cannot be located.
         *  @throws NullPointerException If jndiContext is null.
         */
        //-----------------------------------------------------------------------------------
        public Home (Context jndiContext) throws NullPointerException, IllegalStateException
        //-----------------------------------------------------------------------------------
        {
            // A null Context gives NullPointerException before either lookup.
            if (jndiContext == null)
            {
                throw new NullPointerException
                    ("The specified JNDI context cannot be null.");
            }
            // Keeps the local failure for the combined message if the remote lookup also fails.
            NamingException e1 = null;

            // Assume first we are dealing with a local EJB home.

            LocalAttributeManagerHome localHome = null;
            try
            {
                localHome = AttributeManager.getLocalHome (jndiContext);
            }
            catch (NamingException e)
            {
                // Looks like we are not.  Is it a remote EJB home?

                e1 = e;
            }
            if (localHome != null)
            {
                homeBody = new LocalHomeBody (localHome);
            }
            else
            {
                try
                {
                    RemoteAttributeManagerHome remoteHome = AttributeManager.getRemoteHome (jndiContext);
                    homeBody = new RemoteHomeBody (remoteHome);
                }
                catch (NamingException e2)
                {
                    throw new IllegalStateException
                        (
                            "Neither the local nor the remote home interface could be found "
                            + "in JNDI.  e1={ " + e1 + " ], e2=[ " + e2 + " ]"
                        );
                }
            }
        }

        //-----------------------------------------------------------------------------------
        /**
         *  Creates a new EJB through the wrapped home and returns a wrapper around it.
         *  <P>
         *  @return A wrapper around the newly created remote/local EJB.
         */
        //-----------------------------------------------------------------------------------
        public AttributeManager create () throws CreateException, RemoteException
        {
            // Each call creates a new EJB instance. The returned wrapper is in the same mode,
            // local or remote, as this home.
            return this.homeBody.create ();
        }
    }
}
