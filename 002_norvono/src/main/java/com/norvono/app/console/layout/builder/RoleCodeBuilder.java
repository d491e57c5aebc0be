/*
 * Builds the detail-form layout for role code records: five fields, all placed on one general tab,
 * with the record title made from the ID and the code. createFormLayout fills a
 * SimpleFormLayoutDescriptor in a fixed order: the tab first, then the field definitions, then the
 * tab mappings and title properties. It then freezes the descriptor and returns its view. Each
 * call builds a new descriptor, so no layout state is shared between calls.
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
 * Implementing FieldType.Constants and FieldWritability.Constants is what lets the method use
 * TEXT, READ_WRITE and the like without qualification.
 */
public class RoleCodeBuilder implements FormLayoutBuilder, Serializable,
		HiddenCheckers, FieldType.Constants, FieldWritability.Constants
{
	/**
	 * Tab key that every addFieldMapping call refers back to, so it must stay equal to the key
	 * passed to addTab.
	 */
	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";

	@Override
	public FormLayoutDescriptor createFormLayout()
	{
		final SimpleFormLayoutDescriptor descriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.roleCodes", "title.recordDetail");

		//
		// Add all the tabs.
		//
		descriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

		//
		// Add all the fields.
		//
		descriptor.addField("roleCodeID", "label.id", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);
		
		descriptor.addField("roleCode", "label.roleCode", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null,
				true);
		
		descriptor.addField("description", "label.description",
				TEXT_AREA, TextAreaFieldSettings.DEFAULT_INSTANCE,
				READ_WRITE, null, true);
		
		descriptor.addField("roleClass", "label.class", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null,
				true);
		
		// Status choices come from the StaticStatus provider, and ACTIVE's key is given as the
		// field's default value.
		descriptor.addField("status", "label.status",
				ENUMERATED_LIST, new EnumeratedListFieldSettings(
						StaticStatus.getProvider()), READ_WRITE,
				StaticStatus.ACTIVE.getKey(), true);

		//
		// Add all mappings.
		//
		// GENERAL TAB
		descriptor.addFieldMapping(GENERAL_TAB, "roleCodeID");
		// Mappings name fields by the same strings passed to addField, so renaming a field means
		// changing both places.
		descriptor.addFieldMapping(GENERAL_TAB, "roleCode");
		descriptor.addFieldMapping(GENERAL_TAB, "description");
		descriptor.addFieldMapping(GENERAL_TAB, "roleClass");
		descriptor.addFieldMapping(GENERAL_TAB, "status");

		//
		// Set the properties composing the title.
		//
		descriptor.addRecordTitleProperty("roleCodeID");
		// The title is built from roleCodeID first, then roleCode.
		descriptor.addRecordTitleProperty("roleCode");

		//
		// Freeze the descriptor and get the presentation view instance.
		//
		descriptor.freeze();
		return descriptor.getView();
	}

}
