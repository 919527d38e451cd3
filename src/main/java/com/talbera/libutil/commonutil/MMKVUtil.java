/*
 * Keeps key-value pairs in one private SharedPreferences file opened by init. encode writes every
 * value as a string and the decode methods parse it back. Every call reads the static store, so
 * any call before init throws NullPointerException on the null field.
 */
package com.talbera.libutil.commonutil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store. MMKV's native library does not load on every host, so the values
 * live in Android's SharedPreferences. Like MMKV, a key has no fixed type: every value is kept as
 * its text and read back as the type the caller asks for, so a key written as an int reads back
 * through decodeLong too. A missing or unreadable value gives the default.
 */
public class MMKVUtil {
    private static final String STORE_NAME = "mmkv_default";
    private static SharedPreferences store;

    /** Must run once, in the Application, before any other call. */
    public static void init(Context context) {
        // Takes the application context so the static field never holds an activity.
        store = context.getApplicationContext().getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE);
    }

    /** Stores value as text; null removes the key. */
    public static void encode(String key, Object value) {
        if (value == null) {
            // apply updates memory at once and writes to disk later, so a read right after encode
            // already sees the change.
            store.edit().remove(key).apply();
        } else {
            // String.valueOf gives 42 as "42", true as "true" and 3.5 as "3.5". A "3.5" read
            // through decodeLong fails to parse and gives the default.
            store.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    /**
     * True for any stored key, even one whose text no decode method can parse.
     */
    public static boolean containsKey(String key) {
        return store.contains(key);
    }

    public static String decodeString(String key, String defaultValue) {
        String value = store.getString(key, null);
        return value != null ? value : defaultValue;
    }

    public static Long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public static Long decodeLong(String key, Long defaultValue) {
        try {
            String value = store.getString(key, null);
            // Long.valueOf rejects decimals and numbers outside the long range; both give
            // defaultValue.
            return value != null ? Long.valueOf(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Integer decodeInt(String key, Integer defaultValue) {
        try {
            String value = store.getString(key, null);
            // "3000000000" overflows an int and gives defaultValue here, while decodeLong reads
            // the same key as 3000000000.
            return value != null ? Integer.valueOf(value) : defaultValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static Boolean decodeBoolean(String key, Boolean defaultValue) {
        String value = store.getString(key, null);
        // The match is exact and case-sensitive: "TRUE", "1" or a missing key all give
        // defaultValue.
        if ("true".equals(value)) {
            return true;
        }
        if ("false".equals(value)) {
            return false;
        }
        return defaultValue;
    }
}
