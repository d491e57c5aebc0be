package com.norvono.app.console.layout;

import java.util.Locale;

/**
 * Defines behaviors for a dynamic field dependency.  Each dependency is
 * associated with a special field known as the "trigger" field.  The
 * dependency computes a new value for its dependent field from the
 * {@link DynamicTriggerResult} of the trigger.
 *
 * @see DynamicDependencyType
 */
public interface DynamicDependency {

    /**
     * Gets the type key for this dependency.
     */
    DynamicDependencyType getType();

    /**
     * Gets the name of the special trigger field.
     */
    String getTriggerPropertyName();

    /**
     * Gets this dependent field's property name.
     */
    String getDependentPropertyName();

    /**
     * Gets the required value type for this dependency.
     */
    Class getValueType();

    /**
     * Returns <code>true</code> if the effects of this dependency
     * should occur only when the trigger field changes.
     */
    boolean isOnlyOnChange();

    /**
     * Determines a new value for this dependent field.
     *
     * <p><i>Observing the trigger result.</i> The trigger result may return
     * void, one, or multiple values.  The semantics for these cases depends on
     * the type of dependency.</p>
     *
     * @param locale the current <code>Locale</code> for the client.
     * @param formLayout the layout of the form being displayed.
     * @param triggerResult the result returned by the dependency trigger.
     *
     * @return the dependency's new value.
     */
    Object getNewValue(Locale locale, FormLayoutDescriptor formLayout, DynamicTriggerResult triggerResult);

}
