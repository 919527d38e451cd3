/*
 * One shared instance maps names to MutableLiveData, and each channel is made on first request.
 */
package com.talbera.bizlibrary.utils

import androidx.lifecycle.MutableLiveData

/**
 * Named LiveData channels shared across pages: registerWith gives the one channel of a name, so
 * a page posting to it reaches every observer of that name.
 */
class LiveDataBus private constructor() {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> registerWith(name: String): MutableLiveData<T>? {
        // The cast is unchecked, so every user of one name must agree on T; a channel is created
        // the first time it is asked for and never removed.
        return channels.getOrPut(name) { MutableLiveData() } as MutableLiveData<T>
    }

    companion object {
        private val bus = LiveDataBus()

        fun get(): LiveDataBus = bus
    }
}
