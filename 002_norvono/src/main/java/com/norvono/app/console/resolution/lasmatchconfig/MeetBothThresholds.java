package com.norvono.app.console.resolution.lasmatchconfig;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * Static fields initialize in declaration order, so NO and YES exist before PROVIDER is built. A
 * constant declared after PROVIDER would not exist yet when it is built. Keys N, Y and IDs 0, 1
 * must stay distinct, since lookup and find resolve by them.
 */
public final class MeetBothThresholds extends EnumeratedConstant {
	/**
	 * <code>MeetBothThresholds.NO_KEY</code> is the key for <code>MeetBothThresholds.NO</code>.
	 */
	public static final String NO_KEY = "N";

	/**
	 * <code>MeetBothThresholds.NO_ID</code> is the integer ID of <code>MeetBothThresholds.NO</code>.
	 */
	public static final int NO_ID = 0;

	/**
	 * <code>MeetBothThresholds.NO</code> represents the <i>no</i> value.
	 */
	public static final MeetBothThresholds NO = new MeetBothThresholds(NO_KEY, NO_ID);

	/**
	 * <code>MeetBothThresholds.YES_KEY</code> is the key for <code>MeetBothThresholds.YES</code>.
	 */
	public static final String YES_KEY = "Y";

	/**
	 * <code>MeetBothThresholds.YES_ID</code> is the integer ID of <code>MeetBothThresholds.YES</code>.
	 */
	public static final int YES_ID = 1;

	/**
	 * <code>MeetBothThresholds.YES</code> represents the <i>yes</i> value.
	 */
	public static final MeetBothThresholds YES = new MeetBothThresholds(YES_KEY, YES_ID);

	/**
	 * <code>PROVIDER</code> is the provider for this instance.
	 */
	private static final EnumerationProvider PROVIDER = sealEnumeration(MeetBothThresholds.meetBothThresholdsClass == null ? (MeetBothThresholds.meetBothThresholdsClass = MeetBothThresholds.loadClass("com.norvono.app.console.resolution.lasmatchconfig.MeetBothThresholds")) : MeetBothThresholds.meetBothThresholdsClass);

	/**
	 * <code>MeetBothThresholds</code> is not for public consumption.
	 * 
	 * @param sKey is a key value for the enumeration.
	 *
	 * @param iID is a integer ID value for the enumeration.
	 */
	private MeetBothThresholds(String sKey, int iID) {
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
	public static MeetBothThresholds lookup(String sKey) {
		// Returns null for an unknown key, so callers reading stored values must handle null.
		return (MeetBothThresholds)getProvider().lookup(sKey);
	}

	/**
	 * <code>lookup</code> finds an enumerated constant this instance based on an integer ID value.
	 *
	 * @param iID is the integer ID value to use for lookup.
	 *
	 * @return the enumerated constant whose integer ID matches the given integer ID value, <code>null</code> if no match is found.
	 */
	public static MeetBothThresholds lookup(int iID) {
		return (MeetBothThresholds)getProvider().lookup(iID);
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
	public static MeetBothThresholds find(String sKey) throws NullPointerException, IllegalArgumentException {
		return (MeetBothThresholds)getProvider().find(sKey);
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
	public static MeetBothThresholds find(int iID) throws IllegalArgumentException {
		return (MeetBothThresholds)getProvider().find(iID);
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
			// This runs during this class's own initialization, and the same thread gets the class
			// back without initialization rerunning. The result is cached in
			// meetBothThresholdsClass, which must keep no initializer, because an explicit "=
			// null" would run after PROVIDER and erase it.
			return Class.forName(sClassName);
		} catch (ClassNotFoundException cnfe) {
			
			// A field initializer can't throw a checked exception, so the failure becomes an Error
			// that keeps its cause. The cast is needed because initCause returns Throwable.
			throw (Error)new NoClassDefFoundError().initCause(cnfe);
			
		}
	}

    /**
     * <code>meetBothThresholdsClass</code> is the class of this type.
     */
    static Class meetBothThresholdsClass;
}
