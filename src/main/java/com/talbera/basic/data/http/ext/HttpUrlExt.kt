/*
 * Gives back null instead of throwing for text OkHttp can't parse, such as "text" with no subtype.
 */
package com.talbera.basic.data.http.ext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

object HttpUrlExt {
    /** The media type written in text, or null when the text is not one. */
    fun parseMedia(type: String): MediaType? = type.toMediaTypeOrNull()
}
