package com.norvono.core.text;

import com.norvono.core.util.ObjectPool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Static text helpers: escaping and splitting of delimited settings text, the MD5/Base64 digest
 * that passwords are stored with, and message formats.
 *
 * <P>Escaping and splitting work together: {@code escape(s, sep, esc)} puts {@code esc} before
 * every {@code sep} and {@code esc} in {@code s}, and {@code parseTokens(text, sep, esc)} splits
 * at every unescaped {@code sep} and removes the escapes, so that escaped parts come back
 * unchanged.  The default separator is {@link #DEFAULT_SEPARATOR}, the default escape
 * {@link #DEFAULT_ESCAPE}.</P>
 */
public final class TextUtilities
{
   /** Separator used when none is given: a comma. */
   public static final char DEFAULT_SEPARATOR = ',';

   /** Escape character used when none is given: a backslash. */
   public static final char DEFAULT_ESCAPE = '\\';

   private TextUtilities()
   {
   }

   /**
    * Escapes the default separator in the text with the default escape character.
    */
   public static String escape(String text)
   {
      return escape(text, DEFAULT_SEPARATOR, DEFAULT_ESCAPE);
   }

   /**
    * Escapes the separator in the text with the default escape character.
    */
   public static String escape(String text, char separator)
   {
      return escape(text, separator, DEFAULT_ESCAPE);
   }

   /**
    * Puts the escape character before every separator and escape character in the text.
    *
    * @throws  NullPointerException  if the text is {@code null}.
    */
   public static String escape(String text, char separator, char escape)
      throws NullPointerException
   {
      StringBuffer buf = new StringBuffer(text.length() + 8);

      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);

         if ((c == separator) || (c == escape))
         {
            buf.append(escape);
         }

         buf.append(c);
      }

      return buf.toString();
   }

   /**
    * Splits the text at the default separator, see {@link #parseTokens(String, char, char)}.
    */
   public static String[] parseTokens(String text)
   {
      return parseTokens(text, DEFAULT_SEPARATOR, DEFAULT_ESCAPE);
   }

   /**
    * Splits the text at the separator, see {@link #parseTokens(String, char, char)}.
    */
   public static String[] parseTokens(String text, char separator)
   {
      return parseTokens(text, separator, DEFAULT_ESCAPE);
   }

   /**
    * Splits the text at every separator not preceded by the escape character, and removes the
    * escape characters (an escaped character is kept as is).  Empty tokens are kept, so
    * "a::b:" gives "a", "", "b", "".  A trailing lone escape character is kept.
    *
    * @throws  NullPointerException  if the text is {@code null}.
    */
   public static String[] parseTokens(String text, char separator, char escape)
      throws NullPointerException
   {
      List tokens = new ArrayList();
      StringBuffer token = new StringBuffer();

      for (int i = 0; i < text.length(); i++)
      {
         char c = text.charAt(i);

         if ((c == escape) && (i + 1 < text.length()))
         {
            i++;
            token.append(text.charAt(i));
         }
         else if (c == separator)
         {
            tokens.add(token.toString());
            token.setLength(0);
         }
         else
         {
            token.append(c);
         }
      }

      tokens.add(token.toString());

      return (String[]) tokens.toArray(new String[tokens.size()]);
   }

   /**
    * Computes the MD5 digest of the UTF-8 bytes of the text and returns it Base64-encoded
    * (24 characters with padding).
    *
    * @throws  NullPointerException  if the text is {@code null}.
    */
   public static String md5WithBase64(String text)
      throws NullPointerException
   {
      try
      {
         MessageDigest md = MessageDigest.getInstance("MD5");
         byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));

         return Base64.getEncoder().encodeToString(digest);
      }
      catch (NoSuchAlgorithmException e)
      {
         // Every Java platform must provide MD5.
         throw new IllegalStateException("MD5 is not available: " + e);
      }
   }

   /**
    * Returns a message format for the pattern in the default locale, taken from the pool when
    * one is given.
    */
   public static MessageFormat getMessageFormat(String pattern, ObjectPool pool)
   {
      return getMessageFormat(pattern, Locale.getDefault(), pool);
   }

   /**
    * Returns a message format for the pattern and locale.  With a pool, formats are kept in it
    * per pattern and locale and reused; without one, a new format is made on every call.
    */
   public static MessageFormat getMessageFormat(String pattern, Locale locale, ObjectPool pool)
   {
      if (pool == null)
      {
         return new MessageFormat(pattern, locale);
      }

      List key = new ArrayList(2);
      key.add(pattern);
      key.add(locale);

      MessageFormat format = (MessageFormat) pool.get(key);

      if (format == null)
      {
         format = new MessageFormat(pattern, locale);
         pool.put(key, format);
      }

      return format;
   }
}
