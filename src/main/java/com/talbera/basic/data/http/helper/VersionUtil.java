/*
 * A process-wide singleton whose channel fields stay empty strings until setDefaultChannelCode and
 * then checkReplaceChannelCode run, in that order. The getters only read what the last check
 * chose.
 */
package com.talbera.basic.data.http.helper;

import android.text.TextUtils;

import com.talbera.basic.data.mmkv.KvKeys;
import com.talbera.libutil.commonutil.MMKVUtil;

/**
 * The app's version name and its channel. A channel the server asked to replace the default with
 * is stored under KvKeys.REMOTE_REPLACE_CHANNEL_CODE and _NAME and wins over the default.
 */
public class VersionUtil {
    private String versionName = "";
    private String defaultChannelCode = "";
    private String channelCode = "";
    private String channelName = "";

    private static final VersionUtil INSTANCE = new VersionUtil();

    public static VersionUtil getInstance() {
        return INSTANCE;
    }

    public void setDefaultVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDefaultChannelCode(String defaultChannelCode) {
        this.defaultChannelCode = defaultChannelCode;
    }

    /**
     * Rereads MMKV each time, so call it again after the stored replacement changes. With no
     * stored code, both fields take the default; with code c and no stored name, the name becomes
     * c too.
     */
    public void checkReplaceChannelCode() {
        String code = MMKVUtil.decodeString(KvKeys.REMOTE_REPLACE_CHANNEL_CODE, "");
        if (TextUtils.isEmpty(code)) {
            channelCode = defaultChannelCode;
            channelName = defaultChannelCode;
        } else {
            channelCode = code;
            channelName = MMKVUtil.decodeString(KvKeys.REMOTE_REPLACE_CHANNEL_NAME, code);
        }
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelName() {
        return channelName;
    }
}
