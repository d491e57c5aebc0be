/*
 * Binds DefaultFastMatchDataAccess to NativeSQLServerTranslator and returns the shared
 * NativeSQLServerSequencer.DEFAULT_INSTANCE rather than a sequencer built on a named sequence.
 */
package com.norvono.app.console.fastmatch.sql.mssql;

import com.norvono.app.console.fastmatch.sql.DefaultFastMatchDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * <p><code>FastMatchDataAccess</code></p>
 *
 * @see     com.norvono.app.console.fastmatch.sql.DefaultFastMatchDataAccess
**/

public class FastMatchDataAccess
		extends DefaultFastMatchDataAccess
{
		public FastMatchDataAccess()
		{
				super( NativeSQLServerTranslator.INSTANCE );
		}

		/**
		 * Lets a subclass supply another translator while inheriting this getter.
		 */
		protected FastMatchDataAccess( SQLTranslator inTranslator )
		{
				super( inTranslator );
		}

//				------------------
//					Properties
//				------------------

		protected SQLSequencer getFastMatchIdSequencer()
		{
				// The same default instance serves this class and the config variant alike.
				return NativeSQLServerSequencer.DEFAULT_INSTANCE;
		}

}
