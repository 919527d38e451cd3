/*
 * Checks passwords against one pattern, compiled once when the class loads.
 */
package com.talbera.bizlibrary.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types.
 */
public class RegExUtil {
    /** 8 to 20 visible ASCII characters with at least one letter and one digit. */
    private static final Pattern PASSWORD =
            Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7E]{8,20}$");

    /** Whether the password follows the rule: 8 to 20 characters, letters and digits both. */
    public static boolean checkPassWordNO(String password) {
        // matches() must fit the whole string: "abcd1234" passes, "abcdefgh" fails with no digit,
        // and "abcd 1234" fails because a space is outside \x21-\x7E.
        return PASSWORD.matcher(password).matches();
    }
}
