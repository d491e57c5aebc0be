/*
 * Adapts a DynamicBean to ModelBean by passing reads, writes and readability checks through to the
 * wrapped bean and its descriptor. Exceptions from the bean are translated into the model
 * package's exceptions of the same names or into PropertyValueInvalidException. The constructor
 * checks any identifier property keys against the bean's property keys and stores them in a set
 * that cannot be modified.
 */
package com.norvono.module.appengine.model;

import com.norvono.core.beans.DynamicBean;
import com.norvono.core.beans.UnknownPropertyException;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 
 * DynamicModelBean
 * ================================================================================
 * 
 * Converts a DynamicBean into a ModelBean.
 */
public class DynamicModelBean implements ModelBean
{
   protected DynamicBean   dynamicBean;
   /**
    * Never null once construction succeeds: it is the empty set, a singleton, or an unmodifiable
    * LinkedHashSet that keeps the order the keys were given in.
    */
   protected Set           idProps;




   /**
    Specified dynamic bean cannot be null.
    */
   public DynamicModelBean(DynamicBean dynamicBean) throws NullPointerException {
      // Passing null leaves the bean with no identifier properties. This constructor does not
      // declare PropertyNotFoundException, which means it is an unchecked exception.
      this(dynamicBean, null);
   }

   /**
    Params: dynamicBean cannot be null.  idProps can be null.  All members of the idProps set should
    be Strings indicating property keys that are available in the given bean.
    */
   public DynamicModelBean(DynamicBean dynamicBean, Set idProps) throws NullPointerException, PropertyNotFoundException {
      // Checked first, because the next line calls into the bean.
      if (dynamicBean == null) throw new NullPointerException("The specified dynamic bean cannot be null.");
      Set beanPropKeys = dynamicBean.beanProperties().keySet();
      String idPropKey;

      this.dynamicBean = dynamicBean;
      this.idProps = Collections.EMPTY_SET;

      // A null or empty idProps leaves the empty set from the line above.
      if (idProps != null && idProps.size() > 0) {
         // Each element is turned into a key with toString. The first key not found among the
         // bean's properties throws, so {"id","bogus"} fails on "bogus" and no object is built.
         if (idProps.size() > 1) {
            this.idProps = new LinkedHashSet();

            for (Iterator i = idProps.iterator(); i.hasNext();) {
               idPropKey = i.next().toString();

               if (!beanPropKeys.contains(idPropKey)) {
                  throw new PropertyNotFoundException(
                        "At least one of the specified identifier property keys is not a valid property key.  idPropKey=[ " + idPropKey + " ], " +
                        "idPropSet=[ " + idProps + " ], beanProperties=[ " + beanPropKeys + " ]"
                  );
               }
               this.idProps.add(idPropKey);
            }
            this.idProps = Collections.unmodifiableSet(this.idProps);

         } else {
            // On this path the single element must be a String, because of the cast.
            idPropKey = ((String)idProps.iterator().next()).toString();
            if (!beanPropKeys.contains(idPropKey)) {
               throw new PropertyNotFoundException(
                  "At least one of the specified identifier property keys is not a valid property key.  idPropKey=[ " + idPropKey + " ], " +
                  "idPropSet=[ " + idProps + " ], beanProperties=[ " + beanPropKeys + " ]"
               );
            }
            this.idProps = Collections.singleton(idPropKey);
         }
      }
   }




   public Set getIdentifierPropertyKeys() {
      return this.idProps;
   }

   /**
    * A NullPointerException from the bean, such as one caused by a null key, is reported as a
    * missing property. The core package's PropertyNotReadableException is named in full because
    * this package has a class of the same name.
    */
   public Object getPropertyValue(String key) throws PropertyNotFoundException, PropertyNotReadableException {
      try {
         return this.dynamicBean.getValue(key);
      } catch (NullPointerException e) {
         throw new PropertyNotFoundException("Invalid property key: " + key, e, key);
      } catch (UnknownPropertyException e) {
         throw new PropertyNotFoundException("Invalid property key: " + key, e, key);
      } catch (com.norvono.core.beans.PropertyNotReadableException e) {
         throw new PropertyNotReadableException("Non-readable property: " + key, e, key);
      }
   }

   public void setPropertyValue(String key, Object value) throws PropertyNotFoundException, PropertyNotWritableException, PropertyValueInvalidException {
      try {
         this.dynamicBean.setValue(key, value);
      } catch (NullPointerException e) {
         // A null key means a missing property; otherwise the NullPointerException is taken as the
         // bean refusing a null value.
         if (key == null) throw new PropertyNotFoundException("Invalid property key: " + key, e, key);
         else throw new PropertyValueInvalidException("Invalid property value (value required): " + value + ", key=" + key, e, key, value);
      } catch (ClassCastException e) {
         // A wrong-typed value becomes PropertyValueInvalidException carrying both the key and the
         // value.
         throw new PropertyValueInvalidException("Invalid property value (wrong type): " + value + ", value's class=" + value.getClass() + ", key=" + key, e, key, value);
      } catch (IllegalArgumentException e) {
         throw new PropertyValueInvalidException("Invalid property value (value disallowed): " + value + ", key=" + key, e, key, value);
      } catch (UnknownPropertyException e) {
         throw new PropertyNotFoundException("Invalid property key: " + key, e, key);
      } catch (com.norvono.core.beans.PropertyNotWritableException e) {
         throw new PropertyNotWritableException("Non-writable property: " + key, e, key);
      }
   }

   public Set getPropertyKeys() {
      return this.dynamicBean.beanProperties().keySet();
   }

   /**
    * Readability comes from the bean's descriptor, not from trying a read; an unknown or null key
    * becomes PropertyNotFoundException.
    */
   public boolean isReadable(String propertyKey) throws PropertyNotFoundException {
      try {
         return this.dynamicBean.beanDescriptor().isReadable(propertyKey);
      } catch (NullPointerException e) {
         throw new PropertyNotFoundException("Invalid property key: " + propertyKey, e, propertyKey);
      } catch (UnknownPropertyException e) {
         throw new PropertyNotFoundException("Invalid property key: " + propertyKey, e, propertyKey);
      }
   }

   public boolean isWritable(String propertyKey) throws PropertyNotFoundException {
      try {
         return this.dynamicBean.beanDescriptor().isWritable(propertyKey);
      } catch (NullPointerException e) {
         throw new PropertyNotFoundException("Invalid property key: " + propertyKey, e, propertyKey);
      } catch (UnknownPropertyException e) {
         throw new PropertyNotFoundException("Invalid property key: " + propertyKey, e, propertyKey);
      }
   }

   /**
    * Returns the wrapped DynamicBean itself, so changes made through it show up in this model
    * bean.
    */
   public Object getBackingObject() {
      return this.dynamicBean;
   }
}
