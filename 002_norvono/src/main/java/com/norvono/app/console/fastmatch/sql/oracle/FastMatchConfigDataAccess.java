/*
 * Binds DefaultFastMatchConfigDataAccess to NativeOracleTranslator and pairs it with a
 * NativeOracleSequencer over the sequence seq_fast_match_config_id, which the protected getter
 * returns. The translator goes to the base constructor, and the sequencer comes from the getter.
 */
package com.norvono.app.console.fastmatch.sql.oracle;

import com.norvono.app.console.fastmatch.sql.DefaultFastMatchConfigDataAccess;
import com.norvono.core.sql.sequence.NativeOracleSequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeOracleTranslator;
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
				super( NativeOracleTranslator.INSTANCE );
		}

		/**
		 * Lets a subclass pass a different translator while keeping this class's sequencer getter.
		 */
		protected FastMatchConfigDataAccess( SQLTranslator inTranslator )
		{
				super( inTranslator );
		}

//				----------------------------------
//								Constants
//				----------------------------------

		protected static final SQLSequencer ORACLE_FAST_MATCH_CONFIG_ID_SEQUENCER
				= new NativeOracleSequencer( "seq_fast_match_config_id" );

//				---------------------------------
//								Properties
//				---------------------------------

		protected SQLSequencer getFastMatchConfigIdSequencer()
		{
				// Each call returns the same static instance, created once at class load and
				// shared by every object of this class.
				return ORACLE_FAST_MATCH_CONFIG_ID_SEQUENCER;
		}

}
