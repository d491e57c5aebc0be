/*
 * Console exception carrying the FastMatchConfigKey that was found in use, so a handler can read
 * which key caused it.
 */
package com.norvono.app.console.fastmatch;

import com.norvono.app.console.common.ConsoleException;

public class FastMatchConfigKeyInUseException extends ConsoleException
{

    private FastMatchConfigKey key;

    public FastMatchConfigKeyInUseException(FastMatchConfigKey key)
    {
        // No message is given here, so the message is whatever ConsoleException's no-argument
        // constructor sets.
        this.key = key;
    }

    public FastMatchConfigKeyInUseException(String s, FastMatchConfigKey key)
    {
        super(s);
        this.key = key;
    }

    public FastMatchConfigKey getKey()
    {
        return key;
    }
}
