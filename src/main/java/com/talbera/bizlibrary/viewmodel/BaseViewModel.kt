/*
 * Gives every view model one loading channel; values are wrapped in Event so each show or hide is
 * acted on once.
 */
package com.talbera.bizlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talbera.bizlibrary.utils.Event

/**
 * Base of the app's view models: loadingLiveData tells the page to show (true) or hide (false)
 * its loading indicator.
 */
open class BaseViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Event<Boolean>>()
}
