package com.norvono.module.appengine.view.setting;

import com.norvono.core.security.UserContext;

import java.util.Map;
import java.util.Set;

/**
 * A generic option provider interface.
 */
public interface OptionProvider
{
	/**
	 * Gets the options that can be displayed in a list.  This returns
	 * a map of keys and values.
	 *
	 * @param context The user context to compute the options in.
	 * @param parameters The parameters of the option provider.
	 * @return The map of option keys and description.
	 *
	 * @throws Exception Thrown on general error.
	 */
	public Map getOptions(UserContext context, Map parameters)
		throws Exception;

	/**
	 * Gets the parameter names of this option provider.
	 *
	 * @return The parameter names.
	 */
	public Set getParameterNames();
}
