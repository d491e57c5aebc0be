/*
 * Axis client service that hands out SRDWebServiceSoapBindingStub instances for the SRDWebService
 * port. Stubs are built for either the fixed default endpoint or a URL the caller supplies, and
 * each is tagged with the current WSDD service name as its port name. getPort resolves a stub by
 * interface or by QName.
 */
package com.norvono.app.webservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class SRDWebServiceEndpointLocator extends Service implements SRDWebServiceEndpoint
{

  /**
   * Default endpoint used by getSRDWebService() and getPort(Class); it is final, so any other
   * endpoint needs getSRDWebService(URL).
   */
  private final String SRDWebService_address = "http://localhost:9080/easws/service/SRDWebService";
  // The WSDD service name defaults to the port name.
  private String SRDWebServiceWSDDServiceName = "SRDWebService";
  private HashSet ports = null;
  public String getSRDWebServiceAddress()
  {
    return SRDWebService_address;
  }
  public String getSRDWebServiceWSDDServiceName()
  {
    return SRDWebServiceWSDDServiceName;
  }
  /**
   * Affects only stubs created after the call; existing stubs keep the port name they were given.
   */
  public void setSRDWebServiceWSDDServiceName(String name)
  {
      SRDWebServiceWSDDServiceName = name;
  }
  public SRDWebService getSRDWebService() throws ServiceException
  {
    URL endpoint;
    try
    {
      endpoint = new URL(SRDWebService_address);
    }
    catch (MalformedURLException e)
    {
      throw new ServiceException(e);
    }
    return getSRDWebService(endpoint);
  }
  public SRDWebService getSRDWebService(URL portAddress) throws ServiceException
  {
    try
    {
      SRDWebServiceSoapBindingStub _stub = new SRDWebServiceSoapBindingStub(portAddress, this);
      _stub.setPortName(getSRDWebServiceWSDDServiceName());
      return _stub;
    }
    catch (AxisFault e)
    {
      // An AxisFault while building the stub yields null rather than an exception, so callers must
      // check the result.
      return null;
    }
  }
  /** For the given interface, get the stub implementation. If this service has no port for the given interface,
        then ServiceException is thrown. */
  public Remote getPort(Class serviceEndpointInterface) throws ServiceException
  {
    try
    {
      if (SRDWebService.class.isAssignableFrom(serviceEndpointInterface))
      {
        SRDWebServiceSoapBindingStub _stub = new SRDWebServiceSoapBindingStub(new URL(SRDWebService_address), this);
        _stub.setPortName(getSRDWebServiceWSDDServiceName());
        return _stub;
      }
    }
    catch (Throwable t)
    {
      // Any throwable while building the stub, such as a MalformedURLException from the default
      // address, is rethrown wrapped in ServiceException.
      throw new ServiceException(t);
    }
    throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
  }

  /** For the given interface, get the stub implementation. If this service has no port for the given interface,
        then ServiceException is thrown. */
  public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException
  {
    if (portName == null)
    {
      return getPort(serviceEndpointInterface);
    }
    String inputPortName = portName.getLocalPart();
    // Only the local part is compared, so a QName in any namespace with local part SRDWebService
    // gets the default-address stub; any other name goes through getPort(Class) and is then set as
    // the stub's port name.
    if ("SRDWebService".equals(inputPortName))
    {
      return getSRDWebService();
    }
    else
      {
          Remote _stub = getPort(serviceEndpointInterface);
          ((Stub) _stub).setPortName(portName);
          return _stub;
      }
  }

  public QName getServiceName()
  {
    return new QName("urn:webservice.app.norvono.com", "SRDWebServiceEndpoint");
  }

  public Iterator getPorts()
  {
      // The port set is built on the first call and holds one unqualified QName.
      if (ports == null)
        {
            ports = new HashSet();
            ports.add(new QName("SRDWebService"));
        }
      return ports.iterator();
  }
}
