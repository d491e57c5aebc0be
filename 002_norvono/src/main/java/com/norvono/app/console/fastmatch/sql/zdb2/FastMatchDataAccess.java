/*
 * Binds DefaultFastMatchDataAccess to NativeZDB2Translator and pairs it with a NativeZDB2Sequencer
 * over the sequence seq_fast_match_id, which the protected getter returns. The translator goes to
 * the base constructor, and the sequencer comes from the getter.
 */
package com.norvono.app.console.fastmatch.sql.zdb2;

import com.norvono.app.console.fastmatch.sql.DefaultFastMatchDataAccess;
import com.norvono.core.sql.sequence.NativeZDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeZDB2Translator;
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
				super( NativeZDB2Translator.INSTANCE );
		}

		/**
		 * Subclass hook: swaps the translator but keeps the sequencer getter below.
		 */
		protected FastMatchDataAccess( SQLTranslator inTranslator )
		{
				super( inTranslator );
		}

//				----------------------------------
//								Constants
//				----------------------------------

		protected static final SQLSequencer ZDB2_FAST_MATCH_ID_SEQUENCER
				= new NativeZDB2Sequencer( "seq_fast_match_id" );

//				----------------------------------
//								Properties
//				----------------------------------

		protected SQLSequencer getFastMatchIdSequencer()
		{
				// The same static sequencer is returned on every call, created once at class load
				// and shared by all instances.
				return ZDB2_FAST_MATCH_ID_SEQUENCER;
		}

}
