/*
 * Builds the read-only form layout for analyzer user records. It creates one GENERAL tab and six
 * fields, maps five of them onto the tab, and sets two record title properties. The primary group
 * list gets its choices from a named SQL script instead of a fixed provider. Each call builds a
 * new descriptor, then freezes it and returns its view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.common.StaticStatus;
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

public class AnalyzerUserBuilder
  implements FormLayoutBuilder,
             Serializable,
             HiddenCheckers,
             FieldType.Constants,
             FieldWritability.Constants
{
  public static final String GENERAL_TAB         = "GENERAL";
  public static final String GENERAL_TITLE_KEY   = "label.general";
  /**
   * The same script name string appears in ConflictRuleBuilder, so both forms draw group choices
   * from one script.
   */
  public static final String ANALYZER_GROUP_SCRIPT_NAME =
    "com.norvono.app.console.analyzeruser.group-selector";

  public AnalyzerUserBuilder() { /* NOP */ }

  public FormLayoutDescriptor createFormLayout() {

    SimpleFormLayoutDescriptor form = new SimpleFormLayoutDescriptor(
      "com.norvono.analyzerUsers", "title.recordDetail");

    // A single tab called GENERAL.
    form.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

    // app_user_id is WRITE_ONCE but is not mapped onto GENERAL; it still serves below as a record
    // title property.
    form.addField("app_user_id",
                  "label.app_user_id",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  false);

    form.addField("db_login_flag",
                  "label.db_login_flag",
                  BOOLEAN_LIST,
                  BooleanListFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  true);

    form.addField("user_name",
                  "label.user_name",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  true);

    // user_password is an ordinary TEXT field with the default text settings and is READ_WRITE; ""
    // is passed in the sixth slot where most fields pass null.
    form.addField("user_password",
                  "label.user_password",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  "",
                  false);

    // Each call makes a new SQLScriptListProvider from the script name, so the descriptor owns its
    // own provider instance.
    form.addField("primary_group",
                  "label.primary_group",
                  DYNAMIC_LIST,
                  new DynamicListFieldSettings
                  (new SQLScriptListProvider(ANALYZER_GROUP_SCRIPT_NAME),
                   "label.pleaseSpecify"),
                  READ_WRITE,
                  null,
                  true);

    // rec_stat repeats the settings used in ActivityCodeBuilder: the StaticStatus provider,
    // READ_WRITE, and "A".
    form.addField("rec_stat",
                  "label.rec_stat",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings(StaticStatus.getProvider()),
                  READ_WRITE,
                  "A",
                  true);

    // Mappings are added in the order the fields appear here.
    form.addFieldMapping(GENERAL_TAB, "db_login_flag");
    form.addFieldMapping(GENERAL_TAB, "user_name");
    form.addFieldMapping(GENERAL_TAB, "user_password");
    form.addFieldMapping(GENERAL_TAB, "primary_group");
    form.addFieldMapping(GENERAL_TAB, "rec_stat");

    // The title pairs the id with user_name, in that order.
    form.addRecordTitleProperty("app_user_id");
    form.addRecordTitleProperty("user_name");

    // Force the result into a state of frozen view-mode.
    form.freeze();
    // Return a read-only form description.
    return form.getView();
  }
}
