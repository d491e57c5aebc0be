package com.norvono.app.console.security;

import com.norvono.core.enumeration.EnumeratedConstant;
import com.norvono.core.enumeration.EnumerationProvider;
import com.norvono.core.security.policy.SecurityPolicy;
import com.norvono.core.security.policy.SimpleSecurityPolicy;

import java.security.Principal;

/**
 * This class is responsible for representing an enumerated instance
 * of a specific role or privileged identity. For example, an enumerated
 * instance named <i>reporter</i> can be defined to represent users
 * having rights to view the resources typically associated with
 * reporting.  This class also implements the <code>Principal</code>
 * interface.  The name of this instance is equivalent to the
 * enumerated <i>key</i> of this <code>ConsolePrincipal</code> instance.
 *
 * <p>The enumerated instances of this class, when used in subjects to
 * represent users or principals, will have and will reference
 * specific roles.  The roles will define specific fine-grained
 * permissions for specific areas of the system.  In other words, the
 * permissions which are granted to a particular role represented by the
 * <code>ConsolePrincipal</code> will be fine-grained enough to specify
 * the permission for each type of operation for each type of resource.
 *
 * @see javax.security.auth.Subject */
public final class ConsolePrincipal
   extends EnumeratedConstant
   implements Principal, ConsolePermission.Constants {
   // Interface to define constants
   /**
    * This interface defines the constants associated with enumerated
    * constant instances of the <code>ConsolePrincipal</code> class.
    * This interface simply extracts the enumerated constants declared
    * in the <code>ConsolePrincipal</code> for easy access by the caller.
    */
   public interface Constants {
      public static final ConsolePrincipal SUPER_USER = ConsolePrincipal.SUPER_USER;
      public static final String SUPER_USER_KEY = ConsolePrincipal.SUPER_USER_KEY;
      public static final int SUPER_USER_ID = ConsolePrincipal.SUPER_USER_ID;
      public static final ConsolePrincipal SUPER_VIEWER = ConsolePrincipal.SUPER_VIEWER;
      public static final String SUPER_VIEWER_KEY = ConsolePrincipal.SUPER_VIEWER_KEY;
      public static final int SUPER_VIEWER_ID = ConsolePrincipal.SUPER_VIEWER_ID;
      public static final ConsolePrincipal DATA_SOURCE_ADMIN = ConsolePrincipal.DATA_SOURCE_ADMIN;
      public static final String DATA_SOURCE_ADMIN_KEY = ConsolePrincipal.DATA_SOURCE_ADMIN_KEY;
      public static final int DATA_SOURCE_ADMIN_ID = ConsolePrincipal.DATA_SOURCE_ADMIN_ID;
      public static final ConsolePrincipal DATA_SOURCE_VIEWER = ConsolePrincipal.DATA_SOURCE_VIEWER;
      public static final String DATA_SOURCE_VIEWER_KEY = ConsolePrincipal.DATA_SOURCE_VIEWER_KEY;
      public static final int DATA_SOURCE_VIEWER_ID = ConsolePrincipal.DATA_SOURCE_VIEWER_ID;
      public static final ConsolePrincipal ATTRIBUTE_TYPE_ADMIN = ConsolePrincipal.ATTRIBUTE_TYPE_ADMIN;
      public static final String ATTRIBUTE_TYPE_ADMIN_KEY = ConsolePrincipal.ATTRIBUTE_TYPE_ADMIN_KEY;
      public static final int ATTRIBUTE_TYPE_ADMIN_ID = ConsolePrincipal.ATTRIBUTE_TYPE_ADMIN_ID;
      public static final ConsolePrincipal ATTRIBUTE_TYPE_VIEWER = ConsolePrincipal.ATTRIBUTE_TYPE_VIEWER;
      public static final String ATTRIBUTE_TYPE_VIEWER_KEY = ConsolePrincipal.ATTRIBUTE_TYPE_VIEWER_KEY;
      public static final int ATTRIBUTE_TYPE_VIEWER_ID = ConsolePrincipal.ATTRIBUTE_TYPE_VIEWER_ID;
      public static final ConsolePrincipal NUMBER_TYPE_ADMIN = ConsolePrincipal.NUMBER_TYPE_ADMIN;
      public static final String NUMBER_TYPE_ADMIN_KEY = ConsolePrincipal.NUMBER_TYPE_ADMIN_KEY;
      public static final int NUMBER_TYPE_ADMIN_ID = ConsolePrincipal.NUMBER_TYPE_ADMIN_ID;
      public static final ConsolePrincipal NUMBER_TYPE_VIEWER = ConsolePrincipal.NUMBER_TYPE_VIEWER;
      public static final String NUMBER_TYPE_VIEWER_KEY = ConsolePrincipal.NUMBER_TYPE_VIEWER_KEY;
      public static final int NUMBER_TYPE_VIEWER_ID = ConsolePrincipal.NUMBER_TYPE_VIEWER_ID;
      public static final ConsolePrincipal DATA_CODE_ADMIN = ConsolePrincipal.DATA_CODE_ADMIN;
      public static final String DATA_CODE_ADMIN_KEY = ConsolePrincipal.DATA_CODE_ADMIN_KEY;
      public static final int DATA_CODE_ADMIN_ID = ConsolePrincipal.DATA_CODE_ADMIN_ID;
      public static final ConsolePrincipal DATA_CODE_VIEWER = ConsolePrincipal.DATA_CODE_VIEWER;
      public static final String DATA_CODE_VIEWER_KEY = ConsolePrincipal.DATA_CODE_VIEWER_KEY;
      public static final int DATA_CODE_VIEWER_ID = ConsolePrincipal.DATA_CODE_VIEWER_ID;
      public static final ConsolePrincipal ENTITY_RESOLUTION_ADMIN = ConsolePrincipal.ENTITY_RESOLUTION_ADMIN;
      public static final String ENTITY_RESOLUTION_ADMIN_KEY = ConsolePrincipal.ENTITY_RESOLUTION_ADMIN_KEY;
      public static final int ENTITY_RESOLUTION_ADMIN_ID = ConsolePrincipal.ENTITY_RESOLUTION_ADMIN_ID;
      public static final ConsolePrincipal ENTITY_RESOLUTION_VIEWER = ConsolePrincipal.ENTITY_RESOLUTION_VIEWER;
      public static final String ENTITY_RESOLUTION_VIEWER_KEY = ConsolePrincipal.ENTITY_RESOLUTION_VIEWER_KEY;
      public static final int ENTITY_RESOLUTION_VIEWER_ID = ConsolePrincipal.ENTITY_RESOLUTION_VIEWER_ID;
      public static final ConsolePrincipal DATA_LOAD_ADMIN = ConsolePrincipal.DATA_LOAD_ADMIN;
      public static final String DATA_LOAD_ADMIN_KEY = ConsolePrincipal.DATA_LOAD_ADMIN_KEY;
      public static final int DATA_LOAD_ADMIN_ID = ConsolePrincipal.DATA_LOAD_ADMIN_ID;
      public static final ConsolePrincipal DATA_LOAD_VIEWER = ConsolePrincipal.DATA_LOAD_VIEWER;
      public static final String DATA_LOAD_VIEWER_KEY = ConsolePrincipal.DATA_LOAD_VIEWER_KEY;
      public static final int DATA_LOAD_VIEWER_ID = ConsolePrincipal.DATA_LOAD_VIEWER_ID;
      public static final ConsolePrincipal DQM_RULE_ADMIN = ConsolePrincipal.DQM_RULE_ADMIN;
      public static final String DQM_RULE_ADMIN_KEY = ConsolePrincipal.DQM_RULE_ADMIN_KEY;
      public static final int DQM_RULE_ADMIN_ID = ConsolePrincipal.DQM_RULE_ADMIN_ID;
      public static final ConsolePrincipal DQM_RULE_VIEWER = ConsolePrincipal.DQM_RULE_VIEWER;
      public static final String DQM_RULE_VIEWER_KEY = ConsolePrincipal.DQM_RULE_VIEWER_KEY;
      public static final int DQM_RULE_VIEWER_ID = ConsolePrincipal.DQM_RULE_VIEWER_ID;
      public static final ConsolePrincipal SECURITY_ADMIN = ConsolePrincipal.SECURITY_ADMIN;
      public static final String SECURITY_ADMIN_KEY = ConsolePrincipal.SECURITY_ADMIN_KEY;
      public static final int SECURITY_ADMIN_ID = ConsolePrincipal.SECURITY_ADMIN_ID;
      public static final ConsolePrincipal SECURITY_VIEWER = ConsolePrincipal.SECURITY_VIEWER;
      public static final String SECURITY_VIEWER_KEY = ConsolePrincipal.SECURITY_VIEWER_KEY;
      public static final int SECURITY_VIEWER_ID = ConsolePrincipal.SECURITY_VIEWER_ID;
   }

   // Static Default Instance
   /**
    * This static member instance represents the default security
    * policy which corresponds to a static grant structure.  Each
    * enumerated principal is granted the console permission for
    * its associated area.
    */
   public static final SecurityPolicy DEFAULT_SECURITY_POLICY;

   // Enumerated Constants Definition
   /**
    * This enumerated constant instance represents a user or role with rights
    * to access all facilities associated with the console services.
    */
   public static final ConsolePrincipal SUPER_USER
      = new ConsolePrincipal("super-user", 0);

   /**
    * This static field holds the key associated with the <code>SUPER_USER</code>
    * role.
    *
    * @see #SUPER_USER_ID */
   public static final String SUPER_USER_KEY = "super-user";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>SUPER_USER</code> role.
    *
    * @see #SUPER_USER_KEY */
   public static final int SUPER_USER_ID = 0;

   /**
    * This enumerated constant instance represents a user with the rights to
    * view all artifacts in the console without the ability to change any
    * artifacts.
    */
   public static final ConsolePrincipal SUPER_VIEWER
      = new ConsolePrincipal("super-viewer", 1);

   /**
    * This static field holds the key associated with the <code>SUPER_VIEWER</code>
    * role.
    *
    * @see #SUPER_VIEWER_ID */
   public static final String SUPER_VIEWER_KEY = "super-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>SUPER_VIEWER</code> role.
    *
    * @see #SUPER_VIEWER_KEY */
   public static final int SUPER_VIEWER_ID = 1;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administrate data source artifacts.
    */
   public static final ConsolePrincipal DATA_SOURCE_ADMIN
      = new ConsolePrincipal("data-source-admin", 2);

   /**
    * This static field holds the key associated with the <code>DATA_SOURCE_ADMIN</code>
    * role.
    *
    * @see #DATA_SOURCE_ADMIN_ID */
   public static final String DATA_SOURCE_ADMIN_KEY = "data-source-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DATA_SOURCE_ADMIN</code> role.
    *
    * @see #DATA_SOURCE_ADMIN_KEY */
   public static final int DATA_SOURCE_ADMIN_ID = 2;

   /**
    * This enumerated constant instance represents a user with the rights to
    * view all data source artifacts without the ability to change any
    * data source artifacts.
    */
   public static final ConsolePrincipal DATA_SOURCE_VIEWER
      = new ConsolePrincipal("data-source-viewer", 3);

   /**
    * This static field holds the key associated with the <code>DATA_SOURCE_VIEWER</code>
    * role.
    *
    * @see #DATA_SOURCE_VIEWER_ID */
   public static final String DATA_SOURCE_VIEWER_KEY = "data-source-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DATA_SOURCE_VIEWER</code> role.
    *
    * @see #DATA_SOURCE_VIEWER_KEY */
   public static final int DATA_SOURCE_VIEWER_ID = 3;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administrate attribute type artifacts.
    */
   public static final ConsolePrincipal ATTRIBUTE_TYPE_ADMIN
      = new ConsolePrincipal("attribute-type-admin", 4);

   /**
    * This static field holds the key associated with the <code>ATTRIBUTE_TYPE_ADMIN</code>
    * role.
    *
    * @see #ATTRIBUTE_TYPE_ADMIN_ID */
   public static final String ATTRIBUTE_TYPE_ADMIN_KEY = "attribute-type-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>ATTRIBUTE_TYPE_ADMIN</code> role.
    *
    * @see #ATTRIBUTE_TYPE_ADMIN_KEY */
   public static final int ATTRIBUTE_TYPE_ADMIN_ID = 4;

   /**
    * This enumerated constant instance represents a user with the rights to
    * view all attribute type artifacts without the ability to change any
    * attribute type artifacts.
    */
   public static final ConsolePrincipal ATTRIBUTE_TYPE_VIEWER
      = new ConsolePrincipal("attribute-type-viewer", 5);

   /**
    * This static field holds the key associated with the <code>ATTRIBUTE_TYPE_VIEWER</code>
    * role.
    *
    * @see #ATTRIBUTE_TYPE_VIEWER_ID */
   public static final String ATTRIBUTE_TYPE_VIEWER_KEY = "attribute-type-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>ATTRIBUTE_TYPE_VIEWER</code> role.
    *
    * @see #ATTRIBUTE_TYPE_VIEWER_KEY */
   public static final int ATTRIBUTE_TYPE_VIEWER_ID = 5;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administrate number type artifacts.
    */
   public static final ConsolePrincipal NUMBER_TYPE_ADMIN
      = new ConsolePrincipal("number-type-admin", 6);

   /**
    * This static field holds the key associated with the <code>NUMBER_TYPE_ADMIN</code>
    * role.
    *
    * @see #NUMBER_TYPE_ADMIN_ID */
   public static final String NUMBER_TYPE_ADMIN_KEY = "number-type-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>NUMBER_TYPE_ADMIN</code> role.
    *
    * @see #NUMBER_TYPE_ADMIN_KEY */
   public static final int NUMBER_TYPE_ADMIN_ID = 6;

   /**
    * This enumerated constant instance represents a user with the rights to
    * view all number type artifacts without the ability to change any
    * number type artifacts.
    */
   public static final ConsolePrincipal NUMBER_TYPE_VIEWER
      = new ConsolePrincipal("number-type-viewer", 7);

   /**
    * This static field holds the key associated with the <code>NUMBER_TYPE_VIEWER</code>
    * role.
    *
    * @see #NUMBER_TYPE_VIEWER_ID */
   public static final String NUMBER_TYPE_VIEWER_KEY = "number-type-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>NUMBER_TYPE_VIEWER</code> role.
    *
    * @see #NUMBER_TYPE_VIEWER_KEY */
   public static final int NUMBER_TYPE_VIEWER_ID = 7;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administrate data code artifacts.
    */
   public static final ConsolePrincipal DATA_CODE_ADMIN
      = new ConsolePrincipal("data-code-admin", 8);

   /**
    * This static field holds the key associated with the <code>DATA_CODE_ADMIN</code>
    * role.
    *
    * @see #DATA_CODE_ADMIN_ID */
   public static final String DATA_CODE_ADMIN_KEY = "data-code-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DATA_CODE_ADMIN</code> role.
    *
    * @see #DATA_CODE_ADMIN_KEY */
   public static final int DATA_CODE_ADMIN_ID = 8;

   /**
    * This enumerated constant instance represents a user with the rights to
    * view all data code artifacts without the ability to change any
    * data code artifacts.
    */
   public static final ConsolePrincipal DATA_CODE_VIEWER
      = new ConsolePrincipal("data-code-viewer", 9);

   /**
    * This static field holds the key associated with the <code>DATA_CODE_VIEWER</code>
    * role.
    *
    * @see #DATA_CODE_VIEWER_ID */
   public static final String DATA_CODE_VIEWER_KEY = "data-code-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DATA_CODE_VIEWER</code> role.
    *
    * @see #DATA_CODE_VIEWER_KEY */
   public static final int DATA_CODE_VIEWER_ID = 9;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administrate entity resolution artifacts.
    */
   public static final ConsolePrincipal ENTITY_RESOLUTION_ADMIN;

   /**
    * This static field holds the key associated with the <code>ENTITY_RESOLUTION_ADMIN</code>
    * role.
    *
    * @see #ENTITY_RESOLUTION_ADMIN_ID */
   public static final String ENTITY_RESOLUTION_ADMIN_KEY = "entity-res-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>ENTITY_RESOLUTION_ADMIN</code> role.
    *
    * @see #ENTITY_RESOLUTION_ADMIN_KEY */
   public static final int ENTITY_RESOLUTION_ADMIN_ID = 10;

   /**
    * This enumerated constant instance represents a user with the rights to
    * view all entity resolution artifacts without the ability to change any
    * entity resolution artifacts.
    */
   public static final ConsolePrincipal ENTITY_RESOLUTION_VIEWER;

   /**
    * This static field holds the key associated with the <code>ENTITY_RESOLUTION_VIEWER</code>
    * role.
    *
    * @see #ENTITY_RESOLUTION_VIEWER_ID */
   public static final String ENTITY_RESOLUTION_VIEWER_KEY = "entity-res-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>ENTITY_RESOLUTION_VIEWER</code> role.
    *
    * @see #ENTITY_RESOLUTION_VIEWER_KEY */
   public static final int ENTITY_RESOLUTION_VIEWER_ID = 11;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administer data loading artifacts.
    */
   public static final ConsolePrincipal DATA_LOAD_ADMIN;

   /**
    * This static field holds the key associated with the <code>DATA_LOAD_ADMIN</code>
    * role.
    *
    * @see #DATA_LOAD_ADMIN_ID */
   public static final String DATA_LOAD_ADMIN_KEY = "data-load-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DATA_LOAD_ADMIN</code> role.
    *
    * @see #DATA_LOAD_ADMIN_KEY */
   public static final int DATA_LOAD_ADMIN_ID = 12;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to view data loading artifacts without the ability to change any
    * data loading artifacts.
    */
   public static final ConsolePrincipal DATA_LOAD_VIEWER;

   /**
    * This static field holds the key associated with the <code>DATA_LOAD_VIEWER</code>
    * role.
    *
    * @see #DATA_LOAD_VIEWER_ID */
   public static final String DATA_LOAD_VIEWER_KEY = "data-load-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DATA_LOAD_VIEWER</code> role.
    *
    * @see #DATA_LOAD_VIEWER_KEY */
   public static final int DATA_LOAD_VIEWER_ID = 13;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administer data quality rule artifacts.
    */
   public static final ConsolePrincipal DQM_RULE_ADMIN;

   /**
    * This static field holds the key associated with the <code>DQM_RULE_ADMIN</code>
    * role.
    *
    * @see #DQM_RULE_ADMIN_ID */
   public static final String DQM_RULE_ADMIN_KEY = "dqm-rule-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DQM_RULE_ADMIN</code> role.
    *
    * @see #DQM_RULE_ADMIN_KEY */
   public static final int DQM_RULE_ADMIN_ID = 14;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to view data quality rule artifacts without the ability to change any
    * data quality rule artifacts.
    */
   public static final ConsolePrincipal DQM_RULE_VIEWER;

   /**
    * This static field holds the key associated with the <code>DQM_RULE_VIEWER</code>
    * role.
    *
    * @see #DQM_RULE_VIEWER_ID */
   public static final String DQM_RULE_VIEWER_KEY = "dqm-rule-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>DQM_RULE_VIEWER</code> role.
    *
    * @see #DQM_RULE_VIEWER_KEY */
   public static final int DQM_RULE_VIEWER_ID = 15;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to administer security artifacts.
    */
   public static final ConsolePrincipal SECURITY_ADMIN;

   /**
    * This static field holds the key associated with the <code>SECURITY_ADMIN</code>
    * role.
    *
    * @see #SECURITY_ADMIN_ID */
   public static final String SECURITY_ADMIN_KEY = "security-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>SECURITY_ADMIN</code> role.
    *
    * @see #SECURITY_ADMIN_KEY */
   public static final int SECURITY_ADMIN_ID = 16;

   /**
    * This enumerated constant instance represents a user or role with rights
    * to view security artifacts without the ability to change any
    * security artifacts.
    */
   public static final ConsolePrincipal SECURITY_VIEWER;

   /**
    * This static field holds the key associated with the <code>SECURITY_VIEWER</code>
    * role.
    *
    * @see #SECURITY_VIEWER_ID */
   public static final String SECURITY_VIEWER_KEY = "security-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>SECURITY_VIEWER</code> role.
    *
    * @see #SECURITY_VIEWER_KEY */
   public static final int SECURITY_VIEWER_ID = 17;

   /**
    * This enumerated constant instance represents a user with rights
    * to modify location artifacts.
    */
   public static final ConsolePrincipal LOCATION_ADMIN
      = new ConsolePrincipal("location-admin", 18);

   /**
    * This static field holds the key associated with the <code>LOCATION_ADMIN</code>
    * role.
    *
    * @see #LOCATION_ADMIN_ID */
   public static final String LOCATION_ADMIN_KEY = "location-admin";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>LOCATION_ADMIN</code> role.
    *
    * @see #LOCATION_ADMIN_KEY */
   public static final int LOCATION_ADMIN_ID = 18;

   /**
    * This enumerated constant instance represents a user with the rights to
    * view all location artifacts without the ability to change any
    * location artifacts.
    */
   public static final ConsolePrincipal LOCATION_VIEWER
      = new ConsolePrincipal("location-viewer", 19);

   /**
    * This static field holds the key associated with the <code>LOCATION_VIEWER</code>
    * role.
    *
    * @see #LOCATION_VIEWER_ID */
   public static final String LOCATION_VIEWER_KEY = "location-viewer";

   /**
    * This static field holds the numeric identifier associated with the
    * <code>LOCATION_VIEWER</code> role.
    *
    * @see #LOCATION_VIEWER_KEY */
   public static final int LOCATION_VIEWER_ID = 19;

   // Data Members
   private static final EnumerationProvider PROVIDER;

   // Static Initialization Block
   static {
      // These principals are created after the location principals,
      // and the enumeration is sealed once all of them exist
      ENTITY_RESOLUTION_ADMIN = new ConsolePrincipal(ENTITY_RESOLUTION_ADMIN_KEY, ENTITY_RESOLUTION_ADMIN_ID);
      ENTITY_RESOLUTION_VIEWER = new ConsolePrincipal(ENTITY_RESOLUTION_VIEWER_KEY, ENTITY_RESOLUTION_VIEWER_ID);
      DATA_LOAD_ADMIN = new ConsolePrincipal(DATA_LOAD_ADMIN_KEY, DATA_LOAD_ADMIN_ID);
      DATA_LOAD_VIEWER = new ConsolePrincipal(DATA_LOAD_VIEWER_KEY, DATA_LOAD_VIEWER_ID);
      DQM_RULE_ADMIN = new ConsolePrincipal(DQM_RULE_ADMIN_KEY, DQM_RULE_ADMIN_ID);
      DQM_RULE_VIEWER = new ConsolePrincipal(DQM_RULE_VIEWER_KEY, DQM_RULE_VIEWER_ID);
      SECURITY_ADMIN = new ConsolePrincipal(SECURITY_ADMIN_KEY, SECURITY_ADMIN_ID);
      SECURITY_VIEWER = new ConsolePrincipal(SECURITY_VIEWER_KEY, SECURITY_VIEWER_ID);
      PROVIDER = EnumeratedConstant.sealEnumeration(ConsolePrincipal.class);

      SimpleSecurityPolicy builder = new SimpleSecurityPolicy();
      builder.grant(SUPER_USER, new ConsolePermission("*", "*"));
      builder.grant(SUPER_VIEWER, new ConsolePermission("*", VIEW));
      builder.grant(DATA_SOURCE_ADMIN, new ConsolePermission("com.norvono.data-sources", ADMINISTRATE));
      builder.grant(DATA_SOURCE_VIEWER, new ConsolePermission("com.norvono.data-sources", VIEW));
      builder.grant(ATTRIBUTE_TYPE_ADMIN, new ConsolePermission("com.norvono.attribute-types", ADMINISTRATE));
      builder.grant(ATTRIBUTE_TYPE_VIEWER, new ConsolePermission("com.norvono.attribute-types", VIEW));
      builder.grant(NUMBER_TYPE_ADMIN, new ConsolePermission("com.norvono.number-types", ADMINISTRATE));
      builder.grant(NUMBER_TYPE_VIEWER, new ConsolePermission("com.norvono.number-types", VIEW));
      builder.grant(DATA_CODE_ADMIN, new ConsolePermission("com.norvono.data-codes", ADMINISTRATE));
      builder.grant(DATA_CODE_VIEWER, new ConsolePermission("com.norvono.data-codes", VIEW));
      builder.grant(LOCATION_ADMIN, new ConsolePermission("com.norvono.locations", ADMINISTRATE));
      builder.grant(LOCATION_VIEWER, new ConsolePermission("com.norvono.locations", VIEW));
      builder.grant(ENTITY_RESOLUTION_ADMIN, new ConsolePermission("com.norvono.entity-resolution", ADMINISTRATE));
      builder.grant(ENTITY_RESOLUTION_VIEWER, new ConsolePermission("com.norvono.entity-resolution", VIEW));
      builder.grant(DATA_LOAD_ADMIN, new ConsolePermission("com.norvono.data-load", ADMINISTRATE));
      builder.grant(DATA_LOAD_VIEWER, new ConsolePermission("com.norvono.data-load", VIEW));
      builder.grant(DQM_RULE_ADMIN, new ConsolePermission("com.norvono.dqm-rule", ADMINISTRATE));
      builder.grant(DQM_RULE_VIEWER, new ConsolePermission("com.norvono.dqm-rule", VIEW));
      builder.grant(SECURITY_ADMIN, new ConsolePermission("com.norvono.security", ADMINISTRATE));
      builder.grant(SECURITY_VIEWER, new ConsolePermission("com.norvono.security", VIEW));
      builder.freeze();
      DEFAULT_SECURITY_POLICY = builder.getView();
   }

   // Constructor
   // INTENTIONALLY Disallow Instantiation
   private ConsolePrincipal(String key, int id) {
      super(key, id);
   }

   // java.security.Principal Interface Implementation
   public String getName() {
      return getKey();
   }

   // Console Operations
   /**
    * This class method is responsible for searching a console principal
    * which is associated with the specified name.  If this method cannot
    * find a console principal associated with the specified name, then
    * this method returns <code>null</code>.
    *
    * @param name The specified name of the lookup console principal
    *   Refer to the <code>getName()</code> method on the
    *   <code>Principal</code> interface.
    *
    * @return The associated console principal.  This method will return
    *   a valid object reference when the principal is successfully
    *   found; Otherwise, if the lookup fails, then this method will
    *   return <code>null</code>.
    */
   public static ConsolePrincipal lookup(String name) {
      return (ConsolePrincipal) PROVIDER.lookup(name);
   }

   /**
    * This class method is responsible for searching a console principal
    * with the specified numeric identifier.  If there is no principal
    * with such a numeric identifier, then this method returns <code>null</code>.
    *
    * @param id The specified numeric identifier of the lookup
    *   principal. This method will return a valid object reference
    *   when the principal is successfully found; Otherwise, if
    *   the lookup fails, then this method will return <code>null</code>.
    *
    * @return The associated console principal.
    */
   public static ConsolePrincipal lookup(int id) {
      return (ConsolePrincipal) PROVIDER.lookup(id);
   }

   /**
    * This class method is responsible for searching a console principal
    * which is associated with the specified name.  Note that
    * unlike the <code>lookup()</code> method on this class, this
    * method will throw an exception if the lookup fails because of
    * an invalid name.
    *
    * @param name The specified name of the lookup console principal
    *   Refer to the <code>getName()</code> method on the
    *   <code>Principal</code> interface.
    *
    * @return The associated console principal.  This method will return
    *   a valid object reference when the principal is successfully
    *   found.
    *
    * @throws NullPointerException The specified name is <code>null</code>
    *
    * @throws IllegalArgumentException There is no console principal
    *   for the specified name.
    */
   public static ConsolePrincipal find(String name)
      throws NullPointerException,
             IllegalArgumentException {
      return (ConsolePrincipal) PROVIDER.find(name);
   }

   /**
    * This class method is responsible for searching a console principal
    * with the specified numeric identifier.  If there is no principal
    * with such a numeric identifier, then this method throws an exception.
    * Note that unlike the <code>lookup()</code> method on this class, this
    * method will throw an exception if the lookup fails because of an
    * invalid principal ID.
    *
    * @param id The specified numeric identifier of the lookup principal.
    *   This method will return a valid object reference when the
    *   principal is successfully found.
    *
    * @return The associated console principal.
    *
    * @throws IllegalArgumentException There is no console principal
    *   for the specified ID.
    */
   public static ConsolePrincipal find(int id)
      throws IllegalArgumentException {
      return (ConsolePrincipal) PROVIDER.find(id);
   }

   /**
    * This class method is responsible for returning a reference of
    * the provider associated with this enumerated constants.  In
    * other words, the provider which returned the references of
    * all of the enumerated constants of this class will be returned
    * from this method.  This class method is responsible for returning
    * a fully initialized object reference which represents the sealed
    * provider associated with all of the enumerated constants of this
    * class.
    *
    * @return A fully initialized object reference which represents the
    *   provider associated with the enumeration instances of this class.
    */
   public static EnumerationProvider getProvider() {
      return PROVIDER;
   }
}
