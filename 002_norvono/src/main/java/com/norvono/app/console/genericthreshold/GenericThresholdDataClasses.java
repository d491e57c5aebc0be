/*
 * Holds the cached Class for GenericThresholdData and a classForName helper, used by that
 * interface's FACTORY initializer. The helper rethrows ClassNotFoundException as
 * NoClassDefFoundError, with the original as its cause.
 */
package com.norvono.app.console.genericthreshold;

class GenericThresholdDataClasses
{
		static Class genericThresholdDataClass;

		static java.lang.Class classForName ( String name ){

			try{
				return Class.forName(name);
			} catch(java.lang.ClassNotFoundException ex) {
			        NoClassDefFoundError err = new NoClassDefFoundError();
			        err.initCause(ex);
			        throw err;
			}
		}

	}
