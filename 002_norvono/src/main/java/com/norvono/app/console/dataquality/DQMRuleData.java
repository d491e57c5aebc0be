package com.norvono.app.console.dataquality;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;
import com.norvono.core.handle.BooleanHandle;
import com.norvono.core.handle.IntegerHandle;
import com.norvono.core.reflect.ConstructorCall;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The data for a DQM rule.
 * <p> The data represents the function to execute when processing a message in the DQM process.
 * 
 * @see DQMRuleKey
 */

public interface DQMRuleData extends DynamicBean, Serializable
{

	/**
	 * Static/Metadata class definitions.
	 */

	static class Initializer
	{
		/**
		 * Both maps live in a nested class so they are built before FACTORY below reads them.
		 */
		private static final Map INITIAL_VALUE_MAP;

		private static final Map HANDLE_CTOR_MAP;

		static
		{
			Map ctors = new HashMap();
			Map values = new HashMap();

			try
			{
				ConstructorCall zeroCall = new ConstructorCall(IntegerHandle.class,
															   new Class[] { Integer.TYPE,
																			 Boolean.TYPE },
															   new Object[] { new Integer(0),
																			  Boolean.TRUE });

				ConstructorCall oneCall = new ConstructorCall(IntegerHandle.class,
															  new Class[] { Integer.TYPE,
																			Boolean.TYPE },
															  new Object[] { new Integer(1),
																			 Boolean.TRUE });

				// -1 matches the rule ID that the three-argument DQMRuleKey constructor assigns.
				ConstructorCall negOneCall = new ConstructorCall(IntegerHandle.class,
																 new Class[] { Integer.TYPE,
																			   Boolean.TYPE },
																 new Object[] { new Integer(-1),
																				Boolean.TRUE });

				ConstructorCall falseCall = new ConstructorCall(BooleanHandle.class,
																new Class[] { Boolean.TYPE,
																			  Boolean.TYPE },
																new Object[] { Boolean.FALSE,
																			   Boolean.TRUE });

				// Only these six properties get handle constructors here, and zeroCall is shared
				// by four of them.
				ctors.put("ruleID", negOneCall);
				ctors.put("orderWeight", zeroCall);
				ctors.put("functionNumber", zeroCall);
				ctors.put("fixing", falseCall);
				ctors.put("errorCode", zeroCall);
				ctors.put("fixCode", zeroCall);

				// The value map lists the same six property names, each with null.
				values.put("ruleID", null);
				values.put("orderWeight", null);
				values.put("functionNumber", null);
				values.put("fixing", null);
				values.put("errorCode", null);
				values.put("fixCode", null);
			}
			catch (Exception e)
			{
				e.printStackTrace();

				throw (new ExceptionInInitializerError(e));
			}
			finally
			{
				// Assigning in finally keeps the blank final fields definitely assigned on every
				// path, which the compiler requires even though the catch rethrows.
				HANDLE_CTOR_MAP = Collections.unmodifiableMap(ctors);
				INITIAL_VALUE_MAP = Collections.unmodifiableMap(values);
			}
		}

		/**
		 * This is a holder only and is never instantiated.
		 */
		private Initializer()
		{
			return;
		}

	}

	public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(DQMRuleData.class,
																			  Initializer.INITIAL_VALUE_MAP,
																			  Initializer.HANDLE_CTOR_MAP);

	public int getRuleID();

	public void setRuleID(int id);

	/**
	 * @return the name of the target data segment to which this rule applies, if applicable.
	 */

	public String getSegment();

	public void setSegment(String name);

	public int getOrderWeight();

	public void setOrderWeight(int weight);

	public String getElementName();

	public void setElementName(String name);

	public int getFunctionNumber();

	public void setFunctionNumber(int number);

	public boolean isFixing();

	public void setFixing(boolean fixing);

	/**
	 * @return true if this rule should be applied during processing,
	 * @return false - otherwise.
	 */

	public boolean isEnabled();

	public void setEnabled(final boolean enabled);

	/**
	 * @return the optional filter specification to apply to this rule.
	 */

	public String getFilterSpecification();

	public void setFilterSpecification(String spec);

	/**
	 * @return the excluded message types to apply to this rule.
	 */

	public String getExcludedMessageTypes();

	public void setExcludedMessageTypes(String types);

	/**
	 * @return the parameter values associated with the row.
	 */

	public List getParameters();

	public void setParameters(List params);

}
