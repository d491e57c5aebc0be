/*
 * Wraps the UMF exception manager EJB so callers use one class whether the bean is reached through
 * its local or its remote interface. Each manager constructor either takes a ready EJB reference,
 * or looks up the local home in JNDI and falls back to the remote home. It then stores the chosen
 * reference in a Body, which every business call goes through. Business methods log any failure at
 * SEVERE and rethrow it unchanged. The nested Home makes the same local-then-remote choice for
 * home interfaces and builds managers from it, while the static helpers do the JNDI lookups under
 * "local/UMFExceptionManager" and "remote/UMFExceptionManager".
 */
package com.norvono.app.console.umfexception.ejb;

import com.norvono.app.console.config.ConfigRevisionKey;
import com.norvono.app.console.security.UserCredentials;
import com.norvono.app.console.umfexception.UMFExceptionData;
import com.norvono.app.console.umfexception.UMFExceptionKey;
import com.norvono.core.ejb.EJBWrapper;
import com.norvono.core.naming.NamingUtilities;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Date;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.NamingException;

public class UMFExceptionManager implements EJBWrapper, Serializable {

    /**
     * The logger is named after this class, whose Class object is loaded by name and kept in
     * umfExceptionManagerClass during static initialization. That field is declared further down
     * without an initializer, so nothing writes it back to null after LOGGER has filled it. An
     * explicit "= null" there would reset the cached value when initialization reached it.
     */
    private static final Logger LOGGER = Logger.getLogger( ( UMFExceptionManager.umfExceptionManagerClass == null ? UMFExceptionManager.umfExceptionManagerClass = loadClass( "com.norvono.app.console.umfexception.ejb.UMFExceptionManager" ) : UMFExceptionManager.umfExceptionManagerClass ).getName() );

    /**
     * Set once by whichever constructor runs and never replaced; it is either a LocalBody or a
     * RemoteBody, and getEJB, removeEJB and both queries all delegate to it.
     */
    private Body body;

    /**
     * Wraps an already obtained remote reference without any JNDI lookup; null is rejected at once
     * so no later call fails on a missing body.
     */
    public UMFExceptionManager( final RemoteUMFExceptionManager ejb ) {
        super();
        if ( ejb == null )
            throw new NullPointerException( "The specified remote EJB reference cannot be null." );
        body = new RemoteBody( ejb );
    }

    /**
     * Same as the remote form but for the local view; the body then raises no RemoteException,
     * though the public methods still declare it.
     */
    public UMFExceptionManager( final LocalUMFExceptionManager ejb ) {
        super();
        if ( ejb == null )
            throw new NullPointerException( "The specified local EJB reference cannot be null." );
        body = new LocalBody( ejb );
    }

    /**
     * Tries the default local home lookup first. A NamingException from that lookup is swallowed
     * and, like a null home, sends construction to createRemote(). A CreateException from the
     * local create() is not caught, so it propagates with no remote fallback. If the remote lookup
     * also fails, its NamingException reaches the caller.
     */
    public UMFExceptionManager() throws CreateException, RemoteException, NamingException {
        super();
        LocalUMFExceptionManagerHome localHome = null;
        try {
            localHome = getLocalHome();
        } catch ( final NamingException ne ) {}
        if ( localHome != null ) {
            final LocalUMFExceptionManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        } else {
            final RemoteUMFExceptionManager remoteEJB = createRemote();
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Same local-then-remote choice as the no-argument constructor, but both lookups go through
     * the given JNDI context key; a null key fails before any lookup.
     */
    public UMFExceptionManager( final String jndiContextKey ) throws CreateException, RemoteException, NamingException {
        super();
        if ( jndiContextKey == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );
        LocalUMFExceptionManagerHome localHome = null;
        try {
            localHome = getLocalHome( jndiContextKey );
        } catch ( final NamingException ne ) {}
        if ( localHome != null ) {
            final LocalUMFExceptionManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        } else {
            final RemoteUMFExceptionManager remoteEJB = createRemote( jndiContextKey );
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Same choice again using a caller-supplied JNDI Context for both lookups; the context is not
     * closed here.
     */
    public UMFExceptionManager( final Context jndiContext ) throws CreateException, RemoteException, NamingException {
        super();
        if ( jndiContext == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );
        LocalUMFExceptionManagerHome localHome = null;
        try {
            localHome = getLocalHome( jndiContext );
        } catch ( final NamingException ne ) {}
        if ( localHome != null ) {
            final LocalUMFExceptionManager localEJB = localHome.create();
            body = new LocalBody( localEJB );
        } else {
            final RemoteUMFExceptionManager remoteEJB = createRemote( jndiContext );
            body = new RemoteBody( remoteEJB );
        }
    }

    /**
     * Returns the wrapped bean itself, a LocalUMFExceptionManager or a RemoteUMFExceptionManager
     * depending on the path the constructor took, so callers must test its type before casting.
     */
    public Object getEJB() {
        return body.getEJB();
    }

    /**
     * Removes the wrapped bean through remove(). It is declared as Exception because the remote
     * body may throw RemoteException or RemoveException and the local body EJBException or
     * RemoveException. The manager keeps its body afterwards.
     */
    public void removeEJB() throws Exception {
        body.removeEJB();
    }

    /**
     * Fetches one exception record by key under the given credentials and configuration revision.
     * Each catch logs the throwable at SEVERE and rethrows the same object, so callers see the
     * original type and stack trace. A null result from the bean is returned as is.
     */
    public UMFExceptionData getUMFException( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final UMFExceptionKey umfExceptionKey ) throws NullPointerException, RemoteException {
        UMFExceptionData umfExceptionData = null;
        try {
            umfExceptionData = body.getUMFException( credentials, configRevisionKey, umfExceptionKey );
        } catch ( final RemoteException e ) {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        } catch ( final RuntimeException e ) {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        } catch ( final Error e ) {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
        return( umfExceptionData );
    }

    /**
     * Queries records filtered by date range, data source code, element name and UMF ID, with the
     * same log-and-rethrow handling as getUMFException; the map is returned straight from the bean
     * without copying or checks.
     */
    public Map getUMFExceptions( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final Date fromDate, final Date toDate, final String dataSourceCode, final String elementName, final long umfID ) throws NullPointerException, RemoteException {
        Map umfExceptionDatas = null;
        try {
            umfExceptionDatas = body.getUMFExceptions( credentials, configRevisionKey, fromDate, toDate, dataSourceCode, elementName, umfID );
        } catch ( final RemoteException e ) {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        } catch ( final RuntimeException e ) {
            LOGGER.log( Level.SEVERE, "Exception caught.", e );
            throw e;
        } catch ( final Error e ) {
            LOGGER.log( Level.SEVERE, "Error caught.", e );
            throw e;
        }
        return( umfExceptionDatas );
    }

    /**
     * Serializable factory for managers: it picks a home interface once, then each create() makes
     * a new bean and wraps it, so every manager it returns holds its own EJB.
     */
    public static class Home implements Serializable {

        private HomeBody homeBody;

        public Home( final RemoteUMFExceptionManagerHome remoteHome ) {
            super();
            if ( remoteHome == null )
                throw new NullPointerException( "The specified remote EJB home reference cannot be null." );
            homeBody = new RemoteHomeBody( remoteHome );
        }

        public Home( final LocalUMFExceptionManagerHome localHome ) {
            super();
            if ( localHome == null )
                throw new NullPointerException( "The specified local EJB home reference cannot be null." );
            homeBody = new LocalHomeBody( localHome );
        }

        /**
         * Unlike the manager's no-argument constructor, this keeps the local lookup's
         * NamingException in ne1, so that if the remote lookup also fails both causes appear in
         * one IllegalStateException.
         */
        public Home() throws IllegalStateException {
            super();
            NamingException ne1 = null;
            LocalUMFExceptionManagerHome localHome = null;
            try {
                localHome = getLocalHome();
            } catch ( final NamingException ne ) {
                ne1 = ne;
            }
            if ( localHome != null ) {
                homeBody = new LocalHomeBody( localHome );
            } else {
                NamingException ne2 = null;
                try {
                    final RemoteUMFExceptionManagerHome remoteHome = getRemoteHome();
                    homeBody = new RemoteHomeBody( remoteHome );
                } catch ( final NamingException ne ) {
                    ne2 = ne;
                }
                // Only a failed remote lookup raises the error. ne1 may still be null here when
                // the local lookup returned null rather than throwing, and the message then shows
                // "null" for it.
                if ( ne2 != null )
                    throw new IllegalStateException( new StringBuffer()
                        .append( "Neither the local nor the remote home interface could be found in JNDI.  " )
                        .append( "e1={ " ).append( ne1 ).append( " ], " )
                        .append( "e2=[ " ).append( ne2 ).append( " ]" )
                        .toString() );
            }
        }

        /**
         * Same as Home() with both lookups made through the JNDI context key; a null key throws
         * NullPointerException before any lookup.
         */
        public Home( final String jndiContextKey ) throws NullPointerException, IllegalStateException {
            super();
            if ( jndiContextKey == null )
                throw new NullPointerException( "The specified JNDI context key cannot be null." );
            NamingException ne1 = null;
            LocalUMFExceptionManagerHome localHome = null;
            try {
                localHome = getLocalHome( jndiContextKey );
            } catch ( final NamingException ne ) {
                ne1 = ne;
            }
            if ( localHome != null ) {
                homeBody = new LocalHomeBody( localHome );
            } else {
                NamingException ne2 = null;
                try {
                    final RemoteUMFExceptionManagerHome remoteHome = getRemoteHome( jndiContextKey );
                    homeBody = new RemoteHomeBody( remoteHome );
                } catch ( final NamingException ne ) {
                    ne2 = ne;
                }
                if ( ne2 != null )
                    throw new IllegalStateException( new StringBuffer()
                        .append( "Neither the local nor the remote home interface could be found in JNDI.  " )
                        .append( "e1={ " ).append( ne1 ).append( " ], " )
                        .append( "e2=[ " ).append( ne2 ).append( " ]" )
                        .toString() );
            }
        }

        /**
         * Same as Home() with both lookups made through the given Context.
         */
        public Home( final Context jndiContext ) throws NullPointerException, IllegalStateException {
            super();
            if ( jndiContext == null )
                throw new NullPointerException( "The specified JNDI context cannot be null." );
            NamingException ne1 = null;
            LocalUMFExceptionManagerHome localHome = null;
            try {
                localHome = getLocalHome( jndiContext );
            } catch ( final NamingException ne ) {
                ne1 = ne;
            }
            if ( localHome != null ) {
                homeBody = new LocalHomeBody( localHome );
            } else {
                NamingException ne2 = null;
                try {
                    final RemoteUMFExceptionManagerHome remoteHome = getRemoteHome( jndiContext );
                    homeBody = new RemoteHomeBody( remoteHome );
                } catch ( final NamingException ne ) {
                    ne2 = ne;
                }
                if ( ne2 != null )
                    throw new IllegalStateException( new StringBuffer()
                        .append( "Neither the local nor the remote home interface could be found in JNDI.  " )
                        .append( "e1={ " ).append( ne1 ).append( " ], " )
                        .append( "e2=[ " ).append( ne2 ).append( " ]" )
                        .toString() );
            }
        }

        /**
         * Creates a bean through whichever home was chosen and returns a manager wrapping it;
         * CreateException and RemoteException from the home pass straight through.
         */
        public UMFExceptionManager create() throws CreateException, RemoteException {
            return( homeBody.create() );
        }

    }

    /**
     * Home strategy for the remote view: create() calls the remote home and hands the new
     * reference to the manager's remote constructor.
     */
    private static class RemoteHomeBody implements HomeBody, Serializable {

        private RemoteUMFExceptionManagerHome remoteHome;

        private RemoteHomeBody( final RemoteUMFExceptionManagerHome remoteHome ) {
            super();
            this.remoteHome = remoteHome;
        }

        public Object getEJBHome() {
            return remoteHome;
        }

        public UMFExceptionManager create() throws CreateException, RemoteException {
            final RemoteUMFExceptionManager remoteEJB = remoteHome.create();
            return( new UMFExceptionManager( remoteEJB ) );
        }

    }

    /**
     * Local counterpart of RemoteHomeBody; its create() calls the local home's create(), which
     * declares no RemoteException, though HomeBody declares one.
     */
    private static class LocalHomeBody implements HomeBody, Serializable {

        private LocalUMFExceptionManagerHome localHome;

        private LocalHomeBody( final LocalUMFExceptionManagerHome localHome ) {
            super();
            this.localHome = localHome;
        }

        public Object getEJBHome() {
            return localHome;
        }

        public UMFExceptionManager create() throws CreateException, RemoteException {
            final LocalUMFExceptionManager localEJB = localHome.create();
            return( new UMFExceptionManager( localEJB ) );
        }

    }

    /**
     * Common view of the two home strategies, so Home needs no branching once its constructor has
     * chosen one.
     */
    private interface HomeBody {

        public Object getEJBHome();

        public UMFExceptionManager create() throws CreateException, RemoteException;

    }

    /**
     * Body for the remote view; each call is a single pass-through to the remote bean, whose
     * RemoteException reaches the manager's catch blocks.
     */
    private static class RemoteBody implements Body, Serializable {

        private RemoteUMFExceptionManager remoteEJB;

        private RemoteBody( final RemoteUMFExceptionManager remoteEJB ) {
            super();
            this.remoteEJB = remoteEJB;
        }

        public Object getEJB() {
            return remoteEJB;
        }

        public void removeEJB() throws RemoteException, RemoveException {
            remoteEJB.remove();
        }

        public UMFExceptionData getUMFException( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final UMFExceptionKey umfExceptionKey ) throws NullPointerException, RemoteException {
            return( remoteEJB.getUMFException( credentials, configRevisionKey, umfExceptionKey ) );
        }

        public Map getUMFExceptions( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final Date fromDate, final Date toDate, final String dataSourceCode, final String elementName, final long umfID ) throws NullPointerException, RemoteException {
            return( remoteEJB.getUMFExceptions( credentials, configRevisionKey, fromDate, toDate, dataSourceCode, elementName, umfID ) );
        }

    }

    /**
     * Body for the local view. Its methods declare no RemoteException, which is allowed because an
     * implementing method may throw fewer checked exceptions than the interface.
     */
    private static class LocalBody implements Body, Serializable {

        private LocalUMFExceptionManager localEJB;

        private LocalBody( final LocalUMFExceptionManager localEJB ) {
            super();
            this.localEJB = localEJB;
        }

        public Object getEJB() {
            return localEJB;
        }

        public void removeEJB() throws EJBException, RemoveException {
            localEJB.remove();
        }

        public UMFExceptionData getUMFException( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final UMFExceptionKey umfExceptionKey ) throws NullPointerException {
            return( localEJB.getUMFException( credentials, configRevisionKey, umfExceptionKey ) );
        }

        public Map getUMFExceptions( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final Date fromDate, final Date toDate, final String dataSourceCode, final String elementName, final long umfID ) throws NullPointerException {
            return( localEJB.getUMFExceptions( credentials, configRevisionKey, fromDate, toDate, dataSourceCode, elementName, umfID ) );
        }

    }

    /**
     * Strategy interface whose throws clauses cover both views, which is why removeEJB declares
     * plain Exception.
     */
    private interface Body {

        public Object getEJB();

        public void removeEJB() throws Exception;

        public UMFExceptionData getUMFException( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final UMFExceptionKey umfExceptionKey ) throws NullPointerException, RemoteException;

        public Map getUMFExceptions( final UserCredentials credentials, final ConfigRevisionKey configRevisionKey, final Date fromDate, final Date toDate, final String dataSourceCode, final String elementName, final long umfID ) throws NullPointerException, RemoteException;

    }

    // Class objects, loaded by name on first use and cached.
    static Class umfExceptionManagerClass;

    /**
     * Cached Class objects for the two home interfaces, filled on first lookup by the ternaries
     * below and shared by every lookup overload.
     */
    static Class remoteHomeClass;
    static Class localHomeClass;

    /**
     * Looks up the remote home under "remote/UMFExceptionManager" through
     * NamingUtilities.lookupEJB, passing the home interface's Class with the name. The result is
     * cast, so a bound object of another type fails with ClassCastException.
     */
    public static RemoteUMFExceptionManagerHome getRemoteHome() throws NamingException {
        return (RemoteUMFExceptionManagerHome) NamingUtilities.lookupEJB( "remote/UMFExceptionManager", remoteHomeClass == null ? remoteHomeClass = loadClass( "com.norvono.app.console.umfexception.ejb.RemoteUMFExceptionManagerHome" ) : remoteHomeClass );
    }

    /**
     * Same lookup made within the context named by the key; a null key fails before the lookup.
     */
    public static RemoteUMFExceptionManagerHome getRemoteHome( final String jndiContextKey ) throws NullPointerException, NamingException {
        if ( jndiContextKey == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return (RemoteUMFExceptionManagerHome) NamingUtilities.lookup( jndiContextKey, "remote/UMFExceptionManager", remoteHomeClass == null ? remoteHomeClass = loadClass( "com.norvono.app.console.umfexception.ejb.RemoteUMFExceptionManagerHome" ) : remoteHomeClass );
    }

    /**
     * Same lookup made within the given Context, after a null check.
     */
    public static RemoteUMFExceptionManagerHome getRemoteHome( final Context context ) throws NamingException, NullPointerException {
        if ( context == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return (RemoteUMFExceptionManagerHome) NamingUtilities.lookup( context, "remote/UMFExceptionManager", remoteHomeClass == null ? remoteHomeClass = loadClass( "com.norvono.app.console.umfexception.ejb.RemoteUMFExceptionManagerHome" ) : remoteHomeClass );
    }

    /**
     * Lookup followed by create(). Naming failures come out as NamingException and bean creation
     * failures as CreateException or RemoteException. The two overloads below add only a null
     * check and pick the matching lookup variant.
     */
    public static RemoteUMFExceptionManager createRemote() throws CreateException, RemoteException, NamingException {
        final RemoteUMFExceptionManagerHome remoteHome = getRemoteHome();
        return( remoteHome.create() );
    }

    public static RemoteUMFExceptionManager createRemote( final String jndiContextKey ) throws CreateException, RemoteException, NamingException, NullPointerException {
        if ( jndiContextKey == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );
        final RemoteUMFExceptionManagerHome remoteHome = getRemoteHome( jndiContextKey );
        return( remoteHome.create() );
    }

    public static RemoteUMFExceptionManager createRemote( final Context context ) throws CreateException, RemoteException, NamingException, NullPointerException {
        if ( context == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );
        final RemoteUMFExceptionManagerHome remoteHome = getRemoteHome( context );
        return( remoteHome.create() );
    }

    /**
     * Looks up the local home under "local/UMFExceptionManager". The manager and Home constructors
     * call this first and treat a NamingException from it as the signal to use the remote view.
     */
    public static LocalUMFExceptionManagerHome getLocalHome() throws NamingException {
        return (LocalUMFExceptionManagerHome) NamingUtilities.lookupEJB( "local/UMFExceptionManager", localHomeClass == null ? localHomeClass = loadClass( "com.norvono.app.console.umfexception.ejb.LocalUMFExceptionManagerHome" ) : localHomeClass );
    }

    /**
     * Keyed variant of the local home lookup, with a null check first.
     */
    public static LocalUMFExceptionManagerHome getLocalHome( final String jndiContextKey ) throws NullPointerException, NamingException {
        if ( jndiContextKey == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return (LocalUMFExceptionManagerHome) NamingUtilities.lookup( jndiContextKey, "local/UMFExceptionManager", localHomeClass == null ? localHomeClass = loadClass( "com.norvono.app.console.umfexception.ejb.LocalUMFExceptionManagerHome" ) : localHomeClass );
    }

    /**
     * Context variant of the local home lookup, with a null check first.
     */
    public static LocalUMFExceptionManagerHome getLocalHome( final Context context ) throws NullPointerException, NamingException {
        if ( context == null )
            throw new NullPointerException( "The specified parameter cannot be null." );
        return (LocalUMFExceptionManagerHome) NamingUtilities.lookup( context, "local/UMFExceptionManager", localHomeClass == null ? localHomeClass = loadClass( "com.norvono.app.console.umfexception.ejb.LocalUMFExceptionManagerHome" ) : localHomeClass );
    }

    /**
     * Lookup followed by create() on the local home; no RemoteException can arise on this path, so
     * none is declared.
     */
    public static LocalUMFExceptionManager createLocal() throws CreateException, NamingException {
        final LocalUMFExceptionManagerHome localHome = getLocalHome();
        return( localHome.create() );
    }

    /**
     * Keyed variant of createLocal; a null key fails before the lookup.
     */
    public static LocalUMFExceptionManager createLocal( final String jndiContextKey ) throws CreateException, NamingException, NullPointerException {
        if ( jndiContextKey == null )
            throw new NullPointerException( "The specified JNDI context key cannot be null." );
        final LocalUMFExceptionManagerHome localHome = getLocalHome( jndiContextKey );
        return( localHome.create() );
    }

    /**
     * Context variant of createLocal; a null context fails before the lookup.
     */
    public static LocalUMFExceptionManager createLocal( final Context context ) throws CreateException, NamingException, NullPointerException {
        if ( context == null )
            throw new NullPointerException( "The specified JNDI context cannot be null." );
        final LocalUMFExceptionManagerHome localHome = getLocalHome( context );
        return( localHome.create() );
    }

    /**
     * Resolves a class by name with Class.forName and turns a ClassNotFoundException into
     * NoClassDefFoundError carrying the original as its cause. The unchecked error can then be
     * thrown from field initializers and from lookups that do not declare ClassNotFoundException.
     * The cast is needed because initCause returns Throwable.
     */
    static Class loadClass( final String className ) {
        final Class klass;
        try {
            klass = Class.forName( className );
        } catch ( final ClassNotFoundException cnfe ) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( cnfe );
        }
        return klass;
    }

}
