/*
 * Builds the SQLTable description of sec_group_member, which links a groupID to a userID under a
 * memberID identity. createTable registers read, write and criteria column mappings for each
 * property. It then marks memberID as the identity, lists the properties implied on insert and
 * those restricted on update, and returns the table's view. Unlike sec_user, this table has no
 * modified columns, so it carries only the create and delete audit pairs.
 */
package com.norvono.module.security.authenticate.sql;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.sql.SQLTable;
import com.norvono.core.sql.SimpleSQLTable;
import com.norvono.core.sql.SimpleSQLWriteColumn;
import com.norvono.core.sql.function.SQLifNull;
import com.norvono.core.sql.function.SQLifThenElse;
import com.norvono.core.sql.spi.AbstractSQLTableBuilder;

/**
 * Builder for sec_group_member
 *
 */
public class GroupMemberTableBuilder
extends AbstractSQLTableBuilder
{


/**
 * Each call starts from a new SimpleSQLTable, so calling it again does not add to mappings
 * registered by an earlier call.
 */
public SQLTable createTable ()
throws ProviderImplementationException
{

  SimpleSQLTable lTable = new SimpleSQLTable ( "sec_group_member" );
    

  // read mappings ...

  lTable.addReadMapping ( "memberID", "member_id", LONG_READER );
  lTable.addReadMapping ( "groupID", "group_id", LONG_READER );
  lTable.addReadMapping ( "userID", "user_id", LONG_READER );
  lTable.addReadMapping ( "auditID", "audit_id", LONG_READER );
  lTable.addReadMapping ( "createdOn", "sys_create_dt", TIMESTAMP_READER );
  lTable.addReadMapping ( "createdBy", "sys_create_us", STRING_READER );
  lTable.addReadMapping ( "deletedOn", "sys_delete_dt", TIMESTAMP_READER );
  lTable.addReadMapping ( "deletedBy", "sys_delete_us", STRING_READER );


  // write mappings ...


  lTable.addWriteMapping ( "memberID", "member_id", LONG_WRITER );
  lTable.addWriteMapping ( "groupID", "group_id", LONG_WRITER );
  lTable.addWriteMapping ( "userID", "user_id", LONG_WRITER );
  lTable.addWriteMapping ( "auditID", "audit_id", LONG_WRITER );

  // The create timestamp is written from the SQL_NOW expression rather than from a property value,
  // which is why it is paired with DUMMY_WRITER instead of TIMESTAMP_WRITER.
  lTable.addWriteMapping ( "createdOn", new SimpleSQLWriteColumn ( "sys_create_dt", SQL_NOW, "sys_create_dt" ), DUMMY_WRITER );
  lTable.addWriteMapping ( "createdBy", "sys_create_us", STRING_WRITER, true );

  // The delete timestamp's write expression is an if-then-else on SQL_IS_NULL that gives SQL_NULL
  // in that branch. Otherwise it gives an if-null of the current sys_delete_dt with SQL_NOW, so,
  // as the function names read, a timestamp already present is kept rather than replaced by the
  // current time.
  lTable.addWriteMapping ( "deletedOn", new SimpleSQLWriteColumn ( "sys_delete_dt", new SQLifThenElse ( SQL_IS_NULL, SQL_NULL,
                                            new SQLifNull ( "sys_delete_dt", SQL_NOW ) ) ), TIMESTAMP_WRITER );

  lTable.addWriteMapping ( "deletedBy", "sys_delete_us", STRING_WRITER, true );
    
  
  // criteria mappings for non-temporal bindable properties
    
  lTable.addCriteriaMapping ( "memberID", "member_id", LONG_WRITER );
  // Criteria mappings match the read mappings one for one, timestamps and audit users included.
  lTable.addCriteriaMapping ( "groupID", "group_id", LONG_WRITER );
  lTable.addCriteriaMapping ( "userID", "user_id", LONG_WRITER );
  lTable.addCriteriaMapping ( "auditID", "audit_id", LONG_WRITER );
  lTable.addCriteriaMapping ( "createdOn", "sys_create_dt", TIMESTAMP_WRITER );
  lTable.addCriteriaMapping ( "createdBy", "sys_create_us", STRING_WRITER );
  lTable.addCriteriaMapping ( "deletedOn", "sys_delete_dt", TIMESTAMP_WRITER );
  lTable.addCriteriaMapping ( "deletedBy", "sys_delete_us", STRING_WRITER );


  // miscellaneous table metadata ...

  lTable.setIdentityProperty ( "memberID" );


  // implied insert attributes  ...


  lTable.addImpliedInsertProperty ( "memberID" );
  // memberID, groupID, userID, auditID and the create pair are implied on insert, while deletedOn
  // and deletedBy are not listed.
  lTable.addImpliedInsertProperty ( "groupID" );
  lTable.addImpliedInsertProperty ( "userID" );
  lTable.addImpliedInsertProperty ( "auditID" );

  lTable.addImpliedInsertProperty ( "createdOn" );
  lTable.addImpliedInsertProperty ( "createdBy" );
    

  // memberID and both audit pairs are restricted on update, while groupID, userID and auditID are
  // not restricted.
  lTable.addRestrictedUpdateProperty ( "memberID" );
  lTable.addRestrictedUpdateProperty ( "createdOn" );
  lTable.addRestrictedUpdateProperty ( "createdBy" );
  lTable.addRestrictedUpdateProperty ( "deletedOn" );
  lTable.addRestrictedUpdateProperty ( "deletedBy" );

  
  // Callers receive the view of the assembled table, not the SimpleSQLTable itself.
  return ( lTable.getView() );
    
  
  } // end createTable declaration
    


} // end GroupMemberTableBuilder declaration
