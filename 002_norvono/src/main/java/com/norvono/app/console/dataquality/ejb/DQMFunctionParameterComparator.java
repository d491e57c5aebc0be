/*
 * Orders TypedDynamicBean objects by ascending numeric parameter_index. Any other object throws
 * ClassCastException, and a null index throws NullPointerException.
 */
package com.norvono.app.console.dataquality.ejb;

import com.norvono.core.beans.TypedDynamicBean;

import java.util.Comparator;

class DQMFunctionParameterComparator implements Comparator {

    
    public DQMFunctionParameterComparator() {
    }

    public int compare(Object o1, Object o2) {
        TypedDynamicBean d1 = (TypedDynamicBean) o1;
        TypedDynamicBean d2 = (TypedDynamicBean) o2;
        Number i1 = (Number) d1.getValue("parameter_index");
        Number i2 = (Number) d2.getValue("parameter_index");
        return i1.intValue() - i2.intValue();
    }
}
