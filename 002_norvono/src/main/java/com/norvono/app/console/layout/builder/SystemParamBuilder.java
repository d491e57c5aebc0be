/*
 * Builds the detail-form layout for system parameter records, where only current_value is
 * READ_WRITE and every other field is READ_ONLY. param_code carries an SQLScriptTrigger built from
 * a named script. A value dependency then passes a keyed entry of that trigger's result through
 * MessageDependencyProcessor into the |paramDescription| field. Five fields are mapped onto the
 * general tab; param_id and param_group are left off it but still make up the record title with
 * param_code.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.layout.DynamicDependencyType;
import com.norvono.app.console.layout.DynamicTriggerResultKey;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.depend.MessageDependencyProcessor;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;
import com.norvono.app.console.layout.trigger.SQLScriptTrigger;
import com.norvono.app.console.systemparam.DataType;

import java.io.Serializable;

/**
 * Besides the field type and writability constants, it implements EJBConstants and
 * DynamicDependencyType.Constants, and the latter supplies the VALUE_DEPENDENCY used for the
 * description dependency.
 */
public class SystemParamBuilder implements FormLayoutBuilder, Serializable,
		HiddenCheckers, FieldType.Constants, EJBConstants,
		FieldWritability.Constants, DynamicDependencyType.Constants
{
	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";
	/**
	 * Script name handed to the SQLScriptTrigger on param_code, together with "pipeline".
	 */
	public static final String SYSTEM_PARAM_TRIGGER_SCRIPT_NAME = "com.norvono.app.console.systemparam.param-trigger";

	@Override
	public FormLayoutDescriptor createFormLayout()
	{
		final SimpleFormLayoutDescriptor descriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.systemParameters", "title.recordDetail");

		//
		// Add all the tabs.
		//
		descriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

		//
		// Add all the fields.
		//
		descriptor.addField("param_id", "label.param_id", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null, false);
		
		descriptor.addField("param_group", "label.param_group", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null, false);
		
		// Uses the addField overload with a trailing trigger; the VALUE_DEPENDENCY registered
		// below names this field as its source, so its result is what the description is read
		// from.
		descriptor.addField("param_code", "label.param_code", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null, false,
				new SQLScriptTrigger(
						SYSTEM_PARAM_TRIGGER_SCRIPT_NAME, "pipeline"));
	
		// The vertical bars are part of the field name, and the mapping and the dependency use the
		// same exact string. The dependency reads DynamicTriggerResultKey(0, "paramDescKey"), that
		// is, index 0 and key paramDescKey of the trigger result, as a String.
		descriptor.addField("|paramDescription|",
				"label.paramDescription", TEXT_AREA,
				TextAreaFieldSettings.DEFAULT_INSTANCE, READ_ONLY, "", false);
	
		// DataType here is the systemparam one; its provider is paired with a please-specify
		// prompt key.
		descriptor.addField("data_type", "label.data_type",
				ENUMERATED_LIST, new EnumeratedListFieldSettings(
						DataType.getProvider(), "label.pleaseSpecify"),
				READ_ONLY, null, false);
	
		descriptor.addField("default_value", "label.default_value", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null, false);
	
		// current_value is the only editable field in this form and the only one whose last flag
		// is true.
		descriptor.addField("current_value", "label.current_value", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);

		//
		// Add all mappings.
		//
		// GENERAL TAB
		descriptor.addFieldMapping(GENERAL_TAB, "param_code");
		descriptor.addFieldMapping(GENERAL_TAB, "|paramDescription|");
		descriptor.addFieldMapping(GENERAL_TAB, "data_type");
		descriptor.addFieldMapping(GENERAL_TAB, "default_value");
		descriptor.addFieldMapping(GENERAL_TAB, "current_value");

		//
		// Set the properties composing the title.
		//
		descriptor.addRecordTitleProperty("param_id");
		// param_id and param_group appear in the title even though neither is mapped onto the tab.
		descriptor.addRecordTitleProperty("param_group");
		descriptor.addRecordTitleProperty("param_code");

		//
		// Set the chain of dynamic dependencies.
		//
		descriptor.addDependency(VALUE_DEPENDENCY, "param_code",
				"|paramDescription|", String.class, false,
				new MessageDependencyProcessor(
						new DynamicTriggerResultKey(0, "paramDescKey")));

		//
		// Freeze the descriptor and get the presentation view instance.
		//
		descriptor.freeze();
		return descriptor.getView();
	}

}
