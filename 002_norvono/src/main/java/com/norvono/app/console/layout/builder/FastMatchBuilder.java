/*
 * Describes the record-detail form for fast-match entries with five fields on one general tab. It
 * follows the same order as the other builders: add the tab, declare the fields, map them, set the
 * title, freeze, then return the view. The id field is declared, but unlike the other four it is
 * never mapped to the tab.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.fastmatch.MatchType;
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
 * Form for "com.norvono.fastMatch". A fresh descriptor is built on each call to createFormLayout.
 */
public class FastMatchBuilder
    implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants, 
        FieldWritability.Constants{ 
    public static final String GENERAL_TAB = "GENERAL";
    public static final String GENERAL_TITLE_KEY = "label.general";
    
    public FormLayoutDescriptor createFormLayout(){
    SimpleFormLayoutDescriptor layout = new SimpleFormLayoutDescriptor("com.norvono.fastMatch", "title.recordDetail");
    layout.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);
    layout.addField("id","label.id", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,null, true);
    layout.addField("fastConfigName","label.fastConfigName", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,null, true);  
    // matchType can be set once, starts at the key of MatchType.OTHER_NUMBER and is also the
    // record title property.
    layout.addField("matchType", "label.matchType", ENUMERATED_LIST,
            new EnumeratedListFieldSettings(MatchType.getProvider()),
            WRITE_ONCE, MatchType.OTHER_NUMBER.getKey(), true);
    // segmentName starts as an empty string and is the only field here whose last flag is false.
    layout.addField("segmentName","label.segmentName", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE,"", false);  
    // matchSequence is the only field here given a hidden checker, HiddenCheckers.ONLY_ERIK, as an
    // extra argument. Its default is the string "0", not a number.
    layout.addField("matchSequence", "label.matchSequence", TEXT,
            TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "0", true,
            HiddenCheckers.ONLY_ERIK);
    layout.addFieldMapping(GENERAL_TAB,"fastConfigName");
    layout.addFieldMapping(GENERAL_TAB,"matchType");
    layout.addFieldMapping(GENERAL_TAB,"segmentName");
    layout.addFieldMapping(GENERAL_TAB,"matchSequence");
    layout.addRecordTitleProperty("matchType");
    layout.freeze();
    return layout.getView(); 

    }
}
