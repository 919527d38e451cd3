/*
 * Holds one text helper, convertMD5, which maps each character on its own. The same call both
 * encodes and decodes.
 */
package com.talbera.libutil.commonutil;

/**
 * Text helpers.
 */
public class StringHelper {

    /**
     * Turns a text into its stored form and back: each character is XORed with 't', so applying it
     * twice gives the text again.
     */
    public static String convertMD5(String inStr) {
        char[] chars = inStr.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // XOR with 't' changes only the low seven bits of each char, so the length never
            // changes. 't' itself becomes char 0, and a null inStr throws NullPointerException at
            // toCharArray.
            chars[i] = (char) (chars[i] ^ 't');
        }
        return new String(chars);
    }
}
