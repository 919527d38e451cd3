package com.talbera.basic.bean

/** The latest screenshot of a cloud phone. */
data class ScreenshotBean(val instanceId: Long, val url: String?)
