/*
 * Gives static access to the two list-option queries of the layout-utilities bean. Each call
 * creates a fresh bean through getLayoutUtilitiesEJB, forwards its arguments and, whatever the
 * outcome, hands the bean to EJBUtilities.remove in a finally block. The bean type is written
 * fully qualified because it shares the simple name LayoutUtilities with this class.
 */
package com.norvono.app.console.layout;

import com.norvono.app.console.security.UserCredentials;
import com.norvono.core.ejb.EJBUtilities;

import java.util.Map;

public final class LayoutUtilities {

    private LayoutUtilities() {
    }

    /**
     * Each call returns a new instance, so no bean is shared between calls.
     */
    protected static com.norvono.app.console.layout.ejb.LayoutUtilities getLayoutUtilitiesEJB() throws Exception {
        return new com.norvono.app.console.layout.ejb.LayoutUtilities();
    }

    /**
     * RuntimeExceptions pass through unchanged and checked ones are wrapped in RuntimeException;
     * if creating the bean fails, ejb is still null when it reaches EJBUtilities.remove.
     */
    public static Map getSeniorKeyListOptions(UserCredentials credentials, String option, String optionValueKeyName, String optionKeyTextName) throws IllegalArgumentException {
        com.norvono.app.console.layout.ejb.LayoutUtilities ejb = null;
        Map map;
        try {
            ejb = getLayoutUtilitiesEJB();
            Map options = ejb.getSeniorKeyListOptions(credentials, option, optionValueKeyName, optionKeyTextName);
            map = options;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            EJBUtilities.remove(ejb);
        }
        return map;
    }

    /**
     * Same flow as getSeniorKeyListOptions, with optionKeyValue passed to the bean as an extra
     * argument.
     */
    public static Map getSubSeniorKeyListOptions(UserCredentials credentials, String option, Object optionKeyValue, String optionValueKeyName, String optionKeyTextName) throws IllegalArgumentException {
        com.norvono.app.console.layout.ejb.LayoutUtilities ejb = null;
        Map map;
        try {
            ejb = getLayoutUtilitiesEJB();
            Map options = ejb.getSubSeniorKeyListOptions(credentials, option, optionKeyValue, optionValueKeyName, optionKeyTextName);
            map = options;
        } catch(RuntimeException ex) {
            throw ex;
        } catch(Exception ex) {
            throw new RuntimeException(ex);
        } finally {
            EJBUtilities.remove(ejb);
        }
        return map;
    }

}
