/*
 * Holds the settings the EJB policy provider passes to the security policy manager bean: an
 * optional JNDI context name, a JNDI name, a database name, an optional data-access class and a
 * cache expiration. Each constructor checks that the JNDI and database names are non-null and that
 * the expiration is at least -1; the fields have no setters, so those rules hold for the object's
 * whole life. equals and hashCode use the same five values, and being Serializable lets it travel
 * as an argument to a remote bean.
 */
package com.norvono.module.security.policy.ejb;

import com.norvono.module.security.policy.sql.ProviderDataAccess;

import java.io.Serializable;

public final class ProviderConfiguration implements Serializable {
  /* data *************************************************************************************************************/
  
  private String      jndiContextName;
  private String      jndiName;
  private String      databaseName;
  /**
   * Null when no data-access class is configured; when set, the second and third constructors have
   * checked that it implements ProviderDataAccess.
   */
  private Class       dataAccessClass;
  /**
   * -1, 0 or a positive value; smaller values are refused by every constructor.
   */
  private int         cacheExpiration;
  
  
  
  
  /* constructors - destructor *****************************************************************************************/
  
  public ProviderConfiguration(
    String jndiContextName,
    String jndiName,
    String databaseName,
    int cacheExpiration) throws NullPointerException {
    
    // Leaves the data-access class null; the other two constructors differ only in how that class
    // is supplied.
    if ((jndiName == null) || (databaseName == null))
      throw new NullPointerException("The JNDI name and database name may not be null.  jndiName=[ " + jndiName + " ], databaseName=[ " + databaseName + " ]");
    
    if (cacheExpiration < -1)
      throw new IllegalArgumentException("The cache expiration must be -1, 0, or a positive integer.  cacheExpiration=[ " + cacheExpiration + " ]");
    
    this.jndiContextName  = jndiContextName;
    this.jndiName         = jndiName;
    this.databaseName     = databaseName;
    this.dataAccessClass  = null;
    this.cacheExpiration  = cacheExpiration;
  }
  
  public ProviderConfiguration(
    String jndiContextName,
    String jndiName,
    String databaseName,
    String dataAccessClassName,
    int cacheExpiration) throws NullPointerException, IllegalArgumentException {
    
    if ((jndiName == null) || (databaseName == null))
      throw new NullPointerException("The JNDI name and database name may not be null.  jndiName=[ " + jndiName + " ], databaseName=[ " + databaseName + " ]");
    
    if (cacheExpiration < -1)
      throw new IllegalArgumentException("The cache expiration must be -1, 0, or a positive integer.  cacheExpiration=[ " + cacheExpiration + " ]");
    
    this.jndiContextName  = jndiContextName;
    this.jndiName         = jndiName;
    this.databaseName     = databaseName;
    dataAccessClass       = null;
    this.cacheExpiration  = cacheExpiration;
    
    // The name is resolved with Class.forName; a load failure is reported as
    // IllegalArgumentException without the original cause, and a loaded class that is not a
    // ProviderDataAccess is refused too.
    if (dataAccessClassName != null) {
      try {
        dataAccessClass = Class.forName(dataAccessClassName);
      }
      catch(final Exception e) {
        throw new IllegalArgumentException("The specified data-access class could not be loaded.  dataAccessClass=[ " + dataAccessClassName + " ]");
      }
      
      if (! ProviderDataAccess.class.isAssignableFrom(dataAccessClass))
        throw new IllegalArgumentException("The specified class does not implement " + ProviderDataAccess.class.getName() + ".  class=[ " + dataAccessClass.getName() + " ]");
    }
  }
  
  public ProviderConfiguration(
    String jndiContextName,
    String jndiName,
    String databaseName,
    Class dataAccessClass,
    int cacheExpiration) throws NullPointerException, IllegalArgumentException {
    
    if ((jndiName == null) || (databaseName == null))
      throw new NullPointerException("The JNDI name and database name may not be null.  jndiName=[ " + jndiName + " ], databaseName=[ " + databaseName + " ]");
    
    if (cacheExpiration < -1)
      throw new IllegalArgumentException("The cache expiration must be -1, 0, or a positive integer.  cacheExpiration=[ " + cacheExpiration + " ]");
    
    this.jndiContextName  = jndiContextName;
    this.jndiName         = jndiName;
    this.databaseName     = databaseName;
    this.dataAccessClass  = dataAccessClass;
    this.cacheExpiration  = cacheExpiration;
    
    // A null class is accepted and means no data-access class, as with the other constructors.
    if (dataAccessClass != null) {
      if (! ProviderDataAccess.class.isAssignableFrom(dataAccessClass))
        throw new IllegalArgumentException("The specified class does not implement " + ProviderDataAccess.class.getName() + ".  class=[ " + dataAccessClass.getName() + " ]");
    }
  }
  
  
  
  
  /* methods ***********************************************************************************************************/
  
  public String getJNDIContextName() {
    return jndiContextName;
  }
  
  public String getJNDIName() {
    return jndiName;
  }
  
  public String getDatabaseName() {
    return databaseName;
  }
  
  public Class getDataAccessClass() {
    return dataAccessClass;
  }
  
  public int getCacheExpiration() {
    return cacheExpiration;
  }
  
  
  
  
  /* methods:Object ****************************************************************************************************/
  
  
  
  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object o) {
    if (o == null)
      return false;
    
    if (this == o)
      return true;
    
    if (! getClass().equals(o.getClass()))
      return false;
    
    ProviderConfiguration rhs = (ProviderConfiguration)o;
    
    if (getCacheExpiration() != rhs.getCacheExpiration())
      return false;
    
      String  jndiContextName   = getJNDIContextName();
      String  rhsJNDIContextName= rhs.getJNDIContextName();
    
      // Each field is compared null-safely: two nulls match, a null and a non-null do not. The
      // JNDI and database names cannot be null by construction, but they are checked the same way.
      if (jndiContextName == null) {
        if (rhsJNDIContextName != null)
          return false;
      }
      else if (! jndiContextName.equals(rhsJNDIContextName))
        return false;
    
      String  jndiName          = getJNDIName();
      String  rhsJNDIName       = rhs.getJNDIName();
      
      if (jndiName == null) {
        if (rhsJNDIName != null)
          return false;
      }
      else if (! jndiName.equals(rhsJNDIName))
        return false;
      
      String  databaseName      = getDatabaseName();
      String  rhsDatabaseName   = rhs.getDatabaseName();
      
      if (databaseName == null) {
        if (rhsDatabaseName != null)
          return false;
      }
      else if (! databaseName.equals(rhsDatabaseName))
        return false;
    
      Class   dataAccessClass   = getDataAccessClass();
      Class   rhsDataAccessClass= rhs.getDataAccessClass();
    
      // Classes are compared by identity, matching the System.identityHashCode used for them in
      // hashCode, so equal configurations hash alike.
      if (dataAccessClass != rhsDataAccessClass)
        return false;
    
    return true;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#hashCode()
   */
  public int hashCode() {
    // Field hashes are combined with XOR, so equal values in two fields cancel out: a context name
    // equal to the JNDI name adds nothing, since h ^ h is 0.
    int   hash = 0;
    
    String  jndiContextName   = getJNDIContextName();
    
    if (jndiContextName != null)
      hash ^= jndiContextName.hashCode();
    
    String  jndiName          = getJNDIName();
    
    if (jndiName != null)
      hash ^= jndiName.hashCode();
    
    String  databaseName      = getDatabaseName();
    
    if (databaseName != null)
      hash ^= databaseName.hashCode();
    
    Class   dataAccessClass   = getDataAccessClass();
    
    if (dataAccessClass != null)
      hash ^= System.identityHashCode(dataAccessClass);
    
    // The expiration is mixed in as its raw int; -1 flips every bit of the hash built so far,
    // while 0 leaves it unchanged.
    hash ^= getCacheExpiration();
    
    return hash;
  }
  
  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // StringBuffer.append prints null fields as "null", and the class through Class.toString,
    // which adds a "class " or "interface " prefix to its name.
    StringBuffer sBuf = new StringBuffer();
    
    sBuf.append("class=[ ");
      sBuf.append(getClass().getName());
    sBuf.append(" ], jndiContextName=[ ");
      sBuf.append(getJNDIContextName());
    sBuf.append(" ], jndiName=[ ");
      sBuf.append(getJNDIName());
    sBuf.append(" ], databaseName=[ ");
      sBuf.append(getDatabaseName());
    sBuf.append(" ], dataAccessClass=[ ");
      sBuf.append(getDataAccessClass());
    sBuf.append(" ], cacheExpiration=[ ");
      sBuf.append(getCacheExpiration());
    sBuf.append(" ]");
    
    return sBuf.toString();
  }
}
