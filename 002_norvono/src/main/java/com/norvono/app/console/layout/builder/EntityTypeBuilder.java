/*
 * Builds the record-detail form layout for entity type records under "com.norvono.entityType".
 * Each call to createFormLayout creates a new descriptor and registers one GENERAL tab with no
 * hidden-checker. It then adds eight fields and maps all of them to that tab. Last, it sets
 * entityType as the title property, freezes the descriptor and returns its view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

/**
 * Generates the form layout for entity type records.
 */
@SuppressWarnings("unchecked")
public class EntityTypeBuilder implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants,
    FieldWritability.Constants
{
    public static final String GENERAL_TAB            = "GENERAL";


    public static final String GENERAL_TITLE_KEY          = "label.general";

    /**
     * This is the same script name as DataSourceBuilder.RESOLUTION_CONFIG_SCRIPT, so both forms
     * hand the same script to SQLScriptListProvider for resolutionConfigID.
     */
    public static final String RESOLUTION_CONFIG_SCRIPT= "com.norvono.app.console.datasource.res-config-selector";


    public FormLayoutDescriptor createFormLayout()
    {
        final SimpleFormLayoutDescriptor builder
            = new SimpleFormLayoutDescriptor("com.norvono.entityType", "title.recordDetail");

        builder.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

        // Both identifying fields are WRITE_ONCE; entityTypeID passes null as its value and
        // entityType passes an empty string.
        builder.addField("entityTypeID", "label.id", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);
        builder.addField("entityType", "label.type", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE , "", true);
        builder.addField("description", "label.description", TEXT_AREA, TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);
        // Unlike the data source form, resolutionConfigID here passes an empty string rather than
        // null as its value.
        builder.addField("resolutionConfigID", "label.entityResolutionConfig", DYNAMIC_LIST, new DynamicListFieldSettings(new SQLScriptListProvider(RESOLUTION_CONFIG_SCRIPT), "label.pleaseSpecify"), READ_WRITE, "", true);
        // The four boolean lists use DEFAULT_EMPTY_INSTANCE instead of DEFAULT_INSTANCE;
        // genericContributor and allowResolve pass an empty string as their value, and the other
        // two pass "true" and "false".
        builder.addField("genericContributor", "label.genericContributor",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, "", true);
        builder.addField("conflictContributor", "label.conflictContributor",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, "true", true);
        builder.addField("searchType", "label.searchType",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, "false", true);
        builder.addField("allowResolve", "label.allowResolve",  BOOLEAN_LIST, BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, "", true);

        builder.addFieldMapping(GENERAL_TAB, "entityTypeID");
        builder.addFieldMapping(GENERAL_TAB, "entityType");
        builder.addFieldMapping(GENERAL_TAB, "description");
        builder.addFieldMapping(GENERAL_TAB, "resolutionConfigID");
        builder.addFieldMapping(GENERAL_TAB, "genericContributor");
        builder.addFieldMapping(GENERAL_TAB, "conflictContributor");
        builder.addFieldMapping(GENERAL_TAB, "searchType");
        builder.addFieldMapping(GENERAL_TAB, "allowResolve");

        // Only entityType, not the ID, is added as a title property.
        builder.addRecordTitleProperty("entityType");

        builder.freeze();
        return builder.getView();
    }
}
