/*
 * Describes the record-detail form for LAS match configuration. createFormLayout declares seven
 * fields on one descriptor, maps three of them to the general tab and uses culture as the record
 * title, then freezes the descriptor and returns its view. Several fields, including culture,
 * minSRDThreshold and meetBothThresholds, are READ_ONLY with preset defaults.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;
import com.norvono.app.console.resolution.lasmatchconfig.LASMatch;
import com.norvono.app.console.resolution.lasmatchconfig.MeetBothThresholds;
import com.norvono.app.console.resolution.lasmatchconfig.SRDMatch;
import com.norvono.app.console.resolution.rules.NamePrecisionThreshold;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Form for "com.norvono.resolution.lasMatchConfig". Only culture, SRDMatch and LASMatch are mapped
 * to the general tab.
 */
public class LASMatchConfigBuilder
    implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants, 
        FieldWritability.Constants{
    
    public static final String GENERAL_TAB = "GENERAL";
    public static final String GENERAL_TITLE_KEY = "label.general";
    
    public FormLayoutDescriptor createFormLayout(){
    SimpleFormLayoutDescriptor layout = new SimpleFormLayoutDescriptor("com.norvono.resolution.lasMatchConfig", "title.recordDetail");
    layout.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);
    layout.addField("ID","label.id", TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,null, true);
    layout.addField("culture","label.culture", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY,"", true);
    // SRDMatch offers the full SRDMatch list and defaults to the key of SRDMatch.NO.
    layout.addField("SRDMatch","label.useSRDMatch", ENUMERATED_LIST,
                    new EnumeratedListFieldSettings(
                        SRDMatch.getProvider()),
                    READ_WRITE,SRDMatch.NO.getKey(),true);
    // LASMatch takes its choices from the sub-provider that exclusiveSubProvider builds with
    // LASMatch.SRD_MATCH_FAILED, and it defaults to the key of LASMatch.YES.
    layout.addField("LASMatch","label.useLASMatch", ENUMERATED_LIST,
                    new EnumeratedListFieldSettings(
                        LASMatch.getProvider().exclusiveSubProvider(LASMatch.SRD_MATCH_FAILED)),
                    READ_WRITE,LASMatch.YES.getKey(),true);
    // minSRDThreshold is a plain TEXT field, not an enumerated list, and it holds the key of
    // NamePrecisionThreshold.NOT_APPLICABLE by default.
    layout.addField("minSRDThreshold","label.minSRDThreshold", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY,
                    NamePrecisionThreshold.NOT_APPLICABLE.getKey(),true);
    Set excludedThres = new HashSet();
    excludedThres.add(NamePrecisionThreshold.STANDARDIZED_MATCH_5);
    excludedThres.add(NamePrecisionThreshold.STANDARDIZED_MATCH_6);
    excludedThres.add(NamePrecisionThreshold.RAW_MATCH_1);
    excludedThres.add(NamePrecisionThreshold.RAW_MATCH_2);
    excludedThres.add(NamePrecisionThreshold.RAW_MATCH_3);
    excludedThres.add(NamePrecisionThreshold.RAW_MATCH_4);
    // meetBothThresholds also stores an enum key as text, MeetBothThresholds.NO, and is READ_ONLY.
    layout.addField("meetBothThresholds","label.meetBothThresholds", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY,
                    MeetBothThresholds.NO.getKey(), true);
    // swapGivenSurname is editable with an empty default. Like ID, minSRDThreshold and
    // meetBothThresholds, it is not mapped to the general tab.
    layout.addField("swapGivenSurname","label.swapGivenSurname", TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE,"", true);
    layout.addFieldMapping(GENERAL_TAB,"culture");
    layout.addFieldMapping(GENERAL_TAB,"SRDMatch");
    layout.addFieldMapping(GENERAL_TAB,"LASMatch");
    // culture is READ_ONLY, yet it is the single record title property.
    layout.addRecordTitleProperty("culture");
    layout.freeze();
    return layout.getView(); 
       
    }
}
