/*
 * Describes the record-detail form for generic thresholds as a single general tab with no declared
 * fields, mappings or title property. The tab's content is tied instead to the two resource names
 * given to addTab. As in the other builders, the descriptor is frozen and returned as a view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.ejb.EJBConstants;
import com.norvono.app.console.layout.DynamicDependencyType;
import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;

import java.io.Serializable;

public class GenericThresholdBuilder
    implements FormLayoutBuilder,
    Serializable,
    HiddenCheckers,
    FieldType.Constants,
    EJBConstants,
    FieldWritability.Constants,
    DynamicDependencyType.Constants {

    public static final String GENERAL_TAB = "GENERAL";
    public static final String GENERAL_TITLE_KEY = "label.general";

    public FormLayoutDescriptor createFormLayout() {
        SimpleFormLayoutDescriptor layout =
            new SimpleFormLayoutDescriptor("com.norvono.genericThreshold", "title.recordDetail");
        // The checker and the two dotted names fill the slots where MergeAttributeBuilder passes
        // the same checker, a JSP path and null.
        layout.addTab(GENERAL_TAB, GENERAL_TITLE_KEY,
                      HiddenCheckers.NEVER_HIDDEN,
                      ".setup.genericThreshold.detail.scripts",
                      ".setup.genericThreshold.detail.fields");
        layout.freeze();
        return layout.getView();

    }
}
