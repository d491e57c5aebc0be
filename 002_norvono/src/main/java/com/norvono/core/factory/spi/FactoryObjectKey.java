package com.norvono.core.factory.spi;

import java.io.Serializable;

/**
 * Identifies one factory object: its type name and its key within the type, in the encoded
 * (stored) form.  Equal keys name the same object.
 */
public final class FactoryObjectKey implements Serializable
{
   private final String typeName;

   private final String encodedKey;

   /**
    * @param  typeName  factory object type; cannot be {@code null}.
    * @param  encodedKey  key of the object within its type, as stored; may be {@code null}.
    *
    * @throws  NullPointerException  if the type name is {@code null}.
    */
   public FactoryObjectKey(String typeName, String encodedKey)
      throws NullPointerException
   {
      if (typeName == null)
      {
         throw new NullPointerException("The specified type name cannot be null.");
      }

      this.typeName = typeName;
      this.encodedKey = encodedKey;
   }

   public String getTypeName()
   {
      return this.typeName;
   }

   public String getEncodedKey()
   {
      return this.encodedKey;
   }

   public boolean equals(Object o)
   {
      if (this == o)
      {
         return true;
      }

      if (! (o instanceof FactoryObjectKey))
      {
         return false;
      }

      FactoryObjectKey other = (FactoryObjectKey) o;

      return this.typeName.equals(other.typeName)
         && ((this.encodedKey == null) ? (other.encodedKey == null)
                                       : this.encodedKey.equals(other.encodedKey));
   }

   public int hashCode()
   {
      return this.typeName.hashCode() * 31
         + ((this.encodedKey == null) ? 0 : this.encodedKey.hashCode());
   }

   public String toString()
   {
      return "typeName=[ " + this.typeName + " ], encodedKey=[ " + this.encodedKey + " ]";
   }
}
