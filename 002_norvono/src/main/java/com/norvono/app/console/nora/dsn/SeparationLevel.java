package com.norvono.app.console.nora.dsn;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;

/** An enumerated constant.
  *
  */
public final class SeparationLevel extends EnumeratedConstant {

	//------------------------------------------------------------------------------------
	//--  Public Class Constants ---------------------------------------------------------
	//------------------------------------------------------------------------------------

	/** Interface for defining public constants. */
	public interface Constants {
		/** Constant value <tt>NONE</tt> */
		public static final SeparationLevel NONE = SeparationLevel.NONE;
		/** Constant key for value <tt>NONE</tt> */
		public static final String NONE_KEY = "NONE";
		/** Constant ID for value <tt>NONE</tt> */
		public static final int NONE_ID = -1;
		/** Constant value <tt>ALERTS_ONLY</tt> */
		public static final SeparationLevel ALERTS_ONLY = SeparationLevel.ALERTS_ONLY;
		/** Constant key for value <tt>ALERTS_ONLY</tt> */
		public static final String ALERTS_ONLY_KEY = "ALERTS_ONLY";
		/** Constant ID for value <tt>ALERTS_ONLY</tt> */
		public static final int ALERTS_ONLY_ID = 0;
		/** Constant value <tt>LOAD_DATA</tt> */
		public static final SeparationLevel LOAD_DATA = SeparationLevel.LOAD_DATA;
		/** Constant key for value <tt>LOAD_DATA</tt> */
		public static final String LOAD_DATA_KEY = "LOAD_DATA";
		/** Constant ID for value <tt>LOAD_DATA</tt> */
		public static final int LOAD_DATA_ID = 2;
		/** Constant value <tt>FULL_DSN</tt> */
		public static final SeparationLevel FULL_DSN = SeparationLevel.FULL_DSN;
		/** Constant key for value <tt>FULL_DSN</tt> */
		public static final String FULL_DSN_KEY = "FULL_DSN";
		/** Constant ID for value <tt>FULL_DSN</tt> */
		public static final int FULL_DSN_ID = 3;
	}

	//------------------------------------------------------------------------------------
	//--  Enumerated Constants -----------------------------------------------------------
	//------------------------------------------------------------------------------------

	/** Value <tt>NONE</tt> */
	public static final SeparationLevel NONE = new SeparationLevel("NONE", -1);
	/** key for value <tt>NONE</tt> */
	public static final String NONE_KEY = "NONE";
	/** ID for value <tt>NONE</tt> */
	public static final int NONE_ID = -1;

	/** Value <tt>ALERTS_ONLY</tt> */
	public static final SeparationLevel ALERTS_ONLY = new SeparationLevel("ALERTS_ONLY", 0);
	/** key for value <tt>ALERTS_ONLY</tt> */
	public static final String ALERTS_ONLY_KEY = "ALERTS_ONLY";
	/** ID for value <tt>ALERTS_ONLY</tt> */
	public static final int ALERTS_ONLY_ID = 0;

	/** Value <tt>LOAD_DATA</tt> */
	public static final SeparationLevel LOAD_DATA = new SeparationLevel("LOAD_DATA", 2);
	/** key for value <tt>LOAD_DATA</tt> */
	public static final String LOAD_DATA_KEY = "LOAD_DATA";
	/** ID for value <tt>LOAD_DATA</tt> */
	public static final int LOAD_DATA_ID = 2;

	/** Value <tt>FULL_DSN</tt> */
	public static final SeparationLevel FULL_DSN = new SeparationLevel("FULL_DSN", 3);
	/** key for value <tt>FULL_DSN</tt> */
	public static final String FULL_DSN_KEY = "FULL_DSN";
	/** ID for value <tt>FULL_DSN</tt> */
	public static final int FULL_DSN_ID = 3;

	//------------------------------------------------------------------------------------
	//--  Private Class Data -------------------------------------------------------------
	//------------------------------------------------------------------------------------

	/** {@link EnumeratedConstant} provider for this enumeration */
	private static final EnumerationProvider PROVIDER;

	//------------------------------------------------------------------------------------
	//--  Static Initializer -------------------------------------------------------------
	//------------------------------------------------------------------------------------

	static {
		// Static initializers run in textual order, so this runs only after the four constants
		// above are constructed; keep it below them. The Class is resolved by name and cached in
		// separationLevelClass.
		PROVIDER = sealEnumeration((SeparationLevel.separationLevelClass == null) ? (SeparationLevel.separationLevelClass = classForName("com.norvono.app.console.nora.dsn.SeparationLevel")) : SeparationLevel.separationLevelClass);
	}

	//------------------------------------------------------------------------------------
	//--  Constructor(s) -----------------------------------------------------------------
	//------------------------------------------------------------------------------------

	/** Constructs a {@link SeparationLevel}.
	  *
	  *
	  * @param       key       the key
	  * @param       id        the ID
	  *
	  */
	private SeparationLevel(String key, int id) {
		// Private, so the four constants above are the only instances this code creates. Each key
		// and ID passed here must equal the matching *_KEY and *_ID fields, both here and in
		// Constants; NONE, for example, uses "NONE" and -1.
		super(key, id);
	}

	//------------------------------------------------------------------------------------
	//--  Class Accessor(s) --------------------------------------------------------------
	//------------------------------------------------------------------------------------

	/** Accessor for an enumeration provider.
	  *
	  *
	  * @return      the enumeration provider
	  *
	  */
	public static EnumerationProvider getProvider() {
		// Set once by the static initializer; every lookup and find goes through this provider.
		return(PROVIDER);
	}

	// -----------------------------------------------------------------------------------
	// - Lookup Methods --------------------------------------------------------------
	//  ----------------------------------------------------------------------------------

	/** Looks-up an instance of the enumeration with the specified <tt>key</tt>.
	  *
	  *
	  * @param       key       the key
	  *
	  * @return      a {@link SeparationLevel}
	  *
	  * @see         #find(String)
	  *
	  */
	public static SeparationLevel lookup(String key) {
		// Keys are the constant names exactly as passed to the constructor, such as "LOAD_DATA".
		return((SeparationLevel) getProvider().lookup(key));
	}

	/** Looks-up an instance of the enumeration with the specified <tt>id</tt>.
	  *
	  *
	  * @param       id        the ID
	  *
	  * @return      a {@link SeparationLevel}
	  *
	  * @see         #find(int)
	  *
	  */
	public static SeparationLevel lookup(int id) {
		// IDs in use are -1, 0, 2 and 3, which is not contiguous: 1 matches no constant, and NONE
		// is the only negative one.
		return((SeparationLevel) getProvider().lookup(id));
	}

	/** Finds an instance of the enumeration with the specified <tt>key</tt>.
	  *
	  *
	  * @param       key       the key
	  *
	  * @return      a {@link SeparationLevel}
	  *
	  * @throws      NullPointerException if the <tt>key</tt> is <tt>null</tt>
	  * @throws      IllegalArgumentException if the enumeration does not contain a valid value for the specified <tt>key</tt>
	  *
	  * @see         #lookup(String)
	  *
	  */
	public static SeparationLevel find(String key) throws NullPointerException, IllegalArgumentException {
		return((SeparationLevel) getProvider().find(key));
	}

	/** Finds an instance of the enumeration with the specified <tt>id</tt>.
	  *
	  *
	  * @param       id        the ID
	  *
	  * @return      a {@link SeparationLevel}
	  *
	  * @throws      IllegalArgumentException if the enumeration does not contain a valid value for the specified <tt>id</tt>
	  *
	  * @see         #lookup(int)
	  *
	  */
	public static SeparationLevel find(int id) throws IllegalArgumentException {
		// As with lookup(int), an ID of 1 has no constant here.
		return((SeparationLevel) getProvider().find(id));
	}

	// -----------------------------------------------------------------------------------
	// - Class Helper Methods --------------------------------------------------------
	//  ----------------------------------------------------------------------------------

	static Class separationLevelClass;

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying it as cause,
	 * so the static initializer needs no checked-exception handling.
	 */
	static Class classForName(String className) {
		try {
			return(Class.forName(className));
		} catch(ClassNotFoundException e) {
			throw((NoClassDefFoundError) new NoClassDefFoundError().initCause(e));
		}
	}
}
