package com.norvono.core.text.parser.spi;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;
import com.norvono.core.spi.AbstractNamedServiceProvider;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.text.parser.ObjectParser;

import java.util.logging.Logger;

/**
 * Abstract implementation of the {@link ObjectParserProvider} interface that
 * is based on {@link AbstractNamedServiceProvider}.  The superclass
 * provides initialization/shutdown capabilities as well as name
 * processing capabilities.
 * 
 * This class defines the following abstract method that subclasses
 * must define...
 * 
 * <ul>
 *   <li>{@link #doGetParser(ProcessedName)}</li>
 * </ul>
 * 
 * If caching is enabled, the parsers are cached per thread and keyed
 * by the original parser name.
 * 
 */
public abstract class AbstractObjectParserProvider
extends    AbstractNamedServiceProvider
implements ServiceProvider, ObjectParserProvider
{

	/** The class logger.			 */
	private static final Logger LOGGER =
		Logger.getLogger(AbstractObjectParserProvider.class.getName());

	/** Whether to cache the parsers.   */
	private boolean cacheParsers;
	
	/** The parser cache.				 */
	private ThreadLocalCache parserCache =
		new ThreadLocalCache() {
			// Entries are keyed by the original name rather than by the ProcessedName object, so
			// any two processed names with the same original name share one cached parser per
			// thread. A null key stays null.
			protected Object narrowKey(Object cacheKey) {
				if (cacheKey == null) return null;
				else return ((ProcessedName) cacheKey).getOriginalName();
			}
			// This runs only on a cache miss. The subclass result, null included, is wrapped
			// unchanged, so a name the subclass does not know comes back as a null value rather
			// than an exception.
			protected CachedValue obtainValue(Object cacheKey) {
				ProcessedName name = (ProcessedName) cacheKey;
				ObjectParser parser = doGetParser(name);
				return new SimpleCachedValue(parser);
			}
		};


	/**
	 * Default constructor.  This constructor will assume the
	 * {@link #cacheParsers parser cache flag} is <code>true</code>
	 * and the initialized flag is <code>false</code>.
	 */
	protected AbstractObjectParserProvider()
	{ this(true, false); }


	/**
	 * Constructor that allows specification of the caching mode.  This
	 * constructor will assume the initialized flag
	 * is <code>false</code>.
	 * 
	 * @param cacheParsers	Whether to cache the created parsers.
	 */
	protected AbstractObjectParserProvider(final boolean cacheParsers)
	{ this(cacheParsers, false); }


	/**
	 * Constructor that allows the specification of initialization
	 * completion and caching parsers.  This allows subclasses to
	 * construct classes that do not need initialization.
	 * 
	 * @param cacheParsers		Whether to cache the created parsers.
	 * @param initialized		<code>true</code> if no initialization is required.
	 */
	protected AbstractObjectParserProvider(
		final boolean cacheParsers, final boolean initialized
	) {
		super(initialized);

		LOGGER.finer("Constructing: initialized = " + initialized);
		LOGGER.finer("Constructing: caching = " + cacheParsers);
		
		this.cacheParsers = cacheParsers;

	} /* End of Constructor */


	/**
	 * Method that reports the parser caching mode for this class.
	 * 
	 * @return	<code>true</code> if this instance is caching parsers.
	 */
	protected boolean isKeepingCache()
	{ return cacheParsers; }


	/* (non-Javadoc)
	 * @see com.norvono.core.text.parser.spi.ObjectParserProvider#getParser(java.lang.String)
	 */
	public ObjectParser getParser(final String parserName)
	throws IllegalStateException, ProviderImplementationException {

		LOGGER.finer("Attempting to create object parser: " + parserName);
		// The initialization check runs before the null check, so an uninitialized provider throws
		// IllegalStateException even for a null name.
		assertInitialized();
		if (parserName == null)
			throw new NullPointerException("The specified parser name may not be null.");
		ProcessedName processed = processName(parserName);
		LOGGER.finer("Processed name=" + processed);
		// A name that processName rejects is treated like an unknown parser: the caller gets null
		// and neither the cache nor doGetParser is consulted.
		if (processed == null) return null;
		ObjectParser parser = null;

		/* Use the caching mode to determine how we get the parser...	*/
		if (isKeepingCache()) {
			// Per the class contract, each thread builds and keeps its own instance on its first
			// request for a name.
			CachedValue cached = parserCache.get(processed);
			parser = (ObjectParser) cached.getValue();
			// The logged flag is true when no parser was found.
			LOGGER.finer(
				"Cached parser found: " + processed + " / " +
				(parser == null)
			);
		} else {
			// With caching off, every call asks the subclass again, which may create a new parser
			// each time.
			parser = doGetParser(processed);
			LOGGER.finer(
				"Parser found: " + processed + " / " +
				(parser == null)
			);
		}

		return parser;

	} /* End of Method to get the parser.	*/

	
	/**
	 * Subclasses must implement this method to return an instance of
	 * the requested parser.  If and only if the parser was not found,
	 * null must be returned.
	 * 
	 * @param name		The name of the parser.
	 * @return			The parser.  Either way, the caller may cache
	 * 					or otherwise use the provided object.
	 * @throws ProviderImplementationException	Implementation exception occurred.
	 */
	protected abstract ObjectParser doGetParser(ProcessedName name)
	throws ProviderImplementationException;


} /* End of Class that provides object parsers.	*/
