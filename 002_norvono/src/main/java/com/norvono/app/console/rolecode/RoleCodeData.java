package com.norvono.app.console.rolecode;

import com.norvono.app.console.common.StaticStatus;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * Bean interface for one role code record, used through proxies built by FACTORY rather than a
 * concrete class. createdOn, modifiedOn and modifiedBy have getters only. The table mapping in the
 * data access class writes createdOn and modifiedOn as the database's current time, so values
 * placed on the bean for those two are not what gets stored.
 */
public interface RoleCodeData extends DynamicBean, Serializable
{
	/**
	 * Constant for the bean proxy factory.
	 */	
	public static final BeanProxyFactory FACTORY =
		new SimpleBeanProxyFactory(com.norvono.app.console.rolecode.RoleCodeData.class);

	/**
	 * Returns the id
	 * @return int
	 */
	int getRoleCodeID();

	/**
	 * Sets the id
	 * @param roleCodeID The id to set
	 */
	void setRoleCodeID(int roleCodeID);

	/**
	 * Returns the name
	 * @return String
	 */
	String getRoleCode();

	/**
	 * Sets the name
	 * @param roleCode The name to set
	 */
	void setRoleCode(String roleCode);

	/**
	 * Returns the description
	 * @return String
	 */
	String getDescription();

	/**
	 * Sets the description
	 * @param description The description to set
	 */
	void setDescription(String description);

	/**
	 * Returns the role class
	 * @return String
	 */
	String getRoleClass();

	/**
	 * Sets the role class
	 * @param roleClass The role class to set
	 */
	void setRoleClass(String roleClass);

	/**
	 * Returns the status
	 * @return StaticStatus
	 */
	StaticStatus getStatus();

	/**
	 * Sets the status
	 * @param status The status to set
	 */
	void setStatus(StaticStatus status);

	/**
	 * Returns the time when the record was created.
	 * <p>
	 * Note!  This property is used to record system information and should
	 * not be set by calling code.
	 * </p>
	 *
	 * @return Date
	 */
	Date getCreatedOn();

	/**
	 * Returns the time when the last modification was made.
	 * <p>
	 * Note!  This property is used to record system information and should
	 * not be set by calling code.
	 * </p>
	 *
	 * @return Date
	 */
	Date getModifiedOn();

	/**
	 * Returns the id of the user who made the last modification.
	 * <p>
	 * Note!  This property is used to record system information and should
	 * not be set by calling code.
	 * </p>
	 *
	 * @return String
	 */
	String getModifiedBy();
}
