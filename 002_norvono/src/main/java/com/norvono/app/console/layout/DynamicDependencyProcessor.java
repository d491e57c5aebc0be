package com.norvono.app.console.layout;

import java.util.Locale;

/**
 * Defines behaviors for processing a dynamic field dependency.  The
 * processor's job is to re-calculate the dependency value when called upon.
 */
public interface DynamicDependencyProcessor {

    /**
     * Determines a new value for the specified dynamic dependency.
     *
     * <p><i>Observing the trigger result.</i> The trigger result may return
     * void, one, or multiple values.  The semantics for these cases depends on
     * the type of dependency.</p>
     *
     * @param locale the current <code>Locale</code> for the client.
     * @param formLayout the layout of the form being displayed.
     * @param dependencyName The name of this dependency.
     * @param dependentPropertyName The name of the property which value is determined by this dependency.
     * @param triggerResult the result returned by the dependency trigger.
     * 
     * @return the dependency's new value.
     */
    Object getNewValue(Locale locale, FormLayoutDescriptor formLayout,
                       String dependencyName, String dependentPropertyName,
                       DynamicTriggerResult triggerResult);

}
