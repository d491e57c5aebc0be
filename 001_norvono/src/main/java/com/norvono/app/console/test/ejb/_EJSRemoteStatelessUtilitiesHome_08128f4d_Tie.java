/*
 * Receives CORBA requests for the remote Utilities home and turns them into calls on its target,
 * which setTarget assigns. _invoke picks a private handler by operation name. Each handler reads
 * its arguments, calls the target, and writes either a normal reply or, for CreateException and
 * RemoveException, an exception reply holding a repository id string and then the exception value.
 * _set_delegate keeps the ORB field in step with the delegate, and deactivate relies on that
 * field.
 */
package com.norvono.app.console.test.ejb;

import java.io.Serializable;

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

public class _EJSRemoteStatelessUtilitiesHome_08128f4d_Tie extends ObjectImpl implements Tie
{

    private EJSRemoteStatelessUtilitiesHome_08128f4d target = null;
    private ORB orb = null;

    /**
     * Repository ids returned by _ids; the first names the home interface itself.
     */
    private final static String[] _type_ids =
    {
        "RMI:com.norvono.app.console.test.ejb.RemoteUtilitiesHome:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    /**
     * Like the other Class fields below, this is set on first use through classForName and stays
     * null until then.
     */
    static Class handleClass;


    static Class removeExceptionClass;


    static Class ejbMetaDataClass;


    static Class createExceptionClass;

    private OutputStream _get_EJBMetaData(InputStream _in, ResponseHandler handler)
    throws Throwable
    {
        // The metadata is written as a value typed by javax.ejb.EJBMetaData, so a non-null result
        // must be Serializable or the cast throws.
        EJBMetaData result = target.getEJBMetaData();
        org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream)handler.createReply();
        out.write_value((Serializable)result, ejbMetaDataClass != null ? ejbMetaDataClass : (ejbMetaDataClass = classForName("javax.ejb.EJBMetaData")));
        return out;
    }

    private OutputStream _get_homeHandle(InputStream _in, ResponseHandler handler)
    throws Throwable
    {
        HomeHandle result = target.getHomeHandle();
        OutputStream out = handler.createReply();
        // Written as an abstract interface, so the handle goes out by reference or by value
        // depending on the object.
        Util.writeAbstractObject(out, result);
        return out;
    }

    public String[] _ids()
    {
        return _type_ids;
    }

    public OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _in, ResponseHandler handler) 
    throws SystemException
    {
        try
        {
            InputStream _inp = (InputStream)_in;
            // Switching on length first narrows the string comparisons. "create" has 6 characters,
            // "_get_homeHandle" 15 and "_get_EJBMetaData" 16. Both remove operations have 24, so a
            // second equals tells them apart.
            switch (opName.length())
            {
                case 6:
                    if (opName.equals("create"))
                    return create(_inp, handler);
                break;
                case 15:
                    if (opName.equals("_get_homeHandle"))
                    return _get_homeHandle(_inp, handler);
                break;
                case 16:
                    if (opName.equals("_get_EJBMetaData"))
                    return _get_EJBMetaData(_inp, handler);
                break;
                case 24:
                    if (opName.equals("remove__java_lang_Object"))
                    return remove__java_lang_Object(_inp, handler);
                    else
                    if (opName.equals("remove__javax_ejb_Handle"))
                    return remove__javax_ejb_Handle(_inp, handler);
                break;
            }

            // Reached by any name that matches no length, or that matches a length but not a name.
            throw new BAD_OPERATION();
        }
        catch (SystemException ex)
        {
            throw ex;
        }
        catch (Throwable ex)
        {
            // UnknownException is a SystemException, so failures from the target leave _invoke
            // only as CORBA system exceptions.
            throw new UnknownException(ex);
        }
    }

    public void _set_delegate(Delegate delegate)
    {
        super._set_delegate(delegate);
        // orb is null whenever there is no delegate, which is the condition deactivate checks.
        if (delegate != null)
        orb = this._orb();
        else
        orb = null;
    }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex)
        {
            // Turns a missing class into an Error, so callers need no checked handling.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    private OutputStream create(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        OutputStream out = null;
        RemoteUtilities createResult = null;
        try
        {
            createResult = target.create();
        }
        catch (CreateException ex)
        {
            // A CreateException becomes an exception reply instead of propagating. Other failures
            // from create reach _invoke's catch blocks.
            String id = "IDL:javax/ejb/CreateEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out2 = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            out2.write_string(id);
            out2.write_value((Serializable)ex, createExceptionClass != null ? createExceptionClass : (createExceptionClass = classForName("javax.ejb.CreateException")));
            return (OutputStream)out2;
        }

        out = (OutputStream)handler.createReply();
        Util.writeRemoteObject(out, createResult);
        return out;
    }

    public void deactivate()
    {
        if (orb != null)
        {
            orb.disconnect(this);
            // Clearing the delegate also resets orb through _set_delegate, so a second deactivate
            // does nothing.
            this._set_delegate(null);
        }
    }

    public java.rmi.Remote getTarget()
    {
        return target;
    }

    public org.omg.CORBA.ORB orb()
    {
        return this._orb();
    }

    public void orb(ORB orb)
    {
        orb.connect(this);
    }

    private OutputStream remove__java_lang_Object(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        OutputStream out = null;
        java.lang.Object primaryKey = null;
        // The key is read as a CORBA any before the call, so a bad request fails before the target
        // is touched.
        primaryKey = Util.readAny(in);
        try
        {
        target.remove(primaryKey);
        }
        catch (RemoveException ex)
        {
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out2 = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            out2.write_string(id);
            out2.write_value((Serializable)ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return (OutputStream)out2;
        }

        out = (OutputStream)handler.createReply();
        return out;
    }

    private OutputStream remove__javax_ejb_Handle(InputStream in, ResponseHandler handler)
    throws Throwable
    {
        OutputStream out = null;
        Handle Handle = null;
        // Unlike the primary-key overload, the handle is read as an abstract interface typed by
        // javax.ejb.Handle.
        Handle = (Handle)in.read_abstract_interface(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")));
        try
        {
        target.remove(Handle);
        }
        catch (RemoveException ex)
        {
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out2 = (org.omg.CORBA_2_3.portable.OutputStream)handler.createExceptionReply();
            out2.write_string(id);
            out2.write_value((Serializable)ex, removeExceptionClass != null ? removeExceptionClass : (removeExceptionClass = classForName("javax.ejb.RemoveException")));
            return (OutputStream)out2;
        }

        out = (OutputStream)handler.createReply();
        return out;
    }

    public void setTarget(java.rmi.Remote target)
    {
        // Any Remote that is not this home wrapper type throws ClassCastException here.
        this.target = ((EJSRemoteStatelessUtilitiesHome_08128f4d)target);
    }

    public org.omg.CORBA.Object thisObject()
    {
        return this;
    }

}
