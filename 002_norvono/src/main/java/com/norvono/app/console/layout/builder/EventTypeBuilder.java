/*
 * Builds the record-detail form layout for event types under "com.norvono.gemEventType", whose
 * property names are lower case with underscores. Each call to createFormLayout creates a new
 * descriptor and adds one GENERAL tab with no hidden-checker. It then registers nine fields and
 * maps fields to that tab. Last, it sets event_type as the title property, freezes the descriptor
 * and returns its view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.common.StaticStatus;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

/**
 * Generates the form layout for Event Type
 */
@SuppressWarnings("unchecked")
public class EventTypeBuilder implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants,
    FieldWritability.Constants
{

    /**
     * These are the same tab and title-key strings as in the other builders.
     */
    public static final String GENERAL_TAB         = "GENERAL";
    public static final String GENERAL_TITLE_KEY   = "label.general";

    public FormLayoutDescriptor createFormLayout()
    {
        final SimpleFormLayoutDescriptor builder = new SimpleFormLayoutDescriptor("com.norvono.gemEventType", 
        		                                                                  "title.recordDetail");

        builder.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

        // event_type_id and event_type are both WRITE_ONCE; the ID passes false as the trailing
        // flag, while event_type passes true.
        builder.addField("event_type_id", "label.id",
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,  
                         null, false);
        builder.addField("event_type", "label.type",
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, 
                          null, true);
        // The description passes an empty string as its value, where the TEXT fields pass null.
        builder.addField("event_type_desc", "label.description", 
                         TEXT_AREA, TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         "", true);
        builder.addField("event_uom", "label.unitOfMeasure", 
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         null, true);
        // rec_stat takes its list from StaticStatus and its value from the ACTIVE key of the same
        // type, as the data source status field does.
        builder.addField("rec_stat", "label.status", 
                         ENUMERATED_LIST, new EnumeratedListFieldSettings(StaticStatus.getProvider()), READ_WRITE, 
                         StaticStatus.ACTIVE.getKey(), true);
        // The category, sub-category and two memo fields are plain TEXT, each with a null value
        // and false as the trailing flag.
        builder.addField("event_cat", "label.category", 
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         null, false);
        builder.addField("event_subcat", "label.subCategory", 
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         null, false);
        builder.addField("display_memo1", "label.memo1", 
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         null, false);
        builder.addField("display_memo2", "label.memo2", 
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         null, false);

        // The mappings follow the order of the addField calls above.
        builder.addFieldMapping(GENERAL_TAB, "event_type");
        builder.addFieldMapping(GENERAL_TAB, "event_type_desc");
        builder.addFieldMapping(GENERAL_TAB, "event_uom");
        builder.addFieldMapping(GENERAL_TAB, "rec_stat");
        builder.addFieldMapping(GENERAL_TAB, "event_cat");
        builder.addFieldMapping(GENERAL_TAB, "event_subcat");
        builder.addFieldMapping(GENERAL_TAB, "display_memo1");
        builder.addFieldMapping(GENERAL_TAB, "display_memo2");

        // event_type is both WRITE_ONCE and the record title property.
        builder.addRecordTitleProperty("event_type");

        // Freezing comes after all registrations, and the view is read only after that.
        builder.freeze();
        return builder.getView();
    } 
}
