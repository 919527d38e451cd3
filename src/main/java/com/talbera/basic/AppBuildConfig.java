/*
 * Holds process-wide build and runtime settings as mutable static fields: app identity, debug
 * flags, version, language, six service hosts, request salt, third-party ids, channel data and
 * device values. LibModuleIniter fills most of them at startup, and AppHostUtil rewrites the hosts
 * and salt for each environment.
 */
package com.talbera.basic;

public class AppBuildConfig {
    public static String APPLICATION_ID = "com.talbera.app";

    public static boolean DEBUG;

    public static boolean DEBUG_ONLINE;

    public static String VERSION_NAME = "";

    public static String CU_ID = "";

    public static int VERSION_CODE;

    public static String LANGUAGE_CODE = "";

    public static String CORE_HOST = "";

    public static String COMMON_HOST = "";

    public static String WEB_HOST = "";

    public static String COMMAND_HOST = "";

    public static String REPORT_HOST = "";

    public static String PAY_HOST = "";

    public static String HTTP_SALT = "";

    /**
     * 微信 app id
     */
    public static String WX_APP_ID = "";

    /**
     * qq open id
     */
    public static String QQ_OPEN_ID = "";

    /**
     * eventid
     */
    public static String sNeedEvent = "";

    /**
     * 渠道号
     */
    public static String CHANNEL_CODE = "";

    /**
     * 渠道名称
     */
    public static String CHANNEL_NAME = "";

    public static String BUGLY_APPID = "";

    public static String CLIENT_ID = "";

    public static String MAC_ADDRESS = "";

    /**
     * These accessors read and write COMMON_HOST only; the other five hosts have no accessor.
     */
    public static String getHOST() {
        return COMMON_HOST;
    }

    public static void setHOST(String hOST) {
        COMMON_HOST = hOST;
    }

 }
