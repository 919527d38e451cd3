/*
 * Runs splash-screen steps against a held Activity. It queries user info from the database only
 * when no "versionName" string is stored in MMKV. It runs the permission check and sets the global
 * flag to show a screen ad. It drops the Activity reference on release.
 */
package com.talbera.app.helper.splash;

import android.app.Activity;
import android.text.TextUtils;

import com.talbera.basic.data.db.DbDataManager;
import com.talbera.basic.global.GlobalDataHolder;
import com.talbera.basic.helper.AppPermissionMgr;
import com.talbera.libutil.commonutil.Clog;
import com.talbera.libutil.commonutil.MMKVUtil;
import com.talbera.libutil.uiutil.LifeCycleChecker;

public class SplashHelper {
    private Activity activity;

    public SplashHelper(Activity activity) {
        this.activity = activity;
    }

    public void accessDatabase() {
        // The guard runs first so that a finished Activity is never handed to the database query.
        if (!LifeCycleChecker.isActivitySurvival(activity)) return;

        String versionName = MMKVUtil.decodeString("versionName", "");
        if (TextUtils.isEmpty(versionName)) {
            Clog.d("RFDatabase", "splash access db!");
            DbDataManager.INSTANCE.queryUserInfoFromDatabase(activity);
        }
    }

    public void checkPermissionAndShowAd() {
        AppPermissionMgr.doCheckPermissionTask(activity);
        GlobalDataHolder.instance().setNeedShowScreenAd(true);
    }

    public void releaseActivity() {
        // Call this last, because the other methods pass the held activity on and it is null
        // afterwards.
        if (activity != null) {
            activity = null;
        }
    }
}
