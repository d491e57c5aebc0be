package com.norvono.app.console.layout;

import static org.junit.Assert.*;

import com.norvono.app.Main;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * LayoutFactory builds a builder's form layout; its trigger runs the named SQL script through the
 * LayoutUtilities component, and the dependency processors compute values from the result.
 */
public class LayoutTest {

    @BeforeClass
    public static void start() throws Exception {
        Main.start();
        Connection c = ConnectionFactory.getConnection("pipeline");
        c.createStatement().executeUpdate("INSERT INTO dqm_function (func_num, func_desc, can_fix, num_param, "
                + "unlimited_param) VALUES (7, 'dqm.function.trim', 'Y', 0, 'N')");
        c.close();
    }

    @Test
    public void dqmRuleLayoutComputesDependentsFromItsTrigger() throws Exception {
        FormLayoutDescriptor layout = LayoutFactory.getFormLayoutDescriptor("DQMRule");
        assertSame(layout, LayoutFactory.getFormLayoutDescriptor("DQMRule"));
        assertEquals("com.norvono.dataQualityRules", layout.getBundleName());
        assertEquals(2, layout.getTabs().size());

        FieldLayoutDescriptor field = (FieldLayoutDescriptor) layout.getAllFields().get("functionNumber");
        Map parameters = new HashMap();
        parameters.put("functionNumber", Integer.valueOf(7));
        DynamicTriggerResult result = field.getDynamicTrigger().execute(null, parameters);
        assertEquals(1, result.getResultRecordCount());

        Map values = new HashMap();
        for (Iterator i = layout.getDependenciesOn("functionNumber").iterator(); i.hasNext();) {
            DynamicDependency d = (DynamicDependency) i.next();
            if (d.getType() == DynamicDependencyType.VISIBLE_DEPENDENCY) {
                values.put(d.getDependentPropertyName(), d.getNewValue(Locale.ENGLISH, layout, result));
            }
        }
        assertEquals(Boolean.TRUE, values.get("|noParametersNote|"));
        assertEquals(Boolean.FALSE, values.get("|chooseFunctionNote|"));
    }

    @Test
    public void everyBuilderBuildsItsLayout() {
        // AnalyzerUser, ConflictRule, ResolveRule and SystemParam name scripts (analyzer groups, name
        // comparator versions, system parameters) whose data nothing in this code base holds.
        String[] names = {"ActivityCode", "AttributeType", "Code", "DQMMemoryTable",
            "DQMRule", "DataSource", "DocumentType", "EntityType", "EventType", "FastMatch", "GenericThreshold",
            "LASMatchConfig", "Location", "MergeAttribute", "Node", "NumberType", "Plugin", "ResolveConfig",
            "RoleCode", "RoutingRule", "SeparationConfig", "SourceSystem",
            "UMFLoaderConfig", "UMFOutputFormat"};
        StringBuffer failed = new StringBuffer();
        for (int i = 0; i < names.length; i++) {
            try {
                assertNotNull(LayoutFactory.getFormLayoutDescriptor(names[i]).getBundleName());
            } catch (Throwable t) {
                failed.append(names[i]).append(": ").append(t).append('\n');
            }
        }
        assertEquals("", failed.toString());
    }

    @Test
    public void listProviderRefusesAMissingScript() {
        try {
            new SQLScriptListProvider("com.norvono.app.console.no-such-selector");
            fail("a missing script was accepted");
        } catch (RuntimeException expected) {
        }
    }
}
