/*
 * Lazily created singleton that forwards each request to HttpFetcher and, for most calls, wraps
 * the result in a retry that first refreshes the session. checkToken parses each response body as
 * JSON; when its code matches UNLAWFUL_LOGIN, it runs refreshToken and then subscribes to the
 * original request again. refreshToken saves the new login on success; on any other code it opens
 * the login screen and fails with ApiException. tokenRefresh, bindPushID, checkBindPushID, both
 * eventTracking overloads and dialogLoadImage skip this wrapping.
 */
package com.talbera.basic.data;

import com.talbera.basic.bean.LoginBean;
import com.talbera.basic.data.http.HttpFetcher;
import com.talbera.basic.data.mmkv.SpFetcher;
import com.talbera.basic.data.mmkv.SpFetcherImpl;
import com.talbera.basic.data.network.error.API_ERROR;
import com.talbera.basic.data.network.error.ApiException;
import com.talbera.basic.global.GlobalJumpUtil;
import com.talbera.basic.utils.UserInfoSaveUtil;
import com.talbera.bizlibrary.manager.ActivityBackStackManager;
import com.talbera.libutil.commonutil.Clog;
import com.talbera.libutil.commonutil.MMKVUtil;
import com.talbera.network.result.ApiResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.ResponseBody;

public class DataManager implements IDataManager {

    private HttpFetcher httpFetcher;
    private SpFetcher spFetcher;

    /**
     * The field is volatile so that the double-checked locking in instance() never publishes a
     * partly built DataManager to another thread.
     */
    private static volatile DataManager sInstance;

    private DataManager() {
        this.httpFetcher = new HttpFetcher();
        this.spFetcher = SpFetcherImpl.instance();
    }


    public SpFetcher getSpFetcher() {
        return spFetcher;
    }


    public static DataManager instance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (DataManager.class) {
                if (sInstance == null) {
                    sInstance = new DataManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 登录失效时先刷新token，再重新发起原请求
     */
    private Observable<ApiResult<String>> checkToken(Observable<ApiResult<String>> source) {
        return source.flatMap(apiResult -> {
            try {
                String val = apiResult.getBody();
                Clog.d("httpBug", "checkToken:" + val);
                // A parse error, a missing "code" field or a non-numeric code lands in the catch
                // below, and the original result is passed on unchanged.
                JsonObject jo = new Gson().fromJson(val, JsonObject.class);
                int code = jo.get("code").getAsInt();
                if (code == API_ERROR.UNLAWFUL_LOGIN.getCode()) {
                    // The refresh output itself is dropped; flatMap re-subscribes to source, so
                    // the original request is sent again once the refresh emits, while a failed
                    // refresh ends the stream with its ApiException.
                    return refreshToken()
                            .flatMap(s -> source);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return Observable.just(apiResult);
        });
    }

    private Observable<String> refreshToken() {
        // Reading code, msg and ts here has no try/catch, so a body without them ends the stream
        // with the thrown exception.
        return tokenRefresh()
                .flatMap(apiResult -> {
                    Gson gson = new Gson();
                    String val = apiResult.getBody();
                    JsonObject tokenJo = gson.fromJson(val, JsonObject.class);
                    int code = tokenJo.get("code").getAsInt();
                    String msg = tokenJo.get("msg").getAsString();
                    JsonObject dataJo = null;
                    // data is used only when it is a JSON object; otherwise dataJo stays null.
                    if (tokenJo.has("data") && tokenJo.get("data").isJsonObject()) {
                        dataJo = tokenJo.get("data").getAsJsonObject();
                    }
                    long ts = tokenJo.get("ts").getAsLong();
                    if (code == 0) {
                        // The server timestamp is stored as last_login_time only on success,
                        // before the new login is saved locally and passed to other processes.
                        MMKVUtil.encode("last_login_time", ts);
                        LoginBean loginBean = gson.fromJson(dataJo, LoginBean.class);//刷新token成功
                        UserInfoSaveUtil.INSTANCE.saveUserInfo(loginBean);
                        UserInfoSaveUtil.INSTANCE.updateOtherProcessUserInfo(loginBean);
                        // The content of this string is never read; checkToken only waits for the
                        // emission.
                        return Observable.just("null");
                    } else {
                        // Any nonzero code opens login from the most recent activity with tag
                        // token_out and request code 10020, then throws so the caller's stream
                        // errors with that code and message.
                        GlobalJumpUtil.launchLogin2(
                                ActivityBackStackManager.Companion.getInstance().findRecentlyActivity(),
                                "token_out",
                                10020);
                        throw new ApiException(code, msg, null);
                    }
                });
    }

    @Override
    public Observable<ApiResult<String>> tokenRefresh() {
        return httpFetcher.tokenRefresh();
    }

    @Override
    public Observable<ApiResult<String>> bindPushID(String pushIDFromLocal, String accessToken) {
        return httpFetcher.bindPushID(pushIDFromLocal, accessToken);
    }

    @Override
    public Observable<ApiResult<String>> checkBindPushID() {
        return httpFetcher.checkBindPushID();
    }

    @Override
    public Observable<ApiResult<String>> changeInsName(String insName, long instanceId) {
        return checkToken(httpFetcher.changeInsName(insName, instanceId));
    }

    @Override
    public Observable<ApiResult<String>> fileUpload(String url, File chunk, long chunkSize,
            long chunkIndex, int chunks, String fileMd5, long uploadId) {
        // Each chunk call is wrapped separately, so a login failure on one chunk re-sends only
        // that chunk after the refresh.
        return checkToken(httpFetcher.fileUpload(url, chunk, chunkSize, chunkIndex, chunks,
                fileMd5, uploadId));
    }

    @Override
    public Observable<ApiResult<String>> speedUpload(String url, String fileName, String fileMd5, long instanceId,
            int autoInstall, String fileUploadType, String preinstallGroupId, String fileSize) {
        return checkToken(httpFetcher.speedUpload(url, fileName, fileMd5, instanceId,
                autoInstall, fileUploadType, preinstallGroupId, fileSize));
    }

    @Override
    public Observable<ApiResult<String>> deleteUpload(String url, long uploadId) {
        return checkToken(httpFetcher.deleteUpload(url, uploadId));
    }

    @Override
    public Observable<ApiResult<String>> upgradeInstance(long instanceId, String packageCode, String versionName,
            int versionCode, String channelId, String clientType) {
        return checkToken(httpFetcher.upgradeInstance(instanceId, packageCode, versionName, versionCode,
                channelId, clientType));
    }

    @Override
    public Observable<ApiResult<String>> eventTracking(String tag, String sdk, String event, String content) {
        return httpFetcher.eventTracking(tag, sdk, event, content);
    }

    @Override
    public Observable<ApiResult<String>> eventTracking(String tag, String dateLocation, String token, String event, File file) {
        return httpFetcher.eventTracking(tag, dateLocation, token, event, file);
    }

    @Override
    public Observable<ResponseBody> dialogLoadImage(String url) {
        return httpFetcher.dialogLoadImage(url);
    }

    @Override
    public Observable<ApiResult<String>> getAdActivity() {
        return checkToken(httpFetcher.getAdActivity());
    }

    @Override
    public Observable<ApiResult<String>> getTrialInstance() {
        return checkToken(httpFetcher.getTrialInstance());
    }

    @Override
    public Observable<ApiResult<String>> purchaseInstance(long instanceId, long productId, long userOrderId,
            long enterpriseOrderId, String remark, int num, String activeCode, int period) {
        return checkToken(httpFetcher.purchaseInstance(instanceId, productId, userOrderId,
                enterpriseOrderId, remark, num, activeCode, period));
    }

    @Override
    public Observable<ApiResult<String>> renewalInstance(long instanceId, long productId, long userOrderId,
            long enterpriseOrderId, String remark, int num, String activeCode) {
        return checkToken(httpFetcher.renewalInstance(instanceId, productId, userOrderId,
                enterpriseOrderId, remark, num, activeCode));
    }
}
