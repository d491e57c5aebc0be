package com.norvono.core.naming;

import com.norvono.core.CoreUtilities;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Builds the JNDI contexts named by a context key: the environment of the context with key
 * <i>K</i> is the file <code>K.jndi.properties</code> of the settings directory.  A
 * <code>null</code> key gives the default initial context (jndi.properties on the class path).
 */
public final class NamingContextFactory
{
    /**
     * Suffix of the settings file named by a context key.
     */
    public static final String FILE_SUFFIX = ".jndi.properties";

    private NamingContextFactory()
    {
    }

    /**
     * @throws NamingException  if there is no settings file for the key, it cannot be read, or
     *                          the context cannot be created.
     */
    public static Context getContext(String contextKey)
        throws NamingException
    {
        if (contextKey == null) {
            return new InitialContext();
        }
        String file = contextKey + FILE_SUFFIX;
        Properties environment = new Properties();
        InputStream in = null;
        try {
            in = CoreUtilities.openSRDHomeResource(file);
            environment.load(in);
        } catch (FileNotFoundException e) {
            throw (NamingException) new NamingException("No JNDI settings for the context key.  contextKey=[ "
                    + contextKey + " ], file=[ " + file + " ]").initCause(e);
        } catch (IOException e) {
            throw (NamingException) new NamingException("Failed to read the JNDI settings.  file=[ "
                    + file + " ]").initCause(e);
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException e) { }
            }
        }
        return new InitialContext(environment);
    }
}
