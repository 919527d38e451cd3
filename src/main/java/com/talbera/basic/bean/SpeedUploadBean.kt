package com.talbera.basic.bean

/**
 * The answer to an instant-upload check: uploadSuccess when the server already holds the file,
 * else id is the upload to send the chunks to.
 */
class SpeedUploadBean(val uploadSuccess: Boolean, val id: Long)
