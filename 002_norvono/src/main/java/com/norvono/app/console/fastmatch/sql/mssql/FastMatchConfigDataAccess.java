/*
 * Binds DefaultFastMatchConfigDataAccess to NativeSQLServerTranslator. Unlike the db2, oracle and
 * zdb2 variants, it names no sequence and returns the shared
 * NativeSQLServerSequencer.DEFAULT_INSTANCE instead.
 */
package com.norvono.app.console.fastmatch.sql.mssql;

import com.norvono.app.console.fastmatch.sql.DefaultFastMatchConfigDataAccess;
import com.norvono.core.sql.sequence.NativeSQLServerSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeSQLServerTranslator;
import com.norvono.core.sql.translate.SQLTranslator;

/**
 * <p><code>FastMatchConfigDataAccess</code></p>
 *
 * @see     com.norvono.app.console.fastmatch.sql.DefaultFastMatchConfigDataAccess
**/

public class FastMatchConfigDataAccess
		extends DefaultFastMatchConfigDataAccess
{
		public FastMatchConfigDataAccess()
		{
				super( NativeSQLServerTranslator.INSTANCE );
		}

		/**
		 * Lets a subclass supply another translator; the sequencer getter stays as it is.
		 */
		protected FastMatchConfigDataAccess( SQLTranslator inTranslator )
		{
				super( inTranslator );
		}

//				------------------
//					Properties
//				------------------

		protected SQLSequencer getFastMatchConfigIdSequencer()
		{
				// No sequence name is given, so the shared default instance is used as is, the
				// same object the sibling FastMatchDataAccess returns.
				return NativeSQLServerSequencer.DEFAULT_INSTANCE;
		}

}
