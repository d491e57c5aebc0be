package com.norvono.core.util;

/**
 * Base64 text of binary data (the standard alphabet, with padding).
 */
public final class Base64 {

    private Base64() { }

    public static String encode(byte[] data) throws NullPointerException {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    /**
     * @throws IllegalArgumentException The text is not Base64.
     */
    public static byte[] decode(String text) throws NullPointerException, IllegalArgumentException {
        return java.util.Base64.getDecoder().decode(text);
    }
}
