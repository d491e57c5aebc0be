package com.norvono.app.console.dataquality;

import com.norvono.app.console.common.ConsoleException;

/**
 * <p> Thrown when a DQM rule is determined to have an order weight that is already being used for
 * another rule as part of the DQM processing definition. </p>
 */

public class DQMRuleOrderWeightInUseException extends ConsoleException
{

	/**
	 * Order weight ranks rules within a segment in DQMRuleKey ordering; with equal weights,
	 * function number decides.
	 */
	public DQMRuleOrderWeightInUseException()
	{
		super();
	}

	public DQMRuleOrderWeightInUseException(final String msg)
	{
		super(msg);
	}

}
