package com.norvono.app.console.settings;

import com.norvono.app.console.common.ProductType;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

/**
 * <p>
 * Global console settings. Implementations of this interface are not created directly - use {@link #FACTORY}.
 * </p>
 * <p>
 * Instances are obtained through
 * {@link com.norvono.app.console.settings.ejb.ConsoleSettingsManager ConsoleSettingsManager}.
 * </p>
 */
public interface ConsoleSettings extends DynamicBean, Serializable {

    // /////////////////////////////////////////////////////////////////////////////
    // public methods
    /**
     * Gets the product type of this console.
     * 
     * @return the product type.
     */
    public ProductType getProductType();

    // /////////////////////////////////////////////////////////////////////////////
    // public static fields

    /**
     * This factory should be used to create all <code>ConsoleSettings</code> objects.
     */
    BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(ConsoleSettings.class);

}
