/*
 * Wraps a value with a handled flag, so repeated LiveData deliveries of the same Event yield its
 * content only the first time.
 */
package com.talbera.bizlibrary.utils

/**
 * A LiveData payload that is handled once: the first getContentIfNotHandled returns it, later
 * calls return null.
 */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
