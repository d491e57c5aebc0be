/*
 * Declares a layout's default bundle name and its primary model name.
 */
package com.norvono.module.appengine.view;

public interface LayoutDescriptor {

    public String getDefaultBundleName();

    public String getPrimaryModelName();

}
