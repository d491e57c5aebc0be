/*
 * Defines a code entry as a dynamic, serializable bean with a type, a code, a description, a
 * status and read-only audit fields. Instances are produced through FACTORY, which is built from
 * this interface's own Class.
 */
package com.norvono.app.console.codes;

import com.norvono.app.console.common.DynamicStatus;
import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface CodeData extends DynamicBean, Serializable
{
	/**
	 * Resolves the class by name only when the shared field is still null and stores it there, so
	 * later loads reuse it.
	 */
	public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory((CodeDataClasses.codeDataClass == null) ? 
																								(CodeDataClasses.codeDataClass = CodeDataClasses.classForName("com.norvono.app.console.codes.CodeData")) : CodeDataClasses.codeDataClass);
	
	public String getCodeType();
	public void setCodeType(String codeType);
	
	public String getCode();
	public void setCode(String code);
	
	public String getDescription();
	public void setDescription(String description);
	
	public DynamicStatus getStatus();
	public void setStatus(DynamicStatus status);
	
	/**
	 * The audit values have getters only, so callers cannot set them through this interface.
	 */
	public java.util.Date getCreatedOn();
	public java.util.Date getModifiedOn();
	public String getModifiedBy();
}
