/*
 * Extends ConsoleException and carries a GenericThresholdKey, set by either constructor, so a
 * handler can read it back through getKey with or without a message.
 */
package com.norvono.app.console.genericthreshold;

/**
 * A <code>GenericThresholdKeyInUseException</code> signals that the
 * <code>GenericThresholdKey</code> is in use.
 */
public class GenericThresholdKeyInUseException
		extends com.norvono.app.console.common.ConsoleException
{
		/**
		 * Not checked for null; whatever the thrower passed, null included, is what getKey
		 * returns.
		 */
		private com.norvono.app.console.genericthreshold.GenericThresholdKey key;

		public GenericThresholdKeyInUseException( com.norvono.app.console.genericthreshold.GenericThresholdKey keyIn )
		{
			super();
			key = keyIn;
		}

		public GenericThresholdKeyInUseException( java.lang.String msgIn, com.norvono.app.console.genericthreshold.GenericThresholdKey keyIn )
		{
			super(msgIn);
			key = keyIn;
		}

		public com.norvono.app.console.genericthreshold.GenericThresholdKey getKey() { return key; }
}
