/*
 * Lists the server operations that DataManager exposes: session refresh and push binding, instance
 * rename, chunked and fast upload, upgrade, event tracking, image download, ad activity, trial,
 * purchase and renewal. Each returns an RxJava Observable; all but dialogLoadImage yield an
 * ApiResult with a String body.
 */
package com.talbera.basic.data;

import com.talbera.network.result.ApiResult;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.ResponseBody;

public interface IDataManager {

    /**
     * DataManager calls this from refreshToken and expects a body with code, msg and ts, plus a
     * data object on success.
     */
    Observable<ApiResult<String>> tokenRefresh();

    Observable<ApiResult<String>> bindPushID(String pushIDFromLocal, String accessToken);

    Observable<ApiResult<String>> checkBindPushID();

    Observable<ApiResult<String>> changeInsName(String insName, long instanceId);

    Observable<ApiResult<String>> fileUpload(String url, File chunk, long chunkSize, long chunkIndex,
            int chunks, String fileMd5,
            long uploadId);

    Observable<ApiResult<String>> speedUpload(String url, String fileName, String fileMd5, long instanceId,
            int autoInstall, String fileUploadType, String preinstallGroupId, String fileSize);

    Observable<ApiResult<String>> deleteUpload(String url, long uploadId);

    Observable<ApiResult<String>> upgradeInstance(long instanceId, String packageCode, String versionName,
            int versionCode, String channelId, String clientType);

    /**
     * 埋点
     *
     * @param tag      设备标识
     * @param sdk      sdk版本
     * @param event    事件类型
     * @param content  拓展参数
     */
    Observable<ApiResult<String>> eventTracking(String tag, String sdk, String event, String content);

    Observable<ApiResult<String>> eventTracking(
            String key,
            String dateLocation,
            String startCode,
            String token,
            File file
    );

    /**
     * This is the only call returning a raw OkHttp ResponseBody, and DataManager does not wrap it
     * in the login retry.
     */
    Observable<ResponseBody> dialogLoadImage(String url);

    Observable<ApiResult<String>> getAdActivity();

    Observable<ApiResult<String>> getTrialInstance();

    Observable<ApiResult<String>> purchaseInstance(long instanceId, long productId, long userOrderId,
            long enterpriseOrderId, String remark, int num, String activeCode, int period);

    Observable<ApiResult<String>> renewalInstance(long instanceId, long productId, long userOrderId,
            long enterpriseOrderId, String remark, int num, String activeCode);
}
