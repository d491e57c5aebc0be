/*
 * Builds the read-only form layout for conflict rule records. It creates one GENERAL tab and seven
 * fields, three of them lists whose choices come from named SQL scripts. All seven fields are
 * mapped onto the tab, and the rule id and description form the record title. Each call builds a
 * new descriptor, then freezes it and returns its view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SQLScriptListProvider;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.DynamicListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

public class ConflictRuleBuilder
  implements FormLayoutBuilder,
             Serializable,
             HiddenCheckers,
             FieldType.Constants,
             FieldWritability.Constants
{
  public static final String GENERAL_TAB       = "GENERAL";
  public static final String GENERAL_TITLE_KEY = "label.general";
  /**
   * Used by both role fields, so they offer choices from the same script.
   */
  public static final String ROLE_CODE_SCRIPT_NAME =
    "com.norvono.app.console.datasource.role-selector";
  /**
   * Same string as AnalyzerUserBuilder's constant, so alertGroup draws from the same script as
   * primary_group there.
   */
  public static final String ANALYZER_GROUP_SCRIPT_NAME =
    "com.norvono.app.console.analyzeruser.group-selector";

  public ConflictRuleBuilder() { /* NOP */ }

  public FormLayoutDescriptor createFormLayout() {

    SimpleFormLayoutDescriptor form = new SimpleFormLayoutDescriptor(
      "com.norvono.conflictRules", "title.recordDetail");

    // A single tab called GENERAL.
    form.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

    // Unlike the id fields in the other builders, conflictRuleID is mapped onto the tab and passes
    // true as the last argument.
    form.addField("conflictRuleID",
                  "label.conflictRuleID",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  true);

    form.addField("description",
                  "label.description",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  null,
                  true);

    // severity and minAlertThreshold are plain TEXT fields with the default settings.
    form.addField("severity",
                  "label.severity",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  null,
                  true);

    // roleCodeID1 and roleCodeID2 are configured identically, apart from their names; each gets
    // its own provider instance built from ROLE_CODE_SCRIPT_NAME, and both pass
    // "${label.pleaseSpecify}" as the second settings argument.
    form.addField("roleCodeID1",
                  "label.roleCodeID1",
                  DYNAMIC_LIST,
                  new DynamicListFieldSettings
                  (new SQLScriptListProvider(ROLE_CODE_SCRIPT_NAME),
                   "${label.pleaseSpecify}"),
                  READ_WRITE,
                  null,
                  true);

    form.addField("roleCodeID2",
                  "label.roleCodeID2",
                  DYNAMIC_LIST,
                  new DynamicListFieldSettings
                  (new SQLScriptListProvider(ROLE_CODE_SCRIPT_NAME),
                   "${label.pleaseSpecify}"),
                  READ_WRITE,
                  null,
                  true);

    // alertGroup passes "label.pleaseSpecify" without the "${...}" wrapping used by the two role
    // fields.
    form.addField("alertGroup",
                  "label.alertGroup",
                  DYNAMIC_LIST,
                  new DynamicListFieldSettings
                  (new SQLScriptListProvider(ANALYZER_GROUP_SCRIPT_NAME),
                   "label.pleaseSpecify"),
                  READ_WRITE,
                  null,
                  true);

    form.addField("minAlertThreshold",
                  "label.minAlertThreshold",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  null,
                  true);

    // Every field added above is mapped, in the order it was added.
    form.addFieldMapping(GENERAL_TAB, "conflictRuleID");
    form.addFieldMapping(GENERAL_TAB, "description");
    form.addFieldMapping(GENERAL_TAB, "severity");
    form.addFieldMapping(GENERAL_TAB, "roleCodeID1");

    form.addFieldMapping(GENERAL_TAB, "roleCodeID2");
    form.addFieldMapping(GENERAL_TAB, "alertGroup");
    form.addFieldMapping(GENERAL_TAB, "minAlertThreshold");


    // The title combines the rule id and its description, in that order.
    form.addRecordTitleProperty("conflictRuleID");
    form.addRecordTitleProperty("description");

    // Force the result into a state of frozen view-mode.
    form.freeze();
    // Return a read-only form description.
    return form.getView();
  }
}
