/*
 * Defines a serializable dynamic bean that pairs a segment name with a table name; FACTORY, a
 * proxy factory built for this interface, supplies its instances.
 */
package com.norvono.app.console.fastmatch;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;

public interface SegmentTableConvData extends DynamicBean, Serializable {

   /**
    * Created once, when the interface is first initialized.
    */
   public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory(
         com.norvono.app.console.fastmatch.SegmentTableConvData.class);

   public String getSegmentName();

   public void setSegmentName(String segmentName);

   public String getTableName();

   public void setTableName(String tableName);

}
