package com.norvono.app.console.security;

import com.norvono.core.security.AbstractPermission;
import com.norvono.core.security.ActionMaskSet;
import com.norvono.core.security.SimpleActionMaskSet;

import java.security.Permission;

/**
 * This class is the derivative of <code>AbstractPermission</code> and is
 * responsible for representing permission for console functions.  Each
 * instance consists of two attributes namely the <i>area</i> identifier and
 * the <i>actions</i> list.  The area identifier is the name which identifies
 * the logical grouping of the console functions (i.e. the <i>area</i> identifier
 * may be a group name like <code>com.norvono.entity-resolution</code>).
 * The actions list identifies the <i>actions</i> which may be performed on
 * the logical grouping of the console functions.  Currently, the only actions
 * which may be defined for a <code>ConsolePermission</code> instance are
 * <i>view</i> (for read-only access) and <i>admin</i> (for administrative
 * rights).  Note that the <i>view</i> action is automatically implied when
 * the <i>admin</i> action is specified.
 */
public class ConsolePermission extends AbstractPermission {
   // Interface to define constants
   public interface Constants {
      /** The <i>view</i> action */
      public static final String VIEW = "view";
      /** The <i>admin</i> action */
      public static final String ADMINISTRATE = "admin";
   }

   /** The <i>view</i> action */
   public static final String VIEW = "view";
   /** The <i>admin</i> action */
   public static final String ADMINISTRATE = "admin";

   // Data Members
   private static final ActionMaskSet MASK_SET;

   static {
      SimpleActionMaskSet builder = null;
      try {
         builder = new SimpleActionMaskSet();
         builder.addAction(Constants.VIEW, 0);
         builder.addAction(Constants.ADMINISTRATE, 1);
         builder.addImplication(Constants.ADMINISTRATE, Constants.VIEW);
         builder.freeze();
      }
      finally {
         MASK_SET = builder.getView();
      }
   }

   // Constructor
   /**
    * Constructor which allocates an instance associated with
    * the specified area identifier and empty-set actions list.
    *
    * @param area The specified area identifier (e.g. <i>"com.norvono"</i>).
    *   This represents the area identifier for this instance.
    *
    * @throws NullPointerException <code>null</code> is specified for the
    *   specified area identifier.
    *
    * @throws IllegalArgumentException empty-string is specified for the
    *   specified area identifier.
    */
   public ConsolePermission(String area)
      throws NullPointerException,
             IllegalArgumentException {
      super(area);
      if (area == null) {
         throw new NullPointerException(
            "The specified area name may not be null.");
      }
      if (area.length() == 0) {
         throw new IllegalArgumentException(
            "The specified area name may not be empty-string.");
      }
   }

   /**
    * Constructor which allocates an instance associated with the
    * specified area identifier and associated with the specified
    * actions list. The <code>MASK_SET</code> static data member
    * is used to parse the specified actions list and to determine
    * the action-mask.
    *
    * @param area The specified area identifier (e.g. <i>"com.norvono"</i>).
    *   This represents the area identifier for this instance.
    *
    * @param actions The specified actions list (e.g. <i>"view"</i>,
    *   <i>"admin"</i>, <i>"*"</i>).
    *   Each defined actions must be one of the valid mnemonic identifiers.
    *   Refer to the <code>MASK_SET</code> for more information about
    *   the valid actions.  This represents the actions defined for this
    *   permission instance.
    *
    * @throws NullPointerException <code>null</code> is specified for the
    *   specified actions string.
    *
    * @throws IllegalArgumentException empty-string or invalid actions is
    *   specified for the specified actions string.
    */
   public ConsolePermission(String area, String actions)
      throws NullPointerException, IllegalArgumentException {
      super(area, MASK_SET.parseActionList(actions));
      if (actions == null) {
         throw new NullPointerException(
            "The specified actions list may not be null.");
      }
      if (actions.trim().length() == 0) {
         throw new IllegalArgumentException(
            "The specified actions string may not be empty.");
      }
   }

   // java.security.Permission Overrides
   /**
    * Determines if this <code>ConsolePermission</code> instance
    * implies the specified <code>Permission</code> instance.  The
    * evaluation is delegated to <code>AbstractPermission</code>.
    *
    * @param permission The specified <code>Permission</code> instance
    *   which is to be evaluated.
    *
    * @return <code>true</code> if this permission implies the specified
    *   permission; otherwise <code>false</code>.
    */
   public boolean implies(Permission permission) {
      return super.implies(permission);
   }

   // AbstractPermission Overrides
   /**
    * Derives the actions string representation for this
    * instance.  Note that the <code>MASK_SET</code> static data
    * member is used to derive the actions list string representation
    * based on the specified mask value.
    *
    * @param act The specified mask value.  The actions list string
    *   representation is derived from the valid mask bits represented
    *   in the specified value.
    *
    * @return The actions list represented for the specified mask value.
    */
   protected String getActions(long act) {
      return MASK_SET.getActionList(act);
   }

   // Utility Routine
   public static void main(String[] params) {
      try {
         if ( (params.length < 2) || (params.length == 3) ) {
            System.err.println(new StringBuffer()
               .append("USAGE: java ")
               .append(ConsolePermission.class.getName())
               .append(" role_name1 actions1 [ role_name2 actions2 ]")
               .toString());
            return;
         }
         ConsolePermission perm1 = new ConsolePermission(params[0], params[1]);
         ConsolePermission perm2 = null;
         if (params.length > 3) {
            perm2 = new ConsolePermission(params[2], params[3]);
         }
         System.out.println(new StringBuffer()
            .append("Perm (1): ")
            .append(perm1)
            .toString());
         if (perm2 != null) {
            System.out.println();
            System.out.println(new StringBuffer()
               .append("Perm (2): ")
               .append(perm2)
               .toString());
            System.out.println();
            System.out.println(new StringBuffer()
               .append("1 implies 2: ")
               .append(perm1.implies(perm2))
               .toString());
         }
      }
      catch (Exception ex) {
         ex.printStackTrace();
      }
   }
}
