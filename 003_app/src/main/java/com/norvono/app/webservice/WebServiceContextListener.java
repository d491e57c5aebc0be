package com.norvono.app.webservice;

import com.norvono.core.CoreUtilities;
import com.norvono.core.io.IOUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * Lifecycle manager for functional aspects of the SOA service API.
 *
 */
public class WebServiceContextListener
implements ServletContextListener {

	/** Logging channel for this class. */
	private static final Logger LOGGER = Logger.getLogger(
		WebServiceContextListener.class.getName());

	/**
	 * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
	 */
	public void contextInitialized(final ServletContextEvent sce) {
		// Declared outside the try so the finally block can close the stream on every path,
		// including when opening or loading fails.
		InputStream is = null;

		// Load configuration properties and store completely configured
		// WebServiceUtilities instance in the ServletContext.
		try {
			LOGGER.finer("Opening file 'webservices.properties'...");
			is = CoreUtilities.openSRDHomeResource("webservices.properties");
			LOGGER.finer("Opened file 'webservices.properties'.");

			LOGGER.finer("Loading file 'webservices.properties'...");
			final Properties props = new Properties();
			props.load(is);
			LOGGER.finer(
				"Loaded file 'webservices.properties'.  " + "props=[ "
					+ props + " ]");
			
			LOGGER.finest("Constructing WebServiceUtilities....");
			final WebServiceUtilities utilities =
				new WebServiceUtilities(props);
			LOGGER.finest("Constructed WebServiceUtilities.");
			
			LOGGER.finest(
				"Storing WebServiceUtilities in ServletContext....");
			final ServletContext servletContext = sce.getServletContext();
			// The instance is stored only after construction succeeds, so a failed configuration
			// leaves no attribute for contextDestroyed to find.
			WebServiceUtilities.setUtilities(servletContext, utilities);
			LOGGER.finest(
				"Stored WebServiceUtilities in ServletContext.");

		} catch (FileNotFoundException e) {
			// FileNotFoundException must be caught before IOException, its superclass, or this
			// more specific message would never be used.
			LOGGER.log(
				Level.SEVERE, "Failure initializing.", e);
			throw new RuntimeException(
				"Failed to find webservices.properties.", e);
		} catch (IOException e) {
			LOGGER.log(
				Level.SEVERE, "Failure initializing.", e);
			throw new RuntimeException(
				"Failed to open webservices.properties.", e);
		} catch (RuntimeException e) {
			// Runtime exceptions are rethrown unwrapped; without this clause the Exception catch
			// below would wrap them.
			LOGGER.log(
				Level.SEVERE, "Failure initializing.", e);
			throw e;
		} catch (Exception e) {
			LOGGER.log(
				Level.SEVERE, "Failure initializing.", e);
			throw new RuntimeException(
				"An unexecpted failure occured.", e);
		} finally {
			IOUtilities.close(is);
		}
	}

	/**
	 * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
	 */
	public void contextDestroyed(final ServletContextEvent sce) {
		final ServletContext servletContext = sce.getServletContext();

		// Obtain and destroy the WebServiceUtilities instance.  Ignore a failure
		// to obtain it because either an error has already been logged by a
		// failed startup, or it means that the context did not get initialized
		// in the first place.
		WebServiceUtilities utilities = null;
		try {
			utilities = WebServiceUtilities.getUtilities(servletContext);
		} catch (Exception e) {
			LOGGER.log(
				Level.WARNING,
				"Ignoring failure to get WebServiceUtilities during shutdown.",
				e);
			// A missing instance means startup failed or never ran, so there is nothing to destroy
			// or remove.
			return; // EARLY EXIT!
		}

		// Destroyed before removal, so the attribute stays in place until cleanup has run.
		utilities.destroy();
		LOGGER.finer("Destroyed the WebServiceUtilities.");

		WebServiceUtilities.removeUtilities(servletContext);
		LOGGER.finer(
			"Removed the WebServiceUtilities from ServletContext.");
	}
}
