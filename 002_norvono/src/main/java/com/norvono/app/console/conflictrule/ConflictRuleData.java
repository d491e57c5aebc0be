/*
 * Declares a serializable dynamic bean for one conflict rule: an int ID, a description, a severity
 * string, two role code IDs and a minimum alert threshold, each with a getter and a setter.
 */
package com.norvono.app.console.conflictrule;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface ConflictRuleData extends DynamicBean, Serializable {
  /**
   * Looks up this interface's Class once through ConflictRuleDataClasses, keeps it in that class's
   * static field so later reads skip loadClass, and passes it to a SimpleBeanProxyFactory; a
   * missing class surfaces as NoClassDefFoundError.
   */
  public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory((ConflictRuleDataClasses.classConflictRuleData == null ? (ConflictRuleDataClasses.classConflictRuleData = ConflictRuleDataClasses.loadClass("com.norvono.app.console.conflictrule.ConflictRuleData")) : ConflictRuleDataClasses.classConflictRuleData));
  
  public int getConflictRuleID();
  
  public void setConflictRuleID(final int conflictRuleID);
  
  public String getDescription();
  
  public void setDescription(final String description);
  
  public String getSeverity();
  
  public void setSeverity(final String severity);
  
  public int getRoleCodeID1();
  
  public void setRoleCodeID1(final int roleCodeID1);
  
  public int getRoleCodeID2();
  
  public void setRoleCodeID2(final int roleCodeID2);
  
  public int getMinAlertThreshold();
  
  public void setMinAlertThreshold(final int minAlertThreshold);

  
}
