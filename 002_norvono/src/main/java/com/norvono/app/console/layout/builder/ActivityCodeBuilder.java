/*
 * Builds the read-only form layout for activity code records. It creates one GENERAL tab and six
 * fields, each with its display settings and writability. It maps five of those fields onto the
 * tab and sets three record title properties. Each call to createFormLayout builds a new
 * SimpleFormLayoutDescriptor, so callers never share one. The steps run in a fixed order: tab,
 * fields, mappings, title properties, then freeze and view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.activitycode.ActivityStatusCode;
import com.norvono.app.console.activitycode.ActivityType;
import com.norvono.app.console.common.StaticStatus;
import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.layout.DynamicDependencyType;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

public class ActivityCodeBuilder
  implements FormLayoutBuilder,
             Serializable,
             HiddenCheckers,
             FieldType.Constants,
             EJBConstants,
             FieldWritability.Constants,
             DynamicDependencyType.Constants
{
  /**
   * The same constant is passed to addTab and to every addFieldMapping, so the tab names match.
   */
  public static final String GENERAL_TAB        = "GENERAL";
  public static final String GENERAL_TITLE_KEY  = "label.general";

  public ActivityCodeBuilder() { /* NOP */ }

  public FormLayoutDescriptor createFormLayout() {

    SimpleFormLayoutDescriptor form = new SimpleFormLayoutDescriptor(
      "com.norvono.activityCodes", "title.recordDetail");

    // A single tab called GENERAL.
    form.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

    // act_code_id is read-only and never mapped onto GENERAL below, yet it is the first record
    // title property, so it takes part in the title without being placed on the tab.
    form.addField("act_code_id",
                  "label.act_code_id",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  READ_ONLY,
                  null,
                  false);

    // source_type and act_code are WRITE_ONCE; this list takes its choices from the ActivityType
    // provider, with "label.pleaseSpecify" as the second settings argument.
    form.addField("source_type",
                  "label.source_type",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings
                    (ActivityType.getProvider(), "label.pleaseSpecify"),
                  WRITE_ONCE,
                  null,
                  true);

    form.addField("act_code",
                  "label.act_code",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  WRITE_ONCE,
                  null,
                  true);


    // The only free-text field left READ_WRITE on this form, passing false as the last argument,
    // unlike the other editable fields.
    form.addField("act_code_desc",
                  "label.act_code_desc",
                  TEXT,
                  TextFieldSettings.DEFAULT_INSTANCE,
                  READ_WRITE,
                  null,
                  false);

    form.addField("act_status_code",
                  "label.act_status_code",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings
                    (ActivityStatusCode.getProvider(), "label.pleaseSpecify"),
                  READ_WRITE,
                  null,
                  true);

    // This list is built from the StaticStatus provider alone, without the "label.pleaseSpecify"
    // argument the other lists pass, and the sixth argument is "A" rather than null.
    form.addField("rec_stat",
                  "label.rec_stat",
                  ENUMERATED_LIST,
                  new EnumeratedListFieldSettings
                    (StaticStatus.getProvider()),
                  READ_WRITE,
                  "A",
                  true);

    form.addFieldMapping(GENERAL_TAB, "source_type");
    form.addFieldMapping(GENERAL_TAB, "act_code");
    form.addFieldMapping(GENERAL_TAB, "act_code_desc");
    form.addFieldMapping(GENERAL_TAB, "act_status_code");
    form.addFieldMapping(GENERAL_TAB, "rec_stat");

    // The title is formed from these three properties in this order.
    form.addRecordTitleProperty("act_code_id");
    form.addRecordTitleProperty("source_type");
    form.addRecordTitleProperty("act_code");

    // Force the result into a state of frozen view-mode.
    form.freeze();
    // Return a read-only form description.
    return form.getView();
  }
}
