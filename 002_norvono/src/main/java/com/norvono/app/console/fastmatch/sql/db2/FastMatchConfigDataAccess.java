/*
 * Binds DefaultFastMatchConfigDataAccess to NativeDB2Translator and pairs it with a
 * NativeDB2Sequencer over the sequence seq_fast_match_config_id, which the protected getter
 * returns. The translator goes to the base constructor, and the sequencer comes from the getter.
 */
package com.norvono.app.console.fastmatch.sql.db2;

import com.norvono.app.console.fastmatch.sql.DefaultFastMatchConfigDataAccess;
import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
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
				super( NativeDB2Translator.INSTANCE );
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

		protected static final SQLSequencer DB2_FAST_MATCH_CONFIG_ID_SEQUENCER
				= new NativeDB2Sequencer( "seq_fast_match_config_id" );

//				------------------------------------
//								Properties
//				------------------------------------

		protected SQLSequencer getFastMatchConfigIdSequencer()
		{
				// Each call returns the same static instance, created once at class load and
				// shared by every object of this class.
				return DB2_FAST_MATCH_CONFIG_ID_SEQUENCER;
		}

}
