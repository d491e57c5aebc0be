/*
 * Builds the record-detail form layout for data source records under "com.norvono.dataSources".
 * createFormLayout creates one SimpleFormLayoutDescriptor and registers three tabs, then the
 * fields with their settings and list providers. It then assigns fields to tabs, sets two title
 * properties, freezes the descriptor and returns its view. The tab, title-key and script-name
 * constants are public, so other code can refer to the same strings. Nothing is kept between
 * calls, and each call builds a new descriptor.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.common.StaticStatus;
import com.norvono.app.console.datasource.ConfidenceLevel;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;
import com.norvono.app.console.namematch.LASMatchLevel;
import com.norvono.app.console.nora.dsn.SeparationLevel;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Generates the form layout for data source records.
 * <p>
 * @SuppressWarnings squashes inevitable warning from hand-constructed generic type.
 */
@SuppressWarnings("unchecked")
public class DataSourceBuilder implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants,
    FieldWritability.Constants
{
    /**
     * Tab identifiers; the same constants are the first argument of every addFieldMapping call
     * below, so a changed value here moves all of that tab's mappings with it.
     */
    public static final String GENERAL_TAB            = "GENERAL";
    public static final String ENTITY_RESOLUTION_TAB  = "ENTITY_RESOLUTION";
    public static final String NORA_TAB               = "NORA";


    /**
     * Title keys, each paired with one tab identifier above in the addTab calls.
     */
    public static final String GENERAL_TITLE_KEY          = "label.general";
    public static final String ENTITY_RESOLUTION_TITLE_KEY = "label.entityResolution";
    public static final String NORA_TITLE_KEY             = "label.nora";

    /**
     * Script names handed to SQLScriptListProvider to fill the DYNAMIC_LIST fields;
     * RESOLUTION_CONFIG_SCRIPT holds the same string as the constant of that name in
     * EntityTypeBuilder.
     */
    public static final String LOCATION_SCRIPT       = "com.norvono.app.console.datasource.location-selector";
    public static final String RESOLUTION_CONFIG_SCRIPT= "com.norvono.app.console.datasource.res-config-selector";
    public static final String DATA_SOURCE_CLASS_SCRIPT = "com.norvono.app.console.datasource.class-selector";
    public static final String SOURCE_SYSTEM_SCRIPT       = "com.norvono.app.console.datasource.source-system-selector";
    public static final String FAST_MATCH_CONFIG_SCRIPT = "com.norvono.app.console.datasource.fast-match-selector";
    public static final String ROLE_SCRIPT            = "com.norvono.app.console.datasource.role-selector";
    public static final String DSN_CONFIG_SCRIPT      = "com.norvono.app.console.datasource.dsn-config-selector";


    /**
     * Runs in the order tabs, fields, tab mappings, title properties, freeze, view.
     */
    public FormLayoutDescriptor createFormLayout()
    {
        final SimpleFormLayoutDescriptor builder
            = new SimpleFormLayoutDescriptor("com.norvono.dataSources", "title.recordDetail");

        // GENERAL is added with no hidden-checker, while the other two tabs get ONLY_ERIK_AND_NORA
        // and ONLY_NORA from the implemented HiddenCheckers.
        builder.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);
        builder.addTab(ENTITY_RESOLUTION_TAB, ENTITY_RESOLUTION_TITLE_KEY, ONLY_ERIK_AND_NORA);
        builder.addTab(NORA_TAB, NORA_TITLE_KEY, ONLY_NORA);

        // Each addField call passes the property name, label key, field type, settings,
        // writability, a string value and a trailing boolean; boolean-list fields give that value
        // as the text "true" or "false", not as a Boolean.
        builder.addField("remergeAllowed", "label.remergeAllowed",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "true", true);
        builder.addField("confidenceLevel", "label.confidenceLevel", ENUMERATED_LIST, new EnumeratedListFieldSettings(ConfidenceLevel.getProvider()), READ_WRITE, null, false);
        // dataSourceID and dataSourceCode are WRITE_ONCE, unlike the READ_WRITE fields around
        // them; the ID passes null as its value, while the code passes an empty string.
        builder.addField("dataSourceID", "label.id", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);
        builder.addField("dataSourceCode", "label.code", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE , "", true);
        builder.addField("description", "label.description", TEXT_AREA, TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", true);
        // Each dynamic list wraps its own SQLScriptListProvider and, except for DSNConfigID,
        // passes "label.pleaseSpecify" as the second settings argument.
        builder.addField("locationID", "label.location", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(LOCATION_SCRIPT), "label.pleaseSpecify"), READ_WRITE, null, false);
        builder.addField("sourceSystemID", "label.sourceSystem", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(SOURCE_SYSTEM_SCRIPT), "label.pleaseSpecify"), READ_WRITE, null, false);
        // The value is the ACTIVE key of StaticStatus, the same type whose provider supplies the
        // list.
        builder.addField("status", "label.status", ENUMERATED_LIST, new EnumeratedListFieldSettings(StaticStatus.getProvider()), READ_WRITE, StaticStatus.ACTIVE.getKey(), true);
        builder.addField("trustingAction", "label.trustAction",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "true", true);
        builder.addField("forSearch", "label.forSearch",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "false", true);
        builder.addField("transliterate", "label.transliterate",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "true", true);
        builder.addField("resolutionConfigID", "label.entityResolutionConfig", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(RESOLUTION_CONFIG_SCRIPT), "label.pleaseSpecify"), READ_WRITE, null, true);
        builder.addField("fastMatchConfigID", "label.fastMatchConfig", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(FAST_MATCH_CONFIG_SCRIPT), "label.pleaseSpecify"), READ_WRITE, null, true);
        builder.addField("confirmingAttributes", "label.attributeConfirm",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "true", true);
        builder.addField("detachEnabled", "label.performDetach",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "false", true);
        // The property name starts with capitals, and the mapping to ENTITY_RESOLUTION_TAB below
        // spells it the same way.
        builder.addField("LASMatchLevel", "label.lasMatchLevel", ENUMERATED_LIST, new EnumeratedListFieldSettings(LASMatchLevel.getProvider()), READ_WRITE, LASMatchLevel.DEFAULT.getKey(), true);
        builder.addField("unresolveAllowed", "label.unresolveAllowed",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "true", true);
        builder.addField("roleCodeID", "label.role", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(ROLE_SCRIPT), "label.pleaseSpecify"), READ_WRITE, null, false);
        // dataSourceClassID and DSNConfigID both pass "1" as their value, where the other dynamic
        // lists pass null.
        builder.addField("dataSourceClassID", "label.dataSourceClassID", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(DATA_SOURCE_CLASS_SCRIPT), "label.pleaseSpecify"), READ_WRITE, "1", true);
        // Separation levels left out of the selectable list
        Set separationLevels = new HashSet();
        separationLevels.add(SeparationLevel.NONE);
        separationLevels.add(SeparationLevel.ALERTS_ONLY);
        separationLevels.add(SeparationLevel.FULL_DSN);
        // The value is the key of LOAD_DATA, which is not one of the three levels put in the set
        // above, so it names a level outside the excluded ones.
        builder.addField("separationLevel", "label.separationLevel", ENUMERATED_LIST, new EnumeratedListFieldSettings( SeparationLevel.getProvider().exclusiveSubProvider(separationLevels) ), READ_WRITE, SeparationLevel.LOAD_DATA.getKey(), false);
        // This is the one dynamic list built with the one-argument DynamicListFieldSettings
        // constructor, so no "label.pleaseSpecify" key is passed for it.
        builder.addField("DSNConfigID", "label.dsnConfig", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(DSN_CONFIG_SCRIPT)), READ_WRITE, "1", true);

        // Each field name here is spelled exactly as in its addField call, and the mappings run
        // tab by tab: GENERAL, then ENTITY_RESOLUTION, then NORA.
        builder.addFieldMapping(GENERAL_TAB, "dataSourceID");
        builder.addFieldMapping(GENERAL_TAB, "dataSourceCode");
        builder.addFieldMapping(GENERAL_TAB, "description");
        builder.addFieldMapping(GENERAL_TAB, "locationID");
        builder.addFieldMapping(GENERAL_TAB, "sourceSystemID");
        builder.addFieldMapping(GENERAL_TAB, "status");
        builder.addFieldMapping(GENERAL_TAB, "trustingAction");
        builder.addFieldMapping(GENERAL_TAB, "forSearch");
        builder.addFieldMapping(GENERAL_TAB, "transliterate");
        // These six fields go on the tab registered with ONLY_ERIK_AND_NORA.
        builder.addFieldMapping(ENTITY_RESOLUTION_TAB, "resolutionConfigID");
        builder.addFieldMapping(ENTITY_RESOLUTION_TAB, "fastMatchConfigID");
        builder.addFieldMapping(ENTITY_RESOLUTION_TAB, "confirmingAttributes");
        builder.addFieldMapping(ENTITY_RESOLUTION_TAB, "detachEnabled");
        builder.addFieldMapping(ENTITY_RESOLUTION_TAB, "LASMatchLevel");
        builder.addFieldMapping(ENTITY_RESOLUTION_TAB, "unresolveAllowed");
        // These four fields go on the tab registered with ONLY_NORA.
        builder.addFieldMapping(NORA_TAB, "roleCodeID");
        builder.addFieldMapping(NORA_TAB, "dataSourceClassID");
        builder.addFieldMapping(NORA_TAB, "separationLevel");
        builder.addFieldMapping(NORA_TAB, "DSNConfigID");

        // Two title properties are added, the ID first and the code second.
        builder.addRecordTitleProperty("dataSourceID");
        builder.addRecordTitleProperty("dataSourceCode");

        // The descriptor is frozen once every tab, field, mapping and title property is in place,
        // and only then is its view returned.
        builder.freeze();
        return builder.getView();
    }
}
