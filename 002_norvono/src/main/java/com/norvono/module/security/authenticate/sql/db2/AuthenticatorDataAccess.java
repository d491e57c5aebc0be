package com.norvono.module.security.authenticate.sql.db2;

import com.norvono.core.sql.sequence.NativeDB2Sequencer;
import com.norvono.core.sql.sequence.SQLSequencer;
import com.norvono.core.sql.translate.NativeDB2Translator;
import com.norvono.core.sql.translate.SQLTranslator;
import com.norvono.module.security.authenticate.sql.DefaultAuthenticatorDataAccess;

/**
 * Uses the supertype for all cases but supplies DB2 native sequencers for identity
 * generation on the user and group member tables.
 *
 */
public class AuthenticatorDataAccess
extends DefaultAuthenticatorDataAccess
{
  
  
  /**
   * Shared by all instances, the sequence name must match the DB2 sequence that supplies member_id
   * values.
   */
  protected static final SQLSequencer DB2_GROUP_MEMBER_ID_SEQUENCER = new NativeDB2Sequencer ( "seq_sec_group_member_id" );
  
  
  protected static final SQLSequencer DB2_USER_ID_SEQUENCER = new NativeDB2Sequencer ( "seq_sec_user_id" );

  
  
  public AuthenticatorDataAccess ()
  {
    
    super ( NativeDB2Translator.INSTANCE );
    
  } // end AuthenticatorDataAccess declaration
  
  
  /**
   * This lets a subclass supply another translator while keeping the DB2 sequencers.
   */
  protected AuthenticatorDataAccess ( SQLTranslator aTranslator )
  {
    
    super ( aTranslator );
    
  } // end AuthenticatorDataAccess declaration
  
  
  
  /**
   * This replaces the supertype's sequencer, so new group member IDs come from the DB2 sequence.
   */
  protected SQLSequencer getGroupMemberIDSequencer ()
  {
    
    return ( DB2_GROUP_MEMBER_ID_SEQUENCER );
    
  }
  
  
  
  protected SQLSequencer getUserIDSequencer ()
  {
    
    return ( DB2_USER_ID_SEQUENCER );
    
  }
  
  
  
} // end AuthenticatorDataAccess declaration
