/*
 * Builds the SQLTable description of sec_user: the user identity, login name, password digest,
 * name parts, an external ID and the create, modify and delete audit columns. createTable declares
 * read, write and criteria mappings and marks userID as the identity. It lists the properties
 * implied on insert and on update, restricts the key and audit columns on update, and returns the
 * table's view. It follows the same pattern as the sec_group_member builder and adds a modified
 * pair that is registered for update.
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
 * Builder for sec_user
 *
 */
public class UserTableBuilder
extends AbstractSQLTableBuilder
{


public SQLTable createTable ()
throws ProviderImplementationException
{

  SimpleSQLTable lTable = new SimpleSQLTable ( "sec_user" );


  // read mappings ...

  lTable.addReadMapping ( "userID", "user_id", LONG_READER );
  lTable.addReadMapping ( "userName", "user_name", STRING_READER );
  lTable.addReadMapping ( "auditID", "audit_id", LONG_READER );
  lTable.addReadMapping ( "passwordDigest", "password_digest", STRING_READER );
  lTable.addReadMapping ( "firstName", "first_name", STRING_READER );
  lTable.addReadMapping ( "middleName", "middle_name", STRING_READER );
  lTable.addReadMapping ( "lastName", "last_name", STRING_READER );
  lTable.addReadMapping ( "externalID", "external_id", STRING_READER );
  lTable.addReadMapping ( "createdOn", "sys_create_dt", TIMESTAMP_READER );
  lTable.addReadMapping ( "createdBy", "sys_create_us", STRING_READER );
  lTable.addReadMapping ( "modifiedOn", "sys_lstupd_dt", TIMESTAMP_READER );
  lTable.addReadMapping ( "modifiedBy", "sys_lstupd_us", STRING_READER );
  lTable.addReadMapping ( "deletedOn", "sys_delete_dt", TIMESTAMP_READER );
  lTable.addReadMapping ( "deletedBy", "sys_delete_us", STRING_READER );

    
  // write mappings ...
    
  lTable.addWriteMapping ( "userID", "user_id", LONG_WRITER );
  lTable.addWriteMapping ( "userName", "user_name", STRING_WRITER );
  lTable.addWriteMapping ( "auditID", "audit_id", LONG_WRITER );
  lTable.addWriteMapping ( "passwordDigest", "password_digest", STRING_WRITER );
  lTable.addWriteMapping ( "firstName", "first_name", STRING_WRITER );
  lTable.addWriteMapping ( "middleName", "middle_name", STRING_WRITER );
  lTable.addWriteMapping ( "lastName", "last_name", STRING_WRITER );
  lTable.addWriteMapping ( "externalID", "external_id", STRING_WRITER );
  // The create timestamp comes from the SQL_NOW expression, so it uses DUMMY_WRITER rather than
  // TIMESTAMP_WRITER. Unlike modifiedOn, it passes the column name again as a third argument.
  lTable.addWriteMapping ( "createdOn", new SimpleSQLWriteColumn ( "sys_create_dt", SQL_NOW, "sys_create_dt" ), DUMMY_WRITER );
  lTable.addWriteMapping ( "createdBy", "sys_create_us", STRING_WRITER, true );
  // modifiedOn is also written from SQL_NOW, which is why it too is paired with DUMMY_WRITER.
  lTable.addWriteMapping ( "modifiedOn", new SimpleSQLWriteColumn ( "sys_lstupd_dt", SQL_NOW ), DUMMY_WRITER );
  lTable.addWriteMapping ( "modifiedBy", "sys_lstupd_us", STRING_WRITER, true );
  // As with sec_group_member, the delete timestamp is SQL_NULL on the SQL_IS_NULL branch.
  // Otherwise it is an if-null of the existing sys_delete_dt with SQL_NOW, so, as the function
  // names read, a delete time already set is kept.
  lTable.addWriteMapping ( "deletedOn", new SimpleSQLWriteColumn ( "sys_delete_dt", new SQLifThenElse ( SQL_IS_NULL, SQL_NULL,
    new SQLifNull ( "sys_delete_dt", SQL_NOW ) ) ), TIMESTAMP_WRITER );
  lTable.addWriteMapping ( "deletedBy", "sys_delete_us", STRING_WRITER, true );
    

  // criteria mappings for non-temporal bindable properties ...
    
  lTable.addCriteriaMapping ( "userID", "user_id", LONG_WRITER );
  // Only userID, userName, auditID and the six audit columns get criteria mappings.
  // passwordDigest, firstName, middleName, lastName and externalID are readable and writable but
  // have no criteria mapping.
  lTable.addCriteriaMapping ( "userName", "user_name", STRING_WRITER );
  lTable.addCriteriaMapping ( "auditID", "audit_id", LONG_WRITER );
  lTable.addCriteriaMapping ( "createdOn", "sys_create_dt", TIMESTAMP_WRITER );
  lTable.addCriteriaMapping ( "createdBy", "sys_create_us", STRING_WRITER );
  lTable.addCriteriaMapping ( "modifiedOn", "sys_lstupd_dt", TIMESTAMP_WRITER );
  lTable.addCriteriaMapping ( "modifiedBy", "sys_lstupd_us", STRING_WRITER );
  lTable.addCriteriaMapping ( "deletedOn", "sys_delete_dt", TIMESTAMP_WRITER );
  lTable.addCriteriaMapping ( "deletedBy", "sys_delete_us", STRING_WRITER );


  // miscellaneous table metadata ...

  lTable.setIdentityProperty ( "userID" );


  // implied insert attributes  ...


  lTable.addImpliedInsertProperty ( "userID" );
  // On insert, userID, userName, auditID, firstName, lastName and both the create and modify pairs
  // are implied. middleName, externalID, passwordDigest and the delete pair are not listed.
  lTable.addImpliedInsertProperty ( "userName" );
  lTable.addImpliedInsertProperty ( "auditID" );
  lTable.addImpliedInsertProperty ( "firstName" );
  lTable.addImpliedInsertProperty ( "lastName" );
  lTable.addImpliedInsertProperty ( "createdOn" );
  lTable.addImpliedInsertProperty ( "createdBy" );
  lTable.addImpliedInsertProperty ( "modifiedOn" );
  lTable.addImpliedInsertProperty ( "modifiedBy" );


  // implied update attributes  ...

  lTable.addImpliedUpdateProperty ( 1, "modifiedOn" );
  // modifiedOn and modifiedBy are the only implied update properties, and both are registered with
  // the same leading argument of 1.
  lTable.addImpliedUpdateProperty ( 1, "modifiedBy" );


  // The key and every audit column are restricted on update. modifiedOn and modifiedBy appear both
  // here and among the implied update properties above.
  lTable.addRestrictedUpdateProperty ( "userID" );
  lTable.addRestrictedUpdateProperty ( "createdOn" );
  lTable.addRestrictedUpdateProperty ( "createdBy" );
  lTable.addRestrictedUpdateProperty ( "modifiedOn" );
  lTable.addRestrictedUpdateProperty ( "modifiedBy" );
  lTable.addRestrictedUpdateProperty ( "deletedOn" );
  lTable.addRestrictedUpdateProperty ( "deletedBy" );



  // As in the group member builder, the view of the table is returned rather than the
  // SimpleSQLTable being built.
  return ( lTable.getView() );


  }



} // end UserTableBuilder declaration
