/*
 * Declares the properties of a fast-match configuration entry as a serializable dynamic bean
 * interface, with a shared FACTORY built for it. An entry ties its own id to a configuration id
 * and name, a match sequence, a match type string and a segment name. FastMatchConfigKey turns the
 * id from getId into a key string.
 */
package com.norvono.app.console.fastmatch;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface FastMatchConfigData extends DynamicBean, Serializable
{

    /**
     * The Class object is cached in FastMatchConfigDataClasses the first time this field
     * initializes; a failed load surfaces as NoClassDefFoundError during interface initialization.
     */
    public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(com.norvono.app.console.fastmatch.FastMatchConfigDataClasses.fastMatchConfigDataClass == null ? com.norvono.app.console.fastmatch.FastMatchConfigDataClasses.fastMatchConfigDataClass = com.norvono.app.console.fastmatch.FastMatchConfigDataClasses.classForName("com.norvono.app.console.fastmatch.FastMatchConfigData") : com.norvono.app.console.fastmatch.FastMatchConfigDataClasses.fastMatchConfigDataClass);

    public abstract void setId(long l);

    public abstract long getId();

    public abstract void setFastConfigId(long l);

    public abstract long getFastConfigId();

    public abstract void setFastConfigName(String s);

    public abstract String getFastConfigName();

    public abstract void setMatchSequence(long l);

    public abstract long getMatchSequence();

    public abstract void setMatchType(String s);

    public abstract String getMatchType();

    public abstract void setSegmentName(String s);

    public abstract String getSegmentName();
}
