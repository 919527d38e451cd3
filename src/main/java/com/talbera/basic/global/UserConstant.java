package com.talbera.basic.global;

/**
 * 用户要用到的静态变量
 */
public class UserConstant {
    /**
     * 绑定手机号
     */
    public static final String CAPTCHA_TYPE_BIND_MOBILE = "BIND_MOBILE";
    /**
     * 绑定账号
     */
    public static final String CAPTCHA_TYPE_BIND_ACCOUNT = "BIND_ACCTNO";
    /**
     * 重置密码
     */
    public static final String CAPTCHA_TYPE_REST_PASSWORD = "RESET_PASSWORD";
    /**
     * 登录
     */
    public static final String CAPTCHA_TYPE_LOGIN_IN = "SIGN_IN";
    /**
     * 注册
     */
    public static final String CAPTCHA_TYPE_REGISTER = "REGISTER_ACCTNO";
    /**
     * 身份验证
     */
    public static final String CAPTCHA_TYPE_IDENTITY_VERIFICATION = "IDENTITY_VERIFICATION";

    /**
     * 一键登录
     */
    public static final String ONE_LOGIN = "ONE_CLICK";

    /**
     * 未登录
     */
    public static final String UN_LOGIN = "UN_LOGIN";

    /**
     * 短信登录
     */
    public static final String SMS_LOGIN = "SMS_CODE";

    /**
     * 密码登录
     */
    public static final String PASSWORD_LOGIN = "ACCOUNT_PASSWORD";

    /**
     * 微信登录
     */
    public static final String WX_LOGIN = "WX";

    /**
     * QQ登录
     */
    public static final String QQ_LOGIN = "QQ";

    /**
     * 邮箱登录
     */
    public static final String EMAIL_LOGIN = "MAIL_CODE";

}
