/*
 * Describes the record-detail form for the descriptor named "com.norvono.resolution.attribute".
 * createFormLayout adds a general tab linked to a JSP script page, declares seven fields and maps
 * five of them to the tab. It sets a two-part record title from priorityID and typeID, then
 * freezes the descriptor and returns its view. ID and matchMergeConfigID are declared WRITE_ONCE
 * but are not placed on the tab.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

public class MergeAttributeBuilder
    implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants, 
        FieldWritability.Constants{ 

    public static final String GENERAL_TAB = "GENERAL";
    public static final String GENERAL_TITLE_KEY = "label.general";
    /**
     * Script name passed to SQLScriptListProvider to supply the typeID choices.
     */
    public static final String ATTRIBUTE_TYPE_SCRIPT_NAME =
        "com.norvono.app.console.attributes.attr-desc-selector";
    
    public FormLayoutDescriptor createFormLayout(){
        // Uses the title key "title.recordDetail.dummy" instead of the "title.recordDetail" key
        // that the other builders pass.
        SimpleFormLayoutDescriptor layout =
            new SimpleFormLayoutDescriptor("com.norvono.resolution.attribute",
                "title.recordDetail.dummy");
        // The tab gets the NEVER_HIDDEN checker, a JSP path, and null in the slot where
        // GenericThresholdBuilder passes a second name.
        layout.addTab(GENERAL_TAB, GENERAL_TITLE_KEY,
            HiddenCheckers.NEVER_HIDDEN,
            "/setup/merge_attributes_detail_scripts.jsp", null);
        layout.addField("ID","label.id", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,null, true);
        layout.addField("matchMergeConfigID","label.matchMergeConfigID", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,null, true);
        layout.addField("priorityID","label.priorityID", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE,null, true);
        layout.addField("description","label.description", TEXT_AREA, TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE,"", false);
        // typeID is a dynamic list whose entries come from the named SQL script. Its prompt is
        // written as "${label.pleaseSpecify}", wrapped in ${}, unlike the bare key used by the
        // enumerated lists in the other builders.
        layout.addField("typeID", "label.typeID", DYNAMIC_LIST,
            new DynamicListFieldSettings(
                new SQLScriptListProvider(ATTRIBUTE_TYPE_SCRIPT_NAME),
                "${label.pleaseSpecify}"),
            READ_WRITE, null, true);
        layout.addField("confirmWeight","label.confirmWeight", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE,"", true);
        layout.addField("denialWeight","label.denialWeight", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE,"", true);
        layout.addFieldMapping(GENERAL_TAB,"priorityID");
        layout.addFieldMapping(GENERAL_TAB,"description");
        layout.addFieldMapping(GENERAL_TAB,"typeID");
        layout.addFieldMapping(GENERAL_TAB,"confirmWeight");
        layout.addFieldMapping(GENERAL_TAB,"denialWeight");
        // Two title properties are added, with priorityID before typeID.
        layout.addRecordTitleProperty("priorityID");
        layout.addRecordTitleProperty("typeID");
        layout.freeze();
        return layout.getView(); 

    }
}
