/*
 * Implements SpFetcher over MMKVUtil as a lazily created singleton, treating a stored user id of 0
 * as logged out.
 */
package com.talbera.basic.data.mmkv;

import com.talbera.basic.global.UserGlobalDataHolder;
import com.talbera.libutil.commonutil.Clog;
import com.talbera.libutil.commonutil.MMKVUtil;

/**
 * @desc 封装MMKV的实现类
 */

public class SpFetcherImpl implements SpFetcher {

    private static SpFetcherImpl sInstance;

    private SpFetcherImpl() {
    }

    /**
     * The second check under the class lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static SpFetcherImpl instance() {
        if (sInstance == null) {
            synchronized (SpFetcherImpl.class) {
                if (sInstance == null) {
                    sInstance = new SpFetcherImpl();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void deleteUser() {
        // Clears login state by overwriting entries rather than removing them: auto-login false,
        // user id 0, both tokens empty and the trial keys 0. It then resets the customer badge to
        // "1".
        MMKVUtil.encode(KvKeys.AUTO_LOGIN_TAG, false);
        MMKVUtil.encode(KvKeys.USER_ID_TAG, 0);
        Clog.d("splashLogic", "deleteUser");
        MMKVUtil.encode(KvKeys.TOKEN_TAG, "");
        MMKVUtil.encode(KvKeys.REFRESH_TOKEN_TAG, "");
        MMKVUtil.encode(KvKeys.CAN_APPLY_EXP_DEV, 0);
        MMKVUtil.encode(KvKeys.CAN_APPLY_EXP_TIME, 0);
        UserGlobalDataHolder.instance().setCustomerBadge("1");
    }

    @Override
    public boolean isUserNotLogin() {
        // Reads the id as a long with default 0, so both a missing entry and the 0 written by
        // deleteUser count as not logged in.
        return MMKVUtil.decodeLong(KvKeys.USER_ID_TAG, 0L) == 0;
    }
}
