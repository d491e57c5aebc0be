/*
 * Declares a separation configuration record as a bean interface: a string code, description and
 * DoFullAnalysis value, an int ID and several long limits, each with a getter and setter. FACTORY
 * is a SimpleBeanProxyFactory built over this interface's own Class. The int ID is what
 * SeparationConfigKey.getKeyString(SeparationConfigData) turns into a key string.
 */
package com.norvono.app.console.separationconfig;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

/**
 * FACTORY resolves this interface's Class when the interface is initialized and stores it in
 * ClassLoadHelper.separationConfigDataClass, so a later read of that field reuses the cached
 * value; a missing class surfaces as NoClassDefFoundError.
 */
public interface SeparationConfigData
    extends DynamicBean, Serializable
{
    //--- Bean creation factory
    BeanProxyFactory FACTORY =
        new SimpleBeanProxyFactory(ClassLoadHelper.separationConfigDataClass == null ? (ClassLoadHelper.separationConfigDataClass = ClassLoadHelper.classForName("com.norvono.app.console.separationconfig.SeparationConfigData")) : ClassLoadHelper.separationConfigDataClass);

    String getCode();

    long getCacheExp();

    long getMaxDepth();

    long getRetryDelay();

    long getMinPathStrength();

    long getMaxConflictDegree();

    long getMaxRetries();

    long getMinRelationConfig();

    int getID();

    long getMinLikeConfig();

    long getMaxQueueLoad();

    String getDescription();

    String getDoFullAnalysis();

    void setCode(String code);

    void setCacheExp(long cacheExp);

    void setMaxDepth(long maxDepth);

    void setRetryDelay(long retryDelay);

    void setMinPathStrength(long minPathStrength);

    void setMaxConflictDegree(long maxConflictDegree);

    void setMaxRetries(long maxRetries);

    void setMinRelationConfig(long minRelationConfig);

    void setID(int id);

    void setMinLikeConfig(long minLikeConfig);

    void setMaxQueueLoad(long maxQueueLoad);

    void setDescription(String description);

    void setDoFullAnalysis(String doFullAnalysis);
}
