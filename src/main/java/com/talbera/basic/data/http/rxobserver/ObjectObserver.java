/*
 * Parses the body with Gson inside onNext and decides on the code before calling the subclass.
 * Exceptions thrown by onSuccess or onErrorCode are therefore not caught here. Subclasses
 * implement onSuccess and onErrorCode(msg), and may override the code and failure hooks.
 */
package com.talbera.basic.data.http.rxobserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talbera.libutil.commonutil.Clog;
import com.talbera.network.result.ApiResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Reads a reactive call's answer ({code, msg, data} as text): code 0 hands data, read into the
 * class given, to onSuccess; another code goes to onErrorCode(code, body), which passes msg on to
 * onErrorCode(msg); a failed call (no answer, or an answer that isn't the envelope) goes to
 * onUploadError. Callbacks run on the thread the call answers on.
 */
public abstract class ObjectObserver<T> implements Observer<ApiResult<String>> {
    /**
     * Log tag for the failure and non-zero-code messages.
     */
    private final String tag;
    private final Class<T> clazz;

    public ObjectObserver(String tag, Class<T> clazz) {
        this.tag = tag;
        this.clazz = clazz;
    }

    protected abstract void onSuccess(@Nullable T t);

    protected abstract void onErrorCode(String errMsg);

    /** The server's refusal: by default its msg goes to onErrorCode(msg). */
    protected void onErrorCode(int code, @NonNull String errorResponse) {
        // The body is parsed a second time; a missing or JSON-null msg passes on an empty string.
        JsonObject body = new Gson().fromJson(errorResponse, JsonObject.class);
        onErrorCode(body.has("msg") && !body.get("msg").isJsonNull()
                ? body.get("msg").getAsString() : "");
    }

    /** The call failed before an answer could be read; logged here. */
    protected void onUploadError(@NonNull String errorResponse) {
        Clog.e(tag, "request failed: " + errorResponse);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull ApiResult<String> result) {
        T data;
        int code;
        try {
            // An empty or non-object body, or one without code, throws here and goes to
            // onUploadError.
            JsonObject body = new Gson().fromJson(result.getBody(), JsonObject.class);
            code = body.get("code").getAsInt();
            JsonElement element = body.get("data");
            // data is null for any non-zero code and for a missing or null data. For String it is
            // the plain value of a primitive, so "abc" gives abc, or the JSON text of an object or
            // array; other classes are mapped by Gson.
            data = code != 0 || element == null || element.isJsonNull() ? null
                    : clazz == String.class ? clazz.cast(element.isJsonPrimitive()
                            ? element.getAsString() : element.toString())
                    : new Gson().fromJson(element, clazz);
        } catch (Exception e) {
            onUploadError(String.valueOf(e.getMessage()));
            return;
        }
        if (code == 0) {
            onSuccess(data);
        } else {
            Clog.d(tag, "code " + code + ": " + result.getBody());
            onErrorCode(code, result.getBody());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Transport failures and the adapter's HTTP errors land here; a null message arrives as
        // the text "null".
        onUploadError(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
