/*
 * Builds the smallest of these record-detail forms, for resolution configs, with one tab and three
 * declared fields, two of them mapped. It then freezes the descriptor and returns its view. Each
 * call creates a new descriptor, and nothing is kept in the instance.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.TextAreaFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;

import java.io.Serializable;

public class ResolveConfigBuilder 
    implements 
        FormLayoutBuilder, 
        Serializable, 
        HiddenCheckers,
        FieldType.Constants, 
        FieldWritability.Constants {

	public static final String GENERAL_TAB             = "GENERAL";
	public static final String GENERAL_TITLE_KEY       = "label.general";

	public FormLayoutDescriptor createFormLayout() {

		final SimpleFormLayoutDescriptor layout = new SimpleFormLayoutDescriptor( "com.norvono.resolution.configs", "title.recordDetail" );

		layout.addTab( GENERAL_TAB, GENERAL_TITLE_KEY );

        // resolutionConfigID is WRITE_ONCE with a null default, and none of the mappings below
        // puts it on the tab.
        layout.addField("resolutionConfigID", "label.resolutionConfigID", TEXT,
                    TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, null, true);    
		layout.addField("resolutionConfigCode", "label.resolutionConfigCode", TEXT,
					TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, "", true);
		layout.addField("description", "label.description", TEXT_AREA,
					TextAreaFieldSettings.DEFAULT_INSTANCE, READ_WRITE, "", false);

		layout.addFieldMapping( GENERAL_TAB, "resolutionConfigCode" );
		layout.addFieldMapping( GENERAL_TAB, "description" );

		// resolutionConfigCode, which is WRITE_ONCE with an empty default, also serves as the
		// record title.
		layout.addRecordTitleProperty( "resolutionConfigCode" );

		// All additions come before freeze, and the view is returned after it.
		layout.freeze();

		return layout.getView();
	}

}
