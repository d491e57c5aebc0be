package com.norvono.app.webservice;

import com.norvono.core.io.IOUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;

import javax.servlet.ServletContext;
import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Utility class used by logic related to the functional aspects of the SOA
 * service API.
 *
 */
public class WebServiceUtilities
implements AccessRestriction.Constants {

	/**
	 * Fully-qualified class name of this class, used to construct the
	 * ServletContext attributeKey.
	 */
	public static final String WEB_SERVICE_UTILITIES_KEY =
		WebServiceUtilities.class.getName();

	/** Configuration property key for access restriction level. */
	public static final String ACCESS_RESTRICTION_KEY =
		"accessRestriction";

	/** Configuration property key for pipeline host. */
	public static final String PIPELINE_URL_KEY = "pipelineURL";

	/** Configuration property key for API Override URL. */
	public static final String RESOURCE_OVERRIDE_URL_KEY =
		"resourceOverrideURL";

	/** Path to web service text API resources. */
	public static final String API_RESOURCE_PATH_PREFIX =
		"/com/norvono/app/webservice/resources/";

	/** Logging channel for this class. */
	private static final Logger LOGGER = Logger.getLogger(
		WebServiceUtilities.class.getName());
	
	/** Thread-local storage for web service utilities. */
	private static final ThreadLocal THREAD_UTILITIES =
		new ThreadLocal();

	/** Copy of all Properties specified to this object. */
	private Properties properties;

	/** Configured access restriction level. */
	private AccessRestriction accessRestriction;
	
	/** Pool of configured pipelines for use by web service subsystem. */
	private PipelinePool pipelinePool;

	/** Configured API Override URL for text resource overriding. */
	private URL resourceOverrideURL;

	/** Cache of text contents loaded from resources. */
	private Map contentCache;
	
	/** Resolver of resource URIs referenced by the core XSLT files. */
	private URIResolver uriResolver;
	
	/** Stores the per-thread instance of the TransformerFactory. */
	private ThreadLocal transformerFactory;
	
	/** Cache of Templates instances by resource path. */
	private Map templatesCache;
	
	/** Synchronization for coordinating addition to internal data structures. */
	private Object monitor;

	/**
	 * Allocates and configures a new functional SOA services component with no
	 * initial text resources.
	 *
	 * @param props The properties that contain the configuration information
	 * for the functional SOA services.  May not be null.  The
	 * expected keys and values are:
	 * <table>
	 * <tr><th>Key</th><th>Value</th></tr>
	 * <tr><td>accessRestriction</td><td>The name of an AccessRestriction instance.  Defaults to NONE if absent or blank.</td></tr>
	 * <tr><td>pipelineURL</td><td>The URL of the pipeline server(s).  This property may appear multiple times with distinct numerical extensions when multiple pipeline servers are used.  One of the two properties is required.</td></tr>
	 * <tr><td>resourceOverrideURL</td><td>A URL under which resources allowing the content in the companion built-in resources on the classpath to be overridden.  Optional property.  If provided, when a resource is needed, the component will construct a URL by appending the path of the overriding resource to the specified URL.  If this results in a valid URL, the content of that resource will be used.  If a FileNotFoundException occurs, the default built-in resource will be used.</td></tr>
	 * <tr><th colspan="2"><i>Example</i></th></tr>
     * <tr><td>accessRestriction</td><td>BETA</td></tr>
     * <tr><td>pipelineURL.1</td><td>http://pipeline1.example:10004/pipeline1</td></tr>
     * <tr><td>pipelineURL.2</td><td>http://pipeline2.example:10004/pipeline2</td></tr>
     * </table>
	 *
	 * @throws NullPointerException Thrown if a programming error is detected
	 * and the specified parameter is null.
	 * @throws IllegalArgumentException Thrown if no pipeline URL is
	 * configured.
	 */
	public WebServiceUtilities(final Properties props)
	throws NullPointerException {
		LOGGER.finest(
			"Constructing WebServiceUtilities.  properties=[ " +
				props + "]");
		if (props == null) {
			throw new NullPointerException(
				"The specified parameter cannot be null.");
		}

		// Store a copy of the provided properties.
		properties = new Properties();
		// putAll copies only the entries held directly in props, not its default Properties, so
		// the lookups below never see those defaults.
		properties.putAll(props);
		
		// Store configured access restriction level.
		String accessArg =
			properties.getProperty(ACCESS_RESTRICTION_KEY);
		// A missing or blank value selects NONE; anything else is trimmed before lookup.
		if ((accessArg == null) || (accessArg.trim().length() <= 0)) {
			accessRestriction = AccessRestriction.Constants.NONE;
		} else {
			accessArg = accessArg.trim();
			accessRestriction =
				AccessRestriction.find(accessArg);
		}

		////////
		// Load PipelineURL objects.
		////////
		// Use LinkedHashMap to preserve order, but guarantees only one pipeline
		// URL for a given host/port.
		String propVal = null;
		// Properties iterates in hash order, so numbered entries such as pipelineURL.1 and
		// pipelineURL.2 arrive in no particular order after the bare key; the map keeps that
		// arrival order, and a replaced duplicate keeps the position of the first entry for its
		// key.
		final Map pipelineMap = new LinkedHashMap();
		propVal = properties.getProperty(PIPELINE_URL_KEY);
		final String pipelineURLPrefix = PIPELINE_URL_KEY + ".";
		Iterator iter = properties.entrySet().iterator();
		String key = PIPELINE_URL_KEY;
		String val = propVal;
		// Runs once for the bare pipelineURL value, which is skipped when absent. It then runs
		// once per pipelineURL.* entry found by the iterator, and ends when the iterator yields no
		// further matching key.
		do {
			if (val != null) {
				// Construct a PipelineURL object for the pipeline host.
				PipelineURL pipeURL = null;
				try {
					// Any parse failure aborts construction and is rethrown naming the offending
					// property key.
					pipeURL = PipelineURL.parse(val);
				} catch (Exception e) {
					throw new RuntimeException(
						"Failed to process specified pipeline URL.  "
						+ "key=[ " + key + " ]",
						e);
				}
				
				// Store the pipeline URL in the map, possibly replacing another
				// entry for the same host/port, and log a warning for whichever
				// pipeline URL was not used.
				final String host = pipeURL.getHost();
				final int port = pipeURL.getPort();
				// Port 10004 and host pipeline1.example give "10004:pipeline1.example"; URLs that
				// differ only in path under one host and port count as duplicates.
				final String pipeKey = String.valueOf(port) + ":" + host;
				final PipelineURL prevPipeURL =
					(PipelineURL)pipelineMap.get(pipeKey);
				// On a duplicate host and port the entry with the smaller concurrency stays; on
				// equal concurrency the later entry replaces the earlier one. Either way one
				// warning names the dropped URL.
				if (prevPipeURL != null) {
					final int prevConcurrency = prevPipeURL.getConcurrency();
					final int concurrency = pipeURL.getConcurrency();
					if (prevConcurrency < concurrency) {
						// This is to log that a pipeline was configured
						// multiple times, and the current URL was ignored.
						LOGGER.warning(
							"SOA pipeline configured multiple times.  "
							+ "key=[ " + key + " ], "
							+ "ignored=[ " + pipeURL + " ]");
					} else {
						// This is to log that a pipeline was configured
						// multiple times, and the previous URL was ignored.
						LOGGER.warning(
							"SOA pipeline configured multiple times.  "
							+ "key=[ " + key + " ], "
							+ "ignored=[ " + prevPipeURL + " ]");
						// Use the current URL instead of the previous URL.
						pipelineMap.put(pipeKey, pipeURL);
					}
				} else { // Not set and not logged.
					// Cache this new pipeline URL.
					pipelineMap.put(pipeKey, pipeURL);
				}
			}

			// Determine values from iterator.
			val = null;
			while (iter.hasNext()) {
				// Position to next pipeline URL property, or stop at end with
				// no value.
				final Map.Entry entry = (Map.Entry)iter.next();
				key = (String)entry.getKey();
				val = (String)entry.getValue();
				// On a match the loop breaks with val still set, so the outer loop processes it;
				// otherwise val is reset, so exhausting the iterator ends the outer loop.
				if (key.startsWith(pipelineURLPrefix)) {
					break;
				}
				val = null;
			}
		} while (val != null);

		final List pipelineURLs =
			new ArrayList(pipelineMap.size());
		pipelineURLs.addAll(pipelineMap.values());
		
		// Fail immediately if there are no pipelines.
		if (pipelineURLs.size() == 0) {
			// Reached when neither pipelineURL nor any pipelineURL.* entry was set, so no pool is
			// created.
			LOGGER.info(
				"No pipeline URLs were provided via the pipelineURL "
				+ "property or pipelineURL.* properties.");
			final IllegalArgumentException e =
				new IllegalArgumentException(
					"An expected property key is missing from the specified "
					+ "Properties object.  propertyKey=[ "
					+ PIPELINE_URL_KEY + " ]");
			throw e; // EARLY EXIT!
		}
		
		// Create pool of pipelines.
		pipelinePool =
			new PipelinePool(pipelineURLs);

		// Store a configured API Override URL for text resources.
		propVal =
			properties.getProperty(RESOURCE_OVERRIDE_URL_KEY);
		// A blank value is treated as absent; otherwise the trimmed value must parse as a URL or
		// construction fails.
		if (propVal != null && propVal.trim().length() > 0) {
			try {
				LOGGER.fine(
					"Setting resourceOverrideURL: "
					+ propVal.trim());
				resourceOverrideURL = new URL(propVal.trim());
				LOGGER.fine(
					"Set resourceOverrideURL: "
					+ resourceOverrideURL);
			} catch (MalformedURLException e) {
				LOGGER.log(
					Level.SEVERE,
					"Failed to set API override URL",
					e);
				throw new RuntimeException(
					"The configuration parameter is not a valid URL.  "
					+ "propertyKey=[ "
					+ RESOURCE_OVERRIDE_URL_KEY + " ]",
					e);
			}
		}
		
		// Create the initial content cache.
		contentCache = new HashMap();
		
		//////
		// XSLT processing related initialization
		//////
		uriResolver = new WebServiceURIResolver();
		// One TransformerFactory per thread, created lazily by getTransformerFactory, because
		// factories are not required to be thread-safe.
		transformerFactory = new ThreadLocal();
		templatesCache = new HashMap();
		// Guards both contentCache and templatesCache.
		monitor = new Object();
	}

	/**
	 * Returns the configured access restriction level.
	 *
	 * @return AccessRestriction instance of the currently configured access
	 * restriction level.
	 */
	public AccessRestriction getAccessRestriction() {
		return accessRestriction;
	}

	/**
	 * Retrieves the WebServiceUtilities instance configured for the
	 * application.
	 *
	 * @param context ServletContext used by the configured application.
	 * May not be null.
	 *
	 * @return Instance of the WebServiceUtilities to be used by the application
	 * instance that used the specified ServletContext.  Never null.
	 *
	 * @throws NullPointerException Thrown if a programming error is detected
	 * and the specified parameter is null.
	 * @throws IllegalStateException Thrown if a programming error is detected
	 * and the WebServiceUtilities was not previously stored in the given
	 * ServletContext instance.
	 */
	public static WebServiceUtilities getUtilities(
		final ServletContext context)
	throws NullPointerException, IllegalStateException {
		// A null context fails here with NullPointerException, as declared.
		final WebServiceUtilities utilities =
			(WebServiceUtilities)context.getAttribute(
				WEB_SERVICE_UTILITIES_KEY);
		if (utilities == null) {
			final IllegalStateException e =
				new IllegalStateException(
					"The WebServiceUtilities was not found as an attribute in "
					+ "the specified ServletContext under the expected "
					+ "attribute key.  attributeKey=[ "
					+ WEB_SERVICE_UTILITIES_KEY + " ]");
			LOGGER.log(
				Level.SEVERE, "No instance found in servlet context.", e);
			throw e;
		}
		return utilities;
	}

	/**
	 * Configures a ServletContext to use the specified WebServiceUtilities.
	 *
	 * @param context ServletContext to be configured.  May not be null.
	 * @param utilities WebServiceUtilities instance to be used by the system.
	 * @throws NullPointerException Thrown if a programming error is detected
	 * and at least one of the parameters is null.
	 */
	public static void setUtilities(
		final ServletContext context,
		final WebServiceUtilities utilities)
	throws NullPointerException {
		if ((context == null) || (utilities == null)) {
			final NullPointerException e =
				new NullPointerException(
					"Neither of the parameters may be null.  "
					+ "context=[ " + context + " ] "
					+ "utilities=[ " + utilities + " ]");
			LOGGER.log(
				Level.SEVERE,
				"Bad parameter to WebServiceUtilities.setUtilities()",
				e);
			throw e;
		}
		// Replaces any instance already stored under this key.
		context.setAttribute(WEB_SERVICE_UTILITIES_KEY, utilities);
		LOGGER.finer(
			"Set WebServiceUtilities in ServletContext attributes using key=[ "
				+ WEB_SERVICE_UTILITIES_KEY + " ]");
	}

	/**
	 * Removes the WebServiceUtilities from a ServletContext, if present.
	 *
	 * @param context ServletContext used by the application.  May not be null.
	 */
	public static void removeUtilities(final ServletContext context)
	throws NullPointerException {
		// A null context fails here with NullPointerException, as declared.
		context.removeAttribute(WEB_SERVICE_UTILITIES_KEY);
		LOGGER.finer(
			"Removed WebServiceUtilities from ServletContext attributes using "
				+ "key=[ " + WEB_SERVICE_UTILITIES_KEY + " ]");
	}

	/**
	 * Retrieves the WebServiceUtilities configured for the current execution
	 * thread.
	 *
	 * @return WebServiceUtilities configured for the current thread.  Never
	 * null.
	 *
	 * @throws IllegalStateException Thrown if a programming error is detected
	 * and a WebServiceUtilities instance cannot be retrieved for the current
	 * execution thread.  Typically means that setThreadUtilities was not called
	 * during this thread's lifecycle.
	 */
	public static WebServiceUtilities getThreadUtilities() {
		LOGGER.finer(
			"Getting thread-local WebServiceUtilities.  "
				+ "thread=[ " + Thread.currentThread().getName()
				+ " / "
				+ System.identityHashCode(Thread.currentThread()));
		WebServiceUtilities utilities =
			(WebServiceUtilities)THREAD_UTILITIES.get();
		if (utilities == null) {
			final IllegalStateException e =
				new IllegalStateException(
					"Could not find WebServiceUtilities configured for the "
						+ "current execution thread.");
			LOGGER.log(
				Level.SEVERE,
				"Attempt to get thread-local WebServiceUtilities when none was "
					+ "previously set.",
				e);
			throw e;
		}
		return utilities;
	}

	/**
	 * Configures a WebServiceUtilities for the current execution thread.
	 * 
	 * @param context ServletContext containing the configures WebServiceUtilities.
	 * 
	 * @return The WebServiceUtilities configured for the current execution thread.  Never null.
	 * 
	 * @throws IllegalStateException Thrown if a programming error is detected
	 * and the WebServiceUtilities was not previously stored in the given
	 * ServletContext instance.
	 */
	static WebServiceUtilities setThreadUtilities(
		final ServletContext context) {
		final WebServiceUtilities utils = getUtilities(context);
		// THREAD_UTILITIES is static, so each thread holds one value shared by every instance. The
		// lookup above throws before anything is set, leaving any earlier value in place.
		THREAD_UTILITIES.set(utils);
		LOGGER.finer(
			"Set thread-local WebServiceUtilities.  "
				+ "thread=[ " + Thread.currentThread().getName()
				+ " / "
				+ System.identityHashCode(Thread.currentThread()));
		return utils;
	}

	/**
	 * Clears the WebServiceUtilities in thread local storage.  Should be called
	 * after the thread is done processing the associated request, if this
	 * thread could later be used to process unrelated requests.
	 */
	static void clearThreadUtilities() {
		// Until setThreadUtilities is called again, getThreadUtilities on this thread throws
		// IllegalStateException.
		THREAD_UTILITIES.set(null);
		LOGGER.finer(
			"Cleared thrad-local WebServiceUtilities.  "
				+ "thread=[ " + Thread.currentThread().getName()
				+ " / "
				+ System.identityHashCode(Thread.currentThread()));
	}

	/**
	 * Frees all resources held by this API component.
	 */
	public void destroy() {
		// Nothing to do.
	}

	/**
	 * Returns the pool of configured SOA pipelines.
	 * 
	 * @return Pool of pipelines to be used by the web service subsystem.
	 */
	public PipelinePool getPipelinePool() {
		return pipelinePool;
	}
	
	/**
	 * Obtains the text content of a resource.
	 *
	 * @param resourcePath Path to a text-based resource.  May not be null.
	 *
	 * @return Text contents of the requested resource.  Never null, but may be
	 * blank.
	 *
	 * @throws IOException Thrown if an I/O error occurs while attempting to
	 * load the requested resource.
	 */
	public String getTextResource(final String resourcePath)
	throws IOException {
		LOGGER.finer(
			"Text resource requested for path=[ " + resourcePath + " ]");

		// Check the cache to see if this path is available in the cache.
		synchronized (monitor) {
			// Only the lookup is locked; loading happens outside the lock, so two threads may load
			// the same path at once, and the later put wins.
			final String content = (String)contentCache.get(resourcePath);
			if (content != null) {
				LOGGER.finer(
					"Text resource found in cache.  "
						+ "resourcePath=[ " + resourcePath + " ]");
				return content;
			}
		}

		// If not found in cache, load from the override URL or resource.
		LOGGER.finer(
			"Text resource NOT found in cache.  "
				+ "resourcePath=[ " + resourcePath + " ]");

		InputStream is = null;
		Reader reader = null;

		// Check for the presence of an override resource.
		if (resourceOverrideURL != null) {
			// Construct a new URL by appending the resource path to the
			// URL, then try to load the text content of that resource.
			// Note that this may result in a FileNotFoundException, which
			// will result in proceeding to load the built-in resource
			// instead.
			final URL newURL = new URL(
				resourceOverrideURL.toString() + "/" + resourcePath);
			LOGGER.finer(
				"Trying API Override URL.  overrideURL=[ "
					+ resourceOverrideURL + " ], newURL=[ "
					+ newURL + " ]");

			// newURL is built before this try, so a malformed result escapes as
			// MalformedURLException instead of falling back to the classpath. A base URL B and
			// path a/b.xsl give B/a/b.xsl.
			try {
				LOGGER.finest(
					"Opening URL connection for overridden resource.  "
						+ "url=[ " + newURL + " ]...");
				final URLConnection conn = newURL.openConnection();
				LOGGER.finest(
					"Opened URL connection for overridden resource.  "
						+ "url=[ " + newURL + " ].");
				
				// Determine text encoding of the resource.
				final String contentType = conn.getContentType();
				String encoding = null;
				final int charsetIdx = (contentType == null)
					? -1 : contentType.toLowerCase().indexOf("charset=");
				if (charsetIdx >= 0) {
					encoding = contentType.substring(charsetIdx + 8)
						.split(";")[0].trim().replace("\"", "");
				}
				LOGGER.finest(
					"Content encoding determined.  "
						+ "newURL=[ " + newURL + " ], encoding=[ " + encoding
						+ " ]");

				is = conn.getInputStream();
				if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
					is = new GZIPInputStream(is);
				}
				// Without a reported charset the platform default charset is used; the
				// classpath branch always reads UTF-8.
				if (encoding == null || encoding.length() == 0) {
					reader = new InputStreamReader(is);
				} else {
					reader = new InputStreamReader(is, encoding);
				}
				is = null; // Ownership transferred to reader.

				// Read in the text.
				LOGGER.finest(
					"Reading text from URL connection.  "
						+ "url=[ " + newURL + " ]...");
				final String text = IOUtilities.readAll(reader);
				LOGGER.finest(
					"Read text from URL connection.  "
						+ "url=[ " + newURL + " ]"
						+ ", text=[ " + text + " ]");

				// Cache the contents of the text resource.
				synchronized (monitor) {
					contentCache.put(resourcePath, text);
					LOGGER.finest(
						"Cached content for resource path.  "
							+ "resourcePath=[ " + resourcePath + " ]");
				}
				// The finally block still closes the reader before the text is returned.
				return text; // EARLY EXIT!
			} catch (FileNotFoundException e) {
				// Fall through to the built-in resource.
				LOGGER.fine(
					"Did not find resource at API Override URL.  "
						+ "Try looking in the default resources instead.  "
						+ "resourcePath=[ " + resourcePath + " ]");
			} catch (RuntimeException e) {
				LOGGER.log(
					Level.SEVERE,
					"Failure while trying to obtain text resource.  "
						+ "resourcePath=[ " + resourcePath + " ]",
					e);
				throw e;
			} catch (Exception e) {
				// Any other failure at the override location, including I/O errors other than a
				// missing resource, is wrapped and does not fall back to the classpath.
				LOGGER.log(
					Level.SEVERE,
					"Failure while trying to obtain text resource.  "
						+ "resourcePath=[ " + resourcePath + " ]",
					e);
				throw new RuntimeException(
					"Failed to obtain resource due to unexpected exception.",
					e);
			} finally {
				// is is non-null here only if the failure came before the reader wrapped it;
				// closing an InputStreamReader also closes its stream.
				IOUtilities.close(is);
				IOUtilities.close(reader);
			}
		}

		try {
			// Get the text resource from the classpath.
			LOGGER.finer(
				"Getting the default resource from classpath.  "
					+ "resourcePath=[ " + resourcePath + " ]...");
			is = WebServiceUtilities.class.getResourceAsStream(
				API_RESOURCE_PATH_PREFIX + resourcePath);
			// The leading slash of the prefix makes the lookup absolute from the classpath root:
			// path a/b.xsl becomes /com/norvono/app/webservice/resources/a/b.xsl. A missing
			// resource is an error here, with no further fallback.
			if (is == null) {
				final FileNotFoundException e =
					new FileNotFoundException(
						"Could not find resource: "
						+ API_RESOURCE_PATH_PREFIX + resourcePath);
				LOGGER.log(
					Level.SEVERE, "Failure.", e);
				throw e;
			}
			LOGGER.finer(
				"Got the default resource from classpath.  "
					+ "resourcePath=[ " + resourcePath + " ].");
			
			// Read the text of the resource as UTF-8.
			LOGGER.finest(
				"Reading resource as UTF-8.  "
					+ "resourcePath=[ " + resourcePath + " ]....");
			reader = new InputStreamReader(is, "UTF-8");
			is = null; // Ownership transferred to reader.

			final String text = IOUtilities.readAll(reader);
			LOGGER.finest(
				"Read resource as UTF-8.  "
					+ "resourcePath=[ " + resourcePath + " ]"
					+ ", text=[ " + text + " ]");

			// Cache the contents of the text resource.
			synchronized (monitor) {
				// Empty text is cached as well, since the cache check skips only null.
				contentCache.put(resourcePath, text);
				LOGGER.finest(
					"Cached content for resource path.  "
						+ "resourcePath=[ " + resourcePath + " ]");
			}
			return text;
		} finally {
			IOUtilities.close(is);
			IOUtilities.close(reader);
		}
	}

	/**
	 * Clears all content cache.  So long as the component does not have the API
	 * Override URL configured, the cache contents correspond directly to
	 * content in the built-in files.
	 */
	public void clearResourceCache() {
		// Both caches are cleared together so no Templates outlives the text it was compiled from.
		synchronized (monitor) {
			contentCache.clear();
			templatesCache.clear();
		}
		LOGGER.finer("Cleared content cache.");
	}
	
	/**
	 * Obtains the resolver to be used to resolved resource URIs.
	 * @return The resolver of resource URIs.
	 */
	private URIResolver getURIResolver() {
		return uriResolver;
	}
	
	/**
	 * Obtains the per-thread TransformerFactory for use to obtain XSLTs and
	 * associated Templates and Transformer instances.
	 * @return TransformerFactory configured for use.
	 */
	private TransformerFactory getTransformerFactory() {
		TransformerFactory tfactory = (TransformerFactory)transformerFactory.get();
		if (tfactory != null) {
			return tfactory; // EARLY EXIT!
		}
		
		// Configure and store a new factory.
		tfactory = TransformerFactory.newInstance();
		// The resolver is set before the factory is stored, so every Templates it compiles
		// resolves wsu:/ references through getTextResource.
		tfactory.setURIResolver(getURIResolver());
		transformerFactory.set(tfactory);
		return tfactory;
	}
	
	/**
	 * Obtains an XSLT resource and constructs a Transformer for it.
	 * @param resourcePath Path to the XSLT resource.  Must not be null.
	 * @return Transformer instance configured to transform the resource.  Never null.
	 * @throws IOException Thrown if an I/O error occurs when obtaining the XSLT resource.
	 * @throws TransformerException Thrown if an error occurs while processing the
	 * XSLT.
	 */
	public Transformer getTransformerResource(final String resourcePath)
	throws IOException, TransformerException {
		if (resourcePath == null) {
			throw new NullPointerException(
				"The specified path cannot be null.");
		}
		// Templates is shared across threads; a fresh Transformer is returned on each call because
		// one Transformer must not be used by several threads at once.
		Templates templates = null;
		// The lock is held across loading and compiling, so a path is never compiled twice at
		// once, but other cache users wait meanwhile. getTextResource and the resolver re-enter
		// this same monitor on this thread, which Java locks permit.
		synchronized (monitor) {
			templates = (Templates)templatesCache.get(resourcePath);
			if (templates == null) {
				// Obtain the text of the XSLT and create a StreamSource that
				// can be used to compile it.
				final String xslt =
					getTextResource(resourcePath);
				if (LOGGER.isLoggable(Level.FINEST)) {
					LOGGER.finest(
						"Got XSLT resources.  path=[ " + resourcePath + " ]"
							+ ", xslt=[ " + xslt + " ]");
				}
				// The system ID "wsu:/" plus the path gives the resolver a base for relative
				// xsl:include and xsl:import references.
				final StreamSource xsltSource = new StreamSource(
					new StringReader(xslt), "wsu:/" + resourcePath);
				
				// Compile the XSLT into a Templates instance and store it in the
				// cache.
				final TransformerFactory tfactory = getTransformerFactory(); 
				templates = tfactory.newTemplates(xsltSource);
				templatesCache.put(resourcePath, templates);				
			} else {
				LOGGER.fine(
					"Got cached Templates for XSLT path.  path=[ "
						+ resourcePath + " ]");
			}
		}
		
		// Return a new Transformer instance.
		return templates.newTransformer();
	}
	
	/**
	 * Resolver of resource URIs used by the core XSLT files.
	 *
	 * <p>URIs with the <tt>wsu:/</tt> scheme, and relative URIs whose base
	 * uses the <tt>wsu:/</tt> scheme, are loaded as text resources of this
	 * component.  Any other URI is left to the default resolution by returning
	 * null.</p>
	 *
	 */
	private class WebServiceURIResolver
	implements URIResolver {

		/**
		 * Creates a new WebServiceURIResolver.
		 */
		public WebServiceURIResolver()  {
			// Nothing to do.
		}
		
		/**
		 * @see javax.xml.transform.URIResolver#resolve(java.lang.String, java.lang.String)
		 */
		public Source resolve(final String href, String base)
		throws TransformerException {
			LOGGER.fine("RESOLVING URI (HREF / BASE): " + href + " / " + base);
					
			// Filter out absolute URIs other than the wsu: scheme, and
			// relative URIs whose base is not a wsu: URI.
			if ((href.indexOf(":/") >= 1 && !href.startsWith("wsu:/")) ||
				(href.indexOf(":/") < 0 && !base.startsWith("wsu:/")))
			{
				// Not a wsu: URI.
				LOGGER.fine(
					"NOT A WEB SERVICE RESOURCE URI (HREF / BASE): "
						+ href + " / " + base);
				// Returning null hands resolution back to the processor's default behaviour.
				return null;
			}
			
			String path = "";
			// An absolute href such as "wsu:/a/c.xsl" gives path "a/c.xsl".
			if (href.startsWith("wsu:/") && href.length() > 5) {
				// Just store the absolute path without the scheme.
				path = href.substring(5);
				LOGGER.finer("GOT ABSOLUTE WEB SERVICE URI PATH: " + path);
				
			} else {
				// base example: "wsu:/a/b/list.xsl"
				// href example: "list-item.xsl"
				int lastSlash = base.lastIndexOf('/');
				// With a trailing slash the last segment is dropped too: base "wsu:/a/b/" and href
				// "x.xsl" give "a/x.xsl".
				if (lastSlash >= 0 && lastSlash == base.length() - 1) {
					// Discard a trailing '/' and look for the slash before it.
					base = base.substring(0, base.length() - 1);
					lastSlash = base.lastIndexOf('/');				
				}
				
				// For the example above the result is "wsu:/a/b/list-item.xsl", which becomes path
				// "a/b/list-item.xsl" once the scheme is stripped.
				if (lastSlash >= 0 && lastSlash < base.length() - 1) {
					// Going from "wsu:/a/b/list.xsl" to "wsu:/a/b/".
					path = base.substring(0, lastSlash + 1);
				}
				path = path + href;
				
				// Strip off the scheme.
				if (path.startsWith("wsu:/") && path.length() > 5) {
					path = path.substring(5);
				}
				LOGGER.finer("GOT RELATIVE WEB SERVICE URI PATH: " + path);
			}
			
			// Get the text of the resource.
			try {
				final String text = getTextResource(path);
				final StringReader sr = new StringReader(text);
				// The returned source carries a wsu:/ system ID, so references inside it resolve
				// relative to its own location.
				return new StreamSource(sr, "wsu:/" + path);
			} catch (IOException e) {
				// I/O failures, including a missing resource, reach the XSLT processor as
				// TransformerException.
				throw new TransformerException(e);
			}
		}
	}
}
