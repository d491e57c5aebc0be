package com.norvono.core.util;

import com.norvono.core.text.TextUtilities;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.Map;
import java.util.Properties;

/**
 * Class used to collect properties-related utilities.
 * 
 */
public final class PropertiesUtilities {

	/**
	 * Prevent construction.
	 */
	private PropertiesUtilities() { }

	
	/**
	 * Method that collects a set of numbered properties into a new
	 * properties map.  Starting with index 1, the values of the
	 * properties named '&lt;prefix&gt;.1', '&lt;prefix&gt;.2', ... are
	 * read until the first missing index, and each value is treated as
	 * a single line of a properties file.  The properties could
	 * be specified as followed:
	 * <pre>
	 *   my.property.param.1=value1name=value1value
	 *   my.property.param.2=value2name=value2value
	 * </pre>
	 * With a prefix of 'my.property.param', the resulting properties
	 * will contain 'value1name' and 'value2name'.
	 * 
	 * @param base			The base properties to reference.
	 * @param prefix		The prefix used to retrieve the desired properties.
	 * @return				The properties associated with the prefix, or
	 * 						<code>null</code> if none were found.
	 * @throws NullPointerException		Either of the parameters was <code>null</code>.
	 */
	public static Properties getSubProperties(
		final Properties base, final String prefix
	) throws NullPointerException {

		/* Allow non-set data in the list, but the properties and prefix
		 * must NOT be null.	*/
		if ((base == null) || (prefix == null))
			throw new NullPointerException(
				"Neither of the specified parameters may be null."
			);

		/* We will put properties in a "memory stream..."	*/
		try {

			/* Loop through the properties for each of the index values...	*/
			boolean gotAll = false;
			// The streams are created only when index 1 exists. Otherwise the method returns null,
			// not an empty Properties.
			ByteArrayOutputStream ostream = null;
			OutputStreamWriter awriter    = null;
			PrintWriter writer			  = null;
			Properties theProps           = null;

			// Reading starts at 1 and stops at the first gap. With prefix.1, prefix.2 and
			// prefix.4, only the first two are read.
			int count = 1;
			while (!gotAll) {

				/* Construct the parameter name we wish to retrieve... */
				final String paramName = prefix + "." + (count);

				/* Lookup the parameter.	*/
				final String propline = base.getProperty(paramName);
				// An empty value is not null, so it is written as a blank line, which load
				// ignores.
				if (propline == null)
					gotAll = true;
				else {

					/* Stream-up the properties.	*/
					if (writer == null) {
						ostream = new ByteArrayOutputStream(2048);
						// ISO-8859-1 is the charset Properties.load(InputStream) reads. Characters
						// outside it are written as '?'.
						awriter = new OutputStreamWriter(ostream, "ISO-8859-1");
						writer = new PrintWriter(awriter);
					}

					/* Write the line next.		*/
					writer.println(propline);
				}
				count++;
			}

			/* If the writer is non-null, we found properties.	*/
			if (writer != null) {
				// Flush outward from the PrintWriter through the encoder. Skipping one can leave
				// trailing bytes out of the array.
				writer.flush();
				awriter.flush();
				ostream.flush();
				final byte[] data = ostream.toByteArray();
				final ByteArrayInputStream istream = new ByteArrayInputStream(data);

				/* Return the properties.	*/
				theProps = new Properties();
				// load applies full properties syntax to each line: escapes, '#' comments, and
				// '=', ':' or whitespace separators. A repeated key keeps the later value.
				theProps.load(istream);
			}

			return theProps;
		}

		/* An I/O exception would be unexpected on memory streams.	*/
		catch (IOException ioe) {
			throw new RuntimeException(
				"Received an I/O exception from in-memory streams.", ioe
			);
		}

	} /* End of Method to pluck out portions of a property.	*/

	
	/**
	 * Method that allows parsing of properties "lines" that
	 * are "strung" together in a single string.  The separator
	 * is a comma (",").  This method is used to allow inclusion
	 * of multiple name-value pairs in a single properties line.
	 * <p>
	 * The resulting {@link Properties} instance is returned.
	 * <code>null</code> is returned if the 'text' parameter
	 * is null.
	 * <p>
	 * If the 'trimValues' parameter is <code>true</code>, the keys
	 * and the values of the name-value pairs are trimmed.
	 * 
	 * @param text			The text to parse.
	 * @param trimValues	Whether to trim the values.
	 * @return				The parsed {@link Properties}.
	 */
	public static Properties parseProperties(final String text, final boolean trimValues) {

		if (text == null) return null;
		final String[] lines = TextUtilities.parseTokens(text, ',', (char) 126);

		/* We will put properties in a "memory stream..."	*/
		try {

			// Twice the text length is only an initial sizing hint; the stream grows as needed.
			final ByteArrayOutputStream ostream = new ByteArrayOutputStream(text.length()*2);
			final OutputStreamWriter awriter    = new OutputStreamWriter(ostream, "ISO-8859-1");
			final PrintWriter writer			= new PrintWriter(awriter);

			/* Loop through the lines of text...	*/
			for (int loop = 0; loop < lines.length; loop++)
				writer.println(lines[loop]);
			writer.flush();
			awriter.flush();
			ostream.flush();

			/* Grab the properties...	*/
			final byte[] data = ostream.toByteArray();
			final ByteArrayInputStream istream = new ByteArrayInputStream(data);
			Properties props = new Properties();
			// load keeps trailing whitespace in values. A token such as " b = 2 " yields key "b"
			// and value "2 ".
			props.load(istream);

			/* Trim spaces from the values if requested.	*/
			if (trimValues) {
				final Properties newProps = new Properties();
				// Keys that become equal after trimming collapse into one entry, and which value
				// survives depends on hash iteration order.
				for (final Map.Entry entry : props.entrySet()) {
					final String propKey = (String) entry.getKey();
					final String propValue = (String) entry.getValue();
					if (propValue == null) newProps.put(propKey.trim(), propValue);
					else newProps.put(propKey.trim(), propValue.trim());
				}
				props = newProps;
			}

			/* Just return what is loaded.	*/
			return props;
		}
		
		/* An I/O exception would be unexpected on memory streams.	*/
		catch (IOException ioe) {
			throw new RuntimeException(
				"Received an I/O exception from in-memory streams.", ioe
			);
		}

	} /* End of Method that parses comma-separated lines into name-value pairs.	*/


	/**
	 * Method use to convert a {@link Properties} instance into a "string list"
	 * representation.
	 * 
	 * @param props		The properties.
	 * @return			A string list equivalent to the properties in the specified
	 * 			   		properties instance.
	 */
	public static String propertiesToString(final Properties props) {

		try {
			ByteArrayOutputStream ostream = new ByteArrayOutputStream();
			
			props.store(ostream, null);
			final byte[] fileData = ostream.toByteArray();
			return new String(fileData, "ISO-8859-1");
		}
		
		/* An I/O exception would be unexpected on memory streams.	*/
		catch (IOException ioe) {
			throw new RuntimeException(
				"Exception occurred which should be impossible.", ioe
			);
		}

	} /* End of properties to string method.	*/

}
