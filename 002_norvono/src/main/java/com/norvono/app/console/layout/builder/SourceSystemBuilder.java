/*
 * Builds the detail-form layout for source system records on one general tab. It defines four
 * fields but maps only three onto the tab, so sourceSystemID is defined as WRITE_ONCE but placed
 * on no tab. The title uses sourceSystemCode. The descriptor is frozen before its view is
 * returned, and each call makes a new one.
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

public class SourceSystemBuilder implements FormLayoutBuilder, Serializable,
		HiddenCheckers, FieldType.Constants, FieldWritability.Constants
{
	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";

	@Override
	public FormLayoutDescriptor createFormLayout()
	{
		final SimpleFormLayoutDescriptor descriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.sourceSystems", "title.recordDetail");

		//
		// Add all the tabs.
		//
		descriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

		//
		// Add all the fields.
		//
		descriptor.addField("sourceSystemID", "label.sourceSystemID", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);
		
		// Both the ID and the code are WRITE_ONCE; the code defaults to an empty string, while the
		// ID defaults to null.
		descriptor.addField("sourceSystemCode", "label.sourceSystemCode", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, "", true);
		
		// description is a TEXT_AREA and the only field here whose last flag is false.
		descriptor.addField("description", "label.description",
				TEXT_AREA, TextAreaFieldSettings.DEFAULT_INSTANCE,
				READ_WRITE, "", false);
		
		// Status choices come from the StaticStatus provider, with ACTIVE's key as the default
		// value.
		descriptor.addField("status", "label.status",
				ENUMERATED_LIST, new EnumeratedListFieldSettings(
						StaticStatus.getProvider()), READ_WRITE,
				StaticStatus.ACTIVE.getKey(), true);
		
		//
		// Add all mappings.
		//
		// GENERAL TAB
		descriptor.addFieldMapping(GENERAL_TAB, "sourceSystemCode");
		descriptor.addFieldMapping(GENERAL_TAB, "description");
		descriptor.addFieldMapping(GENERAL_TAB, "status");

		//
		// Set the properties composing the title.
		//
		descriptor.addRecordTitleProperty("sourceSystemCode");

		//
		// Freeze the descriptor and get the presentation view instance.
		//
		descriptor.freeze();
		return descriptor.getView();
	}

}
