package com.norvono.core.security;

/** Helpers for secrets that should live in memory no longer than needed. */
public final class TransientCipher
{
    private TransientCipher()
    {
    }

    /** Overwrites the characters of a secret (e.g. a password buffer). */
    public static void eraseText( char[] text )
    {
        if ( text == null )
            return;
        java.util.Arrays.fill( text, '\0' );
    }
}
