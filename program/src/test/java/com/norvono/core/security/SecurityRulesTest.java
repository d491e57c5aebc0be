/*
 * Checks ConsolePermission masks and security policies. A permission names an area and a set of
 * actions: admin implies view in the same area only, "*" covers all areas and actions, and an
 * unknown action is refused. Policies come from SimpleSecurityPolicy builders, which are frozen
 * and then viewed, and from the console's default policy. They grant by principal or to everyone,
 * and policies with equal grants are equal and have equal hash codes.
 */
package com.norvono.core.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.norvono.app.console.security.ConsolePermission;
import com.norvono.app.console.security.ConsolePrincipal;
import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.security.policy.SimpleSecurityPolicy;

import org.junit.Test;

/** Permission masks and policies, through the console's own permission. */
public class SecurityRulesTest
{
    @Test
    public void adminImpliesViewOnlyInItsArea()
    {
        // The action can be given as a constant or, as in later tests, as text.
        ConsolePermission admin = new ConsolePermission( "com.norvono.locations", ConsolePermission.ADMINISTRATE );
        ConsolePermission view = new ConsolePermission( "com.norvono.locations", ConsolePermission.VIEW );
        assertTrue( admin.implies( view ) );
        assertFalse( view.implies( admin ) );
        // Admin in one area implies nothing in another.
        assertFalse( admin.implies( new ConsolePermission( "com.norvono.security", ConsolePermission.VIEW ) ) );
        // "*" covers every area, "*" every action
        assertTrue( new ConsolePermission( "*", "*" ).implies( admin ) );
        // the implied action is part of the mask
        assertEquals( admin, new ConsolePermission( "com.norvono.locations", "view, admin" ) );
        // getActions lists the whole mask comma-separated with no spaces, view before admin, even
        // though only admin was given.
        assertEquals( "view,admin", admin.getActions() );
    }

    @Test
    public void unknownActionIsRejected()
    {
        try
        {
            // An unknown action is refused when the permission is built.
            new ConsolePermission( "com.norvono.locations", "delete" );
            fail( "unknown action accepted" );
        }
        catch ( IllegalArgumentException expected )
        {
        }
    }

    @Test
    public void consoleDefaultPolicyGrantsEachRoleItsArea()
    {
        // The default policy gives each console role its own area and level.
        SecurityPolicy policy = ConsolePrincipal.DEFAULT_SECURITY_POLICY;
        ConsolePermission adminLocations = new ConsolePermission( "com.norvono.locations", "admin" );
        ConsolePermission viewLocations = new ConsolePermission( "com.norvono.locations", "view" );
        assertTrue( policy.implies( ConsolePrincipal.LOCATION_VIEWER, viewLocations ) );
        assertFalse( policy.implies( ConsolePrincipal.LOCATION_VIEWER, adminLocations ) );
        // A security admin gets nothing in the locations area.
        assertFalse( policy.implies( ConsolePrincipal.SECURITY_ADMIN, viewLocations ) );
        assertTrue( policy.implies( ConsolePrincipal.SUPER_USER, adminLocations ) );
        // The super viewer may view locations but not administer them.
        assertTrue( policy.implies( ConsolePrincipal.SUPER_VIEWER, viewLocations ) );
        assertFalse( policy.implies( ConsolePrincipal.SUPER_VIEWER, adminLocations ) );
    }

    @Test
    public void policyGrantsToPrincipalAndToAll()
    {
        SimpleSecurityPolicy builder = new SimpleSecurityPolicy();
        // grant applies to one principal; grantAll applies to every principal.
        builder.grant( new SimplePrincipal( "admins" ), new ConsolePermission( "com.norvono.locations", "admin" ) );
        builder.grantAll( new ConsolePermission( "com.norvono.security", "view" ) );
        // The builder is frozen before its view is taken.
        builder.freeze();
        SecurityPolicy policy = builder.getView();

        ConsolePermission viewLocations = new ConsolePermission( "com.norvono.locations", "view" );
        // A new but equal principal matches, so grants are matched by equality; admin also brings
        // view.
        assertTrue( policy.implies( new SimplePrincipal( "admins" ), viewLocations ) );
        assertFalse( policy.implies( new SimplePrincipal( "others" ), viewLocations ) );
        // The grantAll grant reaches a principal that was never named.
        assertTrue( policy.implies( new SimplePrincipal( "others" ), new ConsolePermission( "com.norvono.security", "view" ) ) );
        try
        {
            // Once frozen, the builder refuses further grants with IllegalStateException.
            builder.grantAll( viewLocations );
            fail( "a frozen policy took a grant" );
        }
        catch ( IllegalStateException expected )
        {
        }
    }

    @Test
    public void policiesWithTheSameGrantsAreEqual()
    {
        // the SQL policy provider keeps its cached policy when a reload gives an equal one
        SecurityPolicy a = policyOf( "com.norvono.locations" );
        assertEquals( a, policyOf( "com.norvono.locations" ) );
        // Equal policies must also give equal hash codes.
        assertEquals( a.hashCode(), policyOf( "com.norvono.locations" ).hashCode() );
        assertFalse( a.equals( policyOf( "com.norvono.security" ) ) );
    }

    /**
     * Builds a frozen policy that grants view on the given area to principal "g".
     */
    private static SecurityPolicy policyOf( String area )
    {
        SimpleSecurityPolicy builder = new SimpleSecurityPolicy();
        builder.grant( new SimplePrincipal( "g" ), new ConsolePermission( area, "view" ) );
        builder.freeze();
        return builder.getView();
    }
}
