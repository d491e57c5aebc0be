package com.norvono.app.webservice;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Service endpoint interface of the SRDWebService port: each operation takes a UMF document as
 * text and hands it to the engine's pipelines.
 */
public interface SRDWebService extends Remote
{
    /** Loads one UMF record and answers the entity it resolved to. */
    public LoadResult loadRecord(String umfEntity) throws RemoteException;

    /** Sends a UMF search and answers the pipeline's UMF reply. */
    public String basicQuery(String umfSearch) throws RemoteException;

    /** Sends any UMF request and answers the pipeline's UMF reply. */
    public String process(String umfRequest) throws RemoteException;

    /** Sends a UMF score definition and answers the pipeline's UMF reply. */
    public String score(String scoreDefinition) throws RemoteException;
}
