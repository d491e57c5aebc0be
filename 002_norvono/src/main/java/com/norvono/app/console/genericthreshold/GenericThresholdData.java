package com.norvono.app.console.genericthreshold;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

/**
 * A <code>GenericThresholdData</code> is simply a java bean-style representation of a
 * generic threshold.
 */
public interface GenericThresholdData
		extends DynamicBean,
		        Serializable
{
		/**
		 * The class cache lives in GenericThresholdDataClasses because interface fields are always
		 * final and could not be assigned here.
		 */
		public static final BeanProxyFactory FACTORY
				= new SimpleBeanProxyFactory( (GenericThresholdDataClasses.genericThresholdDataClass == null) ? (GenericThresholdDataClasses.genericThresholdDataClass = GenericThresholdDataClasses.classForName("com.norvono.app.console.genericthreshold.GenericThresholdData")) : GenericThresholdDataClasses.genericThresholdDataClass );

		/**
		 * Get the element code (a subtype identifier).
		 */
		public java.lang.String getElementCode();

		/**
		 * Get the name of the user that created the row.
		 */
		public java.lang.String getCreatedBy();

		/**
		 * Get the date/time the row was created.
		 */
		public Date getCreatedOn();

		/**
		 * Get the element name (an enumeration).
		 *
		 * @see    com.norvono.app.console.genericthreshold.ElementName
		 */
		public java.lang.String getElementName();

		/**
		 * Get the threshold.
		 */
		public int getThreshold();

		/**
		 * Set the element code (a subtype identifier).
		 */
		public void setElementCode( java.lang.String elementCodeIn );

		/**
		 * Set the element name (an enumeration).
		 *
		 * @see    com.norvono.app.console.genericthreshold.ElementName
		 */
		public void setElementName( java.lang.String elementNameIn );

		/**
		 * Set the threshold.
		 */
		public void setThreshold( int thresholdIn );

}
