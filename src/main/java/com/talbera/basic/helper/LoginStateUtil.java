/*
 * Resets app-wide session state on login and on logout. onLogin only sets flags in GlobalUtil to
 * true and empties its device root status map, leaving any follow-up work to the code that reads
 * them. resetLoginState removes the stored user, strips the token and user id from both network
 * clients, clears the filter and notice state held by GlobalDataHolder, and stops the upload
 * service.
 */
package com.talbera.basic.helper;

import android.content.Intent;

import com.talbera.basic.SingletonHolder;
import com.talbera.basic.data.DataManager;
import com.talbera.basic.data.http.NetworkInitor;
import com.talbera.basic.data.network.HttpManager;
import com.talbera.basic.global.GlobalDataHolder;
import com.talbera.basic.service.UploadingService;
import com.talbera.bizlibrary.utils.DialogSortUtil;
import com.talbera.bizlibrary.utils.GlobalUtil;
import com.talbera.libutil.commonutil.Clog;

public class LoginStateUtil {

    private static final String TAG = LoginStateUtil.class.getSimpleName();

    public static void onLogin() {
        GlobalUtil.needRefreshMainItem = true;
        GlobalUtil.needUpdateVersion = true;
        GlobalUtil.needRefreshDevice = true;
        GlobalUtil.needRefreshPersonalInfo = true;
        // Emptied so that no root status entry recorded before this login is kept.
        GlobalUtil.DEVICE_ROOT_STATUS.clear();
        GlobalUtil.needGetAgreementAdd = true;

        GlobalUtil.needRefreshDetailWelfare = true;
        GlobalUtil.needRefreshWelfare = true;
        GlobalUtil.needGetTreasureActivityInfo = true;
        GlobalUtil.needGetFreeDeviceActivityInfo = true;
        GlobalUtil.needGetConfigPrompt = true;
        GlobalUtil.needGetRechargePreFirst = true;
        GlobalUtil.needGetRechargePreAuto = true;
        GlobalUtil.needGetCoupon = true;

        GlobalUtil.isToggleLogin = true;
        GlobalUtil.isHomeCheckAd = true;
    }

    public static void resetLoginState() {
        Clog.d("splashLogic", "清空登录信息");
        DataManager.instance().getSpFetcher().deleteUser();
        // The token is removed by setting the header to the scheme with nothing after it, and the
        // userId post parameter goes back to "0"; the same two resets are repeated on HttpManager
        // so neither client keeps sending the old identity.
        NetworkInitor.setHeaderInterceptor("Authorization", "Bearer ");
        NetworkInitor.setPostParamsInterceptor("userId", "0");
        HttpManager.INSTANCE
            .setHeaderInterceptor("Authorization", "Bearer ");
        HttpManager.INSTANCE.setPostParamsInterceptor("userId", "0");
        DialogSortUtil.recycle();
        GlobalDataHolder.instance().setFiltrateState(0);
        GlobalDataHolder.instance().setFilterGroupId(0L);
        //退出登录，清空本地免提示的实例id
        GlobalDataHolder.instance().getNoticeExpireCloseList().clear();
        //退出登录的时候 停止上传服务
        SingletonHolder.APPLICATION
            .stopService(new Intent(SingletonHolder.APPLICATION, UploadingService.class));
    }
}
