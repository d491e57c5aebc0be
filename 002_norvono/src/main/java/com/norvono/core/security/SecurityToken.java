package com.norvono.core.security;

import java.io.Serializable;

/** An opaque key held by the code that creates a protected object (for
 * example a dynamic bean proxy). Only a holder of the same token, compared by
 * identity, may change that object afterwards.
 */
public final class SecurityToken
    implements Serializable
{
    /** Creates a new token, equal to no other token. */
    public SecurityToken()
    {
    }
}
