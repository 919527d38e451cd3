/*
 * Shows the progress view and fetches the image bytes. It decodes them into a bitmap off the main
 * thread, then switches to the main thread to set the image or show the retry view.
 */
package com.talbera.basic.data.http.helper;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talbera.basic.data.DataManager;
import com.talbera.libutil.commonutil.Clog;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Loads the backend's image captcha of a type (SIGN_IN, MAIL_REGISTER, MAIL, SMS) into an image
 * view. Each load makes the backend draw a new code for this device and type, which the next call
 * of that type is checked against. The progress view shows while it loads; the retry view shows
 * when it fails.
 */
public class RetrofitLoadCaptchaImage {
    private static final String CAPTCHA_IMAGE_PATH = "/cpCgw/sub/captcha/image";

    /**
     * Must be called on the main thread, since it changes the views before anything is subscribed.
     */
    public static void dialogLoadImage(String type, ImageView imageView, ProgressBar progressBar,
            TextView retryView) {
        progressBar.setVisibility(View.VISIBLE);
        retryView.setVisibility(View.GONE);
        // type goes into the query unencoded, so it must be one of the plain type names.
        DataManager.instance().dialogLoadImage(CAPTCHA_IMAGE_PATH + "?type=" + type)
                .map(body -> BitmapFactory.decodeStream(body.byteStream()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                }, e -> {
                    // Reached on a network or HTTP failure, and also when the bytes aren't an
                    // image: decodeStream gives null there, which map refuses with an exception.
                    Clog.w("captchaImage", "load " + type + " failed: " + e.getMessage());
                    progressBar.setVisibility(View.GONE);
                    retryView.setVisibility(View.VISIBLE);
                });
    }
}
