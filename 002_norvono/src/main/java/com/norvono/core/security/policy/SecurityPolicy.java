package com.norvono.core.security.policy;

import java.io.Serializable;
import java.security.Permission;
import java.security.Principal;

/** Read-only security policy: the permissions granted to each principal,
 * plus those granted to every principal. Two policies with the same grants
 * are equal.
 */
public interface SecurityPolicy
    extends Serializable
{
    /** Tells whether a permission granted to the principal (or to every
     * principal) implies the given permission.
     */
    public boolean implies( Principal principal, Permission permission );
}
