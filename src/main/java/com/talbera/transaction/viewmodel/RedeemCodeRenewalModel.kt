/*
 * Runs the redeem-code exchange call in the view model's scope and reports its outcome through two
 * one-shot LiveData streams. A call error and a success with no data both go to the failure stream
 * with the server's message. Only a non-null result reaches the result stream. The loading state
 * goes to the shared loadingLiveData.
 */
package com.talbera.transaction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talbera.basic.bean.ExchangeCPhoneResultBean
import com.talbera.basic.data.network.flow.requestApi
import com.talbera.bizlibrary.utils.Event
import com.talbera.bizlibrary.viewmodel.BaseViewModel
import com.talbera.transaction.api.TransactionApi
import kotlinx.coroutines.launch

/**
 * Redeem-code renewal: exchanges codes for time on the chosen cloud phones, the n-th code for the
 * n-th phone. The outcome (which codes renewed, which failed) or the failure of the call comes
 * once, as an Event.
 */
class RedeemCodeRenewalModel(private val api: TransactionApi) : BaseViewModel() {

    private val exchangeResultData = MutableLiveData<Event<ExchangeCPhoneResultBean>>()

    private val exchangeFailData = MutableLiveData<Event<String>>()

    /**
     * Exposed as read-only LiveData so only this model posts results.
     */
    fun exchangeResult(): LiveData<Event<ExchangeCPhoneResultBean>> = exchangeResultData

    fun exchangeFail(): LiveData<Event<String>> = exchangeFailData

    /** codes and instanceIds are comma-separated; type is the exchange's kind (S02 renewal). */
    fun exchangeCodes(codes: String, type: String, instanceIds: String) {
        viewModelScope.launch {
            // A success with null data is sent down the failure stream, so exchangeResult
            // observers never get a null bean.
            requestApi(
                error = { _, msg -> exchangeFailData.value = Event(msg) },
                success = { data: ExchangeCPhoneResultBean?, msg ->
                    if (data == null) exchangeFailData.value = Event(msg)
                    else exchangeResultData.value = Event(data)
                },
                loading = { loadingLiveData.value = Event(it) }
            ) { api.exchangeCodes(codes, type, instanceIds) }
        }
    }
}
