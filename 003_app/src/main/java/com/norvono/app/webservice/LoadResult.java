package com.norvono.app.webservice;

import java.io.Serializable;

/**
 * Result of loadRecord: the entity the record resolved to, and whether it merged into an entity
 * that was there before. Sent as the bean {urn:webservice.app.norvono.com}LoadResult.
 */
public class LoadResult implements Serializable
{
    private long entityID;
    private boolean merged;

    public long getEntityID()
    {
        return entityID;
    }

    public void setEntityID(long entityID)
    {
        this.entityID = entityID;
    }

    public boolean isMerged()
    {
        return merged;
    }

    public void setMerged(boolean merged)
    {
        this.merged = merged;
    }
}
