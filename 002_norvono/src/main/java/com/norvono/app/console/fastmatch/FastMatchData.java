/*
 * Declares a fast-match entry as a serializable dynamic bean interface holding just an id and a
 * name, with a shared FACTORY built for it; FastMatchKey derives key strings from its id.
 */
package com.norvono.app.console.fastmatch;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface FastMatchData extends DynamicBean, Serializable
{

    /**
     * Caches the Class object in FastMatchDataClasses on first initialization; a failed load
     * surfaces as NoClassDefFoundError.
     */
    public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(com.norvono.app.console.fastmatch.FastMatchDataClasses.fastMatchDataClass == null ? com.norvono.app.console.fastmatch.FastMatchDataClasses.fastMatchDataClass = com.norvono.app.console.fastmatch.FastMatchDataClasses.classForName("com.norvono.app.console.fastmatch.FastMatchData") : com.norvono.app.console.fastmatch.FastMatchDataClasses.fastMatchDataClass);

    public abstract void setId(long l);

    public abstract long getId();

    public abstract void setName(String s);

    public abstract String getName();
}
