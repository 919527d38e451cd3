/*
 * Keeps app-wide mutable state in one lazily created object: the WeChat API handle, the display
 * cutout height, splash-ad and purchase flags, list filter choices, notice expiry days, the
 * experience-card type and login and device flags. Callers reach it only through instance(), and
 * the private constructor stops any other copy from being made. Values are plain fields read and
 * written through getters and setters with no synchronization, so the last write wins. initWxApi
 * must run before getWxapi returns a non-null handle.
 */
package com.talbera.basic.global;

import com.talbera.basic.AppBuildConfig;
import com.talbera.basic.SingletonHolder;
import com.talbera.libutil.commonutil.Clog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class GlobalDataHolder {
    /**
     * Null until initWxApi runs; getWxapi returns whatever is stored here at the time of the call.
     */
    private IWXAPI wxapi;
    private int cutoutHeight = 0;
    /**
     * 是否需要显示开屏广告
     */
    private boolean isNeedShowScreenAd = false;

    /**
     * 是否可以IOS平板购买
     */
    private boolean isIosPadPurchaseEnabled = false;


    /**
     * 优选列表的过滤状态
     * 0 全部  1已过保
     */
    private int filtrateState = 0;

    /**
     * 优选列表的过滤分组id
     * 0 全部
     */
    private long filterGroupId = 0;

    /**
     * 弹窗开启弹出限制 离到期时间 （天）
     */
    private List<Long> noticeExpireCloseList = new ArrayList();


    /**
     * 体验卡类型
     * 1 畅玩体验卡 2 专享畅玩体验卡 3非体验用户
     */
    private int experienceType = 3;


    /**
     * 自动登录标志
     * true 登录成功
     * false 登录失败
     */
    private boolean isAutoLoginSuccess = false;

    /**
     * Public and accessed directly rather than through accessors; starts false.
     */
    public boolean isUserHaveDevice = false;

    public static GlobalDataHolder instance() {
        // The JVM initializes InstanceHolder on first access, so the single object is built on the
        // first call and the same one is returned afterwards.
        return GlobalDataHolder.InstanceHolder.instance;
    }

    public int getCutoutHeight() {
        return cutoutHeight;
    }

    public int getExperienceType() {
        return experienceType;
    }

    public long getFilterGroupId() {
        return filterGroupId;
    }

    public int getFiltrateState() {
        return filtrateState;
    }

    public List<Long> getNoticeExpireCloseList() {
        // Returns the stored list itself, not a copy, so a caller's changes are seen by every
        // later reader.
        return noticeExpireCloseList;
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }

    public void initWxApi() {
        // Uses the application context held by SingletonHolder and the app id from build config;
        // calling again replaces the stored handle with a new one.
        wxapi = WXAPIFactory.createWXAPI(SingletonHolder.APPLICATION, AppBuildConfig.WX_APP_ID, false);
        // 将appId 注册到微信
        wxapi.registerApp(AppBuildConfig.WX_APP_ID);
    }

    public boolean isAutoLoginSuccess() {
        return isAutoLoginSuccess;
    }

    public boolean isIosPadPurchaseEnabled() {
        return isIosPadPurchaseEnabled;
    }

    public boolean isNeedShowScreenAd() {
        // Logs every read under the postAd tag before returning the flag.
        Clog.d("postAd", "isNeedShowScreenAd:" + isNeedShowScreenAd);
        return isNeedShowScreenAd;
    }

    public void setAutoLoginSuccess(boolean autoLoginSuccess) {
        isAutoLoginSuccess = autoLoginSuccess;
    }

    public void setCutoutHeight(int cutoutHeight) {
        this.cutoutHeight = cutoutHeight;
    }

    public void setExperienceType(int experienceType) {
        this.experienceType = experienceType;
    }

    public void setFilterGroupId(long filterGroupId) {
        this.filterGroupId = filterGroupId;
    }

    public void setFiltrateState(int filtrateState) {
        this.filtrateState = filtrateState;
    }

    public void setIosPadPurchaseEnabled(boolean iosPadPurchaseEnabled) {
        // 注意，此处强制关闭
        isIosPadPurchaseEnabled = false;
    }

    public void setNeedShowScreenAd(boolean needShowScreenAd) {
        isNeedShowScreenAd = needShowScreenAd;
    }

    public void setNoticeExpireCloseList(List<Long> noticeExpireCloseList) {
        // Stores the caller's list reference as given; passing null replaces the empty default
        // list with null.
        this.noticeExpireCloseList = noticeExpireCloseList;
    }

    /**
     * 是否显示 免费平板
     *
     * @return true：显示
     */
    public boolean showFreePadEntry() {
        // Only type 1 shows the entry, so the default 3 and type 2 both give false.
        return getExperienceType() == 1;
    }

    private static class InstanceHolder {
        private static final GlobalDataHolder instance = new GlobalDataHolder();
    }

    private GlobalDataHolder() {
    }
}
