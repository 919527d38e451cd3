/*
 * Collects the route path of each page as a string constant, one per page. Every value has exactly
 * two segments. The first is a group that matches the constant's name prefix (/app, /user,
 * /transaction, /device, /message, /other, /popularize, /opt), and the second names the page. The
 * object only declares values; nothing here registers, reads or checks a route. A page and its
 * callers are tied together only by using the same constant.
 */
package com.talbera.basic.global

/**
 * Each const val is a compile-time constant, so its string is copied into every place that uses
 * it. After a value changes, any module that refers to it keeps the old path until it is rebuilt.
 * Writing the type as String or leaving it out gives the same result. All values are distinct, so
 * no two constants point at the same page. The second segments mix leading upper and lower case,
 * as in "/user/RegisterActivity" and "/user/loginActivity", and each is used exactly as written.
 */
object RouterPath {

    // App 启动页
    const val APP_GUIDE_PAGE_PATH: String = "/app/appGuidePageActivity"

    // App 主页
    const val APP_MAIN_PAGE_PATH = "/app/mainActivity"

    // 注册页
    const val USER_REGISTER_PAGE_PATH = "/user/RegisterActivity"

    // 设置密码页
    const val USER_SET_PASSWORD_PAGE_PATH = "/user/SetPasswordActivity"

    // 个人信息页
    const val USER_PERSONAL_INFO_PAGE_PATH = "/user/personalInfoActivity"

    // 手机绑定
    const val USER_BIND_PHONE_PAGE_PATH = "/user/BindMobileActivity"

    // 重绑邮箱
    const val USER_REBIND_ACCOUNT_PAGE_PATH = "/user/RebindAccountActivity"

    // 登录页
    const val USER_LOGIN_PAGE_PATH: String = "/user/loginActivity"

    //一键登录页面
    const val USER_ONE_LOGIN_PAGE_PATH: String = "/user/oneLoginActivity"

    // 修改密码
    const val USER_CHANGE_PASSWORD_PAGE_PATH = "/user/changePasswordActivity"

    // 忘记密码
    const val USER_FORGET_PASSWORD_PAGE_PATH = "/user/forgetPasswordActivity"

    // 验证身份页
    const val USER_CHECK_IDENTIFICATION_PAGE_PATH: String = "/user/checkIdentificationActivity"

    // 修改后的密码主页
    const val USER_MODIFY_PAGE_PATH: String = "/user/modifyActivity"

    // 账户管理页面
    const val USER_ACCOUNT_MANAGE_PAGE_PATH: String = "/user/accountManageActivity"

    // 注销账户页面
    const val USER_WRITE_OFF_PAGE_PATH: String = "/user/writeOffActivity"

    // 注销账户验证页面
    const val USER_WRITE_OFF_VERIFY_PAGE_PATH: String = "/user/writeOffVerifyActivity"

    // 套餐交易主页
    const val TRANSACTION_TRANSACTION_PAGE_PATH: String = "/transaction/transactionActivity"

    // 实例列表
    const val TRANSACTION_ORDER_INSTANCE_PAGE_PATH: String = "/transaction/orderInstanceActivity"

    // 订单列表
    const val TRANSACTION_ORDER_LIST_PAGE_PATH: String = "/transaction/orderListActivity"

    // 订单详情
    const val TRANSACTION_ORDER_DETAIL_PAGE_PATH: String = "/transaction/orderDetailActivity"

    // 支付结果
    const val TRANSACTION_PAY_RESULT_PAGE_PATH: String = "/transaction/payResultActivity"

    // 筛选商品页
    const val TRANSACTION_FILTRATE_PRODUCT_PAGE_PATH: String =
        "/transaction/filtrateProductActivity"

    // 授权码页面
    const val TRANSACTION_AUTHORIZATION_MANAGE_PAGE_PATH: String =
        "/transaction/authorizationManageActivity"

    // 优惠券页面
    const val TRANSACTION_COUPON_MANAGE_PAGE_PATH: String = "/transaction/couponManageActivity"

    // 可选优惠券页面
    const val TRANSACTION_COUPON_SELECT_PAGE_PATH: String = "/transaction/couponSelectActivity"

    // pad授权引导页面
    const val TRANSACTION_PAD_AUTH_GUIDE_PAGE_PATH: String = "/transaction/padAuthorGuideActivity"

    // 兑换码页面
    const val TRANSACTION_REDEEM_CODE_PAGE_PATH: String = "/transaction/redeemCodeActivity"

    //  兑换码添加页面
    const val TRANSACTION_REDEEM_CODE_ADD_PAGE_PATH: String = "/transaction/redeemCodeAddActivity"

    // 兑换码续费页面
    const val TRANSACTION_REDEEM_CODE_RENEWAL_PAGE_PATH: String =
        "/transaction/redeemCodeRenewalActivity"

    // 兑换码记录页面
    const val TRANSACTION_REDEEM_CODE_RECORD_PAGE_PATH: String =
        "/transaction/redeemCodeRecordActivity"

    // 分组管理页面
    const val DEVICE_GROUP_MANAGE_PAGE_PATH: String = "/device/groupManageActivity"

    // 共享实例列表
    const val DEVICE_SHARING_MANAGE_LIST_PAGE_PATH: String = "/device/sharingManageListActivity"

    // 共享实例历史列表
    const val DEVICE_SHARING_HISTORY_LIST_PAGE_PATH: String =
        "/device/sharingHistoryManageActivity"

    // 共享管理页面
    const val DEVICE_SHARING_MANAGE_PAGE_PATH: String = "/device/sharingManageActivity"

    // 普通上传
    const val DEVICE_UPLOAD_PAGE_PATH: String = "/device/uploadActivity"

    // 活动上传
    const val DEVICE_UPLOAD_FILE_PAGE_PATH: String = "/device/uploadFileActivity"

    // 分组移动页面
    const val DEVICE_GROUP_MOVE_PAGE_PATH: String = "/device/groupMoveActivity"

    // 授权播放页面
    const val DEVICE_PLAYER_PAGE_PATH: String = "/device/playerActivity"

    // 共享实例页
    const val DEVICE_INS_SHARING_PAGE_PATH: String = "/device/insSharingActivity"

    // 共享信息主页
    const val DEVICE_INS_SHARING_INFO_PAGE_PATH: String =
        "/device/insSharingInfoActivity"

    // 上传任务主页
    const val DEVICE_UPLOADING_PAGE_PATH: String = "/device/uploadingActivity"

    // 实例替换主页
    const val DEVICE_INS_REPLACE_PAGE_PATH: String = "/device/insReplaceActivity"

    // 实例转移主页
    const val DEVICE_TRANSFER_PAGE_PATH: String = "/device/transferDeviceActivity"

    // 实例转移/共享记录
    const val DEVICE_TRANSFER_RECORD_PAGE_PATH: String =
        "/device/transferDeviceRecordActivity"

    // 设备待启动列表
    const val DEVICE_APP_START_STOP_PAGE_PATH: String =
        "/device/appStartStopManageActivity"

    // 普通上传 修改型号列表
    const val DEVICE_INS_NEW_PARAMS_PAGE_PATH: String =
        "/device/insNewParamsActivity"

    // 普通上传 重复型号列表
    const val DEVICE_INS_FUNCTION_SELECT_PAGE_PATH: String =
        "/device/insFunctionSelectActivity"

    // 消息分组列表
    const val MESSAGE_CATEGORY_LIST_PAGE_PATH: String = "/message/messageCategoryListActivity"

    // 消息列表
    const val MESSAGE_LIST_PAGE_PATH: String = "/message/messageListActivity"

    // 网络测速
    const val OTHER_NETWORK_SPEED_PAGE_PATH: String = "/other/networkSpeedActivity"

    // 设置页
    const val OTHER_SETTINGS_PAGE_PATH: String = "/other/settingsActivity"

    // 关于我们页
    const val OTHER_ABOUT_US_PAGE_PATH: String = "/other/aboutUsActivity"

    // 安卓九宫格权限页
    const val OTHER_INS_PERMISSION_PAGE_PATH: String = "/other/insPermissionActivity"

    // 安卓九宫格权限设置页
    const val OTHER_INS_PERMISSION_MANAGE_PAGE_PATH: String =
        "/other/insPermissionManageActivity"

    // 设置通知设置页
    const val OTHER_SETTINGS_SWITCH_PAGE_PATH: String = "/other/settingsSwitchActivity"

    /**
     * This is the only entry with no comment above it; its value sits in the /other group like the
     * OTHER_ entries around it. The entries below are not ordered by group: the two proxy routes
     * use /device and the last two use /opt. The order of declarations therefore carries no
     * meaning, and a constant's group is read from its value alone.
     */
    const val OTHER_WEB_PAGE_PATH: String = "/other/webActivity"

    // 热点首页
    const val POPULARIZE_UPLOAD_APK_MANAGE_PAGE_PATH: String =
        "/popularize/uploadApkManagePopularizeActivity"

    // 设置代理
    const val DEVICE_INS_PROXY_SET_PAGE_PATH: String = "/device/InsProxySetActivity"

    // 添加代理
    const val DEVICE_INS_PROXY_ADD_PAGE_PATH: String = "/device/InsProxyAddActivity"

    // 设备预装
    const val OPT_DEVICE_PREINSTALL_PAGE_PATH: String = "/opt/DevicePreInstallActivity"

    // 预装列表
    const val OPT_DEVICE_PREINSTALL_LIST_MANAGE_PAGE_PATH: String =
        "/opt/DevicePreInstallListManageActivity"
}
