/*
 * Binds DefaultFastMatchDataAccess to NativeOracleTranslator and pairs it with a
 * NativeOracleSequencer over the sequence seq_fast_match_id, which the protected getter returns.
 * The translator goes to the base constructor, and the sequencer comes from the getter.
 */
package com.norvono.app.console.fastmatch.sql.oracle;

import com.norvono.app.console.fastmatch.sql.DefaultFastMatchDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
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
				super( NativeOracleTranslator.INSTANCE );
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

		protected static final SQLSequencer ORACLE_FAST_MATCH_ID_SEQUENCER
				= new NativeOracleSequencer( "seq_fast_match_id" );

//				---------------------------------
//								Properties
//				---------------------------------

		protected SQLSequencer getFastMatchIdSequencer()
		{
				// The same static sequencer is returned on every call, created once at class load
				// and shared by all instances.
				return ORACLE_FAST_MATCH_ID_SEQUENCER;
		}

}
