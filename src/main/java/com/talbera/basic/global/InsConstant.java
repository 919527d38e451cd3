/*
 * Shared codes for instances: status values, grade names, yes/no style flags, list selection
 * modes, batch-operation type strings and permission indices. Many constants share a value
 * (several flags are 1, and NO_SHARING, STATUS_DO_NOT and MODE_UNFOLD are 0), so a number alone
 * does not show which constant it came from. Each value must be compared against the constant
 * meant for that field.
 */
package com.talbera.basic.global;

public class InsConstant {
    /**
     * Negative codes are the abnormal states (offline, maintenance, fault, disabled), 0 means
     * default or all, and positive codes are online, creating and expired; for example, a status
     * of -3 matches STATUS_FAULT.
     */
    public static final int STATUS_OFFLINE = -1;//旧状态：离线，新状态：关机/离线
    public static final int STATUS_MAINTAIN = -2;//旧状态：维护，新状态：维护
    public static final int STATUS_FAULT = -3;//旧状态：损坏，新状态：故障
    public static final int STATUS_DISABLE = -4;//禁用
    public static final int STATUS_DO_NOT = 0;//其它场景使用：默认/全部
    public static final int STATUS_ONLINE = 1;//旧状态：在线，新状态：在线
    public static final int STATUS_NEW =  2;//新状态：创建中
    public static final int STATUS_EXPIRE =  3;//新状态：过期

    /**
     * Each of these flags equals 1 and is meant to be tested against its own field, so a value of
     * 1 says nothing on its own.
     */
    public static final int UPGRADE = 1;//可升级
    public static final int AUTO_RENEWAL = 1;//自动续费
    public static final int OFFLINE = 1;//可下机
    public static final String INS_GRADE_HAPPY = "HAPPY";//智远
    public static final String INS_GRADE_PLUS = "PLUS";//逸云
    public static final String INS_GRADE_PRO = "PRO";//志云
    public static final String INS_GRADE_ENJOY = "ENJOY";//畅享机型
    public static final String INS_GRADE_ULTRA = "ULTRA";//尊享机型
    public static final String INS_GRADE_LITE = "LITE";//轻享机型
    public static final String INS_GRADE_CUSTOMIZED = "CUSTOMIZED";//高配

    /**
     * Maintenance, fault and disable markers also use 1, which is distinct from the negative
     * status codes above with the same meaning.
     */
    public static final int MAINTAIN = 1;
    public static final int FAULT = 1;
    public static final int DISABLE = 1;

    /**
     * Sharing states use 0, 1 and 2; for example, 2 means the instance is shared to the current
     * user.
     */
    public static final int IS_SHARING = 1;//已共享
    public static final int NO_SHARING = 0;//未共享
    public static final int BE_SHARING = 2;//被共享中
    public static final int FREE = 1;//免费
    public static final int CUSTOMIZED = 1;//高配

    /**
     * Selection modes 0, 1 and 2 are mutually exclusive values of a single mode setting.
     */
    public static final int MODE_UNFOLD = 0;//展开模式
    public static final int MODE_SELECT_GROUP = 1;//分组选择模式
    public static final int MODE_SELECT_ALL = 2;//全选

    public static final int UNSUBSCRIBE = 1;//可退订

    /**
     * Batch operation kinds are string keys rather than ints.
     */
    public final static String TYPE_SHARING = "type_sharing";//分享
    public final static String TYPE_GROUP_MANAGE = "type_group_manage";//分组管理
    public final static String TYPE_NEW_PHONE = "type_new_phone";//参数更新
    public final static String TYPE_BUY = "type_batch_buy";//批量开通
    public final static String TYPE_RENEWAL = "type_batch_renewal";//批量续费
    public final static String TYPE_RENAME = "type_batch_rename";//重命名
    public final static String TYPE_APP_START_STOP = "type_app_start_stop";//批量启动停止
    public final static String TYPE_TRANSFER= "type_transfer";//实例转移
    public final static String TYPE_UPLOAD = "type_upload";//上传文件
    public final static String TYPE_RESET = "type_reset";//重置
    public final static String TYPE_CLEAR = "type_clear";//一键清理
    public final static String TYPE_SET_PROXY = "type_set_proxy";//手机代理
    public final static String TYPE_REPLACE = "type_replace";
    public final static String TYPE_REBOOT = "type_reboot";

    /**
     * 批量操作权限
     */
    public static final int GRANT_CONTROL = 0;//控制权限（包含文件管理）
    /**
     * Permission indices use only 0 and 1.
     */
    public static final int GRANT_WATCH = 1;//循环看权限
    public static final int GRANT_ACCOUNT = 0;//账号权限
    public static final int GRANT_COUNT = 1;//统计权限
}
