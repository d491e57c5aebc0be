/*
 * Tests ServiceProviderList for the object parser factory against a temporary settings directory.
 * setUp creates an empty directory and points the home property at it; tearDown restores the old
 * value and deletes the file and the directory. Tests write the properties file, build a new list,
 * reset it and check provider order, init strings and errors. The last test checks wildcard
 * substitution and exclusion in NamedServiceProviderSupport on its own.
 */
package com.norvono.core.spi;

import com.norvono.core.CoreUtilities;
import com.norvono.core.text.parser.ObjectParserFactory;
import com.norvono.core.text.parser.ReflectionObjectParserProvider;
import com.norvono.core.text.parser.spi.ObjectParserProvider;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

import junit.framework.TestCase;

/**
 * The provider list of the object parser factory, read from its properties file in the settings
 * directory, and the name support of the providers it makes.
 */
public class ServiceProviderListTest extends TestCase {

    private String oldHome;
    private File home;

    protected void setUp() throws Exception {
        // Kept so tearDown can restore it; null means the property was not set.
        oldHome = System.getProperty(CoreUtilities.SRD_HOME_PROPERTY);
        // createTempFile gives a unique name; the file is deleted and a directory is made with
        // that name.
        home = File.createTempFile("srdhome", "");
        home.delete();
        home.mkdir();
        System.setProperty(CoreUtilities.SRD_HOME_PROPERTY, home.getPath());
    }

    protected void tearDown() {
        // clearProperty is needed when there was no old value, because System.setProperty throws
        // NullPointerException on a null value.
        if (oldHome == null) System.clearProperty(CoreUtilities.SRD_HOME_PROPERTY);
        else System.setProperty(CoreUtilities.SRD_HOME_PROPERTY, oldHome);
        // The file goes first, because File.delete does not remove a directory that is not empty.
        new File(home, ObjectParserFactory.OBJECT_PARSER_PROPERTIES_FILE).delete();
        home.delete();
    }

    /**
     * A new list for each call, so no providers carry over from another test.
     */
    private ServiceProviderList newList() {
        return new ServiceProviderList(ObjectParserFactory.SERVICE_NAME, ObjectParserProvider.class,
                ObjectParserFactory.OBJECT_PARSER_PROVIDER_PROPERTY_BASE,
                ObjectParserFactory.OBJECT_PARSER_PROPERTIES_FILE);
    }

    private void writeSettings(String text) throws Exception {
        FileWriter out = new FileWriter(new File(home, ObjectParserFactory.OBJECT_PARSER_PROPERTIES_FILE));
        out.write(text);
        out.close();
    }

    public void testProvidersReadFromPropertiesFile() throws Exception {
        String base = ObjectParserFactory.OBJECT_PARSER_PROVIDER_PROPERTY_BASE;
        // Entry 2 is written before entry 1, yet the list orders providers by number; each ".init"
        // line holds support patterns, exclusions and the parse method name.
        writeSettings(base + ".2=" + ReflectionObjectParserProvider.class.getName() + "\n"
                + base + ".2.init=support.1=java.lang.*, method-name=valueOf\n"
                + base + ".1=" + ReflectionObjectParserProvider.class.getName() + "\n"
                + base + ".1.init=support.1=java.math.*, exclude.1=java.math.BigInteger\n");
        ServiceProviderList list = newList();

        // reset answers false when configured providers were found and true when defaults are
        // needed.
        assertFalse("configured providers need no defaults", list.resetServiceProviders(null));
        List providers = list.getServiceProviders(null);
        assertEquals(2, providers.size());

        // Entry 1 comes first; its name support serves java.math but not the excluded class.
        ObjectParserProvider first = (ObjectParserProvider) providers.get(0);
        assertEquals(new java.math.BigDecimal("1.5"), first.getParser("java.math.BigDecimal").parse("1.5"));
        // BigInteger matches java.math.* but is excluded.
        assertNull(first.getParser("java.math.BigInteger"));
        // java.lang is not in the first provider's support.
        assertNull(first.getParser("java.lang.Integer"));
        ObjectParserProvider second = (ObjectParserProvider) providers.get(1);
        // The second provider parses Integer through its valueOf method.
        assertEquals(Integer.valueOf(7), second.getParser("java.lang.Integer").parse("7"));
    }

    public void testNothingConfiguredAsksForDefaults() {
        ServiceProviderList list = newList();
        // With no settings file, reset asks for defaults and the list stays empty.
        assertTrue(list.resetServiceProviders(null));
        assertTrue(list.getServiceProviders(null).isEmpty());
    }

    public void testBadConfigurationFails() throws Exception {
        String base = ObjectParserFactory.OBJECT_PARSER_PROVIDER_PROPERTY_BASE;
        // java.lang.String is not an ObjectParserProvider, so reset fails with
        // ProviderInitializationException.
        writeSettings(base + ".1=java.lang.String\n");
        try {
            newList().resetServiceProviders(null);
            fail("a class that is no provider was accepted");
        } catch (ProviderInitializationException expected) { }
    }

    public void testWildcardSubstitute() {
        NamedServiceProviderSupport support = new NamedServiceProviderSupport(
                java.util.Collections.singleton("*"), null, null);
        support.initialize(AbstractServiceProvider.parseConfiguration(
                "support.1 = pipe* = jdbc/pipe_*, support.2 = default, exclude = pipeline", true));
        // The text matched by the star in "pipe*" replaces the star in the substitute, so "pipe2"
        // becomes "jdbc/pipe_2".
        assertEquals("jdbc/pipe_2", support.processName("pipe2").getSubstitute());
        // A pattern without a substitute maps the name to itself.
        assertEquals("default", support.processName("default").getSubstitute());
        // The exclusion wins over the matching "pipe*" pattern.
        assertNull(support.processName("pipeline"));
        // A name that matches no pattern gives null.
        assertNull(support.processName("cme"));
    }
}
