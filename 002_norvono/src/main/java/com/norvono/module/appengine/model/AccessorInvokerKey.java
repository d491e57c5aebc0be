/*
 * Key pairing a bean class with a property name; equals and hashCode both use both parts.
 */
package com.norvono.module.appengine.model;

class AccessorInvokerKey {
   private Class beanClass;
   private String beanProperty;

   public AccessorInvokerKey(Class beanClass, String beanProperty) {
      this.beanClass = beanClass;
      this.beanProperty = beanProperty;
   }

   public Class getBeanClass() {
      return this.beanClass;
   }

   public String getBeanProperty() {
      return this.beanProperty;
   }

   /**
    * Both parts must be non-null, since they are dereferenced here and in equals. Multiplication
    * binds tighter, so the class hash is multiplied by 19 and then XORed with the property hash.
    */
   public int hashCode() {
      return this.beanClass.hashCode() * 19 ^ this.beanProperty.hashCode();
   }

   public boolean equals(Object o) {
      // An exact class match is required, so an instance of a subclass is never equal to this one.
      if (o == null) return false;
      else if (getClass() != o.getClass()) return false;

      AccessorInvokerKey aiKey = (AccessorInvokerKey)o;

      return this.beanClass.equals(aiKey.beanClass) && this.beanProperty.equals(aiKey.beanProperty);
   }
}
