/*
 * Describes the record-detail form for nodes. createFormLayout creates a descriptor, adds a
 * general tab, declares four fields and maps them to that tab, and uses nodeID as the record
 * title. It then freezes the descriptor and returns its view. The builder keeps no state between
 * calls, so each call yields its own view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

/**
 * Form for "com.norvono.nodes". Every declared field, nodeID included, is mapped to the general
 * tab.
 */
public class NodeBuilder
    implements FormLayoutBuilder, Serializable, HiddenCheckers,
               FieldType.Constants, FieldWritability.Constants {
    public static final String GENERAL_TAB = "GENERAL";
    public static final String GENERAL_TITLE_KEY = "label.general";

    /**
     * Explicit public no-argument constructor; it does nothing beyond creating the instance.
     */
    public NodeBuilder() {
    }
    
    public FormLayoutDescriptor createFormLayout() {
        SimpleFormLayoutDescriptor layout =
            new SimpleFormLayoutDescriptor("com.norvono.nodes", 
                "title.recordDetail");
        layout.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);
        // nodeID is WRITE_ONCE with a null default and is the record title.
        layout.addField("nodeID", "label.nodeID", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, 
                        true);
        // description and hostName are editable and start as null, not as an empty string.
        layout.addField("description", "label.description", TEXT_AREA,
                        TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                        null, true);
        layout.addField("hostName", "label.hostName", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                        null, true);
        // monitored is a boolean list whose default is the string "true", not a Boolean value.
        layout.addField("monitored", "label.monitored", BOOLEAN_LIST,
                        BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                        "true", true);
        layout.addFieldMapping(GENERAL_TAB, "nodeID");
        layout.addFieldMapping(GENERAL_TAB, "description");
        layout.addFieldMapping(GENERAL_TAB, "hostName");
        layout.addFieldMapping(GENERAL_TAB, "monitored");
        layout.addRecordTitleProperty("nodeID");
        layout.freeze();
        return layout.getView();
    }
}
