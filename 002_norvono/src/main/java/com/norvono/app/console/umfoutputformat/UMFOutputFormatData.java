/*
 * Declares the properties of a UMF output format record as a dynamic bean: numeric ID, code, route
 * direction and two flags, each with a getter and setter. The FACTORY constant, implicitly public
 * static final, builds its proxy factory from this interface's Class, looked up once through
 * UMFOutputFormatDataClasses and cached there.
 */
package com.norvono.app.console.umfoutputformat;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface UMFOutputFormatData extends DynamicBean, Serializable {
    BeanProxyFactory FACTORY = new SimpleBeanProxyFactory((UMFOutputFormatDataClasses.umfOutputFormatDataClass == null
            ? (UMFOutputFormatDataClasses.umfOutputFormatDataClass = UMFOutputFormatDataClasses.classForName(
                    "com.norvono.app.console.umfoutputformat.UMFOutputFormatData"))
            : UMFOutputFormatDataClasses.umfOutputFormatDataClass));
    
    int getFormatID();
    String getFormatCode();
    String getRouteDirection();
    boolean isEnabled();
    boolean isSystemRequired();
    
    void setFormatID(int formatID);
    void setFormatCode(String formatCode);
    void setRouteDirection(String routeDir);
    void setEnabled(boolean enabled);
    void setSystemRequired(boolean systemRequired);
}
