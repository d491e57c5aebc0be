/*
 * Defines an attribute record as a serializable dynamic bean made of getter and setter pairs. Its
 * integer id is the value that AttributeKey wraps and renders as a key string.
 */
package com.norvono.app.console.resolution.attribute;

public interface AttributeData extends com.norvono.core.beans.DynamicBean, java.io.Serializable
{
  /**
   * Built once from this interface's own class and shared by all callers.
   */
  public static final com.norvono.core.beans.BeanProxyFactory FACTORY = new com.norvono.core.beans.SimpleBeanProxyFactory(com.norvono.app.console.resolution.attribute.AttributeData.class);

  /**
   * To become an AttributeKey, the id must be positive, because that constructor throws on zero or
   * negative values.
   */
  public abstract int getID ();
  public abstract void setID (int value);
  public abstract String getDescription ();
  public abstract void setDescription (String description);
  public abstract int getPriorityID ();
  public abstract void setPriorityID (String priority);
  public abstract int getTypeID ();
  public abstract void setTypeID (int type);
  public abstract int getMatchMergeConfigID ();
  public abstract void setMatchMergeConfigID (int confID);
  public abstract double getConfirmWeight ();
  public abstract void setConfirmWeight (double confirmWeight);
  public abstract double getDenialWeight ();
  public abstract void setDenialWeight (double denialWeight);
}
