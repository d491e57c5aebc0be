/*
 * Builds the detail-form layout for UMF loader configuration records on one general tab. Nine
 * fields are defined and eight are mapped; load_seq is defined but not placed on the tab. Table
 * choices come from a named SQL script. Data type, field type and update method come from fixed
 * providers, and the field type list is derived through exclusiveSubProvider with ENHANCE_LINK.
 * The title joins segment_name, table_name and field_name, all three of them WRITE_ONCE.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.datamapping.DataType;
import com.norvono.app.console.datamapping.FieldScheme;
import com.norvono.app.console.datamapping.UpdateMethod;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.BooleanListFieldSettings;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;
import java.util.Collections;

public class UMFLoaderConfigBuilder implements FormLayoutBuilder, Serializable,
		HiddenCheckers, FieldType.Constants, FieldWritability.Constants
{
	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";
	/**
	 * Script name for SQLScriptListProvider; here it is passed alone, without the second argument
	 * used for the routing document types.
	 */
	public static final String TABLE_SCRIPT = "com.norvono.app.console.datamapping.table-selector";

	@Override
	public FormLayoutDescriptor createFormLayout()
	{
		final SimpleFormLayoutDescriptor descriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.umfLoaderConfig", "title.recordDetail");

		//
		// Add all the tabs.
		//
		descriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

		//
		// Add all the fields.
		//
		descriptor.addField("segment_name", "label.segment_name", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);
		
		// table_name, like segment_name and field_name, is WRITE_ONCE, and all three make up the
		// record title.
		descriptor.addField("table_name", "label.table_name",
						DYNAMIC_LIST, new DynamicListFieldSettings(
								new SQLScriptListProvider(
										TABLE_SCRIPT),
								"label.pleaseSpecify"), WRITE_ONCE, null, true);
		
		descriptor.addField("field_name", "label.field_name", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);
		
		descriptor.addField("load_seq", "label.load_seq", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, false);
		
		// DataType here is the datamapping one, not the systemparam DataType used by the system
		// parameter layout; the import decides which provider backs this list.
		descriptor.addField("data_type", "label.data_type",
				ENUMERATED_LIST, new EnumeratedListFieldSettings(
						DataType.getProvider(), "label.pleaseSpecify"),
				READ_WRITE, null, true);

		// The list comes from calling exclusiveSubProvider on FieldScheme's provider with a
		// one-element set holding ENHANCE_LINK, rather than from the full provider.
		descriptor.addField("field_type", "label.field_type",
				ENUMERATED_LIST, new EnumeratedListFieldSettings(
						FieldScheme.getProvider().exclusiveSubProvider(Collections.singleton(FieldScheme.ENHANCE_LINK)),
						"label.pleaseSpecify"),
				READ_WRITE, null, true);
		
		// tag_location defaults to an empty string; it and load_seq are the only fields whose last
		// flag is false.
		descriptor.addField("tag_location", "label.tag_location", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);
		
		descriptor.addField("update_method", "label.update_method",
				ENUMERATED_LIST, new EnumeratedListFieldSettings(
						UpdateMethod.getProvider(), "label.pleaseSpecify"),
				READ_WRITE, null, true);
		
		// enabled defaults to the string "true", unlike the routing rule layout's enabled field,
		// which has no default.
		descriptor.addField("enabled", "label.enabled", BOOLEAN_LIST,
				BooleanListFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "true", true);

		//
		// Add all mappings.
		//
		// GENERAL TAB
		descriptor.addFieldMapping(GENERAL_TAB, "segment_name");
		descriptor.addFieldMapping(GENERAL_TAB, "table_name");
		descriptor.addFieldMapping(GENERAL_TAB, "field_name");
		// field_type is mapped ahead of data_type, the reverse of their definition order.
		descriptor.addFieldMapping(GENERAL_TAB, "field_type");
		descriptor.addFieldMapping(GENERAL_TAB, "data_type");
		descriptor.addFieldMapping(GENERAL_TAB, "tag_location");
		descriptor.addFieldMapping(GENERAL_TAB, "update_method");
		descriptor.addFieldMapping(GENERAL_TAB, "enabled");

		//
		// Set the properties composing the title.
		//
		descriptor.addRecordTitleProperty("segment_name");
		descriptor.addRecordTitleProperty("table_name");
		// The title order is segment_name, table_name, then field_name.
		descriptor.addRecordTitleProperty("field_name");

		//
		// Freeze the descriptor and get the presentation view instance.
		//
		descriptor.freeze();
		return descriptor.getView();
	}

}
