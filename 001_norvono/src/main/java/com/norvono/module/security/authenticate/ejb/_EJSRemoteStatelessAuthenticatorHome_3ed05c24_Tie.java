/*
 * Server-side CORBA tie for the remote authenticator home. The ORB calls _invoke with an operation
 * name, and _invoke routes it to a private handler. The handler reads any arguments from the
 * request stream, calls the same-named method on target, and writes the result or a declared EJB
 * exception into a reply from the ResponseHandler. Unknown names raise BAD_OPERATION, CORBA system
 * exceptions pass through, and any other Throwable becomes UnknownException. setTarget must be
 * called before any request, since every handler dereferences target.
 */
package com.norvono.module.security.authenticate.ejb;

import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA_2_3.portable.InputStream;

public class _EJSRemoteStatelessAuthenticatorHome_3ed05c24_Tie
        extends org.omg.CORBA_2_3.portable.ObjectImpl
        implements javax.rmi.CORBA.Tie {

    private EJSRemoteStatelessAuthenticatorHome_3ed05c24 target = null;
    private org.omg.CORBA.ORB orb = null;	
    /**
     * Repository IDs this tie answers for, returned by _ids; the first entry is the remote home
     * interface itself.
     */
    private static final String _type_ids [] = { 			"RMI:com.norvono.module.security.authenticate.ejb.RemoteAuthenticatorHome:0000000000000000" ,
			"RMI:javax.ejb.EJBHome:0000000000000000" ,
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000" ,
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000" };
    // Lazily resolved classes used for value marshalling
    static Class removeExceptionClass = null;
    static Class handleClass = null;
    static Class createExceptionClass = null;
    static Class ejbMetaDataClass = null;
    
    
    private OutputStream _get_EJBMetaData(InputStream $in, ResponseHandler $rh)
			throws Throwable {
		EJBMetaData $result = null;
		OutputStream $out = null;
		$result = target.getEJBMetaData();
		org.omg.CORBA_2_3.portable.OutputStream $output = (org.omg.CORBA_2_3.portable.OutputStream) $rh.createReply();
		// EJBMetaData is sent as a value type, so its class is looked up on first use and cached
		// in the static field for later calls.
		$output.write_value((java.io.Serializable) $result, ejbMetaDataClass!=null ? ejbMetaDataClass : (ejbMetaDataClass=classForName("javax.ejb.EJBMetaData")));
		$out = $output;
		return $out;
	}
    
    private OutputStream _get_homeHandle(InputStream $in, ResponseHandler $rh)
			throws Throwable {
		HomeHandle $result = null;
		OutputStream $out = null;
		$result = target.getHomeHandle();
		$out = $rh.createReply();
		// The home handle goes out as an abstract interface, so the stream writes it either as an
		// object reference or as a value.
		javax.rmi.CORBA.Util.writeAbstractObject((org.omg.CORBA.portable.OutputStream)$out, $result);
		return $out;
	}
    
	public String[] _ids () {		
	return _type_ids;
    }

    public org.omg.CORBA.portable.OutputStream _invoke(
	String method, org.omg.CORBA.portable.InputStream _in,
	org.omg.CORBA.portable.ResponseHandler $rh)
	throws org.omg.CORBA.SystemException {	
	try {
	    InputStream $in = (InputStream) _in;
	    // Dispatch on operation name length first, then on the exact name
	    switch (method.length()) {
	    // The length test only narrows the choice: case 24 holds both remove overloads, which are
	    // then told apart by their full names.
	    case 6:
		if (method.equals("create")) {
		    return create($in, $rh);
		}
		break;
	    case 15:
		if (method.equals("_get_homeHandle")) {
		    return _get_homeHandle($in, $rh);
		}
		break;
	    case 16:
		if (method.equals("_get_EJBMetaData")) {
		    return _get_EJBMetaData($in, $rh);
		}
		break;
	    case 24:
		if (method.equals("remove__java_lang_Object")) {
		    return remove__java_lang_Object($in, $rh);
		}
		if (method.equals("remove__javax_ejb_Handle")) {
		    return remove__javax_ejb_Handle($in, $rh);
		}
		break;
	    }

	    // Reached for any name whose length matches no case, or whose length matches but whose
	    // spelling differs.
	    throw new org.omg.CORBA.BAD_OPERATION();
	} catch (org.omg.CORBA.SystemException $ex) {
	    throw $ex;
	} catch (Throwable $ex) {
	    throw new org.omg.CORBA.portable.UnknownException($ex);
	}
    } 

    /**
     * Caching the ORB when a delegate is set, and clearing it on null, lets deactivate tell
     * whether the tie is still connected.
     */
    public void _set_delegate(org.omg.CORBA.portable.Delegate delegate) {
	super._set_delegate(delegate);
	if (delegate!=null)
	    this.orb = _orb();
	else
	    this.orb = null;
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so the handlers' lazy lookups need no
     * checked exception handling.
     */
    static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
    
    private OutputStream create(InputStream $in, ResponseHandler $rh)
			throws Throwable {
		RemoteAuthenticator $result = null;
		OutputStream $out = null;
		try {
			$result = target.create();
			$out = $rh.createReply();
			javax.rmi.CORBA.Util.writeRemoteObject((org.omg.CORBA.portable.OutputStream)$out, $result);
		} catch (CreateException ex) {
			String repositoryID = "IDL:javax/ejb/CreateEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream bout = (org.omg.CORBA_2_3.portable.OutputStream) $rh.createExceptionReply();
			bout.write_string(repositoryID);
			bout.write_value((java.io.Serializable) ex, createExceptionClass!=null ? createExceptionClass : (createExceptionClass=classForName("javax.ejb.CreateException")));
			$out = bout;
		}

		return $out;
	}

    
    
    /**
     * Does nothing when no delegate is set. Otherwise it disconnects from the ORB and clears the
     * delegate, which also clears orb through _set_delegate.
     */
    public void deactivate() {
	if (orb!=null) {
	    orb.disconnect(this);
	    _set_delegate(null);
	}
    }

    public Remote getTarget() {
	return target;
    }

    public ORB orb() {
	return _orb();
    }

    /**
     * Connects this tie to the given ORB; the orb field is updated only through _set_delegate.
     */
    public void orb(ORB orb) {
	orb.connect(this);
    }

    
    private OutputStream remove__java_lang_Object(InputStream $in, ResponseHandler $rh)
			throws Throwable {
		java.lang.Object pKey;
		// The primary key arrives as a CORBA any, because the signature does not fix its type.
		pKey = (java.lang.Object) javax.rmi.CORBA.Util.readAny($in);
		OutputStream $out = null;
		try {
			target.remove(pKey);
			$out = $rh.createReply();
		} catch (RemoveException ex) {
			String repositoryID = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream bout = (org.omg.CORBA_2_3.portable.OutputStream) $rh.createExceptionReply();
			bout.write_string(repositoryID);
			bout.write_value((java.io.Serializable) ex, removeExceptionClass!=null ? removeExceptionClass : (removeExceptionClass=classForName("javax.ejb.RemoveException")));
			$out = bout;
		}

		return $out;
	}

    
    private OutputStream remove__javax_ejb_Handle(InputStream $in, ResponseHandler $rh)
			throws Throwable {
		Handle handle;
		handle = (Handle) $in.read_abstract_interface(handleClass!=null ? handleClass : (handleClass=classForName("javax.ejb.Handle")));
		OutputStream $out = null;
		try {
			target.remove(handle);
			$out = $rh.createReply();
		} catch (RemoveException ex) {
			String repositoryID = "IDL:javax/ejb/RemoveEx:1.0";
			org.omg.CORBA_2_3.portable.OutputStream bout = (org.omg.CORBA_2_3.portable.OutputStream) $rh.createExceptionReply();
			bout.write_string(repositoryID);
			bout.write_value((java.io.Serializable) ex, removeExceptionClass!=null ? removeExceptionClass : (removeExceptionClass=classForName("javax.ejb.RemoveException")));
			$out = bout;
		}

		return $out;
	}
    
    /**
     * The cast is unchecked, so passing any other Remote type throws ClassCastException.
     */
    public void setTarget(Remote target) {
	this.target =
	    (EJSRemoteStatelessAuthenticatorHome_3ed05c24) target;
    }

    public org.omg.CORBA.Object thisObject() {
	return this;
    }
}
