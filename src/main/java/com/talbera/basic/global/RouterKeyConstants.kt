/*
 * Defines the string keys that pages use to store and read passed values, grouped by the banners
 * into common, user, device and other sections. A sender and a receiver match only when they use
 * the same string, so two constants with equal values address the same entry. Because these are
 * const vals, each value is inlined into its callers at compile time, and changing one needs every
 * module that uses it to be rebuilt.
 */
package com.talbera.basic.global

/**
 * Holds only constants: nothing here looks up or validates a key, and nothing stops two names from
 * sharing one value.
 */
object RouterKeyConstants {
    ///////////////////公共 ////////////////////
    const val INTENT_FROM = "from"

    const val INTENT_PREVIEW = "preview_url"

    const val INTENT_SHARING_INFO = "sharing_info"// 分享信息

    const val INTENT_SHARING_TYPE = "sharing_type"// 分享类型

    const val INTENT_ORDER_BEAN = "order_bean"// 订单信息

    const val INTENT_COUPON_BEAN = "coupon_bean"// 优惠券信息

    const val INTENT_GRANT_STATUS = "grant_status"// 授权状态

    const val INTENT_ERROR_CODE = "error_code"// 设备错误码

    const val INTENT_INS_LIST = "instance_list"

    const val INTENT_INS_BEAN = "instance_bean"// 实例Bean

    const val INTENT_SUCCESS_LIST = "success_list" // 上传成功的数据

    const val INTENT_NEED_CREATE = "need_create"

    const val INTENT_DEAL_TYPE = "deal_type" // 转移设备0 共享设备1

    const val INTENT_FUNCTION_TYPE = "function_type" // 0普通升级 1修改型号

    const val INTENT_CONNECT_TIME_BEAN = "connect_time_bean"

    const val INTENT_USER_ID = "user_id"

    const val INTENT_NIKE_NAME = "nike_name"

    const val INTENT_ACCOUNT_NUMBER = "account_number"

    const val INTENT_ORDER_CODE = "order_code"

    const val INTENT_IS_ACTIVITY = "is_activity_uploading"

    const val INTENT_NEWLY_UPLOADING = "newly_uploading"

    const val INTENT_INSTANCE_ID = "instance_id"

    const val INTENT_UPLOADING_TASK = "uploading_task"// 上传任务列表

    const val INTENT_UPLOADING_GROUP = "uploading_group"// 目标实例组

    const val INTENT_UPLOADING_DELETE_TYPE = "uploading_delete_type"

    const val INTENT_FILE_PATH = "file_path" // 文件路径

    const val INTENT_CLICK_FILE_LIST = "click_file_list"// 选中要上传的文件

    const val INTENT_GOODS_ID = "goods_id" // 商品id

    const val INTENT_GRANT_MAX_DAY = "grant_max_day"

    const val KEY_DEV_MANAGE_DIALOG_PAD_BEAN_VALUE = "key_dev_manage_dialog_pad_bean_value" // 手机设备详情内 设备应用弹窗列表数据

    const val KEY_REDEEM_TYPE = "redeem_type_key" //兑换码 0 展示 1 续费

    const val KEY_PRE_INSTALL_GROUP_NAME = "preinstall_group_name" //预装组名称
    const val KEY_PRE_INSTALL_PRO_CODE = "preinstall_pro_code" //预装组PRODUCTCODE
    const val KEY_PRE_INSTALL_GROUP_ID = "preinstall_group_id" //预装组ID

    const val INTENT_SET_TYPE = "set_type" // 0固定锁定 1滑出关闭锁定

    ///////////////////用户 ////////////////////
    const val INTENT_LOGIN_BEAN = "login_bean"

    ///////////////////设备 ////////////////////
    const val INTENT_PAGE_TYPE = "page_type" // 0普通上传  1活动上传
    const val KEY_STATUS_NUM = "key_status_num"
    const val KEY_GROUP_LIST = "key_group_list" // 转移实例回传组列表
    const val KEY_FILTRATE_STATUS = "key_filtrate_status"// 筛选实例信息状态
    /**
     * Only the value counts at run time, and it reads "key_filtrate_grpup_id". Any code that
     * builds this key by hand must use that exact spelling.
     */
    const val KEY_FILTRATE_GROUP_ID = "key_filtrate_grpup_id"

    ///////////////////其他 ////////////////////
    const val INTENT_WEB_URL = "web_url"

    const val INTENT_WEB_TYPE = "web_type"

    const val INTENT_WEB_TITLE = "web_title"

    /**
     * Has the same string as KEY_PRE_INSTALL_GROUP_ID, so either constant reads or writes the same
     * entry.
     */
    const val INTENT_PREINSTALL_GROUP_ID = "preinstall_group_id"

    const val UPLOAD_LOG_MSG = "upload_log"

    const val KEY_PRE_INSTALL_GROUP_ABLE_SPACE = "preinstall_group_able_space"
}
