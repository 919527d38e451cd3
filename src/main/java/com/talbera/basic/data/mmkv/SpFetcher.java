package com.talbera.basic.data.mmkv;

/**
 * The stored login session.
 */
public interface SpFetcher {
    /** Forgets the stored session. */
    void deleteUser();

    /** True when no session is stored. */
    boolean isUserNotLogin();
}
