package com.norvono.app.console.resolution.confirmations;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <b>ConfirmDenyData</b> represents the data of a confirmation or denial.
 * The factory is used to instantiate these representations.
 * <P>
 */
public interface ConfirmDenyData extends DynamicBean, Serializable
{
    /** The factory that is used to instantiate objects of this type. */
    public static final BeanProxyFactory FACTORY
            = new SimpleBeanProxyFactory(ConfirmDenyData.class);

    /**
     * Accesses the numeric identifier of the resolution configuration that
     * this confirmation or denial is associated with.
     * @return the associated resolution config ID.
     */
    public int getResolutionConfigID ();

    /**
     * Modifies the numeric identifier of the resolution configuration that
     * this confirmation or denial is associated with.
     * @param resolutionConfigID the desired resolution config ID.
     */
    public void setResolutionConfigID (int resolutionConfigID);

    /**
     * Accesses the priority identifier for this confirmation or denial.
     * @return the priority number.
     */
    public int getPriorityID ();

    /**
     * Modifies the priority identifier for this confirmation or denial.
     * @param priorityID the priority number to use.
     */
    public void setPriorityID (int priorityID);

    /**
     * Accesses the type that this confirmation or denial represents.
     * @return the confirmation or denial type.
     */
    public ConfirmDenyType getConfirmDenyType();

    /**
     * Modifies the type that this confirmation or denial represents.
     * @param type the confirmation or denial type to use.
     */
    public void setConfirmDenyType(ConfirmDenyType type);

    /**
     * Accesses the scoring weight of this confirmation or denial.
     * @return the scoring weight.
     */
    public BigDecimal getScoreWeight();

    /**
     * Modifies the scoring weight of this confirmation or denial.
     * @param scoreWeight the scoring weight to use.
     */
    public void setScoreWeight(BigDecimal scoreWeight);
}
