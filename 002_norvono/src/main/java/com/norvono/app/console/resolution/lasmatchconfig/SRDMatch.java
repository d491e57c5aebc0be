package com.norvono.app.console.resolution.lasmatchconfig;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/**
 * NO and YES are declared before PROVIDER, so both exist when the enumeration is built, given
 * declaration-order static initialization. Keys N, Y and IDs 0, 1 must stay distinct for lookup
 * and find to resolve them.
 */
public final class SRDMatch extends EnumeratedConstant {
	/**
	 * <code>SRDMatch.NO_KEY</code> is the key for <code>SRDMatch.NO</code>.
	 */
	public static final String NO_KEY = "N";

	/**
	 * <code>SRDMatch.NO_ID</code> is the integer ID of <code>SRDMatch.NO</code>.
	 */
	public static final int NO_ID = 0;

	/**
	 * <code>SRDMatch.NO</code> represents the <i>no</i> value.
	 */
	public static final SRDMatch NO = new SRDMatch(NO_KEY, NO_ID);

	/**
	 * <code>SRDMatch.YES_KEY</code> is the key for <code>SRDMatch.YES</code>.
	 */
	public static final String YES_KEY = "Y";

	/**
	 * <code>SRDMatch.YES_ID</code> is the integer ID of <code>SRDMatch.YES</code>.
	 */
	public static final int YES_ID = 1;

	/**
	 * <code>SRDMatch.YES</code> represents the <i>yes</i> value.
	 */
	public static final SRDMatch YES = new SRDMatch(YES_KEY, YES_ID);

	/**
	 * <code>PROVIDER</code> is the provider for this instance.
	 */
	private static final EnumerationProvider PROVIDER = sealEnumeration(SRDMatch.srdMatchClass == null ? (SRDMatch.srdMatchClass = SRDMatch.loadClass("com.norvono.app.console.resolution.lasmatchconfig.SRDMatch")) : SRDMatch.srdMatchClass);

	/**
	 * <code>SRDMatch</code> is not for public consumption.
	 * 
	 * @param sKey is a key value for the enumeration.
	 *
	 * @param iID is a integer ID value for the enumeration.
	 */
	private SRDMatch(String sKey, int iID) {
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
	public static SRDMatch lookup(String sKey) {
		// Gives null rather than throwing for an unknown key. Use find when absence is an error.
		return (SRDMatch)getProvider().lookup(sKey);
	}

	/**
	 * <code>lookup</code> finds an enumerated constant this instance based on an integer ID value.
	 *
	 * @param iID is the integer ID value to use for lookup.
	 *
	 * @return the enumerated constant whose integer ID matches the given integer ID value, <code>null</code> if no match is found.
	 */
	public static SRDMatch lookup(int iID) {
		return (SRDMatch)getProvider().lookup(iID);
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
	public static SRDMatch find(String sKey) throws NullPointerException, IllegalArgumentException {
		return (SRDMatch)getProvider().find(sKey);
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
	public static SRDMatch find(int iID) throws IllegalArgumentException {
		return (SRDMatch)getProvider().find(iID);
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
			// This runs while SRDMatch is still initializing, and the same thread receives the
			// class without initialization rerunning. srdMatchClass caches it and must keep no
			// initializer, because an explicit "= null" would run after PROVIDER and clear it.
			return Class.forName(sClassName);
		} catch (ClassNotFoundException cnfe) {
			
			// Checked exceptions can't escape a static field initializer, so this throws an Error
			// that keeps the cause. initCause returns Throwable, hence the cast.
			throw (Error)new NoClassDefFoundError().initCause(cnfe);
			
		}
	}

    /**
     * <code>srdMatchClass</code> is the class of this type.
     */
    static Class srdMatchClass;
}
