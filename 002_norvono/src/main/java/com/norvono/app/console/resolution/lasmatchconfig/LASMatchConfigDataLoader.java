package com.norvono.app.console.resolution.lasmatchconfig;

/**
 * <code>LASMatchConfigDataLoader</code> holds the class loading helpers used by <code>LASMatchConfigData</code>.
 */
class LASMatchConfigDataLoader {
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
			return Class.forName(sClassName);
		} catch (ClassNotFoundException cnfe) {
			
			// Wraps the checked ClassNotFoundException so the call can sit in FACTORY's field
			// initializer. The cast is needed because initCause returns Throwable.
			throw (Error)new NoClassDefFoundError().initCause(cnfe);
			
		}
	}

	/**
	 * <code>lasMatchConfigDataClass</code> caches the <code>LASMatchConfigData</code> class.
	 */
	static Class lasMatchConfigDataClass;
}
