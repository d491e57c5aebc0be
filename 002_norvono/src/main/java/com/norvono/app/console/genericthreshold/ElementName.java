/*
 * Defines a closed set of five element names as EnumeratedConstant instances, each built from a
 * string key and an int value, with matching public KEY and ID constants that are compile-time
 * constants, usable as switch labels. Static initializers run in textual order, so the five
 * instances exist before PROVIDER passes this class to sealEnumeration. The static lookup and find
 * methods then delegate to that provider and cast its result back to ElementName.
 */
package com.norvono.app.console.genericthreshold;

public final class ElementName
		extends com.norvono.core.enumeration.EnumeratedConstant
{
//				------------------------------------------
//								Constructor
//				------------------------------------------

		/**
		 * Classes can't instantiate this class -- they can only use its pre-defined
		 * constants.
		 */
		private ElementName( java.lang.String keyStr, int keyVal )
		{
				// The key string and int value go to the base class; the constants below pass
				// matching pairs, for example "NAME_HASH" with 3.
				super( keyStr, keyVal );
		}

//				-----------------------------------------------
//							Static Constant Declarations
//				-----------------------------------------------

		static Class elementNameClass;

		/**
		 * These are declared above PROVIDER, so all five are created before sealEnumeration runs;
		 * a constant declared below PROVIDER would be created after that call.
		 */
		public static final ElementName ADDR_HASH
				= new ElementName( "ADDR_HASH", 0 );

		public static final ElementName ATTR_VALUE
				= new ElementName( "ATTR_VALUE", 1 );

		public static final ElementName EMAIL_HASH
				= new ElementName( "EMAIL_HASH", 2 );

		public static final ElementName NAME_HASH
				= new ElementName( "NAME_HASH", 3 );

		public static final ElementName NUM_VALUE
				= new ElementName( "NUM_VALUE", 4 );

//				-----------------------------------------
//							Key String Declarations
//				-----------------------------------------

		public static final java.lang.String ADDR_HASH_KEY
				= "ADDR_HASH";
		/**
		 * Each ID must equal the int given to the matching instance above (ADDR_HASH was built
		 * with 0, so ADDR_HASH_ID is 0); nothing here checks that the two lists agree.
		 */
		public static final int ADDR_HASH_ID = 0;

		public static final java.lang.String ATTR_VALUE_KEY
				= "ATTR_VALUE";
		public static final int ATTR_VALUE_ID = 1;

		public static final java.lang.String EMAIL_HASH_KEY
				= "EMAIL_HASH";
		public static final int EMAIL_HASH_ID = 2;

		public static final java.lang.String NAME_HASH_KEY
				= "NAME_HASH";
		public static final int NAME_HASH_ID = 3;

		public static final java.lang.String NUM_VALUE_KEY
				= "NUM_VALUE";
		public static final int NUM_VALUE_ID = 4;

//				-------------------------------------------------------
//							Static Enumeration Provider Declaration
//				-------------------------------------------------------

		private static final com.norvono.core.enumeration.EnumerationProvider PROVIDER
				= sealEnumeration( (elementNameClass == null) ? (elementNameClass = classForName("com.norvono.app.console.genericthreshold.ElementName")) : elementNameClass );

//				-------------------------------------------
//							Public Static Methods
//				-------------------------------------------

		public static com.norvono.core.enumeration.EnumerationProvider getProvider()
		{
				// Hands out the single provider built at class load, which serves every lookup and
				// find.
				return PROVIDER;
		}

		public static ElementName lookup( java.lang.String inKeyStr )
		{
				// Unlike find, declares no exceptions; the cast requires the provider to return
				// ElementName instances.
				return (ElementName) PROVIDER.lookup( inKeyStr );
		}

		public static ElementName lookup( int inKeyVal )
		{
				return (ElementName) PROVIDER.lookup( inKeyVal );
		}

		public static ElementName find( java.lang.String inKeyStr )
				throws java.lang.NullPointerException, java.lang.IllegalArgumentException
		{
				// Declares NullPointerException and IllegalArgumentException in its throws clause,
				// where lookup declares none.
				return (ElementName) PROVIDER.find( inKeyStr );
		}

		public static ElementName find( int inKeyVal )
				throws java.lang.IllegalArgumentException
		{
				// The int form declares only IllegalArgumentException, since a primitive key can't
				// be null.
				return (ElementName) PROVIDER.find( inKeyVal );
		}

		/**
		 * Resolves the class for the PROVIDER initializer, which caches the result in
		 * elementNameClass; a missing class is rethrown as the unchecked NoClassDefFoundError, so
		 * a static initializer can call this without handling a checked exception.
		 */
		static java.lang.Class classForName ( String name ){

			try{
				return Class.forName(name);
			} catch(java.lang.ClassNotFoundException ex) {
			        NoClassDefFoundError err = new NoClassDefFoundError();
			        // NoClassDefFoundError has no constructor that takes a cause, so initCause
			        // attaches the ClassNotFoundException afterwards.
			        err.initCause(ex);
			        throw err;
			}
		}

	}
