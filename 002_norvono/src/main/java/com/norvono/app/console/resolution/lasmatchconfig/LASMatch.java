package com.norvono.app.console.resolution.lasmatchconfig;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Static fields initialize in declaration order, so NO, SRD_MATCH_FAILED and YES already exist
 * when PROVIDER is built. A constant declared below PROVIDER would not exist yet at that point.
 * Keys N, F, Y and IDs 0, 1, 2 must each stay distinct, since lookup and find resolve by them.
 */
public final class LASMatch extends EnumeratedConstant {
	/**
	 * <code>LASMatch.NO_KEY</code> is the key for <code>LASMatch.NO</code>.
	 */
	public static final String NO_KEY = "N";

	/**
	 * <code>LASMatch.NO_ID</code> is the integer ID of <code>LASMatch.NO</code>.
	 */
	public static final int NO_ID = 0;

	/**
	 * <code>LASMatch.NO</code> represents the <i>no</i> value.
	 */
	public static final LASMatch NO = new LASMatch(NO_KEY, NO_ID);

	/**
	 * <code>LASMatch.SRD_MATCH_FAILED_KEY</code> is the key for <code>LASMatch.SRD_MATCH_FAILED</code>.
	 */
	public static final String SRD_MATCH_FAILED_KEY = "F";

	/**
	 * <code>LASMatch.SRD_MATCH_FAILED_ID</code> is the integer ID of <code>LASMatch.SRD_MATCH_FAILED</code>.
	 */
	public static final int SRD_MATCH_FAILED_ID = 1;

	/**
	 * <code>LASMatch.SRD_MATCH_FAILED</code> represents the SRD match failed value.
	 */
	public static final LASMatch SRD_MATCH_FAILED = new LASMatch(SRD_MATCH_FAILED_KEY, SRD_MATCH_FAILED_ID);

	/**
	 * <code>LASMatch.YES_KEY</code> is the key for <code>LASMatch.YES</code>.
	 */
	public static final String YES_KEY = "Y";

	/**
	 * <code>LASMatch.YES_ID</code> is the integer ID of <code>LASMatch.YES</code>.
	 */
	public static final int YES_ID = 2;

	/**
	 * <code>LASMatch.YES</code> represents the <i>yes</i> value.
	 */
	public static final LASMatch YES = new LASMatch(YES_KEY, YES_ID);

	/**
	 * <code>PROVIDER</code> is the provider for this instance.
	 */
	private static final EnumerationProvider PROVIDER = sealEnumeration(LASMatch.lasMatchClass == null ? (LASMatch.lasMatchClass = LASMatch.loadClass("com.norvono.app.console.resolution.lasmatchconfig.LASMatch")) : LASMatch.lasMatchClass);

	/**
	 * <code>LASMatch</code> is not for public consumption.
	 * 
	 * @param sKey is a key value for the enumeration.
	 *
	 * @param iID is a integer ID value for the enumeration.
	 */
	private LASMatch(String sKey, int iID) {
		super(sKey, iID);
	}

	/**
	 * <code>getProvider</code> gets the enumeration provider for this instance.
	 *
	 * @return the enumeration provider for this instance.
	 */
	public static EnumerationProvider getProvider() {
		return PROVIDER;
	}

	/**
	 * <code>lookup</code> finds an enumerated constant this instance based on key value.
	 *
	 * @param sKey is the key value to use for lookup.
	 *
	 * @return the enumerated constant whose key matches the given key value, <code>null</code> if no match is found.
	 */
	public static LASMatch lookup(String sKey) {
		// Returns null for an unknown key, so callers reading stored values must handle null.
		return (LASMatch)getProvider().lookup(sKey);
	}

	/**
	 * <code>lookup</code> finds an enumerated constant this instance based on an integer ID value.
	 *
	 * @param iID is the integer ID value to use for lookup.
	 *
	 * @return the enumerated constant whose integer ID matches the given integer ID value, <code>null</code> if no match is found.
	 */
	public static LASMatch lookup(int iID) {
		return (LASMatch)getProvider().lookup(iID);
	}

	/**
	 * <code>find</code> finds an enumerated constant for this instance based on key value.
	 *
	 * @param sKey is the key value to use for search.
	 *
	 * @return the enumerated constant whose key matches the given key value.
	 *
	 * @throws NullPointerException if the key value is <code>null</code>.
	 *
	 * @throws IllegalArgumentException if the enumerated constant can't be found.
	 */
	public static LASMatch find(String sKey) throws NullPointerException, IllegalArgumentException {
		return (LASMatch)getProvider().find(sKey);
	}

	/**
	 * <code>find</code> finds an enumerated constant for this instance based on integer ID value.
	 *
	 * @param iID is the integer ID value to use for search.
	 *
	 * @return the enumerated constant whose integer ID matches the given integer ID value.
	 *
	 * @throws IllegalArgumentException if the enumerated constant can't be found.
	 */
	public static LASMatch find(int iID) throws IllegalArgumentException {
		return (LASMatch)getProvider().find(iID);
	}

	/**
	 * <code>loadClass</code> loads the given class by name.
	 * 
	 * @param sClassName is the name of the class to load.
	 *
	 * @return loaded class from the given name.
	 *
	 * @throws NoClassDefFoundError if the class can't be found.
	 */
	static Class loadClass(String sClassName) {
		try {
			// This runs while the class is still initializing, and a request from the same thread
			// returns the class without rerunning initialization. The result is cached in
			// lasMatchClass, which must keep no initializer, because an explicit "= null" would
			// run after PROVIDER and clear it.
			return Class.forName(sClassName);
		} catch (ClassNotFoundException cnfe) {
			
			// Static field initializers can't throw checked exceptions, so the failure becomes an
			// Error that keeps the original cause. The cast is needed because initCause returns
			// Throwable.
			throw (Error)new NoClassDefFoundError().initCause(cnfe);
			
		}
	}

    /**
     * <code>lasMatchClass</code> is the class of this type.
     */
    static Class lasMatchClass;
}
