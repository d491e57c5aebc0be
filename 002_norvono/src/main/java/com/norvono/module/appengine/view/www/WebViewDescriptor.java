package com.norvono.module.appengine.view.www;

import com.norvono.module.appengine.view.ViewDescriptor;

/**
 * View descriptor customized for web views.
 */
public interface WebViewDescriptor extends ViewDescriptor {
    /**
     * Get the path to the web view's page renderer.
     * @return The page renderer's path.
     */
    public String getPageRendererURL();
}//end WebViewDescriptor
