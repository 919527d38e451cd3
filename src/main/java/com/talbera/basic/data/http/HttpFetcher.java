/*
 * Declares the backend endpoints as a Retrofit interface and wraps each one in a public method
 * that fetches the service from NetworkInitor, builds the arguments and hands back the body as
 * text. Upload and report methods aim at absolute URLs, either the phone's upload address plus a
 * suffix or the report host; the rest use paths on the current base URL. Every request passes
 * through NetworkInitor's common-values interceptor, whose post fields reach only the form-encoded
 * calls, not the multipart ones. Nothing is sent until the Observable is subscribed, but arguments
 * such as the stored refresh token are read when the method is called.
 */
package com.talbera.basic.data.http;

import com.talbera.basic.AppBuildConfig;
import com.talbera.libutil.commonutil.MMKVUtil;
import com.talbera.network.result.ApiResult;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The reactive calls behind DataManager. Each answers the response body as text in an ApiResult;
 * DataManager reads its code. Calls run on the I/O scheduler.
 */
public class HttpFetcher {

    interface Api {
        @FormUrlEncoded
        @POST("/cpCgw/sub/token/refresh")
        Observable<ResponseBody> tokenRefresh(@Field("refreshToken") String refreshToken);

        @FormUrlEncoded
        @POST("/cpCgw/push/bind")
        Observable<ResponseBody> bindPushID(@Field("pushId") String pushId,
                @Field("accessToken") String accessToken);

        @GET("/cpCgw/push/check")
        Observable<ResponseBody> checkBindPushID();

        @FormUrlEncoded
        @POST("/cpCgw/instance/rename")
        Observable<ResponseBody> changeInsName(@Field("instanceName") String insName,
                @Field("instanceId") long instanceId);

        /**
         * Each named RequestBody becomes a form-data part of that name; the file part carries its
         * own name.
         */
        @Multipart
        @POST
        Observable<ResponseBody> fileUpload(@Url String url, @Part("uploadId") RequestBody uploadId,
                @Part("chunkIndex") RequestBody chunkIndex, @Part("chunks") RequestBody chunks,
                @Part("chunkSize") RequestBody chunkSize, @Part("fileMd5") RequestBody fileMd5,
                @Part MultipartBody.Part file);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> speedUpload(@Url String url, @Field("fileName") String fileName,
                @Field("fileMd5") String fileMd5, @Field("instanceId") long instanceId,
                @Field("autoInstall") int autoInstall, @Field("fileUploadType") String fileUploadType,
                @Field("preinstallGroupId") String preinstallGroupId,
                @Field("fileSize") String fileSize);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> deleteUpload(@Url String url, @Field("uploadId") long uploadId);

        @FormUrlEncoded
        @POST("/cpCgw/instance/upgrade_app")
        Observable<ResponseBody> upgradeInstance(@Field("instanceId") long instanceId,
                @Field("packageCode") String packageCode, @Field("versionName") String versionName,
                @Field("versionCode") int versionCode, @Field("channelId") String channelId,
                @Field("clientType") String clientType);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> eventTracking(@Url String url, @Field("tag") String tag,
                @Field("sdk") String sdk, @Field("event") String event,
                @Field("content") String content);

        @Multipart
        @POST
        Observable<ResponseBody> eventTrackingFile(@Url String url, @Part("tag") RequestBody tag,
                @Part("dateLocation") RequestBody dateLocation, @Part("token") RequestBody token,
                @Part("event") RequestBody event, @Part MultipartBody.Part file);

        /**
         * Takes a full URL, or a path with its query relative to the base URL.
         */
        @GET
        Observable<ResponseBody> loadImage(@Url String url);

        @GET("/cpCgw/ad/activity")
        Observable<ResponseBody> getAdActivity();

        @GET("/cpCgw/instance/trial")
        Observable<ResponseBody> getTrialInstance();

        @FormUrlEncoded
        @POST("/cpCgw/order/purchase")
        Observable<ResponseBody> purchaseInstance(@Field("instanceId") long instanceId,
                @Field("productId") long productId, @Field("userOrderId") long userOrderId,
                @Field("enterpriseOrderId") long enterpriseOrderId, @Field("remark") String remark,
                @Field("num") int num, @Field("activeCode") String activeCode,
                @Field("period") int period);

        @FormUrlEncoded
        @POST("/cpCgw/order/renewal")
        Observable<ResponseBody> renewalInstance(@Field("instanceId") long instanceId,
                @Field("productId") long productId, @Field("userOrderId") long userOrderId,
                @Field("enterpriseOrderId") long enterpriseOrderId, @Field("remark") String remark,
                @Field("num") int num, @Field("activeCode") String activeCode);
    }

    /**
     * Media type of every scalar multipart part; OkHttp encodes such text as UTF-8.
     */
    private static final MediaType TEXT = MediaType.get("text/plain");
    /**
     * File bytes go as they are, whatever the file holds.
     */
    private static final MediaType OCTET = MediaType.get("application/octet-stream");

    /**
     * Asked for on each call, so a base URL change in NetworkInitor reaches the next request;
     * NetworkInitor caches the service per class.
     */
    private Api api() {
        return NetworkInitor.create(Api.class);
    }

    /**
     * String.valueOf turns numbers into their decimal text, so chunkIndex 3 becomes "3", and turns
     * a null into the text "null".
     */
    private static RequestBody text(Object value) {
        return RequestBody.create(String.valueOf(value), TEXT);
    }

    /**
     * OkHttp reads the file when the request is written, so it must still exist when the
     * Observable runs, not only when this is called.
     */
    private static MultipartBody.Part filePart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, OCTET));
    }

    /** The body read as text, on the I/O scheduler. */
    private static Observable<ApiResult<String>> asResult(Observable<ResponseBody> call) {
        // Both the call and body.string() run on an I/O thread; body.string() reads the whole body
        // into memory. Subscribers get their callbacks on that thread unless they add observeOn.
        return call.subscribeOn(Schedulers.io()).map(body -> new ApiResult<>(body.string()));
    }

    public Observable<ApiResult<String>> tokenRefresh() {
        // The refresh token is read from MMKV now, when the Observable is made; with none stored,
        // an empty field is sent.
        return asResult(api().tokenRefresh(MMKVUtil.decodeString("refreshToken", "")));
    }

    public Observable<ApiResult<String>> bindPushID(String pushIDFromLocal, String accessToken) {
        return asResult(api().bindPushID(pushIDFromLocal, accessToken));
    }

    public Observable<ApiResult<String>> checkBindPushID() {
        return asResult(api().checkBindPushID());
    }

    public Observable<ApiResult<String>> changeInsName(String insName, long instanceId) {
        return asResult(api().changeInsName(insName, instanceId));
    }

    /**
     * One chunk of a file to the cloud phone's upload address (url); chunkIndex counts from 0.
     */
    public Observable<ApiResult<String>> fileUpload(String url, File chunk, long chunkSize,
            long chunkIndex, int chunks, String fileMd5, long uploadId) {
        // Example: for upload address A and the fourth of ten chunks, the chunk is posted to
        // A/chunk with chunkIndex "3" and chunks "10".
        return asResult(api().fileUpload(url + "/chunk", text(uploadId), text(chunkIndex),
                text(chunks), text(chunkSize), text(fileMd5), filePart(chunk)));
    }

    /**
     * The instant-upload check at the cloud phone's upload address: done when the server holds a
     * file of this MD5, else the upload id to send chunks to. autoInstall is 1 or 0.
     */
    public Observable<ApiResult<String>> speedUpload(String url, String fileName, String fileMd5,
            long instanceId, int autoInstall, String fileUploadType, String preinstallGroupId,
            String fileSize) {
        // Posted to the upload address plus "/speed"; fileSize travels as the text it was given.
        return asResult(api().speedUpload(url + "/speed", fileName, fileMd5, instanceId,
                autoInstall, fileUploadType, preinstallGroupId, fileSize));
    }

    public Observable<ApiResult<String>> deleteUpload(String url, long uploadId) {
        // Posted to the upload address plus "/delete", with the server's upload id as a form
        // field.
        return asResult(api().deleteUpload(url + "/delete", uploadId));
    }

    public Observable<ApiResult<String>> upgradeInstance(long instanceId, String packageCode,
            String versionName, int versionCode, String channelId, String clientType) {
        return asResult(api().upgradeInstance(instanceId, packageCode, versionName, versionCode,
                channelId, clientType));
    }

    /** Reported to the report host. */
    public Observable<ApiResult<String>> eventTracking(String tag, String sdk, String event,
            String content) {
        // A full URL, so the base URL is ignored, but the common headers, query values and post
        // fields are still added.
        return asResult(api().eventTracking(AppBuildConfig.REPORT_HOST + "/report/event", tag, sdk,
                event, content));
    }

    /** A log file reported to the report host. */
    public Observable<ApiResult<String>> eventTracking(String tag, String dateLocation,
            String token, String event, File file) {
        // Multipart, so no common post fields are appended; headers and query values still are.
        return asResult(api().eventTrackingFile(AppBuildConfig.REPORT_HOST + "/report/file",
                text(tag), text(dateLocation), text(token), text(event), filePart(file)));
    }

    public Observable<ResponseBody> dialogLoadImage(String url) {
        // Not wrapped by asResult: the caller gets the raw body to decode itself, and with no
        // observeOn it reads it on the I/O thread.
        return api().loadImage(url).subscribeOn(Schedulers.io());
    }

    public Observable<ApiResult<String>> getAdActivity() {
        return asResult(api().getAdActivity());
    }

    public Observable<ApiResult<String>> getTrialInstance() {
        return asResult(api().getTrialInstance());
    }

    public Observable<ApiResult<String>> purchaseInstance(long instanceId, long productId,
            long userOrderId, long enterpriseOrderId, String remark, int num, String activeCode,
            int period) {
        // Every numeric id is sent as its decimal text, and a null remark or activeCode is left
        // out of the form.
        return asResult(api().purchaseInstance(instanceId, productId, userOrderId,
                enterpriseOrderId, remark, num, activeCode, period));
    }

    public Observable<ApiResult<String>> renewalInstance(long instanceId, long productId,
            long userOrderId, long enterpriseOrderId, String remark, int num, String activeCode) {
        return asResult(api().renewalInstance(instanceId, productId, userOrderId,
                enterpriseOrderId, remark, num, activeCode));
    }
}
