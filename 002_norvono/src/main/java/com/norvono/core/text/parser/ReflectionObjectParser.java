package com.norvono.core.text.parser;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Used to parse objects of specific concrete classes, when these classes have publicly
 * accessible single-argument constructors or static creation methods taking a String.
 */
public class ReflectionObjectParser
   implements ObjectParser, Serializable
{
   /**
    * Single-String arguments for reflection operations.
    */
   private static final Class[] ARGUMENT_TYPES =
      new Class[] { String.class };
   
   /**
    * Constructor used to instantiate object from specific text.
    */
   private transient Constructor ctor = null;
   
   /**
    * Static parsing method used to create an object from specific text.
    */
   private transient Method method = null;
   
   /**
    * Class for the object type to be parsed.
    */
   private Class targetClass = null;
   
   /**
    * Name of the static parsing method, or {@code null} if the constructor is used.
    */
   private String methodName = null;

   
   /**
    * Constructs parser instance to parse object types of the specific class 
    * (which must have a public single-argument constructor taking a String argument).  
    *
    * @param  clazz  class to be parsed.
    *
    * @throws  NullPointerException  if the specified class is null.
    *
    * @throws  IllegalArgumentException  if the specified class is not a concrete (non-abstract)
    *    public class that has a public single-argument constructor that takes a String.
    */
   public ReflectionObjectParser(Class clazz)
      throws NullPointerException, 
             IllegalArgumentException
   {
      // getConstructor throws before any field is set, so a parser is never left half-built.
      this.ctor = ReflectionObjectParser.getConstructor(clazz);
      
      // Invariant: exactly one of ctor and method is non-null, and methodName is null exactly when
      // ctor is used.
      this.method = null;
      
      this.targetClass = clazz;
      
      this.methodName = null;
   }   
   
   
   /**
    * Constructs parser instance to parse object types of the specific class 
    * using a creation method that has the specified method name and takes a single 
    * String argument.
    *
    * @param  clazz  class to be parsed.
    * 
    * @param  methodName  name of a public static method defined for the specified class
    *    which takes a single String argument and returns a reference to the specified class.
    *
    * @throws  NullPointerException  if the specified class or method name is null.
    *
    * @throws  IllegalArgumentException  if the specified class is not a concrete (non-abstract)
    *    public class that has a public static method by that name that takes a String and
    *      returns a reference to the specified class.
    */
   public ReflectionObjectParser(Class clazz, String methodName)
      throws NullPointerException, 
             IllegalArgumentException
   {
      this.ctor = null;
      
      this.method = ReflectionObjectParser.getMethod(clazz, methodName);
      
      this.targetClass = clazz;
      
      // The name is kept because it is serializable, unlike the transient Method, so readObject
      // can look the Method up again.
      this.methodName = methodName;
   }   
   
   
   /**
    * Returns true if the specified class is a concrete (non-abstract)
    * public class that has a public single-argument constructor that takes a String.  Not going to 
    * throw a bunch of exceptions in test;  it either will or it won't, so that's that.
    *
    * @param  clazz  the class to be checked.
    *
    * @return  {@code true} if the specified class is eligible for parsing.
    *
    * @throws  NullPointerException  if the specified class is null.
    */
   public static boolean check(Class clazz)
      throws NullPointerException
   {
      if (clazz == null)
      {
         throw new NullPointerException("The specified class cannot be null.");
      }
      
      {
         // Class.getModifiers reports primitive and array classes as abstract, so they are
         // rejected here.
         int modifiers = clazz.getModifiers();
         
         // These are the same rules as getConstructor, but this returns false instead of throwing.
         // Keep the two matching, because a passing check is expected to mean construction will
         // not throw.
         if (Modifier.isAbstract(modifiers) || 
             clazz.isInterface())
         {
            return false;
         }
         
         if (! Modifier.isPublic(modifiers))
         {
            return false;
         }
      }
      
      Constructor ctor = null;
      
      try
      {
         // getConstructor finds only public constructors taking exactly String. Any lookup
         // failure, including a SecurityException, counts as not eligible.
         ctor = clazz.getConstructor(ARGUMENT_TYPES);
      }
      catch (Exception ex)
      {
         return false;
      }
      
      if (! Modifier.isPublic(ctor.getModifiers()))
      {
         return false;
      }
      
      return true;
   }
   
   
   /**
    * Gets a public single-argument constructor for the specified class that takes a String.
    *
    * @param  clazz  class of interest.
    *
    * @return  public single-argument constructor that takes a String.
    *
    * @throws  NullPointerException  if the specified class is null.
    * 
    * @throws  IllegalArgumentException  if the specified class is not a concrete public class
    *    that has a public single-argument constructor that takes a String.
    */
   protected static Constructor getConstructor(Class clazz)
      throws NullPointerException, IllegalArgumentException
   {
      if (clazz == null)
      {
         throw new NullPointerException("The specified class cannot be null.");
      }
      
      {
         int modifiers = clazz.getModifiers();
         
         if (Modifier.isAbstract(modifiers) || 
             clazz.isInterface())
         {
            throw new IllegalArgumentException(
               "The specified class must be a concrent (non-abstract) class.  " +
               "class=[ " + clazz + " ]");
         }
         
         if (! Modifier.isPublic(modifiers))
         {
            throw new IllegalArgumentException(
               "The specified class must be public.  " +
               "class=[ " + clazz + " ]");
         }
      }
      
      Constructor ctor = null;
      
      try
      {
         ctor = clazz.getConstructor(ARGUMENT_TYPES);
      }
      catch (Exception ex)
      {
         throw new IllegalArgumentException(
            "The specified class does not have a public single-argument constructor that " +
            "takes a String.  " +
            "class=[ " + clazz.getName() + " ]");
      }
      
      if (! Modifier.isPublic(ctor.getModifiers()))
      {
         throw new IllegalArgumentException(
            "The specified class has a single-argument constructor that takes a String, but it " +
            "is not public.  " +
            "class=[ " + clazz + " ]");
      }
      
      return ctor;
   }
   
   
   /**
    * Returns true if the specified class is a concrete public class that has a public static 
    * method by the specified name taking a single String argument and returning a reference to
    * the specified class.  Not going to throw a bunch of exceptions in test;  it either will or
    * it won't, so that's that.
    *
    * @param  clazz  class to be parsed.
    * 
    * @param  methodName  name of a public static method defined for the specified class
    *    which takes a single String argument and returns a reference to the specified class.
    *
    * @return  {@code true} if the specified class supports the specified method name.
    *
    * @throws  NullPointerException  if the specified class or method name is null.
    */
   public static boolean check(Class clazz, String methodName)
      throws NullPointerException
   {
      if ((clazz == null) || (methodName == null))
      {
         throw new NullPointerException("The specified class and method name must not be null.  " +
                                        "class=[ " + clazz + " ], " + 
                                        "methodName=[ " + methodName + " ]");
      }
      
      {
         int modifiers = clazz.getModifiers();
         
         if (Modifier.isAbstract(modifiers) || 
             clazz.isInterface())
         {
            return false;
         }
         
         if (! Modifier.isPublic(modifiers))
         {
            return false;
         }
      }
      
      Method method = null;
      
      {
         try
         {
            // getMethod also finds public methods inherited from superclasses.
            method = clazz.getMethod(methodName, ARGUMENT_TYPES);
         }
         catch (Exception ex)
         {
            return false;
         }
         
         {
            Class retType = method.getReturnType();
            
            // The return type must be exactly the class. An inherited static method declared to
            // return the superclass, or a method returning Object, is rejected.
            if (retType != clazz)
            {
               return false;
            }
         }
         
         {
            int methodModifiers = method.getModifiers();
            
            // Static is required because parse invokes the method with a null receiver.
            if (! Modifier.isStatic(methodModifiers))
            {
               return false;
            }
            
            if (! Modifier.isPublic(methodModifiers))
            {
               return false;
            }
         }
      }
      
      return true;
   }   
   
   
   /**
    * Gets a public static method which takes a single String argument, and returns a reference
    * of the specified class.
    *
    * @param  clazz  class of interest.
    *
    * @param  methodName  name of the method to obtain.
    *
    * @return  public single-argument (String) static method that supports construction of 
    *    the specified class.
    *
    * @throws  NullPointerException  if the specified class or method name is null.
    * 
    * @throws  IllegalArgumentException  if the specified class does not fulfill the requirements
    *    for having a static method taking a single String argument and returning a reference to
    *       the specified class.
    */
   protected static Method getMethod(Class clazz, String methodName)
      throws NullPointerException, IllegalArgumentException
   {
      if ((clazz == null) || (methodName == null))
      {
         throw new NullPointerException("The specified class and method name must not be null.  " +
                                        "class=[ " + clazz + " ], " + 
                                        "methodName=[ " + methodName + " ]");
      }
      
      {
         int modifiers = clazz.getModifiers();
         
         if (Modifier.isAbstract(modifiers) || 
             clazz.isInterface())
         {
            throw new IllegalArgumentException(
               "The specified class must be a concrent (non-abstract) class.  " +
               "class=[ " + clazz + " ]");
         }
         
         if (! Modifier.isPublic(modifiers))
         {
            throw new IllegalArgumentException(
               "The specified class must be public.  " +
               "class=[ " + clazz + " ]");
         }
      }
      
      Method method = null;
      
      {
         try
         {
            method = clazz.getMethod(methodName, ARGUMENT_TYPES);
         }
         catch (Exception ex)
         {
            throw new IllegalArgumentException(
               "The specified class does not have a public static method by the specified name " +
               "that takes a single String argument.  " +
               "class=[ " + clazz.getName() + " ], methodName=[ " + methodName + " ]");
         }
         
         {
            Class retType = method.getReturnType();
            
            if (retType != clazz)
            {
               throw new IllegalArgumentException(
                  "The specified class has a method that takes a single String argument, but it does " +
                  "not return a reference to the specified class.  " +
                  "class=[ " + clazz + " ], methodName=[ " + methodName + " ]");
            }
         }
         
         {
            int methodModifiers = method.getModifiers();
            
            if (! Modifier.isStatic(methodModifiers))
            {
               throw new IllegalArgumentException(
                  "The specified class has a method that takes a single String argument, but it is not " +
                  "static.  " +
                  "class=[ " + clazz + " ], methodName=[ " + methodName + " ]");
            }
            
            if (! Modifier.isPublic(methodModifiers))
            {
               throw new IllegalArgumentException(
                  "The specified class has a static method that takes a single String argument, but it is " +
                  "not public.  " +
                  "class=[ " + clazz + " ], methodName=[ " + methodName + " ]");
            }
         }
      }
      
      return method;
   }
   
   
   /**
    * Reads the standard serializable form of this object, supplementing it with
    * a reconstruction/validation of the transient members of the object.
    *
    * @param  is  input-stream to be read.
    *
    * @throws  IOException  if there is a problem reading the stream.
    *
    * @throws  ClassNotFoundException  if a required class cannot be found, 
    *    such as the object type managed by this parser.
    */
   private void readObject(ObjectInputStream is)
      throws IOException, ClassNotFoundException
   {
      // This restores targetClass and methodName. The transient ctor and method come back null and
      // are rebuilt below.
      is.defaultReadObject();
      
      // A null method name means the constructor is used.
      if (this.methodName == null)
      {
         // Validation runs again here. If the class no longer qualifies, an unchecked
         // IllegalArgumentException propagates out of deserialization, and a null targetClass
         // gives NullPointerException.
         this.ctor = ReflectionObjectParser.getConstructor(this.targetClass);
         
         this.method = null;
      }
      else
      {
         this.method = ReflectionObjectParser.getMethod(this.targetClass, this.methodName);
         
         this.ctor = null;
      }
   }
   
   
   /**
    * Returns the object type parsed by this parser.
    *
    * @return  object type parsed by this parser.
    */
   public Class getObjectType()
   {
      return this.targetClass;
   }
   
   
   /**
    * Parses the object from the specified text.
    * 
    * @param  text  the string representing the object's value.
    *
    * @return  parsed object of the type managed by this parser.
    *
    * @throws  NullPointerException  if the target method or constructor rejects {@code null} text.
    *
    * @throws  IllegalArgumentException  if the target method or constructor rejects the text.
    */
   public Object parse(String text)
      throws NullPointerException, IllegalArgumentException
   {
      // The array is used as the whole argument array, because String[] is an Object[]. The target
      // therefore receives exactly one argument, text, even when text is null.
      String[] args = new String[] { text };
      
      try
      {
         if (this.method != null)
         {
            // The null receiver is valid only because getMethod checked that the method is static.
            return this.method.invoke(null, args);
         }
         else
         {
            return this.ctor.newInstance(args);
         }
      }
      catch (IllegalAccessException ex)
      {
         // Method and constructor have been checked in both constructor and read-object.
         throw new IllegalStateException(
            "Illegal access on public method/constructor of public class.  " +
            "this=[ " + this + " ]");
      }
      catch (InvocationTargetException ex)
      {
         // Unwrapped so callers see the target's own exception. For example, a
         // NumberFormatException from Integer.valueOf("x") arrives as an IllegalArgumentException.
         Throwable targetException = ex.getCause();
         
         if (targetException instanceof Error)
         {
            throw (Error) targetException;
         }
         else if (targetException instanceof RuntimeException)
         {
            throw (RuntimeException) targetException;
         }
         else
         {
            // A checked exception from the target is wrapped, with the InvocationTargetException
            // as the cause.
            throw new RuntimeException(ex);
         }
      }
      catch (InstantiationException ex)
      {
         // Class has been checked to be a concrete (non-abstract) one.
         throw new IllegalStateException(
            "Failed to construct class because it appears to be abstract or an interface.  " +
            "this=[ " + this + " ]");
      }
   }
   
   
   /**
    * Returns true if the specified object is also a {@code ReflectionObjectParser} 
    * with the same target class and parse method (by name), or {@code false} otherwise.
    *
    * @param  otherObject  object in question.
    *
    * @return  {@code true} if the specified object is semantically equivalent to this one.
    */
   public boolean equals(Object otherObject)
   {
      if (otherObject == null)
      {
         return false;
      }
      
      if (this == otherObject)
      {
         return true;
      }
      
      // Exact class comparison, so a subclass instance is never equal to a base instance.
      if (this.getClass() != otherObject.getClass())
      {
         return false;
      }

      ReflectionObjectParser other = (ReflectionObjectParser) otherObject;
      
      // Class identity is compared, so same-named classes from different class loaders are
      // unequal.
      if (this.targetClass != other.targetClass)
      {
         return false;
      }
      
      {
         String myMethodName = this.methodName;
         String otherMethodName = other.methodName;
         
         if (myMethodName == null)
         {
            if (otherMethodName != null)
            {
               return false;
            }
         }
         else 
         {
            if (! myMethodName.equals(otherMethodName))
            {
               return false;
            }
         }
      }
      
      return true;
   }
   
   
   /**
    * Retrieves a hash code that is consistent with the semantics of the object
    * returned by {@link #equals(Object)}.
    * 
    * @return  hash code for this object, consistent with {@link #equals(Object)}.
    *
    * @see  #equals
    */
   public int hashCode()
   {
      // This uses the class name rather than the Class hash. Equal parsers share one Class and so
      // one name, which keeps hashCode consistent with equals. Unequal same-named classes may
      // collide, which is allowed.
      int typeHash = 
         this.targetClass.getName().hashCode();
      
      String methodName = this.methodName;
      
      int methodHash;
      
      if (methodName == null)
      {
         // A constructor-based parser therefore hashes to its type hash alone.
         methodHash = 0;
      }
      else
      {
         methodHash = methodName.hashCode();
      }
      
      return typeHash ^ methodHash;
   }
   
   
   /**
    * Generates a string representation of this parser.
    *
    * @return  string representation of this object's state.
    */
   public String toString()
   {
      return 
         "class=[ " + this.getClass().getName() + 
         " ], targetClass=[ " + this.targetClass.getName() + 
         " ], methodName=[ " + this.methodName + " ]";
   }
}
