/*
 * Builds the detail-form layout for separation configuration records: six fields, all mapped onto
 * one general tab in definition order, with the code alone as the record title. The ID is
 * READ_ONLY, the code WRITE_ONCE and the other four READ_WRITE. Every field is a plain text field,
 * so no list provider or trigger is involved.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

public class SeparationConfigBuilder implements FormLayoutBuilder, Serializable,
		HiddenCheckers, FieldType.Constants, FieldWritability.Constants
{
	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";

	@Override
	public FormLayoutDescriptor createFormLayout()
	{
		final SimpleFormLayoutDescriptor descriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.separationConfig", "title.recordDetail");

		//
		// Add all the tabs.
		//
		descriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

		//
		// Add all the fields.
		//
		descriptor.addField("ID", "label.configID", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_ONLY, null, true);
		
		// code is WRITE_ONCE with an empty-string default, unlike the ID, which is READ_ONLY with
		// a null default.
		descriptor.addField("code", "label.code", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, "", true);
		
		descriptor.addField("description", "label.description", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", true);

		// maxDepth, minPathStrength and maxConflictDegree are plain TEXT with the default text
		// settings, so this layout sets no numeric type or range on them.
		descriptor.addField("maxDepth", "label.maxDepth", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", true);
		
		descriptor.addField("minPathStrength", "label.minPathStrength", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", true);
		
		descriptor.addField("maxConflictDegree", "label.maxConflictDegree", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", true);
		
		//
		// Add all mappings.
		//
		// GENERAL TAB
		descriptor.addFieldMapping(GENERAL_TAB, "ID");
		descriptor.addFieldMapping(GENERAL_TAB, "code");
		descriptor.addFieldMapping(GENERAL_TAB, "description");
		descriptor.addFieldMapping(GENERAL_TAB, "maxDepth");
		descriptor.addFieldMapping(GENERAL_TAB, "minPathStrength");
		// Every defined field is mapped, and the title built next uses only code, not ID.
		descriptor.addFieldMapping(GENERAL_TAB, "maxConflictDegree");

		//
		// Set the properties composing the title.
		//
		descriptor.addRecordTitleProperty("code");

		//
		// Freeze the descriptor and get the presentation view instance.
		//
		descriptor.freeze();
		return descriptor.getView();
	}

}
