/*
 * Exposes a default bundle name from whatever implements it.
 */
package com.norvono.module.appengine.view;

public interface LayoutDescriptorOwner {

    public String getDefaultBundleName();

}
