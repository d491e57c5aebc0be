/*
 * Declares checkHidden, a yes-or-no decision made from a product type, Properties and a JAAS
 * Subject.
 */
package com.norvono.app.console.layout;

import com.norvono.app.console.common.ProductType;

import java.util.Properties;

import javax.security.auth.Subject;

public interface HiddenChecker {
    
    public abstract boolean checkHidden(ProductType productType, Properties properties, Subject subject);
}
