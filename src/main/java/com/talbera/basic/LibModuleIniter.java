/*
 * Copies startup values from the host application into AppBuildConfig and the network layers.
 * initAppContext must run before initBuildConfigs, which reads the stored Application's string
 * resources for the default language. initBuildConfigs stores build values and hosts and lets
 * VersionUtil settle the channel. initCuId also registers the id as a "cuid" parameter with both
 * HTTP clients. initDataBase gets the ClientDatabase instance and logs any failure instead of
 * throwing.
 */
package com.talbera.basic;

import android.app.Application;

import com.talbera.basic.data.db.room.database.ClientDatabase;
import com.talbera.basic.data.http.NetworkInitor;
import com.talbera.basic.data.http.helper.VersionUtil;
import com.talbera.basic.data.network.HttpManager;
import com.talbera.bizlibrary.utils.FileLogger;
import com.talbera.bizlibrary.utils.SystemPrintUtil;
import com.talbera.libutil.commonutil.MMKVUtil;

public class LibModuleIniter {

    public static void initAppContext(Application application) {
        SingletonHolder.APPLICATION = application;
    }

    /**
     * 初始化各项配置
     *
     * @param versionName         版本名称
     * @param applicationId       applicationId
     * @param versionCode         编译版本号
     * @param isDebug             是否debug模式
     * @param salt                http请求加密盐
     * @param defaultChannelCode  默认渠道号
     * @param commonHost          common host
     * @param coreHost            core host
     * @param payHost             pay host
     * @param commandHost         command host
     * @param reportHost          report host
     * @param webHost             web host
     * @param wx_app_id           微信 app id
     * @param qqOpenId            qq open id
     * @param buglyAppId          bugly id
     */
    public static void initBuildConfigs(String versionName, String applicationId, int versionCode,
                                        boolean isDebug, String salt, String defaultChannelCode, String commonHost,
                                        String coreHost,
                                        String payHost, String commandHost, String reportHost, String webHost,
                                        String wx_app_id, String qqOpenId,
                                        String buglyAppId) {
        // The defaults reach VersionUtil before checkReplaceChannelCode, and CHANNEL_CODE and
        // CHANNEL_NAME are read after it, so they hold what that check settles on, which need not
        // be defaultChannelCode.
        VersionUtil.getInstance().setDefaultVersionName(versionName);
        AppBuildConfig.VERSION_NAME = versionName;
        AppBuildConfig.APPLICATION_ID = applicationId;
        AppBuildConfig.HTTP_SALT = salt;
        AppBuildConfig.DEBUG = isDebug;
        VersionUtil.getInstance().setDefaultChannelCode(defaultChannelCode);
        VersionUtil.getInstance().checkReplaceChannelCode();
        AppBuildConfig.CHANNEL_CODE = VersionUtil.getInstance().getChannelCode();
        AppBuildConfig.CHANNEL_NAME = VersionUtil.getInstance().getChannelName();
        AppBuildConfig.VERSION_CODE = versionCode;
        // A language saved under client_language wins; otherwise the app's var_language string
        // resource is the default.
        AppBuildConfig.LANGUAGE_CODE = MMKVUtil.decodeString("client_language", SingletonHolder.APPLICATION.getString(R.string.var_language));
        // These hosts, and the salt set above, can later be overwritten by
        // AppHostUtil.setManualHost.
        AppBuildConfig.COMMON_HOST = commonHost;
        AppBuildConfig.CORE_HOST = coreHost;
        AppBuildConfig.PAY_HOST = payHost;
        AppBuildConfig.COMMAND_HOST = commandHost;
        AppBuildConfig.REPORT_HOST = reportHost;
        AppBuildConfig.WEB_HOST = webHost;
        AppBuildConfig.WX_APP_ID = wx_app_id;
        AppBuildConfig.QQ_OPEN_ID = qqOpenId;
        AppBuildConfig.BUGLY_APPID = buglyAppId;
    }

    public static void initCuId(String cuId) {
        AppBuildConfig.CU_ID = cuId;
        // The same key and value go to both HttpManager and NetworkInitor, so both clients are
        // configured alike.
        HttpManager.INSTANCE.setParamsInterceptor("cuid", cuId);
        NetworkInitor.setParamsInterceptor("cuid", cuId);
    }

    public static void initDataBase(Application application) {
        // Exceptions are printed and written to the file log, not rethrown, so this call returns
        // normally even when creation fails.
        try {
            ClientDatabase.Companion.getInstance(application);
        } catch (Exception e) {
            SystemPrintUtil.out(e.getMessage());
            FileLogger.log2File("initDataBase exception:", e);
        }
    }

    public static void initMacAddress(String macAddress) {
        AppBuildConfig.MAC_ADDRESS = macAddress;
    }

    public static void initThirdPartyValues(String clientId) {
        AppBuildConfig.CLIENT_ID = clientId;
    }

}
