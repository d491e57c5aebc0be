/*
 * Binds DefaultFastMatchDataAccess to NativeDB2Translator and pairs it with a NativeDB2Sequencer
 * over the sequence seq_fast_match_id, which the protected getter returns. The translator goes to
 * the base constructor, and the sequencer comes from the getter.
 */
package com.norvono.app.console.fastmatch.sql.db2;

import com.norvono.app.console.fastmatch.sql.DefaultFastMatchDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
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
				super( NativeDB2Translator.INSTANCE );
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

		protected static final SQLSequencer DB2_FAST_MATCH_ID_SEQUENCER
				= new NativeDB2Sequencer( "seq_fast_match_id" );

//				------------------------------------
//								Properties
//				------------------------------------

		protected SQLSequencer getFastMatchIdSequencer()
		{
				// The same static sequencer is returned every time, shared by all instances.
				return DB2_FAST_MATCH_ID_SEQUENCER;
		}

}
