/*
 * Names the three console database identifiers and also exposes them together as one read-only
 * set.
 */
package com.norvono.app.console.ejb;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public interface EJBConstants
{

    public static final String CONSOLE_DATABASE_NAME = "default";
    public static final String PIPELINE_DATABASE_NAME = "pipeline";
    public static final String CME_DATABASE_NAME = "cme";
    /**
     * Filled by the nested holder's static block and wrapped unmodifiable, so add or remove on it
     * throws UnsupportedOperationException; the holder repeats the three literals, so renaming a
     * constant means changing both places.
     */
    public static final Set DATABASE_NAMES = Initializer.NAMES;

    class Initializer
    {

        private static final Set NAMES;

        static
        {
            Set tmp = new HashSet();
            tmp.add("default");
            tmp.add("pipeline");
            tmp.add("cme");
            NAMES = Collections.unmodifiableSet(tmp);
        }

        private Initializer()
        {
        }
    }

}
