/*
 * Describes the record-detail form for locations. createFormLayout builds a new descriptor on each
 * call and fills it in a set order: the tab, the fields, the tab mappings and then the title
 * properties. It then freezes the descriptor and hands back only its view. The mappings are added
 * in the same order in which the fields are declared.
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
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

/**
 * Form for "com.norvono.location" with eight fields. All but ID are mapped to the general tab.
 */
public class LocationBuilder 
    implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants,
               FieldWritability.Constants {
    public static final String GENERAL_TAB = "GENERAL";
    public static final String GENERAL_TITLE_KEY = "label.general";

    @Override
    public FormLayoutDescriptor createFormLayout() {
        SimpleFormLayoutDescriptor layout =
            new SimpleFormLayoutDescriptor("com.norvono.location",
                                           "title.recordDetail");
        layout.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);
        // ID is WRITE_ONCE with a null default, and it is the only field here whose default is
        // neither an empty string nor an enum key.
        layout.addField("ID", "label.id", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null,
                        true);
        // code is also WRITE_ONCE but starts as an empty string; together with name it forms the
        // record title.
        layout.addField("code", "label.locationCode", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, "",
                        true);
        // name, company, latitude and longitude pass false as the last flag, while code,
        // districtCode and status pass true.
        layout.addField("name", "label.locationName", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "",
                        false);
        layout.addField("districtCode", "label.district", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "",
                        true);
        layout.addField("company", "label.company", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "",
                        false);       
        // Latitude and longitude are plain TEXT fields that use the same
        // TextFieldSettings.DEFAULT_INSTANCE as the name fields.
        layout.addField("latitude", "label.latitude", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "",
                        false);
        layout.addField("longitude", "label.longitude", TEXT,
                        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "",
                        false);
        // status is the only enumerated list in this form; it offers the StaticStatus values and
        // defaults to the key of StaticStatus.ACTIVE.
        layout.addField("status", "label.status", ENUMERATED_LIST,
                        new EnumeratedListFieldSettings(StaticStatus.getProvider()),
                        READ_WRITE, StaticStatus.ACTIVE.getKey(), true);
        layout.addFieldMapping(GENERAL_TAB, "code");
        layout.addFieldMapping(GENERAL_TAB, "name");
        layout.addFieldMapping(GENERAL_TAB, "districtCode");
        layout.addFieldMapping(GENERAL_TAB, "company");
        layout.addFieldMapping(GENERAL_TAB, "latitude");
        layout.addFieldMapping(GENERAL_TAB, "longitude");
        layout.addFieldMapping(GENERAL_TAB, "status");
        // Two title properties are added, with code before name.
        layout.addRecordTitleProperty("code");
        layout.addRecordTitleProperty("name");
        layout.freeze();
        return layout.getView();
    }
}
