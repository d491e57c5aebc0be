/*
 * Sends each of the four port operations as a document/literal wrapped SOAP call through Axis.
 * Each public method hands its single string argument to invoke, together with a static
 * OperationDesc built once by operation. For every request, invoke builds a new Call from the
 * stub's cached endpoint, port name and timeout. It sends the call, rethrows a RemoteException
 * answer and converts the reply to the operation's return class. The endpoint given to the
 * constructor must be non-null, or every call fails.
 */
package com.norvono.app.webservice;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.encoding.ser.BeanDeserializerFactory;
import org.apache.axis.encoding.ser.BeanSerializerFactory;
import org.apache.axis.utils.JavaUtils;

/**
 * Axis client stub of the SRDWebService port: document/literal wrapped calls in the namespace
 * urn:webservice.app.norvono.com, as the service's WSDL and server-config.wsdd describe them.
 */
public class SRDWebServiceSoapBindingStub extends org.apache.axis.client.Stub implements SRDWebService
{
    private static final String NS = "urn:webservice.app.norvono.com";
    private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");
    /**
     * The schema type of the bean that loadRecord answers; invoke maps it to the LoadResult class.
     */
    private static final QName LOAD_RESULT = new QName(NS, "LoadResult");

    // One description per operation: name, parameter, return type and class.
    private static final OperationDesc LOAD_RECORD = operation("loadRecord", "umfEntity", LOAD_RESULT, LoadResult.class);
    private static final OperationDesc BASIC_QUERY = operation("basicQuery", "umfSearch", XSD_STRING, String.class);
    private static final OperationDesc PROCESS = operation("process", "umfRequest", XSD_STRING, String.class);
    private static final OperationDesc SCORE = operation("score", "scoreDefinition", XSD_STRING, String.class);

    public SRDWebServiceSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault
    {
        // Without a given service the stub makes its own Axis client service, which _createCall
        // needs.
        super.service = (service != null) ? service : new org.apache.axis.client.Service();
        super.cachedEndpoint = endpointURL;
    }

    private static OperationDesc operation(String name, String param, QName returnType, Class returnClass)
    {
        OperationDesc oper = new OperationDesc();
        oper.setName(name);
        // Every operation takes exactly one IN string parameter in the NS namespace, carried in
        // the body rather than a SOAP header.
        oper.addParameter(new ParameterDesc(new QName(NS, param), ParameterDesc.IN, XSD_STRING, String.class, false, false));
        oper.setReturnType(returnType);
        oper.setReturnClass(returnClass);
        // The reply element is the operation name plus "Return", e.g. loadRecordReturn for
        // loadRecord.
        oper.setReturnQName(new QName(NS, name + "Return"));
        oper.setStyle(Style.WRAPPED);
        oper.setUse(Use.LITERAL);
        return oper;
    }

    /**
     * Sends one operation with its single string argument and answers the reply converted to the
     * operation's return class.
     */
    private Object invoke(OperationDesc oper, String arg) throws RemoteException
    {
        // Checked before any call is built, so a stub without an address fails with
        // NoEndPointException and sends nothing.
        if (super.cachedEndpoint == null)
        {
            throw new org.apache.axis.NoEndPointException();
        }
        Call call;
        try
        {
            // A new Call per invocation, so settings made below for one operation do not carry
            // over to the next.
            call = super._createCall();
        }
        catch (javax.xml.rpc.ServiceException e)
        {
            throw AxisFault.makeFault(e);
        }
        call.setTargetEndpointAddress(super.cachedEndpoint);
        if (super.cachedPortName != null)
        {
            call.setPortName(super.cachedPortName);
        }
        if (super.cachedTimeout != null)
        {
            call.setTimeout(super.cachedTimeout);
        }
        call.setOperation(oper);
        call.setUseSOAPAction(true);
        // The SOAPAction header is sent, but empty.
        call.setSOAPActionURI("");
        call.setEncodingStyle(null);
        // Registered for the literal (null) encoding style set just above.
        call.registerTypeMapping(LoadResult.class, LOAD_RESULT, BeanSerializerFactory.class, BeanDeserializerFactory.class, false);
        // xsi:type attributes are left off, since with literal use the schema fixes each element's
        // type.
        call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
        call.setOperationName(new QName(NS, oper.getName()));
        setRequestHeaders(call);
        setAttachments(call);
        Object resp = call.invoke(new Object[] { arg });
        if (resp instanceof RemoteException)
        {
            // Axis can hand back a RemoteException as the result instead of throwing it;
            // rethrowing keeps the declared contract.
            throw (RemoteException) resp;
        }
        extractAttachments(call);
        // Adapts the deserialized value to the operation's return class, e.g. String for score or
        // LoadResult for loadRecord.
        return JavaUtils.convert(resp, oper.getReturnClass());
    }

    public LoadResult loadRecord(String umfEntity) throws RemoteException
    {
        return (LoadResult) invoke(LOAD_RECORD, umfEntity);
    }

    public String basicQuery(String umfSearch) throws RemoteException
    {
        return (String) invoke(BASIC_QUERY, umfSearch);
    }

    public String process(String umfRequest) throws RemoteException
    {
        return (String) invoke(PROCESS, umfRequest);
    }

    public String score(String scoreDefinition) throws RemoteException
    {
        return (String) invoke(SCORE, scoreDefinition);
    }
}
