/*
 * Holds one permission row as four strings set only by the constructor: its name, the Permission
 * class to build, the scope and the action list.
 */
package com.norvono.module.security.permission;

import java.io.Serializable;

public class PermissionData implements Serializable {

	private String permName;
	private String className;
	private String scopeName;
	private String actionList;

	public PermissionData(String permName, String className,
	                      String scopeName, String actionList) {
		this.permName = permName;
		this.className = className;
		this.scopeName = scopeName;
		this.actionList = actionList;
	}

    /**
     * Equal only to another PermissionData whose four fields all match by String.equals. A null or
     * non-PermissionData argument gives false, while a null field in this object throws
     * NullPointerException.
     */
    public boolean equals(Object o) {
		boolean retVal = false;
		if (o instanceof PermissionData) {
			PermissionData pd = (PermissionData)o;
			retVal = permName.equals(pd.permName) && className.equals(pd.className) &&
						scopeName.equals(pd.scopeName) && actionList.equals(pd.actionList);
		}
		return retVal;
	}

	public String getActionList() {
		return actionList;
	}

	public String getClassName() {
		return className;
	}

    public String getPermissionName() {
		return permName;
	}

	public String getScopeName() {
		return scopeName;
	}

	/**
	 * Combines the same four fields as equals, so equal objects hash alike; if every field hashed
	 * to 0 the result would be 17*37^4 = 31860737.
	 */
	public int hashCode() {
		int retVal = 17;
		retVal = retVal * 37 + permName.hashCode();
		retVal = retVal * 37 + className.hashCode();
		retVal = retVal * 37 + scopeName.hashCode();
		retVal = retVal * 37 + actionList.hashCode();
		return retVal;
	}

	/**
	 * Gives text such as "Permission Name: p Class Name: c Scope Name: s Action List: a";
	 * SQLPermissionProvider puts this text into its load-failure message.
	 */
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("Permission Name: ").append(permName);
		buf.append(" Class Name: ").append(className);
		buf.append(" Scope Name: ").append(scopeName);
		buf.append(" Action List: ").append(actionList);
		return buf.toString();
	}
}
