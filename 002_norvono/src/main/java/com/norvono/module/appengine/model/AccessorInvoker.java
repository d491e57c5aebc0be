/*
 * Wraps a reflected method so it can be called on any bean, passing the bean property name as its
 * only argument when one was given and no arguments otherwise.
 */
package com.norvono.module.appengine.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class AccessorInvoker {
   private Method accessor;
   private Object[] arguments;

   public AccessorInvoker(Method accessor, String beanProperty) {
      this.accessor = accessor;

      this.arguments = null;
      if (beanProperty != null) {
         this.arguments = new Object[] { beanProperty };
      }
   }

   public Object invokeAccessor(Object bean) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
      // Method.invoke treats a null argument array as no arguments.
      return accessor.invoke(bean, this.arguments);
   }
}
