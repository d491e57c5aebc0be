/*
 * Builds the read-only form layout for attribute type records. It creates one GENERAL tab and nine
 * fields using text, text area, boolean, enumerated and script-driven list settings. The fields
 * are mapped onto the tab and attributeType is set as the record title property. Two lists take
 * their choices from providers: the class list from a named SQL script and the status list from a
 * sub-provider of DynamicStatus. Each call builds a new descriptor, then freezes it and returns
 * its view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.common.DisplayLevel;
import com.norvono.app.console.common.DynamicStatus;
import com.norvono.app.console.common.ResolutionUsage;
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
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

public class AttributeTypeBuilder
  implements FormLayoutBuilder,
             Serializable,
             HiddenCheckers,
             FieldType.Constants,
             FieldWritability.Constants
{
  public static final String GENERAL_TAB       = "GENERAL";
  public static final String GENERAL_TITLE_KEY = "label.general";
  /**
   * Passed to SQLScriptListProvider when the attributeTypeClass list is built.
   */
  public static final String ATTRIBUTE_CLASS_SCRIPT_NAME =
    "com.norvono.app.console.attributes.attr-class-selector";

  public AttributeTypeBuilder() { /* NOP */ }

  public FormLayoutDescriptor createFormLayout() {

    SimpleFormLayoutDescriptor form = new SimpleFormLayoutDescriptor(
      "com.norvono.attributes", "title.recordDetail");

    // A single tab called GENERAL.
    form.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

    // The id field is WRITE_ONCE and, unlike in other builders, is not a record title property
    // either.
    form.addField("attributeTypeID",
                  "label.id",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  false);

    form.addField("attributeType",
                  "label.type",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  true);

    // description uses TEXT_AREA with TextAreaFieldSettings, not the single-line TEXT settings,
    // and passes "" in the sixth slot.
    form.addField("description",
                  "label.description",
                  TEXT_AREA,
                  TextAreaFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  "",
                  false);

    // A new provider is built from the script name on each call; the last argument is false here,
    // while the other lists on this form pass true.
    form.addField("attributeTypeClass",
                  "label.class",
                  DYNAMIC_LIST,
                  new DynamicListFieldSettings
                  (new SQLScriptListProvider(ATTRIBUTE_CLASS_SCRIPT_NAME),
                   "label.pleaseSpecify"),
                  READ_WRITE,
                  null,
                  false);

    // dataType is a WRITE_ONCE text field whose sixth argument is "CHAR" instead of null.
    form.addField("dataType",
                  "label.dataType",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  "CHAR",
                  true);

    // Choices come from the ResolutionUsage provider without a "label.pleaseSpecify" argument.
    form.addField("resolutionUsage",
                  "label.resolutionUsage",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings
                  (ResolutionUsage.getProvider()),
                  READ_WRITE,
                  null,
                  true);

    // Instead of the full DynamicStatus provider, this field uses the sub-provider that
    // exclusiveSubProvider returns for DynamicStatus.SYSTEM_CREATED.
    form.addField("status",
                  "label.status",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings(DynamicStatus.getProvider()
                    .exclusiveSubProvider(DynamicStatus.SYSTEM_CREATED)),
                  READ_WRITE,
                  null,
                  true);

    // keepingHistory uses the shared BooleanListFieldSettings instance, as db_login_flag does in
    // AnalyzerUserBuilder.
    form.addField("keepingHistory",
                  "label.keepingHistory",
                  BOOLEAN_LIST,
                  BooleanListFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  null,
                  true);

    // displayLevel passes "FULL_DISPLAY" in the sixth slot, where the other list fields on this
    // form pass null.
    form.addField("displayLevel",
                  "label.displayLevel",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings
                  (DisplayLevel.getProvider()),
                  READ_WRITE,
                  "FULL_DISPLAY",
                  true);

    // Eight of the nine fields are mapped onto GENERAL; attributeTypeID is left out.
    form.addFieldMapping(GENERAL_TAB, "attributeType");
    form.addFieldMapping(GENERAL_TAB, "description");
    form.addFieldMapping(GENERAL_TAB, "attributeTypeClass");
    form.addFieldMapping(GENERAL_TAB, "dataType");
    form.addFieldMapping(GENERAL_TAB, "resolutionUsage");
    form.addFieldMapping(GENERAL_TAB, "status");
    form.addFieldMapping(GENERAL_TAB, "keepingHistory");
    form.addFieldMapping(GENERAL_TAB, "displayLevel");

    // attributeType alone forms the record title.
    form.addRecordTitleProperty("attributeType");

    // Force the result into a state of frozen view-mode.
    form.freeze();
    // Return a read-only form description.
    return form.getView();
  }
}
