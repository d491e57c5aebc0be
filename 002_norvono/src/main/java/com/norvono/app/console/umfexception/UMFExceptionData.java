/*
 * Declares the properties of one UMF exception record as getter and setter pairs on a serializable
 * DynamicBean, with long IDs, int function codes, Date timestamps and String text fields. A shared
 * FACTORY is built once from this interface's own Class object.
 */
package com.norvono.app.console.umfexception;

import com.norvono.core.beans.BeanProxyFactory;
import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.SimpleBeanProxyFactory;

import java.io.Serializable;
import java.util.Date;

public interface UMFExceptionData extends DynamicBean, Serializable {

    /**
     * The ternary loads this interface's Class by name on first access and stores it in the
     * helper's static field, so later reads reuse it. A missing class surfaces as
     * NoClassDefFoundError with the ClassNotFoundException as its cause.
     */
    public static final BeanProxyFactory FACTORY = new SimpleBeanProxyFactory( UMFExceptionDataHelper.umfExceptionDataClass == null ? UMFExceptionDataHelper.umfExceptionDataClass = UMFExceptionDataHelper.loadClass( "com.norvono.app.console.umfexception.UMFExceptionData" ) : UMFExceptionDataHelper.umfExceptionDataClass );

    public long getID();
    public void setID( long id );

    public long getUMFID();
    public void setUMFID( long umfID );

    public Date getDate();
    public void setDate( Date date );

    public String getFromNode();
    public void setFromNode( String fromNode );

    public String getDataSourceCode();
    public void setDataSourceCode( String dataSourceCode );

    public String getDataSourceReference();
    public void setDataSourceReference( String dataSourceReference );

    public String getDataSourceAction();
    public void setDataSourceAction( String dataSourceAction );

    public String getFunctionError();
    public void setFunctionError( String functionError );

    public int getFunctionNumber();
    public void setFunctionNumber( int functionNumber );

    public int getFunctionReturnValue();
    public void setFunctionReturnValue( int functionReturnValue );

    public String getDocumentReference();
    public void setDocumentReference( String documentReference );

    public String getTableName();
    public void setTableName( String tableName );

    public String getElementName();
    public void setElementName( String elementName );

    public String getElementValue();
    public void setElementValue( String elementValue );

    public Date getCreatedOn();
    public void setCreatedOn( Date createdOn );

}
