package com.talbera.device.bean

import com.google.gson.Gson

/**
 * The object as JSON text.
 */
fun Any.toJson(): String = Gson().toJson(this)
