/*
 * Signals that a SeparationConfigKey is already in use and carries that key, stored as given and
 * returned by getKey.
 */
package com.norvono.app.console.separationconfig;

import com.norvono.app.console.common.ConsoleException;

public class SeparationConfigKeyInUseException extends ConsoleException
{
    private SeparationConfigKey key;

    public SeparationConfigKeyInUseException(SeparationConfigKey key)
    {
        this.key = key;
    }

    public SeparationConfigKeyInUseException(String message, SeparationConfigKey key)
    {
        super(message);
        this.key = key;
    }

    public SeparationConfigKey getKey()
    {
        return key;
    }
}
