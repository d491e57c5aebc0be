/*
 * Holds one dynamic dependency: its type, a trigger property, a dependent property, the class its
 * new values must have, an only-on-change flag, and the processor that computes those values. The
 * constructor checks every reference for null and checks the value class against the class the
 * type requires. getNewValue then delegates to the processor and checks the result against that
 * value class.
 */
package com.norvono.app.console.layout;

import java.io.Serializable;
import java.util.Locale;

public class SimpleDynamicDependency implements DynamicDependency, Serializable {

    private DynamicDependencyType type;
    private String triggerPropertyName;
    private String dependentPropertyName;
    private Class valueType;
    private boolean onlyOnChange;
    public DynamicDependencyProcessor processor;

    /**
     * All five object arguments must be non-null, otherwise a single NullPointerException reports
     * every value; isChangeOnly is a primitive and needs no check.
     */
    public SimpleDynamicDependency(DynamicDependencyType dynamicDependencyType, String triggerProperty, String dependentProperty, Class dependencyValueType, boolean isChangeOnly, DynamicDependencyProcessor dependencyProcessor) throws NullPointerException, IllegalArgumentException {
        if(dependencyProcessor == null || triggerProperty == null || dependentProperty == null || dependencyValueType == null || dynamicDependencyType == null)
            throw new NullPointerException((new StringBuffer()).append("None of the specified parameters can be null.  type=[ ").append(dynamicDependencyType).append(" ], triggerProperty=[ ").append(triggerProperty).append(" ], dependentProperty=[ ").append(dependentProperty).append(" ], valueType=[ ").append(dependencyValueType).append(" ], processor=[ ").append(dependencyProcessor).append(" ]").toString());
        // isAssignableFrom accepts the required class or any subclass of it: if the type requires
        // Number, Integer.class passes while String.class throws IllegalArgumentException.
        if(!dynamicDependencyType.getRequiredValueType().isAssignableFrom(dependencyValueType))
            throw new IllegalArgumentException((new StringBuffer()).append("The specified DynamicDependencyType does not allow the specified value type.  valueType=[ ").append(dependencyValueType).append(" ], dynamicDependencyType=[ ").append(dynamicDependencyType).append(" ]").toString());
        type = dynamicDependencyType;
        triggerPropertyName = triggerProperty;
        dependentPropertyName = dependentProperty;
        valueType = dependencyValueType;
        onlyOnChange = isChangeOnly;
        processor = dependencyProcessor;
    }

    public DynamicDependencyType getType() {
        return type;
    }

    public String getTriggerPropertyName() {
        return triggerPropertyName;
    }

    public String getDependentPropertyName() {
        return dependentPropertyName;
    }

    public Class getValueType() {
        return valueType;
    }

    public boolean isOnlyOnChange() {
        return onlyOnChange;
    }

    public Object getNewValue(Locale locale, FormLayoutDescriptor formDescriptor, DynamicTriggerResult triggerResult) {
        // The processor receives this dependency's own trigger and dependent property names
        // alongside the caller's locale, descriptor and trigger result.
        Object result = processor.getNewValue(locale, formDescriptor, getTriggerPropertyName(), getDependentPropertyName(), triggerResult);
        // A null result skips the type check and is returned as it is.
        if(result == null)
            return result;
        // Guards the processor's output: with valueType Integer, a returned String "5" throws
        // IllegalStateException instead of reaching the caller.
        if(!getValueType().isInstance(result))
            throw new IllegalStateException((new StringBuffer()).append("The DynamicDependencyProcessor returned value that is not of the expected type.  valueType=[ ").append(getValueType()).append(" ], result=[ ").append(result).append(" ]").toString());
        else
            return result;
    }

    /**
     * Lists the class name, type, both property names, value type and flag; the processor is left
     * out.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append((new StringBuffer()).append("class=[ ").append(getClass().getName()).append(" ], type=[ ").append(getType()).append(" ], trigger=[ ").append(getTriggerPropertyName()).append(" ], dependent=[ ").append(getDependentPropertyName()).append(" ], valueType=[ ").append(getValueType()).append(" ], onlyOnChange=[ ").append(isOnlyOnChange()).append(" ]").toString());
        return buffer.toString();
    }

}
