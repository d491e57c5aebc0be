/*
 * Value object describing one provider: an optional JNDI context name, a required JNDI name and
 * database name, and an optional data-access class that must be assignable to ProviderDataAccess.
 * Every constructor checks its arguments before it returns and there are no setters, so an
 * instance never holds a null JNDI name, a null database name or an unsuitable class. Null-aware
 * equals and hashCode let it serve as a map key, as the per-thread provider cache uses it.
 */
package com.norvono.module.factory.ejb;

import java.io.Serializable;

public final class ProviderConfiguration implements Serializable {
   private String jndiContextName;
   private String jndiName;
   private String databaseName;
   /**
    * Null when no data-access class was given; otherwise a class assignable to ProviderDataAccess.
    * The interface itself also passes isAssignableFrom.
    */
   private Class dataAccessClass;
   /**
    * ProviderDataAccess Class, loaded through loadClass at the first validation and reused after
    * that; if the interface is missing, NoClassDefFoundError is thrown.
    */
   static Class providerDataAccessClass;

   /**
    * Leaves dataAccessClass null. A null jndiName or databaseName throws NullPointerException with
    * both values in the message, e.g. jndiName=[ null ], databaseName=[ db ].
    */
   public ProviderConfiguration(String jndiContextName, String jndiName, String databaseName) throws NullPointerException {
      if (jndiName != null && databaseName != null) {
         this.jndiContextName = jndiContextName;
         this.jndiName = jndiName;
         this.databaseName = databaseName;
         this.dataAccessClass = null;
      } else {
         throw new NullPointerException((new StringBuffer()).append("The JNDI name and database name may not be null.  jndiName=[ ").append(jndiName).append(" ], databaseName=[ ").append(databaseName).append(" ]").toString());
      }
   }

   /**
    * Loads the named class and checks it against ProviderDataAccess; a null name behaves like the
    * three-argument constructor.
    */
   public ProviderConfiguration(String jndiContextName, String jndiName, String databaseName, String dataAccessClassName) throws NullPointerException, IllegalArgumentException {
      if (jndiName != null && databaseName != null) {
         this.jndiContextName = jndiContextName;
         this.jndiName = jndiName;
         this.databaseName = databaseName;
         this.dataAccessClass = null;
         if (dataAccessClassName != null) {
            // Class.forName also initializes the class. Any Exception becomes
            // IllegalArgumentException without its cause attached, while Errors from loading or
            // static initialization propagate unchanged.
            try {
               this.dataAccessClass = Class.forName(dataAccessClassName);
            } catch (Exception e) {
               throw new IllegalArgumentException((new StringBuffer()).append("The specified data-access class could not be loaded.  dataAccessClass=[ ").append(dataAccessClassName).append(" ]").toString());
            }

            Class requiredInterface = providerDataAccessClass == null ? (providerDataAccessClass = loadClass("com.norvono.module.factory.sql.ProviderDataAccess")) : providerDataAccessClass;
            // Rejects a class that neither implements nor extends ProviderDataAccess; the field is
            // already set at this point, but the throw means no instance is returned.
            if (!requiredInterface.isAssignableFrom(this.dataAccessClass)) {
               throw new IllegalArgumentException((new StringBuffer()).append("The specified class does not implement ").append(requiredInterface.getName()).append(".  class=[ ").append(this.dataAccessClass.getName()).append(" ]").toString());
            }
         }

      } else {
         throw new NullPointerException((new StringBuffer()).append("The JNDI name and database name may not be null.  jndiName=[ ").append(jndiName).append(" ], databaseName=[ ").append(databaseName).append(" ]").toString());
      }
   }

   /**
    * Takes the Class directly and skips loading by name; null is allowed and stored as is.
    */
   public ProviderConfiguration(String jndiContextName, String jndiName, String databaseName, Class dataAccessClass) throws NullPointerException, IllegalArgumentException {
      if (jndiName != null && databaseName != null) {
         this.jndiContextName = jndiContextName;
         this.jndiName = jndiName;
         this.databaseName = databaseName;
         this.dataAccessClass = dataAccessClass;
         if (dataAccessClass != null) {
            Class requiredInterface = providerDataAccessClass == null ? (providerDataAccessClass = loadClass("com.norvono.module.factory.sql.ProviderDataAccess")) : providerDataAccessClass;
            if (!requiredInterface.isAssignableFrom(dataAccessClass)) {
               throw new IllegalArgumentException((new StringBuffer()).append("The specified class does not implement ").append(requiredInterface.getName()).append(".  class=[ ").append(dataAccessClass.getName()).append(" ]").toString());
            }
         }

      } else {
         throw new NullPointerException((new StringBuffer()).append("The JNDI name and database name may not be null.  jndiName=[ ").append(jndiName).append(" ], databaseName=[ ").append(databaseName).append(" ]").toString());
      }
   }

   public String getJNDIContextName() {
      return this.jndiContextName;
   }

   public String getJNDIName() {
      return this.jndiName;
   }

   public String getDatabaseName() {
      return this.databaseName;
   }

   public Class getDataAccessClass() {
      return this.dataAccessClass;
   }

   /**
    * Compares context name, JNDI name and database name null-safely in that order and returns at
    * the first difference. Data-access classes are compared by identity, so the same class name
    * loaded by two class loaders counts as different.
    */
   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else if (this == o) {
         return true;
      } else if (this.getClass() != o.getClass()) {
         return false;
      } else {
         ProviderConfiguration other = (ProviderConfiguration)o;
         Object mine = this.getJNDIContextName();
         Object theirs = other.getJNDIContextName();
         if (mine != null) {
            if (!mine.equals(theirs)) {
               return false;
            }
         } else if (theirs != null) {
            return false;
         }

         mine = this.getJNDIName();
         theirs = other.getJNDIName();
         if (mine != null) {
            if (!mine.equals(theirs)) {
               return false;
            }
         } else if (theirs != null) {
            return false;
         }

         mine = this.getDatabaseName();
         theirs = other.getDatabaseName();
         if (mine != null) {
            if (!mine.equals(theirs)) {
               return false;
            }
         } else if (theirs != null) {
            return false;
         }

         if (this.getDataAccessClass() != other.getDataAccessClass()) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * XORs the hashes of the non-null fields, which keeps it consistent with equals. Equal values
    * cancel out: with a null context name and jndiName and databaseName both "orders", the two
    * string hashes XOR to 0, so the result is 0 when no class is set.
    */
   public int hashCode() {
      int hash = 0;
      String value = this.getJNDIContextName();
      if (value != null) {
         hash ^= value.hashCode();
      }

      value = this.getJNDIName();
      if (value != null) {
         hash ^= value.hashCode();
      }

      value = this.getDatabaseName();
      if (value != null) {
         hash ^= value.hashCode();
      }

      Class accessClass = this.getDataAccessClass();
      if (accessClass != null) {
         // The identity hash matches the identity comparison in equals.
         hash ^= System.identityHashCode(accessClass);
      }

      return hash;
   }

   /**
    * Null fields print as null, e.g. dataAccessClass=[ null ]; a set class prints through
    * Class.toString.
    */
   public String toString() {
      return (new StringBuffer()).append("class=[ ").append(this.getClass().getName()).append(" ], jndiContextName=[ ").append(this.getJNDIContextName()).append(" ], jndiName=[ ").append(this.getJNDIName()).append(" ], databaseName=[ ").append(this.getDatabaseName()).append(" ], dataAccessClass=[ ").append(this.getDataAccessClass()).append(" ]").toString();
   }

   /**
    * ClassNotFoundException is rethrown as NoClassDefFoundError carrying the original as its
    * cause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
