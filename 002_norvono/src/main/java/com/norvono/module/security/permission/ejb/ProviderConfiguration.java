/*
 * Holds the naming and database settings that PermissionManager.getPermission receives, plus an
 * optional data-access class. Every constructor requires a non-null JNDI name and database name,
 * while the context name may be null. The two data-access constructors also require any class
 * given to be assignable to PermissionDataAccess. There are no setters, so values are fixed at
 * construction. equals and hashCode cover all four fields and use identity for the class, so equal
 * configurations hash alike.
 */
package com.norvono.module.security.permission.ejb;

import com.norvono.module.security.permission.sql.PermissionDataAccess;

import java.io.Serializable;

public final class ProviderConfiguration implements Serializable {
    /**
     * May be null. jndiName and databaseName are never null once a constructor completes.
     */
    private String jndiContextName;
    private String jndiName;
    private String databaseName;
    /**
     * Null means no data-access class was given. Otherwise it has passed the PermissionDataAccess
     * assignability check.
     */
    private Class dataAccessClass;

    /**
     * Leaves dataAccessClass null. The exception message shows both names, so a missing one
     * appears as, for example, "jndiName=[ null ]".
     */
    public ProviderConfiguration(
        String jndiContextName, String jndiName, String databaseName)
        throws NullPointerException {
        if ((jndiName == null) || (databaseName == null)) {
            throw (new NullPointerException(
                new StringBuffer(
                    "The JNDI name and database name may not be null.  jndiName=[ ")
                    .append(jndiName).append(" ], databaseName=[ ").append(databaseName)
                    .append(" ]").toString()));
        }

        this.jndiContextName = jndiContextName;
        this.jndiName = jndiName;
        this.databaseName = databaseName;
        this.dataAccessClass = null;
    }

    /**
     * Loads the class through Class.forName, so the name must be fully qualified and visible from
     * this class. A null name is allowed and leaves the field null.
     */
    public ProviderConfiguration(
        String jndiContextName, String jndiName, String databaseName,
        String dataAccessClassName)
        throws NullPointerException, IllegalArgumentException {
        if ((jndiName == null) || (databaseName == null)) {
            throw (new NullPointerException(
                new StringBuffer(
                    "The JNDI name and database name may not be null.  jndiName=[ ")
                    .append(jndiName).append(" ], databaseName=[ ").append(databaseName)
                    .append(" ]").toString()));
        }

        this.jndiContextName = jndiContextName;
        this.jndiName = jndiName;
        this.databaseName = databaseName;
        this.dataAccessClass = null;

        if (dataAccessClassName != null) {
            // A ClassNotFoundException or any other Exception from loading is rethrown as
            // IllegalArgumentException naming the requested class.
            try {
                this.dataAccessClass = Class.forName(dataAccessClassName);
            } catch (Exception e) {
                throw (new IllegalArgumentException(
                    new StringBuffer(
                        "The specified data-access class could not be loaded.  dataAccessClass=[ ")
                        .append(dataAccessClassName).append(" ]").toString()));
            }

            final Class permissionDataAccessClass =
                PermissionDataAccess.class;

            // isAssignableFrom accepts PermissionDataAccess itself and any class that implements
            // or extends it. For example, java.lang.String fails here with its name in the
            // message.
            if (!permissionDataAccessClass.isAssignableFrom(
                        this.dataAccessClass)) {
                throw (new IllegalArgumentException(
                    new StringBuffer(
                        "The specified class does not implement ")
                        .append(permissionDataAccessClass.getName())
                        .append(".  class=[ ")
                        .append(this.dataAccessClass.getName())
                        .append(" ]")
                        .toString()));
            }
        }
    }

    /**
     * Takes the class directly and skips loading. The field is set before the check, but a failed
     * check throws, so no instance is returned.
     */
    public ProviderConfiguration(
        String jndiContextName, String jndiName, String databaseName,
        Class dataAccessClass)
        throws NullPointerException, IllegalArgumentException {
        if ((jndiName == null) || (databaseName == null)) {
            throw (new NullPointerException(
                new StringBuffer(
                    "The JNDI name and database name may not be null.  jndiName=[ ")
                    .append(jndiName).append(" ], databaseName=[ ").append(databaseName)
                    .append(" ]").toString()));
        }

        this.jndiContextName = jndiContextName;
        this.jndiName = jndiName;
        this.databaseName = databaseName;
        this.dataAccessClass = dataAccessClass;

        if (dataAccessClass != null) {
            final Class permissionDataAccessClass =
                PermissionDataAccess.class;

            if (!permissionDataAccessClass.isAssignableFrom(
                        this.dataAccessClass)) {
                throw (new IllegalArgumentException(
                    new StringBuffer(
                        "The specified class does not implement ")
                        .append(permissionDataAccessClass.getName())
                        .append(".  class=[ ")
                        .append(this.dataAccessClass.getName())
                        .append(" ]")
                        .toString()));
            }
        }
    }

    public String getJNDIContextName() {
        return (jndiContextName);
    }

    public String getJNDIName() {
        return (jndiName);
    }

    public String getDatabaseName() {
        return (databaseName);
    }

    public Class getDataAccessClass() {
        return (dataAccessClass);
    }

    /**
     * Null-safe comparison field by field. The getClass() test rejects other types before the
     * cast, and the class is final, so no subclass can break symmetry.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return (false);
        } else if (this == that) {
            return (true);
        } else if (getClass() != that.getClass()) {
            return (false);
        }

        final ProviderConfiguration config = (ProviderConfiguration) that;

        {
            final String thisJNDIContextName = this.getJNDIContextName();
            final String thatJNDIContextName = config.getJNDIContextName();

            if (thisJNDIContextName != null) {
                if (!thisJNDIContextName.equals(thatJNDIContextName)) {
                    return (false);
                }
            } else {
                if (thatJNDIContextName != null) {
                    return (false);
                }
            }
        }

        {
            final String thisJNDIName = this.getJNDIName();
            final String thatJNDIName = config.getJNDIName();

            if (thisJNDIName != null) {
                if (!thisJNDIName.equals(thatJNDIName)) {
                    return (false);
                }
            } else {
                if (thatJNDIName != null) {
                    return (false);
                }
            }
        }

        {
            final String thisDatabaseName = this.getDatabaseName();
            final String thatDatabaseName = config.getDatabaseName();

            if (thisDatabaseName != null) {
                if (!thisDatabaseName.equals(thatDatabaseName)) {
                    return (false);
                }
            } else {
                if (thatDatabaseName != null) {
                    return (false);
                }
            }
        }

        {
            final Class thisDataAccessClass = this.getDataAccessClass();
            final Class thatDataAccessClass = config.getDataAccessClass();

            // Classes are compared by identity, so the same class name loaded by two different
            // class loaders counts as different.
            if (thisDataAccessClass != thatDataAccessClass) {
                return (false);
            }
        }

        return (true);
    }

    /**
     * XORs the hash of each non-null field and uses identityHashCode for the class, to match the
     * identity test in equals. Because XOR ignores order, swapping the values of jndiName and
     * databaseName gives the same hash, while equals still tells the two apart.
     */
    public int hashCode() {
        int hashCode = 0;

        {
            final String thisJNDIContextName = this.getJNDIContextName();

            if (thisJNDIContextName != null) {
                hashCode ^= thisJNDIContextName.hashCode();
            }
        }

        {
            final String thisJNDIName = this.getJNDIName();

            if (thisJNDIName != null) {
                hashCode ^= thisJNDIName.hashCode();
            }
        }

        {
            final String thisDatabaseName = this.getDatabaseName();

            if (thisDatabaseName != null) {
                hashCode ^= thisDatabaseName.hashCode();
            }
        }

        {
            final Class thisDataAccessClass = this.getDataAccessClass();

            if (thisDataAccessClass != null) {
                hashCode ^= System.identityHashCode(thisDataAccessClass);
            }
        }

        return (hashCode);
    }

    /**
     * Lists all four fields. A null context name or null class prints as "null" through
     * StringBuffer.append.
     */
    public String toString() {
        return (new StringBuffer("class=[ ").append(getClass().getName())
               .append(" ], jndiContextName=[ ")
               .append(getJNDIContextName())
               .append(" ], jndiName=[ ")
               .append(getJNDIName())
               .append(" ], databaseName=[ ")
               .append(getDatabaseName())
               .append(" ], dataAccessClass=[ ")
               .append(getDataAccessClass())
               .append(" ]")
               .toString());
    }
}
