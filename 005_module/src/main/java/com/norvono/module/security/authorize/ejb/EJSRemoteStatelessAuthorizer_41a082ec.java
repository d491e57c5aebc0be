/*
 * Exposes the authorizer bean's group and privilege operations through a remote interface by
 * wrapping each call in the container's invocation protocol. Every method follows the same
 * sequence. It borrows an EJSDeployedSupport from the container and packs its arguments for JACC
 * only when asked. It then calls preInvoke with a fixed method index to obtain the AuthorizerBean,
 * delegates to the bean method of the same name, and finishes with postInvoke and the return of
 * the support object in nested finally blocks. Throwables other than RemoteException are recorded
 * on the support object and rethrown wrapped in a RemoteException. The class declares no fields of
 * its own, so each call's state lives only in its locals.
 */
package com.norvono.module.security.authorize.ejb;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ibm.ejs.container.EJSWrapperBase;
import com.norvono.core.security.UserContext;
import com.norvono.core.time.TemporalRange;
import com.norvono.module.security.authorize.GroupData;
import com.norvono.module.security.authorize.GroupKey;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

/**
 * Map and Set appear without type arguments throughout, matching the RemoteAuthorizer signatures.
 * Method indices 0 to 20 follow a fixed order. Boolean-returning methods come first, then
 * GroupData, GroupKey, Map and Set, alphabetical by name within each group. Each TemporalRange
 * overload sits one index after its shorter twin.
 */
@SuppressWarnings("unchecked")
public class EJSRemoteStatelessAuthorizer_41a082ec extends EJSWrapper implements RemoteAuthorizer {

	/**
	 * Empty constructor; all per-call state is created inside each method, so the wrapper needs no
	 * setup of its own.
	 */
	public EJSRemoteStatelessAuthorizer_41a082ec() throws RemoteException {
	}

	@Override
	public boolean checkGroup(UserContext callerContext, GroupKey groupKey) throws RemoteException {
		// Borrowed per call from the container; the inner finally below gives it back through
		// putEJSDeployedSupport on every path, including when postInvoke itself throws.
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		// Stays null unless the container asks for the arguments, so no array is allocated when
		// JACC does not need them.
		Object[] _jaccParameters = (Object[]) null;
		// Holds false until the bean's answer is assigned.
		boolean _EJS_result = false;
		try {
			// Arguments are packed in declaration order: slot 0 holds the caller context and slot
			// 1 the group key. An authorization check therefore sees the same values the bean will
			// receive.
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
			}
			// Index 0 identifies checkGroup to the container. preInvoke returns the bean instance
			// to call, and the same index is passed to postInvoke below so the pre and post
			// handling refer to one method.
			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 0, _s, _jaccParameters);

			_EJS_result = _EJS_bean.checkGroup(callerContext, groupKey);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			// Any other Throwable, Errors included, is recorded first and then wrapped with the
			// original as cause, because the remote signature only allows RemoteException.
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			// postInvoke runs whether the bean call returned or threw. Nesting the release in its
			// own finally keeps the support object from being held if postInvoke fails.
			try {
				this.container.postInvoke((EJSWrapperBase) this, 0, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Same wrapping as checkGroup, using method index 1. The boolean comes straight from
	 * AuthorizerBean.deleteGroup and is not inspected here.
	 */
	@Override
	public boolean deleteGroup(UserContext callerContext, GroupKey groupKey) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
			}
			// Index 1 matches the one given to postInvoke at the end of this method; changing one
			// without the other would pair the wrong methods.
			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 1, _s, _jaccParameters);

			_EJS_result = _EJS_bean.deleteGroup(callerContext,
					groupKey);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 1, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Delegates to AuthorizerBean.denyAllPrivilege under index 2, with the same two-element
	 * argument array as checkGroup.
	 */
	@Override
	public boolean denyAllPrivilege(UserContext callerContext, GroupKey groupKey) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
			}
			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 2, _s, _jaccParameters);

			_EJS_result = _EJS_bean.denyAllPrivilege(callerContext,
					groupKey);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 2, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Three-argument variant under index 3: the privilege string occupies slot 2 of the JACC
	 * array, after the caller context and group key.
	 */
	@Override
	public boolean denyPrivilege(UserContext callerContext, GroupKey groupKey, String privilege) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[3];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
				_jaccParameters[2] = privilege;
			}

			// preInvoke sits inside the try, so anything it throws other than a RemoteException is
			// recorded and wrapped like a bean failure, and postInvoke still runs for index 3.
			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 3, _s, _jaccParameters);
			_EJS_result = _EJS_bean.denyPrivilege(callerContext,
					groupKey, privilege);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 3, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 4; the privileges Set goes as-is into slot 2 and to the bean, with no copy or null
	 * check in this method.
	 */
	@Override
	public boolean denyPrivileges(UserContext callerContext, GroupKey groupKey, Set privileges) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[3];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
				_jaccParameters[2] = privileges;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 4, _s, _jaccParameters);

			_EJS_result = _EJS_bean.denyPrivileges(callerContext,
					groupKey, privileges);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 4, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Mirrors denyPrivilege apart from the bean method called and index 5.
	 */
	@Override
	public boolean grantPrivilege(UserContext callerContext, GroupKey groupKey, String privilege) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[3];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
				_jaccParameters[2] = privilege;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 5, _s, _jaccParameters);

			_EJS_result = _EJS_bean.grantPrivilege(callerContext,
					groupKey, privilege);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 5, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Mirrors denyPrivileges under index 6; an empty or null set is handed to the bean unchanged.
	 */
	@Override
	public boolean grantPrivileges(UserContext callerContext, GroupKey groupKey, Set privileges) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[3];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
				_jaccParameters[2] = privileges;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 6, _s, _jaccParameters);

			_EJS_result = _EJS_bean.grantPrivileges(callerContext,
					groupKey, privileges);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 6, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 7, two arguments, delegating to AuthorizerBean.retireGroup.
	 */
	@Override
	public boolean retireGroup(UserContext callerContext, GroupKey groupKey) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 7, _s, _jaccParameters);

			_EJS_result = _EJS_bean.retireGroup(callerContext,
					groupKey);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 7, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Takes a GroupData rather than a GroupKey, so slot 1 of the JACC array holds the whole data
	 * object; index 8 is the last boolean-returning method.
	 */
	@Override
	public boolean updateGroup(UserContext callerContext, GroupData groupData) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		boolean _EJS_result = false;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupData;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 8, _s, _jaccParameters);

			_EJS_result = _EJS_bean.updateGroup(callerContext,
					groupData);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 8, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * First object-returning method. The result starts as null, index 9 is used, and the bean's
	 * GroupData is returned as given.
	 */
	@Override
	public GroupData loadActiveGroup(UserContext callerContext, String name) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		GroupData _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = name;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 9, _s, _jaccParameters);

			_EJS_result = _EJS_bean.loadActiveGroup(callerContext,
					name);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 9, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Looks up by GroupKey instead of a name string, under index 10.
	 */
	@Override
	public GroupData loadGroup(UserContext callerContext, GroupKey groupKey) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		GroupData _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 10, _s, _jaccParameters);

			_EJS_result = _EJS_bean.loadGroup(callerContext,
					groupKey);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 10, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 11; returns the GroupKey that AuthorizerBean.createGroup produces from the supplied
	 * GroupData.
	 */
	@Override
	public GroupKey createGroup(UserContext callerContext, GroupData groupData) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		GroupKey _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupData;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 11, _s, _jaccParameters);

			_EJS_result = _EJS_bean.createGroup(callerContext,
					groupData);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 11, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 12; the group name string is both JACC slot 1 and the bean argument.
	 */
	@Override
	public GroupKey findActiveGroup(UserContext callerContext, String groupName) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		GroupKey _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupName;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 12, _s, _jaccParameters);

			_EJS_result = _EJS_bean.findActiveGroup(callerContext,
					groupName);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 12, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Single-argument method under index 13: the JACC array has length 1 and holds only the caller
	 * context.
	 */
	@Override
	public Map loadActiveGroups(UserContext callerContext) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Map _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[1];
				_jaccParameters[0] = callerContext;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 13, _s, _jaccParameters);

			_EJS_result = _EJS_bean.loadActiveGroups(callerContext);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 13, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 14, also caller-context only. The Map result is raw, so callers get its key and value
	 * types only from the bean.
	 */
	@Override
	public Map loadAllPrivileges(UserContext callerContext) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Map _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[1];
				_jaccParameters[0] = callerContext;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 14, _s, _jaccParameters);

			_EJS_result = _EJS_bean.loadAllPrivileges(callerContext);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 14, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Two-argument overload at index 15. The TemporalRange overload below uses index 16, so each
	 * overload keeps its own index even though the names are equal.
	 */
	@Override
	public Map loadGroupsByName(UserContext callerContext, String groupName) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Map _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupName;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 15, _s, _jaccParameters);

			_EJS_result = _EJS_bean.loadGroupsByName(callerContext,
					groupName);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 15, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 16; the range goes into slot 2 and on to the bean's three-argument overload.
	 */
	@Override
	public Map loadGroupsByName(UserContext callerContext, String groupName, TemporalRange range) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Map _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[3];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupName;
				_jaccParameters[2] = range;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 16, _s, _jaccParameters);

			_EJS_result = _EJS_bean.loadGroupsByName(callerContext,
					groupName, range);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 16, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 17, keyed by GroupKey, returning the bean's Map unchanged.
	 */
	@Override
	public Map loadPrivileges(UserContext callerContext, GroupKey groupKey) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Map _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupKey;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 17, _s, _jaccParameters);

			_EJS_result = _EJS_bean.loadPrivileges(callerContext,
					groupKey);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 17, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 18 with only the caller context, returning a raw Set.
	 */
	@Override
	public Set findActiveGroups(UserContext callerContext) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Set _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[1];
				_jaccParameters[0] = callerContext;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 18, _s, _jaccParameters);

			_EJS_result = _EJS_bean.findActiveGroups(callerContext);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 18, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 19; pairs with the three-argument overload at index 20.
	 */
	@Override
	public Set findGroupsByName(UserContext callerContext, String groupName) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Set _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[2];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupName;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 19, _s, _jaccParameters);

			_EJS_result = _EJS_bean.findGroupsByName(callerContext,
					groupName);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 19, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

	/**
	 * Index 20, the highest in this class; validTimeRange fills slot 2 of the JACC array and is
	 * forwarded to the bean.
	 */
	@Override
	public Set findGroupsByName(UserContext callerContext, String groupName, TemporalRange validTimeRange) throws RemoteException {
		EJSDeployedSupport _s = this.container.getEJSDeployedSupport(this);
		Object[] _jaccParameters = (Object[]) null;
		Set _EJS_result = null;
		try {
			if (this.container.doesJaccNeedsEJBArguments(this)) {
				_jaccParameters = new Object[3];
				_jaccParameters[0] = callerContext;
				_jaccParameters[1] = groupName;
				_jaccParameters[2] = validTimeRange;
			}

			AuthorizerBean _EJS_bean = (AuthorizerBean) this.container.preInvoke(
					(EJSWrapperBase) this, 20, _s, _jaccParameters);

			_EJS_result = _EJS_bean.findGroupsByName(callerContext,
					groupName, validTimeRange);
		} catch (RemoteException _EJS_ex) {
			_s.setUncheckedException(_EJS_ex);
		} catch (Throwable ex) {
			_s.setUncheckedException(ex);

			throw new RemoteException("bean method raised unchecked exception",
					ex);
		} finally {
			try {
				this.container.postInvoke((EJSWrapperBase) this, 20, _s);
			} finally {
				this.container.putEJSDeployedSupport(_s);
			}
		}

		return _EJS_result;
	}

}
