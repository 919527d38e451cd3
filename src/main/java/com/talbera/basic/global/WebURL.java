/*
 * Builds in-app web page addresses by appending fixed paths to AppBuildConfig.WEB_HOST once, when
 * the class is initialized. The fields are public static and not final, so code can reassign them
 * at runtime, and a later change to WEB_HOST does not alter values that were already built.
 */
package com.talbera.basic.global;

import com.talbera.basic.AppBuildConfig;

public class WebURL {
    /**
     * H5_帮助中心
     */
    public static String WEB_HELP = AppBuildConfig.WEB_HOST + "/appview/help/index.html";
    /**
     * H5_客服中心
     */
    public static String WEB_CUSTOMER_SERVICE = AppBuildConfig.WEB_HOST + "/appview/service/index.html";
    /**
     * H5_免责声明
     */
    public static String WEB_DISCLAIMER = AppBuildConfig.WEB_HOST + "/static/protocol/exemption.html";
    /**
     * H5_用户协议
     */
    public static String WEB_USER_AGREEMENT = AppBuildConfig.WEB_HOST + "/static/protocol/user.html";
    /**
     * H5_会员协议
     */
    public static String WEB_MEMBER_AGREEMENT = AppBuildConfig.WEB_HOST + "/static/protocol/member.html";
    /**
     * H5_隐私政策
     */
    public static String WEB_PRIVATE_POLICY = AppBuildConfig.WEB_HOST + "/static/protocol/privacy.html";
    /**
     * H5_分享协议
     */
    public static String WEB_SHARING_AGREEMENT = AppBuildConfig.WEB_HOST + "/static/protocol/share.html";
    /**
     * H5 推广活动（渠道对接专用）
     */
    public static String WEB_PROMOTE_ACTIVITY = AppBuildConfig.WEB_HOST + "/appview/h5_shell/#/pages/promotion/index";
    /**
     * H5 自动续费协议
     */
    public static String WEB_AUTO_RENEW_AGREEMENT = AppBuildConfig.WEB_HOST + "/cpCgw/opt/agr/renewal";

    public static String WEB_IOS_AGREEMENT = AppBuildConfig.WEB_HOST + "";
}
