/*
 * Tests the form layouts that LayoutFactory builds, against the "pipeline" database opened after
 * Main.start(). Setup inserts a dqm_function row with func_num 7, which the DQMRule test then
 * passes to its trigger. The dependents helper runs one field's dynamic trigger and collects each
 * dependent field's new value by property name. Some tests write to the shared database:
 * NAME_COMPARATOR_VERSION ends at 2 and group 41 stays stored.
 */
package com.norvono.app.console.layout;

import static org.junit.Assert.*;

import com.norvono.app.Main;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.core.sql.connect.ConnectionFactory;

import java.sql.Connection;
import java.sql.PreparedStatement;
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
        // The application is started before any "pipeline" connection is taken, and every test in
        // the class reads that database.
        Main.start();
        Connection c = ConnectionFactory.getConnection("pipeline");
        // Function 7 has num_param 0; the DQMRule test uses this number and expects this
        // description key back.
        c.createStatement().executeUpdate("INSERT INTO dqm_function (func_num, func_desc, can_fix, num_param, "
                + "unlimited_param) VALUES (7, 'dqm.function.trim', 'Y', 0, 'N')");
        c.close();
    }

    @Test
    public void dqmRuleLayoutComputesDependentsFromItsTrigger() throws Exception {
        FormLayoutDescriptor layout = LayoutFactory.getFormLayoutDescriptor("DQMRule");
        // A second lookup by the same name must return the very same descriptor instance, not an
        // equal copy.
        assertSame(layout, LayoutFactory.getFormLayoutDescriptor("DQMRule"));
        assertEquals("com.norvono.dataQualityRules", layout.getBundleName());
        assertEquals(2, layout.getTabs().size());

        // With function 7 chosen, which takes no parameters, the no-parameters note is shown and
        // the choose-a-function note is not.
        Map values = dependents(layout, "functionNumber", Integer.valueOf(7));
        assertEquals(Boolean.TRUE, values.get("|noParametersNote|"));
        assertEquals(Boolean.FALSE, values.get("|chooseFunctionNote|"));
        // The description key has no entry in the resource set, so it stands for itself.
        assertEquals("dqm.function.trim", values.get("|functionDescription|"));
    }

    @Test
    public void systemParamAndResolveRuleLayoutsReadTheStoredParameters() throws Exception {
        FormLayoutDescriptor layout = LayoutFactory.getFormLayoutDescriptor("SystemParam");
        // A stored code gives its own text back as the description, while a code with no row gives
        // an empty string rather than null.
        assertEquals("NAME_COMPARATOR_VERSION",
                dependents(layout, "param_code", "NAME_COMPARATOR_VERSION").get("|paramDescription|"));
        assertEquals("", dependents(layout, "param_code", "NO_SUCH_PARAMETER").get("|paramDescription|"));

        layout = LayoutFactory.getFormLayoutDescriptor("ResolveRule");
        // The version is written as 1 and then 2, each time before the trigger runs, so the
        // trigger reads the value just stored. Version 1 turns on only namePrecisionThreshold, and
        // version 2 turns on only the two confidence thresholds.
        for (int version = 1; version <= 2; version++) {
            Connection c = ConnectionFactory.getConnection("pipeline");
            PreparedStatement ps = c.prepareStatement("UPDATE system_param SET current_value = ? WHERE param_code = ?");
            ps.setString(1, String.valueOf(version));
            ps.setString(2, "NAME_COMPARATOR_VERSION");
            ps.executeUpdate();
            c.close();
            Map values = dependents(layout, "ruleID", Integer.valueOf(1));
            assertEquals(Boolean.valueOf(version == 1), values.get("namePrecisionThreshold"));
            assertEquals(Boolean.valueOf(version == 2), values.get("givenNameConfidenceThreshold"));
            assertEquals(Boolean.valueOf(version == 2), values.get("fullNameConfidenceThreshold"));
        }
    }

    @Test
    public void groupListsOfferTheStoredGroups() throws Exception {
        Connection c = ConnectionFactory.getConnection("pipeline");
        // The group is inserted before the layout is looked up, so the provider's options include
        // it.
        PreparedStatement ps = c.prepareStatement("INSERT INTO sec_group (group_id, group_name) VALUES (?, ?)");
        ps.setInt(1, 41);
        ps.setString(2, "auditors");
        ps.executeUpdate();
        c.close();
        FieldLayoutDescriptor field = (FieldLayoutDescriptor) LayoutFactory.getFormLayoutDescriptor("AnalyzerUser")
                .getAllFields().get("primary_group");
        // The options map is keyed by the group id as a string, so 41 is found under "41" with its
        // name as the value.
        Map options = ((DynamicListFieldSettings) field.getFieldTypeSettings()).getProvider()
                .getOptions(null, new HashMap());
        assertEquals("auditors", options.get("41"));
    }

    @Test
    public void everyBuilderBuildsItsLayout() {
        String[] names = {"ActivityCode", "AnalyzerUser", "AttributeType", "Code", "ConflictRule", "DQMMemoryTable",
            "DQMRule", "DataSource", "DocumentType", "EntityType", "EventType", "FastMatch", "GenericThreshold",
            "LASMatchConfig", "Location", "MergeAttribute", "Node", "NumberType", "Plugin", "ResolveConfig",
            "ResolveRule", "RoleCode", "RoutingRule", "SeparationConfig", "SourceSystem", "SystemParam",
            "UMFLoaderConfig", "UMFOutputFormat"};
        // Failures are collected instead of stopping at the first one, so a single run reports
        // every builder that fails. Catching Throwable also catches AssertionError.
        StringBuffer failed = new StringBuffer();
        for (int i = 0; i < names.length; i++) {
            try {
                assertNotNull(LayoutFactory.getFormLayoutDescriptor(names[i]).getBundleName());
            } catch (Throwable t) {
                failed.append(names[i]).append(": ").append(t).append('\n');
            }
        }
        // An empty string means all 28 builders worked. Otherwise the message lists each failing
        // name with its error, one per line.
        assertEquals("", failed.toString());
    }

    @Test
    public void listProviderRefusesAMissingScript() {
        try {
            // Any RuntimeException thrown for a selector with no script passes the test.
            new SQLScriptListProvider("com.norvono.app.console.no-such-selector");
            fail("a missing script was accepted");
        } catch (RuntimeException expected) {
        }
    }

    /** Runs the field's trigger with the value and computes the values of the fields that depend on it. */
    private static Map dependents(FormLayoutDescriptor layout, String name, Object value) throws Exception {
        // The field must exist and have a dynamic trigger, or this throws NullPointerException.
        // The parameters hold only the trigger field's value, and the context is null.
        FieldLayoutDescriptor field = (FieldLayoutDescriptor) layout.getAllFields().get(name);
        Map parameters = new HashMap();
        parameters.put(name, value);
        DynamicTriggerResult result = field.getDynamicTrigger().execute(null, parameters);
        Map values = new HashMap();
        // Each dependency on the field adds one entry. Two dependencies with the same dependent
        // property name would leave only the last value.
        for (Iterator i = layout.getDependenciesOn(name).iterator(); i.hasNext();) {
            DynamicDependency d = (DynamicDependency) i.next();
            values.put(d.getDependentPropertyName(), d.getNewValue(Locale.ENGLISH, layout, result));
        }
        return values;
    }
}
