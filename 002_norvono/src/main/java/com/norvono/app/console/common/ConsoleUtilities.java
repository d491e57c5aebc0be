/*
 * Groups static helpers for console code: reversible string encryption with AES in GCM mode,
 * lookup of resource contexts that prefers a product-specific variant of a file, and per-thread
 * access to the console settings. The static initializer generates the AES key once from a shared
 * SecureRandom and holds it only in memory. So a string returned by encrypt can be decrypted only
 * by this class as loaded in the same process. encrypt puts a random 12-byte IV in front of the
 * ciphertext, and decrypt reads it back from there. The resource lookups get the product type from
 * getConsoleSettings, which loads the settings through ConsoleSettingsManager and raises
 * IllegalStateException when that fails.
 */
package com.norvono.app.console.common;

import com.norvono.app.console.settings.ConsoleSettings;
import com.norvono.app.console.settings.ejb.ConsoleSettingsManager;
import com.norvono.core.resource.ResourceContext;
import com.norvono.core.resource.ResourceFactory;
import com.norvono.core.util.Base64;
import com.norvono.core.util.ThreadLocalHybrid;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class ConsoleUtilities {

    // CONSTANTS ......................................................................................................

    public static final String SETTINGS_FILE_NAME = "console.properties";

    private static final Logger LOGGER = Logger.getLogger(ConsoleUtilities.class.getName());

    // ATTRIBUTES .....................................................................................................

    private static final String CIPHER_TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * The static block passes this to KeyGenerator.init, so the process key is 128-bit AES.
     */
    private static final int KEY_SIZE_BITS = 128;

    /**
     * Twelve bytes is the usual GCM nonce length. decrypt treats exactly this many leading decoded
     * bytes as the IV, so changing it breaks all existing ciphertexts.
     */
    private static final int IV_LENGTH_BYTES = 12;

    /**
     * GCM appends a 16-byte authentication tag, so cipher output is always the plaintext length
     * plus 16.
     */
    private static final int TAG_LENGTH_BITS = 128;

    /**
     * One generator serves both key creation and every per-call IV.
     */
    private static final SecureRandom RANDOM_NUMBER = new SecureRandom();

    /**
     * The static block sets this once. If key generation throws there, it stays null, and encrypt
     * and decrypt then fail inside their try blocks and return null.
     */
    private static SecretKey secretKey;

    /**
     * Per-thread holder whose initialValue delegates to obtainConsoleSettings, so a load failure
     * there surfaces through get() in getConsoleSettings.
     */
    private static ThreadLocalHybrid CONSOLE_SETTINGS = new ThreadLocalHybrid() {

        protected Object initialValue() {
            return obtainConsoleSettings();
        }
    };

    // STATIC BLOCK ...................................................................................................

    static {

        try {

            // Create the random secret key for this process.

            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(KEY_SIZE_BITS, RANDOM_NUMBER);

            secretKey = keyGenerator.generateKey();
        }
        catch (Exception exception) {
            // The failure is only logged so that class loading still completes. secretKey is left
            // null.
            LOGGER.log(Level.SEVERE, "Errors durring setup of encryption utilities.", exception);
        }
    }

    // CE ENCRYPTION/DECRYPTION METHODS ...............................................................................

    /**
     * Encrypt.
     * 
     */
    public static String encrypt(String charSequence) {
        
        // Stays null when any step below throws, including on a null input, so callers must expect
        // a null result.
        String charSequenceOut = null;

        try {
            // A fresh random IV on each call avoids reusing a GCM nonce under the single process
            // key. It also makes two encryptions of the same text differ.
            byte[] iv = new byte[IV_LENGTH_BYTES];
            RANDOM_NUMBER.nextBytes(iv);

            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(TAG_LENGTH_BITS, iv));

            // getBytes() uses the platform default charset, and decrypt rebuilds the text with the
            // same default. A round trip therefore relies on both running in one JVM.
            byte[] cipherText = cipher.doFinal(charSequence.getBytes());

            // Layout is IV followed by ciphertext-with-tag. For example, a 5-byte input gives 5 +
            // 16 = 21 cipher bytes and a 12 + 21 = 33-byte array before Base64.
            byte[] combined = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);

            charSequenceOut = Base64.encode(combined);

        }
        catch (Exception exception) {
            LOGGER.log(Level.SEVERE, "Failed to encrypt some data.", exception);
        }

        return charSequenceOut; 
    }

    /**
     * Decrypt.
     *
     * @param charSequence
     */
    public static String decrypt(String charSequence) {

        String charSequenceOut = null;

        try {
            // Expects the layout encrypt writes: the first 12 bytes are the IV and the rest is
            // ciphertext plus tag.
            byte[] byteArray = Base64.decode(charSequence);
            Cipher cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // The IV is read in place from offset 0, length IV_LENGTH_BYTES, of the decoded array.
            cipher.init(Cipher.DECRYPT_MODE, secretKey,
                    new GCMParameterSpec(TAG_LENGTH_BITS, byteArray, 0, IV_LENGTH_BYTES));
            // doFinal verifies the tag over the bytes after the IV. Altered input, text made under
            // another process's key, or input shorter than the IV all throw, and the catch turns
            // that into a null return.
            charSequenceOut = new String(cipher.doFinal(byteArray, IV_LENGTH_BYTES,
                    byteArray.length - IV_LENGTH_BYTES));
        }
        catch (Exception exception) {
            LOGGER.log(Level.SEVERE, "Failed to decrypt some data.", exception);
        }

        return charSequenceOut;
    }

    // ** RESOURCE METHODS ..........................................................................................


   /**
    * Get fileName specific Resource Context.
    * @param fileName
    * Returns the fileName specific Resource Context.
    */
    public static ResourceContext getResourceContext(String fileName)
        throws MissingResourceException {
                        // Delegates with a null Locale, so the same product-first, then plain-name
                        // order applies.
                        return getResourceContext(fileName, null);
    }

   /**
    * Get fileName specific Resource Context.
    * @param fileName
    * Returns the fileName specific Resource Context.
    */
    public static ResourceContext getResourceContext(String fileName, Locale oloc)
        throws MissingResourceException {
                // Get application-specific resource context.

                ProductType productType = ConsoleUtilities.getConsoleSettings().getProductType();
                // First tries the name fileName + "." + the product type's key, with a null
                // default, so that a null result can be read as "no product-specific resource".
                ResourceContext rcontext = ResourceFactory.getResourceContext (fileName
                                       + "." + productType.getKey(), oloc, (ResourceContext) null);

                // If not found, get standard resource context.

                if (rcontext == null) {
                                        LOGGER.warning("Application-specific resource context not found: "
                                                + fileName + "." + productType.getKey());
                                        // Fallback to the bare fileName, reached only after the
                                        // warning above.
                                        rcontext = ResourceFactory.getResourceContext(fileName, oloc);
                }
                return rcontext;
    }

   /**
    * Get fileName specific Resource Context.
    * @param fileName
    * Returns the fileName specific Resource Context.
    */
    public static ResourceContext getResourceContext(String fileName, Locale oloc, ResourceContext deflt) {

                // Get application-specific resource context.

                ProductType productType = ConsoleUtilities.getConsoleSettings().getProductType();
                ResourceContext rcontext = ResourceFactory.getResourceContext (fileName
                                       + "." + productType.getKey(), oloc, (ResourceContext) null);

                // If not found, get standard resource context.

                if (rcontext == null) {
                                        LOGGER.warning("Application-specific resource context not found: "
                                                + fileName + "." + productType.getKey());
                                        // Only this fallback receives the caller's deflt. The
                                        // product-specific attempt keeps a null default so a miss
                                        // there is still detectable.
                                        rcontext = ResourceFactory.getResourceContext(fileName, oloc, deflt);
                }
                return rcontext;
    }

    // ** ACCESSOR METHODS ..........................................................................................

    /**
     * Obtain the console setting for this thread.
     * 
     */
    public static ConsoleSettings getConsoleSettings() {
        
        ConsoleSettings consoleSettings = (ConsoleSettings) CONSOLE_SETTINGS.get();
        
        // obtainConsoleSettings passes a null from the settings manager through unchecked, so this
        // is where a null becomes IllegalStateException.
        if (consoleSettings == null) {
            throw new IllegalStateException("Failed to load console settings.");
        }
        
        return consoleSettings;
        
    }        
         
    /**
     * Obtain the console settings for this process and cache with the thread.
     * 
     */
    private static ConsoleSettings obtainConsoleSettings() {
        
        ConsoleSettings consoleSettings; 
        
        try {
            
            consoleSettings =  (new ConsoleSettingsManager()).getConsoleSettings(null);        
            
        }
        catch (Exception exception) {
            LOGGER.log(Level.SEVERE, "Failed to load console settings", exception);
            // Only the exception's text goes into this message; the full stack trace is in the log
            // entry just above.
            throw new IllegalStateException("Failed to load console settings: " + exception);
        }        
        
        return consoleSettings;
        
    }     
    
    // ** MAIN Method ..............................................................................................
  
    /**
    * Accepts a list of plain text strings as individual arguments and encrypts and decrypts them.
    *
     */
    public static void main(String[] allArgs) {
          
        try {

            // Each argument is encrypted and then decrypted with this run's key. The middle column
            // therefore differs between runs and, through the random IV, between calls.
            for (int index = 0 ; index < allArgs.length ; ++index) {

                String unencrypted = allArgs[index];
                String encrypted = encrypt(unencrypted);
                String decrypted = decrypt(encrypted);

              System.out.println(unencrypted + " / " + encrypted + " / " + decrypted);

            }
        }
        catch (Exception exception) {
            exception.printStackTrace();

        }
    }

    /**
     * Private Constructor.
     */
    private ConsoleUtilities() {
    }
}
