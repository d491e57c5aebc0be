/*
 * Builds the detail form for a data quality rule, split into a general tab and a parameters tab.
 * createFormLayout registers both tabs and the rule's fields, maps them to tabs and names segment,
 * orderWeight and functionNumber as the record title. It also wires three dependencies, so that
 * choosing a functionNumber fills in the description and shows or hides the two parameter-tab
 * notes. Both the function list and its trigger are driven by SQL scripts named by the constants
 * at the end. The descriptor is frozen before its view is returned.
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
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.depend.HandleDependencyProcessor;
import com.norvono.app.console.layout.depend.MessageDependencyProcessor;
import com.norvono.app.console.layout.depend.RecordCountDependencyProcessor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.MessageFieldSettings;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;
import com.norvono.app.console.layout.trigger.SQLScriptTrigger;
import com.norvono.core.handle.BooleanHandle;
import com.norvono.core.math.IntegerRange;

import java.io.Serializable;

public class DQMRuleBuilder implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants,
		EJBConstants, FieldWritability.Constants, DynamicDependencyType.Constants {
	public FormLayoutDescriptor createFormLayout() {
		SimpleFormLayoutDescriptor formLayoutDescriptor = new SimpleFormLayoutDescriptor("com.norvono.dataQualityRules",
				"title.recordDetail");
		// Both tabs use NEVER_HIDDEN and each passes two dotted path strings; the general tab
		// leaves the second one null.
		formLayoutDescriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY, HiddenCheckers.NEVER_HIDDEN,
				".setup.dqmRules.detail.hiddens", null);
		formLayoutDescriptor.addTab(PARAMETERS_TAB, PARAMETERS_TITLE_KEY, HiddenCheckers.NEVER_HIDDEN,
				".setup.dqmRules.detail.scripts", ".setup.dqmRules.detail.fields");
		// ruleID and segment, like functionNumber below, are WRITE_ONCE, while the plain editable
		// fields are READ_WRITE.
		formLayoutDescriptor.addField("ruleID", "label.id", TEXT, TextFieldSettings.DEFAULT_INSTANCE,
				WRITE_ONCE, null, false);
		formLayoutDescriptor.addField("segment", "label.segment", TEXT, TextFieldSettings.DEFAULT_INSTANCE,
				WRITE_ONCE, null, true);
		formLayoutDescriptor.addField("orderWeight", "label.orderWeight", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);
		formLayoutDescriptor.addField("elementName", "label.elementName", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);
		// The picker lists entries from the DQM_FUNCTION_SCRIPT_NAME script run with "pipeline",
		// and it attaches a SQLScriptTrigger on the trigger script with the same argument. The
		// first two dependencies below read keys from result 0 of that trigger.
		formLayoutDescriptor.addField("functionNumber", "label.functionNumber", DYNAMIC_LIST,
				new DynamicListFieldSettings(new SQLScriptListProvider(DQM_FUNCTION_SCRIPT_NAME, "pipeline"), 1, false,
						null, "label.pleaseSpecify", "format.functionNumber"),
				WRITE_ONCE, null, true, new SQLScriptTrigger(DQM_FUNCTION_TRIGGER_SCRIPT_NAME, "pipeline"));
		// This read-only text area is not edited directly; its value comes from the value
		// dependency on functionNumber.
		formLayoutDescriptor.addField("|functionDescription|", "label.functionDescription", TEXT_AREA,
				TextAreaFieldSettings.DEFAULT_INSTANCE, READ_ONLY, "", false);
		formLayoutDescriptor.addField("filterSpecification", "label.filterSpecification", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, false);
		formLayoutDescriptor.addField("excludedMessageTypes", "label.excludedMessageTypes", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, false);
		formLayoutDescriptor.addField("fixing", "label.fixing", BOOLEAN_LIST,
				BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true);
		// The status field shows active and inactive labels, and it passes "true" in the position
		// where the other fields pass null or "".
		formLayoutDescriptor.addField("enabled", "label.status", BOOLEAN_LIST,
				new BooleanListFieldSettings(null, "label.active", "label.inactive"), READ_WRITE, "true",
				true);
		// Both parameter-tab notes start with ALWAYS_HIDDEN as their hidden checker; within this
		// builder, only the visibility dependencies on functionNumber tie them to the chosen
		// function.
		formLayoutDescriptor.addField("|noParametersNote|", "label.noParametersNote", MESSAGE,
				MessageFieldSettings.DEFAULT_INSTANCE, READ_ONLY, "message.noParameters", false,
				HiddenCheckers.ALWAYS_HIDDEN);
		formLayoutDescriptor.addField("|chooseFunctionNote|", "label.chooseFunctionNote", MESSAGE,
				MessageFieldSettings.DEFAULT_INSTANCE, READ_ONLY, "message.chooseFunction", false,
				HiddenCheckers.ALWAYS_HIDDEN);
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "segment");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "orderWeight");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "elementName");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "functionNumber");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "|functionDescription|");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "filterSpecification");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "excludedMessageTypes");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "fixing");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "enabled");
		formLayoutDescriptor.addFieldMapping(PARAMETERS_TAB, "|noParametersNote|");
		formLayoutDescriptor.addFieldMapping(PARAMETERS_TAB, "|chooseFunctionNote|");
		formLayoutDescriptor.addRecordTitleProperty("segment");
		formLayoutDescriptor.addRecordTitleProperty("orderWeight");
		formLayoutDescriptor.addRecordTitleProperty("functionNumber");
		// Dependencies name their source and target by field name, so the pipe-wrapped names must
		// match the addField calls exactly. This one turns the trigger's descriptionKey into the
		// description text through MessageDependencyProcessor.
		formLayoutDescriptor.addDependency(VALUE_DEPENDENCY, "functionNumber", "|functionDescription|",
				String.class, false,
				new MessageDependencyProcessor(new DynamicTriggerResultKey(0, "descriptionKey")));
		// Visibility of the no-parameters note follows the trigger's noParametersExist value,
		// which is read as a BooleanHandle.
		formLayoutDescriptor.addDependency(VISIBLE_DEPENDENCY, "functionNumber", "|noParametersNote|",
				Boolean.class, false,
				new HandleDependencyProcessor(new DynamicTriggerResultKey(0, "noParametersExist"),
						BooleanHandle.class));
		// The choose-function note's visibility is decided by a record count checked against
		// IntegerRange.NON_POSITIVE, not by a trigger key.
		formLayoutDescriptor.addDependency(VISIBLE_DEPENDENCY, "functionNumber", "|chooseFunctionNote|",
				Boolean.class, false, new RecordCountDependencyProcessor(IntegerRange.NON_POSITIVE));
		formLayoutDescriptor.freeze();
		return formLayoutDescriptor.getView();
	}

	public static final String GENERAL_TAB = "GENERAL";
	public static final String PARAMETERS_TAB = "PARAMETERS";
	public static final String GENERAL_TITLE_KEY = "label.general";
	public static final String PARAMETERS_TITLE_KEY = "label.parameters";
	/**
	 * TextFieldSettings built with 255, kept separate from the DEFAULT_INSTANCE used by every text
	 * field in this form.
	 */
	public static final TextFieldSettings PARAMETER_FIELD_SETTINGS = new TextFieldSettings(255);
	/**
	 * Names the script that supplies the functionNumber list; the next constant names the script
	 * behind its trigger.
	 */
	public static final String DQM_FUNCTION_SCRIPT_NAME = "com.norvono.app.console.dataquality.function-selector";
	public static final String DQM_FUNCTION_TRIGGER_SCRIPT_NAME = "com.norvono.app.console.dataquality.function-trigger";
}
