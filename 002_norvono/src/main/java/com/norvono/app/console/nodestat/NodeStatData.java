package com.norvono.app.console.nodestat;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * NodeStatData is used to track the number of records logged for a particular 
 * data source during a specific time period. 
 *
 */
public interface NodeStatData 

   extends DynamicBean,
           Serializable

{
   /** 
    * The FACTORY type field provides  access to a factory for 
    * creating <code>NodeStatData</code> instances.
    */
	public static final BeanProxyFactory FACTORY =
      new SimpleBeanProxyFactory(
	          NodeStatData.class);

   /** 
    * Returns the load date for the records to which these 
    * statistics apply.
    */
   public Date   getLoad_Date();

   /** 
    * Returns a description of the data source to which these 
    * statistics apply.
    */
   public String getDsrc_Desc();

   /** 
    * Returns the unique ID value assigned to the
    * <code>NodeStatData</code> instance.  This method will 
    * return zero if the data item has not yet been inserted 
    * into the data source.
    */
   public long   getID();
   
   /** 
    * Returns the number of log records inserted within the 
    * time interval specified by the record.
    */
   public long   getCount();
   
   /** 
    * Returns the unique id of the data source to which these 
    * statistics apply.
    */
   public long   getDsrcID();

   /** 
    * Sets the load date for the records to which these 
    * statistics apply.
    */
   public void setLoad_Date(Date loadDate);
   
   /** 
    * Sets the description of the data source to which these 
    * statistics apply.
    */
   public void setDsrc_Desc(String dsrcDesc);

   /** 
    * Sets the unique ID value assigned to the
    * <code>NodeStatData</code> instance.
    */
   public void setID(long id);
   
   /** 
    * Sets the number of log records inserted within the 
    * time interval specified by the record.
    */
   public void setCount(long count);
   
   /** 
    * Sets the unique id of the data source to which these 
    * statistics apply.
    */
   public void setDsrcID(long dsrcID);
}
