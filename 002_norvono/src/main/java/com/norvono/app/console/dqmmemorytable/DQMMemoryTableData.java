/*
 * Bean-style property interface with string and boolean properties covering table, id, key and
 * status field names and field and retrieval lists. Instances come through the shared FACTORY,
 * which is built from this interface's own class object.
 */
package com.norvono.app.console.dqmmemorytable;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface DQMMemoryTableData extends DynamicBean, Serializable {

   /**
    * Interface fields are implicitly static and final, so the lazily assigned class cache has to
    * live in DQMMemoryTableDataClassHolder.
    */
   public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(
         DQMMemoryTableDataClassHolder.dqmMemoryTableDataClass == null ?
         (DQMMemoryTableDataClassHolder.dqmMemoryTableDataClass = DQMMemoryTableDataClassHolder.classForName( "com.norvono.app.console.dqmmemorytable.DQMMemoryTableData" )) :
         DQMMemoryTableDataClassHolder.dqmMemoryTableDataClass );

   public String getFieldList();
   public String getIdFieldName();
   public String getKeyFieldName();
   public String getRetrievalList();
   public String getStatusFieldName();
   public String getTableName();
   /**
    * The boolean properties follow the is/set naming pattern, so includeDataSourceId and loadLevel
    * are read through isX rather than getX.
    */
   public boolean isIncludeDataSourceId();
   public boolean isLoadLevel();
   public void setFieldList( String fieldList );
   public void setIdFieldName( String idFieldName );
   public void setIncludeDataSourceId( boolean includeDataSourceId );
   public void setKeyFieldName( String keyFieldName );
   public void setLoadLevel( boolean loadLevel );
   public void setRetrievalList( String retrievalList );
   public void setStatusFieldName( String statusFieldName );
   public void setTableName( String tableName );
}
