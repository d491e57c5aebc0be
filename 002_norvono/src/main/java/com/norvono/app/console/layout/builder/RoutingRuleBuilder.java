/*
 * Builds the detail-form layout for routing rule records on a single general tab. createFormLayout
 * defines seven fields, maps six of them onto the tab and sets fromNode and sequence as the title
 * properties. It then freezes the descriptor and returns its view. The documentType choices come
 * from a named SQL script through SQLScriptListProvider rather than from a fixed enumeration. A
 * fresh descriptor is built on every call.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

/**
 * The constants interfaces supply TEXT, DYNAMIC_LIST, BOOLEAN_LIST, WRITE_ONCE and READ_WRITE
 * unqualified inside the method.
 */
public class RoutingRuleBuilder implements FormLayoutBuilder, Serializable,
		HiddenCheckers, FieldType.Constants, FieldWritability.Constants
{
	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";
	/**
	 * Name of the SQL script that supplies the document type list; it is passed to
	 * SQLScriptListProvider together with "cme".
	 */
	public static final String DOCUMENT_TYPE_SCRIPT_NAME = "com.norvono.app.console.routing.document-type-selector";

	@Override
	public FormLayoutDescriptor createFormLayout()
	{
		final SimpleFormLayoutDescriptor descriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.routingRules", "title.recordDetail");

		//
		// Add all the tabs.
		//
		descriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

		//
		// Add all the fields.
		//
		descriptor.addField("routeID", "label.id", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, false);
		
		// routeID, defined just above as WRITE_ONCE, is the only field left out of the tab
		// mappings below and out of the title.
		descriptor.addField("fromNode", "label.fromNode", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null,
				true);
		
		descriptor.addField("sequence", "label.sequence", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null,
				true);
		
		descriptor.addField("destinationNode", "label.destinationNode", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null,
				true);
		
		// The choices come from running DOCUMENT_TYPE_SCRIPT_NAME, and "label.pleaseSpecify" is
		// the prompt key handed to the settings along with that provider.
		descriptor.addField("documentType", "label.documentType",
						DYNAMIC_LIST, new DynamicListFieldSettings(
								new SQLScriptListProvider(
										DOCUMENT_TYPE_SCRIPT_NAME, "cme"),
								"label.pleaseSpecify"), READ_WRITE, null, true);
		
		// routeFilter defaults to an empty string rather than null, and it shares a false last
		// flag only with routeID.
		descriptor.addField("routeFilter", "label.routeFilter", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);
		
		// enabled uses the default boolean list settings and gets no default value.
		descriptor.addField("enabled", "label.enabled", BOOLEAN_LIST,
				BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);

		//
		// Add all mappings.
		//
		// GENERAL TAB
		descriptor.addFieldMapping(GENERAL_TAB, "fromNode");
		descriptor.addFieldMapping(GENERAL_TAB, "sequence");
		descriptor.addFieldMapping(GENERAL_TAB, "destinationNode");
		descriptor.addFieldMapping(GENERAL_TAB, "documentType");
		descriptor.addFieldMapping(GENERAL_TAB, "routeFilter");
		descriptor.addFieldMapping(GENERAL_TAB, "enabled");

		//
		// Set the properties composing the title.
		//
		descriptor.addRecordTitleProperty("fromNode");
		// Both title properties, fromNode then sequence, are also mapped onto the tab above.
		descriptor.addRecordTitleProperty("sequence");

		//
		// Freeze the descriptor and get the presentation view instance.
		//
		descriptor.freeze();
		return descriptor.getView();
	}

}
