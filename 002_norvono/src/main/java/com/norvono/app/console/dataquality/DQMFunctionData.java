package com.norvono.app.console.dataquality;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.List;

/**
 * <p> The basic immutable data for a DQM function. </p>
 * 
 * @see DQMFunctionKey
 */

public interface DQMFunctionData extends DynamicBean, Serializable
{

	/**
	 * Convenience reference to the dynamic bean proxy factory.
	 */

	public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(DQMFunctionData.class);

	/**
	 * @return the unique number for the function.
	 */

	public int getFunctionNumber();

	/**
	 * @return the description of the function.
	 */

	public String getFunctionDescription();

	/**
	 * @return true if this function supports the application of an automatic fix; otherwise,
	 * @return false - the function must just detect the violation and log it.
	 */

	public boolean isFixAvailable();

	/**
	 * <p> The number of parameters that are required by the function. </p>
	 * 
	 * @return the number of parameters.
	 * 
	 * @see #isUnlimitedParamAllowed
	 */

	public int getParameterCount();

	/**
	 * <p> This function is able to automatically detect the number of parameters from the function
	 * data, or the function doesn't care about the number of parameters. </p>
	 * 
	 * @return true if the function can accept unlimited parameter data; otherwise,
	 * @return false
	 */

	public boolean isUnlimitedParamAllowed();

	/**
	 * @return the specialized descriptors for each supported parameter.
	 */

	public List getParameterDescriptors();

}
