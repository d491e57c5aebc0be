/*
 * Server-side SRDWebService implementation that forwards UMF XML strings to the pipeline pool from
 * WebServiceUtilities. Each call parses its string into a DOM with an identity transformer and
 * hands it to PipelinePool.process. process, which basicQuery and score share, serializes the
 * reply back to a string. loadRecord instead extracts an entity ID and a merged flag into a
 * LoadResult. Any failure is logged and rethrown as RemoteException.
 */
package com.norvono.app.webservice;

import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.rmi.RemoteException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SRDWebServiceSoapBindingImpl implements SRDWebService
{
  private static final Logger LOGGER = Logger.getLogger(SRDWebServiceSoapBindingImpl.class.getName());
  /*
   * (non-Javadoc)
   * 
   * @see com.norvono.app.webservice.SRDWebService#loadRecord(java.lang.String)
   */
  public com.norvono.app.webservice.LoadResult loadRecord(String umfEntity) throws RemoteException
  {
    LoadResult ret;
    LOGGER.fine("Recieved loadRecord request.  umf=[ " + umfEntity + " ]");
    try
    {
      Transformer t = newIdentityTransformer();
      // With the declaration omitted, a DOM serialized for the failure log below starts at its
      // root element.
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      WebServiceUtilities wsu = WebServiceUtilities.getThreadUtilities();
      PipelinePool pipePool = wsu.getPipelinePool();
      LOGGER.fine("Parsing UMF as a DOM object....");
      Reader xmlReader = new StringReader(umfEntity);
      DOMResult result = new DOMResult();
      // The identity transform into an empty DOMResult parses the string; the resulting node is a
      // Document, which the cast relies on.
      t.transform(new StreamSource(xmlReader), result);
      Document requestDom = (Document) result.getNode();
      LOGGER.fine("Parsed UMF as a DOM object.");
      LOGGER.fine("Sending UMF to pipeline for processing....");
      Document response = pipePool.process(requestDom);
      // A null pipeline reply is turned into an exception here, since the field lookup below needs
      // a document element.
      if (response == null) throw new Exception("Empty response to UMF_ENTITY");
      LOGGER.fine("Received DOM response from pipeline.");
      NodeList children = response.getDocumentElement().getChildNodes();
      Node entityId = null;
      Node merged = null;
      LOGGER.fine("Parsing returned DOM object...");
      // Only direct children of the reply's root are examined, and names are compared ignoring
      // case; if a name repeats, the last match wins.
      for (int index = 0; index < children.getLength(); ++index)
      {
        Node child = children.item(index);
        String name = child.getNodeName();
        LOGGER.finest("Processing DOM node.  name=[ " + name + " ]...");
        if (name.equalsIgnoreCase("_ENTITYID"))
        {
          entityId = child;
          LOGGER.fine("Extracted entityID node.  entityID=[ " + getText(entityId) + " ]");
        }
        else if (name.equalsIgnoreCase("_MERGED"))
        {
          merged = child;
          LOGGER.fine("Extracted merged flag node.  merged=[ " + getText(merged) + " ]");
        }
      }
      // Both fields are required; the full reply is serialized into the log before failing, so the
      // bad response can be inspected.
      if (merged == null || entityId == null)
      {
        Writer writer = new StringWriter();
        t.transform(new DOMSource(response), new StreamResult(writer));
        LOGGER.log(Level.SEVERE,"Bad response to UMF_ENTITY: umfRequest=[ " + umfEntity + " ], umfResponse=[ "
                + writer.toString() + " ]");
        throw new Exception("Bad response to UMF_ENTITY");
      }
      ret = new LoadResult();
      ret.setEntityID(Long.parseLong(getText(entityId)));
      // Any nonzero number counts as merged: "0" gives false, and "1" or "-3" give true.
      // Non-numeric text in either field throws NumberFormatException, which the catch turns into
      // a RemoteException.
      ret.setMerged(Long.parseLong(getText(merged)) != 0);
    }
    catch (Throwable t)
    {
      LOGGER.log(Level.SEVERE,"Failure with loadRecord.  umf=[ " + umfEntity + " ]",t);
      t.printStackTrace();
      // Catching Throwable means errors as well as exceptions reach the caller as a
      // RemoteException with the cause attached.
      throw new RemoteException("Failed to process request", t);
    }
    return ret;
  }
  /*
   * (non-Javadoc)
   * 
   * @see com.norvono.app.webservice.SRDWebService#basicQuery(java.lang.String)
   */
  public String basicQuery(String umfSearch) throws RemoteException
  {
    LOGGER.fine("Received 'basicQuery' request -- delegating to 'process'.  umf=[ " + umfSearch + " ]");
    return process(umfSearch);
  }
  /*
   * (non-Javadoc)
   * 
   * @see com.norvono.app.webservice.SRDWebService#process(java.lang.String)
   */
  public String process(String umfRequest) throws RemoteException
  {
    LOGGER.fine("Received 'process' request.  umf=[ " + umfRequest + " ]");
    try
    {
      Transformer t = newIdentityTransformer();
      // The same transformer does both the parse and the final serialization, so the returned
      // string has no XML declaration.
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      WebServiceUtilities wsu = WebServiceUtilities.getThreadUtilities();
      PipelinePool pipePool = wsu.getPipelinePool();
      LOGGER.fine("Parsing UMF as a DOM object....");
      Reader xmlReader = new StringReader(umfRequest);
      DOMResult result = new DOMResult();
      t.transform(new StreamSource(xmlReader), result);
      Document requestDom = (Document)result.getNode();
      LOGGER.fine("Parsed UMF as a DOM object.");
      LOGGER.fine("Sending UMF to pipeline for processing....");
      Document response = pipePool.process(requestDom);
      LOGGER.fine("Received DOM response from pipeline.");
      LOGGER.fine("Parsing pipeline UMF response as a DOM object....");
      Writer writer = new StringWriter();
      // Serializes the pipeline's DOM reply into the string returned to the caller.
      t.transform(new DOMSource(response), new StreamResult(writer));
      String umfResponse = writer.toString();
      // The guard avoids building the two-document log string unless FINE logging is enabled.
      if (LOGGER.isLoggable(Level.FINE))
      {
        LOGGER.fine("Parsed pipeline UMF response as a DOM object.  umfRequest=[ " + umfRequest + " ], umfResponse=[ "
                + umfResponse + " ]");
      }
      return umfResponse;
    }
    catch (Throwable t)
    {
      LOGGER.log(Level.SEVERE,"Failure to process request.  umf=[ " + umfRequest + " ]",t);
      throw new RemoteException("Failed to process request", t);
    }
  }
  /*
   * (non-Javadoc)
   * 
   * @see com.norvono.app.webservice.SRDWebService#score(java.lang.String)
   */
  public String score(String scoreDefinition) throws RemoteException
  {
    LOGGER.fine("Received 'score' request -- delegating to 'process'.  umf=[ " + scoreDefinition + " ]");
    return process(scoreDefinition);
  }
  /**
   * Creates an identity transformer that refuses external DTDs and stylesheets where the factory supports it.
   */
  private static Transformer newIdentityTransformer() throws TransformerException
  {
    TransformerFactory factory = TransformerFactory.newInstance();
    try
    {
      factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
      factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
    }
    catch (IllegalArgumentException e)
    {
      // factory does not support these attributes
    }
    // If the first attribute is rejected, the second is not attempted either; in both cases the
    // transformer is still created, without the refused limit.
    return factory.newTransformer();
  }
  static String getText(Node node)
  {
    // Concatenates only direct Text children; element children and CDATA section nodes add
    // nothing. The result is not trimmed, so "<_ENTITYID> 42 </_ENTITYID>" yields " 42 ", which
    // Long.parseLong rejects.
    NodeList children = node.getChildNodes();
    StringBuffer buf = new StringBuffer();
    for (int index = 0; index < children.getLength(); ++index)
    {
      Node child = children.item(index);
      if (child.getNodeType() == Node.TEXT_NODE)
      {
        buf.append(child.getNodeValue());
      }
    }
    return buf.toString();
  }
}
