/*
 * Serves CORBA requests for the remote data source manager home. _invoke picks a private handler
 * from the operation name. Each handler reads its arguments from the request stream, calls the
 * target home, and writes either a normal reply or an exception reply. The target must be set
 * through setTarget before any request arrives. The orb field follows the delegate through
 * _set_delegate and is cleared on deactivate.
 */
package com.norvono.app.console.datasource.ejb;

import java.io.Serializable;
import java.rmi.Remote;

import javax.ejb.CreateException;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessDataSourceManagerHome_964210c1_Tie extends ObjectImpl implements Tie
{
	/**
	 * The home that receives every call; handlers use it directly, so requests depend on setTarget
	 * having run first.
	 */
	private EJSRemoteStatelessDataSourceManagerHome_964210c1 target = null;
	private ORB orb = null;

	/**
	 * Repository IDs reported by _ids for this object's interfaces.
	 */
	private static final String[] _type_ids = {
			"RMI:com.norvono.app.console.datasource.ejb.RemoteDataSourceManagerHome:0000000000000000",
			"RMI:javax.ejb.EJBHome:0000000000000000",
			"RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
			"RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
	};

	/**
	 * Disconnects only while a delegate is set; clearing the delegate also resets orb to null
	 * through _set_delegate.
	 */
	public void deactivate()
	{
		if ( orb != null )
		{
			this.orb.disconnect(this);
			this._set_delegate(null);
		}
	}

	public String[] _ids()
	{
		return _type_ids;
	}

	public ORB orb()
	{
		return this._orb();
	}

	public void orb(ORB orb)
	{
		orb.connect(this);
	}

	//--------EJBHome methods

	private OutputStream _get_EJBMetaData(InputStream in, ResponseHandler handler) throws Throwable
	{
		OutputStream out = null;
		EJBMetaData returnValue = target.getEJBMetaData();
		out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createReply();
		((org.omg.CORBA_2_3.portable.OutputStream) out).write_value((Serializable) returnValue, (ejbMetaDataClass != null) ? ejbMetaDataClass : (ejbMetaDataClass = class$("javax.ejb.EJBMetaData")));
		return out;
	}

	/**
	 * This and the other static Class fields start null and are filled on first use through
	 * class$.
	 */
	private static Class ejbMetaDataClass;
	private OutputStream _get_homeHandle(InputStream in, ResponseHandler handler) throws Throwable
	{
		OutputStream out = null;
		HomeHandle returnValue = target.getHomeHandle();
		out = handler.createReply();
		// The handle is written as an abstract interface.
		Util.writeAbstractObject(out, returnValue);
		return out;
	}

	private static Class handleClass;
	private static Class removeExceptionClass;
	private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler handler) throws Throwable
	{
		OutputStream out = null;
		// The primary key is read as a CORBA any before remove is called with it.
		java.lang.Object primaryKey = (java.lang.Object) Util.readAny(in);

		try {
			target.remove(primaryKey);
		} catch (RemoveException ex) {
			// Only RemoveException becomes an exception reply, written as this ID followed by the
			// exception value. Any other throwable propagates to _invoke.
			String exID = "IDL:javax/ejb/RemoveEx:1.0";
			out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			((org.omg.CORBA_2_3.portable.OutputStream)out).write_string(exID);
			((org.omg.CORBA_2_3.portable.OutputStream)out).write_value(ex, (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = class$("javax.ejb.RemoveException")));
			return out;
		}
		out = handler.createReply();
		return out;
	}

	private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler handler) throws Throwable
	{
		OutputStream out = null;
		// The handle is read as an abstract interface typed by the cached Handle class.
		Handle handle = (Handle) in.read_abstract_interface((handleClass != null) ? handleClass : (handleClass=class$("javax.ejb.Handle")));
		try {
			target.remove(handle);
		} catch (RemoveException ex) {
			String exID = "IDL:javax/ejb/RemoveEx:1.0";
			out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			((org.omg.CORBA_2_3.portable.OutputStream)out).write_string(exID);
			((org.omg.CORBA_2_3.portable.OutputStream)out).write_value(ex, (removeExceptionClass != null) ? removeExceptionClass : (removeExceptionClass = class$("javax.ejb.RemoveException")));
			return out;
		}
		out = handler.createReply();
		return out;
	}

	//--------RemoteDataSourceManagerHome methods

	private static Class createExceptionClass;
	/**
	 * On success the new wrapper is written as a remote object reference. A CreateException
	 * becomes an exception reply, and other failures go up to _invoke.
	 */
	private OutputStream create(InputStream in, ResponseHandler handler) throws Throwable
	{
		OutputStream out = null;
		RemoteDataSourceManager returnValue = null;
		try {
			returnValue = target.create();
		} catch (CreateException ex) {
			String exID = "IDL:javax/ejb/CreateEx:1.0";
			out = (org.omg.CORBA_2_3.portable.OutputStream) handler.createExceptionReply();
			((org.omg.CORBA_2_3.portable.OutputStream)out).write_string(exID);
			((org.omg.CORBA_2_3.portable.OutputStream)out).write_value(ex, (createExceptionClass != null) ? createExceptionClass : (createExceptionClass = class$("javax.ejb.CreateException")));
			return out;
		}
		out = handler.createReply();
		Util.writeRemoteObject(out, returnValue);
		return out;
	}

	public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream input, ResponseHandler handler) throws SystemException
	{
		try
		{
			org.omg.CORBA_2_3.portable.InputStream in = (org.omg.CORBA_2_3.portable.InputStream) input;
			// Dispatch compares the name length before the full string; for example, "create" has
			// length 6. Both remove variants have length 24, so that case tests each name in turn.
			switch( method.length() ) {
			case 6: // create
				if(method.equals("create"))
					return create(in, handler);
				break;
			case 15: // _get_homeHandle
				if(method.equals("_get_homeHandle"))
					return _get_homeHandle(in, handler);
				break;
			case 16: // _get_EJBMetaData
				if(method.equals("_get_EJBMetaData"))
					return _get_EJBMetaData(in, handler);
				break;
			case 24: // remove__java_lang_Object, remove__javax_ejb_Handle
				if(method.equals("remove__java_lang_Object"))
					return remove__java_lang_Object(in, handler);
				if(method.equals("remove__javax_ejb_Handle"))
					return remove__javax_ejb_Handle(in, handler);
				break;
			}
			// An unmatched name, including one whose length matches a case but whose text does
			// not, ends here.
			throw new BAD_OPERATION();
		} catch (SystemException e) {
			throw e;
		} catch (Throwable e) {
			throw new UnknownException(e);
		}
	}

	public Remote getTarget()
	{
		return target;
	}

	public void setTarget(Remote target)
	{
		this.target = (EJSRemoteStatelessDataSourceManagerHome_964210c1) target;
	}

	public org.omg.CORBA.Object thisObject()
	{
		return this;
	}

	/**
	 * Keeps the cached orb in step with the delegate: it is set from _orb when connected and null
	 * otherwise.
	 */
	public void _set_delegate(Delegate del)
	{
		super._set_delegate(del);
		if (del != null) {
			this.orb = _orb();
		} else {
			this.orb = null;
		}
	}

	/**
	 * Turns a missing class into NoClassDefFoundError so the lookup can be used inline in the
	 * handlers.
	 */
	static Class class$(String name)
	{
		try {
			return Class.forName(name);
		} catch ( ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
