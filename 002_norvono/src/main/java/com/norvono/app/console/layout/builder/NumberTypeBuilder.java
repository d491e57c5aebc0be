/*
 * Builds the record-detail form for number types: one createFormLayout call creates a fresh
 * SimpleFormLayoutDescriptor, registers two tabs, declares sixteen fields and places fifteen of
 * them on those tabs. It then names the record-title property, adds one dependency between the two
 * fill fields, freezes the descriptor and returns its view. The instance holds no state, so each
 * call builds a new, independent layout. Every field is added before it is mapped or named in a
 * dependency, and freeze comes after the last addition.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.common.DynamicStatus;
import com.norvono.app.console.common.ResolutionUsage;
import com.norvono.app.console.layout.DynamicDependencyType;
import com.norvono.app.console.layout.DynamicTriggerResultKey;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.depend.ContainedInSetDependencyProcessor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;
import com.norvono.app.console.layout.trigger.NullTrigger;
import com.norvono.app.console.numbertype.FillDirection;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class NumberTypeBuilder
	implements FormLayoutBuilder, Serializable, HiddenCheckers,
			FieldType.Constants, FieldWritability.Constants, DynamicDependencyType.Constants {

	
	/**
	 * The tab identifiers are passed to addTab and to every addFieldMapping call, and each
	 * *_TITLE_KEY is the message key registered with its tab. The other builders declare the same
	 * "GENERAL" string separately.
	 */
	public static final String GENERAL_TAB         = "GENERAL";
	public static final String FORMAT_TAB          = "FORMAT";
	public static final String GENERAL_TITLE_KEY   = "label.general";
	public static final String FORMAT_TITLE_KEY    = "label.format";

  /**
   * Script name given to the SQLScriptListProvider behind the numberTypeClass dynamic list.
   */
  public static final String NUMBER_CLASS_SCRIPT_NAME	= "com.norvono.app.console.numbers.num-class-selector";



	public FormLayoutDescriptor createFormLayout() {

		final SimpleFormLayoutDescriptor layout = new SimpleFormLayoutDescriptor( "com.norvono.numbers", "title.recordDetail" );
		
		// Add the tabs to the layout.
		layout.addTab( GENERAL_TAB, GENERAL_TITLE_KEY );
		layout.addTab( FORMAT_TAB, FORMAT_TITLE_KEY );
     // Add the fields to the layout.
		layout.addField("numberTypeID", "label.numberTypeID", TEXT,
        TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);    
    // numberType is WRITE_ONCE with an empty-string default, while numberTypeID above starts as
    // null. numberType also becomes the record title further down.
    layout.addField("numberType", "label.numberType", TEXT,
        TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, "", true);
    layout.addField("description", "label.description", TEXT_AREA,
        TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);

    // The choices for numberTypeClass come from the script named by NUMBER_CLASS_SCRIPT_NAME, with
    // "label.pleaseSpecify" passed as the list's extra label. The field starts as null.
    layout.addField("numberTypeClass", "label.numberTypeClass", DYNAMIC_LIST,
																		new DynamicListFieldSettings(
																			new SQLScriptListProvider(NUMBER_CLASS_SCRIPT_NAME),
																				"label.pleaseSpecify"),
																				READ_WRITE, null, false);
		
    layout.addField("minimumLength", "label.minimumLength", TEXT,
        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);
    layout.addField("maximumLength", "label.maximumLength", TEXT,
        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);
    layout.addField("hashLength", "label.hashLength", TEXT, 
      TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);
    layout.addField("unique", "label.unique", BOOLEAN_LIST,
        BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true);
    layout.addField("validationMask", "label.validationMask", TEXT,
        TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, false);
    // fillDirection is the only field here that has a trigger, a NullTrigger. The
    // REQUIRED_DEPENDENCY at the end of the method reads the trigger result under the key
    // "fillDirection".
    layout.addField("fillDirection", "label.fillDirection", ENUMERATED_LIST,
        new EnumeratedListFieldSettings(FillDirection.getProvider(),
        "label.none"), READ_WRITE, null, false, new NullTrigger());
    // fillCharacter builds its own TextFieldSettings instance instead of sharing DEFAULT_INSTANCE,
    // and it is the target of that dependency.
    layout.addField("fillCharacter", "label.fillCharacter", TEXT,
        new TextFieldSettings(1, false), READ_WRITE, null, false);
      
     // The set holds the two ResolutionUsage values handed to exclusiveSubProvider, which derives
     // this list from the full ResolutionUsage provider. The field's default is the key of
     // ResolutionUsage.NONE.
     final Set defaultResolutionUsage = new HashSet();
				defaultResolutionUsage.add(ResolutionUsage.CONFIRM_DENY);
				defaultResolutionUsage.add(ResolutionUsage.NO_SCORING);
				layout.addField("resolutionUsage", "label.resolutionUsage", ENUMERATED_LIST,
					new EnumeratedListFieldSettings(ResolutionUsage.getProvider().exclusiveSubProvider(defaultResolutionUsage)),
					READ_WRITE, ResolutionUsage.NONE.getKey(), false);
      
    // status is built the same way, but only SYSTEM_CREATED is passed to exclusiveSubProvider. Its
    // default is the key of DynamicStatus.ACTIVE.
    layout.addField("status", "label.status",
                    ENUMERATED_LIST,
                    new EnumeratedListFieldSettings(DynamicStatus.getProvider().exclusiveSubProvider(
                      DynamicStatus.SYSTEM_CREATED)), 
                    READ_WRITE, DynamicStatus.ACTIVE.getKey(), true);
    layout.addField("keepingHistory", "label.keepingHistory", BOOLEAN_LIST,
        BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true);
    layout.addField( "confirmWeight", "label.confirmWeight", TEXT,
      TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);
    layout.addField( "denyWeight", "label.denyWeight", TEXT, 
      TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);

		// The general tab gets nine fields. numberTypeID is declared above but is mapped to no
		// tab.
		layout.addFieldMapping( GENERAL_TAB, "numberType" );
		layout.addFieldMapping( GENERAL_TAB, "description" );
		layout.addFieldMapping(GENERAL_TAB, "numberTypeClass");
		layout.addFieldMapping( GENERAL_TAB, "unique" );
		layout.addFieldMapping(GENERAL_TAB, "resolutionUsage");
		layout.addFieldMapping( GENERAL_TAB, "status" );
    layout.addFieldMapping( GENERAL_TAB, "keepingHistory" );
    layout.addFieldMapping(GENERAL_TAB, "confirmWeight");
    layout.addFieldMapping(GENERAL_TAB, "denyWeight");

    // The remaining six fields go on the format tab, so fifteen of the sixteen declared fields
    // appear on a tab.
    layout.addFieldMapping( FORMAT_TAB, "minimumLength" );
    layout.addFieldMapping( FORMAT_TAB, "maximumLength" );
    layout.addFieldMapping(FORMAT_TAB, "validationMask");
    layout.addFieldMapping( FORMAT_TAB, "fillDirection" );
    layout.addFieldMapping( FORMAT_TAB, "fillCharacter" );
		layout.addFieldMapping(FORMAT_TAB, "hashLength");
		

		
		
		layout.addRecordTitleProperty( "numberType" );
		
		// This dependency takes fillDirection as its source and fillCharacter as its target. A
		// ContainedInSetDependencyProcessor reads the trigger result keyed "fillDirection" to
		// produce the Boolean outcome.
		layout.addDependency( REQUIRED_DEPENDENCY, "fillDirection", "fillCharacter", Boolean.class, false,
							  new ContainedInSetDependencyProcessor(new DynamicTriggerResultKey("fillDirection"),false)
		);

		// freeze runs only after every add call, and the view is taken after it.
		layout.freeze();

		return layout.getView();
	}



}
