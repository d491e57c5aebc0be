/*
 * Builds the detail form for a DQM memory table record: one general tab holding eight fields, with
 * the table name and key field name forming the record title. createFormLayout fills a
 * SimpleFormLayoutDescriptor in a fixed order: first the tab, then the fields, then the tab
 * mappings and title properties. It then freezes the descriptor and returns its view. Unqualified
 * constants such as TEXT, BOOLEAN_LIST and WRITE_ONCE are inherited from the constant interfaces
 * the class implements.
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

public class DQMMemoryTableBuilder
		implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants, FieldWritability.Constants {
	public FormLayoutDescriptor createFormLayout() {
		SimpleFormLayoutDescriptor formLayoutDescriptor = new SimpleFormLayoutDescriptor(
				"com.norvono.dqmMemoryTables", "title.recordDetail");
		formLayoutDescriptor.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);
		// tableName is the only WRITE_ONCE field here; the other seven are READ_WRITE. This field,
		// loadLevel, keyFieldName and includeDataSourceId pass null and true as their last two
		// arguments, while idFieldName, statusFieldName, fieldList and retrievalList pass "" and
		// false.
		formLayoutDescriptor.addField("tableName", "label.tableName", TEXT, TextFieldSettings.DEFAULT_INSTANCE,
				WRITE_ONCE, null, true);
		formLayoutDescriptor.addField("loadLevel", "label.loadLevel", BOOLEAN_LIST,
				BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true);
		formLayoutDescriptor.addField("keyFieldName", "label.keyFieldName", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, null, true);
		formLayoutDescriptor.addField("idFieldName", "label.idFieldName", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);
		formLayoutDescriptor.addField("statusFieldName", "label.statusFieldName", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);
		formLayoutDescriptor.addField("fieldList", "label.fieldList", TEXT, TextFieldSettings.DEFAULT_INSTANCE,
				READ_WRITE, "", false);
		formLayoutDescriptor.addField("retrievalList", "label.retrievalList", TEXT,
				TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);
		formLayoutDescriptor.addField("includeDataSourceId", "label.includeDataSourceId", BOOLEAN_LIST,
				BooleanListFieldSettings.DEFAULT_EMPTY_INSTANCE, READ_WRITE, null, true);
		// Every field added above is mapped to GENERAL_TAB, and each name given here must match
		// its addField name exactly.
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "tableName");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "loadLevel");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "keyFieldName");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "idFieldName");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "statusFieldName");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "fieldList");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "retrievalList");
		formLayoutDescriptor.addFieldMapping(GENERAL_TAB, "includeDataSourceId");
		formLayoutDescriptor.addRecordTitleProperty("tableName");
		formLayoutDescriptor.addRecordTitleProperty("keyFieldName");
		// Freezing comes after every add call, and the caller receives getView() rather than the
		// descriptor itself.
		formLayoutDescriptor.freeze();
		return formLayoutDescriptor.getView();
	}

	public static final String GENERAL_TAB = "GENERAL";
	public static final String GENERAL_TITLE_KEY = "label.general";
}
