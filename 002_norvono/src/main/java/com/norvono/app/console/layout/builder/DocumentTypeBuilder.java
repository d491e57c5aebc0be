/*
 * Describes the record-detail form for document types. createFormLayout creates a
 * SimpleFormLayoutDescriptor, adds one tab, declares four fields, places each on that tab and
 * names the title property, then freezes the descriptor and returns its view. The steps run in a
 * fixed order: the tab exists before fields are mapped to it, and getView is taken only after
 * freeze.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.documenttype.DQMLevel;
import com.norvono.app.console.documenttype.ERLevel;
import com.norvono.app.console.documenttype.LoadLevel;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

/**
 * Builds the detail form for "com.norvono.documentTypes": one general tab holding four fields. The
 * class has no instance fields, so serializing it carries only its type.
 */
public class DocumentTypeBuilder
    implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants, 
        FieldWritability.Constants{ 

    /**
     * Tab identifier passed both to addTab and to every addFieldMapping call, so a field lands on
     * this tab only when the two strings match.
     */
    public static final String GENERAL_TAB = "GENERAL";
    public static final String GENERAL_TITLE_KEY = "label.general";
    
    public FormLayoutDescriptor createFormLayout(){
    SimpleFormLayoutDescriptor layout = new SimpleFormLayoutDescriptor("com.norvono.documentTypes", "title.recordDetail");
    layout.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);
    // doc_type is WRITE_ONCE with a null default, and it also serves as the record title further
    // down.
    layout.addField("doc_type","label.documentType", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,null, true);
    // The enumerated lists in this form show "label.pleaseSpecify" as their prompt and have no
    // preset default value.
    layout.addField("perform_dqm", "label.performDQM", ENUMERATED_LIST,
            new EnumeratedListFieldSettings(DQMLevel.getProvider(),
                                            "label.pleaseSpecify"),
            READ_WRITE, null, true);
    layout.addField("perform_load", "label.performLoad", ENUMERATED_LIST,
            new EnumeratedListFieldSettings(LoadLevel.getProvider(),
                                            "label.pleaseSpecify"),
            READ_WRITE, null, true);
    // Unlike the two lists above, the ER level choices come from a sub-provider built by passing
    // ERLevel.FORCED to exclusiveSubProvider, not from the full ERLevel provider.
    layout.addField("er_level", "label.entityResLevel", ENUMERATED_LIST,
            new EnumeratedListFieldSettings(ERLevel.getProvider().exclusiveSubProvider(ERLevel.FORCED),
                                            "label.pleaseSpecify"),
            READ_WRITE, null, true);
    layout.addFieldMapping(GENERAL_TAB,"doc_type");
    layout.addFieldMapping(GENERAL_TAB,"perform_dqm");
    layout.addFieldMapping(GENERAL_TAB,"perform_load");
    layout.addFieldMapping(GENERAL_TAB,"er_level");
    layout.addRecordTitleProperty("doc_type");
    layout.freeze();
    return layout.getView(); 

    }
}
