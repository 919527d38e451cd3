/*
 * Derives one path: the "image" subfolder inside the app's cache directory, which the system may
 * clear when storage runs low.
 */
package com.talbera.libcs.utils

import android.content.Context
import java.io.File

object ImageCacheUtils {

    /**
     * Folder for photos taken for the web page; the FileProvider com.talbera.app.fileprovider
     * shares it (res/xml/libcs_file_paths.xml). The folder may not exist yet.
     */
    fun getImageCachePath(context: Context): String =
        File(context.cacheDir, "image").absolutePath
}
