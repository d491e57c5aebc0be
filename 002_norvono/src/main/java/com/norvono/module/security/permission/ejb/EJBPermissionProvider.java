package com.norvono.module.security.permission.ejb;

import com.norvono.core.CoreUtilities;
import com.norvono.core.exception.ExceptionUtilities;
import com.norvono.core.naming.NamingConstants;
import com.norvono.core.naming.NamingContextFactory;
import com.norvono.core.security.spi.AbstractPermissionProvider;
import com.norvono.core.security.spi.PermissionProvider;
import com.norvono.core.spi.AbstractServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ProviderInitializationException;

import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

/**
   Implementation of the {@link PermissionProvider} interface which uses Enterprise JavaBeans
   (EJBs) to access {@link java.security.Permission}s stored in a persistent location.

   <DL>
     <P><DT><B>Notes:</B><DD>
       Keys for initialization {@link Properties} (all values are {@link String}s):
       <UL>
         <LI>{@link #JNDI_CONTEXT_KEY jndi-context}: name of the JNDI factory.
	     If <B>null</B>, {@link InitialContext#InitialContext()} will be
	     used to create an initial context.</LI>
         <LI>{@link #JNDI_NAME_KEY jndi-name}: JNDI name of the 
	     permission manager EJB home.  If <B>null</B> default is:
	     <I>&quot;java:comp/env/ejb/local/PermissionManager&quot;</I>.</LI>
	 <LI>{@link #DATABASE_NAME_KEY database}: {@link javax.sql.DataSource}
	     name. If null <I>&quot;default&quot;</I> will be used.</LI>
         <LI>{@link #DATA_ACCESS_KEY data-access}: classname of the
	     data-access component.</LI>
       </UL>.

       Implementation as a Logger-aware class.
     </DL>
 */

public class EJBPermissionProvider
  extends AbstractPermissionProvider
  implements PermissionProvider, NamingConstants {

  /**
     Key for obtaining the name of the JNDI InitialContext factory from
     the initialization {@link Properties}: <CODE>jndi-context</CODE>.
   */
  public static final String JNDI_CONTEXT_KEY = "jndi-context";  // jndiContextName

  /**
     Key for obtaining the JNDI name of the 
     permission manager EJB home (lookup object) from the initialization
     {@link Properties}: <CODE>jndi-name</CODE>.
   */
  public static final String JNDI_NAME_KEY    = "jndi-name";     // jndiName

  /**
     Key for obtaining the name of the {@link javax.sql.DataSource} 
     from the Configuration data: <CODE>database</CODE>.
   */
  public static final String DATABASE_NAME_KEY = "database";     // dbName

  /**
     Key for obtaining the classname of the data-access component
     from the Configuration data: <CODE>data-access</CODE>.
   */
  public static final String DATA_ACCESS_KEY    = "data-access";   // daClassName

  /**
   * One logger is shared by all instances.
   */
  private static final Logger LOGGER = CoreUtilities.getLogger(EJBPermissionProvider.class);

  // {@link ProviderConfiguration} to combine all separated configuration
  // values which are specific to this {@link PermissionProvider}'s implementation
  private ProviderConfiguration config = null;

  /**
     Default no-arg Constructor.

     @see #initialize(Properties)
   */
  public EJBPermissionProvider() {
    super(); 
  }

  /**
     Initializer for this object of one or more configuration
     properties which are specific to the implementation of this object.

     @param initParameter {@link String} of the properties and their definitions
     which are to be used to configure this object

     @throws ProviderInitializationException (Root) wrapper for internally
     thrown {@link Exception}s
   */
  protected void doInitialize(String initParameter) throws ProviderInitializationException {
    // Logs the raw parameter string at FINE before it is parsed.
    LOGGER.fine("initializing: " + initParameter);

    if (initParameter == null) {
      // A null string skips parsing, so every key takes its default.
      doInitialize((Properties) null);
    } else {
      try {
	doInitialize(AbstractServiceProvider.parseConfiguration(initParameter, true));
      } catch (Exception ex) {
	// Any parse or configuration failure is wrapped once more with the raw string. This includes a
	// ProviderInitializationException from the Properties overload.
	throw new ProviderInitializationException("Failed to initialize.  initParameter=[ " + initParameter + " ]", ex);
      }
    }
  }

  /**
     Initialize this permission provider.

     <DL>
       <DT><B>Notes:</B><DD>
       Keys for initialization {@link Properties} (all values are {@link String}s):
       <UL>
	 <LI>{@link #JNDI_CONTEXT_KEY jndi-context}: name of the JNDI factory.
	     If <B>null</B>, {@link InitialContext#InitialContext()} will be
	     used to create an initial context.</LI>
	 <LI>{@link #JNDI_NAME_KEY jndi-name}: JNDI name of the 
	     permission manager EJB home.  If <B>null</B> default is:
	     <I>&quot;java:comp/env/ejb/local/PermissionManager&quot;</I>.</LI>
	 <LI>{@link #DATABASE_NAME_KEY database}: {@link javax.sql.DataSource}
	     name. If null <I>&quot;default&quot;</I> will be used.</LI>
	 <LI>{@link #DATA_ACCESS_KEY data-access}: classname of the
	     data-access component.</LI>
       </UL>.
     </DL>

     @param properties {@link Properties} used to initialize this object

     @throws IllegalStateException if this object is already initialized
     @throws ProviderInitializationException wrapper for internally thrown
     {@link Exception}s
   */
  public void initialize(Properties properties) throws IllegalStateException, ProviderInitializationException {
    LOGGER.fine("initializing: " + properties);

    // Holding the monitor makes check, configure and mark a single step, so a second concurrent
    // caller gets IllegalStateException. If configuration throws, the object is not marked and can
    // be initialized again.
    synchronized (monitor) {
      assertNotInitialized();

      doInitialize(properties);

      markInitialized();
    }
  }

  // initialize the {@link ProviderConfiguration configuration} of this object
  protected void doInitialize(Properties properties) throws ProviderInitializationException  {
    String jndiContextName = null;
    String jndiName        = null;
    String dbName          = null;
    String daClassName     = null;

    try {
      // Runs even for null properties. A failure here leaves config unchanged.
      initializeNameSupport(properties);

      if (properties != null) {
	jndiContextName = properties.getProperty(JNDI_CONTEXT_KEY);            // jndiContextName
	jndiName        = properties.getProperty(JNDI_NAME_KEY);               // jndiName
	dbName          = properties.getProperty(DATABASE_NAME_KEY);           // dbName
	daClassName     = properties.getProperty(DATA_ACCESS_KEY);             // daClassName
      }

      // Only the JNDI name and the database name get defaults. A null context name later selects
      // new InitialContext(), and the data-access class name may stay null.
      if (jndiName == null) {
	jndiName = "java:comp/env/ejb/local/PermissionManager";
      }

      if (dbName == null) {
	dbName = "default";
      }

      LOGGER.finer("jndiContextName : " + jndiContextName);
      LOGGER.finer("jndiName        : " + jndiName       );
      LOGGER.finer("dbName          : " + dbName         );
      LOGGER.finer("daClassName     : " + daClassName    );

      // Assigned only after every step above has succeeded. doGetObject reads it without a null
      // check, so lookups need a completed initialization.
      config = new ProviderConfiguration(jndiContextName,
					 jndiName,
					 dbName,
					 daClassName);
    }
    catch(ProviderInitializationException pie) {
      // Rethrown as is, so it is not wrapped a second time.
      throw pie;
    }
    catch(Exception ex) {
      throw new ProviderInitializationException("Failed to initialize.", ex);
    }
  }

  /**
     Obtains the {@link java.security.Permission} which matches the
     specified canonical name.  This method is specific to the implementation.

     @param processedName Canonicalized name which represents the object being requested

     @return {@link java.security.Permission}

     @throws ProviderImplementationException is raised to wrap all exceptions
     thrown internally
   */
  protected Object doGetObject(ProcessedName processedName) throws ProviderImplementationException {
    // Resolved before the try, so its own exceptions are not wrapped here and the name is
    // available for the error message.
    String permName = getDefaultSubstitute(processedName);

    // obtain a context factory
    Context context = null;

    try {
      Object result = null;

      {
	// A context is obtained afresh on every call; nothing is cached between lookups.
	String jndiContextName = this.config.getJNDIContextName();
    
	if (jndiContextName == null) {
	  LOGGER.finer("obtaining context via new InitialContext()");

	  context = new InitialContext();
	}
	else {
	  LOGGER.finer("obtaining context from context factory: " + jndiContextName);

	  context = NamingContextFactory.getContext(jndiContextName);
	}
      }

      String jndiName = this.config.getJNDIName();
      
      LOGGER.finer("looking up EJB: " + jndiName);
    
      // lookup the appropriate permission manager home
      Object ejbHome = context.lookup(jndiName);

      // A null lookup result fails here with a NullPointerException, which the generic handler
      // wraps.
      LOGGER.finer("obtained object: " + ejbHome.getClass().getName());

      // Local homes are cast directly. Anything else is treated as remote and narrowed, as
      // RMI-IIOP stubs require, and a home of neither type raises ClassCastException, which is
      // wrapped below. Either way a new bean is created per lookup, and the whole configuration is
      // passed along with the name.
      if (ejbHome instanceof LocalPermissionManagerHome) {
	LOGGER.finer("obtained local EJB");

	// method invocation
	result = ((LocalPermissionManagerHome) ejbHome).create()   // create a bean
	  .getPermission(this.config, permName);  // invoke getPermission on that bean
      }
      else {
	LOGGER.finer("obtained remote EJB");

	result=
	  ((RemotePermissionManagerHome) PortableRemoteObject.narrow(ejbHome, RemotePermissionManagerHome.class))
	  .create()   // create a bean
	  .getPermission(this.config, permName);    // invoke getPermission on that bean
      }

      return result;
    }
    catch(ProviderImplementationException pie) {
      // Passed through unchanged so it is not wrapped a second time.
      throw pie;
    }
    catch(Exception ex) {
      // Logs the full stack trace at SEVERE before wrapping. The message also embeds the text form
      // of the configuration.
      LOGGER.severe("Exception occurred: " + ExceptionUtilities.getStackTrace(ex));

      throw new ProviderImplementationException("Failed to obtain Permission.  permName=[ " + permName + " ], processedName=[ " + processedName + " ], config=[ " + this.config + " ]", ex);
    }
    finally {
      if (context != null) {
	try {
	  context.close();
	} catch (NamingException ne) {
	  LOGGER.finer("failed to close context: " + ne);
	}
      }
    }
  }
}
