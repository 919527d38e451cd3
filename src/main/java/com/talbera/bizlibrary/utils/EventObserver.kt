/*
 * Unwraps each Event it receives and calls the lambda only on first handling; null events and
 * events already handled are ignored.
 */
package com.talbera.bizlibrary.utils

import androidx.lifecycle.Observer

/**
 * Observes Event values and hands each content on once.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>?) {
        event?.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}
