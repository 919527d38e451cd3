package com.sdk.cphone.ws.vo

/**
 * The play parameters of one clarity level, sent in a setPlayParams packet: picture size, frame
 * rate and bit rate (kbps).
 */
data class ClarityLevel(
    val width: Int,
    val height: Int,
    val fps: Int,
    val bitrate: Int
)
