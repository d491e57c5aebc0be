/*
 * Console exception that records which FastMatchKey was found in use, returned by getKey.
 */
package com.norvono.app.console.fastmatch;

import com.norvono.app.console.common.ConsoleException;

public class FastMatchKeyInUseException extends ConsoleException
{

    private FastMatchKey key;

    /**
     * Message comes from ConsoleException's no-argument constructor.
     */
    public FastMatchKeyInUseException(FastMatchKey key)
    {
        this.key = key;
    }

    public FastMatchKeyInUseException(String s, FastMatchKey key)
    {
        super(s);
        this.key = key;
    }

    public FastMatchKey getKey()
    {
        return key;
    }
}
