package com.norvono.core.sql.script.spi;

import com.norvono.core.spi.ProviderImplementationException;
import com.norvono.core.spi.ServiceProvider;
import com.norvono.core.sql.script.SQLScript;

/**
 * A provider of SQL scripts by name.
 */
public interface SQLScriptProvider extends ServiceProvider {

    /**
     * @param name the name the provider resolves.
     * @param type the kind of script wanted, or null for any.
     * @return the script, or null if this provider has none.
     */
    public SQLScript getScript(String name, String type) throws IllegalStateException,
            ProviderImplementationException;
}
