/*
 * Registers MapProvider as factory object provider 1 through a system property and resets
 * ObjectFactory's provider list so it is read again; the provider serves settings from the static
 * DATA map. After the class runs, the property is cleared and the list is reset once more. Each
 * DATA entry is keyed by a FactoryObjectKey of type and name and holds the class to build together
 * with its settings. Setting values that are themselves FactoryObjectKey are turned into links by
 * the Linker, so ObjectFactory also builds the linked object. configure must run before any test,
 * because it fills DATA.
 */
package com.norvono.core.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.core.factory.spi.AbstractFactoryObjectProvider;
import com.norvono.core.factory.spi.FactoryObjectData;
import com.norvono.core.factory.spi.FactoryObjectKey;
import com.norvono.core.spi.ProcessedName;
import com.norvono.core.spi.ServiceProviderList;
import com.norvono.module.appengine.model.FactoryPageModelSpec;
import com.norvono.module.appengine.view.FactoryItemListGroupingDescriptor;
import com.norvono.module.appengine.view.FactoryListItemFormatDescriptor;
import com.norvono.module.appengine.view.FlowGridFormTableBuilder;
import com.norvono.module.appengine.view.FormTableFlowElement;
import com.norvono.module.appengine.view.ListItemFormatDescriptor;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Factory objects built by ObjectFactory from provider settings, links resolved. */
public class FactoryRulesTest
{
    /** Settings by key; FactoryObjectKey values become links, as the SQL provider's parsers do. */
    private static final Map DATA = new HashMap();

    /** ObjectFactory reads its providers once; other tests in this JVM may have loaded it already. */
    private static void resetProviders() throws Exception
    {
        // The private static list field is reached by reflection; get(null) reads it because it is
        // static.
        Field list = ObjectFactory.class.getDeclaredField( "PROVIDER_LIST" );
        list.setAccessible( true );
        ( (ServiceProviderList) list.get( null ) ).resetServiceProviders( null );
    }

    @AfterClass
    public static void restore() throws Exception
    {
        // The property is cleared before the reset, so the reset does not pick MapProvider up
        // again.
        System.clearProperty( ObjectFactory.FACTORY_OBJECT_PROVIDER_PROPERTY_BASE + ".1" );
        resetProviders();
    }

    @BeforeClass
    public static void configure() throws Exception
    {
        // The ".1" suffix makes MapProvider provider entry 1.
        System.setProperty( ObjectFactory.FACTORY_OBJECT_PROVIDER_PROPERTY_BASE + ".1", MapProvider.class.getName() );
        // Only a reset makes the list read the property just set.
        resetProviders();
        Map format = new HashMap();
        format.put( FactoryListItemFormatDescriptor.DEFAULT_BUNDLE_NAME_KEY, "labels" );
        format.put( FactoryListItemFormatDescriptor.ITEM_FORMAT_KEY, "fmt.item" );
        // The pass count is stored as an Integer; the test expects 2 back from
        // getItemFormatPassCount.
        format.put( FactoryListItemFormatDescriptor.ITEM_FORMAT_PASS_COUNT_KEY, Integer.valueOf( 2 ) );
        DATA.put( new FactoryObjectKey( "FORMAT", "f" ), new Object[] { FactoryListItemFormatDescriptor.class, format } );
        Map grouping = new HashMap();
        grouping.put( FactoryItemListGroupingDescriptor.DEFAULT_BUNDLE_NAME_KEY, "labels" );
        grouping.put( FactoryItemListGroupingDescriptor.MODEL_NAME_KEY, "person" );
        grouping.put( FactoryItemListGroupingDescriptor.GROUP_BY_PROPERTIES_KEY, Collections.singleton( "city" ) );
        // A FactoryObjectKey value, which MapProvider turns into a link to the FORMAT object "f".
        grouping.put( FactoryItemListGroupingDescriptor.FORMAT_DESCRIPTOR_KEY, new FactoryObjectKey( "FORMAT", "f" ) );
        DATA.put( new FactoryObjectKey( "GROUPING", "g" ), new Object[] { FactoryItemListGroupingDescriptor.class, grouping } );
        // a page model spec without its required model name
        DATA.put( new FactoryObjectKey( "PAGE_MODEL", "bad" ), new Object[] { FactoryPageModelSpec.class, new HashMap() } );
        // a flow of two rows, the second with an extender and no column count
        Map flow = new HashMap();
        flow.put( FlowGridFormTableBuilder.FLOW_ELEMENTS_KEY, Arrays.asList( new Object[] { FormTableFlowElement.parse( "SPACER" ),
            FormTableFlowElement.parse( "ROW_BREAK" ), FormTableFlowElement.parse( "SPACER" ), FormTableFlowElement.parse( "EXTENDER" ) } ) );
        DATA.put( new FactoryObjectKey( "FORM_TABLE", "flow" ), new Object[] { FlowGridFormTableBuilder.class, flow } );
    }

    @Test
    public void objectIsPreparedFromItsSettingsWithLinkedObject() throws Exception
    {
        // The third argument is the class the result must have.
        FactoryItemListGroupingDescriptor grouping = (FactoryItemListGroupingDescriptor)
            ObjectFactory.getFactoryObject( "GROUPING", "g", FactoryItemListGroupingDescriptor.class );
        assertEquals( "person", grouping.getModelName() );
        assertEquals( Collections.singleton( "city" ), grouping.getGroupByPropertyKeys() );
        // The format was built from the linked FORMAT entry, not stored as a key.
        ListItemFormatDescriptor format = grouping.getFormatDescriptor();
        assertEquals( "fmt.item", format.getItemFormatKey() );
        assertEquals( 2, format.getItemFormatPassCount() );
        // Objects handed out by the factory come back frozen.
        assertTrue( grouping.isFrozen() );
        // not an entity: each request builds its own objects
        assertTrue( grouping != ObjectFactory.getFactoryObject( "GROUPING", "g", null ) );
    }

    /** An extender takes a slot of its row, so the default column count counts it. */
    @Test
    public void flowGridDefaultColumnCountCountsExtenders() throws Exception
    {
        FlowGridFormTableBuilder builder = (FlowGridFormTableBuilder)
            ObjectFactory.getFactoryObject( "FORM_TABLE", "flow", FlowGridFormTableBuilder.class );
        // No column-count setting is given, so the count is derived from the flow elements; the
        // test expects 4.
        assertEquals( 4, builder.getColumnCount() );
        // Building directly from the same elements must give the same count as the factory path.
        assertEquals( 4, new FlowGridFormTableBuilder( builder.getFlowElements() ).getColumnCount() );
    }

    @Test
    public void unknownWrongClassAndBadSettingsAreReported() throws Exception
    {
        // An unknown name gives null rather than an exception.
        assertNull( ObjectFactory.getFactoryObject( "GROUPING", "nobody", null ) );
        try {
            // The FORMAT entry builds a format descriptor, which does not match the requested
            // grouping class.
            ObjectFactory.getFactoryObject( "FORMAT", "f", FactoryItemListGroupingDescriptor.class );
            fail( "wrong class accepted" );
        } catch ( IllegalSettingsException expected ) {
        }
        try {
            ObjectFactory.getFactoryObject( "PAGE_MODEL", "bad", null );
            fail( "missing required setting accepted" );
        } catch ( IllegalSettingsException expected ) {
            // The message names the missing key, so the setting at fault can be found.
            assertTrue( expected.getMessage().indexOf( FactoryPageModelSpec.MODEL_NAME_KEY ) >= 0 );
        }
    }

    /** Provider over DATA. */
    public static class MapProvider extends AbstractFactoryObjectProvider
    {
        /**
         * The init string is ignored and name support is set up without properties.
         */
        protected void doInitialize( String init )
        {
            initializeNameSupport( null );
        }

        public void initialize( Properties props )
        {
            // Check, setup and mark run together under the monitor, so no other thread sees name
            // support half set up.
            synchronized ( monitor ) {
                assertNotInitialized();
                initializeNameSupport( props );
                markInitialized();
            }
        }

        protected FactoryObjectData doGetFactoryObjectData( ProcessedName type, String key, ObjectFactory.Linker linker )
        {
            // Entries are looked up by the type's default substitute and the requested key.
            Object[] data = (Object[]) DATA.get( new FactoryObjectKey( getDefaultSubstitute( type ), key ) );
            if ( data == null ) {
                // No entry gives null, which ObjectFactory passes on as a null result.
                return null;
            }
            // The settings are copied into a new map, so the entries in DATA are not changed and
            // each request gets its own links.
            Map settings = new HashMap();
            for ( Iterator i = ( (Map) data[1] ).entrySet().iterator(); i.hasNext(); ) {
                Map.Entry e = (Map.Entry) i.next();
                Object value = e.getValue();
                settings.put( e.getKey(), ( value instanceof FactoryObjectKey ) ? linker.createLink( (FactoryObjectKey) value ) : value );
            }
            // The third argument is FALSE; with it, the grouping test expects a new object on each
            // request.
            return new FactoryObjectData( (Class) data[0], settings, Boolean.FALSE );
        }
    }
}
