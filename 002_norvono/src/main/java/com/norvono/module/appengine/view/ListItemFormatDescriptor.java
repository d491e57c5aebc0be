/*
 * Describes list item formatting: bundle names per locale key, heading and format keys, a pass
 * count and property keys.
 */
package com.norvono.module.appengine.view;

import java.util.List;

public interface ListItemFormatDescriptor {

    public String getDefaultBundleName();

    public String getBundleName(String localeKey);

    public String getListHeadingKey();

    public String getItemFormatKey();

    public int getItemFormatPassCount();

    public List getItemFormatPropertyKeys();
}
