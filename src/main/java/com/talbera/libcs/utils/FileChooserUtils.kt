/*
 * Prepares the two ways of getting a picture. createImageIntent asks a gallery app for one image,
 * and getImageUriFromResult reads the URI from that activity's result. startCamera has a camera
 * app save a photo to a URI the caller already made.
 */
package com.talbera.libcs.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

object FileChooserUtils {

    /** Album picker: one image from the device's media store. */
    fun createImageIntent(): Intent =
        Intent(Intent.ACTION_PICK)
            .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")

    /**
     * The image picked with [chooserIntent]: the album returns its content URI as the result's
     * data, or null when it returned none.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getImageUriFromResult(data: Intent?, chooserIntent: Intent?): Uri? = data?.data

    /**
     * Starts the camera, which writes its photo to [outputUri] (the result intent carries no
     * image); the answer arrives in onActivityResult with [requestCode].
     */
    fun startCamera(activity: Activity, outputUri: Uri, requestCode: Int) {
        // EXTRA_OUTPUT names where the camera app writes. The grant flags let that app open a
        // content URI owned by this app, such as one from a FileProvider.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Throws ActivityNotFoundException when no app on the device handles ACTION_IMAGE_CAPTURE.
        activity.startActivityForResult(intent, requestCode)
    }
}
