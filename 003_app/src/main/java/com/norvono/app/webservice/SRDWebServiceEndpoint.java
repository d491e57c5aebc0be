package com.norvono.app.webservice;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

/**
 * JAX-RPC service {urn:webservice.app.norvono.com}SRDWebServiceEndpoint with its one port,
 * SRDWebService.
 */
public interface SRDWebServiceEndpoint extends Service
{
    /** The address the port is reached at unless another is given. */
    public String getSRDWebServiceAddress();

    /** A client of the port at its default address. */
    public SRDWebService getSRDWebService() throws ServiceException;

    /** A client of the port at the given address. */
    public SRDWebService getSRDWebService(URL portAddress) throws ServiceException;
}
