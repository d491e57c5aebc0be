/*
 * Builds the plugin detail layout under "com.norvono.plugin" with a single GENERAL tab. Each call
 * to createFormLayout creates a new descriptor and registers five fields. It maps the name and the
 * two library fields to the tab and makes plugin_name the title property. Last, it freezes the
 * descriptor and returns its view.
 */
package com.norvono.app.console.layout.builder;

import com.norvono.app.console.layout.FieldType;
import com.norvono.app.console.layout.FieldWritability;
import com.norvono.app.console.layout.FormLayoutBuilder;
import com.norvono.app.console.layout.FormLayoutDescriptor;
import com.norvono.app.console.layout.HiddenCheckers;
import com.norvono.app.console.layout.SimpleFormLayoutDescriptor;
import com.norvono.app.console.layout.setting.EnumeratedListFieldSettings;
import com.norvono.app.console.layout.setting.TextFieldSettings;
import com.norvono.app.console.plugins.PluginType;

import java.io.Serializable;

/**
 * Generates the form layout for plugin details page
 */
@SuppressWarnings("unchecked")
public class PluginBuilder implements FormLayoutBuilder, Serializable, HiddenCheckers, FieldType.Constants,
    FieldWritability.Constants
{

    public static final String GENERAL_TAB         = "GENERAL";
    public static final String GENERAL_TITLE_KEY   = "label.general";

    public FormLayoutDescriptor createFormLayout()
    {
        final SimpleFormLayoutDescriptor builder = new SimpleFormLayoutDescriptor("com.norvono.plugin", 
        		                                                                  "title.recordDetail");

        builder.addTab(GENERAL_TAB, GENERAL_TITLE_KEY);

        // plugin_id, plugin_name and plugin_type are WRITE_ONCE, while the library fields are
        // READ_WRITE.
        builder.addField("plugin_id", "label.pluginID",
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE,  
                         null, false);
        
        builder.addField("plugin_name", "label.pluginName",
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, WRITE_ONCE, 
                          null, true);
        
        // Of all the enumerated lists in these builders, this is the one built with the
        // two-argument EnumeratedListFieldSettings constructor, passing "label.pleaseSpecify"; its
        // choices come from PluginType.getProvider().
        builder.addField("plugin_type", "label.pluginType", 
                         ENUMERATED_LIST, new EnumeratedListFieldSettings(PluginType.getProvider(), "label.pleaseSpecify"), WRITE_ONCE, 
                         null, true);
        
        // library_name and library_version both pass null as their value and true as the trailing
        // flag.
        builder.addField("library_name", "label.libraryName", 
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         null, true);                    
        
        builder.addField("library_version", "label.version", 
                         TEXT, TextFieldSettings.DEFAULT_INSTANCE, READ_WRITE, 
                         null, true);                    

        
        builder.addFieldMapping(GENERAL_TAB, "plugin_name");
        builder.addFieldMapping(GENERAL_TAB, "library_name");
        builder.addFieldMapping(GENERAL_TAB, "library_version");

        // plugin_name is the sole title property.
        builder.addRecordTitleProperty("plugin_name");

        builder.freeze();
        return builder.getView();
    } 
}
