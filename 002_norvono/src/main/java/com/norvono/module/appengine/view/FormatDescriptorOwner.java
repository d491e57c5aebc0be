/*
 * Exposes a default bundle name and a map of further bundle names.
 */
package com.norvono.module.appengine.view;

import java.util.Map;

public interface FormatDescriptorOwner {
    String getDefaultBundleName();
    Map getBundleNames();
}
