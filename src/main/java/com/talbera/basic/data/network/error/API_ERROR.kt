/*
 * Each constant pairs a numeric code with a string resource id, not text; ApiException.from
 * resolves the text when it maps a local failure.
 */
package com.talbera.basic.data.network.error

import com.talbera.basic.R

/**
 * Error codes the app acts on, each with its message. Positive codes come from the server; the
 * negative ones are raised on this side.
 */
enum class API_ERROR(val code: Int, val errMsg: Int) {
    /**
     * The local codes run from -1000 downwards, below zero, so they stay apart from the server's
     * positive codes.
     */
    UNKNOWN(-1000, R.string.basic_error_unknown),
    RESULT_DATA_EMPTY(-1001, R.string.basic_error_result_data_empty),
    REQUEST_DATA_EMPTY(-1002, R.string.basic_error_request_data_empty),
    NETWORK_ERROR(-1003, R.string.basic_error_network),
    TIMEOUT_ERROR(-1004, R.string.basic_error_timeout),
    PARSE_ERROR(-1005, R.string.basic_error_parse),

    /** The token is no longer valid: it must be refreshed, or the user logs in again. */
    UNLAWFUL_LOGIN(801003, R.string.basic_error_unlawful_login),

    /** Sign-in needs an image captcha. */
    IMAGE_CAPTCHA_1(801101, R.string.basic_enter_graphic_captcha),

    /** The image captcha typed was wrong. */
    IMAGE_CAPTCHA_2(801102, R.string.basic_error_image_captcha_wrong)
}
