/*
 * Process-wide static state with no methods: flags that any code may set or read, and one map.
 */
package com.talbera.bizlibrary.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide flags that tell pages to load their data again, raised on login.
 */
public class GlobalUtil {
    /**
     * All flags start false; nothing here sets or clears them, so each holds whatever value the
     * code using it last wrote.
     */
    public static boolean needRefreshMainItem = false;
    public static boolean needUpdateVersion = false;
    public static boolean needRefreshDevice = false;
    public static boolean needRefreshPersonalInfo = false;
    public static boolean needGetAgreementAdd = false;
    public static boolean needRefreshDetailWelfare = false;
    public static boolean needRefreshWelfare = false;
    public static boolean needGetTreasureActivityInfo = false;
    public static boolean needGetFreeDeviceActivityInfo = false;
    public static boolean needGetConfigPrompt = false;
    public static boolean needGetRechargePreFirst = false;
    public static boolean needGetRechargePreAuto = false;
    public static boolean needGetCoupon = false;
    public static boolean isToggleLogin = false;
    public static boolean isHomeCheckAd = false;
    /** Root status by instance id. */
    public static final Map<Long, Boolean> DEVICE_ROOT_STATUS = new HashMap<>();
}
