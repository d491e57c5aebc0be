/*
 * Builds the detail-form layout for UMF output format records. Only the enabled flag is editable,
 * and the ID, code, route direction and systemRequired flag are READ_ONLY. All five fields are
 * mapped onto the general tab in definition order, and the title is the format ID alone. Both
 * boolean fields use BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE rather than the
 * DEFAULT_INSTANCE used by the routing rule and loader layouts.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

public class UMFOutputFormatBuilder implements FormLayoutBuilder,
		Serializable, HiddenCheckers, FieldType.Constants,
		FieldWritability.Constants
{
	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";

	@Override
	public FormLayoutDescriptor createFormLayout()
	{
		final SimpleFormLayoutDescriptor descriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.umfOutputFormat", "title.recordDetail");

		//
		// Add all the tabs.
		//
		descriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

		//
		// Add all the fields.
		//
		descriptor.addField("formatID", "label.formatID", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null, true);

		// formatCode and routeDirection, like formatID, are READ_ONLY with null defaults, so this
		// form cannot change them.
		descriptor.addField("formatCode", "label.formatCode", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null, true);

		descriptor.addField("routeDirection", "label.routeDirection",
				TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null,
				true);

		// enabled is the single READ_WRITE field here, and it has a null default.
		descriptor.addField("enabled", "label.enabled", BOOLEAN_LIST,
				BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true);
		
		// systemRequired shares enabled's boolean list settings but is READ_ONLY.
		descriptor.addField("systemRequired", "label.systemRequired", BOOLEAN_LIST,
				BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_ONLY, null, true);

		//
		// Add all mappings.
		//
		// GENERAL TAB
		descriptor.addFieldMapping(GENERAL_TAB, "formatID");
		descriptor.addFieldMapping(GENERAL_TAB, "formatCode");
		descriptor.addFieldMapping(GENERAL_TAB, "routeDirection");
		descriptor.addFieldMapping(GENERAL_TAB, "enabled");
		descriptor.addFieldMapping(GENERAL_TAB, "systemRequired");

		//
		// Set the properties composing the title.
		//
		descriptor.addRecordTitleProperty("formatID");

		//
		// Freeze the descriptor and get the presentation view instance.
		//
		descriptor.freeze();
		return descriptor.getView();
	}

}
