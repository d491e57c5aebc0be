/*
 * Turns a layout name into a FormLayoutDescriptor by loading a builder class, instantiating it and
 * asking it for the layout, and keeps the result in a ThreadLocalCache keyed by that name.
 * getFormLayoutDescriptor reads from the cache, whose obtainValue hook builds a value by calling
 * obtainFormLayoutDescriptor and wrapping the descriptor in a SimpleCachedValue.
 */
package com.norvono.app.console.layout;

import com.norvono.core.cache.CachedValue;
import com.norvono.core.cache.SimpleCachedValue;
import com.norvono.core.cache.ThreadLocalCache;

public final class LayoutFactory {

    static Class layoutFactoryClass;
    private static ThreadLocalCache FORM_LAYOUT_CACHE = new ThreadLocalCache() {

        public CachedValue obtainValue(Object desiredLayoutName) {
            final FormLayoutDescriptor descriptor = LayoutFactory.obtainFormLayoutDescriptor((String)desiredLayoutName);
            return new SimpleCachedValue(descriptor);
        }

    };
    private LayoutFactory() {
    }

    /**
     * The name is a class-name stem: "Order" resolves to
     * com.norvono.app.console.layout.builder.OrderBuilder. A name with no such class ends in a
     * RuntimeException wrapping ClassNotFoundException.
     */
    public static FormLayoutDescriptor getFormLayoutDescriptor(String desiredLayoutName) {
        return (FormLayoutDescriptor)FORM_LAYOUT_CACHE.get(desiredLayoutName).getValue();
    }

    // Builders live in the "builder" subpackage and are named "<layoutName>Builder".
    private static FormLayoutDescriptor obtainFormLayoutDescriptor(String desiredLayoutName) {
        try {
            // The root package comes from LayoutFactory's own class, giving
            // com.norvono.app.console.layout, so "Invoice" becomes
            // com.norvono.app.console.layout.builder.InvoiceBuilder.
            String rootPackageName = (layoutFactoryClass==null?(layoutFactoryClass=classForName("com.norvono.app.console.layout.LayoutFactory")):layoutFactoryClass).getPackage().getName();
            String className = (new StringBuffer()).append(rootPackageName).append(".builder.").append(desiredLayoutName).append("Builder").toString();
            // The builder needs an accessible no-argument constructor; a class that is not a
            // FormLayoutBuilder fails the cast with ClassCastException, which the next catch
            // rethrows unchanged.
            FormLayoutBuilder builder = (FormLayoutBuilder)Class.forName(className).newInstance();
            return builder.createFormLayout();
        } catch(RuntimeException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex) {
            final NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(ex);
            throw error;
        }
    }

}
