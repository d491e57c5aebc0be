/*
 * Builds the read-only form layout for code records. It creates one GENERAL tab and four fields,
 * maps all four onto the tab, and sets codeType and code as the record title properties. The
 * status list is built from a DynamicStatus sub-provider, as in AttributeTypeBuilder. Each call
 * builds a new descriptor, then freezes it and returns its view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.common.DynamicStatus;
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

public class CodeBuilder
  implements FormLayoutBuilder,
             Serializable,
             HiddenCheckers,
             FieldType.Constants,
             FieldWritability.Constants
{
  public static final String GENERAL_TAB       = "GENERAL";
  public static final String GENERAL_TITLE_KEY = "label.general";

  public CodeBuilder() { /* NOP */ }

  public FormLayoutDescriptor createFormLayout() {

    SimpleFormLayoutDescriptor form = new SimpleFormLayoutDescriptor(
      "com.norvono.codes", "title.recordDetail");

    // A single tab called GENERAL.
    form.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

    // There is no separate id field here; codeType and code are both WRITE_ONCE.
    form.addField("codeType",
                  "label.type",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  true);

    // code passes "" in the sixth slot where codeType passes null.
    form.addField("code",
                  "label.code",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  "",
                  true);

    form.addField("description",
                  "label.description",
                  TEXT_AREA,
                  TextAreaFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  "",
                  false);

    // Uses the same status sub-provider as AttributeTypeBuilder, but passes false as the last
    // argument where that builder passes true.
    form.addField("status",
                  "label.status",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings(DynamicStatus.getProvider()
                    .exclusiveSubProvider(DynamicStatus.SYSTEM_CREATED)),
                  READ_WRITE,
                  null,
                  false);

    // All four fields are mapped, in the order they were added.
    form.addFieldMapping(GENERAL_TAB, "codeType");
    form.addFieldMapping(GENERAL_TAB, "code");
    form.addFieldMapping(GENERAL_TAB, "description");
    form.addFieldMapping(GENERAL_TAB, "status");

    // The title combines the type and the code, in that order.
    form.addRecordTitleProperty("codeType");
    form.addRecordTitleProperty("code");

    // Force the result into a state of frozen view-mode.
    form.freeze();
    // Return a read-only form description.
    return form.getView();
  }
}
