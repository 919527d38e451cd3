/*
 * Names the string keys under which the app stores local values through MMKV; SpFetcherImpl, for
 * example, writes and reads the login keys with MMKVUtil. Each constant is only a key, so the
 * stored type and default value come from whichever call uses it. Lookups match the value exactly
 * and case-sensitively. Renaming a value therefore leaves data saved under the old string
 * unreachable, and two constants given the same value would overwrite each other's entry.
 */
package com.talbera.basic.data.mmkv;

public class KvKeys {


    /**
     * Values here are camelCase while many below are snake_case; the stored string, not the
     * constant name, identifies the entry, so keep each value exactly as written.
     */
    public static final String SAVED_VERSION_NAME = "versionName";
    public static final String SAVED_VERSION_CODE = "versionCode";

    //=========================logic
    public static final String UUID_CODE_TAG = "uuid_code";
    //用户昵称
    public static final String USER_NICKNAME_TAG = "user_nickname";
    //token过期时间
    public static final String TOKEN_EXPIRES_IN = "tokenExpiresIn";
    /**
     * Kept apart from the login keys below; deleteUser does not touch this entry.
     */
    public static final String USER_SUBSCRIBER_CODE = "user_subscriberCode";
    //user里面token过期时间
    public static final String REFRESH_TOKEN_EXPIRES_IN = "refreshTokenExpiresIn";
    /**
     * deleteUser writes false here when a user is removed, together with a user id of 0 and blank
     * tokens.
     */
    public static final String AUTO_LOGIN_TAG = "Auto_login";
    /**
     * deleteUser sets this and REFRESH_TOKEN_TAG to the empty string instead of deleting the
     * entries, so a read finds an empty token rather than a missing one.
     */
    public static final String TOKEN_TAG = "token";
    public static final String REFRESH_TOKEN_TAG = "refreshToken";
    //user_id
    public static final String USER_ID_TAG = "userId";

    /**
     * deleteUser does not clear the account number or the bound phone, so both persist after
     * logout.
     */
    public static final String USER_ACCOUNT_NUMBER = "userAccountNumber";
    public static final String USER_BIND_PHONE = "userBindPhone";

    //是否同意隐私协议
    public static final String AGREE_PRIVATE_AGREEMENT = "agree_private_agreement";
    /**
     * 是否是第一次启动
     */
    public static final String IS_FIRST_INSTALL = "is_first_install";

    // put local string push SwitchType#value
    public static final String SWITCH_PERMISSION = "switch_permission_";

    public static final String LAST_ACTIVE_DATE = "last_active_date";

    public static final String ACTIVE_DAY = "active_day";

    /**
     * 是否已试用过
     */
    public static final String IS_APPLY_TASTE_TAG = "is_apply";

    /**
     * 上一次登录的时间
     */
    public static final String LAST_LOGIN_TIME = "last_login_time";

    /**
     * 存储在本地的剪贴板 key
     */
    public static final String DEVICE_LOCAL_CLIPBOARD_INFO = "device_local_clipboard_info";
    /**
     * 存储的剪贴板的key开头
     */
    public static final String DEVICE_LOCAL_INFO_PREFIX = "device_local_info_prefix";
    /**
     * 记录用户卸载应用跳转失败的应用，反馈后置0
     */
    public static final String READ_USER_UNINSTALL_APK_FILE_PATH_ERROR = "read_user_uninstall_apk_file_path_error";
    /**
     * 存储读取用户卸载应用失败的报错日志
     */
    public static final String SAVE_READ_UNINSTALL_APK_ERROR_FILES = "save_read_uninstall_apk_error_files";
    /**
     * 打开无线局域网提示配置信息
     */
    public static final String NO_WIFI_NET_TIP_DIALOG_CONFIG = "no_wifi_net_tip_dialog_config";
    /**
     * 打开无线局域网提示开始弹窗时间
     */
    public static final String NO_WIFI_NET_TIP_START_TIME = "no_wifi_net_tip_start_time";
    /**
     * 购买服务器类型
     */
    public static final String PURCHASE_BUY_TYPE = "purchase_type";
    /**
     * 购买来源
     */
    public static final String PURCHASE_BUY_FROM = "purchase_from";
    /**
     * 购买的服务商品有无自动续费状态
     */
    public static final String PURCHASE_BUY_HAVE_AUTO_PAY = "purchase_bay_have_auto_pay";
    /**
     * 分辨率设置 记录设置
     */
    public static final String SCREENSHOT_DEFINITION_CONFIG = "screenshot_definition_config";
    //BASE URL
    public static final String BASE_URL_HOST = "hostUrl";

    //debugMode Change
    public static final String DEBUG_URL_HOST_MODE = "debugHostUrlMode";

    //debugHostUrlDiy
    public static final String DEBUG_URL_HOST_DIY = "debugHostUrlDiy";

    public static final String DEV_SCREEN_ADAPTER = "dev_screen_adapter";

    public static final String REMOTE_REPLACE_CHANNEL_NAME = "remote_replace_channel_name";
    public static final String REMOTE_REPLACE_CHANNEL_CODE = "remote_replace_channel_code";

    /**
     * deleteUser stores 0 under CAN_APPLY_EXP_DEV and CAN_APPLY_EXP_TIME but leaves
     * CAN_APPLY_EXP_DESC unchanged.
     */
    public static final String CAN_APPLY_EXP_DEV = "can_apply_exp_dev";
    public static final String CAN_APPLY_EXP_DESC = "can_apply_exp_desc";
    public static final String CAN_APPLY_EXP_TIME = "can_apply_exp_time";

    public static final String NO_SUPPORTED_LOCAL_INPUT_TOOLS = "no_supported_local_input_tools";

    //====================================== playerActivity
    public static final String NETWORK_DELAY_STATISTICS_TIME = "net_delay_statistics_time";

    public static final String KEY_PLAYER_QUIT_DIALOG_SHOW = "key_player_quit_dialog_show";

    public static final String KEY_PLAYER_PAGE_NETWORK_TIP = "key_player_network_tip";


    //已连接总实例数
    public static final String KEY_USER_ALL_INSTANCE_COUNT = "user_all_instance_count";
    //延期总实例数
    public static final String KEY_USER_RENEW_INSTANCE_COUNT = "user_renew_instance_count";
    //升级总实例数
    public static final String KEY_USER_UPGRADE_INSTANCE_COUNT = "user_upgrade_instance_count";
    //===================================================mock 数据
    public static final String KEY_MOCK_DATA_HOST = "key_mock_data_host";
    public static final String KEY_MOCK_RECORD = "key_mock_record";
    public static final String KEY_MOCK_IMMEDIATELY = "key_mock_immediately";
    public static final String KEY_MOCK_BALL = "key_mock_ball";
    public static final String KEY_SCREENSHOT_IS_SHOW = "key_screenshot_is_show";//截图是否显示
    public static final String KEY_LOCAL_INPUT = "key_local_input";//本地输入法

    public static final String KEY_CPHONE_NO_OPS_TIME = "key_cphone_no_ops_time";//云机无操作超时时间

    public static final String ICON_RESOURCE_ZIP_PATH = "icon_resource_zip_path"; // app图标缓存配置

    //实例位置
    public static final String KEY_INSTANCE_HOVER_LOCATION = "key_instance_hover_location";
    public static final String KEY_APP_MESSAGE_PUSH = "key_app_message_push";

    public static final String KEY_USER_DISPLAY_MODEL = "key_user_display_model";//是小白用户

    /**
     * The entry is stored under "PAD_USE_MODE", which does not follow the constant's name; look
     * for that string when inspecting saved data.
     */
    public static final String USER_LAST_CONTROL_MODE = "PAD_USE_MODE";//用户上一次的操作模式

    public static final String KEY_PLAYER_FPS = "key_player_fps";

    /**
     * Width and height are two separate entries, so a reader needs both to rebuild the screen
     * size.
     */
    public static final String STARTUP_SCREEN_WIDTH = "app_startup_screen_width";
    public static final String STARTUP_SCREEN_HEIGHT = "app_startup_screen_height";

    /**
     * The day and the count for the home dialog are separate entries; callers must update them
     * together to keep them consistent.
     */
    public static final String KEY_HOME_DIALOG_DAY = "key_home_dialog_day";
    public static final String KEY_HOME_DIALOG_DAY_COUNT = "key_home_dialog_day_count";


    //=========================悬浮窗
    public static final String FLOAT_WIN_LOCAL_SET = "float_win_set";
    /**
     * The window position is split into X and Y keys. The Y value ends in an upper-case letter,
     * and because keys are case-sensitive it must stay exactly as written to find existing data.
     */
    public static final String FLOAT_WIN_LAST_LOCAL_X = "float_win_local_x";
    public static final String FLOAT_WIN_LAST_LOCAL_Y = "float_win_local_Y";
    public static final String FLOAT_WIN_SCALE_KEY = "float_win_scale";
    public static final String FLOAT_WIN_SOUND_KEY = "float_win_sound";
    public static final String SWITCH_INSTANCE_SOUND_KEY = "switch_instance_sound_key";

    public static final String CLIENT_LANGUAGE = "client_language";

    public static final String CHECK_REMEMBER_PASSWORD = "check_remember_password";

    public static final String ANR_RECENT_UNREPORTED_LOG_FILES = "anr_recent_unreported_log_files";

    public static final String KEY_PLAYER_VOICE = "key_player_voice";
}
